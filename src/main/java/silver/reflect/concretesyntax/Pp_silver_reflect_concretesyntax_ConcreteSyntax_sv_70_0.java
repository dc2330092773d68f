/*
 * Represents a node of type AST_c with three children: a TLSqr_t, a NASTs_c sequence named vals
 * and a TRSqr_t, plus a location annotation. The constructor stores children as given, possibly
 * unevaluated, and each typed getter forces its child on first use and caches the result.
 * Attribute behaviour lives in static Lazy tables shared by every instance. These tables hold
 * nothing until initProductionAttributeDefinitions runs, and it derives unparse, ast and errors
 * from the vals child. reify builds an instance from reflected ASTs, and Factory builds one from
 * raw arrays.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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

import core.Pfoldr;
import core.reflect.NAST;
import core.reflect.NASTs;
import core.reflect.PconsAST;
import core.reflect.PlistAST;
import core.reflect.PnilAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

@SuppressWarnings({ "unchecked", "cast" })
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 extends NAST_c {

// Child indices match the order of childTypes, the constructor arguments and the childASTs passed
// to reify, so _G_2 is slot 0, vals is slot 1 and _G_0 is slot 2.
public static final int i__G_2 = 0;
public static final int i_vals = 1;
public static final int i__G_0 = 2;
public static final Class<?>[] childTypes= new Class<?>[]{
TLSqr_t.class,NASTs_c.class,TRSqr_t.class
};
// The count comes from Init, and occurs_local, localAttributes and localInheritedAttributes all
// use this length with the same local-attribute keys.
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0;
public static final String[] occurs_local = new String[num_local_attrs];
// These static tables are shared by all instances and indexed by attribute numbers from Init; the
// getters below return their entries without bounds or null checks.
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
// There is one slot per child, and only slot 1 (vals) gets an array, sized for NASTs_c's inherited
// attributes, so slots 0 and 2 stay null.
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
childInheritedAttributes[1] = new Lazy[NASTs_c.num_inh_attrs];
}public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
// Each child field holds what the constructor received, possibly unevaluated, until its getter
// forces it and stores the result back.
private Object childLeft;
private Object childVals;
private Object childRight;
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(final Object c_left, final Object c_vals, final Object c_right, final Object location) {
super(location);
this.childLeft = c_left;
this.childVals = c_vals;
this.childRight = c_right;
}
public final TLSqr_t getChild__G_2() {
// Util.demand forces the stored value, and writing it back means later calls and getChildLazy see
// the evaluated child instead of evaluating it again.
TLSqr_t undecChildLeft = (TLSqr_t ) (common.Util.<TLSqr_t > demand(childLeft));childLeft = undecChildLeft;
return undecChildLeft;
}
public final NASTs_c getChild_vals() {
NASTs_c undecChildVals = (NASTs_c ) (common.Util.<NASTs_c > demand(childVals));childVals = undecChildVals;
return undecChildVals;
}
public final TRSqr_t getChild__G_0() {
TRSqr_t undecChildRight = (TRSqr_t ) (common.Util.<TRSqr_t > demand(childRight));childRight = undecChildRight;
return undecChildRight;
}
@Override
public Object getChild(final int index) {
switch(index) {
case i__G_2:return getChild__G_2();
case i_vals:return getChild_vals();
case i__G_0:return getChild__G_0();
// Any index other than 0, 1 or 2 yields null instead of throwing.
default:return null;
}
}
@Override
public Object getChildLazy(final int index) {
// Unlike getChild, this returns the field as stored, which stays unforced until the matching
// getter has run once.
switch(index) {
case i__G_2:return childLeft;
case i_vals:return childVals;
case i__G_0:return childRight;
default:return null;
}
}
@Override
public final int getNumberOfChildren() {
return 3;
}
@Override
public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
@Override
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
@Override
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

@Override
public boolean hasForward() {
// This node never forwards, so evalForward is reached only if a caller ignores this result.
return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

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
return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0"; 
}
@Override
public final BaseTypeRep getType() {
{try{
// Each block forces a child through its getter and unifies the child's runtime type with the
// declared type. A mismatch raises SilverInternalError, and the catch wraps it in a TraceException
// naming the child. After all three pass, the result is always plain AST_c.
if(!TypeRep.unify(new BaseTypeRep(new String("silver:reflect:concretesyntax:LSqr_t")),Reflection.getType(getChild__G_2()))) {
throw new SilverInternalError("Unification failed.");
}}catch(SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0'", e); }}
{try{
if(!TypeRep.unify(new BaseTypeRep(new String("silver:reflect:concretesyntax:ASTs_c"),new TypeRep[0]),Reflection.getType(getChild_vals()))) {
throw new SilverInternalError("Unification failed.");
}}catch(SilverException e) { throw new TraceException("While constructing type of child 'vals' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0'", e); }}
{try{
if(!TypeRep.unify(new BaseTypeRep(new String("silver:reflect:concretesyntax:RSqr_t")),Reflection.getType(getChild__G_0()))) {
throw new SilverInternalError("Unification failed.");
}}catch(SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0'", e); }}
return new BaseTypeRep(new String("silver:reflect:concretesyntax:AST_c"),new TypeRep[0]);
}

static void initProductionAttributeDefinitions() {
// Unparse joins "[", the vals child's unparse and "]", so vals unparsing to "1, 2" gives "[1, 2]".
// The decorated vals child is fetched only when this Lazy is evaluated.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy(){
public final Object eval(final DecoratedNode context) {
return new StringCatter(new StringCatter("["),
new StringCatter(((StringCatter)(((DecoratedNode)context.childDecorated(i_vals)).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c))),
new StringCatter("]")));
}
};
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy(){
public final Object eval(final DecoratedNode context) {
// The ast is a listAST over a delayed value. foldr with consAST and a nilAST seed rebuilds the
// vals child's ast list, so [a, b] becomes consAST(a, consAST(b, nilAST())). The vals attribute is
// passed lazily, so nothing is computed until the list is demanded.
return new PlistAST(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((NASTs)(Pfoldr.invoke(PconsAST.factory,((Thunk)(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PnilAST();
}
}))),context.childDecoratedSynthesizedLazy(i_vals,Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c))));
}
}));
}
};
// errors is a collection attribute: create it if no other contribution has yet
if (null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c])(((java.lang.Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]) = new  CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
// The errors collection's base value is the vals child's errors, so problems inside the values
// appear on this node.
public final Object eval(final DecoratedNode context) {
return (ConsCell)context.childDecorated(i_vals).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
}
});
}

public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Java checks this only when assertions are enabled; the name check below is what keeps
// annotationASTs[0] in range.
assert(annotationNames.length == annotationASTs.length);
final int locationIndex = 0;
final TypeRep givenType = new BaseTypeRep(new String("silver:reflect:concretesyntax:AST_c"),new TypeRep[0]);
// A requested type that does not unify with AST_c is rejected before any child is touched, so the
// message names the two types and not a child.
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 AST.");
}
// The count must be exactly 3 to match childASTs[0], [1] and [2] used below.
if(childASTs.length != 3) {
throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 expected 3 child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[]{
 "core:location"
};
// Arrays.equals passes only for exactly one annotation named core:location, so a missing, extra or
// differently named annotation fails here.
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
// Children are reified in order, each against its declared type. A failure is rethrown as
// ChildReifyTraceException carrying the child name, child count 3 and the failing index, so the
// first bad child stops the rest. A location failure becomes AnnotationReifyTraceException
// instead.
Object childLeft = null;
Object childVals;
Object childRight;
Object location;
{
{try{childLeft = Reflection.reify(new BaseTypeRep(new String("silver:reflect:concretesyntax:LSqr_t")), childASTs[0]);
childVals = null;
}catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0", "_G_2", 3, 0, e); }}
{try{childVals = Reflection.reify(new BaseTypeRep(new String("silver:reflect:concretesyntax:ASTs_c"),new TypeRep[0]), childASTs[1]);
childRight = null;
}catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0", "vals", 3, 1, e); }}
{try{childRight = Reflection.reify(new BaseTypeRep(new String("silver:reflect:concretesyntax:RSqr_t")), childASTs[2]);
location = null;
}catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0", "_G_0", 3, 2, e); }}
{try{location = Reflection.reify(new BaseTypeRep(new String("core:Location"),new TypeRep[0]), annotationASTs[0]);
}catch(SilverException e) { throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0", "core:location", e); }}
return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(childLeft, childVals, childRight, location);
}
}

// This shared factory instance is used where the node is built from child and annotation arrays
// instead of through the constructor.
public static final NodeFactory<NAST_c> factory = new Factory();

public static final class Factory extends NodeFactory<NAST_c> {
public final NAST_c invoke(final Object[] children, final Object[] annotations) {
// Children are expected in the order _G_2, vals, _G_0, with the location as annotations[0]. Array
// lengths are not checked, so shorter arrays fail with an index exception.
return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(children[0], children[1], children[2], annotations[0]);
}
public final FunctionTypeRep getType() {
// This describes the node as a function from the three child types, with a core:location
// annotation of type core:Location, to AST_c, which agrees with the checks in reify and getType.
return new FunctionTypeRep(new BaseTypeRep(new String("silver:reflect:concretesyntax:AST_c"),new TypeRep[0]),
new TypeRep[]
{
new BaseTypeRep(new String("silver:reflect:concretesyntax:LSqr_t")),new BaseTypeRep(new String("silver:reflect:concretesyntax:ASTs_c"),new TypeRep[0]),new BaseTypeRep(new String("silver:reflect:concretesyntax:RSqr_t"))
},
new String[]
{
"core:location"
},
new TypeRep[]
{
new BaseTypeRep(new String("core:Location"),new TypeRep[0])
}
);
}
public final String toString() {
return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0"; 
}
}
}
