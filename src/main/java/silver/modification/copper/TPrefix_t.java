/*
 * Token class for the Prefix_t terminal: its constructors hand the lexeme and its position to
 * Terminal, and getName reports its qualified name.
 */
package silver.modification.copper;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal of the prefix modifier. It belongs to no lexer class.
 */
public class TPrefix_t extends Terminal {
	public TPrefix_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TPrefix_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:modification:copper:Prefix_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * An empty array is cached on the first call, so this terminal reports no lexer class and all
	 * of its instances share that one array.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}
}
