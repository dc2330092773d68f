/*
 * Terminal for the ToFloat keyword. getName reports its qualified grammar name, and
 * getLexerClasses gives RESERVED and BUILTIN.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
ToFloat keyword
*/
public class TToFloat_kwd extends Terminal {
	public TToFloat_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TToFloat_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:ToFloat_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * Built only while the static field is null, so all instances receive the same array from then
	 * on.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:BUILTIN" };
		return lexerclasses;
	}
	
}
