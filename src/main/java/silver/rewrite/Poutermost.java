/*
 * Defines the Strategy node with one child s that has no attribute equations of its own and
 * forwards instead: evalForward builds a Prepeat node around a PonceTopDown node made from the
 * undecorated child. The static attribute tables are shared by every instance and read by index
 * through the getters. initProductionAttributeDefinitions leaves them empty here, so attribute
 * requests fall to the forward. Nodes are made directly, through the one-child Factory, or by
 * reify, which checks the requested type, child count and annotations before it reifies the child
 * from its AST.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class Poutermost extends NStrategy {
public static final int i_s = 0;
public static final Class<?>[] childTypes = { NStrategy.class };
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_outermost;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * There is one row per child, indexed by i_s, and the static block gives child s its own
 * inherited-attribute table.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
static {
	childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Holds either a pending thunk or, after getChild_s has run, the demanded NStrategy.
 */
private Object child_s;
public Poutermost(final Object c_s) {
	super();
	child_s = c_s;
}
public final NStrategy getChild_s() {
	// Writes the demanded value back into the field, so later calls skip demanding it again and
	// getChildLazy then returns the evaluated value too.
	child_s = Util.demand(child_s);
	return (NStrategy) child_s;
}
public Object getChild(final int index) {
	switch (index) {
	case 0: return getChild_s();
	default: return null;
	}
}
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the field as it stands, which may still be unevaluated, unlike getChild.
	case 0: return child_s;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 1;
}
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public boolean hasForward() {
	return true;
}
@Override
@SuppressWarnings("unchecked")
public Node evalForward(final DecoratedNode context) {
	return new Prepeat(new Thunk(new Thunk.Evaluable() {
		@Override
		public final Object eval() {
			// The child's decorated form is fetched lazily and undecorated inside the thunk, so
			// child s is not evaluated until the forward's child is demanded.
			return new PonceTopDown(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
		}
	}));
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
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public String getName() {
	return "silver:rewrite:outermost";
}
public final BaseTypeRep getType() {
	try {
	// A unification failure and any SilverException from unification are both reported through the
	// TraceException that names child s.
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s()))) {
		throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException se) {
	throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:outermost'", se);
	}
	return new BaseTypeRep("silver:rewrite:Strategy");
}
public static final NodeFactory<NStrategy> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategy> {
	public Factory() {
	}
	@Override
	public final NStrategy invoke(final Object[] children, final Object[] annotations) {
		return new Poutermost(children[0]);
	}
	@Override
	public final FunctionTypeRep getType() {
		return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy"), new TypeRep[] { new BaseTypeRep("silver:rewrite:Strategy") }, new String[] {}, new TypeRep[] {});
	}
	@Override
	public final String toString() {
		return "silver:rewrite:outermost";
	}
}
static void initProductionAttributeDefinitions() {
}
public static Poutermost reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert(annotationNames.length == annotationASTs.length);
	final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
	if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:outermost AST.");
	}
	// The checks run in order: result type, then exactly one child AST, then an empty annotation
	// list, and only after that is the child reified.
	if(childASTs.length != 1) {
		throw new SilverError("Production silver:rewrite:outermost expected 1 child(ren), but got " + childASTs.length + ".");
	}
	final String[] expectedAnnotationNames = new String[] {};
	if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:rewrite:outermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	}
	Object c_s = null;
	try {
		c_s = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
	} catch(final SilverException se) {
		// The arguments name the production, child s, a child count of 1 and index 0, so the trace
		// says which child failed.
		throw new ChildReifyTraceException("silver:rewrite:outermost", "s", 1, 0, se);
	}
	return new Poutermost(c_s);
}
}
