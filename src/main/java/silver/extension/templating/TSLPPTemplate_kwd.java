/*
 * Represents one lexed keyword token, carrying its lexeme and location, and reports its qualified
 * grammar name and its one lexer class.
 */
package silver.extension.templating;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TSLPPTemplate_kwd extends Terminal {
 public TSLPPTemplate_kwd(final String lexeme, final VirtualLocation loc, final int index, final int endIndex) {
    super(lexeme, loc, index, endIndex);
  }
 public TSLPPTemplate_kwd(final StringCatter lexeme, final core.NLocation loc) {
    super(lexeme, loc);
  }
 
 public java.lang.String getName() { return "silver:extension:templating:SLPPTemplate_kwd"; }
 private static String[] lexerclasses = null;
 public String[] getLexerClasses() {
 	// The array is created lazily on first use and cached statically, so repeated calls from any
 	// instance return that same array.
 	if (lexerclasses == null) lexerclasses = new String[] { "silver:definition:core:LITERAL" };
 	return lexerclasses;
 }
}
