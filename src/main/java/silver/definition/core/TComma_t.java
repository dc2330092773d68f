/*
 * Terminal named Comma_t whose two constructors forward the lexeme and position to Terminal
 * unchanged.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TComma_t extends Terminal {
  public TComma_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TComma_t(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Comma_t";
  }
  private static String[] lexerclasses = null;
  /**
   * Yields an empty array, cached statically after the first call, since Comma_t is in no lexer
   * class.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[0];
    }
    return lexerclasses;
  }
}
