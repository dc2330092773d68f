/*
 * Token class for the Separator_kwd keyword: its constructors hand the lexeme and its position to
 * Terminal, and getName and getLexerClasses report its qualified name and its KEYWORD lexer class.
 */
package silver.modification.copper;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Keyword terminal Separator_kwd. Its lexer classes follow the other keywords of this grammar.
 */
public class TSeparator_kwd extends Terminal {
	public TSeparator_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TSeparator_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:modification:copper:Separator_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * The array is created on the first call and kept in a static field, so every instance returns
	 * the same array.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
