/*
 * Checks how messagesToString renders errors, warnings and nested messages, and that a nested
 * message takes the severity of its worst child. This grammar's Init phases run once for the class
 * first.
 */
package silver.langutil;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.StringCatter;

public class MessagesTest {

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static Object loc(final String file, final int line, final int col) {
		// The location covers one column; only the file, line and column show up in the rendered
		// text.
		return new core.Ploc(new StringCatter(file), line, col, line, col + 1, 0, 1);
	}

	@Test
	void messagesToString() {
		final Object err = new Perr(loc("a.sv", 1, 2), new StringCatter("bad"));
		final Object wrn = new Pwrn(loc("b.sv", 3, 4), new StringCatter("odd"));
		// Messages are joined by newlines with none at the end, and an empty list renders as the
		// empty string.
		assertEquals("a.sv:1:2: error: bad\nb.sv:3:4: warning: odd", PmessagesToString.invoke(ConsCell.fromList(java.util.List.of(err, wrn))).toString());
		assertEquals("", PmessagesToString.invoke(ConsCell.nil).toString());
		// nested: as severe as its worst message, which it lists indented below its own line.
		final NMessage nested = new Pnested(loc("c.sv", 5, 6), new StringCatter("In x:"), ConsCell.fromList(java.util.List.of(wrn, err)));
		// 2 comes from the err child, the worse of the two children.
		assertEquals(2, (int) (Integer) nested.decorate().synthesized(Init.silver_langutil_severity__ON__silver_langutil_Message));
		// The nested line carries no severity word, and its children follow in list order, each
		// indented by two spaces.
		assertEquals("c.sv:5:6: In x:\n  b.sv:3:4: warning: odd\n  a.sv:1:2: error: bad", PmessagesToString.invoke(ConsCell.fromList(java.util.List.of(nested))).toString());
	}
}
