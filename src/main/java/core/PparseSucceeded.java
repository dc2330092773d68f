/*
 * Represents a successful parse result: a node holding one child, the parsed tree, with its
 * attribute equations, runtime type, reflective rebuilding and factory. The child is stored
 * possibly unevaluated and is forced on first typed access, after which the forced value replaces
 * the stored one. The attribute tables are static arrays shared by every instance and filled by
 * initProductionAttributeDefinitions, so that method has to run before getSynthesized can hand
 * back these equations. The production never forwards: hasForward reports false and evalForward
 * throws.
 */
package core;

/**
 * Production core:parseSucceeded: the result of a parse that gave the tree.
 */
public final class PparseSucceeded extends core.NParseResult {

	/**
	 * Index of the tree child, matching case 0 in getChild and getChildLazy and childTrees[0] in
	 * reify.
	 */
	public static final int i_tree = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_parseSucceeded;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child; this production has a single child, so there is exactly one row.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * One row per local attribute, indexed by the same key as localAttributes.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Holds either the argument as passed to the constructor or, once getChild_tree has run, its
	 * forced value.
	 */
	private Object child_tree;

	public PparseSucceeded(final Object c_tree) {
		super();
		this.child_tree = c_tree;
	}

	public final Object getChild_tree() {
		// Writing the demanded value back into the field means later calls, and getChildLazy, see
		// the forced value instead of forcing again.
		return (Object)(child_tree = common.Util.demand(child_tree));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_tree();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field without forcing, so the caller may receive an unevaluated argument if
		// getChild_tree has not yet run.
		case 0: return child_tree;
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
	/**
	 * Reached only if a caller ignores hasForward returning false; it throws instead of producing
	 * a tree.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:parseSucceeded erroneously claimed to forward");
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
	public String getName() { return "core:parseSucceeded"; }

	@Override
	public final common.BaseTypeRep getType() {
		// A fresh type variable is bound by unification to the runtime type of the tree, so a tree
		// of type Integer yields core:ParseResult<Integer>; reading that type forces the child.
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		try {
			if(!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_tree()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'tree' of production 'core:parseSucceeded'", e); }
		return new common.BaseTypeRep("core:ParseResult", new common.TypeRep[] {tv_a});
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[core.Init.core_parseSuccess__ON__core_ParseResult] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// parseSuccess is the constant true for this production, whatever the tree holds.
				return true;
			}
		};
		// A successful parse has no error text.
		synthesizedAttributes[core.Init.core_parseErrors__ON__core_ParseResult] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter("");
			}
		};
		synthesizedAttributes[core.Init.core_parseTree__ON__core_ParseResult] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The tree attribute is whatever childAsIs gives for child index 0, with no
				// further computation in this equation.
				return context.childAsIs(0);
			}
		};
	}

	public static PparseSucceeded reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.TypeRep actualType = new common.BaseTypeRep("core:ParseResult", new common.TypeRep[] {tv_a});
		// Unifying first binds tv_a to the element type the caller expects; for example, an
		// expected core:ParseResult<String> makes tv_a String, and that binding then guides the
		// reify of the child below.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:parseSucceeded AST.");
		}
		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:parseSucceeded expected 1 child(ren), but got " + childTrees.length + ".");
		}
		// No annotations are declared, so the check passes only when annotationNames is empty.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:parseSucceeded expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_tree = null;
		try {
			c_tree = common.Reflection.reify(tv_a, childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:parseSucceeded", "tree", 1, 0, e); }
		return new PparseSucceeded(c_tree);
	}

	public static final common.NodeFactory<core.NParseResult> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NParseResult> {
		@Override
		public final core.NParseResult invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored and children[0] is stored unforced.
			return new PparseSucceeded(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// A fresh variable on each call keeps the type polymorphic: a to core:ParseResult<a>.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:ParseResult", new common.TypeRep[] {tv_a}), new common.TypeRep[] {tv_a}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:parseSucceeded"; }
	}
}
