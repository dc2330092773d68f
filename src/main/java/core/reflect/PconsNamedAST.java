/*
 * Represents one cell of a list of named ASTs: a head NamedAST in front of a tail NamedASTs. Both
 * children are stored as given and are only demanded when a getter runs. The static tables are
 * sized from attribute counts, shared by every instance and read by index through the overridden
 * accessors. getType forces both children and checks their types before answering NamedASTs. reify
 * goes the other way, checking an AST before reifying each child, and Factory gives generic
 * callers the same constructor with a function type.
 */
package core.reflect;

/**
 * Production core:reflect:consNamedAST: a named AST in front of a list of them.
 */
public final class PconsNamedAST extends core.reflect.NNamedASTs {

	/**
	 * Child positions used by getChild, getChildLazy and childInheritedAttributes; they must match
	 * the constructor argument order and childTypes.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {core.reflect.NNamedAST.class, core.reflect.NNamedASTs.class};
	/**
	 * Count of local attributes from Init; it sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so every local key must be below it.
	 */
	public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_consNamedAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, filled in the static block below because both children are nonterminals,
	 * each row sized by that child type's own count of inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		// A nonterminal child is decorated with a table of its own inherited attributes.
		childInheritedAttributes[i_h] = new common.Lazy[core.reflect.NNamedAST.num_inh_attrs];
		childInheritedAttributes[i_t] = new common.Lazy[core.reflect.NNamedASTs.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Each child field holds the constructor argument until its getter runs, and from then on
	 * holds what common.Util.demand returned.
	 */
	private Object child_h;
	private Object child_t;

	public PconsNamedAST(final Object c_h, final Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}

	/**
	 * The demanded value is written back into child_h before the cast, so later calls and
	 * getChildLazy see it; a value of another type fails with ClassCastException.
	 */
	public final core.reflect.NNamedAST getChild_h() {
		return (core.reflect.NNamedAST)(child_h = common.Util.demand(child_h));
	}

	public final core.reflect.NNamedASTs getChild_t() {
		return (core.reflect.NNamedASTs)(child_t = common.Util.demand(child_t));
	}

	/**
	 * Indices 0 and 1 go through the demanding getters; any other index, negative ones included,
	 * gives null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}

	/**
	 * Returns the field unchanged: the original argument if no getter has run yet, otherwise the
	 * value a getter wrote back.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_h;
		case 1: return child_t;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * Index 0 gives the head's table and 1 the tail's; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:reflect:consNamedAST erroneously claimed to forward");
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
	public String getName() { return "core:reflect:consNamedAST"; }

	/**
	 * Forces both children and unifies each child's runtime type with its declared type. A
	 * SilverException for either child is rethrown as a TraceException naming that child, so
	 * NamedASTs is returned only after both checks pass.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:reflect:NamedAST", new common.TypeRep[] {}), common.Reflection.getType(getChild_h()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'core:reflect:consNamedAST'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[] {}), common.Reflection.getType(getChild_t()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 't' of production 'core:reflect:consNamedAST'", e); }
		return new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PconsNamedAST reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		// Checked only when assertions are enabled.
		assert annotationNames.length == annotationTrees.length;
		final common.TypeRep actualType = new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[] {});
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:reflect:consNamedAST AST.");
		}
		// For example, three child trees give the message expected 2 child(ren), but got 3.
		if(childTrees.length != 2) {
			throw new common.exceptions.SilverError("Production core:reflect:consNamedAST expected 2 child(ren), but got " + childTrees.length + ".");
		}
		// The production takes no annotations, so only an empty annotationNames array passes; a
		// null array is not equal to the empty one and also fails.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:reflect:consNamedAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		// The head is reified first. A failure is wrapped with child name h, child count 2 and
		// index 0, so the tail is never attempted.
		Object c_h = null;
		try {
			c_h = common.Reflection.reify(new common.BaseTypeRep("core:reflect:NamedAST", new common.TypeRep[] {}), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:reflect:consNamedAST", "h", 2, 0, e); }
		Object c_t = null;
		try {
			c_t = common.Reflection.reify(new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[] {}), childTrees[1]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:reflect:consNamedAST", "t", 2, 1, e); }
		return new PconsNamedAST(c_h, c_t);
	}

	public static final common.NodeFactory<core.reflect.NNamedASTs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.reflect.NNamedASTs> {
		@Override
		public final core.reflect.NNamedASTs invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored and the array length is not checked; fewer than two children
			// throws ArrayIndexOutOfBoundsException.
			return new PconsNamedAST(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("core:reflect:NamedAST", new common.TypeRep[] {}), new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:reflect:consNamedAST"; }
	}
}
