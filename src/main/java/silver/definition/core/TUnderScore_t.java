/*
 * Token class for one terminal. Both constructors forward lexeme and location to Terminal, and
 * getName gives a fixed qualified name. Unlike the keyword tokens, it belongs to no lexer class.
 */
package silver.definition.core;

import common.Terminal;

public class TUnderScore_t extends Terminal {
  /**
   * Scanner form with a Copper VirtualLocation and index and endIndex bounds.
   */
  public TUnderScore_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
    super(lexeme, vl, index, endIndex);
  }

  public TUnderScore_t(final common.StringCatter lexeme, final core.NLocation location) {
    super(lexeme, location);
  }

  public String getName() {
    return "silver:definition:core:UnderScore_t";
  }

  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    if (lexerclasses == null)
      lexerclasses = new String[] {};
    return lexerclasses;
  }

}
