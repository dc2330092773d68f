/*
 * Represents one parsed form of a strategy expression: a keyword, '(', a first sub-expression s1,
 * ',', a second sub-expression s2 and ')'. Children are stored as given, possibly unevaluated, and
 * each typed getter forces its child once and caches the result in the same field. Attribute
 * equations sit in static Lazy tables shared by all instances and stay null until
 * initProductionAttributeDefinitions fills them. Its unparse rebuilds source text, its ast builds
 * a PsomeDownUp from the children's ast values, and it hands each child an extended givenGenName.
 * reify and Factory build instances from reflective ASTs or positional arrays.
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

/**
 * Production attribute evaluation functions for:
 * <pre>
 * concrete production p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0
 * top::StrategyExpr_c  ::= 'someDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')'
 * </pre>
 */
public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_173_0 extends NStrategyExpr_c {
	/**
	 * Child slot indices in source order: keyword 0, '(' 1, s1 2, ',' 3, s2 4, ')' 5; the _G_
	 * numbers count down from the right, so _G_5 is the leftmost token and _G_0 the last.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;
	/**
	 * Declared Java class of each child, indexed by the slot constants above.
	 */
	public static final Class<?>[] childTypes = {TSomeDownUp_t.class, TLParen_t.class, NStrategyExpr_c.class, TComma_t.class, NStrategyExpr_c.class, TRParen_t.class};
	/**
	 * The count of local attributes comes from Init, which sizes both local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0;
	/**
	 * Holds one name per local attribute, read by getNameOfLocalAttr; nothing in this class writes
	 * it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Present to satisfy the node interface, since hasForward is false and nothing in this class
	 * fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy [NStrategyExpr_c.num_inh_attrs];
	/**
	 * Indexed by Init attribute keys; a slot with no equation stays null, so getSynthesized
	 * returns null for it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One row per child slot, but only the two nonterminal children s1 and s2 get arrays; token
	 * rows stay null, so getChildInheritedAttributes returns null for indices 0, 1, 3 and 5.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[i_s1] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[i_s2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	/**
	 * Each child field first holds whatever the constructor was given; after the matching getter
	 * runs it holds the forced value from Util.demand, so later reads skip that work.
	 */
	private Object child_keyword;
	private Object child_lParen;
	private Object child_s1;
	private Object child_comma;
	private Object child_s2;
	private Object child_rParen;
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	/**
	 * Stores the six children without forcing them; the location annotation is passed to the
	 * superclass, where getAnno_core_location later reads it.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_173_0(final Object c_keyword, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object a_core_location) {
		super(a_core_location);
		this.child_keyword = c_keyword;
		this.child_lParen = c_lParen;
		this.child_s1 = c_s1;
		this.child_comma = c_comma;
		this.child_s2 = c_s2;
		this.child_rParen = c_rParen;
	}
	/**
	 * Forces the child, writes the result back into the field and casts it; a child of the wrong
	 * runtime type fails here with ClassCastException.
	 */
	public final TSomeDownUp_t getChild__G_5() {
		return (TSomeDownUp_t)(child_keyword = Util.demand(child_keyword));
	}
	public final TLParen_t getChild__G_4() {
		return (TLParen_t)(child_lParen = Util.demand(child_lParen));
	}
	public final NStrategyExpr_c getChild_s1() {
		return (NStrategyExpr_c)(child_s1 = Util.demand(child_s1));
	}
	public final TComma_t getChild__G_2() {
		return (TComma_t)(child_comma = Util.demand(child_comma));
	}
	public final NStrategyExpr_c getChild_s2() {
		return (NStrategyExpr_c)(child_s2 = Util.demand(child_s2));
	}
	public final TRParen_t getChild__G_0() {
		return (TRParen_t)(child_rParen = Util.demand(child_rParen));
	}
	/**
	 * Forces the requested child through its typed getter; an index outside 0..5 returns null
	 * rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i__G_5:
				return this.getChild__G_5();
			case i__G_4:
				return this.getChild__G_4();
			case i_s1:
				return this.getChild_s1();
			case i__G_2:
				return this.getChild__G_2();
			case i_s2:
				return this.getChild_s2();
			case i__G_0:
				return this.getChild__G_0();
			default:
				return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result is either unevaluated or already
	 * forced, depending on whether a getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_5:
				return this.child_keyword;
			case i__G_4:
				return this.child_lParen;
			case i_s1:
				return this.child_s1;
			case i__G_2:
				return this.child_comma;
			case i_s2:
				return this.child_s2;
			case i__G_0:
				return this.child_rParen;
			default: return null;
		}
	}
	/**
	 * Matches the six entries of childTypes and the six slot constants.
	 */
	public final int getNumberOfChildren() {
		return 6;
	}
	public Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int attr) {
		return localInheritedAttributes[attr];
	}
	public Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}
	/**
	 * No forward exists, so evalForward is never expected to be reached.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if some caller ignores hasForward returning false; it throws rather than
	 * returning a node.
	 */
	public Node evalForward(final DecoratedNode dn) {
		throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int att) {
		return forwardInheritedAttributes[att];
	}
	public Lazy getLocal(final int local) {
		return localAttributes[local];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0";
	}
	/**
	 * Forces all six children in slot order and unifies each one's runtime type with its declared
	 * type; a failed unification, or any SilverException while building the type, is rethrown as a
	 * TraceException naming the offending child.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(
				new BaseTypeRep("silver:extension:strategyattr:SomeDownUp_t"),
				Reflection.getType(this.getChild__G_5())
			)) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if(!TypeRep.unify(
				new BaseTypeRep("silver:definition:core:LParen_t"),
				Reflection.getType(this.getChild__G_4())
			)) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if(!TypeRep.unify(
				new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}),
				Reflection.getType(this.getChild_s1())
			)) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if(!TypeRep.unify(
				new BaseTypeRep("silver:definition:core:Comma_t"),
				Reflection.getType(this.getChild__G_2())
			)) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if(!TypeRep.unify(
				new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}),
				Reflection.getType(this.getChild_s2())
			)) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if(!TypeRep.unify(
				new BaseTypeRep("silver:definition:core:RParen_t"),
				Reflection.getType(this.getChild__G_0())
			)) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		// The result type is fixed: StrategyExpr_c with no type arguments.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{});
	}
	/**
	 * Fills the shared static tables; until it runs, every equation slot read by the getters above
	 * is null.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse joins the children's unparse text around fixed punctuation; for example, if s1
		// unparses to "a" and s2 to "b", the result is "someDownUp(a, b)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("someDownUp("), new StringCatter((StringCatter)((DecoratedNode)context.childDecorated(i_s1)).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)((DecoratedNode)context.childDecorated(i_s2)).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(")")))));
			}
		};
		// ast passes the children's ast attributes and this node's inherited givenGenName as lazy
		// values, so building the PsomeDownUp does not evaluate them; the location is read later
		// from the undecorated node inside a Thunk.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PsomeDownUp(context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
					}
				}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}
		};
		// s1 receives the parent's givenGenName with "_someDownUp_arg1" appended; for example, "x"
		// becomes "x_someDownUp_arg1". The different suffix for s2 keeps the names given to the
		// two children distinct.
		childInheritedAttributes[i_s1][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_someDownUp_arg1"));
			}
		};
		// s2 gets the same parent name with "_someDownUp_arg2", so "x" becomes
		// "x_someDownUp_arg2".
		childInheritedAttributes[i_s2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_someDownUp_arg2"));
			}
		};
	}
	/**
	 * Checks run in a fixed order before any child is touched: result type, then child count, then
	 * annotation names; only after all three pass is each child reified against its declared type,
	 * in slot order.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_173_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled; otherwise mismatched lengths
		// surface later as an index error or a wrong annotation.
		assert annotationNames.length == annotationASTs.length;
		// Location is the only annotation, so it sits at position 0 in both annotation arrays.
		final int ia_core_location = 0;
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{});
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0 AST.");
		}
		if(childASTs.length != 6) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0 expected 6 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals demands exactly one name, "core:location"; an empty array or an extra
		// annotation both fail here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0 expected "+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_keyword = null;
		Object c_lParen = null;
		Object c_s1 = null;
		Object c_comma = null;
		Object c_s2 = null;
		Object c_rParen = null;
		Object a_core_location = null;
		try {
			// A failure is rethrown as a ChildReifyTraceException carrying the child's name, the
			// child count 6 and its index 0; the later blocks do the same for indices 1 through 5.
			c_keyword = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:SomeDownUp_t"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_5", 6, 0, e);
		}
		try {
			c_lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_4", 6, 1, e);
		}
		try {
			c_s1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0", "s1", 6, 2, e);
		}
		try {
			c_comma = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_2", 6, 3, e);
		}
		try {
			c_s2 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}), childASTs[4]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0", "s2", 6, 4, e);
		}
		try {
			c_rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[5]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_0", 6, 5, e);
		}
		try {
			// The location AST is reified as a core:Location value, and a failure is reported
			// under the annotation's name rather than as a child error.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[ia_core_location]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0", "core:location", e);
		}
		// Unlike the constructor's usual lazy inputs, every child here is already a fully reified
		// value.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_173_0(c_keyword, c_lParen, c_s1, c_comma, c_s2, c_rParen, a_core_location);
	}
	
	/**
	 * Builds instances from positional arrays; children must hold at least six entries in slot
	 * order and annotations at least one (the location), otherwise an index exception is thrown.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_173_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// The parameter types are listed in the same order as the child slots, with location
			// as the only annotation. The annotation name here is the qualified
			// "core:location".
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:SomeDownUp_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[]{"core:location"}, new TypeRep[]{ new BaseTypeRep("core:Location", new TypeRep[]{})});
		}
		/**
		 * Returns the same production name that getName reports for instances.
		 */
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0";
		}
	}
	
}
