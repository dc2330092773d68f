/*
 * Returns a list from which every element that an equality function matches against a given value
 * has been removed, with the remaining elements kept in order. The static invoke scans the forced
 * list once and calls eq for each element; the node class stores the arguments lazily, and the
 * Factory exposes invoke as a callable value.
 */
package core;

/**
 * Function core:removeBy: the list without the elements equal to x by eq.
 */
public final class PremoveBy extends common.FunctionNode {

	public static final int i_eq = 0;
	public static final int i_x = 1;
	public static final int i_l = 2;
	public static final Class<?>[] childTypes = new Class<?>[] {common.NodeFactory.class, Object.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_removeBy;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_eq;
	private Object child_x;
	private Object child_l;

	public PremoveBy(final Object c_eq, final Object c_x, final Object c_l) {
		this.child_eq = c_eq;
		this.child_x = c_x;
		this.child_l = c_l;
	}

	public final common.NodeFactory getChild_eq() {
		return (common.NodeFactory)(child_eq = common.Util.demand(child_eq));
	}

	public final Object getChild_x() {
		return (Object)(child_x = common.Util.demand(child_x));
	}

	public final common.ConsCell getChild_l() {
		return (common.ConsCell)(child_l = common.Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_eq();
		case 1: return getChild_x();
		case 2: return getChild_l();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_eq;
		case 1: return child_x;
		case 2: return child_l;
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
	public String getName() { return "core:removeBy"; }

	public static common.ConsCell invoke(final Object c_eq, final Object c_x, final Object c_l) {
		try {
			final common.NodeFactory<Object> eq = (common.NodeFactory<Object>)common.Util.demand(c_eq);
			// Surviving elements are buffered in encounter order, then converted to a list.
			final java.util.List<Object> kept = new java.util.ArrayList<>();
			// Every match is dropped, not only the first: with integer equality, x = 2 and l =
			// [1,2,3,2], the survivors are [1,3]. An empty list gives an empty result.
			for(final Object y : (common.ConsCell)common.Util.demand(c_l)) {
				// c_x is passed unforced and first, with the element second; a non-Boolean result
				// fails the cast and is rewrapped below.
				if(!((Boolean)eq.invoke(new Object[] {c_x, y}, null)).booleanValue()) kept.add(y);
			}
			return common.ConsCell.fromList(kept);
		} catch(final Throwable t) {
			// Failures from forcing, eq or the cast are wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function core:removeBy", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return PremoveBy.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Type is ((a, a) -> Boolean, a, [a]) -> [a].
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {new common.FunctionTypeRep(new common.BaseTypeRep("Boolean"), new common.TypeRep[] {tv_a, tv_a}, new String[0], new common.TypeRep[0]), tv_a, new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:removeBy"; }
	}
}
