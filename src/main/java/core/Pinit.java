/*
 * Backs core:init. invoke rejects an empty list and returns the empty list for a single element.
 * Otherwise it returns a cell whose head and tail are thunks, and the tail calls invoke again on
 * the rest of the list. The result is therefore built one cell at a time as callers demand it. The
 * factory's invoke forwards its single child.
 */
package core;

/**
 * Function core:init: every element of a non-empty list but the last, in order.
 */
public final class Pinit extends common.FunctionNode {

	/**
	 * Position of the only child, matching childTypes and the getChild switches.
	 */
	public static final int i_l = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_init;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_l;

	public Pinit(final Object c_l) {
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
	public String getName() { return "core:init"; }

	public static common.ConsCell invoke(final Object c_l) {
		try {
			final common.ConsCell l = (common.ConsCell)common.Util.demand(c_l);
			// The error is thrown inside the try, so it reaches callers wrapped with the
			// function's name.
			if(l.nil()) {
				throw new common.exceptions.SilverError("Requested init of an empty list");
			}
			// Only one more cell is examined here, because a one-element list has an empty init.
			if(l.tail().nil()) {
				return common.ConsCell.nil;
			}
			// Example: for 1, 2, 3 this gives a cell of 1 whose tail, once forced, is init of 2,
			// 3. That is a cell of 2 whose tail is init of 3, the empty list, so the result is 1,
			// 2. Errors from the deeper call appear only when that tail is forced.
			return new common.ConsCell(new common.Thunk<Object>(() -> l.head()), new common.Thunk<Object>(() -> Pinit.invoke(l.tail())));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:init", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return Pinit.invoke(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The type is [a] -> [a], with a fresh type variable per call.
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:init"; }
	}
}
