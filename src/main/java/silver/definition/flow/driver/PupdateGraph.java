/*
 * Wraps the Silver function updateGraph as a function node. invoke builds a node from a production
 * graph, a map of production graphs and a map of flow-type graphs, decorates it, and returns the
 * local stitchedGraph in undecorated form. The three children are held lazily and forced on first
 * access. The graph child is the one decorated nonterminal, so it alone gets an
 * inherited-attribute array. Init stores the equations for the local and for that child into the
 * static tables, and it must do so before invoke runs.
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
 * Type: ProductionGraph ::= graph::ProductionGraph prodEnv::Map<String ProductionGraph> ntEnv::Map<String Graph<String>>
 * The graph stitched against the flow types and the other production graphs: the local
 * stitchedGraph (equations in Init).
 */
public final class PupdateGraph extends FunctionNode {

  /**
   * Child positions, which match the constructor argument order and the getChild switch. The
   * production-graph map comes before the flow-type map here, the reverse of the map order in
   * stitchEdgesFor.
   */
  public static final int i_graph = 0;
  public static final int i_prodEnv = 1;
  public static final int i_ntEnv = 2;
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class, Object.class};

  /**
   * Sized by Init's local count for updateGraph. The stitchedGraph index used in invoke must fall
   * below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_updateGraph;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Sized by ProductionGraph's inherited-attribute count, so each inherited attribute on the
    // graph child has a slot for its equation.
    childInheritedAttributes[0] = new Lazy[NProductionGraph.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each field holds the argument as passed, possibly a thunk, until its getter replaces it with
   * the forced value.
   */
  private Object child_graph;
  private Object child_prodEnv;
  private Object child_ntEnv;

  public PupdateGraph(final Object c_graph, final Object c_prodEnv, final Object c_ntEnv) {
    super();
    this.child_graph = c_graph;
    this.child_prodEnv = c_prodEnv;
    this.child_ntEnv = c_ntEnv;
  }

  public final NProductionGraph getChild_graph() {
    // Caches the forced graph in the field. The cast requires the demanded value to be an
    // NProductionGraph.
    return (NProductionGraph) (this.child_graph = Util.demand(this.child_graph));
  }

  public final Object getChild_prodEnv() {
    // The two maps are not cast: they are kept as Object and passed on as they are.
    return (this.child_prodEnv = Util.demand(this.child_prodEnv));
  }

  public final Object getChild_ntEnv() {
    return (this.child_ntEnv = Util.demand(this.child_ntEnv));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_graph();
    case 1: return this.getChild_prodEnv();
    case 2: return this.getChild_ntEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the field as stored, without forcing it, so a child can be handed on still
    // unevaluated.
    case 0: return this.child_graph;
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
    return "silver:definition:flow:driver:updateGraph";
  }

  public static NProductionGraph invoke(final Object c_graph, final Object c_prodEnv, final Object c_ntEnv) {
    try {
      final DecoratedNode context = new PupdateGraph(c_graph, c_prodEnv, c_ntEnv).decorate();
      // localDecorated evaluates the stitchedGraph local in this node's context. undecorate then
      // gives the caller a plain ProductionGraph that can be decorated again with other inherited
      // values.
      return (NProductionGraph) (context.localDecorated(silver.definition.flow.driver.Init.stitchedGraph__ON__silver_definition_flow_driver_updateGraph).undecorate());
    } catch (final Throwable t) {
      // Any failure while building, decorating or reading the local is wrapped with the function's
      // name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:updateGraph", t);
    }
  }

  public static final NodeFactory<NProductionGraph> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionGraph> {
    @Override
    public final NProductionGraph invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[1] is the production-graph map and children[2] the flow-type map, matching the
      // parameter order in getType.
      return PupdateGraph.invoke(children[0], children[1], children[2]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The result and first parameter are both ProductionGraph. The two Map parameters differ
      // only in their value type: ProductionGraph, then Graph of String.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {}), new TypeRep[] {new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {}), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})}), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:updateGraph";
    }
  }
}
