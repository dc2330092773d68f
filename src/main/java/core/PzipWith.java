/*
 * Combines two lists element by element with f, lazily, stopping at the end of the shorter list.
 * invoke forces just the first cell of each list; f is demanded only inside the head thunk. The
 * returned cell has a head thunk that applies f to thunks of the two heads, and a tail thunk that
 * calls invoke again on the two tails. The node class holds its three arguments unforced, and
 * Factory exposes invoke through NodeFactory with the type (a, b -> c), [a], [b] -> [c].
 */
package core;

/**
 * Function core:zipWith: f applied to the elements of both lists pairwise.
 */
public final class PzipWith extends common.FunctionNode {

	public static final int i_f = 0;
	public static final int i_l1 = 1;
	public static final int i_l2 = 2;
	/**
	 * f must arrive as a NodeFactory, since invoke casts it to one when a head is demanded.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.NodeFactory.class, common.ConsCell.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_zipWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_f;
	private Object child_l1;
	private Object child_l2;

	public PzipWith(final Object c_f, final Object c_l1, final Object c_l2) {
		this.child_f = c_f;
		this.child_l1 = c_l1;
		this.child_l2 = c_l2;
	}

	public final common.NodeFactory getChild_f() {
		return (common.NodeFactory)(child_f = common.Util.demand(child_f));
	}

	public final common.ConsCell getChild_l1() {
		return (common.ConsCell)(child_l1 = common.Util.demand(child_l1));
	}

	public final common.ConsCell getChild_l2() {
		return (common.ConsCell)(child_l2 = common.Util.demand(child_l2));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_f();
		case 1: return getChild_l1();
		case 2: return getChild_l2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_f;
		case 1: return child_l1;
		case 2: return child_l2;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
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
	public String getName() { return "core:zipWith"; }

	public static common.ConsCell invoke(final Object c_f, final Object c_l1, final Object c_l2) {
		try {
			final common.ConsCell l1 = (common.ConsCell)common.Util.demand(c_l1);
			final common.ConsCell l2 = (common.ConsCell)common.Util.demand(c_l2);
			// The result is as long as the shorter list.
			if(l1.nil() || l2.nil()) {
				return common.ConsCell.nil;
			}
			return new common.ConsCell(
				new common.Thunk<Object>(() -> ((common.NodeFactory<Object>)common.Util.demand(c_f)).invoke(new Object[] {new common.Thunk<Object>(() -> l1.head()), new common.Thunk<Object>(() -> l2.head())}, null)),
				new common.Thunk<Object>(() -> PzipWith.invoke(c_f, l1.tail(), l2.tail())));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:zipWith", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return PzipWith.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			final common.VarTypeRep tv_c = new common.VarTypeRep();
			// Three fresh type variables tie f's parameter types to the two lists' element types
			// and its result to the element type of the result list.
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_c), new common.TypeRep[] {new common.FunctionTypeRep(tv_c, new common.TypeRep[] {tv_a, tv_b}, new String[0], new common.TypeRep[0]), new common.ListTypeRep(tv_a), new common.ListTypeRep(tv_b)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:zipWith"; }
	}
}
