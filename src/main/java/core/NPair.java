/*
 * Abstract base for Pair nodes whose final getters read static per-type tables, so counts,
 * attribute names and default synthesized values are the same for every Pair instance.
 */
package core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * @see core:Pair
 */
public abstract class NPair extends Node
{

  public static final int num_inh_attrs = Init.count_inh__ON__Pair;
  public static final int num_syn_attrs = Init.count_syn__ON__Pair;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Static and mutable, this list is shared across all Pair nodes rather than held per instance.
   */
  public static final LinkedList<Decorator> decorators =
      new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes =
      new Lazy[num_syn_attrs];

  protected NPair() {
    super();
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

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
    // Always empty and newly allocated, consistent with getAnno throwing for every name.
    return new String[]{};
  }

  @Override
  public final Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }
}
