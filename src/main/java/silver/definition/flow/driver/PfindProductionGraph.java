/*
 * Finds one production's graph in an environment map. invoke decorates a node over the production
 * name and the map, reads Init's local lookup through that node, and returns its first element
 * cast to NProductionGraph. Inputs stay lazy until a getter forces them once and caches the
 * result. The static tables set the shared local-attribute layout, and the Factory exposes the
 * call by position.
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
 * Type: ProductionGraph ::= prod::String prodEnv::Map<String ProductionGraph>
 * The graph of the production prod: the entry found by the local lookup.
 */
public final class PfindProductionGraph extends FunctionNode {

  /**
   * Child positions; getChild, getChildLazy and Factory.invoke all rely on this order.
   */
  public static final int i_prod = 0;
  public static final int i_prodEnv = 1;
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  /**
   * The Init count that sizes every local table; local keys must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_findProductionGraph;
  /**
   * Shared static tables, one per function rather than per node; their entries start as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_prod;
  private Object child_prodEnv;

  /**
   * Keeps both inputs as given, possibly unevaluated, until a getter needs them.
   */
  public PfindProductionGraph(final Object c_prod, final Object c_prodEnv) {
    super();
    this.child_prod = c_prod;
    this.child_prodEnv = c_prodEnv;
  }

  public final StringCatter getChild_prod() {
    // Demand-and-store means a thunk passed as prod is evaluated once; a non-string value fails
    // the cast.
    return (StringCatter) (this.child_prod = Util.demand(this.child_prod));
  }

  public final Object getChild_prodEnv() {
    // The environment is returned untyped, so code reading it must cast to the map type it
    // expects.
    return (this.child_prodEnv = Util.demand(this.child_prodEnv));
  }

  @Override
  public Object getChild(final int index) {
    // Out-of-range indices return null instead of throwing.
    switch (index) {
    case 0: return this.getChild_prod();
    case 1: return this.getChild_prodEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // No forcing here, so a caller can hand the child to another function lazily.
    switch (index) {
    case 0: return this.child_prod;
    case 1: return this.child_prodEnv;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Direct static-array read; a key beyond the table size throws ArrayIndexOutOfBoundsException.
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
    return "silver:definition:flow:driver:findProductionGraph";
  }

  public static NProductionGraph invoke(final Object c_prod, final Object c_prodEnv) {
    try {
      final DecoratedNode context = new PfindProductionGraph(c_prod, c_prodEnv).decorate();
      // Phead takes only the first lookup entry, and the cast then requires that entry to be an
      // NProductionGraph; a ClassCastException here is caught below and wrapped.
      return (NProductionGraph) (core.Phead.invoke(context.localAsIsLazy(silver.definition.flow.driver.Init.lookup__ON__silver_definition_flow_driver_findProductionGraph)));
    } catch (final Throwable t) {
      // Adds this function's name to any failure so the trace shows where the lookup was made.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:findProductionGraph", t);
    }
  }

  public static final NodeFactory<NProductionGraph> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionGraph> {
    @Override
    public final NProductionGraph invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is prod and children[1] is prodEnv; the named array is not read.
      return PfindProductionGraph.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Type descriptor matching the Type line; keep it in step with invoke when the signature
      // changes.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {}), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:findProductionGraph";
    }
  }
}
