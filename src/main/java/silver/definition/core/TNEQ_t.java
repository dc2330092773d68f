/*
 * Terminal for the NEQ_t token, carrying its lexeme and position through Terminal and identifying
 * itself by the qualified name from getName.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
NEQ_t Terminal
*/
public class TNEQ_t extends Terminal {
	public TNEQ_t (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TNEQ_t(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:NEQ_t";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Returns an empty array, built once and kept in a static field shared by all instances.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] {  };
		return lexerclasses;
	}
	
}
