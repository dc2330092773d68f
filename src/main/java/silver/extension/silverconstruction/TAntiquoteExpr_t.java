/*
 * Token class for the AntiquoteExpr_t terminal: it passes the lexeme and position to Terminal and
 * reports its qualified grammar name and its one lexer class, Antiquote.
 */
package silver.extension.silverconstruction;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAntiquoteExpr_t extends Terminal {
	public TAntiquoteExpr_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TAntiquoteExpr_t(final StringCatter lexeme, final NLocation loc) {
		super(lexeme, loc);
	}
	public String getName() {
		return "silver:extension:silverconstruction:AntiquoteExpr_t";
	}
	/**
	 * Built on the first getLexerClasses call, then returned as the same array to every instance
	 * of this class.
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
