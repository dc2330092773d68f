/*
 * Wraps set union as a lazily evaluated function node. invoke forces both sets, casts each to
 * TreeSet and passes them to RawTreeSet.union with l first. The nested Factory exposes the call
 * for function values and states its type. Children are cached in place after first being forced.
 */
package silver.util.raw.treeset;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Function node for the union of two sets; the result keeps the first set's comparison.
 */
public final class Punion extends common.FunctionNode {
	/**
	 * l is child 0 and r is child 1. Because the result follows the first set's comparison,
	 * swapping them can change the order of the result.
	 */
	public final static int i_l = 0;
	public final static int i_r = 1;
	public final static Class<?> childTypes[] = {Object.class, Object.class};
	public final static int num_local_attrs = silver.util.raw.treeset.Init.count_local__ON__silver_util_raw_treeset_union;
	/**
	 * The union counter is zero, so the local tables are empty and have no valid key.
	 */
	public final static String[] occurs_local = new String [num_local_attrs];
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_l;
	private Object child_r;

	public Punion(Object c_l, Object c_r) {
		super();
		this.child_l = c_l;
		this.child_r = c_r;
	}

	public final Object getChild_l() {
		// The forced value replaces the stored thunk, so evaluation happens once per node.
		child_l = common.Util.demand(child_l);
		return child_l;
	}

	public final Object getChild_r() {
		child_r = common.Util.demand(child_r);
		return child_r;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_l();
			case 1 : return this.getChild_r();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0 : return this.child_l;
			case 1 : return this.child_r;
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
		return "silver:util:raw:treeset:union";
	}

	public static Object invoke(final Object c_l, final Object c_r) {
		try {
			// Both sets are forced before the call. A value that is not a TreeSet fails the cast
			// and is reported as a TraceException.
			return common.rawlib.RawTreeSet.union((java.util.TreeSet) common.Util.demand(c_l), (java.util.TreeSet) common.Util.demand(c_r));
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:raw:treeset:union", e);
		}
	}

	public static final NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public Factory() { super(); }

		@Override
		public final Object invoke(final Object[] c, final Object[] annotations) {
			// c[0] becomes l and c[1] becomes r, which keeps the left set's comparison in the
			// result.
			return Punion.invoke(c[0], c[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			final VarTypeRep t_a = new VarTypeRep();
			// Both inputs and the result share type variable a, giving (Set<a>, Set<a>) -> Set<a>.
			return new FunctionTypeRep(new common.BaseTypeRep("silver:util:raw:treeset:Set", new TypeRep [] {t_a}), new TypeRep[] {new common.BaseTypeRep("silver:util:raw:treeset:Set", new TypeRep [] {t_a}), new common.BaseTypeRep("silver:util:raw:treeset:Set", new TypeRep [] {t_a})}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:raw:treeset:union";
		}
	}
}
