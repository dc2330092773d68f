/*
 * Represents the empty bracketed node of type AST_c, built from a TLSqr_t child and a TRSqr_t
 * child plus a location annotation. Children are kept possibly unevaluated, and their typed
 * getters force and cache them. The static Lazy tables filled by
 * initProductionAttributeDefinitions give constant results: unparse is "[]", ast is an empty
 * listAST and the errors base is the empty list. None of these attribute definitions reads a
 * child. reify rebuilds a node from reflected ASTs with type, arity and annotation checks, and
 * Factory builds one from raw arrays.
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

import core.reflect.NAST;
import core.reflect.PlistAST;
import core.reflect.PnilAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

@SuppressWarnings({ "unchecked", "cast" })
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 extends NAST_c {

// Child indices match childTypes, the constructor order and the childASTs in reify: _G_1 is slot 0
// and _G_0 is slot 1.
public static final int i__G_1 = 0;
public static final int i__G_0 = 1;
public static final Class<?>[] childTypes= new Class<?>[]{
TLSqr_t.class,TRSqr_t.class
};
// The local-attribute count comes from Init, and occurs_local, localAttributes and
// localInheritedAttributes share this length.
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0;
public static final String[] occurs_local = new String[num_local_attrs];
// These static tables are shared by all instances and indexed by Init attribute numbers; the
// getters below return entries without checks.
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
// No entry is filled here, so both child slots stay null.
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
private Object childLeft;
private Object childRight;
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(final Object c_left, final Object c_right, final Object location) {
super(location);
this.childLeft = c_left;
this.childRight = c_right;
}
public final TLSqr_t getChild__G_1() {
// demand forces the stored value, and the result replaces the field, so getChildLazy afterwards
// sees the evaluated child and later calls skip re-evaluation.
TLSqr_t undecChildLeft = (TLSqr_t ) (common.Util.<TLSqr_t > demand(childLeft));childLeft = undecChildLeft;
return undecChildLeft;
}
public final TRSqr_t getChild__G_0() {
TRSqr_t undecChildRight = (TRSqr_t ) (common.Util.<TRSqr_t > demand(childRight));childRight = undecChildRight;
return undecChildRight;
}
@Override
public Object getChild(final int index) {
switch(index) {
case i__G_1:return getChild__G_1();
case i__G_0:return getChild__G_0();
// Indices other than 0 and 1 give null.
default:return null;
}
}
@Override
public Object getChildLazy(final int index) {
// This returns the raw field, which stays unforced until the matching getter has run.
switch(index) {
case i__G_1:return childLeft;
case i__G_0:return childRight;
default:return null;
}
}
@Override
public final int getNumberOfChildren() {
return 2;
}
@Override
public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
@Override
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
@Override
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

@Override
public boolean hasForward() {
// This node never forwards, and evalForward throws an internal error if it is called anyway.
return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 erroneously claimed to forward");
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
return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0"; 
}
@Override
public final BaseTypeRep getType() {
{try{
// Each block forces a child and unifies its runtime type with the declared type, and a failure
// becomes a TraceException naming the child. The returned type is always plain AST_c.
if(!TypeRep.unify(new BaseTypeRep(new String("silver:reflect:concretesyntax:LSqr_t")),Reflection.getType(getChild__G_1()))) {
throw new SilverInternalError("Unification failed.");
}}catch(SilverException e) { throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0'", e); }}
{try{
if(!TypeRep.unify(new BaseTypeRep(new String("silver:reflect:concretesyntax:RSqr_t")),Reflection.getType(getChild__G_0()))) {
throw new SilverInternalError("Unification failed.");
}}catch(SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0'", e); }}
return new BaseTypeRep(new String("silver:reflect:concretesyntax:AST_c"),new TypeRep[0]);
}

static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy(){
public final Object eval(final DecoratedNode context) {
// The result is constant: with nothing between the brackets, the unparse is "[]" whatever the
// children hold.
return new StringCatter("[]");
}
};
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy(){
public final Object eval(final DecoratedNode context) {
// The ast is an empty list, a listAST around a delayed nilAST. This is the same result the
// three-child form's foldr gives when vals has no values.
return new PlistAST(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PnilAST();
}
}));
}
};
// errors is a collection attribute: create it if no other contribution has yet
if (null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c])(((java.lang.Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]) = new  CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
// The errors base is the empty list, so this definition adds no errors to the node.
public final Object eval(final DecoratedNode context) {
return ConsCell.nil;
}
});
}

public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Java checks this only when assertions are enabled; the name check below is what keeps
// annotationASTs[0] in range.
assert(annotationNames.length == annotationASTs.length);
final int locationIndex = 0;
final TypeRep givenType = new BaseTypeRep(new String("silver:reflect:concretesyntax:AST_c"),new TypeRep[0]);
// Type is checked before arity, so a wrong requested type is reported even when the child count is
// also wrong.
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 AST.");
}
// Exactly 2 children are required for childASTs[0] and childASTs[1] below.
if(childASTs.length != 2) {
throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 expected 2 child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[]{
 "core:location"
};
// This passes only for the single annotation core:location.
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
// Children are reified in order against their declared types. The first failure is rethrown as
// ChildReifyTraceException with the child name, count 2 and index, and a location failure as
// AnnotationReifyTraceException.
Object childLeft = null;
Object childRight;
Object location;
{
{try{childLeft = Reflection.reify(new BaseTypeRep(new String("silver:reflect:concretesyntax:LSqr_t")), childASTs[0]);
childRight = null;
}catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "_G_1", 2, 0, e); }}
{try{childRight = Reflection.reify(new BaseTypeRep(new String("silver:reflect:concretesyntax:RSqr_t")), childASTs[1]);
location = null;
}catch(SilverException e) { throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "_G_0", 2, 1, e); }}
{try{location = Reflection.reify(new BaseTypeRep(new String("core:Location"),new TypeRep[0]), annotationASTs[0]);
}catch(SilverException e) { throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0", "core:location", e); }}
return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(childLeft, childRight, location);
}
}

// This shared factory builds the node from child and annotation arrays.
public static final NodeFactory<NAST_c> factory = new Factory();

public static final class Factory extends NodeFactory<NAST_c> {
public final NAST_c invoke(final Object[] children, final Object[] annotations) {
// It takes children[0] and children[1] in slot order and annotations[0] as the location, without
// checking array lengths.
return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(children[0], children[1], annotations[0]);
}
public final FunctionTypeRep getType() {
// This describes a function from TLSqr_t and TRSqr_t, with a core:location annotation of type
// core:Location, to AST_c, which agrees with the checks in reify.
return new FunctionTypeRep(new BaseTypeRep(new String("silver:reflect:concretesyntax:AST_c"),new TypeRep[0]),
new TypeRep[]
{
new BaseTypeRep(new String("silver:reflect:concretesyntax:LSqr_t")),new BaseTypeRep(new String("silver:reflect:concretesyntax:RSqr_t"))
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
return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0"; 
}
}
}
