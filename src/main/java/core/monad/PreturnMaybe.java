/*
 * Wraps a single value in a just, serving as the return operation that pairs with bindMaybe. The
 * static invoke builds the just without forcing its argument. Factory exposes the same call
 * through the generic NodeFactory interface along with the type (Maybe<a> ::= a).
 */
package core.monad;

/**
 * Function core:monad:returnMaybe: the value x in a just.
 */
public final class PreturnMaybe extends common.FunctionNode {

	public static final int i_x = 0;
	/**
	 * Object because the argument may be of any type; its index is i_x = 0.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class};
	public static final int num_local_attrs = core.monad.Init.count_local__ON__core_monad_returnMaybe;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_x;

	public PreturnMaybe(final Object c_x) {
		this.child_x = c_x;
	}

	public final Object getChild_x() {
		// Forces the stored argument once and caches the result in the field, so later calls skip
		// the demand.
		return (Object)(child_x = common.Util.demand(child_x));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_x();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// The raw field, possibly still a thunk.
		case 0: return child_x;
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
	public String getName() { return "core:monad:returnMaybe"; }

	public static core.NMaybe invoke(final Object c_x) {
		try {
			// c_x is passed as received, so the value inside the just stays unevaluated until
			// something demands it.
			return new core.Pjust(c_x);
		} catch(final Throwable t) {
			// Wraps any failure with the function name for the trace.
			throw new common.exceptions.TraceException("Error while evaluating function core:monad:returnMaybe", t);
		}
	}

	public static final common.NodeFactory<core.NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NMaybe> {
		@Override
		public final core.NMaybe invoke(final Object[] children, final Object[] annotations) {
			// Only children[0] is read; annotations are ignored because the function declares
			// none.
			return PreturnMaybe.invoke(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// A fresh type variable is made on each call. The same variable appears as the
			// parameter and inside the Maybe result, which ties the two together.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a}), new common.TypeRep[] {tv_a}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:monad:returnMaybe"; }
	}
}
