/*
 * Tests the string-list functions contains, makeSet and rem. strings builds cons lists of
 * StringCatter values, and plain reads their text back so that results compare as Java lists.
 */
package silver.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.StringCatter;

class StringListTest {

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static ConsCell strings(final String... xs) {
		final List<Object> l = new ArrayList<>();
		for (final String x : xs) {
			l.add(new StringCatter(x));
		}
		return ConsCell.fromList(l);
	}

	static List<String> plain(final ConsCell l) {
		final List<String> result = new ArrayList<>();
		for (final Object x : l) {
			result.add(x.toString());
		}
		return result;
	}

	@Test
	void containsMakeSetRem() {
		assertTrue(Pcontains.invoke(new StringCatter("b"), strings("a", "b")));
		assertFalse(Pcontains.invoke(new StringCatter("c"), strings("a", "b")));
		assertFalse(Pcontains.invoke(new StringCatter("a"), ConsCell.nil));
		// makeSet keeps the first occurrence of each string in its first-seen order, so b, a, b,
		// c, a becomes b, a, c.
		assertEquals(List.of("b", "a", "c"), plain(PmakeSet.invoke(strings("b", "a", "b", "c", "a"))));
		// rem drops every element found in the second list, duplicates included. The absent "x"
		// has no effect, and the repeated a stays.
		assertEquals(List.of("a", "c", "a"), plain(Prem.invoke(strings("a", "b", "c", "a", "b"), strings("b", "x"))));
	}
}
