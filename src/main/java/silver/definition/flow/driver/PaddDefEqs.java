/*
 * Wraps a four-argument function that returns a list of FlowVertex pairs as a FunctionNode. Its
 * arguments are prod, nt, syns and a decorated flowEnv. Each argument is kept as passed and is
 * demanded and cast the first time its typed getter runs; getChild and getChildLazy expose the
 * same values by index. The local-attribute tables are static, sized from an Init count and shared
 * by all instances. Calls arrive through the static invoke, directly or via Factory. invoke builds
 * and decorates a node and turns any Throwable into a TraceException naming the function.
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
 * Type: [Pair<FlowVertex FlowVertex>] ::= prod::String nt::String syns::[String] flowEnv::Decorated FlowEnv
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PaddDefEqs extends FunctionNode {

  /**
   * Argument indexes, in the order Factory.invoke reads its children array.
   */
  public static final int i_prod = 0;
  public static final int i_nt = 1;
  public static final int i_syns = 2;
  public static final int i_flowEnv = 3;
  /**
   * flowEnv is the only argument declared as DecoratedNode; the others are Object, though their
   * getters cast them to StringCatter or ConsCell.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class, Object.class, DecoratedNode.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_addDefEqs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one row per entry of childTypes, four in all, and the rows start as null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each field holds the raw argument until its getter runs, then keeps the demanded value for
   * later reads.
   */
  private Object child_prod;
  private Object child_nt;
  private Object child_syns;
  private Object child_flowEnv;

  public PaddDefEqs(final Object c_prod, final Object c_nt, final Object c_syns, final Object c_flowEnv) {
    super();
    this.child_prod = c_prod;
    this.child_nt = c_nt;
    this.child_syns = c_syns;
    this.child_flowEnv = c_flowEnv;
  }

  public final StringCatter getChild_prod() {
    return (StringCatter) (this.child_prod = Util.demand(this.child_prod));
  }

  public final StringCatter getChild_nt() {
    // prod and nt are both cast to StringCatter; passing a list or other value in either position
    // throws ClassCastException on first access.
    return (StringCatter) (this.child_nt = Util.demand(this.child_nt));
  }

  public final ConsCell getChild_syns() {
    return (ConsCell) (this.child_syns = Util.demand(this.child_syns));
  }

  public final DecoratedNode getChild_flowEnv() {
    return (DecoratedNode) (this.child_flowEnv = Util.demand(this.child_flowEnv));
  }

  @Override
  public Object getChild(final int index) {
    // Indexes outside 0 to 3 return null rather than throwing.
    switch (index) {
    case 0: return this.getChild_prod();
    case 1: return this.getChild_nt();
    case 2: return this.getChild_syns();
    case 3: return this.getChild_flowEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_prod;
    case 1: return this.child_nt;
    case 2: return this.child_syns;
    case 3: return this.child_flowEnv;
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
    return "silver:definition:flow:driver:addDefEqs";
  }

  public static ConsCell invoke(final Object c_prod, final Object c_nt, final Object c_syns, final Object c_flowEnv) {
    try {
      final DecoratedNode context = new PaddDefEqs(c_prod, c_nt, c_syns, c_flowEnv).decorate();
      return (ConsCell) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:addDefEqs: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Catching Throwable means any failure, including one during decoration, reaches the caller
      // wrapped in a single TraceException for this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:addDefEqs", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Named arguments are not used; the four children go to invoke by position without being
      // demanded.
      return PaddDefEqs.invoke(children[0], children[1], children[2], children[3]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Function type: String, String, list of String and decorated FlowEnv, returning a list of
      // FlowVertex pairs, with no named parameters.
      return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})})), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:addDefEqs";
    }
  }
}
