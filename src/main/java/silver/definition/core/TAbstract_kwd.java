/*
 * Terminal named Abstract_kwd, built from a lexeme plus either a scanner VirtualLocation and index
 * range or an NLocation, and listed under two lexer classes.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAbstract_kwd extends Terminal {
  public TAbstract_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TAbstract_kwd(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Abstract_kwd";
  }
  private static String[] lexerclasses = null;
  /**
   * Filled on the first call and cached in the static field, so later calls from any instance
   * return that same array.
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
