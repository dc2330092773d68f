/*
 * Runtime node for createFlowGraph, which turns a list of flow-vertex pairs into a graph. invoke
 * decorates a node over the edge list and calls the graph add function with two arguments. The
 * first is that list as it stands, and the second is a lazily made empty graph whose vertices are
 * compared with compareFlowVertex. The result comes back as Object. Any Throwable becomes a
 * TraceException naming the function, and Factory offers the same call from an argument array.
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
 * Type: Graph<FlowVertex> ::= edges::[Pair<FlowVertex FlowVertex>]
 * The graph of the edges, over flow vertices ordered by compareFlowVertex.
 */
public final class PcreateFlowGraph extends FunctionNode {

  public static final int i_edges = 0;
  /**
   * The single edges child is a plain list value, so its class is Object.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_createFlowGraph;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The array has one slot, left null, so the edge list receives no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_edges;

  public PcreateFlowGraph(final Object c_edges) {
    super();
    this.child_edges = c_edges;
  }

  public final ConsCell getChild_edges() {
    // The edges must demand to a ConsCell, and the result is stored back in the field.
    return (ConsCell) (this.child_edges = Util.demand(this.child_edges));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // Only index 0 exists; any other index gives null.
    case 0: return this.getChild_edges();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the edge list field without demanding it.
    case 0: return this.child_edges;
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
    // A direct lookup into the local table sized from Init.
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
    return "silver:definition:flow:driver:createFlowGraph";
  }

  public static Object invoke(final Object c_edges) {
    try {
      final DecoratedNode context = new PcreateFlowGraph(c_edges).decorate();
      // The empty graph is created inside a Thunk, so Pempty runs only when add demands it.
      // Passing compareFlowVertex's factory sets the comparison the graph uses for its vertices.
      // childAsIsLazy(0) hands the edge list on without forcing it here.
      return (Object) (silver.util.raw.graph.Padd.invoke(context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable() { public final Object eval() { return silver.util.raw.graph.Pempty.invoke(silver.definition.flow.ast.PcompareFlowVertex.factory); }})));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:createFlowGraph", t);
    }
  }

  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Reads only children[0].
      return PcreateFlowGraph.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Declares Graph<FlowVertex> as the result of one list of Pair<FlowVertex, FlowVertex>, with
      // no named parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})}), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})}))}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:createFlowGraph";
    }
  }
}
