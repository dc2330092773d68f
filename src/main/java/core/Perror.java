/*
 * Builds and evaluates calls to core:error, a one-child node holding the message. invoke never
 * returns normally: it demands the message, turns it into text with toString and throws. Its
 * declared Object result and its type, a fresh type variable from String, let a call stand
 * wherever any value is expected.
 */
package core;

/**
 * Function core:error: never returns; it raises an error with the message msg.
 */
public final class Perror extends common.FunctionNode {

	public static final int i_msg = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_error;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * A single row for the only child, msg, null until filled and read through
	 * getChildInheritedAttributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_msg;

	public Perror(final Object c_msg) {
		this.child_msg = c_msg;
	}

	public final common.StringCatter getChild_msg() {
		// Caches the demanded message in child_msg; the static invoke below does not use this
		// getter.
		return (common.StringCatter)(child_msg = common.Util.demand(child_msg));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_msg();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_msg;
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
	public String getName() { return "core:error"; }

	public static Object invoke(final Object c_msg) {
		try {
			// This SilverError is caught by the handler just below, so callers receive a
			// TraceException whose cause is the SilverError, not the SilverError itself.
			throw new common.exceptions.SilverError(common.Util.demand(c_msg).toString());
		} catch(final Throwable t) {
			// Also wraps a failure while demanding the message, so both paths end in the same
			// exception type.
			throw new common.exceptions.TraceException("Error while evaluating function core:error", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final Object[] children, final Object[] annotations) {
			// Only children[0] is read; any further entries and the annotations are ignored.
			return Perror.invoke(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The result is the type variable alone, tied to no parameter, so the declared result
			// fits any expected type.
			return new common.FunctionTypeRep(tv_a, new common.TypeRep[] {new common.BaseTypeRep("String")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:error"; }
	}
}
