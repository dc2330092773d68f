/*
 * Runtime node for constructFunctionGraph, which builds a function's flow graph. The five
 * arguments are held lazily and exposed by index. invoke decorates a node over them and reads its
 * local g through that decoration, then wraps g in an undecorating thunk. It passes that thunk to
 * updateGraph together with the prodEnv and ntEnv arguments, without demanding any of them. Any
 * Throwable along the way becomes a TraceException naming this function, and Factory offers the
 * same call from an argument array.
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
 * Type: ProductionGraph ::= ns::NamedSignature flowEnv::Decorated FlowEnv realEnv::Decorated Env prodEnv::Map<String ProductionGraph> ntEnv::Map<String Graph<String>>
 * The flow graph of a function: the local g (in Init) updated against prodEnv and ntEnv.
 */
public final class PconstructFunctionGraph extends FunctionNode {

  public static final int i_ns = 0;
  public static final int i_flowEnv = 1;
  public static final int i_realEnv = 2;
  public static final int i_prodEnv = 3;
  public static final int i_ntEnv = 4;
  /**
   * Java classes per child, in i_ order. ns, prodEnv and ntEnv are plain values; flowEnv and
   * realEnv arrive decorated.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, DecoratedNode.class, DecoratedNode.class, Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_constructFunctionGraph;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Only the ns child gets an inherited-attribute array, sized to NNamedSignature's inherited
    // attribute count. The entries for the other four children stay null.
    childInheritedAttributes[0] = new Lazy[silver.definition.env.NNamedSignature.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_ns;
  private Object child_flowEnv;
  private Object child_realEnv;
  private Object child_prodEnv;
  private Object child_ntEnv;

  public PconstructFunctionGraph(final Object c_ns, final Object c_flowEnv, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
    super();
    this.child_ns = c_ns;
    this.child_flowEnv = c_flowEnv;
    this.child_realEnv = c_realEnv;
    this.child_prodEnv = c_prodEnv;
    this.child_ntEnv = c_ntEnv;
  }

  public final silver.definition.env.NNamedSignature getChild_ns() {
    // Casts the demanded value to NNamedSignature. The demanded result replaces the field, so
    // later calls reuse it.
    return (silver.definition.env.NNamedSignature) (this.child_ns = Util.demand(this.child_ns));
  }

  public final DecoratedNode getChild_flowEnv() {
    return (DecoratedNode) (this.child_flowEnv = Util.demand(this.child_flowEnv));
  }

  public final DecoratedNode getChild_realEnv() {
    return (DecoratedNode) (this.child_realEnv = Util.demand(this.child_realEnv));
  }

  public final Object getChild_prodEnv() {
    // No cast is applied here: the two map children stay Object, as childTypes declares.
    return (this.child_prodEnv = Util.demand(this.child_prodEnv));
  }

  public final Object getChild_ntEnv() {
    return (this.child_ntEnv = Util.demand(this.child_ntEnv));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // The index order must agree with the i_ constants, because invoke reads children 3 and 4 by
    // number.
    case 0: return this.getChild_ns();
    case 1: return this.getChild_flowEnv();
    case 2: return this.getChild_realEnv();
    case 3: return this.getChild_prodEnv();
    case 4: return this.getChild_ntEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the fields without demanding them, so a caller can pass a child along without
    // forcing it.
    case 0: return this.child_ns;
    case 1: return this.child_flowEnv;
    case 2: return this.child_realEnv;
    case 3: return this.child_prodEnv;
    case 4: return this.child_ntEnv;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must stay in step with childTypes and with the switch cases above.
    return 5;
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
    // The key is an Init local index for this function, such as the one for g; a key out of range
    // throws.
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
    return "silver:definition:flow:driver:constructFunctionGraph";
  }

  public static NProductionGraph invoke(final Object c_ns, final Object c_flowEnv, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
    try {
      final DecoratedNode context = new PconstructFunctionGraph(c_ns, c_flowEnv, c_realEnv, c_prodEnv, c_ntEnv).decorate();
      // g is fetched lazily through the decorated context, and Thunk.transformUndecorate wraps it
      // so that updateGraph receives the undecorated graph. childAsIsLazy(3) and childAsIsLazy(4)
      // are prodEnv and ntEnv, passed on without being demanded. Renumbering the children would
      // therefore hand updateGraph the wrong values.
      return (NProductionGraph) (PupdateGraph.invoke(Thunk.transformUndecorate(context.localDecoratedLazy(silver.definition.flow.driver.Init.g__ON__silver_definition_flow_driver_constructFunctionGraph)), context.childAsIsLazy(3), context.childAsIsLazy(4)));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:constructFunctionGraph", t);
    }
  }

  public static final NodeFactory<NProductionGraph> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionGraph> {
    @Override
    public final NProductionGraph invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children must supply the five arguments in parameter order.
      return PconstructFunctionGraph.invoke(children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Declares a ProductionGraph result. The parameters are NamedSignature, Decorated FlowEnv,
      // Decorated Env, Map<String, ProductionGraph> and Map<String, Graph<String>>, with no named
      // parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {}), new TypeRep[] {new common.BaseTypeRep("silver:definition:env:NamedSignature", new common.TypeRep[] {}), new common.BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new common.TypeRep[] {}), new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[] {}), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})}), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:constructFunctionGraph";
    }
  }
}
