/*
 * Terminal named Annotation_kwd, built from a lexeme with either a scanner location and index
 * range or an NLocation, and listed under the KEYWORD lexer class only.
 */
package silver.definition.core;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAnnotation_kwd extends Terminal {
  public TAnnotation_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme,vl,index,endIndex);
  }
  public TAnnotation_kwd(StringCatter lexeme, NLocation location) {
    super(lexeme,location);
  }
  public String getName() {
    return "silver:definition:core:Annotation_kwd";
  }
  private static String[] lexerclasses = null;
  /**
   * The first call builds a one-element array, and every later call returns that cached array
   * object.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null) {
      lexerclasses = new String[1];
      lexerclasses[0] = "silver:definition:core:KEYWORD";
    }
    return lexerclasses;
  }
}
