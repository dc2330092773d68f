/*
 * Abstract base for Location nodes that keeps attribute counts, names and default synthesized
 * values in static arrays shared by all instances, read back by index through final getters.
 */
package core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * @see core:Location
 */
public abstract class NLocation extends Node
{

  public static final int num_inh_attrs = Init.count_inh__ON__Location;
  public static final int num_syn_attrs = Init.count_syn__ON__Location;
  /**
   * Name tables are allocated with null entries, sized by the counts, so a name getter returns
   * null for any slot nothing has stored into.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final LinkedList<Decorator> decorators =
      new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes =
      new Lazy[num_syn_attrs];

  protected NLocation() {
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
    // Reached for any name, since this type has no annotations; the requested name goes into the
    // message for diagnosis.
    throw new SilverInternalError("Invalid annotation " + name);
  }
}
