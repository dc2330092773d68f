/*
 * Token for the String_t terminal, built either from a scanner match (lexeme, virtual location,
 * index range) or from a lexeme plus a location.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TString_t extends Terminal {
	public TString_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TString_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:String_t";
	}

	private static String[] lexerclasses = null;
	/**
	 * Lazily allocates an empty lexer-class array once; every instance then returns that same
	 * array.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[0];
		}
		return lexerclasses;
	}
}
