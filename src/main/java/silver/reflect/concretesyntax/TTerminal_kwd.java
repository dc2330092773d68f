/*
 * Token for the Terminal_kwd terminal, built from a scanner match or from a lexeme and location,
 * and grouped in the ASTkwd lexer class.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TTerminal_kwd extends Terminal {
	public TTerminal_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TTerminal_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:Terminal_kwd";
	}

	private static String[] lexerclasses = null;
	/**
	 * Returns a one-element array naming the ASTkwd lexer class, allocated on first call and
	 * shared by every instance afterwards.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[]{"silver:reflect:concretesyntax:ASTkwd"};
		}
		return lexerclasses;
	}
}
