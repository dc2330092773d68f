/*
 * Terminal for the Only keyword, grouped in the RESERVED and MODSTMT lexer classes rather than
 * KEYWORD. Both constructors forward to Terminal.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Only keyword
*/
public class TOnly_kwd extends Terminal {
	public TOnly_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TOnly_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Only_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * The first call stores the two-element array in the static field, and later calls reuse it.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:MODSTMT" };
		return lexerclasses;
	}
	
}
