/*
 * Terminal for the Occurs keyword, a member of the RESERVED and KEYWORD lexer classes. Its
 * position comes either from a VirtualLocation and two ints or from an NLocation.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TOccurs_kwd extends Terminal {
	public TOccurs_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TOccurs_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Occurs_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Fills the static array once on the first call and hands back that same array on every later
	 * call.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD" };
		return lexerclasses;
	}
	
}
