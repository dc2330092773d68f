/*
 * Lexer terminal for the keyword named MCase_kwd, built either by the parser from a lexeme and
 * scan positions or from a StringCatter and a location. It reports its grammar name and belongs to
 * the RESERVED and KEYWORD lexer classes.
 */
package silver.extension.implicit_monads;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TMCase_kwd extends Terminal {

  public TMCase_kwd(final String lexeme, final VirtualLocation loc, final int index, final int endIndex) {
    super(lexeme, loc, index, endIndex);
  }
  
  public TMCase_kwd(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }

  public String getName() {
    return "silver:extension:implicit_monads:MCase_kwd";
  }
  // Utilities for lexer->copper interaction
  
  private static String[] lexerclasses = null;
  /**
   * The first call creates the class array and later calls return that same shared array, so
   * changes to it are seen by every caller.
   */
  public String[] getLexerClasses() {
    if (TMCase_kwd.lexerclasses == null) {
      TMCase_kwd.lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:KEYWORD"};
    }
    return TMCase_kwd.lexerclasses;
  }
}
