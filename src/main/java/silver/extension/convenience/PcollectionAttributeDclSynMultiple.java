/*
 * Holds the twelve parsed children of a synthesized collection attribute declaration that ends in
 * an occurs-on list of qualified names. Each child is stored possibly unevaluated and is forced on
 * first access through its typed getter. Static tables shared by every instance hold the attribute
 * equations, and initProductionAttributeDefinitions installs the unparse equation into them. The
 * declaration's meaning comes from evalForward, which rebuilds it as an append of a plain
 * collection declaration and the occurs declarations built from the name list. reify and the
 * nested Factory are two further ways to construct the node, from a reflected AST or from
 * positional arrays.
 */
package silver.extension.convenience;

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

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.core.TSynthesized_kwd;
import silver.definition.core.TWith_kwd;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.definition.type.syntax.NTypeExpr;
import silver.modification.collection.NNameOrBOperator;
import silver.modification.collection.PcollectionAttributeDclSyn;

/** Synthesized collection attribute declaration that also declares its occurrence on several nonterminals.
 * Forwards to the plain declaration followed by the generated occurs declarations.
 */
public final class PcollectionAttributeDclSynMultiple extends NAGDcl {
/**
 * Child indices follow source order, so the _G_ suffixes count down as the index counts up: _G_11
 * is the first token at index 0 and _G_0 the semicolon at index 11. These constants select
 * children in getChild, getChildLazy, the inherited attribute table, reify's error reports and
 * evalForward.
 */
public static final int i__G_11 = 0;
public static final int i__G_10 = 1;
public static final int i_a = 2;
public static final int i_tl = 3;
public static final int i__G_7 = 4;
public static final int i_te = 5;
public static final int i__G_5 = 6;
public static final int i_q = 7;
public static final int i__G_3 = 8;
public static final int i__G_2 = 9;
public static final int i_qs = 10;
public static final int i__G_0 = 11;
/**
 * Runtime classes of the children, listed in the same index order as the constants above.
 */
public static final Class<?>[] childTypes = {TSynthesized_kwd.class,TAttribute_kwd.class,NName.class,NBracketedOptTypeExprs.class,TColonColon_t.class,NTypeExpr.class,TWith_kwd.class,NNameOrBOperator.class,TOccurs_kwd.class,TOn_kwd.class,NQNames.class,TSemi_t.class};
/**
 * Sizes the local attribute tables below; occurs_local maps a local index to the name returned by
 * getNameOfLocalAttr.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_convenience_collectionAttributeDclSynMultiple;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so one equation set serves every node of this production; entries start
 * null until initialization code such as initProductionAttributeDefinitions fills them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One slot per child, indexed by the child constants. Only the five nonterminal children a, tl,
 * te, q and qs get an array, each sized to that child's own inherited attribute count, so the
 * seven terminal slots stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[12][];
static {
childInheritedAttributes[i_a] = new Lazy[silver.definition.core.NName.num_inh_attrs];
childInheritedAttributes[i_tl] = new Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
childInheritedAttributes[i_te] = new Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
childInheritedAttributes[i_q] = new Lazy[silver.modification.collection.NNameOrBOperator.num_inh_attrs];
childInheritedAttributes[i_qs] = new Lazy[silver.extension.convenience.NQNames.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
/**
 * Holds one inherited-equation array per local attribute; none are allocated here, so every slot
 * starts null.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Each child field holds either a finished value or a deferred one. The matching getter forces it
 * with Util.demand and writes the result back, so later calls skip evaluation.
 */
private Object child_synthesizedKwd;
private Object child_attributeKwd;
private Object child_a;
private Object child_tl;
private Object child_colonColon;
private Object child_te;
private Object child_withKwd;
private Object child_q;
private Object child_occursKwd;
private Object child_onKwd;
private Object child_qs;
private Object child_semi;
public static final NodeFactory<NAGDcl> factory = new Factory();
/**
 * Stores the twelve children without forcing any of them and hands the location annotation to
 * NAGDcl; argument order matches the index constants.
 */
public PcollectionAttributeDclSynMultiple(final Object c_synthesizedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_withKwd, final Object c_q, final Object c_occursKwd, final Object c_onKwd, final Object c_qs, final Object c_semi, final Object annotation_core_location) {
super(annotation_core_location);

this.child_synthesizedKwd = c_synthesizedKwd;
this.child_attributeKwd = c_attributeKwd;
this.child_a = c_a;
this.child_tl = c_tl;
this.child_colonColon = c_colonColon;
this.child_te = c_te;
this.child_withKwd = c_withKwd;
this.child_q = c_q;
this.child_occursKwd = c_occursKwd;
this.child_onKwd = c_onKwd;
this.child_qs = c_qs;
this.child_semi = c_semi;
}

/**
 * Forcing and caching happen in one expression: the demanded value is assigned back to the field,
 * then cast, so a value of the wrong class raises ClassCastException at this point.
 */
public final TSynthesized_kwd getChild__G_11() {
return (TSynthesized_kwd) (child_synthesizedKwd = Util.demand(child_synthesizedKwd));
}
public final TAttribute_kwd getChild__G_10() {
return (TAttribute_kwd) (child_attributeKwd = Util.demand(child_attributeKwd));
}
public final NName getChild_a() {
return (NName) (child_a = Util.demand(child_a));
}
public final NBracketedOptTypeExprs getChild_tl() {
return (NBracketedOptTypeExprs) (child_tl = Util.demand(child_tl));
}
public final TColonColon_t getChild__G_7() {
return (TColonColon_t) (child_colonColon = Util.demand(child_colonColon));
}
public final NTypeExpr getChild_te() {
return (NTypeExpr) (child_te = Util.demand(child_te));
}
public final TWith_kwd getChild__G_5() {
return (TWith_kwd) (child_withKwd = Util.demand(child_withKwd));
}
public final NNameOrBOperator getChild_q() {
return (NNameOrBOperator) (child_q = Util.demand(child_q));
}
public final TOccurs_kwd getChild__G_3() {
return (TOccurs_kwd) (child_occursKwd = Util.demand(child_occursKwd));
}
public final TOn_kwd getChild__G_2() {
return (TOn_kwd) (child_onKwd = Util.demand(child_onKwd));
}
public final NQNames getChild_qs() {
return (NQNames) (child_qs = Util.demand(child_qs));
}
public final TSemi_t getChild__G_0() {
return (TSemi_t) (child_semi = Util.demand(child_semi));
}

@Override
public Object getChild(final int i) {
switch (i) {
case i__G_11: return getChild__G_11();
case i__G_10: return getChild__G_10();
case i_a: return getChild_a();
case i_tl: return getChild_tl();
case i__G_7: return getChild__G_7();
case i_te: return getChild_te();
case i__G_5: return getChild__G_5();
case i_q: return getChild_q();
case i__G_3: return getChild__G_3();
case i__G_2: return getChild__G_2();
case i_qs: return getChild_qs();
case i__G_0: return getChild__G_0();
default: return null;
}
}

@Override
public Object getChildLazy(final int childIndex) {
switch (childIndex) {
case i__G_11: return child_synthesizedKwd;
case i__G_10: return child_attributeKwd;
case i_a: return child_a;
case i_tl: return child_tl;
case i__G_7: return child_colonColon;
case i_te: return child_te;
case i__G_5: return child_withKwd;
case i_q: return child_q;
case i__G_3: return child_occursKwd;
case i__G_2: return child_onKwd;
case i_qs: return child_qs;
case i__G_0: return child_semi;
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
// Must agree with the twelve entries in childTypes and the twelve slots of
// childInheritedAttributes.
return 12;
}
@Override
public Lazy getSynthesized(final int index) {
// Looks up the shared static equation by attribute index; a slot with no installed equation yields
// null.
return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int prod) {
// Indexed by local attribute number; the result is null for any local whose array was never
// allocated.
return localInheritedAttributes[prod];
}
@Override
public Lazy[] getChildInheritedAttributes(final int childIndex) {
return childInheritedAttributes[childIndex];
}
@Override
public boolean hasForward() {
return true;
}
@Override
public Node evalForward(final DecoratedNode context)
{
// The forward is an append of two declarations, each built inside a thunk, so neither is
// constructed until demanded. The first is the plain collection declaration. It reuses _G_11,
// _G_10, a, tl, _G_7, te, _G_5, q and the semicolon _G_0, while the occurs and on keywords and qs
// go into neither declaration directly. The append's own location comes from this node's location
// annotation.
return
new PappendAGDcl(
new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
public final NAGDcl eval() {
// Terminal children are passed as they are, while nonterminals are passed as undecorated forms of
// their decorated children, so the new declaration receives plain trees.
return new PcollectionAttributeDclSyn(
context.childAsIsLazy(i__G_11),
context.childAsIsLazy(i__G_10),
Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_a)),
Thunk.<NBracketedOptTypeExprs>transformUndecorate(context.childDecoratedLazy(i_tl)),
context.childAsIsLazy(i__G_7),
Thunk.<NTypeExpr>transformUndecorate(context.childDecoratedLazy(i_te)),
context.childAsIsLazy(i__G_5),
Thunk.<NNameOrBOperator>transformUndecorate(context.childDecoratedLazy(i_q)),
context.childAsIsLazy(i__G_0),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Reads the location from this node's undecorated form, deferred until the location is first
// needed.
return ((NAGDcl) context.undecorate()).getAnno_core_location();
}
}));
}
}),
new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
public final NAGDcl eval() {
// The second declaration comes from PmakeOccursDclsHelp, given this node's location, one qualified
// name built from the attribute name and its type list, and the qnames synthesized attribute of
// qs.
return silver.extension.convenience.PmakeOccursDclsHelp.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NAGDcl) context.undecorate()).getAnno_core_location();
}
}),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Pairs the attribute name, wrapped as a single-identifier qualified name, with the bracketed type
// list tl.
return new PqNameWithTL(
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PqNameId(
Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_a)),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Takes the location of child a rather than the declaration's, so the built name points at the
// name itself.
return ((NName) context.childDecorated(i_a).undecorate()).getAnno_core_location();
}
}));
}
}),
Thunk.<NBracketedOptTypeExprs>transformUndecorate(context.childDecoratedLazy(i_tl)));
}
}),
context.childDecoratedSynthesizedLazy(
i_qs,
silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));
}
}),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NAGDcl) context.undecorate()).getAnno_core_location();
}
}));
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
// Same shared-table lookup as getSynthesized, but for equations that supply inherited attributes
// to the forward tree.
return forwardInheritedAttributes[index];
}

public Lazy getLocal(final int index) {
return localAttributes[index];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
// Full production name; the same string appears in the error messages of getType and reify.
return "silver:extension:convenience:collectionAttributeDclSynMultiple";
}
@Override
public final BaseTypeRep getType() {
// Checks the children in index order by unifying each declared type with the type reflected from
// the forced child. The first mismatch throws SilverInternalError, and the catch rewraps it as a
// TraceException naming that child. Because every getter forces its child, calling getType
// evaluates all twelve children. Terminal types are built without a parameter array, nonterminal
// types with an empty one.
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Synthesized_kwd"), Reflection.getType(getChild__G_11()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child '_G_11' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_10()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child '_G_10' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[]{}), Reflection.getType(getChild_a()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child 'a' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[]{}), Reflection.getType(getChild_tl()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child 'tl' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), Reflection.getType(getChild__G_7()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child '_G_7' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[]{}), Reflection.getType(getChild_te()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child 'te' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:With_kwd"), Reflection.getType(getChild__G_5()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[]{}), Reflection.getType(getChild_q()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child 'q' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[]{}), Reflection.getType(getChild_qs()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child 'qs' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed."); }
 catch (final SilverException e) {
 throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:convenience:collectionAttributeDclSynMultiple'", e);
}
// Once every child has unified, the node's type is AGDcl with no type arguments.
return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{});
}
static void initProductionAttributeDefinitions() {
// Installs the unparse equation for AGDcl, which joins fixed keyword text with the name of child a
// and the unparse of children tl, te and q.
synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = 
new Lazy() {
 public final Object eval(final DecoratedNode context) {
// Builds a right-nested chain of StringCatters in this order: keyword, name, tl, " :: ", te, "
// with ", q, " ;". For example, a name defs, tl unparsing as <a>, te as [Def] and q as ++ give
// synthesized attribute defs<a> :: [Def] with ++ ; and no space is added between the name and tl.
return new common.StringCatter(new common.StringCatter("synthesized attribute "), new common.StringCatter((StringCatter)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), new common.StringCatter((StringCatter)context.childDecorated(i_tl).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter((StringCatter)context.childDecorated(i_te).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(" with "), new common.StringCatter((StringCatter)context.childDecorated(i_q).synthesized(silver.modification.collection.Init.silver_langutil_unparse__ON__silver_modification_collection_NameOrBOperator), new common.StringCatter(" ;"))))))));
}
};
}
public static PcollectionAttributeDclSynMultiple reify(final TypeRep expectedType, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
// All validation runs before any child is reified. The expected type must unify with AGDcl, there
// must be exactly 12 children, and the annotation names must equal exactly the one-element list
// core:location, so an extra, missing or different name fails.
assert(annotationNames.length == annotationValues.length);
final String coreLocationAnnoName = "core:location";


final BaseTypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{});
if (!TypeRep.unify(expectedType, givenType)) {
 throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:extension:convenience:collectionAttributeDclSynMultiple AST.");
}
if (children.length != 12) {
 throw new SilverError("Production silver:extension:convenience:collectionAttributeDclSynMultiple expected " + 12 + " child(ren), but got " + children.length + ".");
}
final String[] expectedAnnotations = new String[]{"core:location"};
if (!Arrays.equals(annotationNames, expectedAnnotations)) {
throw new SilverError("Production silver:extension:convenience:collectionAttributeDclSynMultiple expected " + Util.namesToString(expectedAnnotations,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
}
// Each child is reified from the NAST at its index against its declared type. A failure is
// rethrown as ChildReifyTraceException carrying the production, the child's name, the count 12 and
// the failing index, so the first bad child stops the whole reify.
Object c_synthesizedKwd = null;
try { c_synthesizedKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Synthesized_kwd"), children[0]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "_G_11", 12, 0, e);
}
Object c_attributeKwd = null;
try { c_attributeKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), children[1]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "_G_10", 12, 1, e);
}
Object c_a = null;
try { c_a = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[]{}), children[2]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "a", 12, 2, e);
}
Object c_tl = null;
try { c_tl = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[]{}), children[3]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "tl", 12, 3, e);
}
Object c_colonColon = null;
try { c_colonColon = Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), children[4]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "_G_7", 12, 4, e);
}
Object c_te = null;
try { c_te = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[]{}), children[5]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "te", 12, 5, e);
}
Object c_withKwd = null;
try { c_withKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:With_kwd"), children[6]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "_G_5", 12, 6, e);
}
Object c_q = null;
try { c_q = Reflection.reify(new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[]{}), children[7]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "q", 12, 7, e);
}
Object c_occursKwd = null;
try { c_occursKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), children[8]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "_G_3", 12, 8, e);
}
Object c_onKwd = null;
try { c_onKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:On_kwd"), children[9]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "_G_2", 12, 9, e);
}
Object c_qs = null;
try { c_qs = Reflection.reify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[]{}), children[10]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "qs", 12, 10, e);
}
Object c_semi = null;
try { c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), children[11]); }
 catch (final SilverException e) {
 throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", "_G_0", 12, 11, e);
}
Object annotation_core_location = null;
// The location is reified as core:Location; a failure here is reported by annotation name instead
// of by child index.
try { annotation_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationValues[0]); }
 catch (final SilverException e) {
 throw new AnnotationReifyTraceException("silver:extension:convenience:collectionAttributeDclSynMultiple", coreLocationAnnoName, e);
}

// Argument order follows child indices 0 to 11, then the location.
return new PcollectionAttributeDclSynMultiple(c_synthesizedKwd,c_attributeKwd,c_a,c_tl,c_colonColon,c_te,c_withKwd,c_q,c_occursKwd,c_onKwd,c_qs,c_semi,annotation_core_location);
}
/**
 * Builds nodes from positional arrays: children[0] to children[11] map to the child indices in
 * order and annotations[0] is the location. Shorter arrays throw ArrayIndexOutOfBoundsException.
 */
public static final class Factory extends NodeFactory<NAGDcl> {
public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
return new PcollectionAttributeDclSynMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], annotations[0]);
}
public final FunctionTypeRep getType() {
// The function type lists the 12 child types in index order, followed by the single "core:location"
// annotation of type core:Location.
return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:definition:core:Synthesized_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[]{}), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:With_kwd"), new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:Occurs_kwd"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{})});
}
public final String toString() {
// Prints the production name, matching getName on the node.
return "silver:extension:convenience:collectionAttributeDclSynMultiple";
}
}
}
