/*
 * Writes a string to a file as one step in a chain of IO tokens. invoke demands the incoming token
 * first, then the file name and the contents, and returns the token that the token's writeFile
 * method gives back. The node class holds the three arguments unforced until first access, and
 * Factory exposes invoke through NodeFactory with the type (String, String, core:IO) -> core:IO.
 */
package core;

/**
 * Function core:writeFile: writes contents to file (replacing it) after the IO i.
 */
public final class PwriteFile extends common.FunctionNode {

	/**
	 * Argument positions used by getChild and getChildLazy: file name, contents, then the incoming
	 * token.
	 */
	public static final int i_file = 0;
	public static final int i_contents = 1;
	public static final int i_i = 2;
	/**
	 * Both strings are passed as StringCatter values rather than java.lang.String.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, common.StringCatter.class, common.IOToken.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_writeFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_file;
	private Object child_contents;
	private Object child_i;

	public PwriteFile(final Object c_file, final Object c_contents, final Object c_i) {
		this.child_file = c_file;
		this.child_contents = c_contents;
		this.child_i = c_i;
	}

	public final common.StringCatter getChild_file() {
		return (common.StringCatter)(child_file = common.Util.demand(child_file));
	}

	public final common.StringCatter getChild_contents() {
		return (common.StringCatter)(child_contents = common.Util.demand(child_contents));
	}

	public final common.IOToken getChild_i() {
		return (common.IOToken)(child_i = common.Util.demand(child_i));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_file();
		case 1: return getChild_contents();
		case 2: return getChild_i();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_file;
		case 1: return child_contents;
		case 2: return child_i;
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
	public String getName() { return "core:writeFile"; }

	public static common.IOToken invoke(final Object c_file, final Object c_contents, final Object c_i) {
		try {
			// The incoming token is demanded before either string, so whatever action produced it
			// runs before the name and contents are computed.
			final common.IOToken io = (common.IOToken)common.Util.demand(c_i);
			// Java evaluates the arguments left to right, so the file name is demanded before the
			// contents. The result is whatever token io.writeFile returns.
			return io.writeFile((common.StringCatter)common.Util.demand(c_file), (common.StringCatter)common.Util.demand(c_contents));
		} catch(final Throwable t) {
			// A failed write, or a failed cast of an argument, reaches the caller wrapped with
			// this function's name, with the original as cause.
			throw new common.exceptions.TraceException("Error while evaluating function core:writeFile", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		@Override
		public final common.IOToken invoke(final Object[] children, final Object[] annotations) {
			// Arguments are taken by position from children; annotations are ignored.
			return PwriteFile.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The token type core:IO appears both as the last parameter and as the result.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:IO", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String"), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:writeFile"; }
	}
}
