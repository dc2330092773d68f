/*
 * Tests whether a string is in a list of strings by comparing text: the static invoke demands the
 * first argument once, walks the cons list and compares each demanded head's toString with it.
 * Factory.invoke forwards argument slots 0 and 1 to invoke, and getType reports the type String,
 * [String] -> Boolean. A node instance keeps both children as given until getChild_s or getChild_l
 * stores the demanded value. The static tables are sized from Init's count and shared by every
 * instance.
 */
package silver.util;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

/**
 * Function node testing whether the list of strings holds the given string.
 */
public final class Pcontains extends common.FunctionNode {
	public final static int i_s = 0;
	public final static int i_l = 1;
	public final static Class<?> childTypes[] = {common.StringCatter.class, Object.class};
	/**
	 * Read from Init once, when this class loads; the three arrays below take this size, so any
	 * key passed to getLocal or getNameOfLocalAttr must be below it.
	 */
	public final static int num_local_attrs = silver.util.Init.count_local__ON__silver_util_contains;
	public final static String[] occurs_local = new String [num_local_attrs];
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_s;
	private Object child_l;

	public Pcontains(Object c_s, Object c_l) {
		super();
		this.child_s = c_s;
		this.child_l = c_l;
	}

	public final common.StringCatter getChild_s() {
		// The demanded value replaces the field, so later calls reuse it and getChildLazy returns
		// it instead of the original object.
		child_s = common.Util.demand(child_s);
		return (common.StringCatter) child_s;
	}

	public final common.ConsCell getChild_l() {
		child_l = common.Util.demand(child_l);
		return (common.ConsCell) child_l;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_s();
			case 1 : return this.getChild_l();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0 : return this.child_s;
			case 1 : return this.child_l;
			default : return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:util:contains";
	}

	/**
	 * Comparison is String.equals on toString, so equal text matches even for distinct objects.
	 * The loop returns at the first match, so later heads are never demanded. For s "b" and list
	 * ["a","b","c"], "a" fails, "b" returns true, and "c" is never touched; an empty list gives
	 * false.
	 */
	public static Boolean invoke(final Object c_s, final Object c_l) {
		try {
			final String s = common.Util.demand(c_s).toString();
			for (common.ConsCell l = (common.ConsCell) common.Util.demand(c_l); !l.nil(); l = l.tail()) {
				if (s.equals(common.Util.demand(l.head()).toString())) {
					return true;
				}
			}
			return false;
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:contains", e);
		}
	}

	public static final NodeFactory<? extends Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() { super(); }

		@Override
		public final Boolean invoke(final Object[] c, final Object[] annotations) {
			// c needs at least two slots; annotations are not read.
			return Pcontains.invoke(c[0], c[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new common.BaseTypeRep("Boolean"), new TypeRep[] {new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:contains";
		}
	}
}
