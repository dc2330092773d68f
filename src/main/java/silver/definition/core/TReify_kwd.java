/*
 * Terminal for the Reify keyword, classed as RESERVED and BUILTIN in the same way as Length_kwd
 * and ToInt_kwd.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Reify keyword
*/
public class TReify_kwd extends Terminal {
	public TReify_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TReify_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Reify_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * The static array is filled on first use, and the same object is returned by every later
	 * call.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:BUILTIN" };
		return lexerclasses;
	}
	
}
