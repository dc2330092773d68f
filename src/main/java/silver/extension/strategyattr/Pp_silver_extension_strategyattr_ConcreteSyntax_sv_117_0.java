/*
 * Defines a strategy-expression node built from four children in order: a Reduce_t token, a left
 * parenthesis, an inner StrategyExpr_c, and a right parenthesis. Each child is stored as passed in
 * and resolved on first access through common.Util.demand. The attribute rules are held in static
 * arrays shared by every instance and filled by initProductionAttributeDefinitions. Those rules
 * derive unparse as "reduce(" plus the inner unparse plus ")", build a Preduce from the inner ast,
 * and hand the inner expression an extended givenGenName. Instances come from the constructor,
 * from Factory.invoke with positional arrays, or from reify, which first validates reflected ASTs.
 */
package silver.extension.strategyattr;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0 extends NStrategyExpr_c  {
	/**
	 * The index constants give each child's position in the argument order, so index 0 is the
	 * Reduce_t child and index 3 is the RParen_t child. childTypes, getChild and reify all follow
	 * this same order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = {TReduce_t.class,TLParen_t.class,NStrategyExpr_c.class,TRParen_t.class};
	/**
	 * The local-attribute count comes from Init, and it sizes occurs_local, localAttributes and
	 * localInheritedAttributes. getLocal, getLocalInheritedAttributes and getNameOfLocalAttr all
	 * index into arrays of this length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	/**
	 * Each slot is indexed by a synthesized-attribute number of NStrategyExpr_c. A slot stays null
	 * until initProductionAttributeDefinitions assigns a rule to it, so getSynthesized returns
	 * null for an index that has no rule.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * There is one slot per child. In this class only the slot for the inner expression (index 2)
	 * is given an array, because the three token children receive no inherited attributes here.
	 * getChildInheritedAttributes therefore returns null for indices 0, 1 and 3.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_s] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever value was passed to the constructor. Once a typed
	 * getter runs, the field holds the result of common.Util.demand instead.
	 */
	private Object childReduce;
	private Object childLParen;
	private Object child_s;
	private Object childRParen;
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0(final Object a_reduce, final Object a_l_paren, final Object a__s, final Object a_r_paren, final Object a_core_location) {
		super(a_core_location);
		this.childReduce = a_reduce;
		this.childLParen = a_l_paren;
		this.child_s = a__s;
		this.childRParen = a_r_paren;
	}
	@SuppressWarnings("unchecked")
	public final TReduce_t getChild__G_3() {
		// The demanded value is written back into the field, so later calls and getChildLazy see
		// the resolved child rather than the original argument.
		return (TReduce_t) (this.childReduce = common.Util.demand(this.childReduce));
	}
	@SuppressWarnings("unchecked")
	public final TLParen_t getChild__G_2() {
		return (TLParen_t) (this.childLParen = common.Util.demand(this.childLParen));
	}
	@SuppressWarnings("unchecked")
	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c) (this.child_s = common.Util.demand(this.child_s));
	}
	@SuppressWarnings("unchecked")
	public final TRParen_t getChild__G_0() {
		return (TRParen_t) (this.childRParen = common.Util.demand(this.childRParen));
	}
	/**
	 * Calling getChild(2) resolves and returns the inner expression. Any index outside 0 to 3
	 * returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i__G_3: return this.getChild__G_3();
			case i__G_2: return this.getChild__G_2();
			case i_s: return this.getChild_s();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this method returns the raw field and does not call demand. The result
	 * depends on whether the typed getter has already run for that child.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_3: return this.childReduce;
			case i__G_2: return this.childLParen;
			case i_s: return this.child_s;
			case i__G_0: return this.childRParen;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		// The value 4 must match the length of childTypes and the child count that reify checks.
		return 4;
	}
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production does not forward. Callers must check this method before calling evalForward,
	 * because evalForward always throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0 erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0";
	}
	/**
	 * Each child's runtime type is unified with its declared type in order 0 to 3, which resolves
	 * all four children. A failed unification, or any SilverException raised while resolving a
	 * child, is rethrown as a TraceException that names the child. The result is always
	 * StrategyExpr_c with no type arguments.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:Reduce_t"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '" + "_G_3" + "' of production '" + this.getName() + "'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '" + "_G_2" + "' of production '" + this.getName() + "'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '" + "s" + "' of production '" + this.getName() + "'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '" + "_G_0" + "' of production '" + this.getName() + "'", e);
		}
		return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
	}
	/**
	 * This must run before any instance's attributes are demanded, since it fills the shared
	 * static arrays. Each rule receives the node through its DecoratedNode context, so a single
	 * rule object serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0.unparse
		synthesizedAttributes[(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The inner child must be decorated, and its unparse is cast to StringCatter. If
				// the inner unparse is "fail", the result is "reduce(fail)".
				return new common.StringCatter(new common.StringCatter("reduce("), new common.StringCatter((common.StringCatter) context.childDecorated(Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0.i_s).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new common.StringCatter(")")));
			}
		};
		// silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0.ast
		synthesizedAttributes[(Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c)] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The inner child's ast is passed lazily, so it is computed only if Preduce uses
				// it. The location is read through a Thunk from the undecorated node's
				// core:location annotation. givenGenName is also forwarded lazily from this node's
				// inherited attributes.
				return new Preduce(context.childDecoratedSynthesizedLazy(Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0.i_s, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
					}
				}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}
		};
		// silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0.s.givenGenName
		childInheritedAttributes[i_s][(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The inner expression's givenGenName extends this node's own value with a suffix.
				// For example, an inherited "rule1" becomes "rule1_reduce_arg" for child s. This
				// requires that the parent supplies givenGenName.
				return new common.StringCatter((common.StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new common.StringCatter("_reduce_arg"));
			}
		};
	}
	@SuppressWarnings("unused")
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0 reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled. Without it, a shorter
		// annotationASTs would instead fail at the annotation step.
		assert annotationNames.length == annotationASTs.length;
		final int ia_core_location = 0;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
		// resultType may contain type variables, and unify must succeed against StrategyExpr_c.
		// Otherwise a SilverError is raised before any child is examined.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0 AST.");
		}
		if(childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0 expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals demands exactly one name, "core:location". An empty array fails, and so
		// does an array with extra or duplicate names.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0 expected "+common.Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+common.Util.namesToString(annotationNames, "none")+".");
		}
		final Object a__G_3;
		try {
			a__G_3 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:Reduce_t"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_3", 4, 0, e);
		}
		final Object a__G_2;
		try {
			a__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_2", 4, 1, e);
		}
		final Object a_s;
		try {
			a_s = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0", "s", 4, 2, e);
		}
		final Object a__G_0;
		try {
			a__G_0 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0", "_G_0", 4, 3, e);
		}
		final Object a_core_location;
		try {
			// The location annotation is reified only after all four children have been reified
			// successfully.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0", "core:location", e);
		}
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0(a__G_3, a__G_2, a_s, a__G_0, a_core_location);
	}
	/**
	 * invoke relies on positions 0 to 3 of children and position 0 of annotations. Shorter arrays
	 * cause an ArrayIndexOutOfBoundsException in Java.
	 */
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final common.FunctionTypeRep getType() {
			// The function type lists the four children in index order. The single annotation
			// appears under its full name "core:location".
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:strategyattr:Reduce_t"), new common.BaseTypeRep("silver:definition:core:LParen_t"), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0";
		}
	}
	/**
	 * A single factory instance is shared by all callers. It holds no per-node state.
	 */
	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();
}
