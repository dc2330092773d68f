/*
 * Terminal for the PlusPlus_t token, passing its lexeme and location to Terminal unchanged and
 * naming itself by its qualified grammar name.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
PlusPlus_t Terminal
*/
public class TPlusPlus_t extends Terminal {
	public TPlusPlus_t (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TPlusPlus_t(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:PlusPlus_t";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Gives a static, lazily created empty array, because this token is in no lexer class.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] {  };
		return lexerclasses;
	}
	
}
