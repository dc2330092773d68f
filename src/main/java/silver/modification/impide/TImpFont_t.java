/*
 * Terminal subclass whose constructors forward unchanged to Terminal; it reports a fixed qualified
 * name and two lexer classes, RESERVED and KEYWORD.
 */
package silver.modification.impide;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TImpFont_t extends Terminal {

  public TImpFont_t(final String lexeme, final VirtualLocation vl, final int __iStream, final int __endStream){
    super(lexeme, vl, __iStream, __endStream);
  }
  
  public TImpFont_t(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }

  public String getName() {
    return "silver:modification:impide:ImpFont_t";
  }

  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    // The array keeps the literal's order, RESERVED before KEYWORD, and is created once and shared
    // by all instances, so a caller changing it changes it for every token.
    if (lexerclasses == null)
      lexerclasses = new String[] { "silver:definition:core:RESERVED","silver:definition:core:KEYWORD" };
    return lexerclasses;
  }
 
}
