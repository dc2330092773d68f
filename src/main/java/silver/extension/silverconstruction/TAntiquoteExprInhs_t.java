/*
 * Defines a lexer terminal that can be built from a scanned lexeme and position or from a string
 * and location. It reports a fixed name and a single lexer class.
 */
package silver.extension.silverconstruction;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAntiquoteExprInhs_t extends Terminal {
  public TAntiquoteExprInhs_t(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  public TAntiquoteExprInhs_t(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }
  @Override
    public String getName() {
      return "silver:extension:silverconstruction:AntiquoteExprInhs_t";
    }


  /**
   * The lexer-class array is created on the first getLexerClasses call and the same array is
   * returned afterwards.
   */
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(TAntiquoteExprInhs_t.lexerclasses == null) {
      TAntiquoteExprInhs_t.lexerclasses = new String[] {"silver:extension:silverconstruction:Antiquote"};
    }
    return TAntiquoteExprInhs_t.lexerclasses;
  }

}
