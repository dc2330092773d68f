/*
 * Token class for one terminal: both constructors delegate to Terminal, and the getters return its
 * qualified name and the two lexer class names.
 */
package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TRec_t extends Terminal {

  public TRec_t (final String lexeme, final VirtualLocation vl, final int ign0, final int endOffset) {
    super (lexeme, vl, ign0, endOffset);
  }
  public TRec_t (final StringCatter lexeme, final NLocation loc) {
    super (lexeme, loc);
  }
  public String getName () { return "silver:extension:strategyattr:Rec_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses () {
    // The array is built lazily on the first call, then held in a static field that all instances
    // share.
    if (lexerclasses == null) {
      lexerclasses = new String[]{"silver:extension:strategyattr:Strategy", "silver:definition:core:KEYWORD"};
    }
    return lexerclasses;
  }
}
