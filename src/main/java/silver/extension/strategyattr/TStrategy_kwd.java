/*
 * Token type for one terminal: each constructor passes lexeme and position to Terminal, and the
 * getters give its qualified name and two lexer classes, reserved and keyword.
 */
package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TStrategy_kwd extends Terminal {

  public TStrategy_kwd (final String lexeme, final VirtualLocation vl, final int ign0, final int endOffset) {
    super (lexeme, vl, ign0, endOffset);
  }
  public TStrategy_kwd (final StringCatter lexeme, final NLocation loc) {
    super (lexeme, loc);
  }
  public String getName () { return "silver:extension:strategyattr:Strategy_kwd"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses () {
    // The array is created lazily on the first call and kept in a static field, so later calls
    // from any instance return it.
    if (lexerclasses == null) {
      lexerclasses = new String[]{"silver:definition:core:RESERVED", "silver:definition:core:KEYWORD"};
    }
    return lexerclasses;
  }
}
