/*
 * Terminal for the Modulus_t token. Its two constructors forward to Terminal, and getName reports
 * the qualified grammar name.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Modulus_t Terminal
*/
public class TModulus_t extends Terminal {
	public TModulus_t (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TModulus_t(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Modulus_t";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * The lazily created array is empty: Modulus_t is in no lexer class, and callers get a
	 * length-zero array, not null.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] {  };
		return lexerclasses;
	}
	
}
