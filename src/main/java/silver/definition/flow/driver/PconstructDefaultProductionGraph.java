/*
 * Builds the default production graph for one production signature from its flow definitions. The
 * static invoke decorates a five-child function node holding the signature, the definitions, the
 * real environment and the two graph maps. It then passes the local attribute at Init's g index,
 * undecorated, to PupdateGraph with both maps still unevaluated, and returns the result. Typed
 * getters force and cache each child on first use, and the attribute tables are static and shared
 * by all instances. Factory offers the same call over an argument array.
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

import silver.definition.env.NNamedSignature;

public final class PconstructDefaultProductionGraph extends FunctionNode {

  public static final int i_ns = 0;
  public static final int i_defs = 1;
  public static final int i_realEnv = 2;
  public static final int i_prodEnv = 3;
  public static final int i_ntEnv = 4;
  /**
   * Positions follow the constructor order, and childTypes gives each position's expected class;
   * the signature is the only child typed as a nonterminal.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{NNamedSignature.class, DecoratedNode.class, DecoratedNode.class, Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[i_ns] = new Lazy[NNamedSignature.num_inh_attrs];
  }

  /**
   * Each field holds the raw argument until its typed getter replaces it with the demanded value.
   */
  private Object child_ns;
  private Object child_defs;
  private Object child_realEnv;
  private Object child_prodEnv;
  private Object child_ntEnv;

  public PconstructDefaultProductionGraph(final Object c_ns, final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
    super();
    this.child_ns = c_ns;
    this.child_defs = c_defs;
    this.child_realEnv = c_realEnv;
    this.child_prodEnv = c_prodEnv;
    this.child_ntEnv = c_ntEnv;
  }

  public final NNamedSignature getChild_ns() {
    // The cast runs after demand, so a value of any other type fails here with ClassCastException.
    return (NNamedSignature) (this.child_ns = Util.demand(this.child_ns));
  }

  public final ConsCell getChild_defs() {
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
    // Index 0 is the signature, so each remaining child sits one position later than in
    // constructAnonymousGraph; unknown indices return null.
    switch (index) {
    case 0: return this.getChild_ns();
    case 1: return this.getChild_defs();
    case 2: return this.getChild_realEnv();
    case 3: return this.getChild_prodEnv();
    case 4: return this.getChild_ntEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored fields without forcing them, so the result depends on whether the typed
    // getter has already run.
    switch (index) {
    case 0: return this.child_ns;
    case 1: return this.child_defs;
    case 2: return this.child_realEnv;
    case 3: return this.child_prodEnv;
    case 4: return this.child_ntEnv;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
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
    return "silver:definition:flow:driver:constructDefaultProductionGraph";
  }

  public static NProductionGraph invoke(final Object c_ns, final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
    try {
      final common.DecoratedNode context = new PconstructDefaultProductionGraph(c_ns, c_defs, c_realEnv, c_prodEnv, c_ntEnv).decorate();
  
      NProductionGraph result;
      // Children 3 and 4, the production-graph and nonterminal-graph maps, are forwarded as-is;
      // the signature, definitions and environment are not passed directly and stay reachable on
      // context.
      result = silver.definition.flow.driver.PupdateGraph.invoke(common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.definition.flow.driver.Init.g__ON__silver_definition_flow_driver_constructDefaultProductionGraph)), context.childAsIsLazy(3), context.childAsIsLazy(4));
      return result;
    } catch (final Throwable t) {
      final String s = "Error while evaluating function silver:definition:flow:driver:constructDefaultProductionGraph";
      throw new common.exceptions.TraceException(s, t);
    }
  }

  public static final NodeFactory<? extends NProductionGraph> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionGraph> {
    public Factory() { super(); }

    @Override
    public final NProductionGraph invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Needs at least five positional entries; named arguments are not used.
      return silver.definition.flow.driver.PconstructDefaultProductionGraph.invoke(children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Same function type as constructAnonymousGraph with a NamedSignature parameter added first;
      // it is rebuilt on every call.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[] {}), new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[] {})), new BaseTypeRep("Decorated silver:definition:env:Env", new TypeRep[] {}), new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[] {})}), new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:util:raw:graph:Graph", new TypeRep[] {new BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
    }
    @Override
    public final String toString() {
      return "silver:definition:flow:driver:constructDefaultProductionGraph";
    }
  }
}
