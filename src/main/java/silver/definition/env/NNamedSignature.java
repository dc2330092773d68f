/*
 * Abstract base for nodes of one nonterminal. The attribute counts, name tables, decorator list
 * and default-synthesized table are static and shared by all instances and subclasses. The final
 * accessors read them by index.
 */
package silver.definition.env;

public abstract class NNamedSignature extends common.Node {
  protected NNamedSignature() {
    super();
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  /**
   * Counts taken from Init; they set how long the name and default tables below are.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NamedSignature;
  public static final int num_syn_attrs = Init.count_syn__ON__NamedSignature;
  /**
   * Each entry is null until assigned; an index outside 0 to count minus 1 causes
   * ArrayIndexOutOfBoundsException in the matching getter.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * The nonterminal carries no annotations: each call returns a new empty array, and getAnno
   * always throws SilverInternalError with the name.
   */
  public final String[] getAnnoNames() {
    return new String[] {};
  }

  public final Object getAnno(final String name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

}
