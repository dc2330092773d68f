/*
 * Abstract base for ParseError nodes, exposing static per-type attribute tables through final
 * index-based getters and rejecting all annotation lookups.
 */
package core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * @see core:ParseError
 */
public abstract class NParseError extends Node
{

  /**
   * Taken from Init when the class initializes; each array below has exactly this many slots, and
   * a zero count gives empty arrays that every index overruns.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ParseError;
  public static final int num_syn_attrs = Init.count_syn__ON__ParseError;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final LinkedList<Decorator> decorators =
      new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes =
      new Lazy[num_syn_attrs];

  protected NParseError() {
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
    return new String[]{};
  }

  @Override
  public final Object getAnno(final String name) {
    // No name is accepted because the type declares no annotations, so any call throws
    // SilverInternalError.
    throw new SilverInternalError("Invalid annotation " + name);
  }
}
