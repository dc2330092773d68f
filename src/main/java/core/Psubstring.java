/*
 * Implements core:substring as a function node with three arguments in the order start, endl, s.
 * The static invoke checks the bounds itself before calling String.substring, so a request out of
 * range fails with a message naming the indices and the length. Factory.invoke passes the three
 * children in that order.
 */
package core;

/**
 * Function core:substring: the characters of s from index start up to, not including, endl.
 */
public final class Psubstring extends common.FunctionNode {

	public static final int i_start = 0;
	public static final int i_endl = 1;
	public static final int i_s = 2;
	/**
	 * Child classes follow i_start, i_endl, i_s: two Integers, then the string.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {Integer.class, Integer.class, common.StringCatter.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_substring;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_start;
	private Object child_endl;
	private Object child_s;

	public Psubstring(final Object c_start, final Object c_endl, final Object c_s) {
		this.child_start = c_start;
		this.child_endl = c_endl;
		this.child_s = c_s;
	}

	public final Integer getChild_start() {
		return (Integer)(child_start = common.Util.demand(child_start));
	}

	public final Integer getChild_endl() {
		return (Integer)(child_endl = common.Util.demand(child_endl));
	}

	public final common.StringCatter getChild_s() {
		return (common.StringCatter)(child_s = common.Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_start();
		case 1: return getChild_endl();
		case 2: return getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_start;
		case 1: return child_endl;
		case 2: return child_s;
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
	public String getName() { return "core:substring"; }

	public static common.StringCatter invoke(final Object c_start, final Object c_endl, final Object c_s) {
		try {
			// The string is demanded before the two indices, although it is the last argument.
			final String s = common.Util.demand(c_s).toString();
			final int start = ((Integer)common.Util.demand(c_start)).intValue();
			final int end = ((Integer)common.Util.demand(c_endl)).intValue();
			// The three tests cover every case in which String.substring would throw. For s =
			// "hello", start 2 and end 6 fails with "Substring 2 to 6 is out of the bounds of a
			// string of length 5". start equal to end passes the check.
			if(start < 0 || end > s.length() || start > end) {
				throw new common.exceptions.SilverError("Substring " + start + " to " + end + " is out of the bounds of a string of length " + s.length());
			}
			// endl is exclusive: "hello" with start 1 and end 3 gives "el", and start 3, end 3
			// gives an empty string.
			return new common.StringCatter(s.substring(start, end));
		} catch(final Throwable t) {
			// The bounds error thrown above is also caught here and comes out wrapped in a
			// TraceException with the function name.
			throw new common.exceptions.TraceException("Error while evaluating function core:substring", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final Object[] children, final Object[] annotations) {
			return Psubstring.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Fixed type Integer, Integer, String to String, matching the child order.
			return new common.FunctionTypeRep(new common.BaseTypeRep("String"), new common.TypeRep[] {new common.BaseTypeRep("Integer"), new common.BaseTypeRep("Integer"), new common.BaseTypeRep("String")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:substring"; }
	}
}
