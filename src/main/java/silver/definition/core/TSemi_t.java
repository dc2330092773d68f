/*
 * Terminal for the Semi_t token, carrying its lexeme and position through Terminal and naming
 * itself by its qualified grammar name.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Semi_t Terminal
*/
public class TSemi_t extends Terminal {
	public TSemi_t (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TSemi_t(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Semi_t";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Returns an empty, lazily created shared array, since this token is in no lexer class.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] {  };
		return lexerclasses;
	}
	
}
