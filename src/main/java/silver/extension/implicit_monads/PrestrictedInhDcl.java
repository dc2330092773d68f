/*
 * Represents the declaration record for an inherited attribute whose type scheme is polymorphic
 * over a list of bound type variables. It holds five children: source grammar, location, full
 * name, bound type variables and type. Each child may arrive unevaluated and is forced on first
 * access through its getter. Synthesized-attribute equations live in static arrays shared by all
 * instances; initProductionAttributeDefinitions fills them, and getSynthesized looks them up by
 * index. Instances come from the constructor, the Factory, or reify from reflected ASTs, and the
 * node never forwards.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NLocation;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.PaccessBounceDecorate;
import silver.definition.core.PdefaultAttributionDcl;
import silver.definition.core.PinhDecoratedAccessHandler;
import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.definition.type.PpolyType;

public final class PrestrictedInhDcl extends NDclInfo {
/**
 * Child indices; the constructor parameters, getChild, getChildLazy and reify all use this same 0
 * to 4 order.
 */
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_bound = 3;
public static final int i_ty = 4;
public static final Class<?>[] childTypes = {StringCatter.class, NLocation.class, StringCatter.class, DecoratedNode.class, NType.class};
public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_restrictedInhDcl;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
/**
 * Only slots 1 (location) and 4 (type) get tables, because those are the children read through
 * childDecorated; slots 0, 2 and 3 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
  }
/**
 * Each child field may hold a deferred value; the getter stores back what Util.demand returns, so
 * later calls read the demanded value rather than the original field contents.
 */
private Object child_sg;
public final StringCatter getChild_sg() {
  return (StringCatter)(child_sg = Util.demand(child_sg));
}
private Object child_sl;
public final NLocation getChild_sl() {
  return (NLocation)(child_sl = Util.demand(child_sl));
}
private Object child_fn;
public final StringCatter getChild_fn() {
  return (StringCatter)(child_fn = Util.demand(child_fn));
}
private Object child_bound;
public final ConsCell getChild_bound() {
  return (ConsCell)(child_bound = Util.demand(child_bound));
}
private Object child_ty;
public final NType getChild_ty() {
  return (NType)(child_ty = Util.demand(child_ty));
}

public PrestrictedInhDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
  super();
  this.child_sg = c_sg;
  this.child_sl = c_sl;
  this.child_fn = c_fn;
  this.child_bound = c_bound;
  this.child_ty = c_ty;
}
@SuppressWarnings("unchecked")
public Object getChild(final int i) {
  switch(i) {
  case 0: return this.getChild_sg();
  case 1: return this.getChild_sl();
  case 2: return this.getChild_fn();
  case 3: return this.getChild_bound();
  case 4: return this.getChild_ty();
  default: return null;
  }
}
/**
 * Returns the stored field without forcing it, so a still-deferred child comes back as is.
 */
public Object getChildLazy(final int i) {
  switch(i) {
  case 0: return this.child_sg;
  case 1: return this.child_sl;
  case 2: return this.child_fn;
  case 3: return this.child_bound;
  case 4: return this.child_ty;
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 5;
}
/**
 * Slots are static and start as null; an index is only non-null after
 * initProductionAttributeDefinitions has set it.
 */
public Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}
public Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}
/**
 * Because this is false, callers must not reach evalForward, which always throws.
 */
public boolean hasForward() {
  return false;
}
public Lazy getForwardInheritedAttributes(final int i) {
  return forwardInheritedAttributes[i];
}
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:extension:implicit_monads:restrictedInhDcl erroneously claimed to forward");
}
public Lazy getLocal(final int i) {
  return localAttributes[i];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
public String getName() {
  return "silver:extension:implicit_monads:restrictedInhDcl";
}
/**
 * Forces every child in index order and unifies its runtime type with the declared child type,
 * then reports DclInfo as the node's type. Any SilverException raised while checking a child is
 * rethrown as a TraceException that names that child. For example, if fn held a non-String,
 * unification fails and the error names 'fn'.
 */
public final BaseTypeRep getType() {
try {
if(!(TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sg())))) throw new SilverInternalError("Unification failed.");
} catch(final SilverException se) {
throw new TraceException("While constructing type of child 'sg' of production 'silver:extension:implicit_monads:restrictedInhDcl'", se);
}
try {
if(!(TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]), Reflection.getType(this.getChild_sl())))) throw new SilverInternalError("Unification failed.");
} catch(final SilverException se) {
throw new TraceException("While constructing type of child 'sl' of production 'silver:extension:implicit_monads:restrictedInhDcl'", se);
}
try {
if(!(TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn())))) throw new SilverInternalError("Unification failed.");
} catch(final SilverException se) {
throw new TraceException("While constructing type of child 'fn' of production 'silver:extension:implicit_monads:restrictedInhDcl'", se);
}
try {
// The bound child must be a list whose elements unify with TyVar.
if(!(TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), Reflection.getType(this.getChild_bound())))) throw new SilverInternalError("Unification failed.");
} catch(final SilverException se) {
throw new TraceException("While constructing type of child 'bound' of production 'silver:extension:implicit_monads:restrictedInhDcl'", se);
}
try {
if(!(TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(this.getChild_ty())))) throw new SilverInternalError("Unification failed.");
} catch(final SilverException se) {
throw new TraceException("While constructing type of child 'ty' of production 'silver:extension:implicit_monads:restrictedInhDcl'", se);
}
return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
}
/**
 * Sets the equations once, keyed by attribute indices taken from the Init classes. It must run
 * before any instance's synthesized attributes are demanded, or getSynthesized returns null for
 * these slots.
 */
static void initProductionAttributeDefinitions() {
// The dispatcher and handler equations ignore context and return function values built from other
// productions' factories, not evaluated results.
synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
return (PrestrictedInhAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null));
}};
synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
return (PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null));
}};
synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
// The undecorated-access handler wraps the decorated-access handler in accessBounceDecorate. The
// inner handler is passed as a Thunk, so it is only built when accessBounceDecorate demands it.
return (PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() { public Object eval() {
return (PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null));
}})}));
}};
synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
return (PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null));
}};
synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
// Strings are not decorated, so the grammar name is returned as stored.
return (StringCatter)(context.childAsIs(0));
}};
synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
// Location is a node child: it is read in decorated form and then undecorated, so the attribute
// yields a plain NLocation.
return (NLocation)(context.childDecorated(1).undecorate());
}};
synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
return (StringCatter)(context.childAsIs(2));
}};
synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
// Both arguments are passed lazily, the bound list as stored and the type undecorated through
// transformUndecorate. Neither child is forced until the polyType uses it.
return new PpolyType(context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)));
}};
// Fixed flags that mark this declaration as inherited and not synthesized.
synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
return false;
}};
synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isInherited__ON__silver_definition_env_DclInfo] = new Lazy() { public Object eval(final DecoratedNode context) {
return true;
}};
}
public static final NodeFactory<NDclInfo> factory = new Factory();
public static final class Factory extends NodeFactory<NDclInfo> {
public Factory() {
super();
}
/**
 * Annotations are ignored, and children must hold at least five entries in the order sg, sl, fn,
 * bound, ty.
 */
public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
return new PrestrictedInhDcl(children[0], children[1], children[2], children[3], children[4]);
}
public final FunctionTypeRep getType() {
// Five positional parameters, no named parameters, returning DclInfo.
return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[0], new TypeRep[0]);
}
public final String toString() {
return "silver:extension:implicit_monads:restrictedInhDcl";
}
}
/**
 * Rebuilds a node from reflected ASTs. It checks that resultType unifies with DclInfo, that there
 * are exactly five child ASTs and that there are no annotations. It then reifies each child
 * against its declared type, in index order.
 */
public static PrestrictedInhDcl reify(final TypeRep resultType, final NAST[] reifiedChildASTs, final String[] annotationNames, final NAST[] reifiedAnnotationASTs) {
// The assert only runs when JVM assertions are enabled; the checks below run in every case.
assert(annotationNames.length == reifiedAnnotationASTs.length);
{
final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:restrictedInhDcl AST.");
}
// For example, four ASTs fail with "expected 5 child(ren), but got 4."
if(reifiedChildASTs.length != 5) throw new SilverError("Production silver:extension:implicit_monads:restrictedInhDcl expected 5 child(ren), but got "+ reifiedChildASTs.length + ".");
final String[] expectedAnnotationNames = new String[0];
// Compared against an empty array, so any annotation name at all is rejected.
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:extension:implicit_monads:restrictedInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
Object c_sg = null;
try {
c_sg = Reflection.reify(new BaseTypeRep("String"), reifiedChildASTs[0]);
} catch (final SilverException e) {
// The failure carries the production name, the child name, the child count 5 and this child's
// index, which places the error within the AST.
throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedInhDcl", "sg", 5, 0, e);
}
Object c_sl = null;
try {
c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), reifiedChildASTs[1]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedInhDcl", "sl", 5, 1, e);
}
Object c_fn = null;
try {
c_fn = Reflection.reify(new BaseTypeRep("String"), reifiedChildASTs[2]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedInhDcl", "fn", 5, 2, e);
}
Object c_bound = null;
try {
c_bound = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), reifiedChildASTs[3]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedInhDcl", "bound", 5, 3, e);
}
Object c_ty = null;
try {
c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), reifiedChildASTs[4]);
} catch (final SilverException e) {
throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedInhDcl", "ty", 5, 4, e);
}
// Children are passed already reified, so the getters' demand step sees finished values.
return new PrestrictedInhDcl(c_sg, c_sl, c_fn, c_bound, c_ty);
}
}
