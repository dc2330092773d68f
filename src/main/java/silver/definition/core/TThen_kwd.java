/*
 * Terminal for the Then keyword, listed under RESERVED and KEYWORD. Its position comes from a
 * VirtualLocation with two ints or from an NLocation.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Then keyword
*/
public class TThen_kwd extends Terminal {
	public TThen_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TThen_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Then_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Filled once into the static field and reused by all instances.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD" };
		return lexerclasses;
	}
	
}
