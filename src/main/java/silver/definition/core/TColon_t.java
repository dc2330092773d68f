/*
 * Terminal named Colon_t that carries a lexeme, its position and a qualified name, with no lexer
 * classes.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TColon_t extends Terminal {
  public TColon_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TColon_t(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Colon_t";
  }
  private static String[] lexerclasses = null;
  /**
   * The first call caches an empty array, and each later call returns that same empty array, never
   * null.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[0];
    }
    return lexerclasses;
  }
}
