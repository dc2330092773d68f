/*
 * Defines the core:just production, a Maybe node wrapping one value. An instance keeps its child
 * unevaluated until getChild_value demands it and stores the result back. The synthesized table,
 * filled by initProductionAttributeDefinitions, answers isJust with true and fromJust with the
 * child itself. The node never forwards. getType derives the Maybe's parameter from the value's
 * runtime type. reify checks the expected type, child count and annotations before rebuilding a
 * node from one AST child, and the factory builds one straight from its unevaluated child.
 */
package core;

/**
 * Production core:just: a Maybe holding a value.
 */
public final class Pjust extends core.NMaybe {

	/**
	 * Position of the only child, matching childTypes, getChild and reify.
	 */
	public static final int i_value = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_just;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These arrays are sized by inherited counts and are static, so all instances share their
	 * entries.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_value;

	public Pjust(final Object c_value) {
		super();
		this.child_value = c_value;
	}

	public final Object getChild_value() {
		// After this call the field holds the demanded value, which getChildLazy then returns.
		return (Object)(child_value = common.Util.demand(child_value));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_value();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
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
	/**
	 * This returns false, so evalForward is only reached by mistake and raises an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:just erroneously claimed to forward");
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
	public String getName() { return "core:just"; }

	@Override
	public final common.BaseTypeRep getType() {
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		try {
			// Demands the value and binds tv_a to its type. For example, a String child gives
			// Maybe of String.
			if(!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_value()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'value' of production 'core:just'", e); }
		return new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a});
	}

	static void initProductionAttributeDefinitions() {
		// These slots are null until this static setup runs. isJust is true for every just node,
		// and fromJust returns child 0 through childAsIs.
		synthesizedAttributes[core.Init.core_isJust__ON__core_Maybe] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return true;
			}
		};
		synthesizedAttributes[core.Init.core_fromJust__ON__core_Maybe] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(0);
			}
		};
	}

	public static Pjust reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		// This is checked only with Java assertions enabled.
		assert annotationNames.length == annotationTrees.length;
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.TypeRep actualType = new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a});
		// Unifying first lets expectedType bind tv_a. For example, expecting Maybe of Integer
		// makes the child below reify as an Integer.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:just AST.");
		}
		// Exactly one child tree is accepted.
		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:just expected 1 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// No annotations exist on this production, so any given name fails.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:just expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_value = null;
		try {
			c_value = common.Reflection.reify(tv_a, childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:just", "value", 1, 0, e); }
		return new Pjust(c_value);
	}

	public static final common.NodeFactory<core.NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NMaybe> {
		@Override
		public final core.NMaybe invoke(final Object[] children, final Object[] annotations) {
			// The child is passed on unevaluated.
			return new Pjust(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The type is a -> Maybe of a, with a fresh type variable per call.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a}), new common.TypeRep[] {tv_a}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:just"; }
	}
}
