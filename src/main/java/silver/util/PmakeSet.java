/*
 * Removes repeated strings from a list while keeping first-seen order. The static invoke walks the
 * list once into a LinkedHashMap keyed by each element's toString, then rebuilds a cons list from
 * the map's values, back to front. A node instance keeps its single child as given until
 * getChild_l stores the demanded value. Factory.invoke passes slot 0 to invoke, and getType
 * reports [String] -> [String].
 */
package silver.util;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

/**
 * Function node for the list of strings with each string kept once, at its first place.
 */
public final class PmakeSet extends common.FunctionNode {
	public final static int i_l = 0;
	public final static Class<?> childTypes[] = {Object.class};
	public final static int num_local_attrs = silver.util.Init.count_local__ON__silver_util_makeSet;
	public final static String[] occurs_local = new String [num_local_attrs];
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [1][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_l;

	public PmakeSet(Object c_l) {
		super();
		this.child_l = c_l;
	}

	public final common.ConsCell getChild_l() {
		child_l = common.Util.demand(child_l);
		return (common.ConsCell) child_l;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_l();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0 : return this.child_l;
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
		return "silver:util:makeSet";
	}

	public static common.ConsCell invoke(final Object c_l) {
		try {
			// LinkedHashMap yields values in the order their keys were first inserted, and that
			// order sets the output order.
			final java.util.LinkedHashMap<String, Object> seen = new java.util.LinkedHashMap<String, Object>();
			for (common.ConsCell l = (common.ConsCell) common.Util.demand(c_l); !l.nil(); l = l.tail()) {
				final Object s = common.Util.demand(l.head());
				// putIfAbsent keeps the first object seen for a text and never moves its entry, so
				// a later duplicate neither replaces it nor changes its position.
				seen.putIfAbsent(s.toString(), s);
			}
			// Snapshot of the kept values in first-seen order; its length is the number of
			// distinct texts.
			final Object[] kept = seen.values().toArray();
			common.ConsCell result = common.ConsCell.nil;
			// Prepending from the last value back to the first leaves the list in forward order.
			// For ["a","b","a","c"], kept is [a,b,c]: i=2 gives [c], i=1 gives [b,c], i=0 gives
			// [a,b,c]. An empty input skips the loop and returns nil.
			for (int i = kept.length - 1; i >= 0; i--) {
				result = new common.ConsCell(kept[i], result);
			}
			return result;
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:makeSet", e);
		}
	}

	public static final NodeFactory<? extends common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }

		@Override
		public final common.ConsCell invoke(final Object[] c, final Object[] annotations) {
			return PmakeSet.invoke(c[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("String")), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:makeSet";
		}
	}
}
