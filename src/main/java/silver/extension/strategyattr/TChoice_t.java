/*
 * Token class whose constructors forward to Terminal and whose getters report its qualified name
 * and an empty lexer class list.
 */
package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TChoice_t extends Terminal {

  public TChoice_t (final String lexeme, final VirtualLocation vl, final int ign0, final int endOffset) {
    super (lexeme, vl, ign0, endOffset);
  }
  public TChoice_t (final StringCatter lexeme, final NLocation loc) {
    super (lexeme, loc);
  }
  public String getName () { return "silver:extension:strategyattr:Choice_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses () {
    // Gives a zero-length array rather than null, so callers can loop over it without a null
    // check; it is built once and then shared.
    if (lexerclasses == null) {
      lexerclasses = new String[]{};
    }
    return lexerclasses;
  }
}
