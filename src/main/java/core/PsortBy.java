/*
 * Implements core:sortBy as a function node. Its static invoke copies the demanded list to an
 * array, sorts it with a bottom-up merge sort driven by the caller's lte function, and rebuilds a
 * list from the result. Two arrays of equal length take turns as source and target, and they swap
 * after every pass, so the sorted data ends in a. Factory.invoke passes lte and the list in child
 * order.
 */
package core;

/**
 * Function core:sortBy: the list sorted by the ordering lte (true when its first argument may come
 * first); the sort is stable.
 */
public final class PsortBy extends common.FunctionNode {

	public static final int i_lte = 0;
	public static final int i_l = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.NodeFactory.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_sortBy;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_lte;
	private Object child_l;

	public PsortBy(final Object c_lte, final Object c_l) {
		this.child_lte = c_lte;
		this.child_l = c_l;
	}

	public final common.NodeFactory getChild_lte() {
		return (common.NodeFactory)(child_lte = common.Util.demand(child_lte));
	}

	public final common.ConsCell getChild_l() {
		return (common.ConsCell)(child_l = common.Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_lte();
		case 1: return getChild_l();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_lte;
		case 1: return child_l;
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
	public String getName() { return "core:sortBy"; }

	public static common.ConsCell invoke(final Object c_lte, final Object c_l) {
		try {
			final common.NodeFactory<Object> lte = (common.NodeFactory<Object>)common.Util.demand(c_lte);
			// Elements are copied out into a Java list and then an array, and the merge passes
			// write only to arrays.
			final java.util.List<Object> items = ((common.ConsCell)common.Util.demand(c_l)).toList();
			// A merge sort that takes from the left run while lte holds, so equal elements keep their
			// order.
			Object[] a = items.toArray();
			Object[] b = new Object[a.length];
			// Run width doubles each pass: 1, 2, 4 and so on. A list of 0 or 1 elements skips the
			// loop and comes back in its order. For 3, 1, 2 with lte as <=, the width 1 pass gives
			// 1, 3, 2 and the width 2 pass gives 1, 2, 3.
			for(int width = 1; width < a.length; width *= 2) {
				for(int lo = 0; lo < a.length; lo += 2 * width) {
					// Both bounds are clamped to the length, so a last run may be short or empty;
					// with length 3 and width 1, lo 2 gives mid 3 and hi 3.
					final int mid = Math.min(lo + width, a.length), hi = Math.min(lo + 2 * width, a.length);
					int i = lo, j = mid, k = lo;
					while(i < mid && j < hi) {
						// The result of lte is cast straight to Boolean without being demanded, so
						// it must already be a Boolean; each comparison places exactly one element
						// into b.
						b[k++] = ((Boolean)lte.invoke(new Object[] {a[i], a[j]}, null)).booleanValue() ? a[i++] : a[j++];
					}
					while(i < mid) b[k++] = a[i++];
					while(j < hi) b[k++] = a[j++];
				}
				// Every index of b was written in this pass, since the runs cover the whole array.
				// After the swap, a holds the merged result and the old b data is overwritten next
				// pass.
				final Object[] t = a; a = b; b = t;
			}
			return common.ConsCell.fromList(java.util.Arrays.asList(a));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:sortBy", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return PsortBy.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {new common.FunctionTypeRep(new common.BaseTypeRep("Boolean"), new common.TypeRep[] {tv_a, tv_a}, new String[0], new common.TypeRep[0]), new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:sortBy"; }
	}
}
