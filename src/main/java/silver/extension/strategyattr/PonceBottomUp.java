/*
 * Defines the onceBottomUp strategy-expression production, which has no equations of its own and
 * is evaluated through its forward. The forward is a PrecComb that binds a generated name to a
 * Pchoice. That Pchoice's first alternative is a PoneTraversal over a reference to the same name,
 * and its second is the child s. The name comes from the recVarName local, which is read through
 * the decorated context. Nodes are built either by the Factory from positional arrays or by reify
 * from ASTs, and both use the same child and annotation order.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.PgenInt;
import core.Ploc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.metatranslation.PmakeName;
import silver.metatranslation.PmakeQName;

public final class PonceBottomUp extends NStrategyExpr {
  public static final int i_s = 0;
  public static final Class<?> [] childTypes = {NStrategyExpr.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_onceBottomUp;
  public static final String [] occurs_local = new String [num_local_attrs];
  /**
   * Attribute-equation tables are static and shared by every onceBottomUp node; each is sized from
   * the attribute counts, so an attribute index selects its slot directly.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; row i_s (0) holds the inherited equations supplied to child s.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
  childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds either a pending thunk or the evaluated child; getChild_s forces it through Util.demand
   * and writes the result back, so later calls reuse it.
   */
  private Object child_s;
  public final NStrategyExpr getChild_s() {
        return (NStrategyExpr)(child_s = Util.demand(child_s));
      }
  /**
   * Indices other than i_s yield null rather than throwing; getChildLazy does the same but returns
   * the field without forcing it.
   */
  public Object getChild(final int index) {
  switch (index) {
  case i_s: return getChild_s();
  default: return null;
  }
  }
  public Object getChildLazy(final int index) {
  switch (index) {
  case i_s: return child_s;
  default: return null;
  }
  }
  public final int getNumberOfChildren() { return 1; }
  /**
   * Child and annotations are kept as given, possibly still unevaluated; location and genName are
   * handed to the superclass.
   */
  public PonceBottomUp(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
  super(a_core_location, a_silver_extension_strategyattr_genName);
    this.child_s = c_s;
  }
public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public boolean hasForward() { return true; }
/**
 * Builds a new forward tree on each call; every constructor argument is a Thunk, so nothing below
 * runs until the new node demands it. Each node's genName is the context's genName plus a path
 * suffix: with genName "g", the PrecComb and the Pchoice get "g", the PoneTraversal "g_left" and
 * the PnameRef "g_left_one_arg".
 */
public Node evalForward(final DecoratedNode context) {
return new PrecComb(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The binder's name is made from the recVarName local read lazily through the context; the
// PnameRef further down reads the same local, which ties the reference to this binder.
return PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_onceBottomUp), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 150, 10, 150, 27, 4190, 4207);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The first alternative is the one-traversal over the recursive name; the second is child 0 taken
// from the decorated context and passed through Thunk.transformUndecorate, so the forward receives
// s as an undecorated node.
return new Pchoice(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PoneTraversal(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PnameRef(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_onceBottomUp), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 150, 35, 150, 61, 4215, 4241);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 150, 35, 150, 61, 4215, 4241);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_left_one_arg"));
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 150, 31, 150, 62, 4211, 4242);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_left"));
}
}));
}
}), Thunk.<Object> transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 150, 31, 150, 82, 4211, 4262);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 150, 6, 150, 82, 4186, 4262);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
}
}));
} public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:extension:strategyattr:onceBottomUp"; }
/**
 * Forces child s and checks that its type unifies with StrategyExpr; a mismatch surfaces as a
 * TraceException naming child 's', and otherwise the result is StrategyExpr.
 */
public final BaseTypeRep getType() {
  try {
  if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), Reflection.getType(getChild_s()))) {
  throw new SilverInternalError("Unification failed.");
  }
  } catch (SilverException e) {throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:onceBottomUp'", e);}
  return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  }
  static void initProductionAttributeDefinitions() {
  // recVarName is "onceBottomUp_" followed by the decimal text of PgenInt.invoke(); if that call
  // returned 42, the name would be "onceBottomUp_42".
  localAttributes[Init.recVarName__ON__silver_extension_strategyattr_onceBottomUp] = new Lazy() { public final Object eval(final DecoratedNode context) {
  return new StringCatter(new StringCatter("onceBottomUp_"), new StringCatter(String.valueOf(PgenInt.invoke())));
  }
  };
  }
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr> {
/**
 * Positional contract: children[0] is s, annotations[0] is the location and annotations[1] is
 * genName, matching the order in getType and in reify.
 */
public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) { return new PonceBottomUp(children[i_s], annotations[0], annotations[1]); }
public final FunctionTypeRep getType() { return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String [] {"core:location", "silver:extension:strategyattr:genName"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String")}); }
public final String toString() { return "silver:extension:strategyattr:onceBottomUp"; }
}
  
  /**
   * Rebuilds a node from reflected ASTs, checking in turn the result type, the child count
   * (exactly 1) and the annotation names before reifying anything; each failed check throws
   * SilverError.
   */
  public static PonceBottomUp reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  assert annotationNames.length == annotationASTs.length;
  final int anno_core_location = 0;
  final int anno_silver_extension_strategyattr_genName = 1;
  TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:onceBottomUp AST.");
  if(childASTs.length != 1) throw new SilverError("Production silver:extension:strategyattr:onceBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
  final String[] expectedAnnotationNames = {"core:location", "silver:extension:strategyattr:genName"};
  // Arrays.equals compares element by element in order, so the names must be exactly core:location
  // then genName; the same two names in the other order are rejected.
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:extension:strategyattr:onceBottomUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  Object c_s = null;
  Object a_core_location = null;
  Object a_silver_extension_strategyattr_genName = null;
  try {
  // A failure while reifying the child is rethrown as ChildReifyTraceException carrying the
  // production, the child name, the child count and the index, and the annotations are then never
  // reified.
  c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[i_s]);
  } catch (SilverException e) {
  throw new ChildReifyTraceException("silver:extension:strategyattr:onceBottomUp", "s", 1, i_s, e);
  }
  try {
  a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[anno_core_location]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:extension:strategyattr:onceBottomUp", "core:location", e);
  }
  try {
  a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[anno_silver_extension_strategyattr_genName]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:extension:strategyattr:onceBottomUp", "silver:extension:strategyattr:genName", e);
  }
  return new PonceBottomUp(c_s, a_core_location, a_silver_extension_strategyattr_genName);
  }
  
}
