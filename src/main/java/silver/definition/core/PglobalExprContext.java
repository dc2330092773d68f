package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:globalExprContext</code>
 * <p>
 * Children: (ProductionGraph fg)
 * <p>
 * The child is the flow graph of the global expression (a ProductionGraph of
 * silver:definition:flow:driver, a grammar built on this one), so its class is the plain Node here
 * and its type is named only in the type representations.
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PglobalExprContext extends NBlockContext {
	public static final int i_fg = 0;
	/**
	 * The child class is only Node, so getChild_fg casts to Node. The ProductionGraph type is
	 * checked only by the unification in getType.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.Node.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_globalExprContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by every globalExprContext node.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NBlockContext.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NBlockContext.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * No static block follows, so childInheritedAttributes[i_fg] is never allocated and
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_fg;

	public PglobalExprContext(final Object c_fg) {
		// This production takes no location annotation, so the superclass constructor gets no
		// argument.
		super();
		this.child_fg = c_fg;
	}

	public final common.Node getChild_fg() {
		// The demanded value is written back into the field, so getChildLazy afterwards returns
		// the evaluated graph.
		return (common.Node) (child_fg = common.Util.demand(child_fg));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_fg: return getChild_fg();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fg: return child_fg;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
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
		// Callers must check hasForward() first. It returns false here, so this always throws.
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:globalExprContext erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:globalExprContext"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Reading the child's type demands it, so this check forces evaluation of fg.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[0]), common.Reflection.getType(getChild_fg()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fg' of production 'silver:definition:core:globalExprContext'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:BlockContext", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with BlockContext, the
	 * child count must be 1 and the annotations none.
	 */
	public static PglobalExprContext reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:BlockContext", new common.TypeRep[0]);
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:globalExprContext AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:definition:core:globalExprContext expected 1 child(ren), but got " + childASTs.length + ".");
		}
		// The expected name list is empty, so any annotation name makes reify fail. annotationASTs
		// is never read.
		final String[] expectedAnnotationNames = new String[] {};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:globalExprContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_fg = null;
		try {
			c_fg = common.Reflection.reify(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// The arguments are the production, the child name, the child count 1 and the failing
			// index 0.
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:globalExprContext", "fg", 1, 0, e);
		}
		return new PglobalExprContext(c_fg);
	}

	public static final common.NodeFactory<NBlockContext> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NBlockContext> {
		@Override
		public final NBlockContext invoke(final Object[] children, final Object[] annotations) {
			// Only children[0] is read. The annotations array is ignored, since this production
			// has none.
			return new PglobalExprContext(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The empty annotation name and type arrays agree with the empty expected names in
			// reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:BlockContext", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[0])}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:definition:core:globalExprContext"; }
	}
}
