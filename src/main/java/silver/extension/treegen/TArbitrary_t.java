/*
 * Token type for a lexeme whose only lexer class is silver:definition:core:KEYWORD. One
 * constructor takes a virtual location and index range, and the other takes a StringCatter and
 * NLocation.
 */
package silver.extension.treegen;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TArbitrary_t extends Terminal {

	public TArbitrary_t(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	public TArbitrary_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:extension:treegen:Arbitrary_t"; }

	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// The class array is built on the first call and then shared by every instance of this
		// terminal.
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
