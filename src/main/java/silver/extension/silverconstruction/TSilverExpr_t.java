/*
 * Token class for the SilverExpr_t terminal: it hands the lexeme and position to Terminal and
 * reports its qualified grammar name and two lexer classes from the core grammar, RESERVED and
 * KEYWORD.
 */
package silver.extension.silverconstruction;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TSilverExpr_t extends Terminal {
	public TSilverExpr_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TSilverExpr_t(final StringCatter lexeme, final NLocation loc) {
		super(lexeme, loc);
	}
	public String getName() {
		return "silver:extension:silverconstruction:SilverExpr_t";
	}
	/**
	 * Built on the first getLexerClasses call, then returned as the same array to every instance.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {
				"silver:definition:core:RESERVED",
				"silver:definition:core:KEYWORD"
			};
		}
		return lexerclasses;
	}
}
