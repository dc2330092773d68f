/*
 * A keyword token whose name and lexer class "silver:definition:core:KEYWORD" are fixed; it is
 * constructed either from parser positions or from a lexeme and location.
 */
package silver.modification.copper;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAction_kwd extends Terminal {
  public TAction_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme, vl, index, endIndex);
  }
  public TAction_kwd(StringCatter lexeme, NLocation loc) {
    super(lexeme, loc);
  }

  public String getName() { return "silver:modification:copper:Action_kwd"; }
  private static String[] lexerklasses = null;
  public String[] getLexerClasses() {
    // The array is built on the first call and cached in a static field, so every call returns the
    // same array.
    if (lexerklasses == null) {
      lexerklasses = new String[] { "silver:definition:core:KEYWORD" };
    }
    return lexerklasses;
  }
}
