/*
 * Terminal carrying a lexeme and its position, from a Copper VirtualLocation with indices or an
 * NLocation, that reports a constant name and the lexer class LITERAL.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TString_t extends Terminal {
  public TString_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) { super(lexeme, vl, index, endIndex); }
  public TString_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }

  public String getName() { return "silver:definition:core:String_t"; }

  private static String[] lexerclasses = null;
  /**
   * The one-element array is created on first use and shared by all instances.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:LITERAL"};
    return lexerclasses;
  }
}
