/*
 * Token class whose constructors delegate to Terminal and whose getters give its qualified name
 * and an empty lexer class list.
 */
package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TSequence_t extends Terminal {

  public TSequence_t (final String lexeme, final VirtualLocation vl, final int ign0, final int endOffset) {
    super (lexeme, vl, ign0, endOffset);
  }
  public TSequence_t (final StringCatter lexeme, final NLocation loc) {
    super (lexeme, loc);
  }
  public String getName () { return "silver:extension:strategyattr:Sequence_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses () {
    // Gives a zero-length array, not null, so callers can iterate it directly; it is created once
    // and then shared.
    if (lexerclasses == null) {
      lexerclasses = new String[]{};
    }
    return lexerclasses;
  }
}
