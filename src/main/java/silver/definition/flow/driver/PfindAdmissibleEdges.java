/*
 * A function node over an edge, given as a Pair of two FlowVertex, a Graph of FlowVertex and a
 * Graph of String named flowType. It is typed to return a list of such vertex pairs. invoke builds
 * and decorates a node from the unforced arguments, then casts the value of core.Perror.invoke for
 * a fixed message to ConsCell. Any Throwable is rethrown as a TraceException naming the function.
 * Only the edge child is a node type with its own inherited-attribute row; the two graphs are kept
 * as plain Objects.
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
 * Type: [Pair<FlowVertex FlowVertex>] ::= edge::Pair<FlowVertex FlowVertex> graph::Graph<FlowVertex> flowType::Graph<String>
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PfindAdmissibleEdges extends FunctionNode {

  public static final int i_edge = 0;
  public static final int i_graph = 1;
  public static final int i_flowType = 2;
  /**
   * All three children are typed Object, since each may arrive as a thunk.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_findAdmissibleEdges;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Only child 0, the edge pair, gets a row sized to NPair's inherited attribute count; the rows
    // for both graphs stay null.
    childInheritedAttributes[0] = new Lazy[core.NPair.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_edge;
  private Object child_graph;
  private Object child_flowType;

  public PfindAdmissibleEdges(final Object c_edge, final Object c_graph, final Object c_flowType) {
    super();
    this.child_edge = c_edge;
    this.child_graph = c_graph;
    this.child_flowType = c_flowType;
  }

  public final core.NPair getChild_edge() {
    // Forces edge and caches it; the cast requires a core.NPair.
    return (core.NPair) (this.child_edge = Util.demand(this.child_edge));
  }

  public final Object getChild_graph() {
    // Graph values are returned as Object with no cast, so forcing them checks no type.
    return (this.child_graph = Util.demand(this.child_graph));
  }

  public final Object getChild_flowType() {
    // Same as getChild_graph: forced, cached and returned without a cast.
    return (this.child_flowType = Util.demand(this.child_flowType));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_edge();
    case 1: return this.getChild_graph();
    case 2: return this.getChild_flowType();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the raw stored values, which may be unforced thunks.
    case 0: return this.child_edge;
    case 1: return this.child_graph;
    case 2: return this.child_flowType;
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
    return "silver:definition:flow:driver:findAdmissibleEdges";
  }

  public static ConsCell invoke(final Object c_edge, final Object c_graph, final Object c_flowType) {
    try {
      final DecoratedNode context = new PfindAdmissibleEdges(c_edge, c_graph, c_flowType).decorate();
      // The result is cast to ConsCell; a value of another class would throw inside the try and be
      // wrapped like any other failure.
      return (ConsCell) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:findAdmissibleEdges: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Catching Throwable means a cast failure and an error from core.Perror both report this
      // function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:findAdmissibleEdges", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Positional order edge, graph, flowType; named arguments are ignored, and the array needs
      // three entries.
      return PfindAdmissibleEdges.invoke(children[0], children[1], children[2]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Type [Pair<FlowVertex FlowVertex>] ::= Pair<FlowVertex FlowVertex> Graph<FlowVertex>
      // Graph<String>, with no named parameters.
      return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})})), new TypeRep[] {new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})}), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})}), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:findAdmissibleEdges";
    }
  }
}
