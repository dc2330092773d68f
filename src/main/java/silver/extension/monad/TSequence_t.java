/*
 * A lexer terminal for the Sequence_t token, built from a Copper scan location or a Silver
 * Location.
 */
package silver.extension.monad;

public class TSequence_t extends common.Terminal {
  public TSequence_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
    super(lexeme, vl, index, endIndex);
  }
  public TSequence_t(final common.StringCatter lexeme, final core.NLocation loc) {
  	super(lexeme, loc);
  }

  public String getName() { return "silver:extension:monad:Sequence_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses() { 
  	if (lexerclasses == null) {
  		// This is an empty array, so the terminal belongs to no lexer class; it is still cached
  		// after the first call.
  		lexerclasses = new String[0];
  	}
  	return lexerclasses; 
  }
}
