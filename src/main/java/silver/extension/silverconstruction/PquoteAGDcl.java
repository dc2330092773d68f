/*
 * Represents an expression node that quotes an AGDcl, built from a token, a left brace, the
 * declaration and a right brace, plus a location annotation. evalForward hands the node's location
 * and the result of Preflect.invoke on the declaration child to Ptranslate.invoke, and that result
 * is the node this expression forwards to. The only synthesized equation set here is unparse,
 * which wraps the declaration's unparse in "Silver_AGDcl {" and "}". Children stay deferred until
 * a typed getter forces and stores them, and the static attribute tables are shared by every
 * instance. Factory and reify offer positional-array and reflected-AST ways to build nodes.
 */
package silver.extension.silverconstruction;

public final class PquoteAGDcl extends silver.definition.core.NExpr {
	/**
	 * These child positions are shared with getChild, getChildLazy and childTypes; the declaration
	 * sits at index 2, which evalForward and the unparse equation both rely on.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = {silver.extension.silverconstruction.TSilverAGDcl_t.class, silver.definition.core.TLCurly_t.class, silver.definition.core.NAGDcl.class, silver.definition.core.TRCurly_t.class};
	/**
	 * This local-attribute count from Init sets the length of occurs_local, localAttributes and
	 * localInheritedAttributes.
	 */
	public static final int num_local_attrs = silver.extension.silverconstruction.Init.count_local__ON__silver_extension_silverconstruction_quoteAGDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
	/**
	 * Only the declaration child at slot 2 has an inherited-attribute table; lookups for keys 0, 1
	 * and 3 return null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	static {
		childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NAGDcl.num_inh_attrs];
	}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Each child field starts as the constructor argument, which may be deferred, and is
	 * overwritten with its forced value on first typed access.
	 */
	private Object child_silverAGDclToken;
	private Object child_lCurly;
	private Object child_ast;
	private Object child_rCurly;
	public PquoteAGDcl(final Object CHILD_silverAGDclToken, final Object CHILD_lCurly, final Object CHILD_ast, final Object CHILD_rCurly, final Object anno_core_location) {
		super(anno_core_location);
		child_silverAGDclToken = CHILD_silverAGDclToken;
		child_lCurly = CHILD_lCurly;
		child_ast = CHILD_ast;
		child_rCurly = CHILD_rCurly;
	}

	/**
	 * The demanded value is assigned back to the field before the cast, so a second call does not
	 * force again. A wrongly typed child raises ClassCastException.
	 */
	public final silver.extension.silverconstruction.TSilverAGDcl_t getChild__G_3() { return (silver.extension.silverconstruction.TSilverAGDcl_t)(child_silverAGDclToken = common.Util.demand(child_silverAGDclToken)); }
	public final silver.definition.core.TLCurly_t getChild__G_2() { return (silver.definition.core.TLCurly_t)(child_lCurly = common.Util.demand(child_lCurly)); }
	public final silver.definition.core.NAGDcl getChild_ast() { return (silver.definition.core.NAGDcl)(child_ast = common.Util.demand(child_ast)); }
	public final silver.definition.core.TRCurly_t getChild__G_0() { return (silver.definition.core.TRCurly_t)(child_rCurly = common.Util.demand(child_rCurly)); }
	/**
	 * This forces the requested child; an index other than 0 to 3 gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild_ast();
			case 3: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * This returns the stored field unforced, so the caller may receive a deferred value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_silverAGDclToken;
			case 1: return child_lCurly;
			case 2: return child_ast;
			case 3: return child_rCurly;
			default: return null;
		}
	}

	public final int getNumberOfChildren() { return 4; }
	/**
	 * Missing equations come back as null from these lookups; an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public boolean hasForward() { return true; }
	/**
	 * Two deferred arguments are passed. The first reads this node's location annotation from the
	 * undecorated node. The second undecorates the decorated child 2 and passes it to
	 * Preflect.invoke, so the declaration is only decorated and reflected when the forward's
	 * argument is actually demanded.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return silver.metatranslation.Ptranslate.invoke(new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() {
			public final core.NLocation eval() {
				return ((silver.definition.core.NExpr)(context.undecorate())).getAnno_core_location();
			}
		}), new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
			public final common.Node eval() {
				return silver.reflect.Preflect.invoke(new common.Thunk<silver.definition.core.NAGDcl>(new common.Thunk.Evaluable<silver.definition.core.NAGDcl>() {
					public final silver.definition.core.NAGDcl eval() {
						return ((silver.definition.core.NAGDcl)(context.childDecorated(2).undecorate()));
					}
				}));
			}
		}));
	}

	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:extension:silverconstruction:quoteAGDcl"; }
	/**
	 * The four children are forced and unified with their expected types in order, and the first
	 * mismatch throws a TraceException naming the child. If all four pass, the type returned is
	 * always Expr.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:extension:silverconstruction:SilverAGDcl_t")), common.Reflection.getType(getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' "
				+ "of production 'silver:extension:silverconstruction:quoteAGDcl'", e);
		}
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:definition:core:LCurly_t")), common.Reflection.getType(getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' "
				+ "of production 'silver:extension:silverconstruction:quoteAGDcl'", e);
		}
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {})), common.Reflection.getType(getChild_ast())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ast' "
				+ "of production 'silver:extension:silverconstruction:quoteAGDcl'", e);
		}
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:definition:core:RCurly_t")), common.Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' "
				+ "of production 'silver:extension:silverconstruction:quoteAGDcl'", e);
		}
		return (new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}));
	}

	public static final common.NodeFactory<silver.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {
		/**
		 * Positions 0 to 3 of children and position 0 of annotations are required; shorter arrays
		 * throw ArrayIndexOutOfBoundsException.
		 */
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			return new PquoteAGDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}

		public final common.FunctionTypeRep getType() {
			// This states the production's signature as four child types and one core:location
			// annotation of type Location producing Expr, matching reify and getType.
			return new common.FunctionTypeRep((new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {})), (new common.TypeRep[] { (new common.BaseTypeRep("silver:extension:silverconstruction:SilverAGDcl_t")), (new common.BaseTypeRep("silver:definition:core:LCurly_t")), (new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {})), (new common.BaseTypeRep("silver:definition:core:RCurly_t")) }), new String[] { "core:location" }, new common.TypeRep[] { (new common.BaseTypeRep("core:Location", new common.TypeRep[] {})) });
		}

		public final String toString() {
			return "silver:extension:silverconstruction:quoteAGDcl";
		}

	}
	static void initProductionAttributeDefinitions() {
		{
			// The declaration child's unparse result is cast to StringCatter and placed between
			// the prefix and a closing brace. For example, a declaration unparsing to "global
			// x::Integer = 1;" gives "Silver_AGDcl {global x::Integer = 1;}".
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					return new common.StringCatter(
						new common.StringCatter("Silver_AGDcl {"),
						new common.StringCatter(
							((common.StringCatter)(context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl))),
							new common.StringCatter("}")));
				}
			};
			}
	}
	/**
	 * The result type, child count and annotation names are checked before any child AST is
	 * reified, so a malformed AST fails fast with a SilverError.
	 */
	public static PquoteAGDcl reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This is enforced only when assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);
		// Zero is the only valid index, since the check below accepts exactly the single name
		// core:location.
		int iaCoreLocation = 0;
		final common.TypeRep givenType = (new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}));
		// For example, a resultType of QName does not unify with Expr, and the error message names
		// both types.
		if (!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:silverconstruction:quoteAGDcl AST.");
		if (childASTs.length != 4)
			throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:quoteAGDcl expected 4 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = { "core:location" };
		// The match is exact and ordered; an empty, longer or renamed annotation list throws.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:quoteAGDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object childSilverAGDclToken = null;
		// Each child AST is converted with its expected type. A failure is wrapped with the
		// production name, the child name, the count 4 and the index, so the failing child can be
		// located.
		try {
			childSilverAGDclToken = common.Reflection.reify((new common.BaseTypeRep("silver:extension:silverconstruction:SilverAGDcl_t")), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteAGDcl", "_G_3", 4, 0, e);
		}
		Object childLCurly = null;
		try {
			childLCurly = common.Reflection.reify((new common.BaseTypeRep("silver:definition:core:LCurly_t")), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteAGDcl", "_G_2", 4, 1, e);
		}
		Object childChild_ast = null;
		try {
			childChild_ast = common.Reflection.reify((new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {})), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteAGDcl", "ast", 4, 2, e);
		}
		Object childRCurly = null;
		try {
			childRCurly = common.Reflection.reify((new common.BaseTypeRep("silver:definition:core:RCurly_t")), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteAGDcl", "_G_0", 4, 3, e);
		}
		Object anno_core_location = null;
		try {
			anno_core_location = common.Reflection.reify((new common.BaseTypeRep("core:Location", new common.TypeRep[] {})), annotationASTs[iaCoreLocation]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:silverconstruction:quoteAGDcl", "core:location", e);
		}
		// The arguments are already-reified values rather than thunks, so the first getter call
		// has nothing left to evaluate.
		return new PquoteAGDcl(childSilverAGDclToken, childLCurly, childChild_ast, childRCurly, anno_core_location);
	}

}
