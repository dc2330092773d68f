/*
 * Wraps the Silver function stitchEdgesFor as a function node. invoke builds a node that holds the
 * stitch point, the flow-type map and the production-graph map as lazily forced children. It then
 * decorates that node and reads the stitchEdges synthesized attribute off its decorated first
 * child. The static tables are sized by counts taken from Init, and Init must store the equations
 * for the child's inherited attributes before invoke runs. Factory lets the runtime call the
 * function through an Object[] of children and reports the function's type.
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
 * Type: [Pair<FlowVertex FlowVertex>] ::= sp::StitchPoint flowTypes::Map<String Graph<String>> prodGraphs::Map<String ProductionGraph>
 * The stitchEdges of the stitch point, decorated with flowTypes and prodGraphs (equations in Init).
 */
public final class PstitchEdgesFor extends FunctionNode {

  /**
   * Child positions. getChild, getChildLazy and the static arrays all index children by these
   * values, so they must match the switch cases and the argument order of invoke.
   */
  public static final int i_sp = 0;
  public static final int i_flowTypes = 1;
  public static final int i_prodGraphs = 2;
  /**
   * All three children are typed Object because each may be stored as an unevaluated thunk. Their
   * real types appear only in Factory.getType.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class, Object.class};

  /**
   * Read from Init when this class is loaded, so Init must already have claimed every local index
   * of this function; otherwise the local tables below are sized too small.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_stitchEdgesFor;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child. Only the stitch point child gets an array, because it is the child that is
   * decorated with inherited attributes; the two map slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Sized by StitchPoint's inherited-attribute count, so each inherited attribute, such as the
    // flowTypes and prodGraphs values, has a slot for its equation.
    childInheritedAttributes[0] = new Lazy[NStitchPoint.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each child field starts as whatever the caller passed, possibly a thunk. Its getter overwrites
   * it with the demanded value the first time it runs.
   */
  private Object child_sp;
  private Object child_flowTypes;
  private Object child_prodGraphs;

  public PstitchEdgesFor(final Object c_sp, final Object c_flowTypes, final Object c_prodGraphs) {
    super();
    this.child_sp = c_sp;
    this.child_flowTypes = c_flowTypes;
    this.child_prodGraphs = c_prodGraphs;
  }

  public final NStitchPoint getChild_sp() {
    // Util.demand forces a thunk and writes the result back, so later calls skip evaluation. The
    // cast requires the forced value to be an NStitchPoint.
    return (NStitchPoint) (this.child_sp = Util.demand(this.child_sp));
  }

  public final Object getChild_flowTypes() {
    return (this.child_flowTypes = Util.demand(this.child_flowTypes));
  }

  public final Object getChild_prodGraphs() {
    return (this.child_prodGraphs = Util.demand(this.child_prodGraphs));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_sp();
    case 1: return this.getChild_flowTypes();
    case 2: return this.getChild_prodGraphs();
    // Indices outside 0 to 2 give null rather than throwing.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored field without forcing it, so a child still held as a thunk stays
    // unevaluated.
    case 0: return this.child_sp;
    case 1: return this.child_flowTypes;
    case 2: return this.child_prodGraphs;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // key is a local index. The arrays are static, so every node of this function shares the same
    // equation tables.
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
    return "silver:definition:flow:driver:stitchEdgesFor";
  }

  public static ConsCell invoke(final Object c_sp, final Object c_flowTypes, final Object c_prodGraphs) {
    try {
      // decorate gives the DecoratedNode context through which the equations in
      // childInheritedAttributes are applied when child 0 is decorated.
      final DecoratedNode context = new PstitchEdgesFor(c_sp, c_flowTypes, c_prodGraphs).decorate();
      // childDecorated(0) decorates the stitch point with its inherited values, and its
      // stitchEdges attribute is the result: a list of FlowVertex pairs.
      return (ConsCell) (context.childDecorated(0).synthesized(silver.definition.flow.driver.Init.silver_definition_flow_driver_stitchEdges__ON__silver_definition_flow_driver_StitchPoint));
    } catch (final Throwable t) {
      // Any failure, including one raised while a lazy child is forced, is wrapped with the
      // function's name so the trace shows which function was evaluating.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:stitchEdgesFor", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Children are passed in declaration order: stitch point, flow types, production graphs.
      // namedNotApplicable is ignored because the function has no named parameters.
      return PstitchEdgesFor.invoke(children[0], children[1], children[2]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The result type is a list of Pair of two FlowVertex. The parameter types follow the child
      // order, and the empty name and type arrays record that there are no named parameters.
      return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})})), new TypeRep[] {new common.BaseTypeRep("silver:definition:flow:driver:StitchPoint", new common.TypeRep[] {}), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})}), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:stitchEdgesFor";
    }
  }
}
