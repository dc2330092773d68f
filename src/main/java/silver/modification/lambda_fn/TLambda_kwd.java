package silver.modification.lambda_fn;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Keyword terminal that starts a lambda. Its lexer classes follow the other keywords of the compiler grammars.
 */
public class TLambda_kwd extends Terminal {
	public TLambda_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TLambda_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		// Matches the type name Plambda_c unifies this child against.
		return "silver:modification:lambda_fn:Lambda_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Built on the first call; afterwards the same array is returned.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
