/*
 * Production silver:rewrite:all for the Strategy nonterminal, with a single Strategy child named
 * s. Its attribute equations live in static Lazy tables that every instance shares, and
 * initProductionAttributeDefinitions fills them. Until that method runs, lookups through
 * getSynthesized or getLocal return null. The equations decorate a local named term with the
 * inherited term and feed the child strategy to it as givenStrategy. The result attribute is then
 * read from that local's allResult. reify rebuilds the node from an AST after checking type, child
 * count and annotations, and Factory builds it from a child array.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;

import core.NMaybe;
import core.reflect.NAST;

public final class Pall extends NStrategy {
	/**
	 * The index of child s, which is the only case that getChild and getChildLazy accept.
	 */
	public static final int i_s = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { NStrategy.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_all;
	public static final String[] occurs_local = new String[Pall.num_local_attrs];

	/**
	 * These static tables are indexed by attribute number and shared by every Pall. Their entries
	 * stay null until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// There is one row per child, sized to the Strategy inherited attribute count, so the row
		// holds the equations child s receives.
		Pall.childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[Pall.num_local_attrs];
	/**
	 * Rows begin null. The row for the term local must be allocated before
	 * initProductionAttributeDefinitions runs, because that method writes into it and would
	 * otherwise throw NullPointerException.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pall.num_local_attrs][];
	/**
	 * child_s holds the value passed to the constructor, which may be unevaluated. getChild_s
	 * overwrites it with the demanded value.
	 */
	private Object child_s;

	public Pall(final Object c_s) {
		super();
		child_s = c_s;
	}

	public final NStrategy getChild_s() {
		// The demanded value is written back into child_s, so later calls pass the already-forced
		// child instead of the original lazy one.
		child_s = common.Util.demand(child_s);
		return (NStrategy) child_s;
	}

	/**
	 * Only index 0 is valid. Any other index returns null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0:
			return getChild_s();
		default:
			return null;
		}
	}

	/**
	 * Returns child_s exactly as stored, without demanding it, so the child may still be
	 * unevaluated.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0:
			return child_s;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int index) {
		return Pall.synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return Pall.localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return Pall.childInheritedAttributes[index];
	}

	/**
	 * With no forward, evalForward is never expected to be called, and it throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError(
				"Production silver:rewrite:all erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return Pall.forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int index) {
		return Pall.localAttributes[index];
	}

	public final int getNumberOfLocalAttrs() {
		return Pall.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int attrIndex) {
		return Pall.occurs_local[attrIndex];
	}

	public String getName() {
		return "silver:rewrite:all";
	}

	/**
	 * The child is demanded and its reflected type is unified with Strategy, so an ill-typed child
	 * is reported before the fixed type is returned. A SilverException raised here is wrapped in a
	 * TraceException that names child s.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify(
					new common.BaseTypeRep("silver:rewrite:Strategy",
							new common.TypeRep[0]),
					common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError(
						"Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
					"While constructing type of child 's' of production 'silver:rewrite:all'",
					e);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy",
				new common.TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// Pretty-prints as text "all(" followed by the child's pp and then ")". For example, a
		// child that prints id gives all(id). Thunks delay building each piece until it is
		// demanded.
		Pall.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// silver:rewrite:all.silver_langutil_pp
				return new silver.langutil.pp.Pcat(
						new common.Thunk<Object>(
								new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.langutil.pp.Ptext(
												new common.StringCatter("all("));

									}
								}),
						new common.Thunk<Object>(
								new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.langutil.pp.Pcat(
												context.childDecoratedSynthesizedLazy(
														0,
														Init.silver_langutil_pp__ON__silver_rewrite_Strategy),
												new common.Thunk<Object>(
														new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new silver.langutil.pp.Ptext(
																		new common.StringCatter(
																				")"));

															}
														}));

									}
								}));

			}
		};

		// The term local simply takes the inherited term, so the strategy's target AST can be
		// decorated with attributes of its own.
		Pall.localAttributes[Init.term__ON__silver_rewrite_all] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// silver:rewrite:all.term
				return (NAST) context
						.<NAST> inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy);
			}
		};
		// The term local receives the child strategy, undecorated, as its givenStrategy. This is
		// the strategy it applies when computing allResult.
		Pall.localInheritedAttributes[Init.term__ON__silver_rewrite_all][Init.silver_rewrite_givenStrategy__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// silver:rewrite:all.silver_rewrite_givenStrategy
				return ((DecoratedNode) context
						.childDecorated(0))
						.<NStrategy> undecorate();
			}
		};

		// result is the Maybe that the decorated term local computes as allResult. That local
		// depends on the two equations above.
		Pall.synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// silver:rewrite:all.silver_rewrite_result
				return ((DecoratedNode) context
						.localDecorated(Init.term__ON__silver_rewrite_all))
						.<NMaybe> synthesized(
								Init.silver_rewrite_allResult__ON__core_reflect_AST);
			}
		};

	}

	/**
	 * Rebuilds a Pall from reflected ASTs. The checks run in a fixed order: result type, then
	 * child count, then annotations, and only then is the child itself reified. For example, two
	 * child ASTs give the error "expected 1 child(ren), but got 2."
	 */
	public static Pall reify(final common.TypeRep resultType,
			final NAST[] childASTs, final String[] annoNames,
			final NAST[] annoASTs) {
		// The assert only runs when assertions are enabled. Without it, mismatched arrays are not
		// caught here.
		assert (annoNames.length == annoASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep(
				"silver:rewrite:Strategy", new common.TypeRep[0]);
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError(
					"reify is constructing "
							+ resultType.toString()
							+ ", but found "
							+ givenType.toString()
							+ " production silver:rewrite:all AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError(
					"Production silver:rewrite:all expected 1 child(ren), but got "
							+ childASTs.length + ".");
		}
		// The expected annotation list is empty, so any non-empty annoNames fails Arrays.equals
		// and raises a SilverError.
		final String[] correctAnnoNames = new String[] {};
		if (!java.util.Arrays.equals(annoNames, correctAnnoNames)) {
			throw new common.exceptions.SilverError(
					"Production silver:rewrite:all expected "
							+ common.Util
									.namesToString(correctAnnoNames, "no")
							+ " annotation(s), but got "
							+ common.Util.namesToString(annoNames, "none")
							+ ".");
		}
		Object c_s = null;
		// The child AST is reified as a Strategy. Any SilverException is wrapped in a
		// ChildReifyTraceException carrying the production and child name.
		try {
			c_s = common.Reflection
					.reify(new common.BaseTypeRep("silver:rewrite:Strategy",
							new common.TypeRep[0]), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException(
					"silver:rewrite:all", "s", 1, 0, e);
		}
		return new Pall(c_s);
	}

	public static final common.NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends
			common.NodeFactory<NStrategy> {
		/**
		 * Ignores annotations and passes children[0] without forcing it, so the child is demanded
		 * only when it is first needed.
		 */
		public final NStrategy invoke(final Object[] children,
				final Object[] annotations) {
			return new Pall(children[0]);
		}

		/**
		 * The reported type is Strategy to Strategy, with no annotation names or types.
		 */
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep(
					"silver:rewrite:Strategy", new common.TypeRep[0]),
					new common.TypeRep[] { new common.BaseTypeRep(
							"silver:rewrite:Strategy", new common.TypeRep[0]) },
					new String[0], new common.TypeRep[0]);
		}

		public final String toString() {
			return "silver:rewrite:all";
		}
	}

}
