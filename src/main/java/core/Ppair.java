/*
 * Builds the Pair nonterminal node from two children of any type, fst and snd; the node does not
 * forward. Its fst and snd attributes are set up by initProductionAttributeDefinitions in the
 * static synthesizedAttributes table and hand back children 0 and 1 as the context holds them.
 * getType works out the pair's type from the runtime types of its demanded children. reify goes
 * the other way: it checks an AST against an expected Pair type, then builds each child from its
 * tree using the type variable that unification bound. Factory builds a pair directly from two
 * arguments without demanding them.
 */
package core;

/**
 * Production core:pair: the pair of fst and snd.
 */
public final class Ppair extends core.NPair {

	public static final int i_fst = 0;
	public static final int i_snd = 1;
	/**
	 * Object.class is used for both because the children may be of any type; the getters cast only
	 * to Object.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class, Object.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_pair;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Every pair node shares these tables; initProductionAttributeDefinitions fills the
	 * synthesized one and getSynthesized reads it by index.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Two rows, one per child; no row is set in this class, since neither child is typed as a
	 * nonterminal.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_fst;
	private Object child_snd;

	public Ppair(final Object c_fst, final Object c_snd) {
		super();
		this.child_fst = c_fst;
		this.child_snd = c_snd;
	}

	public final Object getChild_fst() {
		return (Object)(child_fst = common.Util.demand(child_fst));
	}

	public final Object getChild_snd() {
		return (Object)(child_snd = common.Util.demand(child_snd));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_fst();
		case 1: return getChild_snd();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_fst;
		case 1: return child_snd;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Pairs have no forward, so evalForward only reports an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:pair erroneously claimed to forward");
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
	public String getName() { return "core:pair"; }

	@Override
	public final common.BaseTypeRep getType() {
		// Fresh variables on each call, each unified with the runtime type of its child. Example:
		// a String fst and a Boolean snd give core:Pair String Boolean.
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.VarTypeRep tv_b = new common.VarTypeRep();
		try {
			// This demands fst, so asking for the type forces the child. A failed unification
			// becomes an internal error, and any such exception is wrapped in a trace that names
			// the child.
			if(!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_fst()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'fst' of production 'core:pair'", e); }
		try {
			if(!common.TypeRep.unify(tv_b, common.Reflection.getType(getChild_snd()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'snd' of production 'core:pair'", e); }
		return new common.BaseTypeRep("core:Pair", new common.TypeRep[] {tv_a, tv_b});
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[core.Init.core_fst__ON__core_Pair] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Index 0 is i_fst; the attribute gives that child as the context holds it, which
				// suits a child of any type.
				return context.childAsIs(0);
			}
		};
		synthesizedAttributes[core.Init.core_snd__ON__core_Pair] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(1);
			}
		};
	}

	public static Ppair reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.VarTypeRep tv_b = new common.VarTypeRep();
		final common.TypeRep actualType = new common.BaseTypeRep("core:Pair", new common.TypeRep[] {tv_a, tv_b});
		// Unification binds tv_a and tv_b from the expected type, for example to Integer and
		// String when constructing Pair Integer String; those bindings then guide the reifying of
		// each child below.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:pair AST.");
		}
		// The count is checked after the type, so a type mismatch is reported first.
		if(childTrees.length != 2) {
			throw new common.exceptions.SilverError("Production core:pair expected 2 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:pair expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		// null is only the starting value; the catch block rethrows, so the constructor is reached
		// only after both reify calls have returned.
		Object c_fst = null;
		try {
			// A failure is rethrown as ChildReifyTraceException carrying the production, the child
			// name, the child count 2 and the index 0.
			c_fst = common.Reflection.reify(tv_a, childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:pair", "fst", 2, 0, e); }
		Object c_snd = null;
		try {
			c_snd = common.Reflection.reify(tv_b, childTrees[1]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:pair", "snd", 2, 1, e); }
		return new Ppair(c_fst, c_snd);
	}

	public static final common.NodeFactory<core.NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NPair> {
		@Override
		public final core.NPair invoke(final Object[] children, final Object[] annotations) {
			// Children are stored as given and demanded later by the getters.
			return new Ppair(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {tv_a, tv_b}), new common.TypeRep[] {tv_a, tv_b}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:pair"; }
	}
}
