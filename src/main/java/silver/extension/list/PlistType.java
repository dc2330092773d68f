/*
 * Represents a list type as a tree node whose single child el is the element type. The child is
 * stored unevaluated and forced on first typed access, while the attribute tables are static
 * arrays shared by every instance. getType, reify and Factory.getType all describe the same shape,
 * a Type over one Type child with no annotations, so they must change together.
 */
package silver.extension.list;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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

/**
 * Production <code>silver:extension:list:listType</code> (top::Type ::= el::Type): the type of
 * lists of el. Its equations (how it prints, unifies and translates) are not in this build (see
 * the README).
 */
public final class PlistType extends silver.definition.type.NType {

	/**
	 * Position of el; getChild, getChildLazy and childInheritedAttributes all use index 0 for it.
	 */
	public static final int i_el = 0;

	public static final Class<?>[] childTypes = { silver.definition.type.NType.class };

	/**
	 * Read at class initialization from Init's counter, which must hold its final value by then;
	 * the local tables are sized from it and never grow.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_list_listType;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * num_inh_attrs and num_syn_attrs resolve here to NType's counts, so these tables span every
	 * attribute of Type.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// el is undecorated, so it gets a table sized for Type's inherited attributes, filled per
		// attribute index.
		childInheritedAttributes[0] = new Lazy[silver.definition.type.NType.num_inh_attrs];
	}

	private Object child_el;

	public PlistType(final Object c_el) {
		// No location is passed up, because this production takes no annotations, unlike
		// listTypeExpr.
		super();
		this.child_el = c_el;
	}

	public final silver.definition.type.NType getChild_el() {
		// Writing the forced value back into the field means later calls reuse it instead of
		// evaluating again.
		return (silver.definition.type.NType) (child_el = Util.demand(child_el));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 forces el; any other index gives null.
			case 0: return getChild_el();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored form without forcing, so el may still be unevaluated.
			case 0: return child_el;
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
	 * Always false; evalForward throws if it is called anyway.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:list:listType erroneously claimed to forward");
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
	public String getName() { return "silver:extension:list:listType"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Calling getChild_el here forces the child; any SilverException raised while
			// reflecting or unifying is wrapped in a TraceException naming el.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_el()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'el' of production 'silver:extension:list:listType'", e);
		}
		return new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PlistType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:list:listType AST.");
		if(childASTs.length != 1)
			throw new SilverError("Production silver:extension:list:listType expected 1 child(ren), but got " + childASTs.length + ".");
		// With an empty expected list, any supplied annotation name makes Arrays.equals fail; for
		// example, passing core:location raises the error.
		String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:list:listType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_el = null;
		try {
			// On failure the error is rewrapped with the child name el, the count 1 and position
			// 0.
			c_el = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:list:listType", "el", 1, 0, e);
		}
		return new PlistType(c_el);
	}

	public static final NodeFactory<silver.definition.type.NType> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.type.NType> {
		@Override
		public final silver.definition.type.NType invoke(final Object[] children, final Object[] annotations) {
			// The annotations array is ignored, and children[0] becomes el without any type check.
			return new PlistType(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Function type Type to Type with empty annotation arrays, matching the checks made by
			// reify.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:extension:list:listType"; }
	}
}
