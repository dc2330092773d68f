/*
 * Builds the argument list a1, a2, ..., an for a given count n, and gives every node the location
 * it is passed. invoke decorates a node holding the count and the location. A count of 0 yields an
 * empty argument list. Any other count appends a name reference made of "a" and the count to the
 * list built for the count minus one. The recursive call, the comma token and the new argument are
 * all thunks, so the list is built only as far as it is demanded, and errors are rethrown as
 * TraceException naming the function.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;
import core.PbogusLoc;

import silver.definition.core.NAppExprs;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PemptyAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqName;
import silver.definition.core.PsnocAppExprs;
import silver.definition.core.TComma_t;

public final class PbuildFunArgs extends FunctionNode {
  /**
   * Child indices, used with childAsIs and childDecoratedLazy in invoke.
   */
  public static final int i_currentIndex = 0;
  public static final int i_loc = 1;
  public static final Class<?>[] childTypes = new Class[] {Integer.class, NLocation.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_buildFunArgs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each child field holds a value or an unevaluated thunk until its getter demands it and stores
   * the result back.
   */
  private Object child_currentIndex;
  private Object child_loc;
  public PbuildFunArgs(final Object c_currentIndex, final Object c_loc) {
    super();
    this.child_currentIndex = c_currentIndex;
    this.child_loc = c_loc;
  }
  public final Integer getChild_currentIndex() {
    return (Integer)((Integer)(this.child_currentIndex = Util.demand(this.child_currentIndex)));
  }
  public final NLocation getChild_loc() {
    return (NLocation)((NLocation)(this.child_loc = Util.demand(this.child_loc)));
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_currentIndex();
      case 1: return this.getChild_loc();
      default: return null;
    }
    
  }
  /**
   * Returns the stored children without forcing them.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_currentIndex;
      case 1: return this.child_loc;
      default: return null;
    }
    
  }
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:extension:implicit_monads:buildFunArgs";
  }
  public static NAppExprs invoke(final Object c_currentIndex, final Object c_loc) {
    try {
      final DecoratedNode context = new PbuildFunArgs(c_currentIndex, c_loc).decorate();
      // Recursion stops only when the count is 0. A count of 2 traces to snoc(snoc(empty, ",",
      // a1), ",", a2), so the arguments come out in ascending order.
      return ((((Integer)context.childAsIs(0)).intValue() == 0) ? (NAppExprs)(new PemptyAppExprs(Thunk.transformUndecorate(context.childDecoratedLazy(1)))) : (NAppExprs)(new PsnocAppExprs(new Thunk(new Thunk.Evaluable() { public final Object eval() {
  return PbuildFunArgs.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
  // Decrements the count for the prefix, and this runs only when the prefix is demanded.
  return (Object)(((Integer)context.childAsIs(0)).intValue() - 1);
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
}
}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
  // The comma token takes a bogus location rather than the given one.
  return (Object)(new TComma_t(new StringCatter(","), PbogusLoc.invoke()));
}
}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
  return (Object)(new PpresentAppExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
  return (Object)(new PbaseExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
  return (Object)(PqName.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
  // The name is "a" followed by the decimal count, so a count of 3 gives "a3".
  return (Object)(new StringCatter(new StringCatter("a"), new StringCatter(String.valueOf((Integer)context.childAsIs(0)))));
}
})));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(1))));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(1))));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(1)))));
    } catch(Throwable t) { throw new TraceException("Error while evaluating function silver:extension:implicit_monads:buildFunArgs", t);}
  }
  public static final NodeFactory<? extends NAppExprs> factory = new Factory();
  public static final class Factory extends NodeFactory<NAppExprs> {
    public final NAppExprs invoke(final Object[] children, final Object[] namedNotApplicable) {
      // The factory passes the first two array elements as the count and the location.
      return PbuildFunArgs.invoke(children[0], children[1]);
    }
    public final FunctionTypeRep getType() {
      // Declares the type as (Integer, Location) mapped to silver:definition:core:AppExprs.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AppExprs", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("Integer"), new BaseTypeRep("core:Location", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }
    public final String toString() {
      return "silver:extension:implicit_monads:buildFunArgs";
    }
  }
  
  static { childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs]; }
}
