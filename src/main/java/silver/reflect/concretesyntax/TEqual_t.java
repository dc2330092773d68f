/*
 * Token for the Equal_t terminal, constructed from scanner output (lexeme, virtual location, start
 * and end index) or from a lexeme and an NLocation.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TEqual_t extends Terminal {
	public TEqual_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TEqual_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:Equal_t";
	}

	private static String[] lexerclasses = null;
	/**
	 * The empty array is created once and then shared, so every Equal_t token reports membership
	 * in no lexer class.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[0];
		}
		return lexerclasses;
	}
}
