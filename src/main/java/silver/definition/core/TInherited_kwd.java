/*
 * Gives a Terminal subtype whose name is a fixed qualified string and whose lexer classes are
 * RESERVED and KEYWORD; construction is delegated to Terminal.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TInherited_kwd extends Terminal {
  public TInherited_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) { super(lexeme, vl, index, endIndex); }
  /**
   * Takes an already built StringCatter lexeme and an NLocation instead of raw indices, forwarding
   * both to Terminal.
   */
  public TInherited_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }

  public String getName() { return "silver:definition:core:Inherited_kwd"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:RESERVED","silver:definition:core:KEYWORD",};

    return lexerclasses;
  }
}
