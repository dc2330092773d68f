/*
 * Keyword terminal whose constructors delegate to Terminal, one taking parser offsets and one
 * taking a lexeme and location. It reports its qualified name and the single KEYWORD lexer class.
 */
package silver.extension.autoattr;

public class TThreaded_kwd extends common.Terminal {

  public TThreaded_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
    super(lexeme, vl, index, endIndex);
  }
  public TThreaded_kwd(common.StringCatter lexeme, core.NLocation location) {
    super(lexeme, location);
  }
  
  public String getName() {
    return "silver:extension:autoattr:Threaded_kwd";
  }
  
  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    // The array is created on the first call and reused by every later call on any instance.
    if(lexerclasses == null) {
      lexerclasses = new String[] {
        "silver:definition:core:KEYWORD",
      };
    }
    
    return lexerclasses;
  }
  
}
