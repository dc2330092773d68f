/*
 * Terminal subclass for one grammar terminal: both constructors pass their arguments unchanged to
 * Terminal, and each instance reports a constant qualified name and one lexer class, KEYWORD.
 */
package silver.modification.impide;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TFont_kwd extends Terminal {

  public TFont_kwd(final String lexeme, final VirtualLocation vl, final int __iStream, final int __endStream){
    super(lexeme, vl, __iStream, __endStream);
  }
  
  public TFont_kwd(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }

  public String getName() {
    return "silver:modification:impide:Font_kwd";
  }

  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    // Built on the first call, then this same static array is returned to every instance.
    if (lexerclasses == null)
      lexerclasses = new String[] { "silver:definition:core:KEYWORD" };
    return lexerclasses;
  }
 
}
