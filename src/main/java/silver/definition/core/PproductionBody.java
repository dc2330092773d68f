/*
 * Represents a brace-delimited body node: an opening LCurly_t token, a ProductionStmts child
 * stmts, and a closing RCurly_t token, plus a core:location annotation. Children are stored as
 * passed and replaced by their demanded values on first typed access. getChildLazy exposes the
 * stored fields unchanged. Only stmts receives an inherited-attribute table, so the two token
 * positions have no such slot. getType and reify walk the children in index order, 0, 1 and then
 * 2, and stop at the first failure, reporting the child's name and position.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:productionBody</code>
 * <p>
 * Children: (LCurly_t _G_2; ProductionStmts stmts; RCurly_t _G_1), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PproductionBody extends NProductionBody {
	/**
	 * Children are numbered 0 to 2 in source order; the same indices are used by getChild,
	 * getChildLazy, childInheritedAttributes and the reify child arrays.
	 */
	public static final int i__G_2 = 0;
	public static final int i_stmts = 1;
	public static final int i__G_1 = 2;
	/**
	 * Lists the Java class of each child in index order; the first and last entries are token
	 * classes, the middle one a node class.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {TLCurly_t.class, NProductionStmts.class, TRCurly_t.class};

	/**
	 * Declared before the arrays sized from it, since static fields initialise in textual order.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_productionBody;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so these Lazy tables are shared by every PproductionBody instance.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionBody.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionBody.num_syn_attrs];
	/**
	 * Three slots, one per child, but the static block fills only i_stmts; slots i__G_2 and i__G_1
	 * stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Sized for ProductionStmts' inherited attributes, because stmts is the only child that
		// gets a table.
		childInheritedAttributes[i_stmts] = new common.Lazy[NProductionStmts.num_inh_attrs];
	}

	/**
	 * Each field holds its constructor argument until the matching getter demands it and stores
	 * the result back.
	 */
	private Object child__G_2;
	private Object child_stmts;
	private Object child__G_1;

	/**
	 * Stores the arguments as given without checking or evaluating them; type mismatches surface
	 * only later, in a getter cast or in getType.
	 */
	public PproductionBody(final Object c__G_2, final Object c_stmts, final Object c__G_1, final Object a_core_location) {
		super(a_core_location);
		this.child__G_2 = c__G_2;
		this.child_stmts = c_stmts;
		this.child__G_1 = c__G_1;
	}

	public final TLCurly_t getChild__G_2() {
		// The demand result is written back into the field, so later getChildLazy calls see the
		// demanded value; a non-TLCurly_t result fails the cast with ClassCastException.
		return (TLCurly_t) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final NProductionStmts getChild_stmts() {
		// Same write-back pattern as the other getters; the cast to NProductionStmts fails if
		// demand yields another kind of object.
		return (NProductionStmts) (child_stmts = common.Util.demand(child_stmts));
	}

	public final TRCurly_t getChild__G_1() {
		return (TRCurly_t) (child__G_1 = common.Util.demand(child__G_1));
	}

	@Override
	public Object getChild(final int index) {
		// Maps indices 0 to 2 onto the typed getters, so it forces the child; any other index
		// returns null.
		switch (index) {
		case i__G_2: return getChild__G_2();
		case i_stmts: return getChild_stmts();
		case i__G_1: return getChild__G_1();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, forced or not; an index outside 0 to 2 returns null.
		switch (index) {
		case i__G_2: return child__G_2;
		case i_stmts: return child_stmts;
		case i__G_1: return child__G_1;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * For key i__G_2 or i__G_1 this returns null, since the static block never filled those slots;
	 * keys above 2 throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Always false, so evalForward is only reached if a caller skips this check.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:productionBody erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:productionBody"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// The token children use the one-argument BaseTypeRep constructor, while stmts passes
			// an empty TypeRep array, matching the Factory signature below.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:definition:core:productionBody'", e);
		}
		// Reached only when _G_2 unified, so a bad opening token is always reported before stmts
		// is examined.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ProductionStmts", new common.TypeRep[0]), common.Reflection.getType(getChild_stmts()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'stmts' of production 'silver:definition:core:productionBody'", e);
		}
		// Checked last; by this point all three children have been forced through their getters.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:productionBody'", e);
		}
		// The node's own type is fixed regardless of the children's types.
		return new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with ProductionBody, the
	 * child count must be 3 and the annotations exactly core:location.
	 */
	public static PproductionBody reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Callers must pass annotationASTs parallel to annotationNames; the assert checks this
		// only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0]);
		// Fails before any child is read when the requested type does not unify with
		// ProductionBody.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:productionBody AST.");
		}
		// For example, a two-element childASTs array produces the message "expected 3 child(ren),
		// but got 2.".
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:definition:core:productionBody expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// The names must match exactly in length and order, so only the single entry core:location
		// passes.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:productionBody expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_2 = null;
		try {
			// Each child's reify failure is wrapped with the child name, the total count 3 and its
			// own index, here 0.
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:productionBody", "_G_2", 3, 0, e);
		}
		Object c_stmts = null;
		try {
			// Runs only after the opening token succeeded; a failure is reported with index 1.
			c_stmts = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ProductionStmts", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:productionBody", "stmts", 3, 1, e);
		}
		Object c__G_1 = null;
		try {
			// Reified last among the children; a failure is reported with index 2.
			c__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:productionBody", "_G_1", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// Read only after all three children are reified, so child errors take precedence over
			// an annotation error.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:productionBody", "core:location", e);
		}
		return new PproductionBody(c__G_2, c_stmts, c__G_1, a_core_location);
	}

	/**
	 * One shared, stateless Factory instance.
	 */
	public static final common.NodeFactory<NProductionBody> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProductionBody> {
		@Override
		public final NProductionBody invoke(final Object[] children, final Object[] annotations) {
			// Takes three children and one annotation by position without length checks; a shorter
			// array throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
			return new PproductionBody(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The child types are listed in the same order invoke reads them and getType checks
			// them: LCurly_t, ProductionStmts, RCurly_t.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:LCurly_t"), new common.BaseTypeRep("silver:definition:core:ProductionStmts", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:productionBody"; }
	}
}
