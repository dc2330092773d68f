/*
 * Represents one cell of an ExprInhs list: a head ExprInh and a tail ExprInhs, plus a
 * core:location annotation passed to NExprInhs. Because the tail has the list's own type, cells
 * chain, and a chain can end in PexprInhsEmpty, the childless NExprInhs node in this package. Each
 * child is stored as an Object and replaced by its demanded value on first typed access. The
 * static attribute tables are shared by all instances and give both children inherited-attribute
 * rows. reify rebuilds a cell from reflected ASTs after checking type, count and annotations, and
 * Factory.invoke builds one from positional arrays.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:exprInhsCons</code>
 * <p>
 * Children: (ExprInh lhs; ExprInhs inh), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PexprInhsCons extends NExprInhs {
	/**
	 * Head is position 0 and tail position 1, in getChild, in the childASTs read by reify and in
	 * the children read by Factory.invoke.
	 */
	public static final int i_lhs = 0;
	public static final int i_inh = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {NExprInh.class, NExprInhs.class};

	/**
	 * Sizes the three local tables below, so a local key means the same local in each.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_exprInhsCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so every cons cell in every list shares these tables rather than holding its own.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExprInhs.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExprInhs.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Both rows are filled; the tail row uses NExprInhs.num_inh_attrs, the same count that
		// sizes forwardInheritedAttributes above.
		childInheritedAttributes[i_lhs] = new common.Lazy[NExprInh.num_inh_attrs];
		childInheritedAttributes[i_inh] = new common.Lazy[NExprInhs.num_inh_attrs];
	}

	/**
	 * Stored unresolved until a typed getter demands them.
	 */
	private Object child_lhs;
	private Object child_inh;

	public PexprInhsCons(final Object c_lhs, final Object c_inh, final Object a_core_location) {
		super(a_core_location);
		this.child_lhs = c_lhs;
		this.child_inh = c_inh;
	}

	public final NExprInh getChild_lhs() {
		// Demanding the head leaves the tail untouched; each child is resolved only when its own
		// getter runs.
		return (NExprInh) (child_lhs = common.Util.demand(child_lhs));
	}

	public final NExprInhs getChild_inh() {
		// After this call child_inh holds the demanded tail, which getChildLazy then returns.
		return (NExprInhs) (child_inh = common.Util.demand(child_inh));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 returns null.
		switch (index) {
		case i_lhs: return getChild_lhs();
		case i_inh: return getChild_inh();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored fields as they are, resolved or not, without calling demand.
		switch (index) {
		case i_lhs: return child_lhs;
		case i_inh: return child_inh;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	/**
	 * Indexes the static array directly, so an out-of-range index throws
	 * ArrayIndexOutOfBoundsException instead of returning null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Consistent with hasForward returning false; a call raises SilverInternalError.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:exprInhsCons erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:exprInhsCons"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// getType demands the head, then the tail, through the typed getters; a failing head
			// stops before the tail is examined.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ExprInh", new common.TypeRep[0]), common.Reflection.getType(getChild_lhs()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'lhs' of production 'silver:definition:core:exprInhsCons'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0]), common.Reflection.getType(getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:definition:core:exprInhsCons'", e);
		}
		// The cell's type is ExprInhs regardless of its children, the same type the tail must
		// unify with.
		return new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with ExprInhs, the
	 * child count must be 2 and the annotations exactly core:location.
	 */
	public static PexprInhsCons reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Effective only with assertions on; annotationASTs[0] below relies on the arrays having
		// matching lengths.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0]);
		// Checked before the child count, so a wrong result type is reported even when the child
		// count is also wrong.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:exprInhsCons AST.");
		}
		// For example, an AST with one child fails here with expected 2 child(ren), but got 1.
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:definition:core:exprInhsCons expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// The names must equal exactly the one entry core:location, which guarantees index 0 is
		// the only annotation read.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:exprInhsCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_lhs = null;
		try {
			c_lhs = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ExprInh", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// The 2 and 0 are the expected child count and the head's index; the tail uses 2 and
			// 1.
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:exprInhsCons", "lhs", 2, 0, e);
		}
		Object c_inh = null;
		try {
			// The tail is reified with the same ExprInhs type that this method itself checks
			// against.
			c_inh = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:exprInhsCons", "inh", 2, 1, e);
		}
		Object a_core_location = null;
		try {
			// Reified only after both children succeed.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:exprInhsCons", "core:location", e);
		}
		return new PexprInhsCons(c_lhs, c_inh, a_core_location);
	}

	public static final common.NodeFactory<NExprInhs> factory = new Factory();

	/**
	 * Takes the head from children[0] and the tail from children[1] without checking length or
	 * type.
	 */
	public static final class Factory extends common.NodeFactory<NExprInhs> {
		@Override
		public final NExprInhs invoke(final Object[] children, final Object[] annotations) {
			return new PexprInhsCons(children[0], children[1], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Signature with ExprInh and ExprInhs as parameters, core:location of type Location as
			// annotation, and ExprInhs as result, matching getType and reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:ExprInh", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:exprInhsCons"; }
	}
}
