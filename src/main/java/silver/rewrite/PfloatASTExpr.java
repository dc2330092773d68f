/*
 * Wraps a Float literal as an ASTExpr leaf node in the rewrite language.
 * initProductionAttributeDefinitions fills the shared static tables with two equations. The first
 * pretty-prints the float as text. The second converts the node into a reflective PfloatAST value.
 * The single child is stored lazily and is only forced when the getter, getType or the
 * pretty-print equation needs it. reify validates an AST before building a node, while the Factory
 * builds one directly from a children array.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;
import core.reflect.PfloatAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PfloatASTExpr extends NASTExpr {

/**
 * Index of the Float child, used by the getters and by the attribute equations that read the child
 * from a DecoratedNode.
 */
public static final int i_f = 0;

public static final Class<?>[] childTypes = {
	Float.class};

public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_floatASTExpr;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Only the outer array is allocated; its single entry stays null, so
 * getChildInheritedAttributes(0) returns null because a Float child carries no inherited
 * attributes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

private Object child_f;

public PfloatASTExpr(final Object c_f) {
	super();
	this.child_f = c_f;
}

public final Float getChild_f() {
	// Stores the demanded value back into child_f so it is forced at most once. After that,
	// getChildLazy(0) returns the plain Float.
	final Object o = (child_f = Util.demand(child_f));
	return (Float)o;
}

public Object getChild(int index) {
	switch(index) {
	case 0:
		return getChild_f();
	default:
		return null;
	}
}

public Object getChildLazy(int index) {
	switch(index) {
	case 0:
		return child_f;
	default:
		return null;
	}
}

public final int getNumberOfChildren() {
	return 1;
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
 * The node never forwards; both of its attributes are defined directly below.
 */
public boolean hasForward() {
	return false;
}

public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:rewrite:floatASTExpr erroneously claimed to forward");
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
	return "silver:rewrite:floatASTExpr";
}

public final BaseTypeRep getType() {
	try {
		
		// Calling getChild_f forces the child. A runtime type that does not unify with Float is
		// rethrown as a TraceException naming child f.
		if (!TypeRep.unify(new BaseTypeRep("Float"), Reflection.getType(getChild_f())))
				throw new SilverInternalError("Unification failed.");
		
	} catch(SilverException s) { throw new TraceException("While constructing type of child 'f' of production 'silver:rewrite:floatASTExpr'", s); }

	return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {});
}

static final void initProductionAttributeDefinitions() {
	
	
	// The Thunk delays converting the float to text until the string is needed. The child is read
	// with childAsIs because it is a plain Float, not a decorated node. For example, 2.5f renders
	// as "2.5" through String.valueOf.
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return new Ptext(
				
				
				new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					return new StringCatter(
						String.valueOf(context.<Float>childAsIs(i_f))
					);
				}})
				
				
			);}};
	
	// Passes the lazy child straight to PfloatAST, so building the value does not force the float.
	synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return new PfloatAST(
				
				context.childAsIsLazy(i_f)
				
			);}};
}

public static PfloatASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert annotationNames.length == annotationASTs.length;
	
	// First, since we are an NT, we must have provided the correct type to reify.
	final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {});
	if (!TypeRep.unify(resultType, givenType))
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:floatASTExpr AST.");
	
	// Exactly one child AST is required; for example, an empty array fails with "expected 1
	// child(ren), but got 0."
	if (childASTs.length != 1)
		throw new SilverError("Production silver:rewrite:floatASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
	
	String[] expectedAnnotationNames = new String[] {};
	if (!Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new SilverError("Production silver:rewrite:floatASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
	Object c_f = null;
	
	try {
		// The child is reified at type Float; a failure is rethrown naming child f, a total of 1
		// child and index 0.
		c_f = Reflection.reify(new BaseTypeRep("Float"), childASTs[0]);
		
	} catch (SilverException s) { throw new ChildReifyTraceException("silver:rewrite:floatASTExpr", "f", 1, i_f, s); }

	return new PfloatASTExpr(
		c_f
	);
}

public static final NodeFactory<NASTExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NASTExpr> {
	/**
	 * children[0] is stored as given, lazy or not, and is not type-checked until getChild_f casts
	 * it to Float.
	 */
	public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
		return new PfloatASTExpr(
			children[0]
		);
	}
	public final FunctionTypeRep getType() {
		return new FunctionTypeRep(
			
			new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}),
			
			new TypeRep[] {
				
				new BaseTypeRep("Float")
				
			},
			
			new String[] {},
			
			new TypeRep[] {
				
			}
		);
	}
	public final String toString() {
		return "silver:rewrite:floatASTExpr";
	}
}

}
