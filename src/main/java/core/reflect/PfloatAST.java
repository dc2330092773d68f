/*
 * Wraps a single Float as a reflected AST node with one child. The child is stored as given and is
 * replaced by its demanded value the first time getChild_f runs. getType checks that value against
 * Float, and reify rebuilds the node from an AST after checking its type, child count and
 * annotations. Factory builds the node from an untyped children array.
 */
package core.reflect;

/**
 * Production core:reflect:floatAST: a Float.
 */
public final class PfloatAST extends core.reflect.NAST {

	/**
	 * The only valid child index; getChild and getChildLazy return null for any other.
	 */
	public static final int i_f = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {Float.class};
	public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_floatAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The single row stays null because a Float child is not a nonterminal, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_f;

	public PfloatAST(final Object c_f) {
		super();
		this.child_f = c_f;
	}

	/**
	 * The result of common.Util.demand is written back into child_f before the cast, so later
	 * calls and getChildLazy see it; a non-Float fails with ClassCastException.
	 */
	public final Float getChild_f() {
		return (Float)(child_f = common.Util.demand(child_f));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_f();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_f;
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
	 * Never forwards; evalForward throws if a caller ignores this answer.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:reflect:floatAST erroneously claimed to forward");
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
	public String getName() { return "core:reflect:floatAST"; }

	/**
	 * Forces the child and unifies its runtime type with Float. A SilverException is rethrown as a
	 * TraceException naming child f, and the node's own type is always AST.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Float"), common.Reflection.getType(getChild_f()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'core:reflect:floatAST'", e); }
		return new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * The checks run in order: the expected type must unify with AST, there must be exactly one
	 * child tree, and there must be no annotation names. A call with two child trees stops at the
	 * count check.
	 */
	public static PfloatAST reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.TypeRep actualType = new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {});
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:reflect:floatAST AST.");
		}
		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:reflect:floatAST expected 1 child(ren), but got " + childTrees.length + ".");
		}
		// Only an empty annotationNames array equals this, so any annotation name, or a null
		// array, is rejected.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:reflect:floatAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_f = null;
		try {
			// Any SilverException from reifying the Float becomes a ChildReifyTraceException
			// carrying child f, 1 child and index 0.
			c_f = common.Reflection.reify(new common.BaseTypeRep("Float"), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:reflect:floatAST", "f", 1, 0, e); }
		return new PfloatAST(c_f);
	}

	public static final common.NodeFactory<core.reflect.NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.reflect.NAST> {
		@Override
		public final core.reflect.NAST invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; an empty children array throws
			// ArrayIndexOutOfBoundsException.
			return new PfloatAST(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Function type from Float to AST, with empty annotation name and type arrays.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("Float")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:reflect:floatAST"; }
	}
}
