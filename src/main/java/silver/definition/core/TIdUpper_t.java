/*
 * Gives a Terminal subtype shaped like TIdLower_t but with its own qualified name; it is also
 * placed only in the IDENTIFIER lexer class.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TIdUpper_t extends Terminal {
  public TIdUpper_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) { super(lexeme, vl, index, endIndex); }
  public TIdUpper_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }

  public String getName() { return "silver:definition:core:IdUpper_t"; }

  /**
   * Each class keeps its own static field, so this array is separate from the one in TIdLower_t
   * despite equal contents.
   */
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:IDENTIFIER",};

    return lexerclasses;
  }
}
