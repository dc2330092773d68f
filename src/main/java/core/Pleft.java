/*
 * Represents the left alternative of an Either as a tree node with one child, stored unevaluated
 * until first read. The static attribute tables are shared by all instances and sized from counts
 * in core.Init and the inherited num_inh_attrs and num_syn_attrs.
 * initProductionAttributeDefinitions adds nothing to them. getType derives the node's type from
 * the child's runtime type. reify rebuilds a node from an AST after checking its type, child count
 * and annotations, while Factory builds nodes straight from an argument array without those
 * checks.
 */
package core;

/**
 * Production core:left: the left alternative of an Either.
 */
public final class Pleft extends core.NEither {

	/**
	 * Position of the child in getChild, getChildLazy, childTrees in reify and the children array
	 * in Factory.invoke.
	 */
	public static final int i_value = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_left;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One slot per child, indexed by i_value.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Holds whatever the constructor received, possibly unevaluated, until getChild_value replaces
	 * it with the demanded value.
	 */
	private Object child_value;

	public Pleft(final Object c_value) {
		super();
		this.child_value = c_value;
	}

	public final Object getChild_value() {
		// Writes the demanded value back into the field, so later calls and getChildLazy see the
		// evaluated value instead of the original.
		return (Object)(child_value = common.Util.demand(child_value));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_value();
		// Any index other than 0 yields null rather than an exception.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field as stored, without demanding it, so before the first getChild_value
		// call this may still be unevaluated.
		case 0: return child_value;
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
		// Reached only if a caller ignores hasForward, which is always false here.
		throw new common.exceptions.SilverInternalError("Production core:left erroneously claimed to forward");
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
	public String getName() { return "core:left"; }

	@Override
	public final common.BaseTypeRep getType() {
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		// tv_b is never unified with anything, so the right-hand type stays an open variable and
		// only the left-hand one is fixed by the child.
		final common.VarTypeRep tv_b = new common.VarTypeRep();
		try {
			// Demands the child, so calling getType forces its evaluation; a SilverException from
			// that step is rethrown as a TraceException naming child value.
			if(!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_value()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'value' of production 'core:left'", e); }
		return new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv_a, tv_b});
	}

	static void initProductionAttributeDefinitions() {
	}

	public static Pleft reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.VarTypeRep tv_b = new common.VarTypeRep();
		final common.TypeRep actualType = new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv_a, tv_b});
		// Unifying first binds tv_a from the expected type, so the child below is reified at that
		// type; for an expected Either of Integer and String, childTrees[0] must reify as an
		// Integer.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:left AST.");
		}
		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:left expected 1 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so any annotation name at all is rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:left expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_value = null;
		try {
			c_value = common.Reflection.reify(tv_a, childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:left", "value", 1, 0, e); }
		return new Pleft(c_value);
	}

	public static final common.NodeFactory<core.NEither> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NEither> {
		@Override
		public final core.NEither invoke(final Object[] children, final Object[] annotations) {
			// Passes children[0] through without demanding it and ignores annotations.
			return new Pleft(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			// One positional parameter of type tv_a and no named parameters; the result is Either
			// with tv_b left free.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv_a, tv_b}), new common.TypeRep[] {tv_a}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:left"; }
	}
}
