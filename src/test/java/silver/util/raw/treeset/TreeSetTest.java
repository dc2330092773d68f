/*
 * Tests tree sets of integers ordered by highFirst, so toList lists them from high to low. set
 * builds a set from integers with add, and list reads it back, so each test can check the order
 * and contents after intersection, difference, union, removal, emptiness and membership calls.
 */
package silver.util.raw.treeset;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Util;

class TreeSetTest {

	/** Orders integers from high to low, so toList shows that the set keeps the order handed in. */
	static final NodeFactory<Integer> highFirst = new NodeFactory<Integer>() {
		public Integer invoke(final Object[] c, final Object[] named) {
			// The arguments are compared in swapped order, which reverses the usual integer order.
			return Integer.compare((Integer) Util.demand(c[1]), (Integer) Util.demand(c[0]));
		}
		public FunctionTypeRep getType() { return null; }
	};

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static Object set(final Integer... xs) {
		// add collapses duplicates, so set(1, 2, 3, 4, 2) holds four numbers.
		return Padd.invoke(ConsCell.fromList(List.of(xs)), Pempty.invoke(highFirst));
	}

	static List<Object> list(final Object set) {
		return PtoList.invoke(set).toList();
	}

	@Test
	void intersectIsEmptyRemoveAll() {
		final Object a = set(1, 2, 3, 4, 2);
		// Only 3 and 4 are in both sets, and they are listed high first.
		assertEquals(List.of(4, 3), list(Pintersect.invoke(a, set(3, 4, 5))));
		assertFalse(PisEmpty.invoke(a));
		assertTrue(PisEmpty.invoke(Pintersect.invoke(a, set(9))));
		// removeAll takes a plain list. The 7, which is not in the set, is ignored.
		assertEquals(List.of(4, 2), list(PremoveAll.invoke(ConsCell.fromList(List.of(1, 3, 7)), a)));
		// Sets are values: none of the calls above changed a.
		assertEquals(List.of(4, 3, 2, 1), list(a));
	}

	@Test
	void unionDifferenceContains() {
		final Object a = set(1, 2, 3), b = set(3, 5);
		// The union lists 3 only once.
		assertEquals(List.of(5, 3, 2, 1), list(Punion.invoke(a, b)));
		assertEquals(List.of(2, 1), list(Pdifference.invoke(a, b)));
		assertEquals(List.of(5), list(Pdifference.invoke(b, a)));
		assertTrue(Pcontains.invoke(3, a));
		assertFalse(Pcontains.invoke(5, a));
	}
}
