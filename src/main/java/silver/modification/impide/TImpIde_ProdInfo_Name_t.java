/*
 * Terminal subclass: either constructor hands lexeme and position data straight to Terminal, and
 * the instance reports a constant name and the KEYWORD lexer class.
 */
package silver.modification.impide;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TImpIde_ProdInfo_Name_t extends Terminal {

  public TImpIde_ProdInfo_Name_t(final String lexeme, final VirtualLocation vl, final int __iStream, final int __endStream){
    super(lexeme, vl, __iStream, __endStream);
  }
  
  public TImpIde_ProdInfo_Name_t(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }

  /**
   * Qualified form of the class name minus its T prefix, so it reads ImpIde_ProdInfo_Name_t after
   * the namespace.
   */
  public String getName() {
    return "silver:modification:impide:ImpIde_ProdInfo_Name_t";
  }

  private static String[] lexerclasses = null;

  /**
   * One array per class, made lazily and then reused by every call.
   */
  public String[] getLexerClasses() {
    if (lexerclasses == null)
      lexerclasses = new String[] { "silver:definition:core:KEYWORD" };
    return lexerclasses;
  }
 
}
