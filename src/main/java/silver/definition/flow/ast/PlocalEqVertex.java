/*
 * Represents the flow vertex for the equation of a named local, holding that name as one String
 * child; PforwardEqVertex builds one with the name "forward". The constructor and Factory.invoke
 * store the name without evaluating it, and getChild_fName forces it on first access and caches
 * the result. Attribute lookups go through static tables shared by all instances. getType verifies
 * the child is a String. reify checks the result type, the child count and the annotations before
 * reifying the child. The production never forwards.
 */
package silver.definition.flow.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

// top::FlowVertex ::= fName::String
/**
 * The vertex of the equation of the local (or production attribute) fName.
 */
public final class PlocalEqVertex extends NFlowVertex {

	/**
	 * Position of fName among the children, used by getChild and getChildLazy.
	 */
	public static final int i_fName = 0;

	/**
	 * One StringCatter child, matching getNumberOfChildren returning 1.
	 */
	public static final Class<?>[] childTypes = { common.StringCatter.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_ast_localEqVertex;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Shared by every instance and sized by num_inh_attrs from NFlowVertex.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Backs getSynthesized; an out-of-range index throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot, for fName at index 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds a thunk or a value; getChild_fName overwrites it with the demanded result so
	 * evaluation is not repeated through that getter.
	 */
	private Object child_fName;

	public PlocalEqVertex(final Object c_fName) {
		super();
		this.child_fName = c_fName;
	}

	public final common.StringCatter getChild_fName() {
		return (common.StringCatter) (child_fName = Util.demand(child_fName));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 yields null.
		switch(index) {
			case 0: return getChild_fName();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as it is stored, possibly still an unevaluated thunk.
			case 0: return child_fName;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * Because this is false, evalForward is not part of normal use; it throws SilverInternalError
	 * if called.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:flow:ast:localEqVertex erroneously claimed to forward");
	}

	/**
	 * Still served from the shared table even though the production does not forward.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:definition:flow:ast:localEqVertex"; }

	/**
	 * Forces fName and requires its type to unify with String; a SilverException from that check
	 * is rethrown naming fName and the production. When the check passes, the result is always
	 * FlowVertex.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fName()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'fName' of production 'silver:definition:flow:ast:localEqVertex'", e);
		}
		return new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0]);
	}

	/**
	 * The body is empty, so no equations are added for this production.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Stops at the first failed check among result type, child count and annotations. For example,
	 * three child ASTs produce "expected 1 child(ren), but got 3."
	 */
	public static PlocalEqVertex reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:flow:ast:localEqVertex AST.");
		if(childASTs.length != 1)
			throw new SilverError("Production silver:definition:flow:ast:localEqVertex expected 1 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {};
		// Any non-empty annotation list is rejected, since the expected list is empty.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:definition:flow:ast:localEqVertex expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_fName = null;
		try {
			// Reifies the single child as a String; a failure is wrapped with the production name,
			// the child name and the child's position.
			c_fName = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:ast:localEqVertex", "fName", 1, 0, e);
		}
		return new PlocalEqVertex(c_fName);
	}

	public static final NodeFactory<NFlowVertex> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowVertex> {
		@Override
		public final NFlowVertex invoke(final Object[] children, final Object[] annotations) {
			// children[0] is stored unevaluated; annotations are ignored.
			return new PlocalEqVertex(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declares the production type String to FlowVertex, with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:flow:ast:localEqVertex"; }
	}
}
