/*
 * Represents a strategy expression written as a One token, a left paren, a nested strategy
 * expression and a right paren, carrying a location annotation. Each child is stored as given,
 * possibly unevaluated, and is forced on first typed access. Attribute equations live in static
 * Lazy tables shared by every instance and filled by initProductionAttributeDefinitions. Those
 * equations produce the unparse text "one(...)" and a PoneTraversal built from the nested
 * expression's ast. They also pass the nested expression a givenGenName suffixed with "_one_arg".
 * The Factory builds nodes from positional arrays, while reify first checks the result type, child
 * count and annotation names against reflected ASTs.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_60_0 extends NStrategyExpr_c {
	/**
	 * Child indices, in the same order as the constructor arguments, childTypes and the getChild
	 * switch: One token 0, left paren 1, nested expression 2, right paren 3.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Expected Java class of each child, indexed by the child constants above.
	 */
	public static final Class<?>[] childTypes;
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one set of equations serves every instance; entries stay null
	 * until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * Only index 2 gets an inner array in the static block, so lookups for the token children at
	 * 0, 1 and 3 return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childTypes = new Class<?>[] {TOne_t.class,TLParen_t.class,NStrategyExpr_c.class,TRParen_t.class};
		// Sized by the nonterminal's inherited-attribute count so it can be indexed by the same
		// Init constants used for inherited lookups.
		childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	
	/**
	 * Each field holds either a ready value or something Util.demand can force; the getters
	 * overwrite it with the forced result.
	 */
	private Object child_one;
	private Object child_lparen;
	private Object child_s;
	private Object child_rparen;
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_60_0(final Object c_one, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_core_location) {
		super(a_core_location);
	
		this.child_one = c_one;
		this.child_lparen = c_lparen;
		this.child_s = c_s;
		this.child_rparen = c_rparen;
	
	}
	public final TOne_t getChild__G_3() {
		// Writing the demanded value back means later calls return the stored value instead of
		// evaluating it again.
		return (TOne_t) (child_one = Util.demand(child_one));
	}
	public final TLParen_t getChild__G_2() {
		return (TLParen_t) (child_lparen = Util.demand(child_lparen));
	}
	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c) (child_s = Util.demand(child_s));
	}
	public final TRParen_t getChild__G_0() {
		return (TRParen_t) (child_rparen = Util.demand(child_rparen));
	}
	/**
	 * Forces the requested child; an index outside 0 to 3 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild__G_3();
		case 1:
			return getChild__G_2();
		case 2:
			return getChild_s();
		case 3:
			return getChild__G_0();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so the result may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_one;
		case 1:
			return child_lparen;
		case 2:
			return child_s;
		case 3:
			return child_rparen;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * With no forward, the forward-inherited table is never used for forwarding, and evalForward
	 * only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0";
	}
	/**
	 * Forces each child in index order and unifies its runtime type with the declared one. A
	 * failure is wrapped in a TraceException naming that child, so later children are not checked.
	 */
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:One_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0'", ex);
		}
		// The production's result type takes no type arguments.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep [] {});
	}
	/**
	 * Fills the static tables; until this runs, getSynthesized and the child table for index 2
	 * return null entries.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Wraps the child's unparse in fixed text: if the nested expression unparses to
				// "x", this yields "one(x)".
				return new StringCatter(new StringCatter("one("), new StringCatter((StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The child's ast and this node's givenGenName are passed lazily, and the location
				// is read through a Thunk from the undecorated node. None of them is evaluated
				// until PoneTraversal demands it.
				return new PoneTraversal(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((NStrategyExpr_c) context.undecorate()).getAnno_core_location();
					}
				}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}
		};
		// Derives the nested expression's givenGenName from this node's own: "s" becomes
		// "s_one_arg", and each nested one(...) appends the suffix again.
		childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_one_arg"));
			}
		};
	}
	/**
	 * Positional construction: children[0..3] follow the child index order and annotations[0] is
	 * the location. Unlike reify, it does no count or type checks.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_60_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// Describes the production as a function of the four child types with one named
			// annotation, core:location, of type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep [] {}), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:One_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep [] {}), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep [] {})});
		}
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0";
		}
	}
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	/**
	 * Checks run in a fixed order: result type, then child count, then annotation names, then each
	 * child in index order, then the annotation. The first failure throws, so later parts are not
	 * reified.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_60_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check only runs when Java assertions are enabled; otherwise mismatched lengths
		// would show up later as an index error or a wrong annotation read.
		assert annotationNames.length == annotationASTs.length;
	
		final int ia_core_location = 0; // index of the location annotation
	
		// Obtain the intended type of the AST being reified.
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep [] {});
	
		// Unify with the intended type to determine the real type, lhs may be a variable, rhs should not.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0 AST.");
		}
	
		// Confirm we have the right number of children.
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0 expected 4 child(ren), but got " + childASTs.length + ".");
		}
	
		// assert annotations is the right size, and in the right order
		final String[] expectedAnnotationNames = new String[]{"core:location"};
	
		// Arrays.equals needs the same names in the same order. A missing annotation, with an
		// empty names array, fails here with the message listing "none".
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
	
		// Unroll children into variables and reify (if needed) according to the type of this production.
		Object c_one = null;
		// The declarations are interleaved with the try blocks, but the children are still reified
		// strictly in index order 0 to 3.
		Object c_lparen = null;
		try {
	
			c_one = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:One_t"), childASTs[0]);
		}
		catch (final SilverException e) {
			// The trace records the production, the child name, the expected child count 4 and the
			// failing index.
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_3", 4, 0, e);
		}
		Object c_s = null;
		try {
	
			c_lparen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		}
		catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_2", 4, 1, e);
		}
		Object c_rparen = null;
		try {
	
			c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep [] {}), childASTs[2]);
		}
		catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0", "s", 4, 2, e);
		}
		Object a_core_location = null;
		try {
	
			// Only the children are reified here; the annotation is handled separately afterwards
			// with its own exception type.
			c_rparen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
		}
		catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_0", 4, 3, e);
		}
	
		try {
			// Uses index 0 because core:location is the only expected annotation name.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep [] {}), annotationASTs[0]);
		}
		catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0", "core:location", e);
		}
	
		// Reified values are passed already evaluated, so the demand in the getters simply returns
		// them.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_60_0(c_one, c_lparen, c_s, c_rparen, a_core_location);
	}
}
