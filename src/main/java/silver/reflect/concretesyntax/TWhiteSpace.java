/*
 * Token for the WhiteSpace terminal, built either from a scanner match (lexeme, virtual location,
 * index range) or from a lexeme plus a location.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TWhiteSpace extends Terminal {
	public TWhiteSpace(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TWhiteSpace(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:WhiteSpace";
	}

	private static String[] lexerclasses = null;
	/**
	 * Reports membership in no lexer class; the empty array is allocated once on first use and
	 * reused for all instances.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[0];
		}
		return lexerclasses;
	}
}
