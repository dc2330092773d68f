/*
 * Terminal subclass for one token kind: its constructors only delegate to Terminal, and it exposes
 * a fixed qualified name and one lexer class.
 */
package silver.modification.impide;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TImpIde_OptFunc_Property extends Terminal {

  public TImpIde_OptFunc_Property(final String lexeme, final VirtualLocation vl, final int __iStream, final int __endStream){
    super(lexeme, vl, __iStream, __endStream);
  }
  
  public TImpIde_OptFunc_Property(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }

  /**
   * A constant, so all instances report the same name whatever their lexeme or location.
   */
  public String getName() {
    return "silver:modification:impide:ImpIde_OptFunc_Property";
  }

  private static String[] lexerclasses = null;

  /**
   * The null check defers creating the array until first use; after that the cached KEYWORD array
   * is handed back unchanged.
   */
  public String[] getLexerClasses() {
    if (lexerclasses == null)
      lexerclasses = new String[] { "silver:definition:core:KEYWORD" };
    return lexerclasses;
  }
 
}
