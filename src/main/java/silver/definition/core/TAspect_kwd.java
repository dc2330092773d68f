/*
 * Terminal named Aspect_kwd whose two constructors pass the lexeme and its position to Terminal,
 * while the other methods report its name and lexer classes.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAspect_kwd extends Terminal {
  public TAspect_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TAspect_kwd(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Aspect_kwd";
  }
  private static String[] lexerclasses = null;
  /**
   * Built lazily once; the array is static, so all Aspect_kwd tokens share the same RESERVED and
   * KEYWORD pair.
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
