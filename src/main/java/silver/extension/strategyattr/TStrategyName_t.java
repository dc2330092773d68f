/*
 * Terminal subclass for one token: both constructors delegate to Terminal, and the getters report
 * its qualified name and a single lexer class, the identifier class.
 */
package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TStrategyName_t extends Terminal {

  public TStrategyName_t (final String lexeme, final VirtualLocation vl, final int ign0, final int endOffset) {
    super (lexeme, vl, ign0, endOffset);
  }
  public TStrategyName_t (final StringCatter lexeme, final NLocation loc) {
    super (lexeme, loc);
  }
  public String getName () { return "silver:extension:strategyattr:StrategyName_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses () {
    // A one-element array, built on the first call and then cached statically, so every instance
    // gets back the same array.
    if (lexerclasses == null) {
      lexerclasses = new String[]{"silver:definition:core:IDENTIFIER"};
    }
    return lexerclasses;
  }
}
