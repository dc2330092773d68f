/*
 * Terminal for the Production keyword. Its constructors forward to Terminal, and getLexerClasses
 * assigns the RESERVED and KEYWORD lexer classes.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Production keyword
*/
public class TProduction_kwd extends Terminal {
	public TProduction_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TProduction_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Production_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * The array is built only when the static field is null, so all instances share the result of
	 * the first call.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD" };
		return lexerclasses;
	}
	
}
