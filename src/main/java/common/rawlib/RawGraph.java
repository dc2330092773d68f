package common.rawlib;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;

/**
 * The raw graph of the utilities in silver:util:raw:graph: a java.util.TreeMap from each vertex
 * to the raw set (see RawTreeSet) of the targets of its edges, vertices ordered by the comparison
 * function the program hands to empty. Graphs are values: no operation changes the graph it is
 * given, each returns a new one.
 */
public final class RawGraph {

	private RawGraph() {}

	public static TreeMap<Object, TreeSet<Object>> empty(final NodeFactory<Integer> compare) {
		return new TreeMap<Object, TreeSet<Object>>(RawTreeSet.comparator(compare));
	}

	/**
	 * The graph with each (source, target) edge of the list added.
	 */
	public static TreeMap<Object, TreeSet<Object>> add(final ConsCell edges, final TreeMap<Object, TreeSet<Object>> graph) {
		// This is a shallow copy. Sources this call does not touch keep sharing their target sets
		// with graph, so those sets are never changed here.
		final TreeMap<Object, TreeSet<Object>> result = new TreeMap<Object, TreeSet<Object>>(graph);
		// A source's target set is copied once, the first time this call adds to it.
		final TreeMap<Object, TreeSet<Object>> copied = new TreeMap<Object, TreeSet<Object>>(graph.comparator());
		for (ConsCell l = edges; !l.nil(); l = l.tail()) {
			final DecoratedNode pair = RawTreeMap.pair(l.head());
			final Object src = RawTreeMap.fst(pair);
			TreeSet<Object> targets = copied.get(src);
			if (targets == null) {
				final TreeSet<Object> old = result.get(src);
				// A new target set orders by the vertex comparison, and a copied one keeps the
				// comparison of old.
				targets = old == null ? new TreeSet<Object>(graph.comparator()) : new TreeSet<Object>(old);
				copied.put(src, targets);
				result.put(src, targets);
			}
			// A duplicate edge leaves the set as it is.
			targets.add(RawTreeMap.snd(pair));
		}
		return result;
	}

	/**
	 * The targets of the edges leaving the vertex, as a raw set; empty when it has none.
	 */
	public static TreeSet<Object> edgesFrom(final Object vertex, final TreeMap<Object, TreeSet<Object>> graph) {
		final TreeSet<Object> targets = graph.get(vertex);
		// A set found here is the graph's own, shared with every graph copied from it, so callers
		// must not change it.
		return targets == null ? new TreeSet<Object>(graph.comparator()) : targets;
	}

	/**
	 * Every edge as a (source, target) pair: sources ascending, targets ascending under each.
	 */
	public static ConsCell toList(final TreeMap<Object, TreeSet<Object>> graph) {
		final ArrayList<Object> pairs = new ArrayList<Object>();
		for (final Map.Entry<Object, TreeSet<Object>> e : graph.entrySet()) {
			for (final Object target : e.getValue()) {
				pairs.add(new core.Ppair(e.getKey(), target));
			}
		}
		return RawTreeMap.append(ConsCell.nil, pairs);
	}
}
