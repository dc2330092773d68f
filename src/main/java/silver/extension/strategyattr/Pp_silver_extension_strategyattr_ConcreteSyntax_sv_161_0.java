/*
 * Represents one node of a strategy expression written as a SomeBottomUp token, a left
 * parenthesis, a nested strategy expression and a right parenthesis. Children can be stored
 * unevaluated and are forced and cached on first access. Attribute equations live in static tables
 * shared by every instance, and initProductionAttributeDefinitions fills them. Those equations
 * build an unparse string, build a PsomeBottomUp node, and pass a derived givenGenName down to the
 * nested expression. The reify method and the nested Factory rebuild instances from reflected ASTs
 * or plain argument arrays, in the same four-child order with one location annotation.
 */
package silver.extension.strategyattr;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

/**
 * Has no forward, so every attribute it supports must come from the static tables below.
 */
public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_161_0 extends NStrategyExpr_c {
	/**
	 * Child slot indexes. These values must match the order of childTypes, the getChild and
	 * getChildLazy switches, and the constructor arguments.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Types in child order. Only index 2 is a nonterminal, and only it gets an inherited-attribute
	 * row.
	 */
	public static final Class<?>[] childTypes = {TSomeBottomUp_t.class,TLParen_t.class,NStrategyExpr_c.class,TRParen_t.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by all instances. Slots that no equation fills stay null,
	 * so lookups of such attributes return null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * Only row 2 is allocated, in the static block, because only the nested expression receives an
	 * inherited attribute. Rows 0, 1 and 3 stay null, and that row must exist before
	 * initProductionAttributeDefinitions writes into it.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static { childInheritedAttributes[2] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];; }
	/**
	 * Each field may hold either a value or something still to be demanded. The getters below
	 * replace it with the demanded result.
	 */
	private Object someBottomUp;
	private Object lParen;
	private Object s;
	private Object rParen;

	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_161_0(final Object someBottomUp, final Object lParen, final Object s, final Object rParen, final Object _location) {
		super(_location);
		this.someBottomUp = someBottomUp;
		this.lParen = lParen;
		this.s = s;
		this.rParen = rParen;
	}

	/**
	 * Demands the stored child, writes the result back into the field and casts it. Later calls
	 * therefore reuse the stored result instead of demanding again.
	 */
	public final TSomeBottomUp_t getChild__G_3() {
		return (TSomeBottomUp_t)(this.someBottomUp = common.Util.demand(this.someBottomUp));
	}
	public final TLParen_t getChild__G_2() {
		return (TLParen_t)(this.lParen = common.Util.demand(this.lParen));
	}
	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c)(this.s = common.Util.demand(this.s));
	}
	public final TRParen_t getChild__G_0() {
		return (TRParen_t)(this.rParen = common.Util.demand(this.rParen));
	}

	/**
	 * Indexes 0 to 3 force the child through its typed getter. Any other index yields null rather
	 * than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild__G_3();
		case 1: return this.getChild__G_2();
		case 2: return this.getChild_s();
		case 3: return this.getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the field as it currently stands, without demanding it. The value may be unevaluated
	 * or may already be forced by an earlier getter call.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.someBottomUp;
		case 1: return this.lParen;
		case 2: return this.s;
		case 3: return this.rParen;
		default: return null;
		}
	}

	public final int getNumberOfChildren() { return 4; }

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
	 * Returns false, so evalForward is never expected to run. If it is called, it fails with an
	 * internal error.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0 erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0"; }

	/**
	 * Forces each child in order and checks that its runtime type unifies with the declared one.
	 * The first mismatch is wrapped in a TraceException naming that child. It always reports
	 * StrategyExpr_c when all four checks pass.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:SomeBottomUp_t"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0'", e);
		}
		return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
	}

	/**
	 * Must run before any instance's attributes are demanded, because until then the table slots
	 * are null. Each equation receives the decorated node as context.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// Wraps the nested expression's unparse in text. For example, a child unparse of "id"
			// yields "someBottomUp(id)".
			return new common.StringCatter(new common.StringCatter("someBottomUp("), new common.StringCatter(((common.StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c))), new common.StringCatter(")")));
		}};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// Builds the abstract node from three lazy parts: the child's ast, this node's
			// location, and the givenGenName inherited by this node. None of them is evaluated
			// until PsomeBottomUp demands it.
			return new PsomeBottomUp(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return ((NStrategyExpr_c)(context.undecorate())).getAnno_core_location();
			}}), (context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)));
		}};
		childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The nested expression's name extends the parent's. A parent givenGenName of "g"
			// gives the child "g_someBottomUp_arg", so nested occurrences get distinct, longer
			// names.
			return new common.StringCatter(((common.StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c))), new common.StringCatter("_someBottomUp_arg"));
		}};
	}

	/**
	 * Rebuilds a node from reflected ASTs. It checks the result type first, then the child count,
	 * then the annotation names, and only then reifies the children, in index order.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_161_0 reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Runs only when Java assertions are enabled. Otherwise the name check below is what
		// guards the annotationASTs access.
		assert(annotationNames.length == annotationASTs.length);
		int coreLocationIndex = 0;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0 AST.");
		}
		if(childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0 expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = { "core:location" };
		// Arrays.equals requires exactly one name, "core:location". A missing, extra or
		// differently named annotation is rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		final Object someBottomUp;
		try {
			someBottomUp = (Object)(common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:SomeBottomUp_t"), childASTs[0]));
		} catch (common.exceptions.SilverException e) {
			// The wrapped exception records the production, the child name, the expected child
			// count of 4 and the failing index.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0", "_G_3", 4, 0, e);
		}
		final Object lParen;
		try {
			lParen = (Object)(common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]));
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0", "_G_2", 4, 1, e);
		}
		final Object s;
		try {
			s = (Object)(common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), childASTs[2]));
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0", "s", 4, 2, e);
		}
		final Object rParen;
		try {
			rParen = (Object)(common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]));
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0", "_G_0", 4, 3, e);
		}
		final Object _location;
		try {
			// The sole expected annotation is at index 0, as coreLocationIndex records.
			_location = (Object)(common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[coreLocationIndex]));
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0", "core:location", e);
		}
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_161_0(someBottomUp, lParen, s, rParen, _location);
	}

	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		/**
		 * Passes the arguments through without checks. It needs at least four children and one
		 * annotation, or array indexing throws.
		 */
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_161_0(children[0], children[1], children[2], children[3], annotations[0]);
		}

		/**
		 * The declared signature here is the four child types plus one named annotation
		 * "core:location". Keep it in step with getType and reify.
		 */
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:extension:strategyattr:SomeBottomUp_t"), new common.BaseTypeRep("silver:definition:core:LParen_t"), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RParen_t")}, new String[]{ "core:location" }, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0";
		}
	}

	/**
	 * A single shared factory instance. Its invoke and getType carry the same child order and
	 * annotation as the production class.
	 */
	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();

}
