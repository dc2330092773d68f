/*
 * Token class for the AntiquotePattern_t terminal: it hands the lexeme and position to Terminal
 * and reports its qualified grammar name and its one lexer class, Antiquote.
 */
package silver.extension.silverconstruction;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAntiquotePattern_t extends Terminal {
	public TAntiquotePattern_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TAntiquotePattern_t(final StringCatter lexeme, final NLocation loc) {
		super(lexeme, loc);
	}
	public String getName() {
		return "silver:extension:silverconstruction:AntiquotePattern_t";
	}
	/**
	 * Created on the first getLexerClasses call; each later call and each instance gets that same
	 * array back.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {
				"silver:extension:silverconstruction:Antiquote"
			};
		}
		return lexerclasses;
	}
}
