/*
 * Abstract base for Maybe nodes that ties every instance to one set of static attribute tables,
 * sized by Init counts and read through final getters that subclasses cannot override.
 */
package core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * @see core:Maybe
 */
public abstract class NMaybe extends Node
{

  /**
   * These counts come from Init at class initialization and bound every index passed to the
   * getters below.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__Maybe;
  public static final int num_syn_attrs = Init.count_syn__ON__Maybe;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final LinkedList<Decorator> decorators =
      new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes =
      new Lazy[num_syn_attrs];

  protected NMaybe() {
    super();
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * Returns the stored default or null; an index past num_syn_attrs minus one throws
   * ArrayIndexOutOfBoundsException.
   */
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  @Override
  public final String[] getAnnoNames() {
    return new String[]{};
  }

  @Override
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }
}
