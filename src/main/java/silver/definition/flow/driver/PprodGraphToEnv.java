/*
 * Builds the pair that files a production graph under its production's name. invoke decorates a
 * node around the graph, reads the graph's prod attribute through the decorated child, and pairs
 * it with the undecorated graph. Both halves stay lazy, so neither the name nor the graph is
 * computed until a caller demands that part of the pair. Errors are rethrown wrapped with this
 * function's name.
 */
package silver.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

/**
 * Type: Pair<String ProductionGraph> ::= p::ProductionGraph
 * The environment entry of a production graph: the graph under its production's name.
 */
public final class PprodGraphToEnv extends FunctionNode {

  public static final int i_p = 0;
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_prodGraphToEnv;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child, indexed by child position.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Row 0 is sized for every inherited attribute of ProductionGraph, so the runtime can decorate
    // child 0 when prod is read. Its entries start null, so no inherited attribute is supplied.
    childInheritedAttributes[0] = new Lazy[NProductionGraph.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds the graph as passed, or the forced graph once getChild_p has run.
   */
  private Object child_p;

  public PprodGraphToEnv(final Object c_p) {
    super();
    this.child_p = c_p;
  }

  public final NProductionGraph getChild_p() {
    // The cast fails with ClassCastException if the forced child is not an NProductionGraph.
    return (NProductionGraph) (this.child_p = Util.demand(this.child_p));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_p();
    // Only index 0 exists; any other index gives null.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored value without forcing it.
    case 0: return this.child_p;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:definition:flow:driver:prodGraphToEnv";
  }

  public static core.NPair invoke(final Object c_p) {
    try {
      final DecoratedNode context = new PprodGraphToEnv(c_p).decorate();
      // Example: for a graph built by productionGraph with prod "a:b", the first half evaluates to
      // "a:b", because that production's prod equation returns its prod child. The second half is
      // the graph itself as passed, not decorated.
      return (core.NPair) (new core.Ppair(context.childDecoratedSynthesizedLazy(0, silver.definition.flow.driver.Init.silver_definition_flow_driver_prod__ON__silver_definition_flow_driver_ProductionGraph), context.childAsIsLazy(0)));
    } catch (final Throwable t) {
      // Any Throwable, including one raised while decorating, is rethrown wrapped with this
      // function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:prodGraphToEnv", t);
    }
  }

  public static final NodeFactory<core.NPair> factory = new Factory();

  public static final class Factory extends NodeFactory<core.NPair> {
    @Override
    public final core.NPair invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is p; the annotation array is unused.
      return PprodGraphToEnv.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // A single ProductionGraph parameter, returning a Pair of String and ProductionGraph, with
      // no named parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})}), new TypeRep[] {new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:prodGraphToEnv";
    }
  }
}
