/*
 * Terminal for the Length keyword. Both constructors pass the lexeme and position to Terminal, and
 * getLexerClasses puts the token in the RESERVED and BUILTIN lexer classes.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Length keyword
*/
public class TLength_kwd extends Terminal {
	public TLength_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TLength_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Length_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Created on the first call, then the same static array is returned to every instance.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:BUILTIN" };
		return lexerclasses;
	}
	
}
