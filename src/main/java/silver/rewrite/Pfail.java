/*
 * Defines the fail strategy as a leaf node with no children that never forwards. Its attribute
 * equations live in the shared static tables, filled in by initProductionAttributeDefinitions. Its
 * pretty-print is the text fail() and its result is Pnothing, meaning no rewritten term. The
 * Factory and reify both build a fresh childless node, and reify first checks the requested type,
 * the child count and the annotations.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.Pnothing;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class Pfail extends NStrategy {

public static final Class<?>[] childTypes = {};

public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_fail;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Has zero entries because the production has no children, so any call to
 * getChildInheritedAttributes indexes out of bounds.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


public Pfail() {
	super();
	
}

/**
 * The switch has only a default branch, so every index yields null.
 */
public Object getChild(int index) {
	switch(index) {
	default:
		return null;
	}
}

public Object getChildLazy(int index) {
	switch(index) {
	default:
		return null;
	}
}

public final int getNumberOfChildren() {
	return 0;
}

public Lazy getSynthesized(int item) {
	return synthesizedAttributes[item];
}

public Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(int key) {
	return childInheritedAttributes[key];
}

/**
 * Returns false, which tells callers not to call evalForward; evalForward throws
 * SilverInternalError if called anyway.
 */
public boolean hasForward() {
	return false;
}

public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:rewrite:fail erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(int item) {
	return forwardInheritedAttributes[item];
}

public Lazy getLocal(int key) {
	return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(int item) {
	return occurs_local[item];
}

public String getName() {
	return "silver:rewrite:fail";
}

/**
 * There are no children to unify, so the Strategy type is returned directly.
 */
public final BaseTypeRep getType() {
	

	return new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {});
}

static final void initProductionAttributeDefinitions() {
	
	
	// Slots are found through the Init indices for Strategy attributes. The entry here makes the
	// pp attribute the fixed text fail() whatever the context.
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return new Ptext(
				
				
				new StringCatter("fail()")
				
				
			);}};
	
	// The result attribute is Pnothing, so applying this strategy never produces a rewritten term.
	synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return new Pnothing(
				
			);}};
}

public static Pfail reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert annotationNames.length == annotationASTs.length;
	
	// First, since we are an NT, we must have provided the correct type to reify.
	final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {});
	if (!TypeRep.unify(resultType, givenType))
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:fail AST.");
	
	// Any non-empty childASTs array is rejected; for example, one child gives "expected 0
	// child(ren), but got 1.".
	if (childASTs.length != 0)
		throw new SilverError("Production silver:rewrite:fail expected 0 child(ren), but got " + childASTs.length + ".");
	
	String[] expectedAnnotationNames = new String[] {};
	// Only an empty annotationNames array passes, because Arrays.equals compares it against an
	// empty array.
	if (!Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new SilverError("Production silver:rewrite:fail expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
	

	return new Pfail(
		
	);
}

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {
	/**
	 * Both argument arrays are ignored, because the production has no children and no annotations.
	 */
	public final NStrategy invoke(final Object[] children, final Object[] annotations) {
		return new Pfail(
			
		);
	}
	public final FunctionTypeRep getType() {
		return new FunctionTypeRep(
			
			new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}),
			
			new TypeRep[] {
				
			},
			
			new String[] {},
			
			new TypeRep[] {
				
			}
		);
	}
	public final String toString() {
		return "silver:rewrite:fail";
	}
}

}
