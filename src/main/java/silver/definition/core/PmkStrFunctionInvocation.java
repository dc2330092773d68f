/*
 * Builds a call to a function given by its name string, with positional argument expressions and
 * an empty annotation argument list, by delegating to `mkFullFunctionInvocation`. `invoke` wraps
 * its three arguments in a node and decorates it. It then passes a lazily built callee to the full
 * invocation: a base expression around a qualified name made from the string and the location. The
 * argument list is passed on undecorated, and `ConsCell.nil` fills the annotation slot.
 */
package silver.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;

public final class PmkStrFunctionInvocation extends FunctionNode {
  /**
   * Slot 1 (`i_e`) holds the name string, not an expression.
   */
  public static final int i_l = 0;
  public static final int i_e = 1;
  public static final int i_es = 2;
  /**
   * The name child is a `StringCatter` rather than a node, so only `i_l` gets an
   * inherited-attribute row.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {NLocation.class, StringCatter.class, DecoratedNode.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_mkStrFunctionInvocation;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Three rows; rows `i_e` and `i_es` are never filled and stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[i_l] = new Lazy[NLocation.num_inh_attrs];
  }
  /**
   * Fields may hold thunks until a getter forces and caches them.
   */
  private Object location;
  private Object name;
  private Object exprs;
  public PmkStrFunctionInvocation(final Object location, final Object name, final Object exprs) {
    super();
    this.location = location;
    this.name = name;
    this.exprs = exprs;
  }
  @SuppressWarnings("unchecked")
  public final NLocation getChild_l() {
    // Forces the location once and stores the result back in place of the thunk.
    return (NLocation)(this.location = Util.demand(this.location));
  }
  @SuppressWarnings("unchecked")
  public final StringCatter getChild_e() {
    return (StringCatter)(this.name = Util.demand(this.name));
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_es() {
    return (ConsCell)(this.exprs = Util.demand(this.exprs));
  }
  /**
   * Indices outside 0..2 return null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_l: return this.getChild_l();
    case i_e: return this.getChild_e();
    case i_es: return this.getChild_es();
    default: return null;
    }
  }
  /**
   * Returns the raw stored object, possibly an unforced thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_l: return this.location;
    case i_e: return this.name;
    case i_es: return this.exprs;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:definition:core:mkStrFunctionInvocation";
  }
  // Calls the function named by the string with the given arguments and no annotation arguments.
  public static NExpr invoke(final Object location, final Object name, final Object exprs) {
    try {
      PmkStrFunctionInvocation node = new PmkStrFunctionInvocation(location, name, exprs);
      final DecoratedNode context = node.decorate();
      // The same location is given to the name, the base expression and the full invocation. The
      // annotation part is the empty list `ConsCell.nil`, though the full invocation still adds
      // its separating comma token.
      return PmkFullFunctionInvocation.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(i_l)), new Thunk(
          new Thunk.Evaluable() {
        @SuppressWarnings("unchecked")
        public final NExpr eval() {
          return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
            @SuppressWarnings("unchecked")
            public final NQName eval() {
              // The name string reaches `PqName` as it is, through `childAsIsLazy`.
              return PqName.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(i_l)), context.childAsIsLazy(i_e));
            }
          }), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
        }
      }), context.childAsIsLazy(i_es), ConsCell.nil);
    } catch (final Throwable t) {
      // Wraps errors raised while building the call; thunks forced later are not covered.
      throw new TraceException("Error while evaluating function silver:definition:core:mkStrFunctionInvocation", t);
    }
  }
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Array order must be location, name, exprs.
      return PmkStrFunctionInvocation.invoke(children[0], children[1], children[2]);
    }
    public final FunctionTypeRep getType() {
      // Type Location × String × [Expr] → Expr.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{}), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}))}, new String[]{}, new TypeRep[]{});
    }
    public final String toString() {
      return "silver:definition:core:mkStrFunctionInvocation";
    }
  }
  /**
   * Shared instance for places that need this function as a value.
   */
  public static final NodeFactory<? extends NExpr> factory = new Factory();
}
