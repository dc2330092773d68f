/*
 * Terminal named CCEQ_t that reports its qualified name and a single lexer class, SPECOP.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TCCEQ_t extends Terminal {
  public TCCEQ_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TCCEQ_t(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:CCEQ_t";
  }
  private static String[] lexerclasses = null;
  /**
   * Null means the array is not built yet; the first call fills a one-element array and later
   * calls return it unchanged.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[1];
      lexerclasses[0] = "silver:definition:core:SPECOP";
    }
    return lexerclasses;
  }
}
