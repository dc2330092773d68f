/*
 * Builds a production graph from a list of flow definitions that belong to no particular
 * production. The static invoke wraps the four arguments in a function node and decorates it. It
 * then passes that node's local attribute at Init's g index, undecorated, to PupdateGraph together
 * with the still-unevaluated production and nonterminal maps, and returns the result. Typed
 * getters force each child on first use, and the attribute tables are static and shared by all
 * instances.
 */
package silver.definition.flow.driver;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.Util;

public final class PconstructAnonymousGraph extends FunctionNode {

  /**
   * Child positions used by getChild, getChildLazy and the childAsIsLazy calls in invoke;
   * childTypes gives the expected class for each position in the same order.
   */
  public static final int i_defs = 0;
  public static final int i_realEnv = 1;
  public static final int i_prodEnv = 2;
  public static final int i_ntEnv = 3;
  public static final Class<?>[] childTypes = new Class<?>[]{DecoratedNode.class, DecoratedNode.class, Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_constructAnonymousGraph;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Every slot is left null, so getChildInheritedAttributes returns null for indices 0 to 3 and
   * throws ArrayIndexOutOfBoundsException beyond them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each field first holds the argument exactly as passed, possibly unevaluated, until its typed
   * getter overwrites it.
   */
  private Object child_defs;
  private Object child_realEnv;
  private Object child_prodEnv;
  private Object child_ntEnv;

  public PconstructAnonymousGraph(final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
    super();
    this.child_defs = c_defs;
    this.child_realEnv = c_realEnv;
    this.child_prodEnv = c_prodEnv;
    this.child_ntEnv = c_ntEnv;
  }

  public final ConsCell getChild_defs() {
    // Storing the demanded value back means later getter calls and getChildLazy see the forced
    // value instead of the original argument.
    return (ConsCell) (this.child_defs = Util.demand(this.child_defs));
  }

  public final DecoratedNode getChild_realEnv() {
    return (DecoratedNode) (this.child_realEnv = Util.demand(this.child_realEnv));
  }

  public final Object getChild_prodEnv() {
    return (this.child_prodEnv = Util.demand(this.child_prodEnv));
  }

  public final Object getChild_ntEnv() {
    return (this.child_ntEnv = Util.demand(this.child_ntEnv));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_defs();
    case 1: return this.getChild_realEnv();
    case 2: return this.getChild_prodEnv();
    case 3: return this.getChild_ntEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as currently stored, which is the original argument until the matching
    // typed getter has run.
    switch (index) {
    case 0: return this.child_defs;
    case 1: return this.child_realEnv;
    case 2: return this.child_prodEnv;
    case 3: return this.child_ntEnv;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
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
    return "silver:definition:flow:driver:constructAnonymousGraph";
  }

  public static NProductionGraph invoke(final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
    try {
      final common.DecoratedNode context = new PconstructAnonymousGraph(c_defs, c_realEnv, c_prodEnv, c_ntEnv).decorate();
  
      NProductionGraph result;
      // Only children 2 and 3, the production-graph map and the nonterminal-graph map, are
      // forwarded, and without being forced; the definitions and environment are not passed
      // directly.
      result = silver.definition.flow.driver.PupdateGraph.invoke(common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.definition.flow.driver.Init.g__ON__silver_definition_flow_driver_constructAnonymousGraph)), context.childAsIsLazy(2), context.childAsIsLazy(3));
      return result;
    } catch (final Throwable t) {
      final String s = "Error while evaluating function silver:definition:flow:driver:constructAnonymousGraph";
      throw new common.exceptions.TraceException(s, t);
    }
  }

  public static final NodeFactory<? extends NProductionGraph> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionGraph> {
    public Factory() { super(); }

    @Override
    public final NProductionGraph invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Arguments are taken by position, so children must hold at least four entries;
      // namedNotApplicable is ignored.
      return silver.definition.flow.driver.PconstructAnonymousGraph.invoke(children[0], children[1], children[2], children[3]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // The function takes a FlowDef list, a decorated Env, a String-keyed map of ProductionGraph
      // and a String-keyed map of String graphs, and returns a ProductionGraph, with no named
      // parameters; a new representation is built on every call.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[] {}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[] {})), new BaseTypeRep("Decorated silver:definition:env:Env", new TypeRep[] {}), new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[] {})}), new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:util:raw:graph:Graph", new TypeRep[] {new BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
    }
    @Override
    public final String toString() {
      return "silver:definition:flow:driver:constructAnonymousGraph";
    }
  }
}
