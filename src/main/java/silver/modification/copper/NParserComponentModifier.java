/*
 * Abstract base for ParserComponentModifier tree nodes, holding class-wide attribute tables and a
 * location annotation per node. Static arrays sized from Init counts map attribute indexes to
 * names and default synthesized values, read by the index getters below.
 */
package silver.modification.copper;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

public abstract class NParserComponentModifier extends Node implements Alocation
{
  public static final int num_inh_attrs = silver.modification.copper.Init.count_inh__ON__ParserComponentModifier;
  public static final int num_syn_attrs = silver.modification.copper.Init.count_syn__ON__ParserComponentModifier;
  /**
   * Entries start as null; the name getters return whatever is stored, and an index outside 0 to
   * count-1 throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NParserComponentModifier(Object a_core_location)
  {
    anno_core_location = a_core_location;
  }

  private Object anno_core_location;
  public final NLocation getAnno_core_location()
  {
    // The result of Util.demand is written back into the field before the cast, so later calls
    // pass that result rather than the original argument.
    return (NLocation) (anno_core_location = Util.demand(anno_core_location));
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int attrIndex) { return occurs_inh[attrIndex]; }
  public final String getNameOfSynAttr(final int attrIndex) { return occurs_syn[attrIndex]; }

  public final String[] getAnnoNames()
  {
    return new String[] {"core:location"};
  }

  public final Object getAnno(final String name)
  {
    // Only this one name is accepted; a null name throws NullPointerException here, and any other
    // name reaches the error below.
    if (name.equals("core:location")) {
      return this.getAnno_core_location();
    }
    throw new SilverInternalError("Invalid annotation " + name);
  }
}
