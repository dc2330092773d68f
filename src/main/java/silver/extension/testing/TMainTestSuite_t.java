/*
 * Token class for the keyword mainTestSuite. It is built either from a Copper VirtualLocation with
 * an index range or from a StringCatter and an NLocation, and both forms are handed to Terminal.
 * It reports its qualified name and one lexer class, KEYWORD.
 */
package silver.extension.testing;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for the keyword mainTestSuite.
 */
public class TMainTestSuite_t extends Terminal {

	public TMainTestSuite_t(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	public TMainTestSuite_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() { return "silver:extension:testing:MainTestSuite_t"; }

	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Built on first call and shared by every instance.
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		// Every caller gets this same array, not a copy, so a change to it would be seen by all
		// instances.
		return lexerclasses;
	}
}
