package silver.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for the bar "|" between the rules of a case expression.
 */
public class TVbar_kwd extends Terminal {

	public TVbar_kwd(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	public TVbar_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() { return "silver:extension:patternmatching:Vbar_kwd"; }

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
