package silver.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for the arrow "->" between a match rule's patterns and its result.
 */
public class TArrow_kwd extends Terminal {

	public TArrow_kwd(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	public TArrow_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() { return "silver:extension:patternmatching:Arrow_kwd"; }

	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Built on first call and shared by every instance.
		if(lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}
}
