package silver.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for the keyword when that starts a match rule's guard.
 */
public class TWhen_kwd extends Terminal {

	public TWhen_kwd(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	public TWhen_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() { return "silver:extension:patternmatching:When_kwd"; }

	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Built on first call and shared by every instance.
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
