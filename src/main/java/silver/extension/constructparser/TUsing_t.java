package silver.extension.constructparser;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for the keyword using of a parser-construction declaration.
 */
public class TUsing_t extends Terminal {

	public TUsing_t(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	/**
	 * Builds the terminal from a string and an NLocation instead of a parser location.
	 */
	public TUsing_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Full grammar name of the terminal, with colons as separators.
	 */
	@Override
	public String getName() { return "silver:extension:constructparser:Using_t"; }

	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Built on first call and shared by every instance.
		if(lexerclasses == null) {
			// The same array is returned to every caller, so it must not be changed.
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
