/*
 * A lexer terminal for the LArrow_t token, which can be made from a Copper scan location or a
 * Silver Location.
 */
package silver.extension.monad;

public class TLArrow_t extends common.Terminal {
  public TLArrow_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
    super(lexeme, vl, index, endIndex);
  }
  public TLArrow_t(final common.StringCatter lexeme, final core.NLocation loc) {
  	super(lexeme, loc);
  }

  public String getName() { return "silver:extension:monad:LArrow_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses() { 
  	// The array is built on the first call and then reused; this terminal belongs only to the
  	// SPECOP lexer class.
  	if (lexerclasses == null) {
  		lexerclasses = new String[1];
  		lexerclasses[0] = "silver:definition:core:SPECOP";
  	}
  	return lexerclasses; 
  }
}
