/*
 * Represents a qualified-name node built from four children (an antiquote token, a left brace, an
 * expression and a right brace) plus a location annotation. Children are stored as given, possibly
 * unevaluated, and each typed getter forces its child on first use and keeps the forced value. The
 * static attribute tables are shared by every instance; initProductionAttributeDefinitions fills
 * the one synthesized equation defined here, the unparse string. hasForward is true and
 * evalForward builds a name-error node whose single message says $qName should not occur outside
 * of Silver_Expr. Instances come from the constructor, from Factory with positional arrays, or
 * from reify with reflected ASTs.
 */
package silver.extension.silverconstruction;

public final class Pantiquote_qName extends silver.definition.core.NQName {
	/**
	 * These positions match the switch cases in getChild and getChildLazy and the order of
	 * childTypes, so all three must change together.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = {silver.extension.silverconstruction.TAntiquote_qName_t.class, silver.definition.core.TLCurly_t.class, silver.definition.core.NExpr.class, silver.definition.core.TRCurly_t.class};
	/**
	 * This count sizes occurs_local, localAttributes and localInheritedAttributes, which keeps the
	 * three local-attribute tables the same length.
	 */
	public static final int num_local_attrs = silver.extension.silverconstruction.Init.count_local__ON__silver_extension_silverconstruction_antiquote_qName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The attribute tables are static, so every node of this production reads the same equations;
	 * they are indexed by attribute number from the NQName and NExpr counts.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NQName.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NQName.num_syn_attrs];
	/**
	 * There is one slot per child, but only slot 2 (the expression) gets a table.
	 * getChildInheritedAttributes therefore returns null for keys 0, 1 and 3.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	static {
		childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Each child field holds whatever the constructor received, either a ready value or a deferred
	 * one, until a typed getter replaces it.
	 */
	private Object child_antiquoteToken;
	private Object child_lCurly;
	private Object child_expr;
	private Object child_rCurly;
	public Pantiquote_qName(final Object CHILD_antiquoteToken, final Object CHILD_lCurly, final Object CHILD_expr, final Object CHILD_rCurly, final Object anno_core_location) {
		super(anno_core_location);
		child_antiquoteToken = CHILD_antiquoteToken;
		child_lCurly = CHILD_lCurly;
		child_expr = CHILD_expr;
		child_rCurly = CHILD_rCurly;
	}

	/**
	 * common.Util.demand forces the stored child, and the result is written back before the cast,
	 * so later reads see the forced value. A child of the wrong class fails here with
	 * ClassCastException.
	 */
	public final silver.extension.silverconstruction.TAntiquote_qName_t getChild__G_3() { return (silver.extension.silverconstruction.TAntiquote_qName_t)(child_antiquoteToken = common.Util.demand(child_antiquoteToken)); }
	public final silver.definition.core.TLCurly_t getChild__G_2() { return (silver.definition.core.TLCurly_t)(child_lCurly = common.Util.demand(child_lCurly)); }
	public final silver.definition.core.NExpr getChild_e() { return (silver.definition.core.NExpr)(child_expr = common.Util.demand(child_expr)); }
	public final silver.definition.core.TRCurly_t getChild__G_0() { return (silver.definition.core.TRCurly_t)(child_rCurly = common.Util.demand(child_rCurly)); }
	/**
	 * Unlike getChildLazy, this forces the child. Any index outside 0 to 3 yields null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild_e();
			case 3: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * This returns the raw field without forcing it, so the caller may get a deferred value or an
	 * already-demanded one.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_antiquoteToken;
			case 1: return child_lCurly;
			case 2: return child_expr;
			case 3: return child_rCurly;
			default: return null;
		}
	}

	public final int getNumberOfChildren() { return 4; }
	/**
	 * This reads the shared table. An index that was never assigned gives null, and one past the
	 * table length throws ArrayIndexOutOfBoundsException.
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
	 * Both the message location and the error node's location are deferred thunks that read the
	 * location annotation from the undecorated node. The message list is one Perr consed onto nil,
	 * so the forward reports exactly one error.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new silver.definition.core.PqNameError(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return core.Pcons.invoke(new common.Thunk<silver.langutil.Perr>(new common.Thunk.Evaluable<silver.langutil.Perr>() {
					public final silver.langutil.Perr eval() {
						return new silver.langutil.Perr(new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() {
							public final core.NLocation eval() {
								return ((silver.definition.core.NQName)(context.undecorate())).getAnno_core_location();
							}
						}), new common.StringCatter("$qName should not occur outside of Silver_Expr"));
					}
				}), common.ConsCell.nil);
			}
		}), new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() {
			public final core.NLocation eval() {
				return ((silver.definition.core.NQName)(context.undecorate())).getAnno_core_location();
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
	public String getName() { return "silver:extension:silverconstruction:antiquote_qName"; }
	/**
	 * The children are checked in order 0 to 3, which forces each one. The first whose runtime
	 * type does not unify with its expected type raises a TraceException naming that child, so the
	 * QName result is returned only if all four unify.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:extension:silverconstruction:Antiquote_qName_t")), common.Reflection.getType(getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' "
				+ "of production 'silver:extension:silverconstruction:antiquote_qName'", e);
		}
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:definition:core:LCurly_t")), common.Reflection.getType(getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' "
				+ "of production 'silver:extension:silverconstruction:antiquote_qName'", e);
		}
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {})), common.Reflection.getType(getChild_e())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' "
				+ "of production 'silver:extension:silverconstruction:antiquote_qName'", e);
		}
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:definition:core:RCurly_t")), common.Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' "
				+ "of production 'silver:extension:silverconstruction:antiquote_qName'", e);
		}
		return (new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[] {}));
	}

	public static final common.NodeFactory<silver.definition.core.NQName> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.definition.core.NQName> {
		/**
		 * The arrays are read positionally: children 0 to 3 become the four children and
		 * annotations[0] becomes the location. Shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public final silver.definition.core.NQName invoke(final Object[] children, final Object[] annotations) {
			return new Pantiquote_qName(children[0], children[1], children[2], children[3], annotations[0]);
		}

		public final common.FunctionTypeRep getType() {
			// This describes the production as a function from the four child types, plus a
			// core:location annotation of type Location, to QName. It mirrors the checks in
			// getType and reify.
			return new common.FunctionTypeRep((new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[] {})), (new common.TypeRep[] { (new common.BaseTypeRep("silver:extension:silverconstruction:Antiquote_qName_t")), (new common.BaseTypeRep("silver:definition:core:LCurly_t")), (new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {})), (new common.BaseTypeRep("silver:definition:core:RCurly_t")) }), new String[] { "core:location" }, new common.TypeRep[] { (new common.BaseTypeRep("core:Location", new common.TypeRep[] {})) });
		}

		public final String toString() {
			return "silver:extension:silverconstruction:antiquote_qName";
		}

	}
	static void initProductionAttributeDefinitions() {
		{
			// The equation reads the expression child's own unparse attribute and wraps it. For
			// example, if the expression unparses to "x", the result is "$qName{x}".
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					return new common.StringCatter(
						new common.StringCatter("$qName{"),
						new common.StringCatter(
							((common.StringCatter)(context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr))),
							new common.StringCatter("}")));
				}
			};
			}
	}
	/**
	 * Validation runs in order: result type, then child count, then annotation names, and only
	 * then are the children reified. A bad shape is therefore rejected before any child AST is
	 * converted.
	 */
	public static Pantiquote_qName reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This check runs only when JVM assertions are enabled; otherwise the mismatched lengths
		// go unnoticed until annotationASTs is indexed.
		assert(annotationNames.length == annotationASTs.length);
		// The index is fixed at 0 because the Arrays.equals check below admits exactly one
		// annotation, core:location.
		int iaCoreLocation = 0;
		final common.TypeRep givenType = (new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[] {}));
		// Passing an Expr result type, for example, fails to unify with QName and throws
		// SilverError before any child is examined.
		if (!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:silverconstruction:antiquote_qName AST.");
		if (childASTs.length != 4)
			throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:antiquote_qName expected 4 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = { "core:location" };
		// Arrays.equals requires the same length and order, so a missing, extra or differently
		// named annotation is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:antiquote_qName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object childAntiquoteToken = null;
		// Each child is reified against its expected type. A failure is rethrown with the
		// production name, the child name, the total of 4 children and the failing position, so
		// the error points at the exact child.
		try {
			childAntiquoteToken = common.Reflection.reify((new common.BaseTypeRep("silver:extension:silverconstruction:Antiquote_qName_t")), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:antiquote_qName", "_G_3", 4, 0, e);
		}
		Object childLCurly = null;
		try {
			childLCurly = common.Reflection.reify((new common.BaseTypeRep("silver:definition:core:LCurly_t")), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:antiquote_qName", "_G_2", 4, 1, e);
		}
		Object childExpr = null;
		try {
			childExpr = common.Reflection.reify((new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {})), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:antiquote_qName", "e", 4, 2, e);
		}
		Object childRCurly = null;
		try {
			childRCurly = common.Reflection.reify((new common.BaseTypeRep("silver:definition:core:RCurly_t")), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:antiquote_qName", "_G_0", 4, 3, e);
		}
		Object anno_core_location = null;
		try {
			anno_core_location = common.Reflection.reify((new common.BaseTypeRep("core:Location", new common.TypeRep[] {})), annotationASTs[iaCoreLocation]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:silverconstruction:antiquote_qName", "core:location", e);
		}
		// The children passed here are already reified values, not thunks, so the getters' demand
		// calls find nothing left to force.
		return new Pantiquote_qName(childAntiquoteToken, childLCurly, childExpr, childRCurly, anno_core_location);
	}

}
