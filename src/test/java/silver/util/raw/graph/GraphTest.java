/*
 * Tests a graph stored as ordered edge pairs, with nodes compared by the byNumber function. Edges
 * are added from lists, edgesFrom gives the targets of one node through the tree set's toList, and
 * toList gives all edges.
 */
package silver.util.raw.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TopNode;
import common.Util;

class GraphTest {

	/**
	 * The comparison forces both arguments and compares them as integers, giving a negative, zero
	 * or positive result.
	 */
	static final NodeFactory<Integer> byNumber = new NodeFactory<Integer>() {
		public Integer invoke(final Object[] c, final Object[] named) {
			return Integer.compare((Integer) Util.demand(c[0]), (Integer) Util.demand(c[1]));
		}
		public FunctionTypeRep getType() { return null; }
	};

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static List<Object> targets(final int v, final Object g) {
		return silver.util.raw.treeset.PtoList.invoke(PedgesFrom.invoke(v, g)).toList();
	}

	@Test
	void addEdgesFromToList() {
		final Object g0 = Padd.invoke(ConsCell.fromList(List.of(new core.Ppair(2, 3), new core.Ppair(1, 3))), Pempty.invoke(byNumber));
		// g is built on top of g0, and the target lists that follow show that g0 still has only
		// its own edges.
		final Object g = Padd.invoke(ConsCell.fromList(List.of(new core.Ppair(1, 2), new core.Ppair(1, 3))), g0);
		// The edge 1->3 is added to both graphs, yet 1's targets list 3 once.
		assertEquals(List.of(2, 3), targets(1, g));
		assertEquals(List.of(3), targets(1, g0));
		assertEquals(List.of(), targets(3, g));

		final List<String> edges = new ArrayList<>();
		for (final Object p : PtoList.invoke(g)) {
			final common.DecoratedNode d = ((core.NPair) p).decorate(TopNode.singleton, (Lazy[]) null);
			edges.add(d.synthesized(core.Init.core_fst__ON__core_Pair) + "->" + d.synthesized(core.Init.core_snd__ON__core_Pair));
		}
		// The edges come out ordered by source and then by target.
		assertEquals(List.of("1->2", "1->3", "2->3"), edges);
	}
}
