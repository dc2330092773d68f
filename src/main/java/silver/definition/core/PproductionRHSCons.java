/*
 * Represents a list cell: a ProductionRHSElem head h and a ProductionRHS tail t, plus a
 * core:location annotation. The tail has the same type this node produces, so cells of this kind
 * can chain through t. Children are kept as passed and replaced by their demanded values on first
 * typed access. Both children are nodes, so each gets an inherited-attribute table. getType and
 * reify handle h before t and stop at the first failure.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:productionRHSCons</code>
 * <p>
 * Children: (ProductionRHSElem h; ProductionRHS t), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PproductionRHSCons extends NProductionRHS {
	/**
	 * Head at index 0 and tail at index 1; these indices are shared by getChild, getChildLazy,
	 * childInheritedAttributes and reify.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {NProductionRHSElem.class, NProductionRHS.class};

	/**
	 * Declared before the arrays sized from it, since static fields initialise in textual order.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_productionRHSCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so every PproductionRHSCons in a chain reads the same Lazy tables.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionRHS.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionRHS.num_syn_attrs];
	/**
	 * Two slots, and the static block fills both, so neither getChildInheritedAttributes(0) nor
	 * getChildInheritedAttributes(1) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_h] = new common.Lazy[NProductionRHSElem.num_inh_attrs];
		// The tail's table is sized by NProductionRHS, the same node type this production extends.
		childInheritedAttributes[i_t] = new common.Lazy[NProductionRHS.num_inh_attrs];
	}

	/**
	 * Each field holds its constructor argument until its getter demands it and stores the result
	 * back.
	 */
	private Object child_h;
	private Object child_t;

	public PproductionRHSCons(final Object c_h, final Object c_t, final Object a_core_location) {
		super(a_core_location);
		this.child_h = c_h;
		this.child_t = c_t;
	}

	public final NProductionRHSElem getChild_h() {
		// Writing the demand result back means getChildLazy(i_h) returns the demanded value
		// afterwards; a non-NProductionRHSElem result fails the cast.
		return (NProductionRHSElem) (child_h = common.Util.demand(child_h));
	}

	public final NProductionRHS getChild_t() {
		// Same write-back pattern; the cast to NProductionRHS fails with ClassCastException if
		// demand yields another kind of object.
		return (NProductionRHS) (child_t = common.Util.demand(child_t));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the chosen child through its getter; any index other than 0 or 1 returns null.
		switch (index) {
		case i_h: return getChild_h();
		case i_t: return getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, so the tail can be passed on without being forced.
		switch (index) {
		case i_h: return child_h;
		case i_t: return child_t;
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
	 * Keys 0 and 1 return the filled tables; key 2 or above throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Always false, so evalForward's throw is reached only by a caller that skips this check.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:productionRHSCons erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:productionRHSCons"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Forces h before unifying; a SilverException here is wrapped in a TraceException
			// naming h, and t is not examined.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ProductionRHSElem", new common.TypeRep[0]), common.Reflection.getType(getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:definition:core:productionRHSCons'", e);
		}
		try {
			// Takes the type of the immediate tail after forcing it through getChild_t.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ProductionRHS", new common.TypeRep[0]), common.Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:definition:core:productionRHSCons'", e);
		}
		// The cell's own type is ProductionRHS, the same type it requires of t.
		return new common.BaseTypeRep("silver:definition:core:ProductionRHS", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with ProductionRHS, the
	 * child count must be 2 and the annotations exactly core:location.
	 */
	public static PproductionRHSCons reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Callers must pass annotationASTs parallel to annotationNames; the assert checks this
		// only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionRHS", new common.TypeRep[0]);
		// Rejects the request before reading any child when the requested type does not unify with
		// ProductionRHS.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:productionRHSCons AST.");
		}
		// For example, a single-element childASTs array yields "expected 2 child(ren), but got
		// 1.".
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:definition:core:productionRHSCons expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Only the exact array holding core:location passes; order and length both count.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:productionRHSCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_h = null;
		try {
			// A head failure is wrapped with child name h, count 2 and index 0, and the tail is
			// never reified.
			c_h = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ProductionRHSElem", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:productionRHSCons", "h", 2, 0, e);
		}
		Object c_t = null;
		try {
			// The tail is reified with the same ProductionRHS type this production is checked
			// against; a failure is reported as t at index 1.
			c_t = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ProductionRHS", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:productionRHSCons", "t", 2, 1, e);
		}
		Object a_core_location = null;
		try {
			// Read only after both children succeed, so child errors come first.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:productionRHSCons", "core:location", e);
		}
		return new PproductionRHSCons(c_h, c_t, a_core_location);
	}

	/**
	 * One shared, stateless Factory instance.
	 */
	public static final common.NodeFactory<NProductionRHS> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProductionRHS> {
		@Override
		public final NProductionRHS invoke(final Object[] children, final Object[] annotations) {
			// Takes two children and one annotation by position with no length check; shorter
			// arrays throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
			return new PproductionRHSCons(children[0], children[1], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The result type equals the tail's parameter type, reflecting the chaining through t;
			// the annotation is core:location of type core:Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionRHS", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:ProductionRHSElem", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ProductionRHS", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:productionRHSCons"; }
	}
}
