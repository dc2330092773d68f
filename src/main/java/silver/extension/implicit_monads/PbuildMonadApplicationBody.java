/*
 * Chooses the expression for a function application from one of two local attributes of a
 * decorated node. invoke decorates a node holding five children: a list of pairs of a type and an
 * integer, the argument list, a monad type, a wrapReturn flag and a location. If the pair list is
 * empty it returns the funapp local, and otherwise the step local, in both cases undecorated. Both
 * locals are looked up through Init keys, and because the choice is a conditional expression only
 * the selected one is evaluated. Errors are rethrown as TraceException naming the function.
 */
package silver.extension.implicit_monads;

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
import common.exceptions.TraceException;

import core.NLocation;
import core.Pnull;

import silver.definition.core.NAppExprs;
import silver.definition.core.NExpr;
import silver.definition.type.NType;

public final class PbuildMonadApplicationBody extends FunctionNode {
  /**
   * Child indices in constructor order; invoke reads only child 0 directly.
   */
  public static final int i_monadTysLocs = 0;
  public static final int i_funargs = 1;
  public static final int i_monadType = 2;
  public static final int i_wrapReturn = 3;
  public static final int i_loc = 4;
  public static final Class<?>[] childTypes = new Class[] {DecoratedNode.class, NAppExprs.class, NType.class, Boolean.class, NLocation.class};
  /**
   * The local attribute count comes from Init, and the arrays below are sized by it and indexed by
   * the same Init keys that invoke passes to localDecorated.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_buildMonadApplicationBody;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each child field holds a value or an unevaluated thunk until its getter demands it and stores
   * the result back.
   */
  private Object child_monadTysLocs;
  private Object child_funargs;
  private Object child_monadType;
  private Object child_wrapReturn;
  private Object child_loc;
  public PbuildMonadApplicationBody(final Object c_monadTysLocs, final Object c_funargs, final Object c_monadType, final Object c_wrapReturn, final Object c_loc) {
    super();
    this.child_monadTysLocs = c_monadTysLocs;
    this.child_funargs = c_funargs;
    this.child_monadType = c_monadType;
    this.child_wrapReturn = c_wrapReturn;
    this.child_loc = c_loc;
  }
  public final ConsCell getChild_monadTysLocs() {
    return (ConsCell)((ConsCell)(this.child_monadTysLocs = Util.demand(this.child_monadTysLocs)));
  }
  public final NAppExprs getChild_funargs() {
    return (NAppExprs)((NAppExprs)(this.child_funargs = Util.demand(this.child_funargs)));
  }
  public final NType getChild_monadType() {
    return (NType)((NType)(this.child_monadType = Util.demand(this.child_monadType)));
  }
  public final Boolean getChild_wrapReturn() {
    return (Boolean)((Boolean)(this.child_wrapReturn = Util.demand(this.child_wrapReturn)));
  }
  public final NLocation getChild_loc() {
    return (NLocation)((NLocation)(this.child_loc = Util.demand(this.child_loc)));
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_monadTysLocs();
      case 1: return this.getChild_funargs();
      case 2: return this.getChild_monadType();
      case 3: return this.getChild_wrapReturn();
      case 4: return this.getChild_loc();
      default: return null;
    }
    
  }
  /**
   * Returns the stored children without forcing them, so a caller can pass thunks along
   * unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_monadTysLocs;
      case 1: return this.child_funargs;
      case 2: return this.child_monadType;
      case 3: return this.child_wrapReturn;
      case 4: return this.child_loc;
      default: return null;
    }
    
  }
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * The attribute tables are static, so every instance of this function shares them.
   */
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
    return "silver:extension:implicit_monads:buildMonadApplicationBody";
  }
  public static NExpr invoke(final Object c_monadTysLocs, final Object c_funargs, final Object c_monadType, final Object c_wrapReturn, final Object c_loc) {
    try {
      final DecoratedNode context = new PbuildMonadApplicationBody(c_monadTysLocs, c_funargs, c_monadType, c_wrapReturn, c_loc).decorate();
      // The pair list is passed lazily to Pnull, whose result picks the branch. For example, an
      // empty pair list returns funapp, while a list with one or more pairs returns step.
      return ((Pnull.invoke(context.childAsIsLazy(0)).booleanValue()) ? (NExpr)context.localDecorated(Init.funapp__ON__silver_extension_implicit_monads_buildMonadApplicationBody).undecorate() : (NExpr)context.localDecorated(Init.step__ON__silver_extension_implicit_monads_buildMonadApplicationBody).undecorate());
    } catch(Throwable t) { throw new TraceException("Error while evaluating function silver:extension:implicit_monads:buildMonadApplicationBody", t);}
  }
  public static final NodeFactory<? extends NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
      // The factory maps the first five array elements to the children in the constructor's order.
      return PbuildMonadApplicationBody.invoke(children[0], children[1], children[2], children[3], children[4]);
    }
    public final FunctionTypeRep getType() {
      // Declares the type as ([Pair<Type, Integer>], AppExprs, Type, Boolean, Location) mapped to
      // silver:definition:core:Expr.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), new BaseTypeRep("Integer")})), new BaseTypeRep("silver:definition:core:AppExprs", new TypeRep[] {}), new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), new BaseTypeRep("Boolean"), new BaseTypeRep("core:Location", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }
    public final String toString() {
      return "silver:extension:implicit_monads:buildMonadApplicationBody";
    }
  }
  
  static { childInheritedAttributes[1] = new Lazy[NAppExprs.num_inh_attrs]; }
  static { childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs]; }
  static { childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs]; }
}
