package silver.extension.templating.syntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for a tab character written inside a template.
 */
public class TLiteralTab extends Terminal {

	public TLiteralTab(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		super(lexeme, location, index, endIndex);
	}

	public TLiteralTab(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() { return "silver:extension:templating:syntax:LiteralTab"; }

	/**
	 * This field is not synchronized. Two threads may both see null and each build the array; the
	 * contents are equal either way.
	 */
	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Built on first call and shared by every instance.
		if(lexerclasses == null) {
			// This places the terminal in the LITERAL lexer class of silver:definition:core.
			lexerclasses = new String[] {"silver:definition:core:LITERAL"};
		}
		return lexerclasses;
	}
}
