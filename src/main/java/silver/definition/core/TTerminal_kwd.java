/*
 * Terminal subclass for the Terminal keyword itself, placed in the RESERVED and KEYWORD lexer
 * classes. Both constructors forward to Terminal.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Terminal keyword
*/
public class TTerminal_kwd extends Terminal {
	public TTerminal_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TTerminal_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Terminal_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Built lazily on the first call, after which the same static array is handed back.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD" };
		return lexerclasses;
	}
	
}
