/*
 * Wraps a flow vertex and a set of strings in a function node whose locals are counted and named
 * through Init. Both inputs stay lazy until a getter forces them, and each getter writes the
 * forced value back so it is computed at most once per node. invoke decorates a fresh node per
 * call, and the Factory forwards a positional argument array to invoke. The static attribute
 * tables, sized from Init, are shared by every instance.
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
 * Type: Boolean ::= v::FlowVertex currentDeps::Set<String>
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PisLhsInhSet extends FunctionNode {

  /**
   * Child positions; both switches and Factory.invoke use this order.
   */
  public static final int i_v = 0;
  public static final int i_currentDeps = 1;
  /**
   * Two slots, one per child; the same length sizes childInheritedAttributes.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  /**
   * Sizes every local table; keys passed to the local accessors must be below this Init count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_isLhsInhSet;
  /**
   * Static and shared by all instances; their entries start as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_v;
  private Object child_currentDeps;

  /**
   * Stores the vertex and the set without evaluating either.
   */
  public PisLhsInhSet(final Object c_v, final Object c_currentDeps) {
    super();
    this.child_v = c_v;
    this.child_currentDeps = c_currentDeps;
  }

  public final silver.definition.flow.ast.NFlowVertex getChild_v() {
    // Forces and caches the vertex; a value that is not an NFlowVertex fails the cast.
    return (silver.definition.flow.ast.NFlowVertex) (this.child_v = Util.demand(this.child_v));
  }

  public final Object getChild_currentDeps() {
    // The set is forced and cached but returned untyped, so callers cast it to the set type they
    // expect.
    return (this.child_currentDeps = Util.demand(this.child_currentDeps));
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 is the vertex and 1 is the set; other indices return null.
    switch (index) {
    case 0: return this.getChild_v();
    case 1: return this.getChild_currentDeps();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored values as they are, without forcing.
    switch (index) {
    case 0: return this.child_v;
    case 1: return this.child_currentDeps;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Direct read of the shared static table; an out-of-range key throws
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
    return "silver:definition:flow:driver:isLhsInhSet";
  }

  public static Boolean invoke(final Object c_v, final Object c_currentDeps) {
    try {
      // Decorating yields the context through which the function's locals read the two children.
      final DecoratedNode context = new PisLhsInhSet(c_v, c_currentDeps).decorate();
      return (Boolean) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:isLhsInhSet: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Rethrows any failure as a TraceException carrying this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:isLhsInhSet", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the vertex and children[1] is the set; the named array is not read.
      return PisLhsInhSet.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Type descriptor matching the Type line; keep it in step with invoke's signature.
      return new FunctionTypeRep(new common.BaseTypeRep("Boolean"), new TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:util:raw:treeset:Set", new common.TypeRep[] {new common.BaseTypeRep("String")})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:isLhsInhSet";
    }
  }
}
