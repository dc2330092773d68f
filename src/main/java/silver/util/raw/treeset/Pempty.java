/*
 * Wraps set creation as a lazily evaluated function node with a single child, the comparison
 * function. invoke forces that function and passes it to RawTreeSet.empty. The nested Factory
 * exposes the call for function values and describes its type as taking a two-argument
 * Integer-valued function.
 */
package silver.util.raw.treeset;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Function node for the empty set, whose elements are kept in the order of the given
 * comparison (negative, zero or positive, as for compare).
 */
public final class Pempty extends common.FunctionNode {
	public final static int i_compare = 0;
	/**
	 * The only child is recorded as a NodeFactory, because the comparison is passed as a function
	 * value rather than as data.
	 */
	public final static Class<?> childTypes[] = {common.NodeFactory.class};
	public final static int num_local_attrs = silver.util.raw.treeset.Init.count_local__ON__silver_util_raw_treeset_empty;
	public final static String[] occurs_local = new String [num_local_attrs];
	/**
	 * There is one inner array per child, so this table has length 1, unlike the two-child
	 * functions.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [1][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_compare;

	public Pempty(Object c_compare) {
		super();
		this.child_compare = c_compare;
	}

	public final common.NodeFactory getChild_compare() {
		child_compare = common.Util.demand(child_compare);
		// The cast checks only that the value is a NodeFactory. Its result type is not checked
		// here.
		return (common.NodeFactory) child_compare;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_compare();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0 : return this.child_compare;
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
		return "silver:util:raw:treeset:empty";
	}

	public static Object invoke(final Object c_compare) {
		try {
			// The cast to NodeFactory<Integer> is unchecked because generics are erased. A
			// function that returns something else fails only when the set applies it.
			return common.rawlib.RawTreeSet.empty((common.NodeFactory<Integer>) common.Util.demand(c_compare));
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:raw:treeset:empty", e);
		}
	}

	public static final NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public Factory() { super(); }

		@Override
		public final Object invoke(final Object[] c, final Object[] annotations) {
			// Only c[0] is read. Annotations are ignored.
			return Pempty.invoke(c[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			final VarTypeRep t_a = new VarTypeRep();
			// The parameter is itself a function type (a, a) -> Integer, and the set it returns is
			// typed Set<a> with the same a.
			return new FunctionTypeRep(new common.BaseTypeRep("silver:util:raw:treeset:Set", new TypeRep [] {t_a}), new TypeRep[] {new FunctionTypeRep(new common.BaseTypeRep("Integer"), new TypeRep[] {t_a, t_a}, new String[] {}, new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:raw:treeset:empty";
		}
	}
}
