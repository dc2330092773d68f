/*
 * A single shared decorator that passes a node class and this attribute's full name to
 * decorateAutoCopy.
 */
package silver.modification.copper;

import common.Decorator;

public class DprefixedTerminals extends Decorator
{
  public static final DprefixedTerminals singleton = new DprefixedTerminals();
  public void decorate(final Class realClass)
  {
    decorateAutoCopy(realClass, "silver:modification:copper:prefixedTerminals");
  }
}
