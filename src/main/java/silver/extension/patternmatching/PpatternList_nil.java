/*
 * Represents the empty pattern list, a node with no children that carries only its location
 * annotation. With no children, the child accessors return null, the per-child table has no rows
 * and getType has nothing to unify. reify accepts only an AST with zero children and the single
 * core:location annotation, while the Factory ignores any children it is passed.
 */
package silver.extension.patternmatching;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production <code>silver:extension:patternmatching:patternList_nil</code> (top::PatternList
 * ::=): the empty pattern list.
 */
public final class PpatternList_nil extends NPatternList {


	/**
	 * Empty because this production has no children.
	 */
	public static final Class<?>[] childTypes = {  };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_patternList_nil;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static tables shared by all empty-list nodes and indexed by attribute number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has zero rows, so getChildInheritedAttributes with any key throws
	 * ArrayIndexOutOfBoundsException instead of returning null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


	/**
	 * The location is the only state, and it is handed to the superclass.
	 */
	public PpatternList_nil(final Object a_core_location) {
		super(a_core_location);
	}


	@Override
	public Object getChild(final int index) {
		// With only a default branch, every index returns null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Likewise always null, since there is no stored child.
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

	/**
	 * Never forwards; evalForward only raises an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:patternmatching:patternList_nil erroneously claimed to forward");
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
	public String getName() { return "silver:extension:patternmatching:patternList_nil"; }

	/**
	 * There are no children to demand or unify, so the PatternList type is returned at once.
	 */
	@Override
	public final BaseTypeRep getType() {
		return new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks that resultType unifies with PatternList, that no child ASTs are present and that the
	 * annotation names are exactly core:location. It then reifies only the location. For example,
	 * one stray child AST fails with "expected 0 child(ren), but got 1." before the annotation is
	 * read.
	 */
	public static PpatternList_nil reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:patternList_nil AST.");
		if(childASTs.length != 0)
			throw new SilverError("Production silver:extension:patternmatching:patternList_nil expected 0 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:patternList_nil expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:patternList_nil", "core:location", e);
		}
		return new PpatternList_nil(a_core_location);
	}

	/**
	 * A shared factory instance for building empty lists.
	 */
	public static final NodeFactory<NPatternList> factory = new Factory();

	public static final class Factory extends NodeFactory<NPatternList> {
		@Override
		public final NPatternList invoke(final Object[] children, final Object[] annotations) {
			// The children array is never read; only annotations[0] is used.
			return new PpatternList_nil(annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// An empty parameter list, with core:location as the only named annotation.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]),
				new TypeRep[] {}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:patternList_nil"; }
	}
}
