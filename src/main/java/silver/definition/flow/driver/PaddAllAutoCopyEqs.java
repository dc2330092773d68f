/*
 * Wraps a five-argument function that returns a list of FlowVertex pairs as a FunctionNode. The
 * arguments are held as children that may still be lazy; typed getters demand and cast them on
 * first use, and index-based accessors expose them to generic runtime code. Static tables sized
 * from an Init count hold the function's local attributes and are shared by every instance.
 * Callers go through the static invoke, either directly or via Factory. invoke builds and
 * decorates a node for the call and wraps any Throwable in a TraceException that names the
 * function.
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
 * Type: [Pair<FlowVertex FlowVertex>] ::= prod::String sigNames::[NamedSignatureElement] inhs::[String] flowEnv::Decorated FlowEnv realEnv::Decorated Env
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PaddAllAutoCopyEqs extends FunctionNode {

  /**
   * Argument positions; they match getChild, getChildLazy and the order in which Factory.invoke
   * reads its children array.
   */
  public static final int i_prod = 0;
  public static final int i_sigNames = 1;
  public static final int i_inhs = 2;
  public static final int i_flowEnv = 3;
  public static final int i_realEnv = 4;
  /**
   * Only the two environment arguments are declared as DecoratedNode; the other three are listed
   * as Object, although their getters cast them to StringCatter or ConsCell.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class, Object.class, DecoratedNode.class, DecoratedNode.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_addAllAutoCopyEqs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized from childTypes, so there is one row per argument (five); each row starts as null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each field holds the argument as passed until its getter runs, and afterwards the demanded
   * value, which getChildLazy then returns.
   */
  private Object child_prod;
  private Object child_sigNames;
  private Object child_inhs;
  private Object child_flowEnv;
  private Object child_realEnv;

  public PaddAllAutoCopyEqs(final Object c_prod, final Object c_sigNames, final Object c_inhs, final Object c_flowEnv, final Object c_realEnv) {
    super();
    this.child_prod = c_prod;
    this.child_sigNames = c_sigNames;
    this.child_inhs = c_inhs;
    this.child_flowEnv = c_flowEnv;
    this.child_realEnv = c_realEnv;
  }

  public final StringCatter getChild_prod() {
    // Writing the demanded value back lets repeat calls reuse it; an argument of the wrong class
    // fails the cast with ClassCastException.
    return (StringCatter) (this.child_prod = Util.demand(this.child_prod));
  }

  public final ConsCell getChild_sigNames() {
    return (ConsCell) (this.child_sigNames = Util.demand(this.child_sigNames));
  }

  public final ConsCell getChild_inhs() {
    return (ConsCell) (this.child_inhs = Util.demand(this.child_inhs));
  }

  public final DecoratedNode getChild_flowEnv() {
    // Both environment getters require an already decorated node, not an undecorated one.
    return (DecoratedNode) (this.child_flowEnv = Util.demand(this.child_flowEnv));
  }

  public final DecoratedNode getChild_realEnv() {
    return (DecoratedNode) (this.child_realEnv = Util.demand(this.child_realEnv));
  }

  @Override
  public Object getChild(final int index) {
    // Indexes outside 0 to 4 give null instead of throwing.
    switch (index) {
    case 0: return this.getChild_prod();
    case 1: return this.getChild_sigNames();
    case 2: return this.getChild_inhs();
    case 3: return this.getChild_flowEnv();
    case 4: return this.getChild_realEnv();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_prod;
    case 1: return this.child_sigNames;
    case 2: return this.child_inhs;
    case 3: return this.child_flowEnv;
    case 4: return this.child_realEnv;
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
    return "silver:definition:flow:driver:addAllAutoCopyEqs";
  }

  public static ConsCell invoke(final Object c_prod, final Object c_sigNames, final Object c_inhs, final Object c_flowEnv, final Object c_realEnv) {
    try {
      final DecoratedNode context = new PaddAllAutoCopyEqs(c_prod, c_sigNames, c_inhs, c_flowEnv, c_realEnv).decorate();
      return (ConsCell) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:addAllAutoCopyEqs: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Catching Throwable covers errors as well as exceptions, including any raised while
      // decorating, so the caller always sees one TraceException naming this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:addAllAutoCopyEqs", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Named arguments are ignored, and the five children are passed positionally and undemanded
      // to invoke.
      return PaddAllAutoCopyEqs.invoke(children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Function type: String, list of NamedSignatureElement, list of String, decorated FlowEnv
      // and decorated Env, returning a list of FlowVertex pairs, with no named parameters.
      return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})})), new TypeRep[] {new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:env:NamedSignatureElement", new common.TypeRep[] {})), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new common.TypeRep[] {}), new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:addAllAutoCopyEqs";
    }
  }
}
