/*
 * Terminal type whose single lexer class is silver:definition:core:KEYWORD. It can be built from a
 * lexeme with location and start and end indices, or from a StringCatter with an NLocation.
 */
package silver.extension.treegen;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TEq_t extends Terminal {

	public TEq_t(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	public TEq_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:extension:treegen:Eq_t"; }

	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Built lazily on the first call, then the same static array is returned on every later
		// call.
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
