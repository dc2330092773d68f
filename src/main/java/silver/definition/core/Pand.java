/*
 * Models one node of the and production: two Expr children, e1 and e2, around an And_t child, plus
 * a location annotation. Getters force each child on first use and store the forced value back,
 * while getChildLazy exposes what is currently stored. Equation tables are static, shared by all
 * instances and sized from counts in NExpr and Init. getType checks the three children before
 * reporting Expr. reify rebuilds a node from reflected ASTs after validating them, and the shared
 * factory builds one from plain arrays.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:and</code>
 * <p>
 * Children: (Expr e1; And_t _G_1; Expr e2), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class Pand extends NExpr {
	/**
	 * Child indexes. The two Expr children sit at 0 and 2, and reify reads childASTs in this
	 * order.
	 */
	public static final int i_e1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_e2 = 2;
	/**
	 * Runtime class expected at each index; positions 0 and 2 share NExpr.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {NExpr.class, TAnd_t.class, NExpr.class};

	/**
	 * Taken from Init, this count bounds the keys accepted by getLocal, getNameOfLocalAttr and
	 * getLocalInheritedAttributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_and;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables, so one copy serves every Pand node; the slots start as null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	/**
	 * Three rows indexed by child position, filled only for children that take inherited
	 * attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Both Expr children get a row of NExpr.num_inh_attrs slots. The And_t child at index 1
		// gets none, so its row stays null.
		childInheritedAttributes[i_e1] = new common.Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_e2] = new common.Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Holds the constructor argument until getChild_e1 runs, then holds the demanded result.
	 */
	private Object child_e1;
	private Object child__G_1;
	private Object child_e2;

	/**
	 * Stores the children without forcing them and hands the location annotation to the NExpr
	 * constructor.
	 */
	public Pand(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_core_location) {
		super(a_core_location);
		this.child_e1 = c_e1;
		this.child__G_1 = c__G_1;
		this.child_e2 = c_e2;
	}

	public final NExpr getChild_e1() {
		// Writes the demanded value back, so demand sees the result of the previous call on every
		// later call.
		return (NExpr) (child_e1 = common.Util.demand(child_e1));
	}

	public final TAnd_t getChild__G_1() {
		return (TAnd_t) (child__G_1 = common.Util.demand(child__G_1));
	}

	public final NExpr getChild_e2() {
		return (NExpr) (child_e2 = common.Util.demand(child_e2));
	}

	@Override
	public Object getChild(final int index) {
		// Forces through the getters; an index other than 0, 1 or 2 yields null.
		switch (index) {
		case i_e1: return getChild_e1();
		case i__G_1: return getChild__G_1();
		case i_e2: return getChild_e2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Gives the stored value without forcing, which before any getter call is exactly the
		// constructor argument.
		switch (index) {
		case i_e1: return child_e1;
		case i__G_1: return child__G_1;
		case i_e2: return child_e2;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
	/**
	 * A direct array read on the shared table, so an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Since this is false, evalForward is never a valid call for this production and only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:and erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:and"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Children are typed in order e1, _G_1, e2; typing forces the child, so an error in e1
		// leaves e2 unforced.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			// Wraps a SilverException from typing e1 in a TraceException that names both child and
			// production and keeps the cause.
			throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:definition:core:and'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:And_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:and'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:definition:core:and'", e);
		}
		// Returned only after all three checks pass; the result does not depend on the children's
		// types.
		return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with Expr, the
	 * child count must be 3 and the annotations exactly core:location.
	 */
	public static Pand reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This assert runs only with assertions enabled; the read of annotationASTs[0] further
		// down needs that array to be non-empty.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
		// The result type is checked first, then the child count, then the annotations, so the
		// first failing check decides the message.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:and AST.");
		}
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:definition:core:and expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals demands equal length and element order, so {} or {"core:location",
		// "core:location"} both fail.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:and expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_e1 = null;
		try {
			// Children are reified in index order against the types getType checks. On failure the
			// exception carries the production, the child name, the total 3 and the index, for
			// example 0 for e1.
			c_e1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:and", "e1", 3, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:And_t"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:and", "_G_1", 3, 1, e);
		}
		Object c_e2 = null;
		try {
			c_e2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:and", "e2", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// The annotation is read from slot 0, the only name expectedAnnotationNames allows.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:and", "core:location", e);
		}
		// The node receives already reified values rather than unforced ones.
		return new Pand(c_e1, c__G_1, c_e2, a_core_location);
	}

	/**
	 * One factory instance, shared by all callers.
	 */
	public static final common.NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// children must hold at least three entries and annotations at least one; no lengths
			// are checked here.
			return new Pand(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the production as a function from Expr, And_t and Expr to Expr, with the
			// named argument core:location of type core:Location, matching getType and reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:And_t"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:and"; }
	}
}
