/*
 * Terminal built from parser offsets or from a lexeme and location. Unlike the other keyword
 * terminals here, it reports two lexer classes, RESERVED followed by KEYWORD.
 */
package silver.extension.autoattr;

public class TThread_kwd extends common.Terminal {

  public TThread_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
    super(lexeme, vl, index, endIndex);
  }
  public TThread_kwd(common.StringCatter lexeme, core.NLocation location) {
    super(lexeme, location);
  }
  
  public String getName() {
    return "silver:extension:autoattr:Thread_kwd";
  }
  
  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    // The two-entry array is built on the first call and cached statically, so later calls return
    // the same array.
    if(lexerclasses == null) {
      lexerclasses = new String[] {
        "silver:definition:core:RESERVED",
        "silver:definition:core:KEYWORD",
      };
    }
    
    return lexerclasses;
  }
  
}
