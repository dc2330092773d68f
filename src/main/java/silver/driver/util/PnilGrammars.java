/*
 * Ends a Grammars list: a node with no children whose grammarList is the empty list, so the cons
 * chain built by consGrammars stops here. reify accepts only an AST with no children and no
 * annotations, and Factory.invoke ignores its arguments. The static tables are shared by all
 * nodes, and the grammarList slot is null until initProductionAttributeDefinitions fills it.
 */
package silver.driver.util;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production silver:driver:util:nilGrammars: no grammars.
 */
public final class PnilGrammars extends NGrammars {
	/**
	 * Empty, matching getNumberOfChildren returning 0.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {};

	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_nilGrammars;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NGrammars.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NGrammars.num_syn_attrs];
	/**
	 * Has zero rows, so any key passed to getChildInheritedAttributes is out of range and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


	public PnilGrammars() {
		super();
	}

	@Override
	public Object getChild(final int index) {
		// With no children, every index gives null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 0; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:driver:util:nilGrammars erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:driver:util:nilGrammars"; }

	@Override
	public final BaseTypeRep getType() {
		// There are no children to check, so the type is returned directly, without the
		// unification step done by productions with children.
		return new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_driver_util_grammarList__ON__silver_driver_util_Grammars] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// ConsCell.nil is the shared empty list. Every grammarList built through
				// consGrammars ends with it.
				return ConsCell.nil;
			}
		};
	}

	public static PnilGrammars reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {});
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:nilGrammars AST.");
		}
		// Any child in the AST is an error, and the message reports the count found.
		if(childASTs.length != 0) {
			throw new SilverError("Production silver:driver:util:nilGrammars expected 0 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// Comparing with an empty array accepts only an empty list of annotation names.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:driver:util:nilGrammars expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		return new PnilGrammars();
	}

	public static final NodeFactory<NGrammars> factory = new Factory();

	public static final class Factory extends NodeFactory<NGrammars> {
		@Override
		public final NGrammars invoke(final Object[] children, final Object[] annotations) {
			// Children and annotations are ignored, and each call makes a new node.
			return new PnilGrammars();
		}

		@Override
		public final FunctionTypeRep getType() {
			// A constant of type Grammars, taking no arguments.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {}), new TypeRep[] {}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:driver:util:nilGrammars"; }
	}
}
