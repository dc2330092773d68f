/*
 * Terminal subclass for one token: both constructors hand the lexeme and its position to Terminal,
 * and the getters report its qualified name and two lexer classes.
 */
package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TOnceTopDown_t extends Terminal {

  public TOnceTopDown_t (final String lexeme, final VirtualLocation vl, final int ign0, final int endOffset) {
    super (lexeme, vl, ign0, endOffset);
  }
  public TOnceTopDown_t (final StringCatter lexeme, final NLocation loc) {
    super (lexeme, loc);
  }
  public String getName () { return "silver:extension:strategyattr:OnceTopDown_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses () {
    // The array is built on the first call and held statically, so later calls from any instance
    // return that one array.
    if (lexerclasses == null) {
      lexerclasses = new String[]{"silver:extension:strategyattr:Strategy", "silver:definition:core:KEYWORD"};
    }
    return lexerclasses;
  }
}
