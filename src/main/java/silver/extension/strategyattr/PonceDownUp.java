/*
 * Defines the onceDownUp strategy-expression production over two strategy children, s1 and s2,
 * evaluated only through its forward. The forward is a PrecComb that binds a generated name to an
 * outer Pchoice. The outer choice's first alternative is an inner Pchoice of s1 and a
 * PoneTraversal over a reference to that name, and its second alternative is s2. The binder and
 * the reference both take the name from the recVarName local of the same decorated context. The
 * Factory and reify build nodes with children in the order s1, s2 and annotations in the order
 * location, genName.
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

public final class PonceDownUp extends NStrategyExpr {
  /**
   * Child indices fix the positions used by getChild, getChildLazy, the Factory, reify and
   * childDecoratedLazy in evalForward: 0 is s1 and 1 is s2.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  public static final Class<?> [] childTypes = {NStrategyExpr.class, NStrategyExpr.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_onceDownUp;
  public static final String [] occurs_local = new String [num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Two rows, one per child, each sized to hold every inherited attribute of that child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
  childInheritedAttributes[i_s1] = new Lazy[num_inh_attrs];
  childInheritedAttributes[i_s2] = new Lazy[num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Thunk or forced value of s1; getChild_s1 demands it once and stores the result back in place.
   */
  private Object child_s1;
  public final NStrategyExpr getChild_s1() {
        return (NStrategyExpr)(child_s1 = Util.demand(child_s1));
      }
  /**
   * Same pattern as child_s1, for the second child.
   */
  private Object child_s2;
  public final NStrategyExpr getChild_s2() {
        return (NStrategyExpr)(child_s2 = Util.demand(child_s2));
      }
  /**
   * Indices other than 0 and 1 return null instead of failing.
   */
  public Object getChild(final int index) {
  switch (index) {
  case i_s1: return getChild_s1();
  case i_s2: return getChild_s2();
  default: return null;
  }
  }
  public Object getChildLazy(final int index) {
  switch (index) {
  case i_s1: return child_s1;
  case i_s2: return child_s2;
  default: return null;
  }
  }
  public final int getNumberOfChildren() { return 2; }
  /**
   * The children may arrive as thunks and stay unevaluated until a getter or the forward demands
   * them.
   */
  public PonceDownUp(final Object c_s1, final Object c_s2, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
  super(a_core_location, a_silver_extension_strategyattr_genName);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }
public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public boolean hasForward() { return true; }
/**
 * Rebuilds the forward on every call, entirely from thunks. With genName "g", the PrecComb and the
 * outer Pchoice get "g", the inner Pchoice "g_left", the PoneTraversal "g_left_right" and the
 * PnameRef "g_left_right_one_arg"; each suffix records the node's path from the outer choice.
 */
public Node evalForward(final DecoratedNode context) {
return new PrecComb(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// Binder name from the recVarName local, passed lazily as an as-is value rather than forced here.
return PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_onceDownUp), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 170, 10, 170, 27, 4778, 4795);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The outer choice takes the inner choice as its first alternative and child 1 (s2), undecorated,
// as its second.
return new Pchoice(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The inner choice puts child 0 (s1), undecorated from the decorated context, ahead of the
// one-traversal; swapping them changes which alternative the Pchoice is given first.
return new Pchoice(Thunk.<Object> transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PoneTraversal(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PnameRef(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The reference reads the same recVarName local as the binder, so the one-traversal names the
// enclosing PrecComb.
return PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_onceDownUp), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 170, 56, 170, 82, 4824, 4850);
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 170, 56, 170, 82, 4824, 4850);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_left_right_one_arg"));
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 170, 52, 170, 83, 4820, 4851);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_left_right"));
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 170, 31, 170, 83, 4799, 4851);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_left"));
}
}));
}
}), Thunk.<Object> transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 170, 31, 170, 104, 4799, 4872);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
}
}));
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 170, 6, 170, 104, 4774, 4872);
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
public String getName() { return "silver:extension:strategyattr:onceDownUp"; }
/**
 * Checks s1 and then s2 against StrategyExpr, forcing each child; the first failure stops the
 * method with a TraceException naming that child, so s2 is not checked when s1 fails.
 */
public final BaseTypeRep getType() {
  try {
  if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), Reflection.getType(getChild_s1()))) {
  throw new SilverInternalError("Unification failed.");
  }
  } catch (SilverException e) {throw new TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:onceDownUp'", e);}
  try {
  if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), Reflection.getType(getChild_s2()))) {
  throw new SilverInternalError("Unification failed.");
  }
  } catch (SilverException e) {throw new TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:onceDownUp'", e);}
  return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  }
  static void initProductionAttributeDefinitions() {
  // Same scheme as the bottom-up form but with prefix "onceDownUp_": if PgenInt.invoke() returned
  // 7, the name would be "onceDownUp_7".
  localAttributes[Init.recVarName__ON__silver_extension_strategyattr_onceDownUp] = new Lazy() { public final Object eval(final DecoratedNode context) {
  return new StringCatter(new StringCatter("onceDownUp_"), new StringCatter(String.valueOf(PgenInt.invoke())));
  }
  };
  }
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr> {
/**
 * children[0] becomes s1 and children[1] becomes s2; a caller that swaps them swaps the two
 * alternatives in the forward.
 */
public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) { return new PonceDownUp(children[i_s1], children[i_s2], annotations[0], annotations[1]); }
public final FunctionTypeRep getType() { return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String [] {"core:location", "silver:extension:strategyattr:genName"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String")}); }
public final String toString() { return "silver:extension:strategyattr:onceDownUp"; }
}
  
  /**
   * Validates the result type, then requires exactly 2 child ASTs and the two annotation names in
   * order, before any reification happens.
   */
  public static PonceDownUp reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  assert annotationNames.length == annotationASTs.length;
  final int anno_core_location = 0;
  final int anno_silver_extension_strategyattr_genName = 1;
  TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:onceDownUp AST.");
  if(childASTs.length != 2) throw new SilverError("Production silver:extension:strategyattr:onceDownUp expected 2 child(ren), but got " + childASTs.length + ".");
  final String[] expectedAnnotationNames = {"core:location", "silver:extension:strategyattr:genName"};
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:extension:strategyattr:onceDownUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  Object c_s1 = null;
  Object c_s2 = null;
  Object a_core_location = null;
  Object a_silver_extension_strategyattr_genName = null;
  try {
  // s1 is reified before s2; if s1 fails, the ChildReifyTraceException records name "s1" with
  // index 0 out of 2, and nothing after it is reified.
  c_s1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[i_s1]);
  } catch (SilverException e) {
  throw new ChildReifyTraceException("silver:extension:strategyattr:onceDownUp", "s1", 2, i_s1, e);
  }
  try {
  c_s2 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[i_s2]);
  } catch (SilverException e) {
  throw new ChildReifyTraceException("silver:extension:strategyattr:onceDownUp", "s2", 2, i_s2, e);
  }
  try {
  a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[anno_core_location]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:extension:strategyattr:onceDownUp", "core:location", e);
  }
  try {
  // genName is reified against the plain String type, while the location uses the core:Location
  // nonterminal type.
  a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[anno_silver_extension_strategyattr_genName]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:extension:strategyattr:onceDownUp", "silver:extension:strategyattr:genName", e);
  }
  return new PonceDownUp(c_s1, c_s2, a_core_location, a_silver_extension_strategyattr_genName);
  }
  
}
