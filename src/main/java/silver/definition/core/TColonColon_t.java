/*
 * Terminal named ColonColon_t that belongs to no lexer class and only carries its lexeme, position
 * and qualified name.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TColonColon_t extends Terminal {
  public TColonColon_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TColonColon_t(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:ColonColon_t";
  }
  private static String[] lexerclasses = null;
  /**
   * Returns a zero-length array rather than null, so callers can iterate over it with no null
   * check.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[0];
    }
    return lexerclasses;
  }
}
