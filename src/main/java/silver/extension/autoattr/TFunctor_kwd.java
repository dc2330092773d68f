/*
 * Keyword terminal constructed either by the parser with a virtual location and index range, or
 * from a lexeme and location. It belongs to the single lexer class KEYWORD.
 */
package silver.extension.autoattr;

public class TFunctor_kwd extends common.Terminal {

  public TFunctor_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
    super(lexeme, vl, index, endIndex);
  }
  public TFunctor_kwd(common.StringCatter lexeme, core.NLocation location) {
    super(lexeme, location);
  }
  
  public String getName() {
    return "silver:extension:autoattr:Functor_kwd";
  }
  
  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    // The array is created lazily on the first call and then reused by every instance.
    if(lexerclasses == null) {
      lexerclasses = new String[] {
        "silver:definition:core:KEYWORD",
      };
    }
    
    return lexerclasses;
  }
  
}
