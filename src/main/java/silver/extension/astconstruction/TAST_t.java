/*
 * Token type AST_t, built either by the parser from a lexeme and virtual-location span, or from a
 * StringCatter lexeme and a Location.
 */
package silver.extension.astconstruction;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAST_t extends common.Terminal {
	public TAST_t(String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	  public TAST_t(common.StringCatter lexeme, final core.NLocation loc) {
	    super(lexeme, loc);
	  }
	public String getName() {
		return "silver:extension:astconstruction:AST_t";
	}
	private static String[] lexerclasses;
	public String[] getLexerClasses() {
		// The static array is created on first call, then shared by every AST_t token.
		lexerclasses = (lexerclasses == null) ? new String[] { "silver:definition:core:KEYWORD" } : lexerclasses;
		return lexerclasses;
	}
}
