/*
 * Token type for the Ignore keyword. Both constructors hand the lexeme and location to Terminal:
 * one takes parser-runtime positions with start and end indices, the other a StringCatter with an
 * NLocation.
 */
package silver.definition.concrete_syntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TIgnore_kwd extends Terminal { 

  public TIgnore_kwd(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  public TIgnore_kwd(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }

  public String getName() {
    return "silver:definition:concrete_syntax:Ignore_kwd";
  }

  /**
   * Shared by every instance and built on the first getLexerClasses call, so all tokens return the
   * same one-entry array naming the KEYWORD lexer class.
   */
  private static String[] lexerclasses = null;

  public String[] getLexerClasses() {
    if (lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:KEYWORD"};
    return lexerclasses;
  }

}
