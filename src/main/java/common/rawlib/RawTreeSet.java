package common.rawlib;

import java.util.Comparator;
import java.util.TreeSet;

import common.ConsCell;
import common.NodeFactory;
import common.Util;

/**
 * The raw set of the utilities in silver:util:raw:treeset: a java.util.TreeSet ordered by the
 * comparison function the program hands to empty (negative, zero or positive, as for compare).
 * Sets are values: no operation changes the set it is given, each returns a new one that keeps
 * the comparison of its first set argument.
 */
public final class RawTreeSet {

	private RawTreeSet() {}

	/**
	 * The comparator that calls the program's comparison function on two elements.
	 */
	public static Comparator<Object> comparator(final NodeFactory<Integer> compare) {
		return new Comparator<Object>() {
			@Override
			public int compare(final Object a, final Object b) {
				// Elements are passed as they are and the result is forced. A result of zero makes
				// two elements one entry.
				return ((Integer) Util.demand(compare.invoke(new Object[] {a, b}, null))).intValue();
			}
		};
	}

	public static TreeSet<Object> empty(final NodeFactory<Integer> compare) {
		return new TreeSet<Object>(comparator(compare));
	}

	/**
	 * The set with every element of the list added; an element equal to one already there is not
	 * added again.
	 */
	public static TreeSet<Object> add(final ConsCell lst, final TreeSet<Object> set) {
		// The copy keeps the comparison of set. Each element is forced first, so the set holds
		// values, not thunks.
		final TreeSet<Object> result = new TreeSet<Object>(set);
		for (ConsCell l = lst; !l.nil(); l = l.tail()) {
			result.add(Util.demand(l.head()));
		}
		return result;
	}

	public static boolean contains(final Object elem, final TreeSet<Object> set) {
		return set.contains(elem);
	}

	public static TreeSet<Object> union(final TreeSet<Object> l, final TreeSet<Object> r) {
		final TreeSet<Object> result = new TreeSet<Object>(l);
		result.addAll(r);
		return result;
	}

	public static TreeSet<Object> intersect(final TreeSet<Object> l, final TreeSet<Object> r) {
		final TreeSet<Object> result = new TreeSet<Object>(l);
		// retainAll asks r.contains, so r's comparison decides what is kept.
		result.retainAll(r);
		return result;
	}

	/**
	 * The elements of l that are not in r.
	 */
	public static TreeSet<Object> difference(final TreeSet<Object> l, final TreeSet<Object> r) {
		final TreeSet<Object> result = new TreeSet<Object>(l);
		// Removing elements one by one uses l's comparison every time. AbstractSet.removeAll may
		// instead ask r.contains, which uses r's comparison.
		for (final Object x : r) {
			result.remove(x);
		}
		return result;
	}

	/**
	 * The set without the elements of the list.
	 */
	public static TreeSet<Object> removeAll(final ConsCell lst, final TreeSet<Object> set) {
		final TreeSet<Object> result = new TreeSet<Object>(set);
		for (ConsCell l = lst; !l.nil(); l = l.tail()) {
			result.remove(Util.demand(l.head()));
		}
		return result;
	}

	public static boolean isEmpty(final TreeSet<Object> set) {
		return set.isEmpty();
	}

	/**
	 * The elements in ascending order.
	 */
	public static ConsCell toList(final TreeSet<Object> set) {
		ConsCell result = ConsCell.nil;
		// Consing from the largest down leaves the list ascending: {1,2,3} becomes [1,2,3].
		for (final Object x : set.descendingSet()) {
			result = new ConsCell(x, result);
		}
		return result;
	}
}
