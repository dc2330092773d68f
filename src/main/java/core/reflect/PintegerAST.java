/*
 * Wraps a single Integer as a reflected AST node with one child. The child stays as passed in
 * until getChild_i demands it and stores the result. getType checks that result against Integer.
 * reify rebuilds the node from an AST only after its type, child count and annotation names are
 * checked, and Factory offers the constructor to generic callers.
 */
package core.reflect;

/**
 * Production core:reflect:integerAST: an Integer.
 */
public final class PintegerAST extends core.reflect.NAST {

	/**
	 * Index of the sole child; getChild and getChildLazy return null for any other index.
	 */
	public static final int i_i = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {Integer.class};
	public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_integerAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The row is never filled because an Integer child is not a nonterminal, so
	 * getChildInheritedAttributes(0) yields null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_i;

	public PintegerAST(final Object c_i) {
		super();
		this.child_i = c_i;
	}

	/**
	 * Writes the demanded value back into child_i before casting it, so the next call and
	 * getChildLazy see that value; anything but an Integer throws ClassCastException.
	 */
	public final Integer getChild_i() {
		return (Integer)(child_i = common.Util.demand(child_i));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_i();
		default: return null;
		}
	}

	/**
	 * Gives the stored field without demanding it: the constructor argument before any getter
	 * call, the demanded value after one.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_i;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * False, so evalForward is reached only by a caller that skips this check, and it then throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:reflect:integerAST erroneously claimed to forward");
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
	public String getName() { return "core:reflect:integerAST"; }

	/**
	 * Forces the child and unifies its runtime type with Integer. A SilverException is wrapped in
	 * a TraceException naming child i, and the reported type is always AST.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_i()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'core:reflect:integerAST'", e); }
		return new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Each check throws before the child is touched: the type must unify with AST, exactly one
	 * child tree is allowed, and there must be no annotations. Passing zero child trees gives
	 * expected 1 child(ren), but got 0.
	 */
	public static PintegerAST reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.TypeRep actualType = new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {});
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:reflect:integerAST AST.");
		}
		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:reflect:integerAST expected 1 child(ren), but got " + childTrees.length + ".");
		}
		// Comparing against an empty array means any annotation name at all, or a null array,
		// fails the check.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:reflect:integerAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_i = null;
		try {
			// A SilverException from reifying the Integer is wrapped with child name i, child
			// count 1 and index 0.
			c_i = common.Reflection.reify(new common.BaseTypeRep("Integer"), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:reflect:integerAST", "i", 1, 0, e); }
		return new PintegerAST(c_i);
	}

	public static final common.NodeFactory<core.reflect.NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.reflect.NAST> {
		@Override
		public final core.reflect.NAST invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored, and an empty children array throws
			// ArrayIndexOutOfBoundsException.
			return new PintegerAST(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Function type from Integer to AST, with no annotation names or types.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("Integer")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:reflect:integerAST"; }
	}
}
