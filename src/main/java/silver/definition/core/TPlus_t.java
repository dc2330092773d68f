/*
 * Terminal for the Plus_t token, constructed from either a VirtualLocation with two ints or an
 * NLocation, both passed to Terminal.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Plus_t Terminal
*/
public class TPlus_t extends Terminal {
	public TPlus_t (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TPlus_t(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Plus_t";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * An empty array, made once and shared, meaning Plus_t carries no lexer class.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] {  };
		return lexerclasses;
	}
	
}
