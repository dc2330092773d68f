/*
 * Token for the LParen_t terminal, built either from a scanner match with its index span or from a
 * lexeme plus a location.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TLParen_t extends Terminal {
	public TLParen_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TLParen_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:LParen_t";
	}

	private static String[] lexerclasses = null;
	/**
	 * The first call allocates an empty array, and later calls return that same array, so the
	 * token is in no lexer class.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[0];
		}
		return lexerclasses;
	}
}
