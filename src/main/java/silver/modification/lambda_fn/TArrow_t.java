/*
 * Terminal token for the lambda arrow. Both constructors pass straight to Terminal, and its
 * lexer-class list is empty.
 */
package silver.modification.lambda_fn;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal "->" of a lambda. It belongs to no lexer class.
 */
public class TArrow_t extends Terminal {
	public TArrow_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TArrow_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:modification:lambda_fn:Arrow_t";
	}

	private static String[] lexerclasses = null;

	public String[] getLexerClasses() {
		// Built on the first call and then shared by every instance through the static field.
		if (lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}
}
