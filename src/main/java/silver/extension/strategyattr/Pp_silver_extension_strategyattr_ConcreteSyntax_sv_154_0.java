/*
 * Represents one parsed `allDownUp(s1, s2)` strategy expression as a node with six children: a
 * keyword terminal, a left parenthesis, two strategy expressions, a comma and a right parenthesis,
 * plus a `core:location` annotation. Children are stored as given and forced on first access
 * through `Util.demand`. The attribute tables are static and shared by every instance, and
 * `initProductionAttributeDefinitions` fills them, so it has to run before any attribute of such a
 * node is evaluated. Those definitions print the expression back as text, build a `PallDownUp`
 * abstract node from both operands, and pass each operand a distinct derived `givenGenName`. Nodes
 * are created by the constructor, by `Factory.invoke` from positional arrays, or by `reify` from
 * `NAST` trees after shape and type checks.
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

import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

/**
 * Production attribute evaluation collection
 * 
 */
public  final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_154_0 extends  NStrategyExpr_c  {

	/**
	 * Child positions in constructor order; `childTypes`, the literal cases in
	 * `getChild`/`getChildLazy` and the 6 used in `reify` must all agree with these values.
	 */
	public final static int i__G_5 = 0;
	public final static int i__G_4 = 1;
	public final static int i_s1 = 2;
	public final static int i__G_2 = 3;
	public final static int i_s2 = 4;
	public final static int i__G_0 = 5;

	/**
	 * Java class of each child, listed in index order, so entry 2 and entry 4 are the two
	 * strategy-expression operands.
	 */
	public final static Class<?>[] childTypes = new Class<?>[] {TAllDownUp_t.class,TLParen_t.class,NStrategyExpr_c.class,TComma_t.class,NStrategyExpr_c.class,TRParen_t.class};

	/**
	 * Sizes every local-attribute array below; an index is valid only in the range 0 to
	 * `num_local_attrs - 1`.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0;

	/**
	 * Entries start as null and nothing in this class assigns them, so `getNameOfLocalAttr`
	 * returns whatever other code stores here.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * This class writes no entries here, which matches `hasForward` returning false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	/**
	 * Indexed by the `Init` attribute indices for `StrategyExpr_c`; slots that
	 * `initProductionAttributeDefinitions` does not fill stay null and `getSynthesized` returns
	 * that null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One slot per child, but only the two operand positions get inner arrays, so
	 * `getChildInheritedAttributes` returns null for the four terminal positions.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[i_s1] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[i_s2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Constructors
	/**
	 * Constructs a new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_154_0.
	 *
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_154_0(final Object childAllDownUp, final Object childLParen, final Object child_s1, final Object childComma, final Object child_s2, final Object childRParen, final Object core_location) {
		// The location annotation goes to the superclass; `getAnno_core_location` later reads it
		// back when the `ast` attribute is built.
		super(core_location);

		// Children may arrive unevaluated; they are stored as is and forced only when a getter
		// runs.
		this.childAllDownUp = childAllDownUp;
		this.childLParen = childLParen;
		this.child_s1 = child_s1;
		this.childComma = childComma;
		this.child_s2 = child_s2;
		this.childRParen = childRParen;
	}

	// Child access
	private Object childAllDownUp;
	public final TAllDownUp_t getChild__G_5() {
		// The demanded value is written back into the field, so each later call starts from the
		// evaluated child rather than the original deferred one.
		return (TAllDownUp_t)(this.childAllDownUp = Util.demand(this.childAllDownUp));
	}
	private Object childLParen;
	public final TLParen_t getChild__G_4() {
		return (TLParen_t)(this.childLParen = Util.demand(this.childLParen));
	}
	private Object child_s1;
	public final NStrategyExpr_c getChild_s1() {
		return (NStrategyExpr_c)(this.child_s1 = Util.demand(this.child_s1));
	}
	private Object childComma;
	public final TComma_t getChild__G_2() {
		return (TComma_t)(this.childComma = Util.demand(this.childComma));
	}
	private Object child_s2;
	public final NStrategyExpr_c getChild_s2() {
		return (NStrategyExpr_c)(this.child_s2 = Util.demand(this.child_s2));
	}
	private Object childRParen;
	public final TRParen_t getChild__G_0() {
		return (TRParen_t)(this.childRParen = Util.demand(this.childRParen));
	}

	/**
	 * Forces the child; any index outside 0..5 falls through and yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild__G_5();
		case 1:
			return this.getChild__G_4();
		case 2:
			return this.getChild_s1();
		case 3:
			return this.getChild__G_2();
		case 4:
			return this.getChild_s2();
		case 5:
			return this.getChild__G_0();
		} 

		return null;
	}

	/**
	 * Returns the raw field without forcing it, so the result is deferred or evaluated depending
	 * on whether the matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return childAllDownUp;
		case 1:
			return childLParen;
		case 2:
			return child_s1;
		case 3:
			return childComma;
		case 4:
			return child_s2;
		case 5:
			return childRParen;
		} 

		return null;
	}

	/**
	 * Must match the length of `childTypes` and the child count checked in `reify`.
	 */
	public final int getNumberOfChildren() {
		return 6;
	}

	// Attribute access
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes( final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes( final int key) {
		return childInheritedAttributes[key];
	}

	// Forward and related
	public  boolean hasForward() {
		// Because this returns false, callers must not reach `evalForward`, which only throws.
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes( final int key) {
		return forwardInheritedAttributes[key];
	}

	public Lazy getLocal( final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0";
	}
	/**
	 * Calling this forces all six children. A child whose runtime type does not unify with its
	 * declared type raises a `TraceException` naming that child.
	 */
	public final BaseTypeRep getType() {
		// Unify each child with its argument type, so that terminal types
		// are constrained as well.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:AllDownUp_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(this.getChild_s1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(this.getChild_s2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		// The result is the fixed nonterminal type; unification above only constrains the
		// children.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
	}

	/**
	 * Static and shared, so one call sets up attribute behaviour for every instance; the slots are
	 * located through indices from `Init`.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates the operands' own `unparse` values. For example, operands unparsing to `a`
		// and `b` give `allDownUp(a, b)`.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy () {

			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("allDownUp("), new StringCatter(((StringCatter)(context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c))), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)(context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c))), new StringCatter(")"))))	);
			}
		};

		// Each operand's `ast` is passed lazily, so neither child's abstract tree is computed
		// until `PallDownUp` demands it.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy () {

			public final Object eval(final DecoratedNode context) {
				return ((Object)(new PallDownUp(context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable () {
					public final Object eval() {
						// The location is read from the undecorated node when this thunk runs, not
						// when the attribute is defined.
						return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
					}}		), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c))));
			}
		};

		// Suffixes the parent's inherited name so the two operands get different names. A parent
		// name `g` gives `g_allDownUp_arg1` here and `g_allDownUp_arg2` for `s2`.
		childInheritedAttributes[i_s1][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy () {

			public final Object eval(final DecoratedNode context) {
				return new StringCatter(((StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c))), new StringCatter("_allDownUp_arg1"))	;
			}
		};

		childInheritedAttributes[i_s2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy () {

			public final Object eval(final DecoratedNode context) {
				return new StringCatter(((StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c))), new StringCatter("_allDownUp_arg2"))	;
			}
		};

	}

	/**
	 * Checks run in a fixed order: result type, child count, annotation names, then each child in
	 * index order, then the annotation. The first failure throws and nothing after it runs.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_154_0 reify(TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs ) {
		// Sanity check: every annotation name has a matching AST.
		assert(annotationNames.length == annotationASTs.length);

		// Annotations are expected in sorted order; core:location is the first.
		final int ai_core_location = 0;

		// If we're asked to reify the wrong thing, crash early.
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
		// Unification can bind type variables inside `resultType` as a side effect; a mismatch
		// stops reification before any child is touched.
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0 AST.");

		// The count must be exactly 6; both extra and missing children are rejected.
		if (childASTs.length != 6) throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0 expected 6 child(ren), but got " +
			childASTs.length + ".");

		// The names array must equal `{"core:location"}` exactly, so a missing, extra or
		// differently named annotation fails here.
		if (!Arrays.equals(annotationNames, new String[] {"core:location"})) throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0 expected " + Util.namesToString(new String[] {"core:location"}, "no") +  " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		
		// Declared before the try blocks so each value stays in scope for the constructor call at
		// the end; every slot is assigned or an exception is thrown.
		Object c_childAllDownUp = null, c_childLParen = null, c_child_s1 = null, c_childComma = null, c_child_s2 = null, c_childRParen = null, c_core_location = null;

		try {
			// Each child is reified against its declared type, and a failure is wrapped with the
			// child's name, the total count and its index to locate the error.
			c_childAllDownUp = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:AllDownUp_t"), childASTs[i__G_5]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_5", 6, i__G_5, s);
		}

		try {
			c_childLParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[i__G_4]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_4", 6, i__G_4, s);
		}

		try {
			c_child_s1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[i_s1]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0", "s1", 6, i_s1, s);
		}

		try {
			c_childComma = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[i__G_2]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_2", 6, i__G_2, s);
		}

		try {
			c_child_s2 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[i_s2]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0", "s2", 6, i_s2, s);
		}

		try {
			c_childRParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[i__G_0]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_0", 6, i__G_0, s);
		}

		try {
			// Index 0 is valid because the check above guarantees exactly one annotation,
			// `core:location`.
			c_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ai_core_location]);
		} catch (SilverException s) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0", "core:location", s);
		}

		// Children are passed already reified, so the getters' `Util.demand` calls receive
		// evaluated values.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_154_0(c_childAllDownUp, c_childLParen, c_child_s1, c_childComma, c_child_s2, c_childRParen, c_core_location);
	}

	/**
	 * A single shared factory instance; `Factory` holds no state, so sharing it across callers is
	 * harmless.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * Positional: the arrays must hold at least six children in index order and one
		 * annotation, otherwise array indexing throws.
		 */
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_154_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		/**
		 * Describes the constructor signature: six parameter types in child order, a
		 * `StrategyExpr_c` result, and the `core:location` annotation typed as `core:Location`.
		 */
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:AllDownUp_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		/**
		 * Returns the same production name that `getName` reports.
		 */
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0";
		}
	}
}
