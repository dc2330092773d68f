/*
 * Runtime node for constructPhantomProductionGraph, which takes a nonterminal name together with
 * the flow and real environments. The name arrives as a plain value and both environments arrive
 * already decorated. Each argument stays unevaluated until its getter demands it, and the getter
 * stores the result back. invoke decorates a node over the three arguments before producing its
 * result, and reports any Throwable as a TraceException naming the function. Factory lets the same
 * call be made from an argument array.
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
 * Type: ProductionGraph ::= nt::String flowEnv::Decorated FlowEnv realEnv::Decorated Env
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PconstructPhantomProductionGraph extends FunctionNode {

  public static final int i_nt = 0;
  public static final int i_flowEnv = 1;
  public static final int i_realEnv = 2;
  /**
   * nt is a plain value, a StringCatter once demanded; flowEnv and realEnv are decorated, so
   * DecoratedNode.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, DecoratedNode.class, DecoratedNode.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * No inner arrays are allocated, so no child receives inherited attributes from this node.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_nt;
  private Object child_flowEnv;
  private Object child_realEnv;

  public PconstructPhantomProductionGraph(final Object c_nt, final Object c_flowEnv, final Object c_realEnv) {
    super();
    this.child_nt = c_nt;
    this.child_flowEnv = c_flowEnv;
    this.child_realEnv = c_realEnv;
  }

  public final StringCatter getChild_nt() {
    // The demanded value overwrites the field. An nt argument that does not demand to a
    // StringCatter fails here with ClassCastException.
    return (StringCatter) (this.child_nt = Util.demand(this.child_nt));
  }

  public final DecoratedNode getChild_flowEnv() {
    return (DecoratedNode) (this.child_flowEnv = Util.demand(this.child_flowEnv));
  }

  public final DecoratedNode getChild_realEnv() {
    return (DecoratedNode) (this.child_realEnv = Util.demand(this.child_realEnv));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // Case numbers mirror i_nt, i_flowEnv and i_realEnv; unknown indices yield null.
    case 0: return this.getChild_nt();
    case 1: return this.getChild_flowEnv();
    case 2: return this.getChild_realEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the as-is fields, which may still be unevaluated.
    case 0: return this.child_nt;
    case 1: return this.child_flowEnv;
    case 2: return this.child_realEnv;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Lookups index the static tables directly, so every instance of this node shares them.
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
    return "silver:definition:flow:driver:constructPhantomProductionGraph";
  }

  public static NProductionGraph invoke(final Object c_nt, final Object c_flowEnv, final Object c_realEnv) {
    try {
      final DecoratedNode context = new PconstructPhantomProductionGraph(c_nt, c_flowEnv, c_realEnv).decorate();
      return (NProductionGraph) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:constructPhantomProductionGraph: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Throwable is caught, so a failure anywhere in decoration or evaluation is reported under
      // this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:constructPhantomProductionGraph", t);
    }
  }

  public static final NodeFactory<NProductionGraph> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionGraph> {
    @Override
    public final NProductionGraph invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Reads children[0] to children[2] in parameter order; named arguments are ignored.
      return PconstructPhantomProductionGraph.invoke(children[0], children[1], children[2]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Declares a ProductionGraph result from String, Decorated FlowEnv and Decorated Env.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {}), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new common.TypeRep[] {}), new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      // Returns the same full name that getName reports.
      return "silver:definition:flow:driver:constructPhantomProductionGraph";
    }
  }
}
