package common.rawlib;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.TopNode;
import common.Util;

/**
 * The raw map of the utilities in silver:util:raw:treemap: a java.util.TreeMap from a key to the
 * list of values it holds, keys ordered by the comparison function the program hands to empty.
 * Maps are values: no operation changes the map it is given, each returns a new one.
 */
public final class RawTreeMap {

	private RawTreeMap() {}

	public static TreeMap<Object, ConsCell> empty(final NodeFactory<Integer> compare) {
		return new TreeMap<Object, ConsCell>(RawTreeSet.comparator(compare));
	}

	/**
	 * The map with each (key, value) pair of the list added after the values its key already
	 * holds.
	 */
	public static TreeMap<Object, ConsCell> add(final ConsCell lst, final TreeMap<Object, ConsCell> map) {
		// Values are grouped by key first. Each key's list is then rebuilt once, however many
		// pairs name it, and its values keep the list's order. For example, if a holds [1], the
		// pairs (a,2), (b,3), (a,4) give a [1,2,4] and b [3].
		final TreeMap<Object, ArrayList<Object>> added = new TreeMap<Object, ArrayList<Object>>(map.comparator());
		for (ConsCell l = lst; !l.nil(); l = l.tail()) {
			final DecoratedNode pair = pair(l.head());
			added.computeIfAbsent(fst(pair), k -> new ArrayList<Object>()).add(snd(pair));
		}
		final TreeMap<Object, ConsCell> result = new TreeMap<Object, ConsCell>(map);
		for (final Map.Entry<Object, ArrayList<Object>> e : added.entrySet()) {
			final ConsCell old = result.get(e.getKey());
			result.put(e.getKey(), append(old == null ? ConsCell.nil : old, e.getValue()));
		}
		return result;
	}

	/**
	 * The map with the values of the key replaced by the list.
	 */
	public static TreeMap<Object, ConsCell> update(final Object key, final ConsCell vals, final TreeMap<Object, ConsCell> map) {
		final TreeMap<Object, ConsCell> result = new TreeMap<Object, ConsCell>(map);
		// TreeMap.put keeps the stored key when an equal one exists. Removing first makes the map
		// store the given key object.
		result.remove(key);
		result.put(key, vals);
		return result;
	}

	/**
	 * The values the key holds, or the empty list.
	 */
	public static ConsCell lookup(final Object key, final TreeMap<Object, ConsCell> map) {
		final ConsCell vals = map.get(key);
		return vals == null ? ConsCell.nil : vals;
	}

	/**
	 * Every (key, value) pair: keys ascending, the values of one key in the order it holds them.
	 */
	public static ConsCell toList(final TreeMap<Object, ConsCell> map) {
		final ArrayList<Object> pairs = new ArrayList<Object>();
		for (final Map.Entry<Object, ConsCell> e : map.entrySet()) {
			for (ConsCell l = e.getValue(); !l.nil(); l = l.tail()) {
				pairs.add(new core.Ppair(e.getKey(), l.head()));
			}
		}
		return append(ConsCell.nil, pairs);
	}

	/**
	 * The given list followed by the items.
	 */
	static ConsCell append(final ConsCell front, final ArrayList<Object> items) {
		// The list is built back to front by consing: first the items, then the elements of front,
		// all of whose cells are copied, so front must be finite. For example, front [1,2] and
		// items [3] give [1,2,3].
		ConsCell result = ConsCell.nil;
		for (int i = items.size() - 1; i >= 0; i--) {
			result = new ConsCell(items.get(i), result);
		}
		final ArrayList<Object> first = new ArrayList<Object>();
		for (ConsCell l = front; !l.nil(); l = l.tail()) {
			first.add(l.head());
		}
		for (int i = first.size() - 1; i >= 0; i--) {
			result = new ConsCell(first.get(i), result);
		}
		return result;
	}

	static DecoratedNode pair(final Object p) {
		// The value is forced and decorated with no inherited attributes, so that fst and snd can
		// be read from it.
		return ((core.NPair) Util.demand(p)).decorate(TopNode.singleton, (Lazy[]) null);
	}

	static Object fst(final DecoratedNode pair) {
		return pair.synthesized(core.Init.core_fst__ON__core_Pair);
	}

	static Object snd(final DecoratedNode pair) {
		return pair.synthesized(core.Init.core_snd__ON__core_Pair);
	}
}
