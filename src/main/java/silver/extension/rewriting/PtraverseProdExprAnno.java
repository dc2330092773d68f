/*
 * Defines the expression node for `traverse n(es, anns)`: seven children, where the keyword and
 * punctuation terminals sit at even indices and the name, positional arguments and annotation
 * arguments sit at indices 1, 3 and 5. Its attribute equations are Lazy objects held in static
 * arrays shared by every instance, and they are filled by initProductionAttributeDefinitions.
 * Semantics come from forwarding. If the collected localErrors list is non-empty, the node
 * forwards to an error expression. Otherwise it forwards to the expression built by reflecting the
 * `transform` traversal strategy to an AST and translating that back into syntax. Type
 * substitutions are threaded from this node into `es`, from `es` into `anns`, and from this node's
 * own downSubst to the forward.
 */
package silver.extension.rewriting;

import common.AttributeSection;
import common.BaseTypeRep;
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

import core.Pappend;
import core.Pcons;
import core.Pmap;
import core.Pnull;
import core.Prepeat;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAnnoAppExprs;
import silver.definition.core.NAppExprs;
import silver.definition.core.NExpr;
import silver.definition.core.NQName;
import silver.definition.core.PerrorExpr;
import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.env.PgetTypeDcl;
import silver.definition.type.NPolyType;
import silver.definition.type.NSubstitution;
import silver.definition.type.NType;
import silver.definition.type.PnamedArgType;
import silver.definition.type.PnonterminalType;
import silver.langutil.Perr;
import silver.metatranslation.Ptranslate;
import silver.reflect.Preflect;
import silver.rewrite.NStrategy;
import silver.rewrite.Ptraversal;

public final class PtraverseProdExprAnno extends NExpr {
/**
 * Child index constants follow the constructor argument order; getChild, getChildLazy and the
 * equation arrays are all indexed by these values.
 */
public static final int i__G_6 = 0;
public static final int i_n = 1;
public static final int i__G_4 = 2;
public static final int i_es = 3;
public static final int i__G_2 = 4;
public static final int i_anns = 5;
public static final int i__G_0 = 6;
/**
 * Each entry is the Java class of the child at the same index, so terminals appear at 0, 2, 4 and
 * 6.
 */
public static final Class<?> [] childTypes = new Class<?> [] {TTraverse_t.class,NQName.class,TLParen_t.class,NAppExprs.class,TComma_t.class,NAnnoAppExprs.class,TRParen_t.class};
public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_traverseProdExprAnno;
/**
 * Sized by the number of locals on this production; names are looked up by local index through
 * getNameOfLocalAttr.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Equations for inherited attributes supplied to the forward tree, indexed by NExpr inherited
 * attribute number.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
/**
 * One slot per child. Only the nonterminal children 1, 3 and 5 receive inner arrays in the static
 * block, so the terminal slots stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
childInheritedAttributes[3] = new Lazy[NAppExprs.num_inh_attrs];
childInheritedAttributes[5] = new Lazy[NAnnoAppExprs.num_inh_attrs];
}

/**
 * Children are stored exactly as passed, possibly as unevaluated thunks, and the location
 * annotation goes to the NExpr superclass.
 */
public PtraverseProdExprAnno(final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_es, final Object c_comma, final Object c_anns, final Object c_rparen, final Object a_core_location) {
super(a_core_location);
this.child_traverse = c_traverse;
this.child_n = c_n;
this.child_lparen = c_lparen;
this.child_es = c_es;
this.child_comma = c_comma;
this.child_anns = c_anns;
this.child_rparen = c_rparen;
}
private Object child_traverse;
/**
 * Util.demand forces a possibly lazy child, and the result is written back into the field so later
 * calls skip the evaluation; every child getter below follows this pattern.
 */
public final TTraverse_t getChild__G_6() {
TTraverse_t undecChild = (TTraverse_t)Util.demand(child_traverse);
child_traverse = undecChild;
return undecChild;
}
private Object child_n;
public final NQName getChild_n() {
NQName undecChild = (NQName)Util.demand(child_n);
child_n = undecChild;
return undecChild;
}
private Object child_lparen;
public final TLParen_t getChild__G_4() {
TLParen_t undecChild = (TLParen_t)Util.demand(child_lparen);
child_lparen = undecChild;
return undecChild;
}
private Object child_es;
public final NAppExprs getChild_es() {
NAppExprs undecChild = (NAppExprs)Util.demand(child_es);
child_es = undecChild;
return undecChild;
}
private Object child_comma;
public final TComma_t getChild__G_2() {
TComma_t undecChild = (TComma_t)Util.demand(child_comma);
child_comma = undecChild;
return undecChild;
}
private Object child_anns;
public final NAnnoAppExprs getChild_anns() {
NAnnoAppExprs undecChild = (NAnnoAppExprs)Util.demand(child_anns);
child_anns = undecChild;
return undecChild;
}
private Object child_rparen;
public final TRParen_t getChild__G_0() {
TRParen_t undecChild = (TRParen_t)Util.demand(child_rparen);
child_rparen = undecChild;
return undecChild;
}
/**
 * Forces the child through its typed getter; an index outside 0..6 yields null rather than an
 * exception.
 */
public Object getChild(final int index) {
switch (index) {
case i__G_6: return getChild__G_6();
case i_n: return getChild_n();
case i__G_4: return getChild__G_4();
case i_es: return getChild_es();
case i__G_2: return getChild__G_2();
case i_anns: return getChild_anns();
case i__G_0: return getChild__G_0();
default: return null;
}
}
/**
 * Returns the stored child without forcing it, so the result is either the original thunk or the
 * value cached by an earlier getter call.
 */
public Object getChildLazy(final int index) {
switch (index) {
case i__G_6: return child_traverse;
case i_n: return child_n;
case i__G_4: return child_lparen;
case i_es: return child_es;
case i__G_2: return child_comma;
case i_anns: return child_anns;
case i__G_0: return child_rparen;
default: return null;
}
}
public final int getNumberOfChildren() {
return 7;
}
/**
 * A null entry means this production defines no equation for that attribute, so lookup falls
 * through to the forward.
 */
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
/**
 * Always true: any attribute without an equation here is answered by the tree built in
 * evalForward.
 */
public boolean hasForward() {
return true;
}
/**
 * A non-empty localErrors list selects a PerrorExpr carrying those errors, so the translated
 * strategy is never built for a broken use. For example, a missing silver:rewrite import yields
 * one error and hence the error expression; an empty list undecorates the decorated `fwrd` local.
 */
public Node evalForward(final DecoratedNode context) {
if(!(Pnull.invoke(context.localAsIsLazy(Init.localErrors__ON__silver_extension_rewriting_traverseProdExprAnno))).booleanValue()) {
return new PerrorExpr(context.localAsIsLazy(Init.localErrors__ON__silver_extension_rewriting_traverseProdExprAnno), Init.builtin);
} else {
return (NExpr)((DecoratedNode)context.localDecorated(Init.fwrd__ON__silver_extension_rewriting_traverseProdExprAnno)).undecorate();
}
}
public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(int index) {
return occurs_local[index];
}
public String getName() {
return "silver:extension:rewriting:traverseProdExprAnno";
}
@Override
public final BaseTypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("silver:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_6()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(final SilverException e) {
throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:rewriting:traverseProdExprAnno'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_n()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(final SilverException e) {
throw new TraceException("While constructing type of child 'n' of production 'silver:extension:rewriting:traverseProdExprAnno'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(final SilverException e) {
throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:rewriting:traverseProdExprAnno'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:AppExprs", new TypeRep[0]), Reflection.getType(getChild_es()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(final SilverException e) {
throw new TraceException("While constructing type of child 'es' of production 'silver:extension:rewriting:traverseProdExprAnno'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(final SilverException e) {
throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:traverseProdExprAnno'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:AnnoAppExprs", new TypeRep[0]), Reflection.getType(getChild_anns()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(final SilverException e) {
throw new TraceException("While constructing type of child 'anns' of production 'silver:extension:rewriting:traverseProdExprAnno'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(final SilverException e) {
throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseProdExprAnno'", e);
}
return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
}
/**
 * Installs every equation into the static arrays. Each Lazy is evaluated against the DecoratedNode
 * passed to eval, so nothing is computed until an attribute is demanded.
 */
static void initProductionAttributeDefinitions() {
// Concatenates "traverse ", n's name, "(", the unparse of es, ", ", the unparse of anns and ")";
// with name foo, es "a, b" and anns "x=c" this gives "traverse foo(a, b, x=c)".
synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return new StringCatter(new StringCatter("traverse "), new StringCatter(((StringCatter)(context.childDecorated(i_n).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName))), new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)(context.childDecorated(i_es).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AppExprs))), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)(context.childDecorated(i_anns).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AnnoAppExprs))), new StringCatter(")")))))));
}
};
// Arity of the type scheme found by looking up `n`; it fixes how many Strategy-typed positional
// arguments `es` is checked against.
localAttributes[Init.numChildren__ON__silver_extension_rewriting_traverseProdExprAnno] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((Integer)(((NPolyType)(((DecoratedNode)(context.childDecorated(i_n).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))).synthesized(silver.definition.core.Init.silver_definition_env_typeScheme__ON__silver_definition_core_QNameLookup))).decorate(context, (Lazy[])null).synthesized(silver.definition.type.Init.silver_definition_type_arity__ON__silver_definition_type_PolyType)));
}
};
// Names of the named-argument types in the looked-up type's typerep, taken by mapping argName over
// its namedTypes list.
localAttributes[Init.annotations__ON__silver_extension_rewriting_traverseProdExprAnno] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return Pmap.invoke(new AttributeSection.Undecorated(silver.definition.type.Init.silver_definition_type_argName__ON__silver_definition_type_NamedArgType, context), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((ConsCell)(((NType)(((NPolyType)(((DecoratedNode)(context.childDecorated(i_n).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))).synthesized(silver.definition.core.Init.silver_definition_env_typeScheme__ON__silver_definition_core_QNameLookup))).decorate(context, (Lazy[])null).synthesized(silver.definition.type.Init.silver_definition_type_typerep__ON__silver_definition_type_PolyType))).decorate(context, (Lazy[])null).synthesized(silver.definition.type.Init.silver_definition_type_namedTypes__ON__silver_definition_type_Type)));
}
}));
}
};
// The Strategy type repeated numChildren times, so each positional argument is typed as a
// Strategy; an arity of 3 gives three Strategy entries.
childInheritedAttributes[i_es][silver.definition.core.Init.silver_definition_core_appExprTypereps__ON__silver_definition_core_AppExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return Prepeat.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PnonterminalType(new StringCatter("silver:rewrite:Strategy"), ConsCell.nil);
}
}), context.localAsIsLazy(Init.numChildren__ON__silver_extension_rewriting_traverseProdExprAnno));
}
};
// Both argument lists receive the unparsed text of `n` as the applied name, here and in the
// equation for `anns` below.
childInheritedAttributes[i_es][silver.definition.core.Init.silver_definition_core_appExprApplied__ON__silver_definition_core_AppExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((StringCatter)(context.childDecorated(i_n).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)));
}
};
childInheritedAttributes[i_anns][silver.definition.core.Init.silver_definition_core_appExprApplied__ON__silver_definition_core_AnnoAppExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((StringCatter)(context.childDecorated(i_n).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)));
}
};
// Pairs each annotation name with the Strategy type. namedArgType is partially applied with its
// argument at position 1 fixed to Strategy, and map supplies the name, so annotation "x" becomes
// namedArgType("x", Strategy).
childInheritedAttributes[i_anns][silver.definition.core.Init.silver_definition_core_funcAnnotations__ON__silver_definition_core_AnnoAppExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return PnamedArgType.factory.invokePartial(new int[] {1}, new Object[] {new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new PnonterminalType(new StringCatter("silver:rewrite:Strategy"), ConsCell.nil);
}
})});
}
}), context.localAsIsLazy(Init.annotations__ON__silver_extension_rewriting_traverseProdExprAnno));
}
};
// The remaining-annotations list given to `anns` starts as the complete funcAnnotations list that
// the same child receives.
childInheritedAttributes[i_anns][silver.definition.core.Init.silver_definition_core_remainingFuncAnnotations__ON__silver_definition_core_AnnoAppExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((ConsCell)(context.childDecorated(i_anns).inherited(silver.definition.core.Init.silver_definition_core_funcAnnotations__ON__silver_definition_core_AnnoAppExprs)));
}
};
// Concatenates the errors of `es`, the traverseErrors of `anns`, and one extra error when the
// Strategy type declaration cannot be found in the environment. An empty result is what lets
// evalForward use `fwrd`.
localAttributes[Init.localErrors__ON__silver_extension_rewriting_traverseProdExprAnno] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_es, silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AppExprs), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_anns, Init.silver_extension_rewriting_traverseErrors__ON__silver_definition_core_AnnoAppExprs), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return (Pnull.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// An empty lookup result means silver:rewrite is not in scope; the error is then placed at this
// node's location annotation.
return PgetTypeDcl.invoke(new StringCatter("silver:rewrite:Strategy"), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr));
}
}))).booleanValue() ? Pcons.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Perr(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((NExpr)(context.undecorate())).getAnno_core_location();
}
}), new StringCatter("Term rewriting requires import of silver:rewrite"));
}
}), ConsCell.nil) : ConsCell.nil;
}
}));
}
}));
}
};
// The positional arguments are checked under the substitution this expression receives.
childInheritedAttributes[i_es][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_AppExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((NSubstitution)(context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr)));
}
};
// The annotation arguments start from the substitution produced by checking `es`, so positional
// arguments are checked before annotations.
childInheritedAttributes[i_anns][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_AnnoAppExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((NSubstitution)(context.childDecorated(i_es).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_AppExprs)));
}
};
// The forward's downSubst is the value given to `es`, which is this node's own downSubst, not the
// substitution produced after checking the arguments.
forwardInheritedAttributes[silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((NSubstitution)(context.childDecorated(i_es).inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_AppExprs)));
}
};
// Builds a traversal strategy from the full name of the looked-up production and the
// traverseTransform results of both argument lists.
localAttributes[Init.transform__ON__silver_extension_rewriting_traverseProdExprAnno] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return new Ptraversal(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((StringCatter)(((DecoratedNode)(context.childDecorated(i_n).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup)));
}
}), context.childDecoratedSynthesizedLazy(i_es, Init.silver_extension_rewriting_traverseTransform__ON__silver_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(i_anns, Init.silver_extension_rewriting_traverseTransform__ON__silver_definition_core_AnnoAppExprs));
}
};
// Reflects the `transform` strategy to an AST and translates it into expression syntax at the
// builtin location; evalForward undecorates the decorated result.
localAttributes[Init.fwrd__ON__silver_extension_rewriting_traverseProdExprAnno] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return Ptranslate.invoke(Init.builtin, new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return Preflect.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((NStrategy)((DecoratedNode)(context.localDecorated(Init.transform__ON__silver_extension_rewriting_traverseProdExprAnno))).undecorate());
}
}));
}
}));
}
};
}
/**
 * Rebuilds a node from reflected ASTs. It first checks that the requested type unifies with Expr,
 * that exactly 7 child ASTs are present, and that the annotation names are exactly
 * {"core:location"}. It then reifies each child against its expected type and wraps any failure
 * with the production name, child name, child count and index.
 */
public static PtraverseProdExprAnno reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
final int ia_core_location = 0;
final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:traverseProdExprAnno AST.");
}
if(childASTs.length != 7) {
throw new SilverError("Production silver:extension:rewriting:traverseProdExprAnno expected 7 child(ren), but got " + childASTs.length + ".");
}
final String[] expectedAnnotationNames = new String[] {"core:location"};
// Arrays.equals compares both length and order; for example, passing no annotations reports
// "expected core:location annotation(s), but got none".
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:extension:rewriting:traverseProdExprAnno expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object c_traverse = null;
try {
c_traverse = Reflection.reify(new BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
} catch(final SilverException e) {
throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdExprAnno", "_G_6", 7, 0, e);
}
Object c_n = null;
try {
c_n = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[1]);
} catch(final SilverException e) {
throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdExprAnno", "n", 7, 1, e);
}
Object c_lparen = null;
try {
c_lparen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[2]);
} catch(final SilverException e) {
throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdExprAnno", "_G_4", 7, 2, e);
}
Object c_es = null;
try {
c_es = Reflection.reify(new BaseTypeRep("silver:definition:core:AppExprs", new TypeRep[0]), childASTs[3]);
} catch(final SilverException e) {
throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdExprAnno", "es", 7, 3, e);
}
Object c_comma = null;
try {
c_comma = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[4]);
} catch(final SilverException e) {
throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdExprAnno", "_G_2", 7, 4, e);
}
Object c_anns = null;
try {
c_anns = Reflection.reify(new BaseTypeRep("silver:definition:core:AnnoAppExprs", new TypeRep[0]), childASTs[5]);
} catch(final SilverException e) {
throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdExprAnno", "anns", 7, 5, e);
}
Object c_rparen = null;
try {
c_rparen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[6]);
} catch(final SilverException e) {
throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdExprAnno", "_G_0", 7, 6, e);
}
Object a_core_location = null;
try {
// After the name check passes, index 0 is the core:location annotation, reified as a Location
// value.
a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
} catch(final SilverException e) {
throw new AnnotationReifyTraceException("silver:extension:rewriting:traverseProdExprAnno", "core:location", e);
}
return new PtraverseProdExprAnno(c_traverse, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, a_core_location);
}
/**
 * The factory builds nodes positionally from the arrays without any type or count checks; children
 * must follow the index constants' order.
 */
public static final NodeFactory<NExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NExpr> {
public final NExpr invoke(final Object[] children, final Object[] annotations) {
return new PtraverseProdExprAnno(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
}
/**
 * Function type with the seven child types in index order, an Expr result, and one annotation
 * core:location of type Location.
 */
public final FunctionTypeRep getType() {
return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:rewriting:Traverse_t"), new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:definition:core:AppExprs", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:definition:core:AnnoAppExprs", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
}
public final String toString() {
return "silver:extension:rewriting:traverseProdExprAnno";
}
}
}
