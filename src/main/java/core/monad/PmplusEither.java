/*
 * Combines two Either values and returns the first one that is a right. When e1 is a right, or
 * else e2, it returns a new Pright wrapping that value's payload. When neither is a right, it
 * returns e1 undecorated. invoke decorates a PmplusEither node only to get child access. It then
 * matches child 0, falls back through fail__ to matching child 1, and falls back through
 * fallback__ to returning child 0. Each match also follows the forward chain: a node that is not a
 * Pright but forwards is retried on its forward target before the match gives up. Any Throwable is
 * rewrapped in a TraceException naming the function. For example, given left("x") and right(3),
 * child 0 is not a right and does not forward, so the match moves to child 1 and returns a new
 * Pright holding 3.
 */
package core.monad;

import common.NodeFactory;

import core.NEither;

public final  class PmplusEither extends common.FunctionNode {

	public static final int i_e1 = 0;
	public static final int i_e2 = 1;
	// Instances of core:Either<a b>
	public static final Class<?>[] childTypes = new Class<?>[] {
		core.NEither.class,
		core.NEither.class,
	};

	public static final int num_local_attrs = core.monad.Init.count_local__ON__core_monad_mplusEither;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * E1 and E2 hold the arguments, lazy or evaluated, until the getters demand them.
	 */
	private Object E1;
	private Object E2;

	static {
		// Each child's inherited-attribute row is sized by NEither's inherited count, one row per
		// child index.
		childInheritedAttributes[i_e1] = new common.Lazy[core.NEither.num_inh_attrs];
		childInheritedAttributes[i_e2] = new common.Lazy[core.NEither.num_inh_attrs];
	}

	public PmplusEither(final Object E1, final Object E2) {
		super();

		this.E1 = E1;
		this.E2 = E2;
	}

	/**
	 * Demands E1 and caches the result in the field; the cast fails if the value is not an
	 * NEither.
	 */
	public final core.NEither getChild_e1() {
		E1 = common.Util.demand(E1);
		return (core.NEither) E1;
	}
	public final core.NEither getChild_e2() {
		E2 = common.Util.demand(E2);
		return (core.NEither) E2;
	}
	@Override
	public  Object getChild(final int i) {
		switch(i) {
		case i_e1: return getChild_e1();
		case i_e2: return getChild_e2();
		default: return null;
		}
	}
	@Override
	public  Object getChildLazy(final int i) {
		switch(i) {
		case i_e1: return E1;
		case i_e2: return E2;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override
	public common.Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override
	public String getName() { return "core:monad:mplusEither"; }
	/**
	 * The two arguments may be lazy. Neither is forced until its match, so e2 is never evaluated
	 * when e1 is already a right.
	 */
	public static core.NEither invoke(final Object e1, final Object e2) {
		try {
			// Decorating gives childDecorated access to both arguments for the pattern matches
			// below.
			final common.DecoratedNode context = new core.monad.PmplusEither(e1, e2).decorate();
			return (core.NEither) new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
				@Override
				public final core.NEither eval() {
					// When the first argument is not a right, look at the second one
					final common.Thunk<core.NEither> fail__ = new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
						@Override
						public final core.NEither eval() {
							return (core.NEither) new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
								@Override
								public final core.NEither eval() {
									// Make a thunk that will throw the appropriate error to signal match failure
									final common.Thunk<core.NEither> error__ = new common.Thunk(new common.Thunk.Evaluable<core.NEither>() { @Override public final core.NEither eval() { return (core.NEither) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at core:monad Either.sv:29:9\n")); }});
									return (core.NEither) new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
										@Override
										public final core.NEither eval() {
											// When neither argument is a right, the result is the first argument
											final common.Thunk<core.NEither> fallback__ = new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
												@Override
												public final core.NEither eval() {
													return (core.NEither) new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
														@Override
														public final core.NEither eval() {
															new common.Thunk(new common.Thunk.Evaluable<core.NEither>() { @Override public final core.NEither eval() { return (core.NEither) error__.eval(); }});
															// Returns the original first argument unchanged,
															// whether it is a left or some other non-right node.
															return (core.NEither) context.childDecorated(0).undecorate();
														}
													}).eval();
												}
											});
											return (core.NEither) new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
												@Override
												public final core.NEither eval() {
													// Child 1 is decorated lazily, and only here, inside
													// the fail__ path.
													final common.Thunk<common.DecoratedNode> second__ = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() { @Override public final common.DecoratedNode eval() { return context.childDecorated(1); }});
													return new common.PatternLazy<common.DecoratedNode, core.NEither>() {
														@Override
														public final core.NEither eval(final common.DecoratedNode context__, common.DecoratedNode scrutinee__iter) {
															while(true) {
															final common.DecoratedNode scrutinee = scrutinee__iter;
															final common.Node scrutinee__node = scrutinee.undecorate();
															// Matches on the concrete class of the undecorated
															// node, so a value counts as a right only if it is a
															// Pright.
															if(scrutinee__node instanceof core.Pright) {
																// The payload is taken as-is and stays unevaluated
																// inside the new Pright.
																final common.Thunk<Object> pv_core__monad_m2 = new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return scrutinee.childAsIs(0); }});
																return (core.NEither) new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
																	@Override
																	public final core.NEither eval() {
																		final common.Thunk<Object> pv_core__monad_m2__comp_m1 = new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return pv_core__monad_m2.eval(); }});
																		return new core.Pright(pv_core__monad_m2__comp_m1);
																	}
																}).eval();
															}
															// Move to the first forwarding parent
															if (scrutinee__iter.undecorate().hasForward()) { scrutinee__iter = scrutinee__iter.forward(); } else { return (core.NEither) fallback__.eval(); }
															}
														}
													}.eval(context,(common.DecoratedNode)second__.eval());
												}
											}).eval();
										}
									}).eval();
								}
							}).eval();
						}
					});
					return (core.NEither) new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
						@Override
						public final core.NEither eval() {
							// Child 0 is decorated only when this thunk is forced by the match
							// just below.
							final common.Thunk<common.DecoratedNode> scrutinee__ = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() { @Override public final common.DecoratedNode eval() { return context.childDecorated(0); }});
							return new common.PatternLazy<common.DecoratedNode, core.NEither>() {
								@Override
								public final core.NEither eval(final common.DecoratedNode context__, common.DecoratedNode scrutinee__iter) {
									while(true) {
									final common.DecoratedNode scrutinee = scrutinee__iter;
									final common.Node scrutinee__node = scrutinee.undecorate();
									if(scrutinee__node instanceof core.Pright) {
										final common.Thunk<Object> pv_core__monad_m3 = new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return scrutinee.childAsIs(0); }});
										return (core.NEither) new common.Thunk(new common.Thunk.Evaluable<core.NEither>() {
											@Override
											public final core.NEither eval() {
												final common.Thunk<Object> pv_core__monad_m3__comp_m1 = new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return pv_core__monad_m3.eval(); }});
												return new core.Pright(pv_core__monad_m3__comp_m1);
											}
										}).eval();
									}
									// Move to the first forwarding parent
									if (scrutinee__iter.undecorate().hasForward()) { scrutinee__iter = scrutinee__iter.forward(); } else { return (core.NEither) fail__.eval(); }
									}
								}
							}.eval(context,(common.DecoratedNode)scrutinee__.eval());
						}
					}).eval();
				}
			}).eval();
		} catch(Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function core:monad:mplusEither", t); }
	}

	public static final class Factory extends common.NodeFactory<NEither> {
		public Factory() { super(); }
		@Override
		public final core.NEither invoke(final Object[] children, final Object[] annotations) {
			// Calls invoke, so the Factory yields the combined Either result rather than a
			// PmplusEither node; annotations are ignored.
			return core.monad.PmplusEither.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The same two variables appear in both arguments and the result, so the two inputs
			// must share the left and right types of the output.
			final common.VarTypeRep tv__0 = new common.VarTypeRep();
			final common.VarTypeRep tv__1 = new common.VarTypeRep();
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv__0, tv__1}), new common.TypeRep[] {new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv__0, tv__1}), new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv__0, tv__1})}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() { return "core:monad:mplusEither"; }
	}

	public static final NodeFactory<? extends NEither> factory = new Factory();
}
