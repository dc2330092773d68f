/*
 * Builds the expression node for a traverse token followed by a qualified name and a parenthesised
 * argument list, carrying a core:location annotation. Children are held as plain Objects, possibly
 * unevaluated thunks, and each typed getter forces its child once and caches the result in place.
 * The node computes nothing itself: hasForward returns true, and evalForward rebuilds the same
 * pieces as a PtraverseProdExprAnno. Instances come from the constructor, from the Factory's child
 * and annotation arrays, or from reify over AST values. getType forces and type-checks all five
 * children against childTypes.
 */
package silver.extension.rewriting;

/**
 * Represents the production 'silver:extension:rewriting:traverseProdExpr'.
 */
public final class PtraverseProdExpr extends silver.definition.core.NExpr {

	// Child indices
	public static final int i__G_4 = 0;
	/**
	 * Each index is also the child's position in the constructor, childTypes, getChild and
	 * getChildLazy; for example i_es = 3 selects the NAppExprs child.
	 */
	public static final int i_n = 1;
	public static final int i__G_2 = 2;
	public static final int i_es = 3;
	public static final int i__G_0 = 4;
	/**
	 * Order must match the child index constants, since position k here describes child k.
	 */
	public static final Class<?>[] childTypes = {
		silver.extension.rewriting.TTraverse_t.class,
		silver.definition.core.NQName.class,
		silver.definition.core.TLParen_t.class,
		silver.definition.core.NAppExprs.class,
		silver.definition.core.TRParen_t.class
	};
	/**
	 * The count comes from Init, and occurs_local is sized from it so getNameOfLocalAttr(index)
	 * can look up any local index below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_traverseProdExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These attribute tables are static, so every instance of this production shares them; they
	 * are indexed by attribute number.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
	/**
	 * One slot per child; the static block fills only slots 1 and 3 (n and es), and the token
	 * slots 0, 2 and 4 stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final common.NodeFactory<silver.definition.core.NExpr> factory;

	static {
		childInheritedAttributes[1] = new common.Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.definition.core.NAppExprs.num_inh_attrs];
		// The factory is created last, after the attribute arrays above are sized.
		factory = new Factory();
	}

	/**
	 * Each child field may hold a thunk until its getter replaces it with the evaluated value.
	 */
	private Object childTraverse;

	private Object child_n;

	private Object childLParen;

	private Object child_es;

	private Object childRParen;

	/**
	 * Children may be passed lazily; the location annotation goes to the NExpr constructor.
	 */
	public PtraverseProdExpr(final Object c_traverse, final Object c_n, final Object c_lParen, final Object c_es, final Object c_rParen, final Object a_core_location) {
		super(a_core_location);

		this.childTraverse = c_traverse;
		this.child_n = c_n;
		this.childLParen = c_lParen;
		this.child_es = c_es;
		this.childRParen = c_rParen;
	}

	public final silver.extension.rewriting.TTraverse_t getChild__G_4() {
		// demand evaluates a thunk, and storing the result back into the field means later calls
		// skip re-evaluation.
		return (silver.extension.rewriting.TTraverse_t) (childTraverse = common.Util.demand(childTraverse));
	}

	public final silver.definition.core.NQName getChild_n() {
		return (silver.definition.core.NQName) (child_n = common.Util.demand(child_n));
	}

	public final silver.definition.core.TLParen_t getChild__G_2() {
		return (silver.definition.core.TLParen_t) (childLParen = common.Util.demand(childLParen));
	}

	public final silver.definition.core.NAppExprs getChild_es() {
		return (silver.definition.core.NAppExprs) (child_es = common.Util.demand(child_es));
	}

	public final silver.definition.core.TRParen_t getChild__G_0() {
		return (silver.definition.core.TRParen_t) (childRParen = common.Util.demand(childRParen));
	}

	@Override
	public Object getChild(final int i) {
		// Forces the child, unlike getChildLazy; an index outside 0 to 4 yields null rather than
		// an exception.
		switch(i) {
			case 0: return getChild__G_4();
			case 1: return getChild_n();
			case 2: return getChild__G_2();
			case 3: return getChild_es();
			case 4: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored form without forcing it, so the result may still be a thunk.
		switch(i) {
			case 0: return childTraverse;
			case 1: return child_n;
			case 2: return childLParen;
			case 3: return child_es;
			case 4: return childRParen;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// An index outside the shared table throws ArrayIndexOutOfBoundsException, as do the other
		// table lookups below.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Always true, which makes the runtime build the tree from evalForward for this node.
		return true;
	}

	// Forwards to the annotated form, supplying a bogus comma and an empty annotation list.
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The name n and the arguments es are undecorated from their decorated forms, while the
		// three tokens are passed lazily as is; the new comma and annotation list are thunks built
		// only on demand.
		return new silver.extension.rewriting.PtraverseProdExprAnno(
			context.childAsIsLazy(0),
			common.Thunk.<silver.definition.core.NQName>transformUndecorate(context.childDecoratedLazy(1)), // n
			context.childAsIsLazy(2),
			common.Thunk.<silver.definition.core.NAppExprs>transformUndecorate(context.childDecoratedLazy(3)), // es
			new common.Thunk<Object>(
				new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The synthesised comma gets a bogus location because it never appeared in
						// the source.
						return new silver.definition.core.TComma_t(new common.StringCatter(","), core.PbogusLoc.invoke());
					}
				}
			),
			new common.Thunk<Object>(
				new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The empty annotation list borrows its location from the es child's own
						// location annotation.
						return new silver.definition.core.PemptyAnnoAppExprs(new common.Thunk<Object>(
							new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((silver.definition.core.NAppExprs)context.childDecorated(3).undecorate()).getAnno_core_location();
								}
							}
						));
					}
				}
			),
			context.childAsIsLazy(4),
			new common.Thunk<Object>(
				new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The forwarded node keeps this node's location.
						return ((silver.definition.core.NExpr)context.undecorate()).getAnno_core_location();
					}
				}
			)
		);
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int attr) {
		return forwardInheritedAttributes[attr];
	}

	@Override
	public common.Lazy getLocal(final int attr) {
		return localAttributes[attr];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:extension:rewriting:traverseProdExpr";
	}

	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Each of the five checks forces one child and unifies its runtime type with the
			// expected one; a failed unification throws SilverInternalError, which the catch wraps
			// in a TraceException naming the child.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), common.Reflection.getType(getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:rewriting:traverseProdExpr'", e);
		}

		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_n()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:extension:rewriting:traverseProdExpr'", e);
		}

		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:traverseProdExpr'", e);
		}

		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]), common.Reflection.getType(getChild_es()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:extension:rewriting:traverseProdExpr'", e);
		}

		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseProdExpr'", e);
		}

		// Reached only when all five children unify; the production itself has type Expr.
		return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
	}

	/**
	 * Empty here, so this production adds no attribute equations to the shared tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/** Reifier */
	public static PtraverseProdExpr reify(
		final common.TypeRep resultType,
		final core.reflect.NAST[] childASTs,
		final String[] annoNames,
		final core.reflect.NAST[] annoASTs) {

		// Checked only when Java assertions are enabled; without them, mismatched lengths go
		// unnoticed here.
		assert(annoNames.length == annoASTs.length);

		int nextAnnotation = 0;

		common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
		// The requested result type must unify with Expr, otherwise the AST describes the wrong
		// kind of node.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:traverseProdExpr AST.");
		}

		// Exactly five child ASTs are required, one per child index.
		if (childASTs.length != 5) {
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseProdExpr expected 5 child(ren), but got " + childASTs.length + ".");
		}

		// The annotation names must equal this single-entry array exactly, so an extra or missing
		// name fails; for example, two names against one expected raise the error.
		String[] myAnnoNames = new String[]{"core:location"};
		if (!java.util.Arrays.equals(annoNames, myAnnoNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseProdExpr expected " + common.Util.namesToString(myAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
		}

		Object c_traverse = null;
		try {
			c_traverse = common.Reflection.reify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			// The trace records the production, the child name, the total of 5 children and this
			// child's index 0.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseProdExpr", "_G_4", 5, 0, e);
		}

		Object c_n = null;
		try {
			c_n = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseProdExpr", "n", 5, 1, e);
		}

		Object c_lParen = null;
		try {
			c_lParen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseProdExpr", "_G_2", 5, 2, e);
		}

		Object c_es = null;
		try {
			c_es = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseProdExpr", "es", 5, 3, e);
		}

		Object c_rParen = null;
		try {
			c_rParen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseProdExpr", "_G_0", 5, 4, e);
		}

		Object a_core_location = null;
		try {
			// Index 0 is the only annotation, since the check above allows exactly core:location.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annoASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:rewriting:traverseProdExpr", "core:location", e);
		}

		// Unlike the factory path, every child passed here is already an evaluated value.
		return new PtraverseProdExpr(c_traverse, c_n, c_lParen, c_es, c_rParen, a_core_location);
	}

	public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			// Children must arrive in child index order, and annotations[0] must be the location.
			return new PtraverseProdExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Parameter types follow the same order as childTypes, and the single named annotation
			// is core:location of type Location.
			return new common.FunctionTypeRep(
				new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]),
				new common.TypeRep[]{
					new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"),
					new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]),
					new common.BaseTypeRep("silver:definition:core:LParen_t"),
					new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]),
					new common.BaseTypeRep("silver:definition:core:RParen_t")
				},
				new String[]{"core:location"},
				new common.TypeRep[]{
					new common.BaseTypeRep("core:Location", new common.TypeRep[0])
				});
		}

		@Override
		public final String toString() {
			return "silver:extension:rewriting:traverseProdExpr";
		}
	}

}
