/*
 * Represents one node of the decorateExprWith production as a tree node with six children (the
 * decorate keyword, the expression e, the with keyword, the opening brace, the inherited list inh
 * and the closing brace) plus a location annotation. Children are held as untyped objects. Each
 * typed getter demands its child on first access and writes the demanded value back into the
 * field. Attribute lookups index into static tables shared by every instance and sized from counts
 * in Init, so a node itself stores only its children. Nodes are built directly, through
 * Factory.invoke from positional arrays, or by reify from reflected ASTs after reify checks type,
 * child count and annotations.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:decorateExprWith</code>
 * <p>
 * Children: (Decorate_kwd _G_4; Expr e; With_kwd _G_3; LCurly_t _G_2; ExprInhs inh; RCurly_t _G_1), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PdecorateExprWith extends NExpr {
	/**
	 * Child positions, in the same order as the constructor parameters, childTypes, getChild,
	 * getChildLazy and the childASTs that reify reads; changing one order means changing all of
	 * them.
	 */
	public static final int i__G_4 = 0;
	public static final int i_e = 1;
	public static final int i__G_3 = 2;
	public static final int i__G_2 = 3;
	public static final int i_inh = 4;
	public static final int i__G_1 = 5;
	/**
	 * Runtime class of each child, indexed by the i_ constants; only positions 1 and 4 hold
	 * nonterminal classes, the rest are keyword and brace classes.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {TDecorate_kwd.class, NExpr.class, TWith_kwd.class, TLCurly_t.class, NExprInhs.class, TRCurly_t.class};

	/**
	 * Length shared by occurs_local, localAttributes and localInheritedAttributes, so a local key
	 * or index is valid only below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_decorateExprWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by all instances; getForwardInheritedAttributes,
	 * getSynthesized and getLocal index straight into them, so an index at or beyond the
	 * nonterminal's attribute count throws ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	/**
	 * One slot per child, but only e and inh get an array in the static block below, so the four
	 * keyword and brace slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each array is sized by its child's own nonterminal, so inh's table uses
		// NExprInhs.num_inh_attrs rather than NExpr's count.
		childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_inh] = new common.Lazy[NExprInhs.num_inh_attrs];
	}

	/**
	 * Each field holds the object the constructor received until its getter demands it; from then
	 * on it holds the demanded value.
	 */
	private Object child__G_4;
	private Object child_e;
	private Object child__G_3;
	private Object child__G_2;
	private Object child_inh;
	private Object child__G_1;

	public PdecorateExprWith(final Object c__G_4, final Object c_e, final Object c__G_3, final Object c__G_2, final Object c_inh, final Object c__G_1, final Object a_core_location) {
		// The location annotation is handed to NExpr; this class keeps no copy of it.
		super(a_core_location);
		this.child__G_4 = c__G_4;
		this.child_e = c_e;
		this.child__G_3 = c__G_3;
		this.child__G_2 = c__G_2;
		this.child_inh = c_inh;
		this.child__G_1 = c__G_1;
	}

	public final TDecorate_kwd getChild__G_4() {
		// Writing demand's result back into the field means later calls and getChildLazy see the
		// demanded value instead of the original object; the cast throws ClassCastException if
		// that value is not a TDecorate_kwd.
		return (TDecorate_kwd) (child__G_4 = common.Util.demand(child__G_4));
	}

	public final NExpr getChild_e() {
		return (NExpr) (child_e = common.Util.demand(child_e));
	}

	public final TWith_kwd getChild__G_3() {
		return (TWith_kwd) (child__G_3 = common.Util.demand(child__G_3));
	}

	public final TLCurly_t getChild__G_2() {
		return (TLCurly_t) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final NExprInhs getChild_inh() {
		return (NExprInhs) (child_inh = common.Util.demand(child_inh));
	}

	public final TRCurly_t getChild__G_1() {
		return (TRCurly_t) (child__G_1 = common.Util.demand(child__G_1));
	}

	@Override
	public Object getChild(final int index) {
		// Any index outside 0 to 5, including negatives, yields null instead of throwing.
		switch (index) {
		case i__G_4: return getChild__G_4();
		case i_e: return getChild_e();
		case i__G_3: return getChild__G_3();
		case i__G_2: return getChild__G_2();
		case i_inh: return getChild_inh();
		case i__G_1: return getChild__G_1();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field without demanding it, so before any typed getter runs this is exactly
		// the object passed to the constructor.
		switch (index) {
		case i__G_4: return child__G_4;
		case i_e: return child_e;
		case i__G_3: return child__G_3;
		case i__G_2: return child__G_2;
		case i_inh: return child_inh;
		case i__G_1: return child__G_1;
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
	 * Reports no forward, so evalForward below is not expected to be reached; if it is, it throws
	 * instead of returning a node.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:decorateExprWith erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	/**
	 * occurs_local is created empty and nothing in this class stores into it, so an entry is
	 * non-null only if it is filled outside this class.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:definition:core:decorateExprWith"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Children are checked in index order, and each getter demands its child, so calling
		// getType forces all six children unless an earlier check stops the walk; any
		// SilverException raised while demanding or typing a child is rethrown as a TraceException
		// naming that child.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Decorate_kwd"), common.Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:definition:core:decorateExprWith'", e);
		}
		try {
			// e and inh are compared with an empty type-argument array, while the token types use
			// the one-argument BaseTypeRep constructor; Factory.getType and reify write each type
			// the same way.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:definition:core:decorateExprWith'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:With_kwd"), common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:definition:core:decorateExprWith'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:definition:core:decorateExprWith'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0]), common.Reflection.getType(getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:definition:core:decorateExprWith'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:decorateExprWith'", e);
		}
		// Once every child unifies, the result is always Expr with no type arguments, whatever the
		// children are.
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
	public static PdecorateExprWith reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; at runtime it is the Arrays.equals test below
		// that requires exactly one annotation name.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
		// The requested type is unified with Expr before any child is read, so a request for
		// AGDcl, for example, fails here without reifying anything.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:decorateExprWith AST.");
		}
		// The count is checked before any child is reified, so a five-element array fails with
		// "got 5" and none of its entries are touched.
		if (childASTs.length != 6) {
			throw new common.exceptions.SilverError("Production silver:definition:core:decorateExprWith expected 6 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals compares both length and order, so no annotations, an extra annotation or
		// a different name all fail; only the single name core:location passes.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:decorateExprWith expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_4 = null;
		// Children are reified in index order and the first failure stops the walk; it is wrapped
		// with the production name, the child name, the total of 6 and the failing index, for
		// example 4 for inh.
		try {
			c__G_4 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Decorate_kwd"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:decorateExprWith", "_G_4", 6, 0, e);
		}
		Object c_e = null;
		try {
			c_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:decorateExprWith", "e", 6, 1, e);
		}
		Object c__G_3 = null;
		try {
			c__G_3 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:With_kwd"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:decorateExprWith", "_G_3", 6, 2, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:decorateExprWith", "_G_2", 6, 3, e);
		}
		Object c_inh = null;
		try {
			c_inh = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0]), childASTs[4]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:decorateExprWith", "inh", 6, 4, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[5]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:decorateExprWith", "_G_1", 6, 5, e);
		}
		Object a_core_location = null;
		try {
			// The one annotation AST, at index 0, is reified as core:Location, the same annotation
			// type that Factory.getType declares.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:decorateExprWith", "core:location", e);
		}
		// Reified children go to the constructor in the same positions as the i_ constants.
		return new PdecorateExprWith(c__G_4, c_e, c__G_3, c__G_2, c_inh, c__G_1, a_core_location);
	}

	/**
	 * A single factory instance is shared for building this production as an NExpr.
	 */
	public static final common.NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// Maps positionally: children[0] becomes _G_4 and so on through children[5], which
			// becomes _G_1, and annotations[0] becomes the location. Extra entries are ignored,
			// and a shorter array throws ArrayIndexOutOfBoundsException.
			return new PdecorateExprWith(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the production as a function from the six child types, in index order, to
			// Expr, with one annotation named core:location of type core:Location; it must stay in
			// step with getType and reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Decorate_kwd"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:With_kwd"), new common.BaseTypeRep("silver:definition:core:LCurly_t"), new common.BaseTypeRep("silver:definition:core:ExprInhs", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:decorateExprWith"; }
	}
}
