package silver.modification.let_fix;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Keyword "end" closing a let expression. Its lexer classes follow the other keywords of the compiler grammars.
 */
public class TEnd_kwd extends Terminal {
	public TEnd_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TEnd_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		// Fully qualified name of the terminal within the let_fix grammar.
		return "silver:modification:let_fix:End_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Built on the first call; the same array is returned afterwards.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
