/*
 * Represents one parsed strategy expression made of a keyword token, a left parenthesis, a nested
 * strategy expression and a right parenthesis, carrying a location annotation. Children are stored
 * as possibly unevaluated values; the typed getters force each one on first access and write the
 * result back into its field. Attribute behaviour is table-driven: static Lazy arrays, indexed by
 * slot numbers from Init, are filled by initProductionAttributeDefinitions and read through
 * getSynthesized and getChildInheritedAttributes. Nodes are built either by the Factory from
 * positional arrays or by reify from reflected ASTs, which checks result type, child count and
 * annotation names before reifying each piece.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;

import core.reflect.NAST;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

/**
 * Concrete syntax production:
 * StrategyExpr_c ::= 'outermost' '(' s::StrategyExpr_c ')'
 * with unparse "outermost(" ++ s.unparse ++ ")", ast = outermost(s.ast, location, givenGenName),
 * and s.givenGenName = givenGenName ++ "_outermost_arg".
 */
public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0 extends NStrategyExpr_c  {
	/**
	 * The slot count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it, so a local index is valid in all three at
	 * once.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * Sized to the nonterminal's inherited-attribute count but never filled here, because
	 * hasForward reports no forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One row per child position (four), indexed by the i_ constants; a row stays null unless that
	 * child receives inherited equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Only the nested expression child gets a row, since it is the only child that receives an
		// inherited equation (givenGenName, set in initProductionAttributeDefinitions).
		childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	/**
	 * Declared as Object because each field may hold either an unevaluated value or the forced
	 * child; the getters replace the former with the latter.
	 */
	private Object keyword;
	private Object lParen;
	private Object s;
	private Object rParen;
	/**
	 * Child positions in constructor and childTypes order: the keyword at 0, the left parenthesis
	 * at 1, the nested expression at 2, the right parenthesis at 3.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = new Class<?>[] { TOutermost_t.class, TLParen_t.class, NStrategyExpr_c.class, TRParen_t.class };

	/**
	 * Stores the children unforced, so building a node never evaluates its subtrees.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0(final Object keyword, final Object lParen, final Object s, final Object rParen, final Object anno_core_location) {
		super(anno_core_location);
		this.keyword = keyword;
		this.lParen = lParen;
		this.s = s;
		this.rParen = rParen;
	}
	/**
	 * common.Util.demand forces the stored value and the assignment caches it, so later calls
	 * return the same object without re-evaluating.
	 */
	public final TOutermost_t getChild__G_3() {
		return (TOutermost_t) (this.keyword = common.Util.demand(this.keyword));
	}
	public final TLParen_t getChild__G_2() {
		return (TLParen_t) (this.lParen = common.Util.demand(this.lParen));
	}
	@SuppressWarnings("unchecked")
	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c ) (this.s = common.Util.demand(this.s));
	}
	public final TRParen_t getChild__G_0() {
		return (TRParen_t) (this.rParen = common.Util.demand(this.rParen));
	}
	/**
	 * Any index outside 0 to 3 falls through to null rather than throwing.
	 */
	@Override()
	public java.lang.Object getChild(final int i) {
		switch(i) {
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_s: return getChild_s();
			case i__G_0: return getChild__G_0();
		}
		return null;
	}
	/**
	 * Returns the field as it currently stands: still unevaluated if no getter has run for that
	 * child, otherwise the forced value cached by the getter.
	 */
	@Override()
	public java.lang.Object getChildLazy(final int i) {
		switch(i) {
			case i__G_3: return this.keyword;
			case i__G_2: return this.lParen;
			case i_s: return this.s;
			case i__G_0: return this.rParen;
		}
		return null;
	}
	@Override()
	public final int getNumberOfChildren() {
		return 4;
	}
	
	/**
	 * Returns null for a slot whose equation was never installed, including every slot before
	 * initProductionAttributeDefinitions has run.
	 */
	public Lazy getSynthesized(int key) {
		return synthesizedAttributes[key];
	}
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Together with evalForward below, this production defines all of its attributes itself; a
	 * caller that asks for a forward anyway gets an internal error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(int key) {
		return forwardInheritedAttributes[key];
	}
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0.occurs_local[i];
	}
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0";
	}
	/**
	 * Forces all four children and unifies each one's runtime type with the type the production
	 * expects; a failure is wrapped in a TraceException naming the offending child. The returned
	 * type is the same fixed StrategyExpr_c type on every call.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Outermost_t"), Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c" , new TypeRep[] {}), Reflection.getType(getChild_s()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
		}
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c" , new TypeRep[] {});
	}
	/**
	 * Shared factory instance, so callers can build these nodes from generic child and annotation
	 * arrays.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * The arrays must be in declaration order: children[0] keyword through children[3] right
		 * parenthesis, and annotations[0] the location.
		 */
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final common.FunctionTypeRep getType() {
			// Describes the constructor as a function from the four child types to StrategyExpr_c,
			// with one annotation named core:location of type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c" , new TypeRep[] {}), new TypeRep [] { new BaseTypeRep("silver:extension:strategyattr:Outermost_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c" , new TypeRep[] {}), new BaseTypeRep("silver:definition:core:RParen_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] {}) });
		}
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0";
		}
	}
	
			/**
			 * Installs the equations into the static tables; until this runs, getSynthesized and
			 * getChildInheritedAttributes return null for these slots.
			 */
			static void initProductionAttributeDefinitions() {
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] =
				new Lazy() { 
					@Override
					public final Object eval(final DecoratedNode context) {
						// Decorates child s on demand and wraps its unparse string, so if s
						// unparses as "x" the result is "outermost(x)".
						return new common.StringCatter(new common.StringCatter("outermost("), new common.StringCatter((common.StringCatter)(context.childDecorated(Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0.i_s).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)), new common.StringCatter(")")));
					}
				};
			synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] =
				new Lazy() { 
					@Override
					public final Object eval(final DecoratedNode context) {
						// Builds the abstract node without forcing anything: the child's ast, this
						// node's location (read through a Thunk from the undecorated node) and the
						// inherited givenGenName are all passed as lazy values.
						return new Poutermost(context.childDecoratedSynthesizedLazy(Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0.i_s, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
							}
						}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
					}
				};
			// Equation for the inherited givenGenName of child s, stored in the row the static
			// block allocated.
			childInheritedAttributes[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0.i_s][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] =
				new Lazy() { 
					@Override
					public final Object eval(final DecoratedNode context) {
						// Appends a fixed suffix to this node's own givenGenName: a parent value
						// "g" gives the child "g_outermost_arg", and a nested outermost below it
						// would receive "g_outermost_arg_outermost_arg".
						return new common.StringCatter((common.StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)), new common.StringCatter("_outermost_arg"));
					}
				};
	}
	
	/**
	 * Rebuilds a node from reflected ASTs, validating before any child is reified so that a
	 * mismatched shape fails with a SilverError that names the production.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and values are paired by index, so the two arrays must have the same length.
		assert annotationNames.length == annotationASTs.length;
		final int ann_core_location = 0;
		final TypeRep realt = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c" , new TypeRep[] {});
		// The requested result type must unify with StrategyExpr_c, otherwise the AST does not
		// describe this nonterminal.
		if (!TypeRep.unify(resultType, realt))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + realt.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0 AST.");
		if (childASTs.length != 4)
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0 expected 4 child(ren), but got " + childASTs.length + ".");
		// Exactly one annotation, core:location, is accepted; a missing, extra or differently
		// named annotation is rejected.
		if (!java.util.Arrays.equals(annotationNames, new String[] { "core:location" }))
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0 expected " + common.Util.namesToString(new String[] { "core:location" }, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		java.lang.Object keyword = null;
		java.lang.Object lParen;
		try {
			// Children are reified in order 0 to 3, each against its expected type; a failure is
			// rethrown with the child's name, the child count 4 and its index.
			keyword = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Outermost_t"), childASTs[0]);
			lParen  = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_3", 4, 0, e);
		}
		java.lang.Object s;
		try {
			lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
			s  = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_2", 4, 1, e);
		}
		java.lang.Object rParen;
		try {
			s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c" , new TypeRep[] {}), childASTs[2]);
			rParen  = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0", "s", 4, 2, e);
		}
		java.lang.Object anno_core_location;
		try {
			rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
			anno_core_location  = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_0", 4, 3, e);
		}
		try {
			// The location annotation is reified last, after all four children have succeeded.
			anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] { }), annotationASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0", "core:location", e);
		}
		// Every child passed here is already a reified value, so the getters' demand calls have
		// nothing left to evaluate.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0(keyword, lParen, s, rParen, anno_core_location);
	}
}
