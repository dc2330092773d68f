/*
 * Terminal named Concrete_kwd, built from a lexeme with either a scanner location and index range
 * or an NLocation, and listed under RESERVED and KEYWORD.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TConcrete_kwd extends Terminal {
  public TConcrete_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TConcrete_kwd(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Concrete_kwd";
  }
  private static String[] lexerclasses = null;
  /**
   * Both entries are set on the first call only, and afterwards the static array is returned as it
   * is.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[2];
      lexerclasses[0] = "silver:definition:core:RESERVED";
      lexerclasses[1] = "silver:definition:core:KEYWORD";
    }
    return lexerclasses;
  }
}
