/*
 * Models the concrete-syntax node for a strategy expression written as a `TopDown_t` token, a left
 * parenthesis, an inner `StrategyExpr_c` and a right parenthesis. The four children are held as
 * plain objects that may be unevaluated, and they are forced and cached when first read through
 * the typed getters. Attribute equations live in static `Lazy` tables shared by every instance.
 * Those tables are filled by `initProductionAttributeDefinitions`, so they must be populated
 * before any attribute is demanded, and the instance methods only index into them. Instances come
 * from the constructor, the `Factory` (positional arrays) or `reify` (checked reconstruction from
 * `NAST` values).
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

/** 
 * Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0
 * of type silver:extension:strategyattr:StrategyExpr_c
 */
public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_129_0 extends NStrategyExpr_c
{
	/**
	 * Child positions 0 to 3 follow source order: topDown token, `(`, `s`, `)`. `getChild`,
	 * `getChildLazy`, `childTypes` and `childInheritedAttributes` all index by these constants.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = {	TTopDown_t.class,
										TLParen_t.class,
										NStrategyExpr_c.class,
										TRParen_t.class};

	/**
	 * Sizes `occurs_local`, `localAttributes` and `localInheritedAttributes`, so every local key
	 * passed to the getters must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but the static block allocates only the row for `s`. The token rows stay
	 * null, and `getChildInheritedAttributes` returns null for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object childTopDown;
	private Object childLParen;
	private Object childS;
	private Object childRParen;
	static {
		// Only `s` is a nonterminal, so only its row gets a slot for each inherited attribute;
		// `initProductionAttributeDefinitions` fills those slots.
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
	}

	/**
	 * Children may be thunks or already-evaluated values. The constructor stores them unforced, so
	 * construction itself triggers no evaluation.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_129_0(final Object childTopDown, final Object childLParen, final Object childS, final Object childRParen, final Object coreLocation) {
		super(coreLocation);
		this.childTopDown = childTopDown;
		this.childLParen = childLParen;
		this.childS = childS;
		this.childRParen = childRParen;
	}
	public final TTopDown_t getChild__G_3() {
		// `Util.demand` forces the stored value, and the result is written back into the field, so
		// later calls and `getChildLazy` see the forced value.
		return (TTopDown_t)(this.childTopDown = Util.demand(this.childTopDown));
	}
	public final TLParen_t getChild__G_2() {
		return (TLParen_t)(this.childLParen = Util.demand(this.childLParen));
	}
	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c)(this.childS = Util.demand(this.childS));
	}
	public final TRParen_t getChild__G_0() {
		return (TRParen_t)(this.childRParen = Util.demand(this.childRParen));
	}
	@Override
	public Object getChild(final int index) {
		// Forces the child at the given position. An index outside 0 to 3 falls through and
		// returns null rather than throwing.
		switch(index) {
		case 0: return this.getChild__G_3();
		case 1: return this.getChild__G_2();
		case 2: return this.getChild_s();
		case 3: return this.getChild__G_0();
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as it currently stands. This is unforced until a typed getter has run
		// for that child, and forced afterwards.
		switch(index) {
		case 0: return this.childTopDown;
		case 1: return this.childLParen;
		case 2: return this.childS;
		case 3: return this.childRParen;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0 erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int lcl) {
		return occurs_local[lcl];
	}

	@Override
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0";
	}
	@Override
	public final BaseTypeRep getType() {
		// Each child is forced and its reflected type is unified with its declared type, in child
		// order. A `SilverException` during that step is wrapped in a `TraceException` naming the
		// child, so the first bad child stops the check.
		try {
			final boolean unifyRes3 = (TypeRep.unify((new BaseTypeRep("silver:extension:strategyattr:TopDown_t")), Reflection.getType(getChild__G_3())));
			if (!unifyRes3) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
		}
		try {
			final boolean unifyRes2 = (TypeRep.unify((new BaseTypeRep("silver:definition:core:LParen_t")), Reflection.getType(getChild__G_2())));
			if (!unifyRes2) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
		}
		try {
			final boolean unifyRes1 = (TypeRep.unify((new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {})), Reflection.getType(getChild_s())));
			if (!unifyRes1) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
		}
		try {
			final boolean unifyRes0 = (TypeRep.unify((new BaseTypeRep("silver:definition:core:RParen_t")), Reflection.getType(getChild__G_0())));
			if (!unifyRes0) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
		}
		// Once all four children have unified, the node's own type is the nullary
		// `StrategyExpr_c`.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {});
	}
	/**
	 * Populates the shared static tables. Until this runs, the entries are null and
	 * `getSynthesized` returns null for these indices.
	 */
	static void initProductionAttributeDefinitions() {	
		// Wraps the child's unparse in the literal text. For example, if `s` unparses to `fail`,
		// this yields `topDown(fail)`.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("topDown("), new StringCatter(((StringCatter)(context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c))), new StringCatter(")")));
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Builds a `PtopDown` whose three arguments stay lazy: the child's `ast`
				// attribute, a thunk reading this node's location annotation, and this node's
				// inherited `givenGenName`. Nothing is computed until the new node needs it.
				return new PtopDown(context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((NStrategyExpr_c)(context.undecorate())).getAnno_core_location();
						}
					}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}
		};
		childInheritedAttributes[i_s][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Passes a derived name down to `s` by appending a suffix to the name this node
				// inherits. For example, an inherited `foo` gives `s` the name `foo_topDown_arg`.
				return new StringCatter(((StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c))), new StringCatter("_topDown_arg"));
			}
		};
	}

	/**
	 * Reifies/reflects an abstract syntax tree for the production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0.
	 * Throws an exception if resultType is incompatible.
	 *
	 * Marked as SuppressWarnings unchecked because we can't cast from Object to
	 * the real type properly at runtime--this is an unchecked cast, but is
	 * guaranteed correct by being derived from resultType.
	 */
	@SuppressWarnings("unchecked")
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_129_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checks run in a fixed order: result type, child count, annotation names, each child,
		// then the location. Any mismatch throws before a node is built.
		assert annotationNames.length == annotationASTs.length;

		Object coreLocation;
		int coreLocationIndex = 0;

		TypeRep type = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {});
		// Unification is what lets a caller asking for a compatible type receive this production;
		// an incompatible request is rejected with `SilverError`.
		if(!TypeRep.unify(resultType, type)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + type.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0 AST.");
		}

		if(childASTs.length != 4) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0 expected 4 child(ren), but got " + childASTs.length + ".");
		}

		// Annotation names must equal this one-element array exactly, in count and order. That
		// guarantees `annotationASTs[0]` below is the location.
		String[] expectedAnnotations = new String[] { "core:location" };
		if((!Arrays.equals(annotationNames, expectedAnnotations))) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0 expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object childTopDown;
		Object childLParen;
		Object childS;
		Object childRParen;

		// Each child AST is reified against its declared type. A failure is rethrown with the
		// child's name, the child count 4 and the child's index, for tracing.
		try {
			childTopDown = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:TopDown_t"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_3", 4, 0, e);
		}
		try {
			childLParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_2", 4, 1, e);
		}
		try {
			childS = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {}), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0", "s", 4, 2, e);
		}
		try {
			childRParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_0", 4, 3, e);
		}

		try {
			// The location is reified last, as a `core:Location`, and its failures are reported as
			// annotation errors rather than child errors.
			coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0", "core:location", e);
		}
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_129_0(childTopDown, childLParen, childS, childRParen, coreLocation);
	}

	/**
	 * Builds nodes from positional arrays without checking lengths or types: `children` must hold
	 * the four children in source order, and `annotations[0]` must be the location.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_129_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from the four child types, plus a
			// `core:location` annotation of type `Location`, to `StrategyExpr_c`.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:TopDown_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {}), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] {}) });
		}
		@Override
		public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0"; }
	}
	/**
	 * A single shared factory instance; it is stateless, so sharing it needs no coordination.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

}
