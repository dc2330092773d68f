/*
 * Token class for one terminal. Both constructors hand the lexeme and its position straight to
 * Terminal. getName gives a fixed qualified name, and getLexerClasses lists the two lexer classes
 * the token belongs to.
 */
package silver.definition.core;

import common.Terminal;

public class TToInteger_kwd extends Terminal {
  /**
   * Scanner form: raw lexeme text with a Copper VirtualLocation and the index and endIndex bounds.
   */
  public TToInteger_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
    super(lexeme, vl, index, endIndex);
  }

  public TToInteger_kwd(final common.StringCatter lexeme, final core.NLocation location) {
    super(lexeme, location);
  }

  public String getName() {
    return "silver:definition:core:ToInteger_kwd";
  }

  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    // Built on the first call and then shared by every instance, so callers must not change the
    // returned array.
    if (lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:RESERVED", "silver:definition:core:BUILTIN"};
    return lexerclasses;
  }

}
