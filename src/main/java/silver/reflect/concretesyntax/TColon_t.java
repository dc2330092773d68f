/*
 * Token for the Colon_t terminal, built either from a scanner match (lexeme, virtual location and
 * index range) or from a lexeme and a location.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TColon_t extends Terminal {
	public TColon_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TColon_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:Colon_t";
	}

	private static String[] lexerclasses = null;
	/**
	 * Lazily allocates an empty array once and returns that same shared array for every instance
	 * afterwards.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[0];
		}
		return lexerclasses;
	}
}
