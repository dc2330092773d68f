/*
 * Tests a multimap kept as a tree ordered by the byString function. Pairs are added from a list,
 * lookup returns every value for a key, toList gives key-value pairs, and update replaces a key's
 * values. pairs turns each returned core pair into "key=value" text.
 */
package silver.util.raw.treemap;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TopNode;
import common.Util;

class TreeMapTest {

	static final NodeFactory<Integer> byString = new NodeFactory<Integer>() {
		public Integer invoke(final Object[] c, final Object[] named) {
			// Keys are forced and compared by their string text, so keys with equal text count as
			// one key.
			return Util.demand(c[0]).toString().compareTo(Util.demand(c[1]).toString());
		}
		public FunctionTypeRep getType() { return null; }
	};

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static List<Object> list(final Object... xs) {
		return List.of(xs);
	}

	/** The pairs of a list as "key=value" strings. */
	static List<String> pairs(final ConsCell l) {
		final List<String> result = new ArrayList<>();
		for (final Object p : l) {
			final common.DecoratedNode d = ((core.NPair) p).decorate(TopNode.singleton, (Lazy[]) null);
			result.add(d.synthesized(core.Init.core_fst__ON__core_Pair) + "=" + d.synthesized(core.Init.core_snd__ON__core_Pair));
		}
		return result;
	}

	@Test
	void addLookupUpdateToList() {
		// The key b is added twice, and both values are kept in the order given, so looking up b
		// gives [1, 3].
		final Object m = Padd.invoke(ConsCell.fromList(List.of(new core.Ppair(new StringCatter("b"), 1),
				new core.Ppair(new StringCatter("a"), 2), new core.Ppair(new StringCatter("b"), 3))), Pempty.invoke(byString));
		assertEquals(list(1, 3), Plookup.invoke(new StringCatter("b"), m).toList());
		// A missing key gives an empty list, not a failure.
		assertTrue(Plookup.invoke(new StringCatter("c"), m).nil());
		// Pairs come out sorted by key, and a key's values keep their insertion order.
		assertEquals(List.of("a=2", "b=1", "b=3"), pairs(PtoList.invoke(m)));

		// update replaces every value of b with the given list, giving b=9 alone.
		final Object u = Pupdate.invoke(new StringCatter("b"), ConsCell.fromList(List.of(9)), m);
		assertEquals(List.of("a=2", "b=9"), pairs(PtoList.invoke(u)));
		// Maps are values: m still holds what it held.
		assertEquals(list(1, 3), Plookup.invoke(new StringCatter("b"), m).toList());
	}
}
