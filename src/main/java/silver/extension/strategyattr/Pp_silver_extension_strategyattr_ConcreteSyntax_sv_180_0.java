/*
 * Represents a strategy expression written as the onceBottomUp keyword, a left parenthesis, an
 * inner strategy expression and a right parenthesis, carrying a core:location annotation. Its
 * attribute equations live in static Lazy tables shared by every instance and filled by
 * initProductionAttributeDefinitions. Those equations yield unparse text around the inner
 * expression's unparse, an ast value built as PonceBottomUp from the inner ast, the location and
 * the inherited givenGenName, and a givenGenName for the inner child with a suffix appended.
 * Children are kept as passed and demanded on first access. Nodes come from the constructor, the
 * Factory, or reify, which first validates reflected ASTs.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_180_0 extends NStrategyExpr_c {

	/**
	 * Slot indices for the four children, in constructor order. getChild, getChildLazy,
	 * childTypes, the Factory and reify all use these positions, so i_s (2) is the inner strategy
	 * expression.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = {TOnceBottomUp_t.class,TLParen_t.class,NStrategyExpr_c.class,TRParen_t.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * Only slot i_s is given an inner array, in the static block below; the other three slots stay
	 * null, so getChildInheritedAttributes returns null for token children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	/**
	 * Each child field first holds the constructor argument and is overwritten with its demanded
	 * value the first time its getter runs.
	 */
	private Object onceBottomUpChild;
	private Object LParenChild;
	private Object sChild;
	private Object RParenChild;

	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_180_0(final Object p_onceBottomUp, final Object p_LParen, final Object p_s, final Object p_RParen, final Object a_core_location) {
		super(a_core_location);
		this.onceBottomUpChild = p_onceBottomUp;
		this.LParenChild = p_LParen;
		this.sChild = p_s;
		this.RParenChild = p_RParen;
	}
	public final TOnceBottomUp_t getChild__G_3() {
		// Assigning the demand result back to the field means later calls, and getChildLazy, see
		// the already-evaluated child rather than demanding again.
		return (TOnceBottomUp_t) (onceBottomUpChild = Util.demand(onceBottomUpChild));
	}
	public final TLParen_t getChild__G_2() {
		return (TLParen_t) (LParenChild = Util.demand(LParenChild));
	}
	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c) (sChild = Util.demand(sChild));
	}
	public final TRParen_t getChild__G_0() {
		return (TRParen_t) (RParenChild = Util.demand(RParenChild));
	}

	@Override
	public Object getChild(final int i) {
		// An index outside 0 to 3 yields null rather than throwing.
		switch(i) {
		case i__G_3: return getChild__G_3();
		case i__G_2: return getChild__G_2();
		case i_s: return getChild_s();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored field without demanding it: the original argument if no getter has
		// run yet, otherwise the cached value.
		switch(i) {
		case i__G_3: return this.onceBottomUpChild;
		case i__G_2: return this.LParenChild;
		case i_s: return this.sChild;
		case i__G_0: return this.RParenChild;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * These lookups index the shared static tables directly: an entry not yet set by
	 * initProductionAttributeDefinitions gives null, and an index past a table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		// No forward is defined, so evalForward is never expected to run and throws if it does.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	public String getName() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0"; }
	@Override
	public final BaseTypeRep getType() {
		{
			try {
				// Each of the four children is demanded and its runtime type unified with the
				// expected type; a failed unify throws SilverInternalError, and any
				// SilverException is rethrown as a TraceException naming the child, before the
				// fixed StrategyExpr_c type is returned.
				if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:OnceBottomUp_t"), Reflection.getType(getChild__G_3())))
					throw new common.exceptions.SilverInternalError("Unification failed.");
			} catch (final SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0'", e); }
		}
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2())))
					throw new common.exceptions.SilverInternalError("Unification failed.");
			} catch (final SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0'", e); }
		}
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(getChild_s())))
					throw new common.exceptions.SilverInternalError("Unification failed.");
			} catch (final SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0'", e); }
		}
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
					throw new common.exceptions.SilverInternalError("Unification failed.");
			} catch (final SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0'", e); }
		}
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
	}
	/**
	 * Fills the shared tables once for all instances; until it runs, getSynthesized and
	 * getChildInheritedAttributes return null for these indices.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// The inner child's unparse is wrapped as "onceBottomUp(" + (child + ")"); for an
				// inner unparse of "id" the result is "onceBottomUp(id)".
				return /*concat*/new StringCatter(new StringCatter("onceBottomUp("), new StringCatter((StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
			}};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// The inner child's ast and the inherited givenGenName are passed lazily, and the
				// location is read from the undecorated node inside a Thunk only when demanded.
				return new PonceBottomUp(context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c),
								new Thunk(new Thunk.Evaluable() {
		            			    public final Object eval() { return ((NStrategyExpr_c) context.undecorate()).getAnno_core_location(); }
		            				}),
								context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}};
		childInheritedAttributes[i_s][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// The inner child's givenGenName is this node's inherited one with
				// "_onceBottomUp_arg" appended; for "foo" the child receives
				// "foo_onceBottomUp_arg", and a nested onceBottomUp inside it would receive
				// "foo_onceBottomUp_arg_onceBottomUp_arg".
				return /*concat*/new StringCatter((StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_onceBottomUp_arg"));
			}};
	}
	/**
	 * One shared factory instance serves every construction through the NodeFactory interface.
	 */
	public final static common.NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			// Children map to slots 0 to 3 in order and annotations[0] is the location; no length
			// checks are done, so shorter arrays throw ArrayIndexOutOfBoundsException.
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_180_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from the four child types, plus the named
			// core:location annotation of type core:Location, to StrategyExpr_c.
			return new FunctionTypeRep(
				new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]),
				new TypeRep[] { 
					new BaseTypeRep("silver:extension:strategyattr:OnceBottomUp_t"),
					new BaseTypeRep("silver:definition:core:LParen_t"),
					new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]),
					new BaseTypeRep("silver:definition:core:RParen_t") },
				new String[] {"core:location"},
				new TypeRep[] {
					new BaseTypeRep("core:Location", new TypeRep[0])
				});
		}
		@Override
		public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0"; }
	}

	/** Builds a node of this production from reflected child and annotation ASTs. */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_180_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// the base index into annotationASTs for where the local annotations start.
		final int LOCAL_ANNO_BASE = 0;
		final BaseTypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
		// Checks run in order: result type, exactly four children, then annotation names compared
		// with Arrays.equals, so a missing, extra or reordered name fails, e.g. an empty
		// annotationNames reports "but got none".
		if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0 AST.");
		if (childASTs.length != 4) throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0 expected " + 4 + " child(ren), but got " + childASTs.length + ".");
		final String[] localAnnoNames = new String[] { "core:location" };
		if (!Arrays.equals(annotationNames, localAnnoNames)) throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0 expected " + Util.namesToString(localAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object onceBottomUpChild = null; Object LParenChild = null; Object sChild = null; Object RParenChild = null; Object a_core_location = null;

		// Each child is reified against its expected type in slot order; a failure is rethrown as
		// ChildReifyTraceException carrying the production name, child name, child count 4 and the
		// failing position.
		try {
			onceBottomUpChild = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:OnceBottomUp_t"), childASTs[0]);
		} catch (final SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_3", 4, 0, e);
		}
		try {
			LParenChild = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch (final SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_2", 4, 1, e);
		}
		try {
			sChild = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[2]);
		} catch (final SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0", "s", 4, 2, e);
		}
		try {
			RParenChild = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
		} catch (final SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0", "_G_0", 4, 3, e);
		}
		try {
			// With LOCAL_ANNO_BASE at 0, the location comes from annotationASTs[0], matching the
			// single name checked above.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[LOCAL_ANNO_BASE + 0]);
		} catch (final SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0", "core:location", e);
		}

		// Only reached when every child and the annotation reified without error.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_180_0(onceBottomUpChild, LParenChild, sChild, RParenChild, a_core_location);
	}
}
