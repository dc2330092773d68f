package silver.extension.list;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for the left square bracket of the list type [T].
 */
public class TLSqr_t extends Terminal {

	/**
	 * Built by the parser, with the start and end index of the lexeme.
	 */
	public TLSqr_t(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	/**
	 * Built from a lexeme and an already known location.
	 */
	public TLSqr_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() { return "silver:extension:list:LSqr_t"; }

	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Built on first call and shared by every instance.
		if(lexerclasses == null) {
			// Empty: this terminal belongs to no lexer class.
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}
}
