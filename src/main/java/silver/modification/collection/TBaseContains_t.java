/*
 * A parser terminal with a fixed name, built either from a lexeme with a parser location and start
 * and end indexes, or from a string and a Location.
 */
package silver.modification.collection;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal ":=", the base contribution of a collection attribute. It belongs to no lexer class.
 */
public class TBaseContains_t extends Terminal {
	public TBaseContains_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TBaseContains_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:modification:collection:BaseContains_t";
	}

	private static String[] lexerclasses = null;

	public String[] getLexerClasses() {
		// Created on the first call and kept in a static field, so every instance returns the same
		// empty array.
		if (lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}
}
