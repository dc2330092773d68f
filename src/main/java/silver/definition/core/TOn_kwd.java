/*
 * Terminal for the On keyword. getName identifies it by its qualified grammar name, and
 * getLexerClasses lists RESERVED and KEYWORD.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
On keyword
*/
public class TOn_kwd extends Terminal {
	public TOn_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TOn_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:On_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Built only when the static field is still null, so every instance shares one array after the
	 * first call.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD" };
		return lexerclasses;
	}
	
}
