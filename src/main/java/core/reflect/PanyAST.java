/*
 * Production node that wraps a value of any type as an AST leaf. It stores one lazily evaluated
 * child, never forwards and defines no attribute equations. reify rebuilds such a node from
 * reflected child trees after checking the expected type, the child count and the annotations.
 * Factory builds it directly from an argument array and reports its type (AST ::= a).
 */
package core.reflect;

/**
 * Production core:reflect:anyAST: a value of a type that has no other AST form.
 */
public final class PanyAST extends core.reflect.NAST {

	public static final int i_x = 0;
	/**
	 * Object because the child may be of any type.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class};
	public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_anyAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the NAST counters: one slot per inherited or synthesized attribute of AST.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child. No row is filled here, unlike consAST, whose nonterminal children get
	 * tables in a static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_x;

	public PanyAST(final Object c_x) {
		super();
		this.child_x = c_x;
	}

	public final Object getChild_x() {
		// Forces the child and caches it in the field.
		return (Object)(child_x = common.Util.demand(child_x));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_x();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_x;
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
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// hasForward returns false, so reaching this means a caller ignored it.
		throw new common.exceptions.SilverInternalError("Production core:reflect:anyAST erroneously claimed to forward");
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
	public String getName() { return "core:reflect:anyAST"; }

	@Override
	public final common.BaseTypeRep getType() {
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		// The result is AST whatever the child holds, so the child is not forced here, unlike
		// booleanAST.
		return new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PanyAST reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		// Names and trees run in parallel, one tree per annotation name.
		assert annotationNames.length == annotationTrees.length;
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.TypeRep actualType = new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {});
		// Checks first that the caller expects an AST, so asking reify for another type fails
		// before any child is looked at.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:reflect:anyAST AST.");
		}
		// Exactly one child tree is required; for example, two trees give "expected 1 child(ren),
		// but got 2."
		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:reflect:anyAST expected 1 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so a single annotation name is enough to fail.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:reflect:anyAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_x = null;
		try {
			// The child is reified against a fresh type variable, so any type is accepted. A
			// failure is rethrown naming child x, index 0 of 1.
			c_x = common.Reflection.reify(tv_a, childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:reflect:anyAST", "x", 1, 0, e); }
		return new PanyAST(c_x);
	}

	public static final common.NodeFactory<core.reflect.NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.reflect.NAST> {
		@Override
		public final core.reflect.NAST invoke(final Object[] children, final Object[] annotations) {
			// Unlike reify, this path does no type or count checks; children[0] is stored as
			// given, still lazy.
			return new PanyAST(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {}), new common.TypeRep[] {tv_a}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:reflect:anyAST"; }
	}
}
