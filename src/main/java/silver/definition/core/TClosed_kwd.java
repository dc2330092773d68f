/*
 * Terminal named Closed_kwd; unlike Abstract_kwd, it is in the KEYWORD lexer class but not in
 * RESERVED.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TClosed_kwd extends Terminal {
  public TClosed_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TClosed_kwd(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Closed_kwd";
  }
  private static String[] lexerclasses = null;
  /**
   * The array is created once and held statically, so every Closed_kwd token returns the same
   * object.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[1];
      lexerclasses[0] = "silver:definition:core:KEYWORD";
    }
    return lexerclasses;
  }
}
