/*
 * Token class for one terminal: both constructors forward lexeme and location to Terminal, and the
 * getters return its qualified name and two lexer class names.
 */
package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TSome_t extends Terminal {

  public TSome_t (final String lexeme, final VirtualLocation vl, final int ign0, final int endOffset) {
    super (lexeme, vl, ign0, endOffset);
  }
  public TSome_t (final StringCatter lexeme, final NLocation loc) {
    super (lexeme, loc);
  }
  public String getName () { return "silver:extension:strategyattr:Some_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses () {
    // The array is set up lazily on the first call and then shared through the static field by
    // every instance.
    if (lexerclasses == null) {
      lexerclasses = new String[]{"silver:extension:strategyattr:Strategy", "silver:definition:core:KEYWORD"};
    }
    return lexerclasses;
  }
}
