/*
 * Terminal whose instances store a lexeme and location, either from a VirtualLocation with start
 * and end index or from an NLocation, and report a constant name.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TEqual_t extends Terminal {
  public TEqual_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) { super(lexeme, vl, index, endIndex); }
  public TEqual_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }

  public String getName() { return "silver:definition:core:Equal_t"; }

  private static String[] lexerclasses = null;
  /**
   * The first call caches an empty array in the static field, and every instance returns it.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {};
    return lexerclasses;
  }
}
