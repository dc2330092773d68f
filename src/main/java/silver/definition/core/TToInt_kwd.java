/*
 * Terminal for the ToInt keyword in the RESERVED and BUILTIN lexer classes, constructed from a
 * VirtualLocation with two ints or from an NLocation.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
ToInt keyword
*/
public class TToInt_kwd extends Terminal {
	public TToInt_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TToInt_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:ToInt_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Created once on first use and cached in the static field for every instance.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:BUILTIN" };
		return lexerclasses;
	}
	
}
