/*
 * Computes list difference on text. The static invoke first reads the whole second list into a
 * HashSet of toString values. It then walks the first list, keeps each element whose text is
 * absent from that set, and rebuilds a cons list from the kept elements, back to front. Both
 * children stay as given until their getters store the demanded value. Factory.invoke maps slots 0
 * and 1 to invoke's l and r, and getType reports [String], [String] -> [String].
 */
package silver.util;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

/**
 * Function node for the strings of the first list that the second list does not hold, in the
 * order of the first list.
 */
public final class Prem extends common.FunctionNode {
	public final static int i_l = 0;
	public final static int i_r = 1;
	public final static Class<?> childTypes[] = {Object.class, Object.class};
	public final static int num_local_attrs = silver.util.Init.count_local__ON__silver_util_rem;
	public final static String[] occurs_local = new String [num_local_attrs];
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_l;
	private Object child_r;

	public Prem(Object c_l, Object c_r) {
		super();
		this.child_l = c_l;
		this.child_r = c_r;
	}

	public final common.ConsCell getChild_l() {
		child_l = common.Util.demand(child_l);
		return (common.ConsCell) child_l;
	}

	public final common.ConsCell getChild_r() {
		child_r = common.Util.demand(child_r);
		return (common.ConsCell) child_r;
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
		return "silver:util:rem";
	}

	public static common.ConsCell invoke(final Object c_l, final Object c_r) {
		try {
			// The second list is read in full before the first, so every head of r is demanded
			// even when l turns out to be empty.
			final java.util.HashSet<String> removed = new java.util.HashSet<String>();
			for (common.ConsCell r = (common.ConsCell) common.Util.demand(c_r); !r.nil(); r = r.tail()) {
				// Storing texts makes each test on an element of l a hash lookup instead of a scan
				// of r; duplicates in r collapse to one entry.
				removed.add(common.Util.demand(r.head()).toString());
			}
			final java.util.ArrayList<Object> kept = new java.util.ArrayList<Object>();
			for (common.ConsCell l = (common.ConsCell) common.Util.demand(c_l); !l.nil(); l = l.tail()) {
				final Object s = common.Util.demand(l.head());
				// Elements of l that do not appear in r are all kept, repeats included, in l's
				// order. For l ["a","b","a","c"] and r ["b"], kept is [a,a,c].
				if (!removed.contains(s.toString())) {
					kept.add(s);
				}
			}
			common.ConsCell result = common.ConsCell.nil;
			// Prepending from the end restores l's order; if nothing is kept the result is nil.
			for (int i = kept.size() - 1; i >= 0; i--) {
				result = new common.ConsCell(kept.get(i), result);
			}
			return result;
		} catch (Throwable e) {
			// Wraps any failure, such as a non-ConsCell argument, with the function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:rem", e);
		}
	}

	public static final NodeFactory<? extends common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }

		@Override
		public final common.ConsCell invoke(final Object[] c, final Object[] annotations) {
			// Argument order matters: c[0] is the list elements are kept from, and c[1] is the
			// list whose texts are removed.
			return Prem.invoke(c[0], c[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("String")), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("String")), new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:rem";
		}
	}
}
