/*
 * Base for every StrategyQName node: static tables of inherited and synthesized attribute names
 * and default synthesized evaluators, shared by all instances and sized from the Init counts, plus
 * a location annotation held per instance. Lookups go straight into those arrays, so an
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package silver.extension.strategyattr;

public abstract class NStrategyQName extends common.Node implements core.Alocation
{
  public static final int num_inh_attrs = Init.count_inh__ON__StrategyQName;
  public static final int num_syn_attrs = Init.count_syn__ON__StrategyQName;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  private Object anno_core_location;

  protected NStrategyQName(Object anno_core_location) {
    this.anno_core_location = anno_core_location;
  }

  public final core.NLocation getAnno_core_location() {
    // Assigning the demanded value back to the field means each later call hands demand that
    // stored result instead of the original constructor argument.
    return (core.NLocation)(Object)(anno_core_location = common.Util.demand(anno_core_location));
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(int index) {
    return defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(int index) {
     return occurs_inh[index];
  }

  public final String getNameOfSynAttr(int index) {
     return occurs_syn[index];
  }

  public final String[] getAnnoNames() {
     return new String[] {"core:location" };
  }

  public final Object getAnno(final String annoName) {
    // Only the exact string core:location is matched; every other annotation name ends in
    // SilverInternalError.
    if (annoName.equals("core:location")) { return getAnno_core_location(); }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + annoName);
  }
}
