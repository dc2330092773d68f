/*
 * Implements a DclInfo node with six children, held lazily and forced on first access by typed
 * getters or read by index through getChild and getChildLazy. Attribute behaviour lives in static
 * Lazy tables shared by every instance. initProductionAttributeDefinitions fills the synthesized
 * table, and each entry reads the children through a DecoratedNode context. Instances come from
 * the constructor, from Factory.invoke, or from reify, which rebuilds one from an AST after
 * checking its result type, arity and annotations. getType forces every child and unifies it with
 * its declared type before reporting the DclInfo type.
 */
package silver.extension.autoattr;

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
import silver.definition.core.PinheritedAttributeDef;
import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.definition.type.PpolyType;

public final class PthreadedInhDcl extends NDclInfo {
/**
 * Child positions used by both switches and by the context.child calls below, and they must match
 * the constructor's argument order: sg is 0 and ty is 5.
 */
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_inh = 2;
public static final int i_syn = 3;
public static final int i_bound = 4;
public static final int i_ty = 5;
/**
 * One class per child, in the index order given by the i_ constants.
 */
public static final Class<?> [] childTypes = { StringCatter.class, NLocation.class, StringCatter.class, StringCatter.class, DecoratedNode.class, NType.class };
/**
 * occurs_local, localAttributes and localInheritedAttributes are all sized by this count, so any
 * local index valid in one is valid in all.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_threadedInhDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by NDclInfo's inherited count but only read through getForwardInheritedAttributes, since
 * hasForward returns false.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
/**
 * One slot per child, but only slots 1 and 5 get arrays in the static block, so
 * getChildInheritedAttributes returns null for children 0, 2, 3 and 4.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
	// Children 1 and 5 are the ones the synthesized equations decorate, through childDecorated(1)
	// and childDecoratedLazy(5), so only they need inherited-attribute tables.
	childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
	childInheritedAttributes[5] = new Lazy[NType.num_inh_attrs];
}

/**
 * Each child field holds either an unevaluated value or, after its getter runs, the forced result,
 * because every getter writes Util.demand's result back.
 */
private Object child_sg;
private Object child_sl;
private Object child_inh;
private Object child_syn;
private Object child_bound;
private Object child_ty;
/**
 * Arguments are stored unforced, so building a node evaluates none of its children.
 */
public PthreadedInhDcl(final Object param_sg, final Object param_sl, final Object param_inh, final Object param_syn, final Object param_bound, final Object param_ty) {
	super();
	child_sg = param_sg;
	child_sl = param_sl;
	child_inh = param_inh;
	child_syn = param_syn;
	child_bound = param_bound;
	child_ty = param_ty;
}

public final StringCatter getChild_sg() {
	// The assignment stores the forced value back into the field, so later calls and getChildLazy
	// see the forced value rather than the original thunk.
	return (StringCatter) (child_sg = Util.demand(child_sg));
}


public final NLocation getChild_sl() {
	return (NLocation) (child_sl = Util.demand(child_sl));
}


public final StringCatter getChild_inh() {
	return (StringCatter) (child_inh = Util.demand(child_inh));
}


public final StringCatter getChild_syn() {
	return (StringCatter) (child_syn = Util.demand(child_syn));
}


/**
 * bound is declared as a list of TyVar in getType and reify, so the forced value is cast to a cons
 * cell.
 */
public final ConsCell getChild_bound() {
	return (ConsCell) (child_bound = Util.demand(child_bound));
}


public final NType getChild_ty() {
	return (NType) (child_ty = Util.demand(child_ty));
}


/**
 * Forces the requested child; an index outside 0 to 5, such as 6, returns null rather than
 * throwing.
 */
public Object getChild(final int i) {
	switch(i) {
	case 0: return getChild_sg();
	case 1: return getChild_sl();
	case 2: return getChild_inh();
	case 3: return getChild_syn();
	case 4: return getChild_bound();
	case 5: return getChild_ty();
	default: return null;
	}
}
/**
 * Returns the field as stored, which may still be unevaluated, so evaluation stays deferred.
 */
public Object getChildLazy(final int i) {
	switch(i) {
	case 0: return child_sg;
	case 1: return child_sl;
	case 2: return child_inh;
	case 3: return child_syn;
	case 4: return child_bound;
	case 5: return child_ty;
	default: return null;
	}
}
public final int getNumberOfChildren() { return 6; }
public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
public boolean hasForward() { return false; }
/**
 * Reached only if a caller ignores hasForward returning false; there is no forward tree to build.
 */
public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:extension:autoattr:threadedInhDcl erroneously claimed to forward"); }
public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
public Lazy getLocal(final int i) { return localAttributes[i]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
public String getName() { return "silver:extension:autoattr:threadedInhDcl"; }

/**
 * Checks the children in order sg, sl, inh, syn, bound, ty, forcing each one; the first mismatch
 * stops the check with a TraceException naming that child.
 */
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"),Reflection.getType(getChild_sg())))
			throw new SilverInternalError("Unification failed.");
	} catch(final SilverException e) {
		throw new TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:threadedInhDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]),Reflection.getType(getChild_sl())))
			throw new SilverInternalError("Unification failed.");
	} catch(final SilverException e) {
		throw new TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:threadedInhDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"),Reflection.getType(getChild_inh())))
			throw new SilverInternalError("Unification failed.");
	} catch(final SilverException e) {
		throw new TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:threadedInhDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"),Reflection.getType(getChild_syn())))
			throw new SilverInternalError("Unification failed.");
	} catch(final SilverException e) {
		throw new TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:threadedInhDcl'", e);
	}
	try {
		if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])),Reflection.getType(getChild_bound())))
			throw new SilverInternalError("Unification failed.");
	} catch(final SilverException e) {
		throw new TraceException("While constructing type of child 'bound' of production 'silver:extension:autoattr:threadedInhDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]),Reflection.getType(getChild_ty())))
			throw new SilverInternalError("Unification failed.");
	} catch(final SilverException e) {
		throw new TraceException("While constructing type of child 'ty' of production 'silver:extension:autoattr:threadedInhDcl'", e);
	}
	// The result type is fixed because the production has no type parameters.
	return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
}

/**
 * Until this runs every synthesized slot is null, so it must run before any instance has its
 * attributes evaluated; each slot index comes from the Init class that declares the attribute.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// sourceGrammar is child 0 taken as is, without decoration.
		return (StringCatter) context.childAsIs(0);}};
	synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// The location child is decorated and then undecorated, returning the plain NLocation
		// value.
		return (NLocation) context.childDecorated(1).undecorate();}};
	synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// fullName is child 2, the inh string, so this declaration is looked up by that name.
		return (StringCatter) context.childAsIs(2);}};
	synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// Both arguments stay lazy: bound is passed as is, and ty is undecorated only when the
		// thunk is forced.
		return new PpolyType(context.childAsIsLazy(4), Thunk.transformUndecorate(context.childDecoratedLazy(5)));}};
	synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isInherited__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// Marks every node of this production as inherited, regardless of its children.
		return true;}};
	synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// Built fresh on each evaluation as a partial application with position 0 left open; no
		// child of this node is used.
		return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);}};
	synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// The inner handler is wrapped in a Thunk, so it is built only if the bounce production
		// forces its argument.
		return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] { new Thunk(new Thunk.Evaluable() {public final Object eval() {
			return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);}})});}};
	synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// Definitions of this attribute are dispatched to PinheritedAttributeDef, partially
		// applied with position 0 open.
		return PinheritedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);}};
	synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);}};
	synthesizedAttributes[Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// Supplies child 3, the syn string, lazily as argument position 1, then applies
		// invokeNamedPartial with position 0, as the other dispatchers do.
		return PpropagateThreadedInh.factory.invokePartial(new int[] {1}, new Object[] { context.childAsIsLazy(3)}).invokeNamedPartial(new int[] {0}, null, null);}};
}

/**
 * Checks run in a fixed order: result type, then child count, then annotations, then each child
 * from 0 to 5; the first failure throws and nothing is constructed.
 */
public static PthreadedInhDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert annotationNames.length == annotationASTs.length;
	final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	// Because the type check comes first, an AST with the wrong result type and the wrong arity
	// reports only the type.
	if(!TypeRep.unify(resultType, givenType))
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:threadedInhDcl AST.");
	if(childASTs.length != 6)
		throw new SilverError("Production silver:extension:autoattr:threadedInhDcl expected 6 child(ren), but got " + childASTs.length + ".");
	// The expected list is empty, so any annotation at all fails the Arrays.equals check.
	final String[] expectedAnnotationNames = new String[0];
	if(!Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new SilverError("Production silver:extension:autoattr:threadedInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	Object sg = null;
	Object sl = null;
	Object inh = null;
	Object syn = null;
	Object bound = null;
	Object ty = null;
	try {
		sg = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
	} catch(final SilverException e) {
		// The exception carries the production name, the child's name, the arity 6 and the child's
		// index, 0 here.
		throw new ChildReifyTraceException("silver:extension:autoattr:threadedInhDcl", "sg", 6, 0, e);
	}
	try {
		sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[1]);
	} catch(final SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:threadedInhDcl", "sl", 6, 1, e);
	}
	try {
		inh = Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
	} catch(final SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:threadedInhDcl", "inh", 6, 2, e);
	}
	try {
		syn = Reflection.reify(new BaseTypeRep("String"), childASTs[3]);
	} catch(final SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:threadedInhDcl", "syn", 6, 3, e);
	}
	try {
		// The child is reified as a list of TyVar, the same type getType later expects for bound.
		bound = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), childASTs[4]);
	} catch(final SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:threadedInhDcl", "bound", 6, 4, e);
	}
	try {
		ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[5]);
	} catch(final SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:threadedInhDcl", "ty", 6, 5, e);
	}
	// Children are fully reified before construction, so this node's fields start out already
	// evaluated.
	return new PthreadedInhDcl(sg, sl, inh, syn, bound, ty);
}
/**
 * A single shared factory instance, referenced as PthreadedInhDcl.factory.
 */
public static final NodeFactory<NDclInfo> factory = new Factory();
public static final class Factory extends NodeFactory<NDclInfo> {
	/**
	 * Annotations are ignored and the six children pass through in order, unforced, so children
	 * must hold at least six entries.
	 */
	public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
		return new PthreadedInhDcl(children[0], children[1], children[2], children[3], children[4], children[5]);
	}
	public final FunctionTypeRep getType() {
		// The parameter types are listed in the same child order that getType and reify check,
		// with no named parameters.
		return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]) }, new String[0], new TypeRep[0]);
	}
	public final String toString() {
		return "silver:extension:autoattr:threadedInhDcl";
	}
}
}
