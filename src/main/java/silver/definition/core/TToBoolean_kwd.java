/*
 * Terminal for the ToBoolean keyword, in the RESERVED and BUILTIN lexer classes. Its constructors
 * forward the lexeme and position to Terminal unchanged.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
ToBoolean keyword
*/
public class TToBoolean_kwd extends Terminal {
	public TToBoolean_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TToBoolean_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:ToBoolean_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * The two-element array is created on the first call and shared by every later call.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:BUILTIN" };
		return lexerclasses;
	}
	
}
