/*
 * Wraps two inputs, a list of production graphs and a map from names to graphs, in a function node
 * whose local attributes are counted and named through Init. The node stores its children lazily,
 * forces each one on first use through its getter and keeps the forced value. invoke builds and
 * decorates such a node for each call, and the Factory forwards positional arguments to invoke.
 * Static tables sized from Init are shared by all instances, so adding a local changes the layout
 * for every caller.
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
 * Type: Pair<[ProductionGraph] Map<String Graph<String>>> ::= graphs::[ProductionGraph] ntEnv::Map<String Graph<String>>
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PfullySolveFlowTypes extends FunctionNode {

  /**
   * Child positions; the switch statements and Factory.invoke use this same order.
   */
  public static final int i_graphs = 0;
  public static final int i_ntEnv = 1;
  /**
   * Two entries, one per child; this length also sizes childInheritedAttributes.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  /**
   * Sizes every local table; any key passed to the local accessors must be below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_fullySolveFlowTypes;
  /**
   * Static tables shared across all nodes of this function; their entries are null until stored.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_graphs;
  private Object child_ntEnv;

  /**
   * Inputs are kept unforced, so constructing the node costs nothing even when they are expensive
   * thunks.
   */
  public PfullySolveFlowTypes(final Object c_graphs, final Object c_ntEnv) {
    super();
    this.child_graphs = c_graphs;
    this.child_ntEnv = c_ntEnv;
  }

  public final ConsCell getChild_graphs() {
    // Forces the graph list once and caches it; a value that is not a list fails the ConsCell
    // cast.
    return (ConsCell) (this.child_graphs = Util.demand(this.child_graphs));
  }

  public final Object getChild_ntEnv() {
    // Forced and cached, but left untyped because the map has no specific Java class here.
    return (this.child_ntEnv = Util.demand(this.child_ntEnv));
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 is graphs and 1 is ntEnv; any other index gives null.
    switch (index) {
    case 0: return this.getChild_graphs();
    case 1: return this.getChild_ntEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value without forcing, so a thunk stays a thunk.
    switch (index) {
    case 0: return this.child_graphs;
    case 1: return this.child_ntEnv;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Plain index into the shared static table; a key out of range throws
    // ArrayIndexOutOfBoundsException.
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
    return "silver:definition:flow:driver:fullySolveFlowTypes";
  }

  public static Object invoke(final Object c_graphs, final Object c_ntEnv) {
    try {
      // decorate() gives the DecoratedNode context through which locals and children are read
      // lazily, as in the sibling lookup functions.
      final DecoratedNode context = new PfullySolveFlowTypes(c_graphs, c_ntEnv).decorate();
      return (Object) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:fullySolveFlowTypes: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Any Throwable is rethrown as a TraceException carrying this function's name, so nested
      // failures keep a readable chain.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:fullySolveFlowTypes", t);
    }
  }

  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Arguments are positional, graphs then ntEnv; the named array is not read.
      return PfullySolveFlowTypes.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Runtime function type built to match the Type line; it must change along with invoke's
      // parameters or result.
      return new FunctionTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})})}), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:fullySolveFlowTypes";
    }
  }
}
