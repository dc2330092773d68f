/*
 * Token type EscapeAST_t, built either from a parsed lexeme and span or from a StringCatter and a
 * Location, and reporting one lexer class.
 */
package silver.extension.astconstruction;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TEscapeAST_t extends common.Terminal {
	public TEscapeAST_t(String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	  public TEscapeAST_t(common.StringCatter lexeme, final core.NLocation loc) {
	    super(lexeme, loc);
	  }
	public String getName() {
		return "silver:extension:astconstruction:EscapeAST_t";
	}
	private static String[] lexerclasses;
	public String[] getLexerClasses() {
		// The first call creates the array, which is then reused by every EscapeAST_t token.
		lexerclasses = (lexerclasses == null) ? new String[] { "silver:extension:astconstruction:Escape" } : lexerclasses;
		return lexerclasses;
	}
}
