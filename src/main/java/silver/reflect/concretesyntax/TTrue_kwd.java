/*
 * Token for the True_kwd terminal, created from scanner output or from a lexeme with an explicit
 * location, and placed in the ASTkwd lexer class.
 */
package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TTrue_kwd extends Terminal {
	public TTrue_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TTrue_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:reflect:concretesyntax:True_kwd";
	}

	private static String[] lexerclasses = null;
	/**
	 * The first call builds a single-entry array holding the ASTkwd class name; later calls return
	 * that same shared array.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[]{"silver:reflect:concretesyntax:ASTkwd"};
		}
		return lexerclasses;
	}
}
