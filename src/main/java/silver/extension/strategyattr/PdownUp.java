/*
 * Implements a strategy-expression node with two child strategies whose meaning comes entirely
 * from forwarding. The forward binds a freshly generated name with PrecComb over a sequence of:
 * the first child, then a PallTraversal that refers back to that name, then the second child.
 * Static tables hold the attribute definitions and are shared by every instance;
 * initProductionAttributeDefinitions fills in the local that supplies the generated name. Children
 * may arrive unevaluated and are forced on first access. reify rebuilds a node from a reflected
 * AST, and getType checks that both children are StrategyExpr.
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

// Production
public final class PdownUp extends NStrategyExpr {
/**
 * Sizes occurs_local, localAttributes and localInheritedAttributes; recVarName is the local
 * defined in this file.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_downUp;
/**
 * Child positions used by getChild, getChildLazy and the childInheritedAttributes rows, in
 * constructor order.
 */
public static final int i_s1 = 0;
public static final int i_s2 = 1;
public static final Class<?>[] childTypes = {NStrategyExpr.class,NStrategyExpr.class};
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These arrays are static, so their definitions are shared by every node of this production and
 * are looked up by index rather than stored per instance.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
// One inherited-attribute row per child, each sized to what StrategyExpr declares, because both
// children are StrategyExpr.
childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
}
/**
 * Holds either a value or something still to be evaluated; the getter writes the forced result
 * back into the field, so later calls reuse it instead of forcing again.
 */
private Object child_s1;
public final NStrategyExpr getChild_s1() {
return (NStrategyExpr) (child_s1 = Util.demand(child_s1));
}
private Object child_s2;
public final NStrategyExpr getChild_s2() {
return (NStrategyExpr) (child_s2 = Util.demand(child_s2));
}
/**
 * Children and annotations may be unevaluated; the two annotations go to the superclass, and the
 * children stay lazy here.
 */
public PdownUp(final Object c_s1, final Object c_s2, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
super(a_core_location, a_silver_extension_strategyattr_genName);
this.child_s1 = c_s1;
this.child_s2 = c_s2;
}
/**
 * Forces the child; any index other than 0 or 1 yields null rather than an exception.
 */
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_s1();
case 1: return getChild_s2();
default: return null;}
}
/**
 * Same indexing as getChild but returns the stored field without forcing it.
 */
public Object getChildLazy(final int i) {
switch(i) {
case 0: return child_s1;
case 1: return child_s2;
default: return null;}
}
public static final NodeFactory<NStrategyExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategyExpr> {
@Override
public final NStrategyExpr invoke(final Object[] c, final Object[] a) { return new PdownUp(c[0], c[1], a[0], a[1]); }
@Override
public final FunctionTypeRep getType() { return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String[] {"core:location","silver:extension:strategyattr:genName"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]),new BaseTypeRep("String")}); }
@Override
public final String toString() { return "silver:extension:strategyattr:downUp"; }
}
@Override
public final int getNumberOfChildren(){ return 2; }
@Override
public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
@Override
public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
@Override
public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
@Override
public boolean hasForward(){ return true; }
/**
 * Every piece of the forwarded tree is wrapped in a Thunk, so nothing is built until it is
 * demanded. Every generated node's genName is this node's genName plus a suffix: with genName "g",
 * the inner nodes get "g_fst", "g_fst_snd" and "g_fst_snd_all_arg", while the outer sequence and
 * the PrecComb both get "g".
 */
public Node evalForward(final DecoratedNode context) {
return new PrecComb(
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return
// Name:
PmakeName.invoke(
context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_downUp),
// Thunk<core:Location>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 80, 10, 80, 27, 2087, 2104);
}
})
);
}
}),
// Thunk<StrategyExpr>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Psequence(
// Thunk<StrategyExpr>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Psequence(
// Thunk<StrategyExpr>:
Thunk.transformUndecorate(context.childDecoratedLazy(0)),
// Thunk<StrategyExpr>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The traversal's argument is a reference to the name bound by the enclosing PrecComb, which makes
// the forwarded strategy refer back to itself.
return new PallTraversal(
// Thunk<StrategyExpr>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PnameRef(
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return
PmakeQName.invoke(
context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_downUp),
// Thunk<core:Location>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 80, 56, 80, 82, 2133, 2159);
}
})
);
}
}),
// Thunk<core:Location>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 80, 56, 80, 82, 2133, 2159);
}
}),
// Thunk<String>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// Strings are joined with StringCatter rather than Java concatenation, matching every other string
// value here.
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_fst_snd_all_arg"));
}
})
);
}
}),
// Thunk<core:Location>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 80, 52, 80, 83, 2129, 2160);
}
}),
// Thunk<String>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_fst_snd"));
}
})
);
}
}),
// Thunk<core:Location>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 80, 31, 80, 83, 2108, 2160);
}
}),
// Thunk<String>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_fst"));
}
})
);
}
}),
// Thunk<StrategyExpr>:
Thunk.transformUndecorate(context.childDecoratedLazy(1)),
// Thunk<core:Location>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 80, 31, 80, 104, 2108, 2181);
}
}),
// Thunk<String>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
}
})
);
}
}),
// Thunk<core:Location>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Ploc(new StringCatter("StrategyUtils.sv"), 80, 6, 80, 104, 2083, 2181);
}
}),
// Thunk<String>:
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The empty suffix gives the outermost node exactly this node's own genName.
return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
}
})
);
}
public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
@Override
public Lazy getLocal(final int i) { return localAttributes[i]; }
public final int getNumberOfLocalAttrs(){ return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
/**
 * Installs the evaluator for recVarName. It builds "downUp_" followed by the number PgenInt
 * returns; if that number is 7, the name is "downUp_7".
 */
static void initProductionAttributeDefinitions() {
// Definition for the local recVarName
localAttributes[Init.recVarName__ON__silver_extension_strategyattr_downUp] = new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
return
// String
new StringCatter(new StringCatter("downUp_"), new StringCatter(String.valueOf(PgenInt.invoke())));
}
};

}
/**
 * Checks run in this order: the requested type must unify, there must be exactly two children, and
 * the annotations must match. Only after that are the children and annotations reified one by one.
 */
public static PdownUp reify(final TypeRep reifiedType, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
assert annotationNames.length == annotationValues.length;
final int a_core_location_idx = 0;
final int a_silver_extension_strategyattr_genName_idx = 1;
final TypeRep myType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
if(!TypeRep.unify(reifiedType, myType)){ throw new SilverError("reify is constructing " + reifiedType.toString() + ", but found " + myType.toString() + " production silver:extension:strategyattr:downUp AST."); }
if(children.length != 2){throw new SilverError ("Production silver:extension:strategyattr:downUp expected 2 child(ren), but got " + children.length  +"."); }
final String[] expectedAnnotations = {"core:location","silver:extension:strategyattr:genName"};
// Arrays.equals also compares order, so the fixed indices 0 for location and 1 for genName are
// valid only after this check passes.
if(!Arrays.equals(annotationNames, expectedAnnotations)){throw new SilverError ("Production silver:extension:strategyattr:downUp expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
Object c_s1 = null;
try {
c_s1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), children[0]);
} catch (SilverException e) {
// Wraps the failure with the production name, the child name, the child count and the failing
// index, so the error shows which child could not be rebuilt.
throw new ChildReifyTraceException("silver:extension:strategyattr:downUp", "s1", 2, 0, e);
}
Object c_s2 = null;
try {
c_s2 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), children[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:extension:strategyattr:downUp", "s2", 2, 1, e);
}
Object a_core_location = null;
try {
a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationValues[a_core_location_idx]);
} catch (SilverException e) {
// Annotation failures are wrapped with the annotation's full name instead of a position.
throw new AnnotationReifyTraceException("silver:extension:strategyattr:downUp", "core:location", e);
}
Object a_silver_extension_strategyattr_genName = null;
try {
a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationValues[a_silver_extension_strategyattr_genName_idx]);
} catch (SilverException e) {
throw new AnnotationReifyTraceException("silver:extension:strategyattr:downUp", "silver:extension:strategyattr:genName", e);
}
return new PdownUp(c_s1, c_s2, a_core_location, a_silver_extension_strategyattr_genName);
}
@Override
public final BaseTypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),
Reflection.getType(getChild_s1()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:downUp'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),
Reflection.getType(getChild_s2()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:downUp'", e);
}
// The result type is fixed, so it does not depend on the children beyond these checks.
return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
}
public String getName() { return "silver:extension:strategyattr:downUp"; }
}
