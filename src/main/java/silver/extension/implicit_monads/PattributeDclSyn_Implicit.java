/*
 * Defines the tree node for an implicit synthesized attribute declaration, with eight children:
 * three keywords, a name, a bracketed type-parameter list, a `::` token, a type expression and a
 * semicolon. Children are stored unforced and forced on first access. The attribute equations
 * shared by every instance are installed into static arrays by initProductionAttributeDefinitions:
 * unparse text, the environments passed to the type children, error checks, and two locals. The
 * local fName builds the qualified attribute name. The local fwd builds the node that evalForward
 * hands back, so any attribute not defined here is answered by that forwarded declaration list.
 */
package silver.extension.implicit_monads;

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

import core.Pcons;
import core.PlistLength;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PdefsAGDcl;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TSynthesized_kwd;
import silver.definition.env.PgetAttrDclAll;
import silver.definition.type.PprettyType;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.definition.type.syntax.NTypeExpr;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Node class for the production; all equation tables are static, so every instance shares them and
 * differs only in its child and location values.
 */
public final class PattributeDclSyn_Implicit extends NAGDcl {

/**
 * Child positions used by getChild, getChildLazy, the inherited-attribute table and reify. They
 * must stay in step with the order of childTypes and of the constructor parameters.
 */
public static final int i__G_7 = 0;
public static final int i__G_6 = 1;
public static final int i__G_5 = 2;
public static final int i_a = 3;
public static final int i_tl = 4;
public static final int i__G_2 = 5;
public static final int i_te = 6;
public static final int i__G_0 = 7;
/**
 * Child classes in index order; entry k is the expected class of child k.
 */
public static final Class<?>[] childTypes = {TImplicit_kwd.class,TSynthesized_kwd.class,TAttribute_kwd.class,NName.class,NBracketedOptTypeExprs.class,TColonColon_t.class,NTypeExpr.class,TSemi_t.class};
/**
 * The local-attribute count comes from the grammar's Init. occurs_local, localAttributes and
 * localInheritedAttributes are all sized by it, so the local keys fName and fwd must fall below
 * it.
 */
public static final int num_local_attrs = silver.extension.implicit_monads.Init.count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit;
	public static final String[] occurs_local = new String [num_local_attrs];
/**
 * Not filled anywhere in this class, so getForwardInheritedAttributes yields null for every index
 * unless other code stores into it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
/**
 * Indexed by the AGDcl synthesized-attribute keys; unparse and errors are set in
 * initProductionAttributeDefinitions, and other slots stay null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];

/**
 * One row per child; only the rows for the nonterminal children a, tl and te get arrays below, and
 * the five terminal rows stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[8][];

static {


// Each row is sized by that child's own inherited-attribute count, so it can be indexed by the
// child's attribute keys.
childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];


childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];


childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];

}

/**
 * Holds the equations for fName and fwd, indexed by their Init keys.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

/**
 * No row is allocated here, so getLocalInheritedAttributes returns null for every key.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Each child field holds either an unevaluated value or the forced result; the typed getters
 * overwrite it with the forced value.
 */
private Object child_implicitKwd;
private Object child_synthesizedKwd;
private Object child_attributeKwd;
private Object child_a;
private Object child_tl;
private Object child_colonColon;
private Object child_te;
private Object child_semi;

/**
 * Stores all eight children as given without forcing them; the location annotation is passed to
 * the superclass.
 */
public PattributeDclSyn_Implicit(final Object c_implicitKwd, final Object c_synthesizedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object a_core_location) {
super(a_core_location);


this.child_implicitKwd = c_implicitKwd;
this.child_synthesizedKwd = c_synthesizedKwd;
this.child_attributeKwd = c_attributeKwd;
this.child_a = c_a;
this.child_tl = c_tl;
this.child_colonColon = c_colonColon;
this.child_te = c_te;
this.child_semi = c_semi;

}

/**
 * Writing the result of Util.demand back into the field means any later call returns the cached
 * value instead of evaluating again.
 */
public final TImplicit_kwd getChild__G_7() {
	return (TImplicit_kwd) (child_implicitKwd = Util.demand(child_implicitKwd));
}

public final TSynthesized_kwd getChild__G_6() {
	return (TSynthesized_kwd) (child_synthesizedKwd = Util.demand(child_synthesizedKwd));
}

public final TAttribute_kwd getChild__G_5() {
	return (TAttribute_kwd) (child_attributeKwd = Util.demand(child_attributeKwd));
}

public final NName getChild_a() {
	return (NName) (child_a = Util.demand(child_a));
}

public final NBracketedOptTypeExprs getChild_tl() {
	return (NBracketedOptTypeExprs) (child_tl = Util.demand(child_tl));
}

public final TColonColon_t getChild__G_2() {
	return (TColonColon_t) (child_colonColon = Util.demand(child_colonColon));
}

public final NTypeExpr getChild_te() {
	return (NTypeExpr) (child_te = Util.demand(child_te));
}

public final TSemi_t getChild__G_0() {
	return (TSemi_t) (child_semi = Util.demand(child_semi));
}

/**
 * Dispatches on the index constants and forces the child; any index outside 0 to 7 yields null
 * rather than throwing.
 */
public Object getChild(final int index) {
	switch (index) {
		case i__G_7:
			return getChild__G_7();
		case i__G_6:
			return getChild__G_6();
		case i__G_5:
			return getChild__G_5();
		case i_a:
			return getChild_a();
		case i_tl:
			return getChild_tl();
		case i__G_2:
			return getChild__G_2();
		case i_te:
			return getChild_te();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
	}
}

/**
 * Like getChild but returns the stored field as is, which may still be unevaluated unless a getter
 * already forced it.
 */
public Object getChildLazy(final int index) {
	switch (index) {
		case i__G_7:
			return child_implicitKwd;
		case i__G_6:
			return child_synthesizedKwd;
		case i__G_5:
			return child_attributeKwd;
		case i_a:
			return child_a;
		case i_tl:
			return child_tl;
		case i__G_2:
			return child_colonColon;
		case i_te:
			return child_te;
		case i__G_0:
			return child_semi;
		default:
			return null;
	}
}

/**
 * Matches the eight entries of childTypes and the eight index constants.
 */
public final int getNumberOfChildren() {
	return 8;
}

/**
 * The index must be below NAGDcl.num_syn_attrs; slots with no equation return null.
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
 * Returning true makes the runtime consult evalForward and the forward inherited table for
 * attributes this production does not define.
 */
public boolean hasForward() {
	return true;
}

/**
 * Decorates the local fwd (the PdefsAGDcl built in initProductionAttributeDefinitions) within this
 * context, then strips the decoration so the caller gets a plain node.
 */
public Node evalForward(final DecoratedNode context) {
	return (NAGDcl) context.localDecorated(Init.fwd__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit).undecorate();
}

public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

/**
 * The key is one of the Init local indices, for example fName or fwd.
 */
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
	return "silver:extension:implicit_monads:attributeDclSyn_Implicit";
}

/**
 * Forces each child in index order and unifies its runtime type with the expected base type. The
 * first mismatch throws SilverInternalError, which is wrapped in a TraceException naming the
 * child. If every child passes, the result is the AGDcl type.
 */
public final BaseTypeRep getType() {





try {
// A failure inside Reflection.getType for child _G_7 is also caught and reported as a failure of
// that child.
if (!TypeRep.unify(new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd"), Reflection.getType(this.getChild__G_7()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException ex) {throw new TraceException("While constructing type of child '_G_7' of production 'silver:extension:implicit_monads:attributeDclSyn_Implicit'", ex);}


try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Synthesized_kwd"), Reflection.getType(this.getChild__G_6()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException ex) {throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:implicit_monads:attributeDclSyn_Implicit'", ex);}


try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_5()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException ex) {throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:implicit_monads:attributeDclSyn_Implicit'", ex);}


try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name",new TypeRep[]{}), Reflection.getType(this.getChild_a()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException ex) {throw new TraceException("While constructing type of child 'a' of production 'silver:extension:implicit_monads:attributeDclSyn_Implicit'", ex);}


try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs",new TypeRep[]{}), Reflection.getType(this.getChild_tl()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException ex) {throw new TraceException("While constructing type of child 'tl' of production 'silver:extension:implicit_monads:attributeDclSyn_Implicit'", ex);}


try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException ex) {throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:implicit_monads:attributeDclSyn_Implicit'", ex);}


try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr",new TypeRep[]{}), Reflection.getType(this.getChild_te()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException ex) {throw new TraceException("While constructing type of child 'te' of production 'silver:extension:implicit_monads:attributeDclSyn_Implicit'", ex);}


try {
if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException ex) {throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:attributeDclSyn_Implicit'", ex);}


return new BaseTypeRep("silver:definition:core:AGDcl",new TypeRep[]{});}

/**
 * Fills the static tables read by every instance. It must run before any attribute of this
 * production is evaluated, otherwise the lookups find null slots.
 */
static void initProductionAttributeDefinitions() {

// Concatenates "implicit synthesized attribute ", the name's unparse, tl's unparse, " :: ", te's
// unparse and ";", with no space between name and tl. For example, x, <a> and M<a> produce
// "implicit synthesized attribute x<a> :: M<a>;".
synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return new StringCatter(new StringCatter("implicit synthesized attribute ") , new StringCatter((StringCatter)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name) , new StringCatter((StringCatter)context.childDecorated(i_tl).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs) , new StringCatter(new StringCatter(" :: ") , new StringCatter((StringCatter)context.childDecorated(i_te).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr) , new StringCatter(";")))))); }
};
// tl's initialEnv is this declaration's inherited env, decorated node and all.
childInheritedAttributes[i_tl][silver.definition.type.syntax.Init.silver_definition_type_syntax_initialEnv__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((DecoratedNode)context.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
}
};
// tl's env is taken from tl's own synthesized envBindingTyVars, so whatever environment tl builds
// from its type variables is also the one it is checked in.
childInheritedAttributes[i_tl][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((DecoratedNode)context.childDecorated(i_tl).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs));
}
};
// te gets tl's envBindingTyVars as its env, which puts the type variables listed in the brackets
// in scope for the attribute's type.
childInheritedAttributes[i_te][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((DecoratedNode)context.childDecorated(i_tl).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs));
}
};
// The errors collection is created lazily on first need. The same null check is repeated before
// each contribution, so the three blocks work in any order and share one CAerrors instance.
if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
}
((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
return (PisMonad.invoke(context.childDecoratedSynthesizedLazy(i_te, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr)).booleanValue() ? ConsCell.nil : Pcons.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Perr(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((NAGDcl)context.undecorate()).getAnno_core_location();
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(new StringCatter("Implicit attributes must have a monadic type; ") , new StringCatter(PprettyType.invoke(context.childDecoratedSynthesizedLazy(i_te, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr)) , new StringCatter(" is not monadic"))); }
}));
}
}), ConsCell.nil));
}
});
if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
}
((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((PlistLength.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return PgetAttrDclAll.invoke(context.localAsIsLazy(Init.fName__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
}
}))).intValue() > 1 ? Pcons.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Perr(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((NName)context.childDecorated(i_a).undecorate()).getAnno_core_location();
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new StringCatter(new StringCatter("Attribute '") , new StringCatter((StringCatter)context.localAsIs(Init.fName__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit) , new StringCatter("' is already bound."))); }
}));
}
}), ConsCell.nil) : ConsCell.nil);
}
});
if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
}
((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
return ((ConsCell)context.childDecorated(i_tl).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_errorsTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs));
}
});



// Qualified attribute name: the inherited grammarName, then ":", then the name child's name. For
// example, grammar g and name x give "g:x". It is used both for the duplicate lookup and for the
// forwarded definition.
localAttributes[Init.fName__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return new StringCatter((StringCatter) context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter) context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)));
}
};

// Builds the forward target: a PdefsAGDcl holding a single PimplicitSynDef, built from
// grammarName, the name's location, fName, tl's freeVariables and te's typerep, and given this
// node's own location. Every argument is passed lazily, so nothing is evaluated until the forward
// is decorated and used.
localAttributes[Init.fwd__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit] = new Lazy() {
public final Object eval(final DecoratedNode context) {
return new PdefsAGDcl(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return PimplicitSynDef.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((NName)context.childDecorated(i_a).undecorate()).getAnno_core_location();
}
}), context.localAsIsLazy(Init.fName__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit), context.childDecoratedSynthesizedLazy(i_tl, silver.definition.type.syntax.Init.silver_definition_type_freeVariables__ON__silver_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr));
}
}), ConsCell.nil);
}
}), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((NAGDcl)context.undecorate()).getAnno_core_location();
}
}));
}
};
        
}

/**
 * Rebuilds this node from reflected ASTs. The requested type must unify with AGDcl, there must be
 * exactly 8 children, and the annotation names must be exactly ["core:location"]. Any violation
 * throws SilverError before any child is reified.
 */
public static PattributeDclSyn_Implicit reify(final TypeRep resultTyperep, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)  {
	assert (annotationNames.length == annotationASTs.length);
	
// Location is the only annotation, so its AST sits at position 0 of annotationASTs.
int ia_core_location = 0;

	final TypeRep realResultTyperep = new BaseTypeRep("silver:definition:core:AGDcl",new TypeRep[]{});
	if (!TypeRep.unify(resultTyperep, realResultTyperep)) {
		throw new SilverError("reify is constructing " + resultTyperep.toString() + ", but found " + realResultTyperep.toString() + " production silver:extension:implicit_monads:attributeDclSyn_Implicit AST.");
	}
	if (childASTs.length != 8) {
		throw new SilverError("Production silver:extension:implicit_monads:attributeDclSyn_Implicit expected 8 child(ren), but got " + childASTs.length + ".");
	}
	// Arrays.equals needs the same length and order, so a missing location or any extra annotation
	// is rejected.
	String[] expectedAnnotationNames = new String[] { "core:location", };
	if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:extension:implicit_monads:attributeDclSyn_Implicit expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	}

// Children are reified in index order. The first failure is wrapped in a ChildReifyTraceException
// carrying the child name, the child count 8 and its index, and the remaining children are not
// attempted.
Object c_implicitKwd = null;
try {
c_implicitKwd = Reflection.reify(new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd"), childASTs[i__G_7]);} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "_G_7", 8, i__G_7, e);}
Object c_synthesizedKwd = null;
try {
c_synthesizedKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Synthesized_kwd"), childASTs[i__G_6]);} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "_G_6", 8, i__G_6, e);}
Object c_attributeKwd = null;
try {
c_attributeKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[i__G_5]);} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "_G_5", 8, i__G_5, e);}
Object c_a = null;
try {
c_a = Reflection.reify(new BaseTypeRep("silver:definition:core:Name",new TypeRep[]{}), childASTs[i_a]);} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "a", 8, i_a, e);}
Object c_tl = null;
try {
c_tl = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs",new TypeRep[]{}), childASTs[i_tl]);} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "tl", 8, i_tl, e);}
Object c_colonColon = null;
try {
c_colonColon = Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[i__G_2]);} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "_G_2", 8, i__G_2, e);}
Object c_te = null;
try {
c_te = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr",new TypeRep[]{}), childASTs[i_te]);} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "te", 8, i_te, e);}
Object c_semi = null;
try {
c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[i__G_0]);} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "_G_0", 8, i__G_0, e);}

// The location annotation is reified as core:Location; a failure is reported through
// AnnotationReifyTraceException.
Object a_core_location = null;
try {
a_core_location = Reflection.reify(new BaseTypeRep("core:Location",new TypeRep[]{}), annotationASTs[ia_core_location]);} catch (SilverException e) {throw new AnnotationReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Implicit", "core:location", e);}

// Passes the reified values in constructor order, matching the index constants.
return new PattributeDclSyn_Implicit(c_implicitKwd, c_synthesizedKwd, c_attributeKwd, c_a, c_tl, c_colonColon, c_te, c_semi, a_core_location);

}

/**
 * Shared factory instance through which generic code builds this production without naming the
 * class.
 */
public static final NodeFactory<NAGDcl> factory = new Factory();

/**
 * Builds nodes from positional arrays. children[0] to children[7] map to the index constants 0 to
 * 7, and annotations[0] must be the location.
 */
public static final class Factory extends NodeFactory<NAGDcl> {
public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
	return new PattributeDclSyn_Implicit(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
}
/**
 * Signature as a function type: the eight child types in index order produce an AGDcl, plus one
 * named annotation, core:location, of type core:Location.
 */
public final FunctionTypeRep getType() {
	return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl",new TypeRep[]{}),
		new TypeRep [] { new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd"), new BaseTypeRep("silver:definition:core:Synthesized_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name",new TypeRep[]{}), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs",new TypeRep[]{}), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr",new TypeRep[]{}), new BaseTypeRep("silver:definition:core:Semi_t") },
		new String[] {"core:location", },
		new TypeRep[] { new BaseTypeRep("core:Location",new TypeRep[]{}) });
}
/**
 * Returns the same full production name as getName on the node.
 */
public final String toString() {
	return "silver:extension:implicit_monads:attributeDclSyn_Implicit";
}
}

}
