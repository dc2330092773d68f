/*
 * Wraps the membership test as a lazily evaluated function node whose children are forced on first
 * access. invoke forces the element and the set and passes them to RawTreeSet.contains, which
 * yields a Boolean. The nested Factory exposes the same call to code that holds functions as
 * values, and it reports the function's type.
 */
package silver.util.raw.treeset;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Function node testing whether the set holds an element equal to the given one under the
 * set's comparison.
 */
public final class Pcontains extends common.FunctionNode {
	/**
	 * The element is child 0 and the set is child 1, in the same order used by getChild,
	 * getChildLazy and the Factory.
	 */
	public final static int i_elem = 0;
	public final static int i_set = 1;
	public final static Class<?> childTypes[] = {Object.class, Object.class};
	public final static int num_local_attrs = silver.util.raw.treeset.Init.count_local__ON__silver_util_raw_treeset_contains;
	/**
	 * These tables are empty because the contains counter in Init is zero, so any key passed to
	 * the local accessors is out of range.
	 */
	public final static String[] occurs_local = new String [num_local_attrs];
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_elem;
	private Object child_set;

	public Pcontains(Object c_elem, Object c_set) {
		super();
		this.child_elem = c_elem;
		this.child_set = c_set;
	}

	public final Object getChild_elem() {
		// The forced value replaces the thunk, so a later call returns it without evaluating it
		// again.
		child_elem = common.Util.demand(child_elem);
		return child_elem;
	}

	public final Object getChild_set() {
		child_set = common.Util.demand(child_set);
		return child_set;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_elem();
			case 1 : return this.getChild_set();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0 : return this.child_elem;
			case 1 : return this.child_set;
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
		return "silver:util:raw:treeset:contains";
	}

	public static Boolean invoke(final Object c_elem, final Object c_set) {
		try {
			// Only the set is cast to TreeSet. The element is passed on uncast, so its type is
			// checked only by whatever comparison the set applies.
			return common.rawlib.RawTreeSet.contains(common.Util.demand(c_elem), (java.util.TreeSet) common.Util.demand(c_set));
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:raw:treeset:contains", e);
		}
	}

	public static final NodeFactory<? extends Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() { super(); }

		@Override
		public final Boolean invoke(final Object[] c, final Object[] annotations) {
			// Annotations are not used. The two entries of c are passed on in child order.
			return Pcontains.invoke(c[0], c[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			final VarTypeRep t_a = new VarTypeRep();
			// The element and the set share the type variable a, so the type is (a, Set<a>) ->
			// Boolean and an element of another type is rejected.
			return new FunctionTypeRep(new common.BaseTypeRep("Boolean"), new TypeRep[] {t_a, new common.BaseTypeRep("silver:util:raw:treeset:Set", new TypeRep [] {t_a})}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:raw:treeset:contains";
		}
	}
}
