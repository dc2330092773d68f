/*
 * Defines the downUp rewrite strategy as a tree node with two Strategy children, s1 and s2, that
 * gets its meaning only by forwarding. When decorated, evalForward builds the tree
 * sequence(sequence(s1, all(downUp(s1, s2))), s2). That tree applies s1 at a node, then
 * recursively applies the same downUp to every child through all, then applies s2 on the way back
 * up. The static attribute tables are shared by every instance and indexed by attribute slot. The
 * constructor, the Factory and reify are three ways to build a node, and only reify validates its
 * input.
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

public final class PdownUp extends NStrategy {

/**
 * Child positions: s1 is index 0 and s2 is index 1, matching the order of the constructor
 * arguments, childTypes and getChild.
 */
public static final int i_s1 = 0;
public static final int i_s2 = 1;

public static final Class<?>[] childTypes = {
	NStrategy.class, 
	NStrategy.class};

public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_downUp;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Holds one inherited-attribute table per child, indexed by i_s1 and i_s2; the static block gives
 * each table num_inh_attrs slots.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
	childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Each child is either a value or a lazy object until its getter first demands it.
 */
private Object child_s1;
private Object child_s2;

public PdownUp(final Object c_s1, final Object c_s2) {
	super();
	this.child_s1 = c_s1;
	this.child_s2 = c_s2;
}

public final NStrategy getChild_s1() {
	// The demanded value is written back into the field, so later calls return it directly;
	// getChildLazy still returns whatever the field currently holds.
	final Object o = (child_s1 = Util.demand(child_s1));
	return (NStrategy)o;
}

public final NStrategy getChild_s2() {
	final Object o = (child_s2 = Util.demand(child_s2));
	return (NStrategy)o;
}

public Object getChild(int index) {
	switch(index) {
	case 0:
		return getChild_s1();
	case 1:
		return getChild_s2();
	default:
		// Any index other than 0 or 1 yields null rather than an exception.
		return null;
	}
}

public Object getChildLazy(int index) {
	switch(index) {
	case 0:
		return child_s1;
	case 1:
		return child_s2;
	default:
		return null;
	}
}

public final int getNumberOfChildren() {
	return 2;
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

public boolean hasForward() {
	return true;
}

// Forwards to sequence(sequence(s1, all(downUp(s1, s2))), s2)
public Node evalForward(final DecoratedNode context) {
	return new Psequence(
		
		new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
		return new Psequence(
			Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s1)),
			
			new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
			return new Pall(
				
				new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
				return new PdownUp(
					Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s1)),
					Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s2))
				);
				}
			}));
			}
		}));
		}
	}), 
		Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s2))
	);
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
	return "silver:rewrite:downUp";
}

public final BaseTypeRep getType() {
	try {
		
		// Forces s1 and checks that its runtime type unifies with Strategy. A mismatch raises
		// SilverInternalError, which the catch wraps in a TraceException naming the child.
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}), Reflection.getType(getChild_s1())))
				throw new SilverInternalError("Unification failed.");
		
	} catch(SilverException s) { throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:downUp'", s); }
	try {
		
		if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}), Reflection.getType(getChild_s2())))
				throw new SilverInternalError("Unification failed.");
		
	} catch(SilverException s) { throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:downUp'", s); }

	// The result type is fixed and does not depend on the children.
	return new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {});
}

/**
 * No equations are set here, so this production relies on its forward for its attributes.
 */
static final void initProductionAttributeDefinitions() {
	
	
}

/**
 * Checks run in a fixed order: result type, then child count, then annotations, then each child.
 * For example, three child ASTs fail with "expected 2 child(ren), but got 3." before any child is
 * reified.
 */
public static PdownUp reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert annotationNames.length == annotationASTs.length;
	
	// First, since we are an NT, we must have provided the correct type to reify.
	final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {});
	if (!TypeRep.unify(resultType, givenType))
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:downUp AST.");
	
	if (childASTs.length != 2)
		throw new SilverError("Production silver:rewrite:downUp expected 2 child(ren), but got " + childASTs.length + ".");
	
	String[] expectedAnnotationNames = new String[] {};
	if (!Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new SilverError("Production silver:rewrite:downUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
	Object c_s1 = null;
	
	// A failure while reifying a child is rethrown with the production name, the child name, the
	// total of 2 children and the child's index.
	try {
		c_s1 = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}), childASTs[0]);
		
	} catch (SilverException s) { throw new ChildReifyTraceException("silver:rewrite:downUp", "s1", 2, i_s1, s); }
	Object c_s2 = null;
	
	try {
		c_s2 = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}), childASTs[1]);
		
	} catch (SilverException s) { throw new ChildReifyTraceException("silver:rewrite:downUp", "s2", 2, i_s2, s); }

	return new PdownUp(
		c_s1,
		c_s2
	);
}

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {
	/**
	 * Unlike reify, invoke takes children[0] and children[1] without checking the array length or
	 * types, and it ignores annotations.
	 */
	public final NStrategy invoke(final Object[] children, final Object[] annotations) {
		return new PdownUp(
			children[0],
			children[1]
		);
	}
	public final FunctionTypeRep getType() {
		return new FunctionTypeRep(
			
			new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}),
			
			new TypeRep[] {
				
				new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}), 
				
				new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {})
				
			},
			
			new String[] {},
			
			new TypeRep[] {
				
			}
		);
	}
	public final String toString() {
		return "silver:rewrite:downUp";
	}
}

}
