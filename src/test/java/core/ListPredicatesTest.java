/*
 * Tests the all and any list predicates, including that they stop at the element that decides the
 * answer, and equality on booleans when an argument is a thunk. The extcore grammar is initialized
 * once, in stage order, before the tests.
 */
package core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.Thunk;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ListPredicatesTest {

	@BeforeAll
	static void init() {
		lib.extcore.Init.initAllStatics();
		lib.extcore.Init.init();
		lib.extcore.Init.postInit();
	}

	private static ConsCell list(final Object... xs) {
		return ConsCell.fromList(Arrays.asList(xs));
	}

	/** An element that fails the test when it is evaluated. */
	private static Thunk<Object> never() {
		// The thunk throws when forced. A list that holds it therefore shows whether a function
		// evaluated past the deciding element.
		return new Thunk<Object>(() -> { throw new AssertionError("element should not be evaluated"); });
	}

	@Test
	void allAndAny() {
		assertTrue(Pall.invoke(list(true, true)));
		assertFalse(Pall.invoke(list(true, false, true)));
		// On an empty list, all yields true and any yields false.
		assertTrue(Pall.invoke(ConsCell.nil));
		assertTrue(Pany.invoke(list(false, true)));
		assertFalse(Pany.invoke(list(false, false)));
		assertFalse(Pany.invoke(ConsCell.nil));
	}

	@Test
	void allAndAnyStopAtTheDecidingElement() {
		// all must stop at false and any must stop at true, leaving the failing thunk unforced.
		assertFalse(Pall.invoke(list(false, never())));
		assertTrue(Pany.invoke(list(true, never())));
	}

	@Test
	void equalsBoolean() {
		assertTrue(lib.extcore.PequalsBoolean.invoke(true, true));
		// The second argument is a thunk, so equalsBoolean has to force it before comparing.
		assertTrue(lib.extcore.PequalsBoolean.invoke(false, new Thunk<Object>(() -> false)));
		assertFalse(lib.extcore.PequalsBoolean.invoke(true, false));
	}
}
