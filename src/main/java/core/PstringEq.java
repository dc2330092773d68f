/*
 * Implements core:stringEq as a function node that compares two string arguments. The static
 * invoke demands both, converts each with toString and compares them with String.equals, which is
 * exact and case-sensitive. Factory.invoke passes children[0] and children[1] and ignores
 * annotations.
 */
package core;

/**
 * Function core:stringEq: whether two strings have the same text.
 */
public final class PstringEq extends common.FunctionNode {

	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	/**
	 * Both children are strings, in the order s1, s2 given by i_s1 and i_s2.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, common.StringCatter.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_stringEq;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_s1;
	private Object child_s2;

	public PstringEq(final Object c_s1, final Object c_s2) {
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}

	public final common.StringCatter getChild_s1() {
		// The demanded value replaces the stored argument, so getChildLazy returns it from then
		// on.
		return (common.StringCatter)(child_s1 = common.Util.demand(child_s1));
	}

	public final common.StringCatter getChild_s2() {
		return (common.StringCatter)(child_s2 = common.Util.demand(child_s2));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_s1();
		case 1: return getChild_s2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_s1;
		case 1: return child_s2;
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
	public String getName() { return "core:stringEq"; }

	public static Boolean invoke(final Object c_s1, final Object c_s2) {
		try {
			// Comparing the toString texts means two distinct objects with the same characters
			// count as equal. "abc" and "abc" give true, "abc" and "ABC" give false, and two empty
			// strings give true. s1 is demanded before s2.
			return common.Util.demand(c_s1).toString().equals(common.Util.demand(c_s2).toString());
		} catch(final Throwable t) {
			// Any failure while demanding or converting either argument is rethrown wrapped with
			// the function name.
			throw new common.exceptions.TraceException("Error while evaluating function core:stringEq", t);
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final Object[] children, final Object[] annotations) {
			return PstringEq.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// No type variables: the type is fixed as two Strings to Boolean.
			return new common.FunctionTypeRep(new common.BaseTypeRep("Boolean"), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:stringEq"; }
	}
}
