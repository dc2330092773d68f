/*
 * Terminal for the NonTerminal keyword. getLexerClasses tags it with the RESERVED and KEYWORD
 * lexer classes, and both constructors forward unchanged to Terminal.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
NonTerminal keyword
*/
public class TNonTerminal_kwd extends Terminal {
	public TNonTerminal_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TNonTerminal_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:NonTerminal_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * The two class names go into one static array on first use, and later calls return that same
	 * array.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD" };
		return lexerclasses;
	}
	
}
