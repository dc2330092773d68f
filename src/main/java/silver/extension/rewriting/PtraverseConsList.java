/*
 * Represents one Expr tree node with six children: _G_5, _G_4, _G_2 and _G_0, plus two AppExpr
 * subtrees h and t, with a location annotation. Children are stored as given, possibly
 * unevaluated, and each typed getter forces and caches its child; getChild and getChildLazy map
 * indices to those getters or to the raw fields. The attribute tables are static and shared by
 * every instance, sized from Init's local counter and the Expr and AppExpr attribute counts. Nodes
 * come from the constructor, from Factory with no checks, or from reify, which first validates a
 * reflected AST's type, arity and annotations.
 */
package silver.extension.rewriting;

import core.reflect.NAST;

/**
 * Production: <code>silver:extension:rewriting:traverseConsList</code>
 * <p>
 * Children: (Traverse_t _G_5; LParen_t _G_4; AppExpr h; ColonColon_t _G_2; AppExpr t; RParen_t _G_0), annotation location
 * <p>
 * The traversal "traverse (h :: t)" of a list that traverseConsListFirstPresent and
 * traverseConsListFirstMissing forward to, with h as an argument (present or missing).
 * Its structure follows its callers and siblings. It has no equations of its own, so it
 * defines no attribute and does not forward.
 */
public final class PtraverseConsList extends silver.definition.core.NExpr {
	/**
	 * Child indices follow the source order. The same numbers index childTypes,
	 * childInheritedAttributes, the constructor's arguments, Factory's children array and reify's
	 * childASTs.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_h = 2;
	public static final int i__G_2 = 3;
	public static final int i_t = 4;
	public static final int i__G_0 = 5;
	public static final Class<?>[] childTypes = new Class<?>[] {silver.extension.rewriting.TTraverse_t.class, silver.definition.core.TLParen_t.class, silver.definition.core.NAppExpr.class, silver.definition.core.TColonColon_t.class, silver.definition.core.NAppExpr.class, silver.definition.core.TRParen_t.class};

	/**
	 * Reading the Init counter runs Init's static initializers first, so the count is final when
	 * read. No local claims a slot on traverseConsList, so the count is 0 and the three local
	 * tables are empty. Any call to getLocal, getNameOfLocalAttr or getLocalInheritedAttributes
	 * therefore throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_traverseConsList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
	/**
	 * There is one row per child, but only h and t get a row below. The rows for _G_5, _G_4, _G_2
	 * and _G_0 stay null, so getChildInheritedAttributes returns null for them.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Rows are sized by AppExpr's inherited count when this class loads, and an array's length
		// is fixed from then on.
		childInheritedAttributes[i_h] = new common.Lazy[silver.definition.core.NAppExpr.num_inh_attrs];
		childInheritedAttributes[i_t] = new common.Lazy[silver.definition.core.NAppExpr.num_inh_attrs];
	}

	private Object child__G_5;
	private Object child__G_4;
	private Object child_h;
	private Object child__G_2;
	private Object child_t;
	private Object child__G_0;

	/**
	 * Stores each child untouched, so a caller may pass values or unevaluated ones that the
	 * getters force later; the location goes to the NExpr superclass.
	 */
	public PtraverseConsList(final Object c__G_5, final Object c__G_4, final Object c_h, final Object c__G_2, final Object c_t, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_5 = c__G_5;
		this.child__G_4 = c__G_4;
		this.child_h = c_h;
		this.child__G_2 = c__G_2;
		this.child_t = c_t;
		this.child__G_0 = c__G_0;
	}

	/**
	 * The result of common.Util.demand is written back into the field, so the next call reads the
	 * already-demanded value. The cast throws ClassCastException if that value is not a
	 * Traverse_t.
	 */
	public final silver.extension.rewriting.TTraverse_t getChild__G_5() {
		return (silver.extension.rewriting.TTraverse_t) (child__G_5 = common.Util.demand(child__G_5));
	}

	public final silver.definition.core.TLParen_t getChild__G_4() {
		return (silver.definition.core.TLParen_t) (child__G_4 = common.Util.demand(child__G_4));
	}

	public final silver.definition.core.NAppExpr getChild_h() {
		return (silver.definition.core.NAppExpr) (child_h = common.Util.demand(child_h));
	}

	public final silver.definition.core.TColonColon_t getChild__G_2() {
		return (silver.definition.core.TColonColon_t) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final silver.definition.core.NAppExpr getChild_t() {
		return (silver.definition.core.NAppExpr) (child_t = common.Util.demand(child_t));
	}

	public final silver.definition.core.TRParen_t getChild__G_0() {
		return (silver.definition.core.TRParen_t) (child__G_0 = common.Util.demand(child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_5: return getChild__G_5();
		case i__G_4: return getChild__G_4();
		case i_h: return getChild_h();
		case i__G_2: return getChild__G_2();
		case i_t: return getChild_t();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_5: return child__G_5;
		case i__G_4: return child__G_4;
		case i_h: return child_h;
		case i__G_2: return child__G_2;
		case i_t: return child_t;
		case i__G_0: return child__G_0;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 6; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Because hasForward is false, evalForward is not meant to be reached; if it is called, it
	 * throws SilverInternalError instead of building a tree.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:rewriting:traverseConsList erroneously claimed to forward");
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
	public String getName() { return "silver:extension:rewriting:traverseConsList"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Each check has its own try so the TraceException records which child failed. A false
		// unify becomes a SilverInternalError inside the try, so it is wrapped the same way as an
		// error thrown while forcing the child.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), common.Reflection.getType(getChild__G_5()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:rewriting:traverseConsList'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:rewriting:traverseConsList'", e);
		}
		try {
			// AppExpr's expected type carries an explicit empty parameter array, while the other
			// child types use the one-argument constructor; reify and Factory.getType use the same
			// forms.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), common.Reflection.getType(getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:extension:rewriting:traverseConsList'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:traverseConsList'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), common.Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:extension:rewriting:traverseConsList'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseConsList'", e);
		}
		// Reached only when all six checks pass in index order; the first failing child keeps the
		// later children from being forced. The result is always Expr with no type parameters.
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
	 * child count must be 6 and the annotations exactly core:location.
	 */
	public static PtraverseConsList reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assert only runs when assertions are enabled. Reading annotationASTs[0] below also
		// needs annotationASTs to be at least as long as the one-name list checked there.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
		// Checks run in the order result type, child count, then annotation names, so a wrong type
		// is reported even when the arity is also wrong.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:traverseConsList AST.");
		}
		// For example, five child ASTs give an error message ending "expected 6 child(ren), but
		// got 5."
		if (childASTs.length != 6) {
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseConsList expected 6 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals requires exactly the one name core:location. No annotations, an extra
		// annotation or a different name all fail, and the message names both the expected and the
		// given lists.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseConsList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_5 = null;
		// Children are reified in index order, each against the type getType checks. The first
		// failure stops the rest, and its ChildReifyTraceException carries the production, the
		// child's name, the total of 6 and the failing index.
		try {
			c__G_5 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsList", "_G_5", 6, 0, e);
		}
		Object c__G_4 = null;
		try {
			c__G_4 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsList", "_G_4", 6, 1, e);
		}
		Object c_h = null;
		try {
			c_h = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsList", "h", 6, 2, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsList", "_G_2", 6, 3, e);
		}
		Object c_t = null;
		try {
			c_t = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), childASTs[4]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsList", "t", 6, 4, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[5]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsList", "_G_0", 6, 5, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:rewriting:traverseConsList", "core:location", e);
		}
		// The reified values go into the same constructor that also accepts unevaluated children.
		return new PtraverseConsList(c__G_5, c__G_4, c_h, c__G_2, c_t, c__G_0, a_core_location);
	}

	/**
	 * This one Factory instance is shared, and its invoke does none of the type or count checks
	 * that reify does.
	 */
	public static final common.NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			// children must hold at least 6 entries and annotations at least 1, in index order.
			// Extra entries are ignored, and fewer throw ArrayIndexOutOfBoundsException.
			return new PtraverseConsList(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the constructor as a function from the six child types to Expr, with the
			// single named annotation core:location of type Location. These are the types getType
			// and reify check.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), new common.BaseTypeRep("silver:definition:core:LParen_t"), new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ColonColon_t"), new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		/**
		 * Prints the production's full name, the same string getName returns.
		 */
		@Override
		public final String toString() { return "silver:extension:rewriting:traverseConsList"; }
	}
}
