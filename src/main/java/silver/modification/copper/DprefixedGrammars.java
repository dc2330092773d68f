/*
 * A single shared decorator that passes a node class and this attribute's full name to
 * decorateAutoCopy.
 */
package silver.modification.copper;

import common.Decorator;

public class DprefixedGrammars extends Decorator
{
  public static final DprefixedGrammars singleton = new DprefixedGrammars();
  public void decorate(final Class realClass)
  {
    decorateAutoCopy(realClass, "silver:modification:copper:prefixedGrammars");
  }
}
