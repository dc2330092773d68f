/*
 * Terminal for the Optional keyword, whose only lexer class is MODSTMT, so unlike Only_kwd it is
 * not listed as RESERVED.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Optional keyword
*/
public class TOptional_kwd extends Terminal {
	public TOptional_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TOptional_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Optional_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * A one-element array created on first use and shared by all instances afterward.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:MODSTMT" };
		return lexerclasses;
	}
	
}
