/*
 * Builds the list of consecutive integers from a lower bound up to an upper bound. The static
 * invoke forces both bounds and builds the whole list at once; the node class keeps the bounds
 * lazily, and the Factory exposes the function as a value that takes an argument array.
 */
package core;

/**
 * Function core:range: the integers from lower (included) to upper (excluded).
 */
public final class Prange extends common.FunctionNode {

	public static final int i_lower = 0;
	public static final int i_upper = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {Integer.class, Integer.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_range;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_lower;
	private Object child_upper;

	public Prange(final Object c_lower, final Object c_upper) {
		this.child_lower = c_lower;
		this.child_upper = c_upper;
	}

	public final Integer getChild_lower() {
		return (Integer)(child_lower = common.Util.demand(child_lower));
	}

	public final Integer getChild_upper() {
		return (Integer)(child_upper = common.Util.demand(child_upper));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_lower();
		case 1: return getChild_upper();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_lower;
		case 1: return child_upper;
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
	public String getName() { return "core:range"; }

	public static common.ConsCell invoke(final Object c_lower, final Object c_upper) {
		try {
			// Both bounds are forced and unboxed before building, so the list itself is built
			// eagerly.
			final int lower = ((Integer)common.Util.demand(c_lower)).intValue();
			final int upper = ((Integer)common.Util.demand(c_upper)).intValue();
			// The result starts as nil and grows by prepending.
			common.ConsCell result = common.ConsCell.nil;
			// From lower up to, not including, upper.
			for(int i = upper - 1; i >= lower; i--) {
				// i is autoboxed into an Integer element.
				result = new common.ConsCell(i, result);
			}
			return result;
		} catch(final Throwable t) {
			// Failures from forcing or unboxing a bound are rewrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function core:range", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return Prange.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Type is (Integer, Integer) -> [Integer].
			return new common.FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("Integer")), new common.TypeRep[] {new common.BaseTypeRep("Integer"), new common.BaseTypeRep("Integer")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:range"; }
	}
}
