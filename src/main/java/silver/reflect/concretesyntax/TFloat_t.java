/*
 * Token for the Float_t terminal, built from a scanner match or from a lexeme and location; its
 * lexeme is the text the float-literal production unparses and parses.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TFloat_t extends Terminal {
	public TFloat_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TFloat_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:Float_t";
	}

	private static String[] lexerclasses = null;
	/**
	 * Lazily creates an empty array once; the same array is returned to every caller.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[0];
		}
		return lexerclasses;
	}
}
