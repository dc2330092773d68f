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
 * Type: Set<FlowVertex> ::= todo::[FlowVertex] graph::ProductionGraph
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PexpandGraph extends FunctionNode {

  public static final int i_todo = 0;
  public static final int i_graph = 1;
  /**
   * Both children are typed Object because the arguments may arrive as thunks; the getters narrow
   * them.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_expandGraph;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Only child 1, the graph, gets a row sized to ProductionGraph's inherited attribute count;
    // child 0 is a list, and its row stays null.
    childInheritedAttributes[1] = new Lazy[NProductionGraph.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_todo;
  private Object child_graph;

  public PexpandGraph(final Object c_todo, final Object c_graph) {
    super();
    this.child_todo = c_todo;
    this.child_graph = c_graph;
  }

  public final ConsCell getChild_todo() {
    return (ConsCell) (this.child_todo = Util.demand(this.child_todo));
  }

  public final NProductionGraph getChild_graph() {
    // Forces graph and caches it; the cast requires an NProductionGraph.
    return (NProductionGraph) (this.child_graph = Util.demand(this.child_graph));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_todo();
    case 1: return this.getChild_graph();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the unforced stored value, which may still be a thunk.
    case 0: return this.child_todo;
    case 1: return this.child_graph;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:definition:flow:driver:expandGraph";
  }

  public static Object invoke(final Object c_todo, final Object c_graph) {
    try {
      // Builds the node with the unforced arguments and decorates it, giving the context in which
      // the function's locals are evaluated.
      final DecoratedNode context = new PexpandGraph(c_todo, c_graph).decorate();
      return (Object) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:expandGraph: the body of this function is not in this build")));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:expandGraph", t);
    }
  }

  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PexpandGraph.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Type Set<FlowVertex> ::= [FlowVertex] ProductionGraph, with no named parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:util:raw:treeset:Set", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})}), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})), new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:expandGraph";
    }
  }
}
