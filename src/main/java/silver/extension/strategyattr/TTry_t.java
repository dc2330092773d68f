/*
 * Defines the lexer terminal for the Try_t token, giving its full name and the lexer classes it
 * belongs to, Strategy and KEYWORD.
 */
package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TTry_t extends Terminal {
  public TTry_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
    super(lexeme, vl, index, endIndex);
  }

  public TTry_t(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);

  }

  @Override
  public String getName() {
    return "silver:extension:strategyattr:Try_t";
  }

  private static String[] lexerclasses = null;

  @Override
  public String[] getLexerClasses() {
    // The class list is built on the first call and then shared by every instance, since the field
    // is static.
    if (lexerclasses == null) {
      lexerclasses = new String[]{"silver:extension:strategyattr:Strategy", "silver:definition:core:KEYWORD"};
    }
    return lexerclasses;
  }

}
