/*
 * Returns the value held in a right, or a fallback for anything else. It is exposed as a tree
 * node, a static invoke and a factory. The getters demand each stored argument once and store the
 * result back. invoke tells the cases apart by the Java class of the demanded Either rather than
 * by an attribute.
 */
package core;

/**
 * Function core:fromRight: the value in a right, or otherwise for a left.
 */
public final class PfromRight extends common.FunctionNode {

	/**
	 * The Either comes first and the fallback second here, the reverse of fromMaybe.
	 */
	public static final int i_e = 0;
	public static final int i_otherwise = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {core.NEither.class, Object.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_fromRight;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_e;
	private Object child_otherwise;

	public PfromRight(final Object c_e, final Object c_otherwise) {
		this.child_e = c_e;
		this.child_otherwise = c_otherwise;
	}

	public final core.NEither getChild_e() {
		return (core.NEither)(child_e = common.Util.demand(child_e));
	}

	public final Object getChild_otherwise() {
		return (Object)(child_otherwise = common.Util.demand(child_otherwise));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_otherwise();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_e;
		case 1: return child_otherwise;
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
	public String getName() { return "core:fromRight"; }

	public static Object invoke(final Object c_e, final Object c_otherwise) {
		try {
			final core.NEither e = (core.NEither)common.Util.demand(c_e);
			// Any NEither that is not a Pright yields the demanded fallback, not only a left. For
			// a right, otherwise is never demanded, and the value comes through the right's own
			// getter.
			return e instanceof core.Pright ? ((core.Pright)e).getChild_value() : common.Util.demand(c_otherwise);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:fromRight", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored. children[0] is the Either and children[1] is the fallback.
			return PfromRight.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			// Builds (Either a b, b) -> b. tv_a, the left type, appears only in the parameter, so
			// any left type is accepted.
			return new common.FunctionTypeRep(tv_b, new common.TypeRep[] {new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv_a, tv_b}), tv_b}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:fromRight"; }
	}
}
