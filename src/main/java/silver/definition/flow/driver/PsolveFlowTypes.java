/*
 * Walks the graphs list recursively, pairing the updated graphs with the flow-type map that
 * results. invoke decorates a node over the three children. An empty list returns at once;
 * otherwise the head's updated graph is consed onto the first half of the local recurse, and the
 * second half of recurse becomes the result's flow types. Both halves are thunks, so neither the
 * update nor the recursion runs until a caller demands that half. invoke itself never reads
 * prodEnv.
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
 * Type: Pair<[ProductionGraph] Map<String Graph<String>>> ::= graphs::[ProductionGraph] prodEnv::Map<String ProductionGraph> ntEnv::Map<String Graph<String>>
 * One pass of the flow-type solver over the graphs, one production at a time (locals in Init): the
 * updated graphs, and the flow types as the pass leaves them.
 */
public final class PsolveFlowTypes extends FunctionNode {

  /**
   * Child positions; invoke reads 0 (graphs) and 2 (ntEnv) directly.
   */
  public static final int i_graphs = 0;
  public static final int i_prodEnv = 1;
  public static final int i_ntEnv = 2;
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_solveFlowTypes;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Three rows, all starting null, so no child receives inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  /**
   * Slots for the locals, among them updatedGraph and recurse, indexed by Init's numbers.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each field holds its child as passed until the getter forces and caches it.
   */
  private Object child_graphs;
  private Object child_prodEnv;
  private Object child_ntEnv;

  public PsolveFlowTypes(final Object c_graphs, final Object c_prodEnv, final Object c_ntEnv) {
    super();
    this.child_graphs = c_graphs;
    this.child_prodEnv = c_prodEnv;
    this.child_ntEnv = c_ntEnv;
  }

  public final ConsCell getChild_graphs() {
    return (ConsCell) (this.child_graphs = Util.demand(this.child_graphs));
  }

  /**
   * prodEnv and ntEnv are maps, returned uncast as Object.
   */
  public final Object getChild_prodEnv() {
    return (this.child_prodEnv = Util.demand(this.child_prodEnv));
  }

  public final Object getChild_ntEnv() {
    return (this.child_ntEnv = Util.demand(this.child_ntEnv));
  }

  @Override
  public Object getChild(final int index) {
    // Forces the selected child; indices beyond 2 give null.
    switch (index) {
    case 0: return this.getChild_graphs();
    case 1: return this.getChild_prodEnv();
    case 2: return this.getChild_ntEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored children without forcing them.
    switch (index) {
    case 0: return this.child_graphs;
    case 1: return this.child_prodEnv;
    case 2: return this.child_ntEnv;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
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
    return "silver:definition:flow:driver:solveFlowTypes";
  }

  public static core.NPair invoke(final Object c_graphs, final Object c_prodEnv, final Object c_ntEnv) {
    try {
      final DecoratedNode context = new PsolveFlowTypes(c_graphs, c_prodEnv, c_ntEnv).decorate();
      // An empty list ends the pass with the flow types it was given; otherwise the updated head graph
      // goes in front of the graphs of the rest of the pass, which continues on the grown flow types.
      return (core.NPair) (((Boolean) core.Pnull.invoke(context.childAsIsLazy(0))).booleanValue() ? new core.Ppair(ConsCell.nil, context.childAsIsLazy(2)) : new core.Ppair(new Thunk(new Thunk.Evaluable() { public final Object eval() {
        // cons takes the graph undecorated: transformUndecorate turns the decorated updatedGraph
        // local back into its plain node, still lazily. Example: graphs [g1, g2] gives ([g1',
        // g2'], flow types after g2'), where g1' comes from this call's updatedGraph and [g2']
        // from recurse.
        return core.Pcons.invoke(Thunk.transformUndecorate(context.localDecoratedLazy(silver.definition.flow.driver.Init.updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
          // The tail of the list is the first component of the recursive pair.
          return context.localDecorated(silver.definition.flow.driver.Init.recurse__ON__silver_definition_flow_driver_solveFlowTypes).synthesized(core.Init.core_fst__ON__core_Pair);
        }}));
      }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
        // This is the second component of the same recurse local. Demanding only the flow types
        // still evaluates the recursion, but never forces this call's cons.
        return context.localDecorated(silver.definition.flow.driver.Init.recurse__ON__silver_definition_flow_driver_solveFlowTypes).synthesized(core.Init.core_snd__ON__core_Pair);
      }})));
    } catch (final Throwable t) {
      // Any Throwable, including one from the recursion once forced here, is rethrown wrapped with
      // this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:solveFlowTypes", t);
    }
  }

  public static final NodeFactory<core.NPair> factory = new Factory();

  public static final class Factory extends NodeFactory<core.NPair> {
    @Override
    public final core.NPair invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Children are positional: graphs, prodEnv, ntEnv. The second array is ignored.
      return PsolveFlowTypes.invoke(children[0], children[1], children[2]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The result pairs a ProductionGraph list with a map from String to Graph of String. The
      // inputs are the graph list, the map from name to ProductionGraph, and a map of that same
      // String-to-Graph kind.
      return new FunctionTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})})}), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})}), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:solveFlowTypes";
    }
  }
}
