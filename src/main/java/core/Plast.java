/*
 * Backs core:last. The static invoke rejects an empty list and then follows tails from the first
 * cell to the one whose tail is empty, returning its head. The factory's invoke forwards its
 * single child to it. Node instances keep the list unevaluated until getChild_l demands it.
 */
package core;

/**
 * Function core:last: the final element of a list that must not be empty.
 */
public final class Plast extends common.FunctionNode {

	/**
	 * Position of the only child, matching childTypes and the getChild switches.
	 */
	public static final int i_l = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_last;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_l;

	public Plast(final Object c_l) {
		this.child_l = c_l;
	}

	public final common.ConsCell getChild_l() {
		return (common.ConsCell)(child_l = common.Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_l();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_l;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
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
	public String getName() { return "core:last"; }

	public static Object invoke(final Object c_l) {
		try {
			final common.ConsCell l = (common.ConsCell)common.Util.demand(c_l);
			// The error is thrown inside the try, so callers see it wrapped with the function's
			// name.
			if(l.nil()) {
				throw new common.exceptions.SilverError("Requested the last element of an empty list");
			}
			common.ConsCell c = l;
			// The loop walks forward until the tail is empty, forcing every cell. For 4, 5, 6, c
			// moves to 5, 6 and then to 6, whose tail is empty, so 6 is returned. Time grows with
			// the list's length.
			while(!c.tail().nil()) {
				c = c.tail();
			}
			return c.head();
		} catch(final Throwable t) {
			// Any failure, including the empty-list error above, is wrapped with the function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function core:last", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final Object[] children, final Object[] annotations) {
			return Plast.invoke(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The type is [a] -> a, with a fresh type variable per call.
			return new common.FunctionTypeRep(tv_a, new common.TypeRep[] {new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:last"; }
	}
}
