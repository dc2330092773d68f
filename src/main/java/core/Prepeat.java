/*
 * Builds a list holding one value repeated a given number of times. invoke forces only the count
 * and prepends the value that many times onto nil; the node class stores both arguments lazily,
 * and the Factory lets the function be used as a value.
 */
package core;

/**
 * Function core:repeat: a list of the value v, times times.
 */
public final class Prepeat extends common.FunctionNode {

	public static final int i_v = 0;
	public static final int i_times = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class, Integer.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_repeat;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_v;
	private Object child_times;

	public Prepeat(final Object c_v, final Object c_times) {
		this.child_v = c_v;
		this.child_times = c_times;
	}

	public final Object getChild_v() {
		return (Object)(child_v = common.Util.demand(child_v));
	}

	public final Integer getChild_times() {
		return (Integer)(child_times = common.Util.demand(child_times));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_v();
		case 1: return getChild_times();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_v;
		case 1: return child_times;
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
	public String getName() { return "core:repeat"; }

	public static common.ConsCell invoke(final Object c_v, final Object c_times) {
		try {
			common.ConsCell result = common.ConsCell.nil;
			// The count is forced once; zero or a negative count skips the loop and returns nil.
			// For times = 3 the loop runs with i = 3, 2 and 1, giving three cells.
			for(int i = ((Integer)common.Util.demand(c_times)).intValue(); i > 0; i--) {
				// The value is not forced here: every cell holds the same c_v object as received,
				// evaluated or not.
				result = new common.ConsCell(c_v, result);
			}
			return result;
		} catch(final Throwable t) {
			// Failures from forcing or casting the count are rewrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function core:repeat", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return Prepeat.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Type is (a, Integer) -> [a].
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {tv_a, new common.BaseTypeRep("Integer")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:repeat"; }
	}
}
