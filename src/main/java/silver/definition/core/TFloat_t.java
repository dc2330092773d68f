/*
 * Declares a Terminal subtype with a fixed qualified name that sits only in the LITERAL lexer
 * class; construction is delegated entirely to Terminal.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TFloat_t extends Terminal {
  public TFloat_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) { super(lexeme, vl, index, endIndex); }
  public TFloat_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }

  public String getName() { return "silver:definition:core:Float_t"; }

  private static String[] lexerclasses = null;
  /**
   * The null check builds the one-element array on the first call and returns that same cached
   * array on every later call.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {"silver:definition:core:LITERAL",};

    return lexerclasses;
  }
}
