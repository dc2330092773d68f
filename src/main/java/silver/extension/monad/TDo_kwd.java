/*
 * A lexer terminal for the Do_kwd token, with constructors for a Copper scan location or a Silver
 * Location. It belongs to two lexer classes.
 */
package silver.extension.monad;

public class TDo_kwd extends common.Terminal {
  public TDo_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
    super(lexeme, vl, index, endIndex);
  }
  public TDo_kwd(final common.StringCatter lexeme, final core.NLocation loc) {
  	super(lexeme, loc);
  }

  public String getName() { return "silver:extension:monad:Do_kwd"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses() { 
  	// The array is built on the first call and reused afterwards, holding RESERVED and KEYWORD.
  	if (lexerclasses == null) {
  		lexerclasses = new String[2];
  		lexerclasses[0] = "silver:definition:core:RESERVED";
  		lexerclasses[1] = "silver:definition:core:KEYWORD";
  	}
  	return lexerclasses; 
  }
}
