/*
 * Token class for one terminal. Both constructors pass lexeme and location to Terminal unchanged,
 * and getName gives a fixed qualified name. getLexerClasses puts it in a reserved class and a
 * keyword class.
 */
package silver.definition.core;

import common.Terminal;

public class TWith_kwd extends Terminal {
  /**
   * Scanner form: lexeme text, Copper VirtualLocation, and index and endIndex bounds.
   */
  public TWith_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
    super(lexeme, vl, index, endIndex);
  }

  public TWith_kwd(final common.StringCatter lexeme, final core.NLocation location) {
    super(lexeme, location);
  }

  public String getName() {
    return "silver:definition:core:With_kwd";
  }

  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    // Built once, lazily, and shared by every instance, so the returned array must not be altered.
    if (lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:RESERVED", "silver:definition:core:KEYWORD"};
    return lexerclasses;
  }

}
