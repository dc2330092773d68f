/*
 * Supplies a Terminal subtype with its own fixed qualified name and an empty lexer class list;
 * constructors call Terminal directly.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TLParen_t extends Terminal {
  public TLParen_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) { super(lexeme, vl, index, endIndex); }
  public TLParen_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }

  /**
   * Along with the class itself, this name is what tells this terminal apart from the other
   * terminals here that have no lexer classes.
   */
  public String getName() { return "silver:definition:core:LParen_t"; }

  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {

      };

    return lexerclasses;
  }
}
