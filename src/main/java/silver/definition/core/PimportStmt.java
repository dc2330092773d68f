/*
 * Represents one importStmt tree node. It holds an import keyword token, a module expression, a
 * semicolon token and a location annotation. Children arrive as the caller gives them and are
 * demanded on first typed access. The per-production attribute tables are static, so every
 * instance shares them. getType demands and type-checks each child, reify rebuilds a node from
 * reflected ASTs after checking result type, child count and annotation names, and Factory builds
 * one from positional arrays; all of them rely on the same three child indices.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:importStmt</code>
 * <p>
 * Children: (Import_kwd _G_2; ModuleExpr m; Semi_t _G_1), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PimportStmt extends NImportStmt {
	/**
	 * Child positions. childTypes, the constructor arguments, Factory.invoke's children array and
	 * the childASTs indices in reify all follow this order, so reordering one means reordering
	 * all.
	 */
	public static final int i__G_2 = 0;
	public static final int i_m = 1;
	public static final int i__G_1 = 2;
	public static final Class<?>[] childTypes = new Class<?>[] {TImport_kwd.class, NModuleExpr.class, TSemi_t.class};

	/**
	 * The local-attribute count comes from Init. occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it, so any key passed to getLocal,
	 * getNameOfLocalAttr or getLocalInheritedAttributes must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_importStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NImportStmt.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NImportStmt.num_syn_attrs];
	/**
	 * The outer array has one slot per child, three in all.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Only slot i_m gets an inner array, sized to ModuleExpr's inherited-attribute count. The
		// two token slots stay null, so getChildInheritedAttributes(i__G_2) or (i__G_1) returns
		// null.
		childInheritedAttributes[i_m] = new common.Lazy[NModuleExpr.num_inh_attrs];
	}

	/**
	 * Each child field holds exactly what the constructor received; getChildLazy hands it back in
	 * that form.
	 */
	private Object child__G_2;
	private Object child_m;
	private Object child__G_1;

	public PimportStmt(final Object c__G_2, final Object c_m, final Object c__G_1, final Object a_core_location) {
		super(a_core_location);
		this.child__G_2 = c__G_2;
		this.child_m = c_m;
		this.child__G_1 = c__G_1;
	}

	public final TImport_kwd getChild__G_2() {
		// The demanded value is written back into the field, so after the first call getChildLazy
		// returns that value rather than the original argument.
		return (TImport_kwd) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final NModuleExpr getChild_m() {
		return (NModuleExpr) (child_m = common.Util.demand(child_m));
	}

	public final TSemi_t getChild__G_1() {
		return (TSemi_t) (child__G_1 = common.Util.demand(child__G_1));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_2: return getChild__G_2();
		case i_m: return getChild_m();
		case i__G_1: return getChild__G_1();
		// An index outside 0..2 gives null rather than an exception.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_2: return child__G_2;
		case i_m: return child_m;
		case i__G_1: return child__G_1;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
	/**
	 * These accessors index the static tables directly, so an index at or beyond a table's length
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Since hasForward returns false, reaching this means a caller ignored that answer; it
		// always throws.
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:importStmt erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:definition:core:importStmt"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Children are checked in index order and each getChild call forces its child. The first
		// SilverException from demanding or unifying stops the checks and is wrapped with that
		// child's name.
		try {
			// The token types are built without a type-argument array, while ModuleExpr and
			// ImportStmt pass an empty TypeRep array.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Import_kwd"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:definition:core:importStmt'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ModuleExpr", new common.TypeRep[0]), common.Reflection.getType(getChild_m()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:definition:core:importStmt'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:importStmt'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:ImportStmt", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with ImportStmt, the
	 * child count must be 3 and the annotations exactly core:location.
	 */
	public static PimportStmt reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This holds only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ImportStmt", new common.TypeRep[0]);
		// The result type is checked before any child, so asking for, say, an Expr fails here
		// without reifying anything.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:importStmt AST.");
		}
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:definition:core:importStmt expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals needs exactly one name, core:location, in that position. An empty array or
		// one with an extra name both fail.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:importStmt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_2 = null;
		try {
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Import_kwd"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// The trace records the production, child name _G_2, child count 3 and position 0.
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:importStmt", "_G_2", 3, 0, e);
		}
		Object c_m = null;
		try {
			c_m = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ModuleExpr", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:importStmt", "m", 3, 1, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:importStmt", "_G_1", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// Index 0 pairs with the single annotation name accepted above.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:importStmt", "core:location", e);
		}
		return new PimportStmt(c__G_2, c_m, c__G_1, a_core_location);
	}

	public static final common.NodeFactory<NImportStmt> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NImportStmt> {
		@Override
		public final NImportStmt invoke(final Object[] children, final Object[] annotations) {
			// Arguments are passed by position with no length check; annotations[0] is taken as
			// the location.
			return new PimportStmt(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The function type lists the ImportStmt result, the three child types in index order,
			// and the core:location annotation with its Location type.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ImportStmt", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Import_kwd"), new common.BaseTypeRep("silver:definition:core:ModuleExpr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:importStmt"; }
	}
}
