/*
 * Builds and evaluates calls to core:copyFile, a three-child node holding src, dst and the IO
 * token i. A node keeps each child as it was passed in. The typed getters demand a child the first
 * time they are asked and then keep the result. The static invoke demands all three children
 * itself, hands the two strings to the token's copyFile method and returns the token that method
 * gives back. The nested Factory runs invoke from an argument array and reports the type IO from
 * String, String and IO.
 */
package core;

/**
 * Function core:copyFile: copies the file src to dst after the IO i.
 */
public final class PcopyFile extends common.FunctionNode {

	public static final int i_src = 0;
	public static final int i_dst = 1;
	public static final int i_i = 2;
	/**
	 * Listed in child order, so i_src, i_dst and i_i each index the Java class expected for that
	 * child.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, common.StringCatter.class, common.IOToken.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_copyFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child and one slot per local attribute; every row and slot starts out null, and
	 * this class only reads them through the getters below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_src;
	private Object child_dst;
	private Object child_i;

	public PcopyFile(final Object c_src, final Object c_dst, final Object c_i) {
		this.child_src = c_src;
		this.child_dst = c_dst;
		this.child_i = c_i;
	}

	public final common.StringCatter getChild_src() {
		// The demanded value is written back into child_src, so from then on getChildLazy returns
		// it instead of the object first passed to the constructor.
		return (common.StringCatter)(child_src = common.Util.demand(child_src));
	}

	public final common.StringCatter getChild_dst() {
		return (common.StringCatter)(child_dst = common.Util.demand(child_dst));
	}

	public final common.IOToken getChild_i() {
		return (common.IOToken)(child_i = common.Util.demand(child_i));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_src();
		case 1: return getChild_dst();
		case 2: return getChild_i();
		// An index outside 0 to 2 yields null rather than an exception.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_src;
		case 1: return child_dst;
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
	public String getName() { return "core:copyFile"; }

	public static common.IOToken invoke(final Object c_src, final Object c_dst, final Object c_i) {
		try {
			// The token is demanded first, then src before dst, because Java evaluates call
			// arguments from left to right.
			final common.IOToken io = (common.IOToken)common.Util.demand(c_i);
			return io.copyFile((common.StringCatter)common.Util.demand(c_src), (common.StringCatter)common.Util.demand(c_dst));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:copyFile", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		@Override
		public final common.IOToken invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; the array must hold the children in the order src, dst, i.
			return PcopyFile.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:IO", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String"), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:copyFile"; }
	}
}
