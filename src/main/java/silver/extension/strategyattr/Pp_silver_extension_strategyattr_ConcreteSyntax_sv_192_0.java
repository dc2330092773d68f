/*
 * Represents one parsed onceDownUp(s1, s2) strategy expression as a node with six children: the
 * keyword token, a left paren, two nested strategy expressions, a comma and a right paren, plus a
 * location annotation. Children may arrive unevaluated and are forced on first access by the typed
 * getters, which write the forced value back into the field. Static attribute tables are shared by
 * every instance and filled by initProductionAttributeDefinitions. The unparse equation rebuilds
 * the text, the ast equation builds a PonceDownUp from the two nested expressions, and each nested
 * expression receives an extended givenGenName. The Factory and reify build instances from a child
 * array or from reflected ASTs, and reify checks the type, child count and annotation names.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0 extends NStrategyExpr_c {

	/**
	 * Child positions 0 to 5, in the same order as the constructor parameters and childTypes;
	 * getChild and getChildLazy switch on these values.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;
	/**
	 * Declared Java class of each child, indexed by the position constants above.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] {TOnceDownUp_t.class, TLParen_t.class, NStrategyExpr_c.class, TComma_t.class, NStrategyExpr_c.class, TRParen_t.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0;
	/**
	 * Names of local attributes, read by getNameOfLocalAttr; its length follows the count from
	 * Init.
	 */
	public static final String [] occurs_local = new String [Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0.num_local_attrs];
	/**
	 * Sized for every inherited attribute of the nonterminal, though hasForward returns false for
	 * this production.
	 */
	public static final Lazy [] forwardInheritedAttributes = new Lazy [NStrategyExpr_c.num_inh_attrs];
	/**
	 * Shared by all instances; initProductionAttributeDefinitions fills only the unparse and ast
	 * slots, so other indices stay null.
	 */
	public static final Lazy [] synthesizedAttributes = new Lazy [NStrategyExpr_c.num_syn_attrs];
	/**
	 * One row per child. Only rows 2 and 4, the two nested strategy expressions, get arrays in the
	 * static block. Rows for token children stay null, so getChildInheritedAttributes returns null
	 * for them.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy [6][];
	
	
	public static final Lazy [] localAttributes = new Lazy [Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0.num_local_attrs];
	/**
	 * Rows are never allocated here, so getLocalInheritedAttributes returns null for each index.
	 */
	public static final Lazy [][] localInheritedAttributes = new Lazy [Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0.num_local_attrs][];
	static {
		
		
		// These rows must exist before initProductionAttributeDefinitions stores into them, or
		// those stores would throw NullPointerException.
		childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	
	/**
	 * Each child field holds either the value as passed in or, after its getter runs, the result
	 * of Util.demand.
	 */
	private Object childOnceDownUp;
	private Object childLParen;
	private Object child_s1;
	private Object childComma;
	private Object child_s2;
	private Object childRParen;
	/**
	 * Stores the children without forcing them; the location annotation goes to the superclass.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0(final Object c_onceDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object a__silver_core_location) {
		super(a__silver_core_location);
		this.childOnceDownUp = c_onceDownUp;
		this.childLParen = c_lParen;
		this.child_s1 = c_s1;
		this.childComma = c_comma;
		this.child_s2 = c_s2;
		this.childRParen = c_rParen;
	}
	public final TOnceDownUp_t getChild__G_5() {
		// Writing the demanded value back into the field means later calls and getChildLazy see
		// the forced value. The cast throws ClassCastException if the child is not a
		// TOnceDownUp_t.
		TOnceDownUp_t undecorated = (TOnceDownUp_t) (this.childOnceDownUp = Util.demand(this.childOnceDownUp));
		return undecorated;
	}
	public final TLParen_t getChild__G_4() {
		TLParen_t undecorated = (TLParen_t) (this.childLParen = Util.demand(this.childLParen));
		return undecorated;
	}
	public final NStrategyExpr_c getChild_s1() {
		NStrategyExpr_c undecorated = (NStrategyExpr_c) (this.child_s1 = Util.demand(this.child_s1));
		return undecorated;
	}
	public final TComma_t getChild__G_2() {
		TComma_t undecorated = (TComma_t) (this.childComma = Util.demand(this.childComma));
		return undecorated;
	}
	public final NStrategyExpr_c getChild_s2() {
		NStrategyExpr_c undecorated = (NStrategyExpr_c) (this.child_s2 = Util.demand(this.child_s2));
		return undecorated;
	}
	public final TRParen_t getChild__G_0() {
		TRParen_t undecorated = (TRParen_t) (this.childRParen = Util.demand(this.childRParen));
		return undecorated;
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case i__G_5: return getChild__G_5();
			case i__G_4: return getChild__G_4();
			case i_s1: return getChild_s1();
			case i__G_2: return getChild__G_2();
			case i_s2: return getChild_s2();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case i__G_5: return this.childOnceDownUp;
			case i__G_4: return this.childLParen;
			case i_s1: return this.child_s1;
			case i__G_2: return this.childComma;
			case i_s2: return this.child_s2;
			case i__G_0: return this.childRParen;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Must stay equal to the length of childTypes and to the number of position constants.
		return 6;
	}

	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }

	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

	/**
	 * Because this is false, evalForward below is never expected to run.
	 */
	@Override public boolean hasForward() { return false; }

	/**
	 * Always throws, since this production defines no forward.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0 erroneously claimed to forward");
	}

	@Override public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }

	@Override public final int getNumberOfLocalAttrs() {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0.num_local_attrs;
	}

	@Override public final String getNameOfLocalAttr(final int i) {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0.occurs_local[i];
	}

	@Override public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:OnceDownUp_t"), Reflection.getType(getChild__G_5()))) { 
				throw new SilverInternalError("Unification failed."); 
			} 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) { 
				throw new SilverInternalError("Unification failed."); 
			} 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(getChild_s1()))) { 
				throw new SilverInternalError("Unification failed."); 
			} 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) { 
				throw new SilverInternalError("Unification failed."); 
			} 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(getChild_s2()))) { 
				throw new SilverInternalError("Unification failed."); 
			} 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) { 
				throw new SilverInternalError("Unification failed."); 
			} 
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
	}

	/**
	 * Fills the shared static tables. It must run before any instance's attributes are demanded,
	 * because the getters only read these arrays.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates the unparse of decorated children 2 and 4 inside fixed text. For example,
		// if s1 unparses to "a" and s2 to "b", the result is "onceDownUp(a, b)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("onceDownUp("), new StringCatter((StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter) context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(")")))));
			}};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				// Builds a PonceDownUp whose arguments are all lazy: the ast of children 2 and 4,
				// a thunk reading this node's location from the undecorated node, and this node's
				// inherited givenGenName. Nothing is evaluated until PonceDownUp demands it.
				return new PonceDownUp(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					// Reads the location from the undecorated node, because the annotation is
					// stored on the undecorated node rather than on the DecoratedNode context.
					return ((NStrategyExpr_c) context.undecorate()).getAnno_core_location();
				}}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}};
		// Child s1 inherits the parent's givenGenName with "_onceDownUp_arg1" appended. For
		// example, a parent name "x" gives "x_onceDownUp_arg1".
		childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_onceDownUp_arg1"));
			}};
		// The suffix "_onceDownUp_arg2" differs from the one given to s1, so the two nested
		// expressions never receive the same name from the same parent name.
		childInheritedAttributes[4][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_onceDownUp_arg2"));
			}};
	}

	/**
	 * Builds instances of this production from positional arrays, for generic construction through
	 * NodeFactory.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {

		public Factory() { }

		@Override
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function of the six child types, with a single named
			// annotation core:location of type core:Location, returning StrategyExpr_c.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:OnceDownUp_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0";
		}
	}
	/**
	 * One shared factory instance, since Factory holds no state.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	/**
	 * Rebuilds a node from reflected ASTs. It first checks that the requested type unifies with
	 * StrategyExpr_c, that there are exactly six child ASTs, and that the annotation names are
	 * exactly core:location. It then reifies each child in order against its declared type.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0 reify(final TypeRep _reify_returnType, final NAST[] _reify_childASTs, final String[] _reify_annoNames, final NAST[] _reify_annoASTs) {
		// This check only runs when Java assertions are enabled; otherwise mismatched lengths
		// surface later, when the annotation AST is indexed.
		assert(_reify_annoNames.length == _reify_annoASTs.length);
		int _reify_i = 0;
		TypeRep _reify_t = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
		if (!TypeRep.unify(_reify_returnType, _reify_t)) {
			throw new SilverError("reify is constructing " + _reify_returnType.toString() + ", but found " + _reify_t.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0 AST.");
		}
		// A count of 5 or 7 is rejected here, before any child is reified.
		if (_reify_childASTs.length != 6) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0 expected " + 6 + " child(ren), but got " + _reify_childASTs.length + ".");
		}
		// Arrays.equals compares order and length exactly, so a missing or extra annotation name
		// fails this check.
		if (!Arrays.equals(_reify_annoNames, new String[] {"core:location"})) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0 expected " + Util.namesToString(new String[] {"core:location"}, "no") + " annotation(s), but got " + Util.namesToString(_reify_annoNames, "none") + ".");
		}
		Object _reify_childOnceDownUp = null;
		try {
			_reify_childOnceDownUp = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:OnceDownUp_t"), _reify_childASTs[0]);
		} catch (SilverException e) {
			// The exception records the production name, the child name, the total count of 6 and
			// index 0, so the error locates the failing child.
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_5", 6, 0, e);
		}
		Object _reify_childLParen = null;
		try {
			_reify_childLParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), _reify_childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_4", 6, 1, e);
		}
		Object _reify_child_s1 = null;
		try {
			_reify_child_s1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), _reify_childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0", "s1", 6, 2, e);
		}
		Object _reify_childComma = null;
		try {
			_reify_childComma = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), _reify_childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_2", 6, 3, e);
		}
		Object _reify_child_s2 = null;
		try {
			_reify_child_s2 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), _reify_childASTs[4]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0", "s2", 6, 4, e);
		}
		Object _reify_childRParen = null;
		try {
			_reify_childRParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), _reify_childASTs[5]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_0", 6, 5, e);
		}
		Object _reify_a__silver_core_location = null;
		try {
			_reify_a__silver_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), _reify_annoASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0", "core:location", e);
		}
		// Unlike the normal constructor path, every child passed here is already fully reified
		// rather than deferred.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0(_reify_childOnceDownUp, _reify_childLParen, _reify_child_s1, _reify_childComma, _reify_child_s2, _reify_childRParen, _reify_a__silver_core_location);
	}

}
