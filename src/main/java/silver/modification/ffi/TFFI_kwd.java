package silver.modification.ffi;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Keyword terminal of foreign declarations. Its lexer classes follow the other keywords of the compiler grammars.
 */
public class TFFI_kwd extends Terminal {
	/**
	 * Takes the lexeme with its Copper location and its start and end indices in the input.
	 */
	public TFFI_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TFFI_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:modification:ffi:FFI_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Built on the first call, then the same array is returned every time.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}
}
