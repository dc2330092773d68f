/*
 * Represents a list as a reflected AST node whose one child, an ASTs nonterminal, holds the
 * element ASTs. The child is kept as passed and demanded on first use by getChild_a, which stores
 * the result. getType forces the child and checks it against ASTs, while reify builds the node
 * from an AST after validating its type, child count and annotations. The node-wide tables are
 * static and shared by all instances.
 */
package core.reflect;

/**
 * Production core:reflect:listAST: a list, with the ASTs of its elements.
 */
public final class PlistAST extends core.reflect.NAST {

	/**
	 * Sole child position, used for getChild, getChildLazy and the row of childInheritedAttributes
	 * filled in the static block.
	 */
	public static final int i_a = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {core.reflect.NASTs.class};
	public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_listAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Its only row is filled because the child is a nonterminal, sized by the ASTs type's own
	 * number of inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static {
		// A nonterminal child is decorated with a table of its own inherited attributes.
		childInheritedAttributes[i_a] = new common.Lazy[core.reflect.NASTs.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Holds the constructor argument until getChild_a runs, then the value common.Util.demand
	 * returned.
	 */
	private Object child_a;

	public PlistAST(final Object c_a) {
		super();
		this.child_a = c_a;
	}

	/**
	 * The demanded value replaces child_a before the cast, so repeated calls reuse it; a value
	 * that is not an NASTs throws ClassCastException.
	 */
	public final core.reflect.NASTs getChild_a() {
		return (core.reflect.NASTs)(child_a = common.Util.demand(child_a));
	}

	/**
	 * Index 0 is demanded through getChild_a; any other index yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_a();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_a;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * Key 0 returns the child's inherited-attribute table; any other key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:reflect:listAST erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "core:reflect:listAST"; }

	/**
	 * Forces the list child and unifies its runtime type with ASTs. A SilverException is rethrown
	 * as a TraceException naming child a, and the node itself is always typed AST.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[] {}), common.Reflection.getType(getChild_a()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'core:reflect:listAST'", e); }
		return new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * The expected type must unify with AST, there must be exactly one child tree and there must
	 * be no annotation names. The first failing check throws before anything is reified.
	 */
	public static PlistAST reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.TypeRep actualType = new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {});
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:reflect:listAST AST.");
		}
		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:reflect:listAST expected 1 child(ren), but got " + childTrees.length + ".");
		}
		// Only an empty annotationNames array is equal to this, so any annotation, or a null
		// array, fails.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:reflect:listAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_a = null;
		try {
			// The single child AST is reified as ASTs; a failure becomes a
			// ChildReifyTraceException with child a, 1 child and index 0.
			c_a = common.Reflection.reify(new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[] {}), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:reflect:listAST", "a", 1, 0, e); }
		return new PlistAST(c_a);
	}

	public static final common.NodeFactory<core.reflect.NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.reflect.NAST> {
		@Override
		public final core.reflect.NAST invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; an empty children array throws
			// ArrayIndexOutOfBoundsException.
			return new PlistAST(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Function type from ASTs to AST, with empty annotation name and type arrays.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:reflect:listAST"; }
	}
}
