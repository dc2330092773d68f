/*
 * Terminal for the RParen_t token. Both constructors delegate to Terminal, and getName gives its
 * qualified grammar name.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
RParen_t Terminal
*/
public class TRParen_t extends Terminal {
	public TRParen_t (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TRParen_t(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:RParen_t";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Builds an empty array on the first call and returns it thereafter, because the token has no
	 * lexer class.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] {  };
		return lexerclasses;
	}
	
}
