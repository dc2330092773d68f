/*
 * Terminal for the Synthesized keyword. getName returns its qualified grammar name, and
 * getLexerClasses gives RESERVED and KEYWORD.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
Synthesized keyword
*/
public class TSynthesized_kwd extends Terminal {
	public TSynthesized_kwd (String lexeme, VirtualLocation vl, int n, int e) {
		super(lexeme, vl, n, e);
	}
	
	public TSynthesized_kwd(StringCatter lexeme, NLocation location) { 
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:core:Synthesized_kwd";
	}
	
	private static String[] lexerclasses = null;
	/**
	 * The array is allocated only while the static field is still null, so one two-element array
	 * serves every instance.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) 
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD" };
		return lexerclasses;
	}
	
}
