package silver.modification.typedecl;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Keyword "type" of a type declaration. Its lexer classes follow the other keywords of the compiler grammars.
 */
public class TType_t extends Terminal {
	public TType_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TType_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:modification:typedecl:Type_t";
	}

	/**
	 * Built on first use and then shared by every token of this class.
	 */
	private static String[] lexerclasses = null;

	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
