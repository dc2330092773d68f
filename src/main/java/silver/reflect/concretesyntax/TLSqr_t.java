/*
 * Token for the LSqr_t terminal, constructed from scanner output or from a lexeme and an
 * NLocation.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TLSqr_t extends Terminal {
	public TLSqr_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TLSqr_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:LSqr_t";
	}

	private static String[] lexerclasses = null;
	/**
	 * Reports no lexer classes. The empty array is created lazily once and reused by every
	 * instance.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[0];
		}
		return lexerclasses;
	}
}
