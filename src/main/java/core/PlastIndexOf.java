/*
 * Backs core:lastIndexOf. The static invoke demands both strings and delegates to
 * String.lastIndexOf, and the factory's invoke forwards its two children. Node instances hold
 * needle and haystack unevaluated until their getters demand them, and then keep the demanded
 * values in the fields.
 */
package core;

/**
 * Function core:lastIndexOf: the index of the last occurrence of needle in haystack, or -1.
 */
public final class PlastIndexOf extends common.FunctionNode {

	/**
	 * Child positions. needle comes first, matching childTypes, getChild and the factory's
	 * argument order.
	 */
	public static final int i_needle = 0;
	public static final int i_haystack = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, common.StringCatter.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_lastIndexOf;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_needle;
	private Object child_haystack;

	public PlastIndexOf(final Object c_needle, final Object c_haystack) {
		this.child_needle = c_needle;
		this.child_haystack = c_haystack;
	}

	public final common.StringCatter getChild_needle() {
		// The demanded value overwrites the field, so getChildLazy then returns it.
		return (common.StringCatter)(child_needle = common.Util.demand(child_needle));
	}

	public final common.StringCatter getChild_haystack() {
		return (common.StringCatter)(child_haystack = common.Util.demand(child_haystack));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_needle();
		case 1: return getChild_haystack();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_needle;
		case 1: return child_haystack;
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
	public String getName() { return "core:lastIndexOf"; }

	public static Integer invoke(final Object c_needle, final Object c_haystack) {
		try {
			// String.lastIndexOf searches from the end. Needle "an" in "banana" gives 3, a missing
			// needle gives -1, and an empty needle gives the haystack's length, 6 for "banana".
			// haystack is demanded before needle, because the receiver is evaluated first.
			return common.Util.demand(c_haystack).toString().lastIndexOf(common.Util.demand(c_needle).toString());
		} catch(final Throwable t) {
			// Any failure is rethrown wrapped with the function's name.
			throw new common.exceptions.TraceException("Error while evaluating function core:lastIndexOf", t);
		}
	}

	public static final common.NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Integer> {
		@Override
		public final Integer invoke(final Object[] children, final Object[] annotations) {
			return PlastIndexOf.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The type is (String, String) -> Integer.
			return new common.FunctionTypeRep(new common.BaseTypeRep("Integer"), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:lastIndexOf"; }
	}
}
