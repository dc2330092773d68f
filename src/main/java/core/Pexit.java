/*
 * Builds and evaluates calls to core:exit, a node with the children status and the IO token i. The
 * typed getters demand a child on first use and keep the result in its field, while getChildLazy
 * returns the field untouched. invoke demands the token and the status and passes the status as an
 * int to the token's exit method, returning the token it gives back. The Factory runs invoke from
 * an argument array and reports the type IO from Integer and IO.
 */
package core;

/**
 * Function core:exit: ends the program with the status after the IO i.
 */
public final class Pexit extends common.FunctionNode {

	public static final int i_status = 0;
	public static final int i_i = 1;
	/**
	 * Parallel to i_status and i_i: an Integer status, then an IO token.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {Integer.class, common.IOToken.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_exit;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_status;
	private Object child_i;

	public Pexit(final Object c_status, final Object c_i) {
		this.child_status = c_status;
		this.child_i = c_i;
	}

	public final Integer getChild_status() {
		// Stores the demanded Integer in child_status, so later calls skip the demand.
		return (Integer)(child_status = common.Util.demand(child_status));
	}

	public final common.IOToken getChild_i() {
		return (common.IOToken)(child_i = common.Util.demand(child_i));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_status();
		case 1: return getChild_i();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_status;
		case 1: return child_i;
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
	public String getName() { return "core:exit"; }

	public static common.IOToken invoke(final Object c_status, final Object c_i) {
		try {
			// The token is the receiver, so it is demanded before status; status is then unboxed
			// to an int before the call.
			return ((common.IOToken)common.Util.demand(c_i)).exit(((Integer)common.Util.demand(c_status)).intValue());
		} catch(final Throwable t) {
			// A failure in either demand, in a cast or in the token's exit is rethrown wrapped
			// with the function's name.
			throw new common.exceptions.TraceException("Error while evaluating function core:exit", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		@Override
		public final common.IOToken invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; children[0] must be the status and children[1] the token.
			return Pexit.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Result type first, then Integer and IO in child order.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:IO", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("Integer"), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:exit"; }
	}
}
