/*
 * Token for the RParen_t terminal, built from a scanner match with start and end indices or from a
 * lexeme with an explicit location.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TRParen_t extends Terminal {
	public TRParen_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TRParen_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:RParen_t";
	}

	private static String[] lexerclasses = null;
	/**
	 * No lexer classes are reported. The empty array is built once and shared by all RParen_t
	 * tokens.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[0];
		}
		return lexerclasses;
	}
}
