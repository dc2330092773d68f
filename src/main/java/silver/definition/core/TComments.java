/*
 * Terminal named Comments, placed in the single COMMENT lexer class and otherwise holding only its
 * lexeme and position.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TComments extends Terminal {
  public TComments(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TComments(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Comments";
  }
  private static String[] lexerclasses = null;
  /**
   * Built lazily into a one-element array on the first call; later calls and other instances get
   * that same array.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[1];
      lexerclasses[0] = "silver:definition:core:COMMENT";
    }
    return lexerclasses;
  }
}
