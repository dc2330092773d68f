/*
 * Terminal named Attribute_kwd with a fixed qualified name and membership in the RESERVED and
 * KEYWORD lexer classes.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAttribute_kwd extends Terminal {
  /**
   * Scanner-side constructor taking the lexeme with its VirtualLocation and its start and end
   * index.
   */
  public TAttribute_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  /**
   * Alternate constructor taking a StringCatter lexeme and an NLocation.
   */
  public TAttribute_kwd(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Attribute_kwd";
  }
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[2];
      lexerclasses[0] = "silver:definition:core:RESERVED";
      lexerclasses[1] = "silver:definition:core:KEYWORD";
    }
    return lexerclasses;
  }
}
