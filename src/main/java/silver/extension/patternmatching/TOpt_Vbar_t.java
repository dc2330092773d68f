package silver.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for the optional bar "|" before the first rule of a case expression.
 */
public class TOpt_Vbar_t extends Terminal {

	public TOpt_Vbar_t(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	public TOpt_Vbar_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() { return "silver:extension:patternmatching:Opt_Vbar_t"; }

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
