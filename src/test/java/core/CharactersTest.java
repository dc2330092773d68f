/*
 * Checks core's character-class predicates and its string-unescaping function by calling their
 * static invoke methods directly. core's three init stages run once, in order, before any test.
 */
package core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.StringCatter;
import common.exceptions.SilverError;
import common.exceptions.TraceException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CharactersTest {

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * Wraps the text in the StringCatter form these functions accept.
	 */
	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	@Test
	void characterClasses() {
		assertTrue(PisAlpha.invoke(s("abZ")));
		assertFalse(PisAlpha.invoke(s("ab1")));
		assertTrue(PisDigit.invoke(s("0129")));
		assertFalse(PisDigit.invoke(s("12a")));
		assertTrue(PisLower.invoke(s("abc")));
		assertFalse(PisLower.invoke(s("aBc")));
		// Space, tab and newline all count as spaces, but a single letter among them makes the
		// whole string fail.
		assertTrue(PisSpace.invoke(s(" \t\n")));
		assertFalse(PisSpace.invoke(s(" x ")));
	}

	@Test
	void unescapeString() {
		// The input holds backslash escapes for newline, tab, backslash, double quote and single
		// quote, and each must become that one character.
		assertEquals("a\nb\t\\\"'", PunescapeString.invoke(s("a\\nb\\t\\\\\\\"\\'")).toString());
		assertEquals("plain", PunescapeString.invoke(s("plain")).toString());
	}

	@Test
	void unescapeStringRejectsBadEscapes() {
		// An unknown escape letter and a trailing lone backslash must both fail. The SilverError
		// has to appear as the cause of the TraceException that invoke wraps around it.
		for (final String bad : new String[] {"a\\qb", "ends with \\"}) {
			final TraceException e = assertThrows(TraceException.class, () -> PunescapeString.invoke(s(bad)));
			assertTrue(e.getCause() instanceof SilverError, bad);
		}
	}

}
