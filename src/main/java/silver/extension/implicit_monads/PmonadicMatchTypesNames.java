/*
 * Splits a list of expressions into two lists, using a parallel list of types and a monad type to
 * decide where each expression goes. invoke decorates a node that holds the thirteen arguments. It
 * then tests, in order: an empty expression list, an empty type list, and finally a head
 * expression paired with a head type. For that last case it decorates the head expression with
 * inherited attributes taken from the other children and reads its mtyperep. It then asks
 * PmonadsMatch whether that type fits child 12 under substitution child 3. The result pair is
 * built from that answer, the local newName, and both halves of the local subcall pair.
 */
package silver.extension.implicit_monads;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.StringCatter;
import common.Thunk;
import common.Util;

import core.NLocation;
import core.NPair;
import core.Pcons;
import core.Perror;
import core.Pfst;
import core.Ppair;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PqName;
import silver.definition.type.NSubstitution;
import silver.definition.type.NType;

/**
 * Child slots are fixed by the constructor order and by the Factory's argument order. Every
 * accessor, the getChild switches and the inherited-attribute table index them the same way, so a
 * reordering must be applied to all of them together.
 */
public final class PmonadicMatchTypesNames extends FunctionNode {
	/**
	 * Index constants for the thirteen children. invoke itself reads children by these numeric
	 * positions (0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 12), not through the named constants.
	 */
	public static final int i_elst = 0;
	public static final int i_tylst = 1;
	public static final int i_env = 2;
	public static final int i_sub = 3;
	public static final int i_f = 4;
	public static final int i_gn = 5;
	public static final int i_cg = 6;
	public static final int i_c = 7;
	public static final int i_fe = 8;
	public static final int i_names = 9;
	public static final int i_loc = 10;
	public static final int i_index = 11;
	public static final int i_em = 12;
	/**
	 * Declared runtime class of each child, in slot order, giving one entry per index 0 to 12.
	 */
	public static final Class<?> [] childTypes = {
		DecoratedNode.class,
		DecoratedNode.class,
		DecoratedNode.class,
		NSubstitution.class,
		NBlockContext.class,
		StringCatter.class,
		Object.class,
		DecoratedNode.class,
		DecoratedNode.class,
		DecoratedNode.class,
		NLocation.class,
		Integer.class,
		NType.class,
	};
	/**
	 * The local attribute count comes from the grammar's Init. occurs_local, localAttributes and
	 * localInheritedAttributes are all sized from it, so they stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_monadicMatchTypesNames;
	public static final String [] occurs_local = new String [num_local_attrs];
	/**
	 * One slot per child (13). Only the children that invoke reads with childDecorated get an
	 * inner array, in the static block below.
	 */
	public static final common.Lazy [][] childInheritedAttributes = new common.Lazy[13][];
	public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
	public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
	static {
		// Children 3, 4, 10 and 12 are the ones invoke reads through childDecorated or
		// childDecoratedLazy. Each needs an inherited-attribute array sized for its nonterminal;
		// the other slots stay null.
		childInheritedAttributes[3] = new common.Lazy[NSubstitution.num_inh_attrs];
		childInheritedAttributes[4] = new common.Lazy[NBlockContext.num_inh_attrs];
		childInheritedAttributes[10] = new common.Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[12] = new common.Lazy[NType.num_inh_attrs];
	}
	/**
	 * Each child field starts as whatever the caller passed, which may be an unevaluated thunk.
	 * Its getter replaces it with the forced value.
	 */
	private Object child_elst;
	private Object child_tylst;
	private Object child_env;
	private Object child_sub;
	private Object child_f;
	private Object child_gn;
	private Object child_cg;
	private Object child_c;
	private Object child_fe;
	private Object child_names;
	private Object child_loc;
	private Object child_index;
	private Object child_em;
	/**
	 * Stores the arguments unforced. Nothing is evaluated until a getter or the decorated context
	 * asks for it.
	 */
	public PmonadicMatchTypesNames(Object c_elst, Object c_tylst, Object c_env, Object c_sub, Object c_f, Object c_gn, Object c_cg, Object c_c, Object c_fe, Object c_names, Object c_loc, Object c_index, Object c_em) {
		super();
		this.child_elst = c_elst;
		this.child_tylst = c_tylst;
		this.child_env = c_env;
		this.child_sub = c_sub;
		this.child_f = c_f;
		this.child_gn = c_gn;
		this.child_cg = c_cg;
		this.child_c = c_c;
		this.child_fe = c_fe;
		this.child_names = c_names;
		this.child_loc = c_loc;
		this.child_index = c_index;
		this.child_em = c_em;
	}
	/**
	 * Util.demand forces a possible thunk, and the result is written back into the field. Later
	 * calls therefore return the cached value instead of evaluating again.
	 */
	public final ConsCell getChild_elst() {
		return (ConsCell) (child_elst = Util.demand(child_elst));
	}
	public final ConsCell getChild_tylst() {
		return (ConsCell) (child_tylst = Util.demand(child_tylst));
	}
	public final DecoratedNode getChild_env() {
		return (DecoratedNode) (child_env = Util.demand(child_env));
	}
	public final NSubstitution getChild_sub() {
		return (NSubstitution) (child_sub = Util.demand(child_sub));
	}
	public final NBlockContext getChild_f() {
		return (NBlockContext) (child_f = Util.demand(child_f));
	}
	public final StringCatter getChild_gn() {
		return (StringCatter) (child_gn = Util.demand(child_gn));
	}
	/**
	 * The compiled-grammars child has no narrower declared class, so it is returned uncast.
	 */
	public final Object getChild_cg() {
		return child_cg = Util.demand(child_cg);
	}
	public final DecoratedNode getChild_c() {
		return (DecoratedNode) (child_c = Util.demand(child_c));
	}
	public final DecoratedNode getChild_fe() {
		return (DecoratedNode) (child_fe = Util.demand(child_fe));
	}
	public final ConsCell getChild_names() {
		return (ConsCell) (child_names = Util.demand(child_names));
	}
	public final NLocation getChild_loc() {
		return (NLocation) (child_loc = Util.demand(child_loc));
	}
	public final Integer getChild_index() {
		return (Integer) (child_index = Util.demand(child_index));
	}
	public final NType getChild_em() {
		return (NType) (child_em = Util.demand(child_em));
	}
	/**
	 * Forces and returns child i through the typed getters. Any index outside 0 to 12 yields null
	 * rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_elst();
		case 1: return getChild_tylst();
		case 2: return getChild_env();
		case 3: return getChild_sub();
		case 4: return getChild_f();
		case 5: return getChild_gn();
		case 6: return getChild_cg();
		case 7: return getChild_c();
		case 8: return getChild_fe();
		case 9: return getChild_names();
		case 10: return getChild_loc();
		case 11: return getChild_index();
		case 12: return getChild_em();
		default: return null;
		}
	}
	/**
	 * Returns child i as stored, which may still be an unevaluated thunk if no getter has forced
	 * it. Out-of-range indexes give null.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_elst;
		case 1: return child_tylst;
		case 2: return child_env;
		case 3: return child_sub;
		case 4: return child_f;
		case 5: return child_gn;
		case 6: return child_cg;
		case 7: return child_c;
		case 8: return child_fe;
		case 9: return child_names;
		case 10: return child_loc;
		case 11: return child_index;
		case 12: return child_em;
		default: return null;
		}
	}
	/**
	 * Must agree with the size of childTypes and childInheritedAttributes, which is 13.
	 */
	public final int getNumberOfChildren() {
		return 13;
	}
	/**
	 * These lookups index straight into the static tables, so an out-of-range i throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy [] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy [] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * Fully qualified function name. The same text labels the TraceException in invoke and the
	 * Factory's toString.
	 */
	public String getName() {
		return "silver:extension:implicit_monads:monadicMatchTypesNames";
	}
	/**
	 * Arguments arrive in child-slot order. The returned pair's first list holds (type, (expr,
	 * name)) entries and its second holds expressions, as the Factory's type rep describes.
	 */
	public static NPair invoke(final Object c_elst, final Object c_tylst, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_names, final Object c_loc, final Object c_index, final Object c_em) {
		// Any failure inside, including the pattern-match error raised by Perror, is rethrown
		// wrapped in a TraceException that names this function.
		try {
		  // Decorating the node gives context. Every later step reads children and locals through
		  // it, so locals such as newName and subcall are computed against these same arguments.
		  final DecoratedNode context = new PmonadicMatchTypesNames(c_elst, c_tylst, c_env, c_sub, c_f, c_gn, c_cg, c_c, c_fe, c_names, c_loc, c_index, c_em).decorate();
			return (NPair)
			new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
				public final NPair eval() {
					// Fallback taken only when the expression list is not empty. It checks the
					// type list next.
					final Thunk<NPair> failElst = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
						public final NPair eval() {
							return (NPair)
							new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
								public final NPair eval() {
									// Fallback taken when the expression list is non-empty and the
									// type list is also non-empty. It goes on to take both lists
									// apart.
									final Thunk<NPair> failTylst = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
										public final NPair eval() {
											return (NPair)
											new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
												public final NPair eval() {
													// Raises a fixed pattern-match error through Perror.
													// It is reached here if either list turns out to be
													// nil in the cons matches below.
													final Thunk<NPair> failMatch = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
														public final NPair eval() {
															return (NPair)
															Perror.invoke(
																new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Case.sv:150:9\n"));
														}
													});
													return (NPair)
													new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
														public final NPair eval() {
															// Re-reads child 0 as-is, so the cons match below
															// sees the same list the empty check already
															// rejected.
															final Thunk<ConsCell> elstCurr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																public final ConsCell eval() {
																	return (ConsCell)context.childAsIs(0);
																}
															});
															return (new common.PatternLazy<ConsCell, NPair>() {
																public final NPair eval(final DecoratedNode context, final ConsCell _scrutineeIter) {
																	final ConsCell scrutinee = _scrutineeIter;
																	// The cons case binds the head as an NExpr and the
																	// tail lazily. Neither is forced until a later thunk
																	// evaluates it.
																	if (!_scrutineeIter.nil()) {
																		final Thunk<NExpr> headExpr = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																			public final NExpr eval() {
																				return (NExpr)scrutinee.head();
																			}
																		});
																		final Thunk<ConsCell> tailExprs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			public final ConsCell eval() {
																				return scrutinee.tail();
																			}
																		});
																		return (NPair)
																		new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																			public final NPair eval() {
																				// Child 1 is matched the same way as child 0. Both
																				// lists must be non-empty to reach the typing step.
																				final Thunk<ConsCell> tylstCurr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						return (ConsCell)context.childAsIs(1);
																					}
																				});
																				return (new common.PatternLazy<ConsCell, NPair>() {
																					public final NPair eval(final DecoratedNode context, final ConsCell _scrutineeIter) {
																						final ConsCell scrutinee = _scrutineeIter;
																						if (!_scrutineeIter.nil()) {
																							final Thunk<NType> headType = new Thunk<NType>(new Thunk.Evaluable<NType>() {
																								public final NType eval() {
																									return (NType)scrutinee.head();
																								}
																							});
																							final Thunk<ConsCell> tailTypes = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																								public final ConsCell eval() {
																									return scrutinee.tail();
																								}
																							});
																							return (NPair)
																							new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																								public final NPair eval() {
																									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																										public final ConsCell eval() {
																											return (ConsCell)tailTypes.eval();
																										}
																									});
																									return (NPair)
																									new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																										public final NPair eval() {
																											new Thunk<NType>(new Thunk.Evaluable<NType>() {
																												public final NType eval() {
																													return (NType)headType.eval();
																												}
																											});
																											return (NPair)
																											new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																												public final NPair eval() {
																													new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																														public final ConsCell eval() {
																															return (ConsCell)tailExprs.eval();
																														}
																													});
																													return (NPair)
																													new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																														public final NPair eval() {
																															// expr is the head of the expression list. It is
																															// what gets decorated for typing and what is placed
																															// into one of the two output lists.
																															final Thunk<NExpr> expr = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																																public final NExpr eval() {
																																	return (NExpr)headExpr.eval();
																																}
																															});
																															return (NPair)
																															new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																																public final NPair eval() {
																																	// Decorates expr with ten inherited attributes, then
																																	// synthesizes mtyperep. The index array and the Lazy
																																	// array are matched by position, so any edit must
																																	// keep the two in the same order.
																																	final Thunk<NType> ety = new Thunk<NType>(new Thunk.Evaluable<NType>() {
																																		public final NType eval() {
																																			return (NType)((NExpr)expr.eval()).decorate(context, common.Util.populateInh(silver.definition.core.NExpr.num_inh_attrs, new int[] {silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr, silver.extension.implicit_monads.Init.silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr, silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_Expr, silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr, silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr, silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr, silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_Expr, silver.definition.core.Init.silver_definition_env_config__ON__silver_definition_core_Expr, silver.definition.flow.env.Init.silver_definition_flow_env_flowEnv__ON__silver_definition_core_Expr, silver.extension.implicit_monads.Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr}, new common.Lazy[] {
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						// env is passed through undecorated from child 2.
																																						return (DecoratedNode)context.childAsIs(2);
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						// mDownSubst is child 3's substitution, taken back
																																						// out of its decorated form with undecorate.
																																						return (NSubstitution)context.childDecorated(3).undecorate();
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						return (NBlockContext)context.childDecorated(4).undecorate();
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						return (StringCatter)context.childAsIs(5);
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						// downSubst and finalSubst, here and in the next
																																						// Lazy, receive the same child-3 substitution as
																																						// mDownSubst.
																																						return (NSubstitution)context.childDecorated(3).undecorate();
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						return (NSubstitution)context.childDecorated(3).undecorate();
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						// compiledGrammars is child 6 as-is, with no cast,
																																						// matching its plain Object type.
																																						return context.childAsIs(6);
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						return (DecoratedNode)context.childAsIs(7);
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						return (DecoratedNode)context.childAsIs(8);
																																					}
																																				},
																																				new common.Lazy() {
																																					public final Object eval(final DecoratedNode context) {
																																						// expectedMonad is child 12, the same type that
																																						// PmonadsMatch below compares against.
																																						return (NType)context.childDecorated(12).undecorate();
																																					}
																																				}}
																																			)
																																		).synthesized(silver.extension.implicit_monads.Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr);
																																		}
																																	});
																																	// PmonadsMatch returns a pair whose first element is
																																	// read as a Boolean. That flag alone picks between
																																	// the two result shapes below.
																																	return ((Boolean)Pfst.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																		public final Object eval() {
																																			return PmonadsMatch.invoke(ety, Thunk.transformUndecorate(context.childDecoratedLazy(12)), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
																																		}
																																	}))).booleanValue() ?
																																		new Ppair(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																			// Match branch, first list: the entry (ety, (expr,
																																			// newName)) goes on the front of the first half of
																																			// subcall. For example, if subcall's first half is
																																			// [a], the result is [(ety, (expr, newName)), a].
																																			public final Object eval() {
																																				return Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					public final Object eval() {
																																						return new Ppair(ety, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																							public final Object eval() {
																																								// The same local newName is used here and in the
																																								// name reference built for the second list, so the
																																								// two are tied to one name.
																																								return new Ppair(expr, context.localAsIsLazy(Init.newName__ON__silver_extension_implicit_monads_monadicMatchTypesNames));
																																							}
																																						}));
																																					}
																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					public final Object eval() {
																																						// localDecorated evaluates subcall once per
																																						// decorated node. Both branches read its halves from
																																						// that shared value.
																																						return ((ConsCell)context.localDecorated(Init.subcall__ON__silver_extension_implicit_monads_monadicMatchTypesNames).synthesized(core.Init.core_fst__ON__core_Pair));
																																					}
																																				}));
																																			}
																																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																			// Match branch, second list: expr is replaced by a
																																			// base expression that refers to newName at the
																																			// location in child 10, placed in front of subcall's
																																			// second half.
																																			public final Object eval() {
																																				return Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					public final Object eval() {
																																						return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																							public final Object eval() {
																																								// The qualified name and the base expression both
																																								// take their location from child 10, forced lazily
																																								// through transformUndecorate.
																																								return PqName.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(10)), context.localAsIsLazy(Init.newName__ON__silver_extension_implicit_monads_monadicMatchTypesNames));
																																							}
																																						}), Thunk.transformUndecorate(context.childDecoratedLazy(10)));
																																					}
																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					public final Object eval() {
																																						return ((ConsCell)context.localDecorated(Init.subcall__ON__silver_extension_implicit_monads_monadicMatchTypesNames).synthesized(core.Init.core_snd__ON__core_Pair));
																																					}
																																				}));
																																			}
																																		}))
																																	 : 
																																		new Ppair(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																			// No-match branch: the first list is subcall's first
																																			// half unchanged, with no entry added for expr.
																																			public final Object eval() {
																																				return ((ConsCell)context.localDecorated(Init.subcall__ON__silver_extension_implicit_monads_monadicMatchTypesNames).synthesized(core.Init.core_fst__ON__core_Pair));
																																			}
																																		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																			public final Object eval() {
																																				// No-match branch: expr itself goes on the front of
																																				// subcall's second half. For example, with that half
																																				// [b], the result is [expr, b].
																																				return Pcons.invoke(expr, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					public final Object eval() {
																																						return ((ConsCell)context.localDecorated(Init.subcall__ON__silver_extension_implicit_monads_monadicMatchTypesNames).synthesized(core.Init.core_snd__ON__core_Pair));
																																					}
																																				}));
																																			}
																																		}));
																																}
																															}).eval();
																														}
																													}).eval();
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																						// The type list was nil after the expression list
																						// was found non-empty, so the match error is raised.
																						return (NPair)failMatch.eval();
																					}
																				}).eval(context, (ConsCell)tylstCurr.eval());
																			}
																		}).eval();
																	}
																	// The expression list was nil at this depth, so the
																	// same match error is raised.
																	return (NPair)failMatch.eval();
																}
															}).eval(context, (ConsCell)elstCurr.eval());
														}
													}).eval();
												}
											}).eval();
										}
									});
									return (NPair)
									new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
										public final NPair eval() {
											// Second test, run once the expression list is known
											// to be non-empty: it reads the type list from child
											// 1.
											final Thunk<ConsCell> tylstCurrEmpty = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return (ConsCell)context.childAsIs(1);
												}
											});
											return (new common.PatternLazy<ConsCell, NPair>() {
												public final NPair eval(final DecoratedNode context, final ConsCell _scrutineeIter) {
													final ConsCell scrutinee = _scrutineeIter;
													// When types run out before expressions, the result
													// is (nil, the whole expression list). For example,
													// exprs [e1, e2] with no types gives ([], [e1, e2]).
													if (scrutinee.nil()) {
														return new Ppair(ConsCell.nil, context.childAsIsLazy(0));
													}
													// A non-empty type list falls through to the full
													// cons-matching case.
													return (NPair)failTylst.eval();
												}
											}).eval(context, (ConsCell)tylstCurrEmpty.eval());
										}
									}).eval();
								}
							}).eval();
						}
					});
					// First test: the expression list alone decides the base case before the type
					// list is looked at.
					return (NPair)
					new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
						public final NPair eval() {
							final Thunk<ConsCell> elstCurrEmpty = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
								public final ConsCell eval() {
									return (ConsCell)context.childAsIs(0);
								}
							});
							return (new common.PatternLazy<ConsCell, NPair>() {
								public final NPair eval(final DecoratedNode context, final ConsCell _scrutineeIter) {
									final ConsCell scrutinee = _scrutineeIter;
									// An empty expression list yields two empty lists, whatever
									// the type list holds.
									if (scrutinee.nil()) {
										return new Ppair(ConsCell.nil, ConsCell.nil);
									}
									// A non-empty expression list continues to the type-list check
									// in failElst.
									return (NPair)failElst.eval();
								}
							}).eval(context, (ConsCell)elstCurrEmpty.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:extension:implicit_monads:monadicMatchTypesNames", t); }
	}
	/**
	 * Runtime entry point that calls invoke with children taken by array position. Annotations are
	 * ignored.
	 */
	public static final class Factory extends common.NodeFactory<NPair> {
		@Override
		public final NPair invoke(final Object[] children, final Object[] annotations) {
			// The children array must hold at least 13 entries in child-slot order, or indexing
			// throws.
			return PmonadicMatchTypesNames.invoke(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the function for the runtime: it returns Pair of a list of Pair(Type,
			// Pair(Expr, String)) and a list of Expr. Its thirteen parameter types follow in slot
			// order, with no annotations or type variables.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep [] {new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep [] {new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep [] {}), new common.BaseTypeRep("core:Pair", new common.TypeRep [] {new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep [] {}), new common.BaseTypeRep("String")})})), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep [] {}))}), new common.TypeRep [] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep [] {})), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep [] {})), new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep [] {}), new common.BaseTypeRep("silver:definition:type:Substitution", new common.TypeRep [] {}), new common.BaseTypeRep("silver:definition:core:BlockContext", new common.TypeRep [] {}), new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep [] {new common.BaseTypeRep("String"), new common.BaseTypeRep("Decorated silver:driver:util:RootSpec", new common.TypeRep [] {})}), new common.BaseTypeRep("Decorated silver:util:cmdargs:CmdArgs", new common.TypeRep [] {}), new common.BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new common.TypeRep [] {}), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.BaseTypeRep("core:Location", new common.TypeRep [] {}), new common.BaseTypeRep("Integer"), new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep [] {})}, new String[] {}, new common.TypeRep[] {});
		}
		@Override
		public final String toString() { return "silver:extension:implicit_monads:monadicMatchTypesNames"; }
	}
	/**
	 * Shared Factory instance under which the runtime can call this function.
	 */
	public static final common.NodeFactory<? extends NPair> factory = new Factory();
}
