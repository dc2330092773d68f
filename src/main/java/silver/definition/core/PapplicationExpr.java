/*
 * Holds an Expr node with four children, an Expr e, an LParen_t token, an AppExprs es and an
 * RParen_t token, along with a location annotation. A child may be stored unevaluated: its typed
 * getter forces it once and keeps the result, while getChildLazy hands back the stored value
 * unforced. Lookups for synthesized, local and inherited attributes go through static tables
 * shared by every instance, and only e and es have inherited-attribute tables. reify rebuilds a
 * node from reflected ASTs after checking the requested type, the child count and the annotation
 * names, while Factory.invoke skips those checks.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:applicationExpr</code>
 * <p>
 * Children: (Expr e; LParen_t _G_2; AppExprs es; RParen_t _G_1), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PapplicationExpr extends NExpr {
	/**
	 * Child positions 0 to 3. childTypes, childInheritedAttributes, both getChild switches and
	 * reify's childASTs must all stay in this order.
	 */
	public static final int i_e = 0;
	public static final int i__G_2 = 1;
	public static final int i_es = 2;
	public static final int i__G_1 = 3;
	/**
	 * Runtime class per position, with nonterminals at 0 and 2 and tokens at 1 and 3.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {NExpr.class, TLParen_t.class, NAppExprs.class, TRParen_t.class};

	/**
	 * From Init at class initialization; it sizes the three local tables, and at zero every local
	 * lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_applicationExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so one set of tables serves every PapplicationExpr. Slots start null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	/**
	 * Four outer slots, of which only the two nonterminal positions get an inner table.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// e and es receive tables sized from their own nonterminal classes, which can differ in
		// length. Positions 1 and 3 stay null.
		childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_es] = new common.Lazy[NAppExprs.num_inh_attrs];
	}

	/**
	 * Typed as Object so that a thunk can be held until first demand.
	 */
	private Object child_e;
	private Object child__G_2;
	private Object child_es;
	private Object child__G_1;

	/**
	 * Assigns the children without forcing or checking them. The location goes to NExpr.
	 */
	public PapplicationExpr(final Object c_e, final Object c__G_2, final Object c_es, final Object c__G_1, final Object a_core_location) {
		super(a_core_location);
		this.child_e = c_e;
		this.child__G_2 = c__G_2;
		this.child_es = c_es;
		this.child__G_1 = c__G_1;
	}

	public final NExpr getChild_e() {
		// Forces child_e and stores the forced value back, so repeated calls skip demand and
		// getChildLazy reports the evaluated node. A value of the wrong class fails at the cast.
		return (NExpr) (child_e = common.Util.demand(child_e));
	}

	public final TLParen_t getChild__G_2() {
		return (TLParen_t) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final NAppExprs getChild_es() {
		// Same pattern for es. The cast expects NAppExprs.
		return (NAppExprs) (child_es = common.Util.demand(child_es));
	}

	public final TRParen_t getChild__G_1() {
		return (TRParen_t) (child__G_1 = common.Util.demand(child__G_1));
	}

	@Override
	public Object getChild(final int index) {
		// Forces and returns the requested child. Indices outside 0 to 3 return null.
		switch (index) {
		case i_e: return getChild_e();
		case i__G_2: return getChild__G_2();
		case i_es: return getChild_es();
		case i__G_1: return getChild__G_1();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw fields, which are possibly unevaluated.
		switch (index) {
		case i_e: return child_e;
		case i__G_2: return child__G_2;
		case i_es: return child_es;
		case i__G_1: return child__G_1;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }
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
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:applicationExpr erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:applicationExpr"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// The children are forced and checked in index order, and the first failure ends the
			// method. A false unify raises SilverInternalError so that the catch below wraps it,
			// with any other SilverException, in a TraceException naming the child.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:definition:core:applicationExpr'", e);
		}
		try {
			// Terminal types use the one-argument BaseTypeRep constructor, with no type-argument
			// array.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:definition:core:applicationExpr'", e);
		}
		try {
			// Reached only if e and the opening token passed, so a trace naming es means the
			// earlier two matched.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]), common.Reflection.getType(getChild_es()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:definition:core:applicationExpr'", e);
		}
		try {
			// After this check succeeds, all four children are evaluated.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:applicationExpr'", e);
		}
		// Fixed result type, built fresh once every child check passes.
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
	 * child count must be 4 and the annotations exactly core:location.
	 */
	public static PapplicationExpr reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when the JVM runs with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
		// Rejects a mismatched requested type before reifying any child.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:applicationExpr AST.");
		}
		// Example: six child ASTs yield "expected 4 child(ren), but got 6." and no child is
		// rebuilt.
		if (childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:definition:core:applicationExpr expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals requires exactly one entry, core:location. A reordered or extra name, or
		// an empty array, is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:applicationExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_e = null;
		try {
			// A failure here reports the production, child e, the count 4 and position 0.
			c_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:applicationExpr", "e", 4, 0, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:applicationExpr", "_G_2", 4, 1, e);
		}
		Object c_es = null;
		try {
			// Position 2 is es, rebuilt as AppExprs. A failure reports position 2.
			c_es = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:applicationExpr", "es", 4, 2, e);
		}
		Object c__G_1 = null;
		try {
			// The closing token is reified last among the children, against its terminal type.
			c__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:applicationExpr", "_G_1", 4, 3, e);
		}
		Object a_core_location = null;
		try {
			// The annotation comes after all four children, against core:Location.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:applicationExpr", "core:location", e);
		}
		// Arguments follow constructor order: e, _G_2, es, _G_1, then the location.
		return new PapplicationExpr(c_e, c__G_2, c_es, c__G_1, a_core_location);
	}

	/**
	 * Shared factory instance for this production.
	 */
	public static final common.NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// Positional construction with no length or type check; an array shorter than four
			// children or one annotation throws ArrayIndexOutOfBoundsException.
			return new PapplicationExpr(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Function type: result Expr, parameters Expr, LParen_t, AppExprs and RParen_t in
			// child order, and one annotation, core:location, of type core:Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:LParen_t"), new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:applicationExpr"; }
	}
}
