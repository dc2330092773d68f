/*
 * Represents a greater-than expression node with two expression children. It yields a
 * pretty-printed form "(a > b)" and a value attribute that evaluates both children's values and
 * compares them, giving a boolean AST. Children are stored unforced and replaced by their forced
 * values on first access. Attribute definitions live in static tables shared by every instance and
 * are filled once by initProductionAttributeDefinitions. reify rebuilds a node from reflected ASTs
 * after checking type, arity and annotations, while Factory builds one directly from raw child
 * objects.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Perror;
import core.reflect.NAST;
import core.reflect.PbooleanAST;
import core.reflect.PfloatAST;
import core.reflect.PintegerAST;
import core.reflect.PstringAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

@SuppressWarnings("unused")
public final  class PgtASTExpr extends NASTExpr {

	/**
	 * Positional indices of the children a and b, matching the cases in getChild, getChildLazy and
	 * the childInheritedAttributes rows.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * Declared Java classes of the two children, in the same order as i_a and i_b.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] {NASTExpr.class,NASTExpr.class};

public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_gtASTExpr;
/**
 * These tables are static, so every instance of this production shares one set of attribute
 * definitions rather than holding its own.
 */
public static final String[] occurs_local = new String[PgtASTExpr.num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
/**
 * One row per child; each row is sized by the inherited-attribute count of the child's nonterminal
 * in the static block below.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[PgtASTExpr.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PgtASTExpr.num_local_attrs][];

static {
	childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
}

/**
 * Holds either an unevaluated value or an already forced node; the getters overwrite it with the
 * forced result so later calls skip the demand.
 */
private Object child_a;
private Object child_b;
	
	public PgtASTExpr(final Object c_a, final Object c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	}
	
	/**
	 * Forces child a through Util.demand, caches the result in the field, then casts it to the
	 * expression nonterminal type.
	 */
	public final NASTExpr getChild_a() {
		return (NASTExpr) (child_a = Util.demand(child_a));
	}

	public final NASTExpr getChild_b() {
		return (NASTExpr) (child_b = Util.demand(child_b));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 falls through to return null instead of throwing.
		switch(index) {
			case 0: return getChild_a();
			case 1: return getChild_b();
		}

		return null;
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored object as is, without forcing it, so a pending
		// thunk is handed back unevaluated.
		switch(index) {
			case 0: return child_a;
			case 1: return child_b;
		}

		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The lookup goes to the shared static table, so the result depends only on the attribute
		// index, not on this instance.
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	/**
	 * The production never forwards, so evalForward below only throws an internal error if it is
	 * called anyway.
	 */
	@Override public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:gtASTExpr erroneously claimed to forward");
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
		return this.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:gtASTExpr";
	}

	@Override
	public final BaseTypeRep getType() {
		// Checks that each forced child unifies with ASTExpr. A failed unification, or any Silver
		// exception while getting a child's type, is rethrown wrapped with the child's name for
		// tracing. The check forces both children before returning the fixed result type.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:gtASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:gtASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Fills the shared synthesized-attribute table. This must run before any instance's pp or
	 * value attribute is demanded, since the table slots start out null.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the pretty-print document as nested Pcat pieces: "(", child 0's pp, " > ", child
		// 1's pp, ")". Each piece is wrapped in a thunk, so no child is printed until the document
		// is rendered.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { @Override
				public final Object eval(final DecoratedNode context) {
					return new Pcat(new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ptext(new StringCatter("("));
							}
						}
					)
					, new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
								, new Thunk(new Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new Pcat(new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ptext(new StringCatter(" > "));
													}
												}
											)
											, new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Pcat(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
														, new Thunk(new Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new Ptext(new StringCatter(")"));
																}
															}
														));
													}
												}
											));
										}
									}
								));
							}
						}
					));
				}
			};
		// Computes the comparison result by matching first on the kind of child 0's value and then
		// on child 1's. Both sides must be floats, both integers or both strings; any other
		// pairing ends in the shared fail thunk.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { @Override
				public final Object eval(final DecoratedNode context) {
					return new Thunk(new Thunk.Evaluable<NAST>() {
						@Override
						public final NAST eval() {
							// Shared failure path for every unmatched case. Evaluating it calls
							// Perror with the message "Invalid values" and does not return a
							// usable NAST.
							final Thunk<NAST> fail = new Thunk(new Thunk.Evaluable<NAST>() {
								@Override
								public final NAST eval() {
									return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
										@Override
										public final NAST eval() {
											new Thunk(new Thunk.Evaluable<NAST>() {
												@Override
												public final NAST eval() {
													return (NAST) Perror.invoke(
														new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:165:4\n")
													);
												}
											}
											);
											// This error call is the outcome of any failed match
											// in the nested patterns below.
											return (NAST) Perror.invoke(
												new StringCatter("Invalid values")
											);
										}
									}
									).eval();
								}
							}
							);
							return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
								@Override
								public final NAST eval() {
									// Demands child 0's value attribute lazily; it is decorated
									// with the current context only when the pattern loop starts.
									final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable<NAST>() {
										@Override
										public final NAST eval() {
											return (NAST) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
											;
										}
									}
									);
									// Loops over the decorated scrutinee. If no case matches and
									// the node forwards, it moves to the forwarded node and tries
									// again. If it does not forward, it evaluates fail.
									return new PatternLazy<DecoratedNode, NAST>() {
										@Override
										public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while(true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();

												final Thunk<Float> xRaw;
												final Thunk<Integer> xRaw2;
												final Thunk<StringCatter> xRaw3;
												// Float case: remembers child 0's float payload
												// unforced, then matches child 1's value the same
												// way.
												if(scrutineeNode instanceof PfloatAST) {
													xRaw = new Thunk(new Thunk.Evaluable<Float>() {
														@Override
														public final Float eval() {
															return (Float) scrutinee.childAsIs(0);
														}
													}
													);
													return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
														@Override
														public final NAST eval() {
															final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	// The right operand is taken only after the left one
																	// has matched, so child 1's value is never demanded
																	// when the left side has no usable kind.
																	return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
																	;
																}
															}
															);
															return new PatternLazy<DecoratedNode, NAST>() {
																@Override
																public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																	while(true) {
																		final DecoratedNode scrutinee = scrutineeIter;
																		final Node scrutineeNode = scrutinee.undecorate();

																		final Thunk<Float> yRaw;
																		// Both operands must be floats. A float on the left
																		// with an integer or string on the right finds no
																		// match here and ends in fail unless the right value
																		// forwards to a float.
																		if(scrutineeNode instanceof PfloatAST) {
																			yRaw = new Thunk(new Thunk.Evaluable<Float>() {
																				@Override
																				public final Float eval() {
																					return (Float) scrutinee.childAsIs(0);
																				}
																			}
																			);
																			return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																				@Override
																				public final NAST eval() {
																					final Thunk<Float> y = new Thunk(new Thunk.Evaluable<Float>() {
																						@Override
																						public final Float eval() {
																							return (Float) yRaw.eval();
																						}
																					}
																					);
																					return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																						@Override
																						public final NAST eval() {
																							final Thunk<Float> x = new Thunk(new Thunk.Evaluable<Float>() {
																								@Override
																								public final Float eval() {
																									return (Float) xRaw.eval();
																								}
																							}
																							);
																							return new PbooleanAST(
																								new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// Unboxes both floats and compares them. For
																										// example, a = 2.5 and b = 1.0 gives a boolean AST
																										// holding true, and 1.0 > 1.0 gives false.
																										return ((Float) x.eval() > (Float) y.eval());
																									}
																								}
																								)
																							);
																						}
																					}
																					).eval();
																				}
																			}
																			).eval();
																		}

																		// No case matched this right-hand node: fail when it
																		// cannot forward, otherwise retry on its forward.
																		if(!scrutineeIter.undecorate().hasForward()) return fail.eval();

																		scrutineeIter = scrutineeIter.forward();
																	}
																}
															}
															.eval(context, currMatch.eval().decorate(context, (Lazy[]) null));
														}
													}
													).eval();
												}

												// Integer case, which mirrors the float case but
												// reads child 0's payload as an Integer.
												if(scrutineeNode instanceof PintegerAST) {
													xRaw2 = new Thunk(new Thunk.Evaluable<Integer>() {
														@Override
														public final Integer eval() {
															return (Integer) scrutinee.childAsIs(0);
														}
													}
													);
													return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
														@Override
														public final NAST eval() {
															final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
																	;
																}
															}
															);
															return new PatternLazy<DecoratedNode, NAST>() {
																@Override
																public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																	while(true) {
																		final DecoratedNode scrutinee = scrutineeIter;
																		final Node scrutineeNode = scrutinee.undecorate();

																		final Thunk<Integer> yRaw2;
																		// An integer on the right matches only when the left
																		// was also an integer; no mixed numeric comparison
																		// is done.
																		if(scrutineeNode instanceof PintegerAST) {
																			yRaw2 = new Thunk(new Thunk.Evaluable<Integer>() {
																				@Override
																				public final Integer eval() {
																					return (Integer) scrutinee.childAsIs(0);
																				}
																			}
																			);
																			return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																				@Override
																				public final NAST eval() {
																					final Thunk<Integer> y = new Thunk(new Thunk.Evaluable<Integer>() {
																						@Override
																						public final Integer eval() {
																							return (Integer) yRaw2.eval();
																						}
																					}
																					);
																					return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																						@Override
																						public final NAST eval() {
																							final Thunk<Integer> x = new Thunk(new Thunk.Evaluable<Integer>() {
																								@Override
																								public final Integer eval() {
																									return (Integer) xRaw2.eval();
																								}
																							}
																							);
																							return new PbooleanAST(
																								new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// Both Integers are unboxed before the > comparison.
																										// For example, 3 > 7 gives false.
																										return (x.eval() > y.eval());
																									}
																								}
																								)
																							);
																						}
																					}
																					).eval();
																				}
																			}
																			).eval();
																		}

																		if(!scrutineeIter.undecorate().hasForward()) return fail.eval();

																		scrutineeIter = scrutineeIter.forward();
																	}
																}
															}
															.eval(context, currMatch.eval().decorate(context, (Lazy[]) null));
														}
													}
													).eval();
												}

												// String case, which reads child 0's payload as a
												// StringCatter.
												if(scrutineeNode instanceof PstringAST) {
													xRaw3 = new Thunk(new Thunk.Evaluable<StringCatter>() {
														@Override
														public final StringCatter eval() {
															return (StringCatter) scrutinee.childAsIs(0);
														}
													}
													);
													return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
														@Override
														public final NAST eval() {
															final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable<NAST>() {
																@Override
																public final NAST eval() {
																	return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
																	;
																}
															}
															);
															return new PatternLazy<DecoratedNode, NAST>() {
																@Override
																public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																	while(true) {
																		final DecoratedNode scrutinee = scrutineeIter;
																		final Node scrutineeNode = scrutinee.undecorate();

																		final Thunk<StringCatter> yRaw3;
																		if(scrutineeNode instanceof PstringAST) {
																			yRaw3 = new Thunk(new Thunk.Evaluable<StringCatter>() {
																				@Override
																				public final StringCatter eval() {
																					return (StringCatter) scrutinee.childAsIs(0);
																				}
																			}
																			);
																			return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																				@Override
																				public final NAST eval() {
																					final Thunk<StringCatter> y = new Thunk(new Thunk.Evaluable<StringCatter>() {
																						@Override
																						public final StringCatter eval() {
																							return (StringCatter) yRaw3.eval();
																						}
																					}
																					);
																					return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																						@Override
																						public final NAST eval() {
																							final Thunk<StringCatter> x = new Thunk(new Thunk.Evaluable<StringCatter>() {
																								@Override
																								public final StringCatter eval() {
																									return (StringCatter) xRaw3.eval();
																								}
																							}
																							);
																							return new PbooleanAST(
																								new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// Compares the two strings' text with
																										// String.compareTo, so the order is lexicographic by
																										// UTF-16 code unit. For example, "abd" against "abc"
																										// is positive, giving true, while equal strings give
																										// false.
																										return (x.eval().toString().compareTo(y.eval().toString()) > 0);
																									}
																								}
																								)
																							);
																						}
																					}
																					).eval();
																				}
																			}
																			).eval();
																		}

																		// A string on the left with a non-string on the
																		// right reaches this step and fails once forwarding
																		// runs out.
																		if(!scrutineeIter.undecorate().hasForward()) return fail.eval();

																		scrutineeIter = scrutineeIter.forward();
																	}
																}
															}
															.eval(context, currMatch.eval().decorate(context, (Lazy[]) null));
														}
													}
													).eval();
												}

												// The left value was not a float, integer or string:
												// follow its forward if it has one, otherwise fail.
												if(!scrutineeIter.undecorate().hasForward()) return fail.eval();

												scrutineeIter = scrutineeIter.forward();
											}
										}
									}
									.eval(context, currMatch.eval().decorate(context, (Lazy[]) null));
								}
							}
							).eval();
						}
					}
					).eval();
				}
			};
	}
	
	/**
	 * Reify function for productions with no annotations or collection attributes.
	 * NOTE: Does NOT reify locals or other collection attributes!
	 */
	public static PgtASTExpr reify(TypeRep resultType, final NAST[] childASTs, String[] annotationNames, final NAST[] annotationASTs) {
		// Names and values of annotations are passed as parallel arrays, so their lengths must
		// agree.
		assert(annotationNames.length == annotationASTs.length);
		
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		
		// Rejects reification when the requested result type cannot unify with ASTExpr, before any
		// child is looked at.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString()
			+ ", but found " + givenType.toString() + " production silver:rewrite:gtASTExpr AST.");
		}
		
		
		// Check a, b
		if(childASTs.length != 2) {
			// Exactly two child ASTs are required, one each for a and b.
			throw new SilverError("Production silver:rewrite:gtASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		
		
		// Check annotations.
		String[] expectedAnnotationNames = new String[] {};
		// The production declares no annotations, so any supplied annotation name makes the arrays
		// unequal and raises an error.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:gtASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		// Perform the actual reification.
		Object c_a = null, c_b = null;
		
		// Each child is reified as ASTExpr on its own. A failure is rethrown with the child's
		// name, the child count 2 and its index, so the trace shows which child was wrong.
		try {
			c_a = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:gtASTExpr", "a", 2, 0, e);
		}
		
		try {
			c_b = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:gtASTExpr", "b", 2, 1, e);
		}
		
		// The children are passed already reified, so the constructor stores concrete values
		// rather than thunks.
		return new PgtASTExpr(c_a, c_b);
	}
	
	/**
	 * A NodeFactory capable of (only) making this node.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();
	/**
	 * NodeFactory for this node type.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		/**
		 * The factory holds no state; one shared instance is exposed through the static factory
		 * field.
		 */
		public Factory() {
			
		}
		
		/* (non-Javadoc)
		 * @see common.NodeFactory#invoke(java.lang.Object[], java.lang.Object[])
		 */
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Uses only the first two children and ignores annotations. The array must hold at
			// least two entries, or indexing throws.
			return new PgtASTExpr(children[0], children[1]);
		}
		
		/* (non-Javadoc)
		 * @see common.NodeFactory#getType()
		 */
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from two ASTExpr arguments to ASTExpr, with
			// no named annotation parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr"), new TypeRep[]{ new BaseTypeRep("silver:rewrite:ASTExpr"), new BaseTypeRep("silver:rewrite:ASTExpr") }, new String[]{  }, new TypeRep[]{  });
		}
	
		@Override
		public final String toString() {
			// Returns the same qualified production name as getName on the node.
			return "silver:rewrite:gtASTExpr";
		}
	}
}
