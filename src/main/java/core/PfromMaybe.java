/*
 * Returns the value inside a Maybe when it holds one, and a fallback otherwise. It is exposed as a
 * tree node, a static invoke and a factory. invoke decorates the Maybe and reads its synthesized
 * attributes to choose a branch. The fallback is demanded only when the Maybe has no value.
 */
package core;

/**
 * Function core:fromMaybe: the value in a just, or otherwise for nothing.
 */
public final class PfromMaybe extends common.FunctionNode {

	public static final int i_otherwise = 0;
	public static final int i_m = 1;
	/**
	 * The fallback comes first and the Maybe second. The Factory and getType follow the same
	 * order.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class, core.NMaybe.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_fromMaybe;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_otherwise;
	private Object child_m;

	public PfromMaybe(final Object c_otherwise, final Object c_m) {
		this.child_otherwise = c_otherwise;
		this.child_m = c_m;
	}

	public final Object getChild_otherwise() {
		return (Object)(child_otherwise = common.Util.demand(child_otherwise));
	}

	public final core.NMaybe getChild_m() {
		return (core.NMaybe)(child_m = common.Util.demand(child_m));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_otherwise();
		case 1: return getChild_m();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_otherwise;
		case 1: return child_m;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "core:fromMaybe"; }

	public static Object invoke(final Object c_otherwise, final Object c_m) {
		try {
			// Decorating the Maybe is what allows its isJust and fromJust synthesized attributes,
			// keyed by core.Init constants, to be read.
			final common.DecoratedNode m = ((core.NMaybe)common.Util.demand(c_m)).decorate();
			// fromJust is read only when isJust is true, and otherwise is demanded only on the
			// other branch. Example: fromMaybe(0, just(5)) gives 5, and fromMaybe(0, nothing)
			// gives 0.
			return ((Boolean)m.synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue() ? m.synthesized(core.Init.core_fromJust__ON__core_Maybe) : common.Util.demand(c_otherwise);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:fromMaybe", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored. children[0] is the fallback and children[1] is the Maybe.
			return PfromMaybe.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Builds (a, Maybe a) -> a. The fallback type must match the Maybe's element type.
			return new common.FunctionTypeRep(tv_a, new common.TypeRep[] {tv_a, new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:fromMaybe"; }
	}
}
