/*
 * Builds and evaluates calls to core:envVar, a node with the children name and the IO token i. The
 * typed getters demand a child once and keep the result in its field; getChild goes through them,
 * getChildLazy does not. invoke demands the token, then the name, and returns what the token's
 * envVar method yields for that string. The Factory runs invoke from an argument array and
 * describes it as IOVal of String from String and IO.
 */
package core;

/**
 * Function core:envVar: the value of the environment variable name (empty when it is not set),
 * read after the IO i.
 */
public final class PenvVar extends common.FunctionNode {

	public static final int i_name = 0;
	public static final int i_i = 1;
	/**
	 * Parallel to i_name and i_i: the name is a string and the second child an IO token.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, common.IOToken.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_envVar;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows, one per child, left null here and only read through getChildInheritedAttributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_name;
	private Object child_i;

	public PenvVar(final Object c_name, final Object c_i) {
		this.child_name = c_name;
		this.child_i = c_i;
	}

	public final common.StringCatter getChild_name() {
		// After the first call child_name holds the demanded value, so the demand is not repeated
		// on the original object.
		return (common.StringCatter)(child_name = common.Util.demand(child_name));
	}

	public final common.IOToken getChild_i() {
		return (common.IOToken)(child_i = common.Util.demand(child_i));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_name();
		case 1: return getChild_i();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_name;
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
	public String getName() { return "core:envVar"; }

	public static core.NIOVal invoke(final Object c_name, final Object c_i) {
		try {
			// The token is demanded before the name, so a failure in i is reported before the name
			// is evaluated.
			final common.IOToken io = (common.IOToken)common.Util.demand(c_i);
			return io.envVar((common.StringCatter)common.Util.demand(c_name));
		} catch(final Throwable t) {
			// Every failure, whether from a demand, a cast or the token's envVar, is wrapped with
			// the function's name.
			throw new common.exceptions.TraceException("Error while evaluating function core:envVar", t);
		}
	}

	public static final common.NodeFactory<core.NIOVal> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NIOVal> {
		@Override
		public final core.NIOVal invoke(final Object[] children, final Object[] annotations) {
			// Annotations are not used; children[0] must be the name and children[1] the token.
			return PenvVar.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The result is an IO value carrying a String, so a caller gets both the read value
			// and the following IO state from it.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {new common.BaseTypeRep("String")}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:envVar"; }
	}
}
