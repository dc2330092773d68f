/*
 * Models a Terminal subtype with a fixed qualified name whose lexer classes are RESERVED and
 * MODSTMT, not KEYWORD; both constructors delegate to Terminal.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class THiding_kwd extends Terminal {
  public THiding_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) { super(lexeme, vl, index, endIndex); }
  public THiding_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }

  public String getName() { return "silver:definition:core:Hiding_kwd"; }

  /**
   * Holds the two class names once built, in initializer order: RESERVED first, then MODSTMT.
   */
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:RESERVED","silver:definition:core:MODSTMT",};

    return lexerclasses;
  }
}
