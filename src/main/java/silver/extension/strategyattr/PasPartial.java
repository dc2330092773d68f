/*
 * Wraps one expression e in a new expression tree that applies the qualified name core:just to e,
 * and gives each token and node a location in StrategyExpr.sv. invoke first decorates a node
 * holding e, then returns an application node whose parts are thunks that are built only when
 * demanded. The argument thunk reads child 0 back out of that decorated context. Factory offers
 * the same operation through the generic node-factory interface, with type Expr to Expr.
 */
package silver.extension.strategyattr;

import common.Lazy;
import common.StringCatter;
import common.Thunk;

import core.Ploc;

import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.TColon_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class PasPartial extends common.FunctionNode {

	/**
	 * Index of the only child; getChild and getChildLazy match on it, so any other index gives
	 * null.
	 */
	public static final int i_e = 0;
	public static final Class<?>[] childTypes = {
		silver.definition.core.NExpr.class
	};

	/**
	 * Static and shared by every instance; localAttributes, localInheritedAttributes and
	 * occurs_local are all sized by this count from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_asPartial;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Only allocates the slot array for child 0, sized to NExpr's inherited attributes; the
		// block assigns no entries.
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
		
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	
	@SuppressWarnings("unused")
	private Object child_e;

	public PasPartial(final Object c_e) {
		super();
		this.child_e = c_e;

	}

	public final silver.definition.core.NExpr getChild_e() {
		// The cast needs the demanded value to be an NExpr, which is the child type listed in
		// childTypes.
		return (silver.definition.core.NExpr) (this.child_e = common.Util.demand(this.child_e));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_e: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the stored object without forcing it, so a pending child stays pending.
		case i_e: return this.child_e;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Same qualified name as Factory.toString and the TraceException message.
	 */
	public String getName() {
		return "silver:extension:strategyattr:asPartial";
	}

	// Builds the expression core:just(e)
	public static silver.definition.core.NExpr invoke(final Object c_e) {
		try {
			// The context must exist before the tree is built, because the argument thunk for e
			// reads child 0 from it.
			final common.DecoratedNode context = new PasPartial(c_e).decorate();
			return
			new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable() {
				public final Object eval() {
					return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable() {
						public final Object eval() {
							return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable() {
								public final Object eval() {
									return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable() {
										public final Object eval() {
											// The spans nest: "core" covers columns 23 to 27, the
											// colon 27 to 28 and "just" 28 to 32, so the whole
											// name spans 23 to 32 and the full application spans
											// 23 to 42.
											return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), 133, 23, 133, 27, 7272, 7276));
										}
									}), new Thunk<Object>(new Thunk.Evaluable() {
										public final Object eval() {
											return /* Location */ new Ploc(new StringCatter("StrategyExpr.sv"), 133, 23, 133, 27, 7272, 7276);
										}
									}));
								}
							}), new Thunk<Object>(new Thunk.Evaluable() {
								public final Object eval() {
									return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 133, 27, 133, 28, 7276, 7277));
								}
							}), new Thunk<Object>(new Thunk.Evaluable() {
								public final Object eval() {
									return new PqNameId(new Thunk<Object>(new Thunk.Evaluable() {
										public final Object eval() {
											return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable() {
												public final Object eval() {
													return new TIdLower_t(new StringCatter("just"), new Ploc(new StringCatter("StrategyExpr.sv"), 133, 28, 133, 32, 7277, 7281));
												}
											}), new Thunk<Object>(new Thunk.Evaluable() {
												public final Object eval() {
													return /* Location */ new Ploc(new StringCatter("StrategyExpr.sv"), 133, 28, 133, 32, 7277, 7281);
												}
											}));
										}
									}), new Thunk<Object>(new Thunk.Evaluable() {
										public final Object eval() {
											return /* Location */ new Ploc(new StringCatter("StrategyExpr.sv"), 133, 28, 133, 32, 7277, 7281);
										}
									}));
								}
							}), new Thunk<Object>(new Thunk.Evaluable() {
								public final Object eval() {
									return /* Location */ new Ploc(new StringCatter("StrategyExpr.sv"), 133, 23, 133, 32, 7272, 7281);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable() {
						public final Object eval() {
							return /* Location */ new Ploc(new StringCatter("StrategyExpr.sv"), 133, 23, 133, 32, 7272, 7281);
						}
					}));
				}
			}), new Thunk<Object>(new Thunk.Evaluable() {
				public final Object eval() {
					return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), 133, 32, 133, 33, 7281, 7282));
				}
			}), new Thunk<Object>(new Thunk.Evaluable() {
				public final Object eval() {
					return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable() {
						public final Object eval() {
							// transformUndecorate turns the decorated child back into an
							// undecorated Expr, so the caller's e becomes the one argument of
							// just.
							return new PpresentAppExpr(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk<Object>(new Thunk.Evaluable() {
								public final Object eval() {
									// The argument's span of 33 to 41 lies between the left
									// parenthesis at 32 and the right one at 41.
									return /* Location */ new Ploc(new StringCatter("StrategyExpr.sv"), 133, 33, 133, 41, 7282, 7290);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable() {
						public final Object eval() {
							return /* Location */ new Ploc(new StringCatter("StrategyExpr.sv"), 133, 33, 133, 41, 7282, 7290);
						}
					}));
				}
			}), new Thunk<Object>(new Thunk.Evaluable() {
				public final Object eval() {
					return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), 133, 41, 133, 42, 7290, 7291));
				}
			}), new Thunk<Object>(new Thunk.Evaluable() {
				public final Object eval() {
					return /* Location */ new Ploc(new StringCatter("StrategyExpr.sv"), 133, 23, 133, 42, 7272, 7291);
				}
			
			}));
		} catch(Throwable __t) {
			// Only failures raised before invoke returns are wrapped here; the thunk bodies run
			// later, outside this try block.
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:strategyattr:asPartial", __t);
		}
	}
	/**
	 * Lets generic code call asPartial with an array of children instead of a direct static call.
	 */
	public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {

		public Factory() {
			super();

		}

		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			// Uses only children[0] and ignores annotations, so the array must hold at least one
			// element.
			return PasPartial.invoke((Object) children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the function as taking one Expr and returning an Expr, with no named
			// parameters and no annotation types.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}),
				new common.TypeRep[] {
					new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {})
				},
				new String[] { },
				new common.TypeRep[] { });
		}

		@Override
		public final String toString() {
			return "silver:extension:strategyattr:asPartial";
		}
	}
	/**
	 * One shared Factory instance; each call goes straight to the static invoke, and the instance
	 * keeps no state.
	 */
	public static final common.NodeFactory<? extends silver.definition.core.NExpr> factory = new Factory();
}
