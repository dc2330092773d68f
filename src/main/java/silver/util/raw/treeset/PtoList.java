/*
 * Wraps the conversion of a set to a list as a lazily evaluated function node with one child.
 * invoke forces the set, casts it to TreeSet and returns the ConsCell built by RawTreeSet.toList.
 * Unlike the set operations, invoke and the Factory are typed to ConsCell.
 */
package silver.util.raw.treeset;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Function node listing the set's elements in ascending order.
 */
public final class PtoList extends common.FunctionNode {
	/**
	 * The set is the only child, at index 0. Any other index gives null from getChild and
	 * getChildLazy.
	 */
	public final static int i_set = 0;
	public final static Class<?> childTypes[] = {Object.class};
	public final static int num_local_attrs = silver.util.raw.treeset.Init.count_local__ON__silver_util_raw_treeset_toList;
	public final static String[] occurs_local = new String [num_local_attrs];
	/**
	 * There is one inner array for the one child.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [1][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_set;

	public PtoList(Object c_set) {
		super();
		this.child_set = c_set;
	}

	public final Object getChild_set() {
		// The first call forces the thunk and keeps the result, so the set is evaluated only once
		// per node.
		child_set = common.Util.demand(child_set);
		return child_set;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_set();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0 : return this.child_set;
			default : return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:util:raw:treeset:toList";
	}

	public static common.ConsCell invoke(final Object c_set) {
		try {
			// Failures in forcing, in the cast or in the conversion are all wrapped in a
			// TraceException that names this function.
			return common.rawlib.RawTreeSet.toList((java.util.TreeSet) common.Util.demand(c_set));
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:raw:treeset:toList", e);
		}
	}

	public static final NodeFactory<? extends common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }

		@Override
		public final common.ConsCell invoke(final Object[] c, final Object[] annotations) {
			// Only c[0] is used.
			return PtoList.invoke(c[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			final VarTypeRep t_a = new VarTypeRep();
			// The result is a list of the set's own element variable a, giving Set<a> -> [a].
			return new FunctionTypeRep(new common.ListTypeRep(t_a), new TypeRep[] {new common.BaseTypeRep("silver:util:raw:treeset:Set", new TypeRep [] {t_a})}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:raw:treeset:toList";
		}
	}
}
