/*
 * Tests comparisons of terminal ids and the multiset equality and subset tests on id lists. core
 * is initialized once before the tests.
 */
package core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TerminalSetsTest {

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * Builds a ConsCell of boxed ids.
	 */
	private static ConsCell ids(final Integer... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	@Test
	void idComparisons() {
		assertTrue(PterminalIdEq.invoke(1000, 1000));
		assertFalse(PterminalIdEq.invoke(3, 4));
		assertTrue(PterminalIdLte.invoke(3, 4));
		assertTrue(PterminalIdLte.invoke(4, 4));
		assertFalse(PterminalIdLte.invoke(5, 4));
	}

	@Test
	void setEqualityIgnoresOrderButNotCounts() {
		// Both lists hold two 1s, one 2 and one 3, so they are equal despite the different order.
		assertTrue(PterminalSetEq.invoke(ids(3, 1, 1, 2), ids(1, 2, 3, 1)));
		assertTrue(PterminalSetEq.invoke(ids(), ids()));
		assertFalse(PterminalSetEq.invoke(ids(1), ids(1, 2)));
		// Both lists have length three, but the counts of 1 and 2 differ, so they are not equal.
		assertFalse(PterminalSetEq.invoke(ids(1, 1, 2), ids(1, 2, 2)));
	}

	@Test
	void subset() {
		assertTrue(PterminalSubset.invoke(ids(1, 3), ids(3, 2, 1)));
		// The empty list is a subset of any list. A single id missing from the second list makes
		// the test fail.
		assertTrue(PterminalSubset.invoke(ids(), ids(1)));
		assertFalse(PterminalSubset.invoke(ids(1, 4), ids(1, 2, 3)));
	}
}
