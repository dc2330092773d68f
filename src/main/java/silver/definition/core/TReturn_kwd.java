/*
 * Terminal for the Return keyword in the RESERVED and KEYWORD lexer classes. Both constructors
 * forward the lexeme and position to Terminal.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Return keyword
*/
public class TReturn_kwd extends Terminal {
	public TReturn_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TReturn_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Return_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Created on the first call and cached in the static field for every instance.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD" };
		return lexerclasses;
	}
	
}
