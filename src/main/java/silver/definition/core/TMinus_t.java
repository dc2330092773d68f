/*
 * Terminal for the Minus_t token, built either from a lexeme with a VirtualLocation and two ints
 * or from a StringCatter with an NLocation.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Minus_t Terminal
*/
public class TMinus_t extends Terminal {
	public TMinus_t (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TMinus_t(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Minus_t";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Yields a shared empty array, so this token belongs to no lexer class.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] {  };
		return lexerclasses;
	}
	
}
