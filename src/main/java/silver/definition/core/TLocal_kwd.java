/*
 * Terminal holding a lexeme and its position, taken from a Copper VirtualLocation with indices or
 * from an NLocation, with a constant name and two lexer classes.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TLocal_kwd extends Terminal {
  public TLocal_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) { super(lexeme, vl, index, endIndex); }
  public TLocal_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }

  public String getName() { return "silver:definition:core:Local_kwd"; }

  private static String[] lexerclasses = null;
  /**
   * Built on the first call and shared; the order is RESERVED, then KEYWORD, as listed.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:RESERVED", "silver:definition:core:KEYWORD"};
    return lexerclasses;
  }
}
