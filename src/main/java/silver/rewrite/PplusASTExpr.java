/*
 * Represents the sum of two ASTExpr children a and b, without forwarding.
 * initProductionAttributeDefinitions installs two synthesized equations into the shared static
 * table. One is a pretty-print laid out as "(" a " + " b ")". The other is a value that adds the
 * children's values when both are integer ASTs or both are float ASTs. The value equation matches
 * a's value first and only then b's, following forwards on a mismatch, and produces a failure
 * value otherwise. Construction goes through the constructor, the two-child Factory, or reify,
 * which validates the type, child count and annotations before it reifies each child.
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

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PplusASTExpr extends NASTExpr {
public static final int i_a = 0;
public static final int i_b = 1;
public static final Class<?>[] childTypes = { NASTExpr.class, NASTExpr.class };
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_plusASTExpr;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * There are two rows, indexed by i_a and i_b, and the static block gives each its own
 * inherited-attribute table.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
	childInheritedAttributes[i_a] = new Lazy[num_inh_attrs];
	childInheritedAttributes[i_b] = new Lazy[num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * child_a and child_b each hold a thunk or, once the matching getter has run, the demanded
 * NASTExpr.
 */
private Object child_a;
private Object child_b;
public PplusASTExpr(final Object c_a, final Object c_b) {
	super();
	child_a = c_a;
	child_b = c_b;
}
/**
 * Demands child a and stores the result back in child_a, so getChild(0) and getChildLazy(0) both
 * see the evaluated node afterwards.
 */
public final NASTExpr getChild_a() {
	child_a = Util.demand(child_a);
	return (NASTExpr) child_a;
}
public final NASTExpr getChild_b() {
	child_b = Util.demand(child_b);
	return (NASTExpr) child_b;
}
public Object getChild(final int index) {
	switch (index) {
	case 0: return getChild_a();
	case 1: return getChild_b();
	default: return null;
	}
}
/**
 * Gives the child as stored, possibly still a thunk; any index other than 0 and 1 gives null in
 * both accessors.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return child_a;
	case 1: return child_b;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 2;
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

@Override
public boolean hasForward() {
	// Returns false, so evalForward below is not expected to be called, and it throws if it is.
	return false;
}
@Override
@SuppressWarnings("unchecked")
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:rewrite:plusASTExpr erroneously claimed to forward");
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
	return "silver:rewrite:plusASTExpr";
}
public final BaseTypeRep getType() {
	try {
	// Each child is unified with ASTExpr in turn, a before b, and the first failure is wrapped in
	// a TraceException that names that child.
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
		throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException se) {
	throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:plusASTExpr'", se);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
		throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException se) {
	throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:plusASTExpr'", se);
	}
	return new BaseTypeRep("silver:rewrite:ASTExpr");
}
public static final NodeFactory<NASTExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NASTExpr> {
	public Factory() {
	}
	@Override
	public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
		// Children are passed through unevaluated, and annotations are ignored because the
		// production takes none.
		return new PplusASTExpr(children[0], children[1]);
	}
	@Override
	public final FunctionTypeRep getType() {
		// Two ASTExpr parameters map to an ASTExpr result, with empty annotation name and type
		// lists.
		return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr"), new TypeRep[] { new BaseTypeRep("silver:rewrite:ASTExpr"),new BaseTypeRep("silver:rewrite:ASTExpr") }, new String[] {}, new TypeRep[] {});
	}
	@Override
	public final String toString() {
		return "silver:rewrite:plusASTExpr";
	}
}
static void initProductionAttributeDefinitions() {
// Builds the document as nested Pcat thunks, so each piece is made only when it is printed; for
// children that print as 1 and 2 the text reads (1 + 2).
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new Ptext(new common.StringCatter("(")
				);
			}
		})
		, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Reuses child a's own pp attribute rather than rebuilding its text here.
				return new Pcat(context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
				, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Pcat(new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ptext(new common.StringCatter(" + ")
								);
							}
						})
						, new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Pcat(context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
								, new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ptext(new common.StringCatter(")")
										);
									}
								}));
							}
						}));
					}
				}));
			}
		}));
	}
};
// The value equation matches a's value, then b's, and builds a new AST that holds their sum; every
// other combination ends in fail.
synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
	@Override
	@SuppressWarnings("unchecked")
	public final Object eval(final DecoratedNode context) {
		// The whole match is wrapped in a thunk and forced at once, so the value is computed when
		// the attribute is demanded.
		return new Thunk(new Thunk.Evaluable() {
			@Override
			public final core.reflect.NAST eval() {
				// A shared fallback for every branch that finds no match; it evaluates to the
				// result of Perror.invoke with the message "Invalid values".
				final Thunk<core.reflect.NAST> fail = new Thunk(new Thunk.Evaluable() {
					@Override
					public final core.reflect.NAST eval() {
						return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
							@Override
							public final core.reflect.NAST eval() {
								new Thunk(new Thunk.Evaluable() {
									@Override
									public final core.reflect.NAST eval() {
										return (core.reflect.NAST) Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:257:4\n")
										);
									}
								});
								return (core.reflect.NAST) Perror.invoke(new common.StringCatter("Invalid values")
								);
							}
						}).eval();
					}
				});
				return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
					@Override
					public final core.reflect.NAST eval() {
						final Thunk<core.reflect.NAST> currMatch = new Thunk(new Thunk.Evaluable() {
							@Override
							public final core.reflect.NAST eval() {
								// a's value comes from its synthesized value attribute and is
								// computed only when this thunk is forced at the start of
								// matching.
								return (core.reflect.NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
							}
						});
						return new PatternLazy<DecoratedNode, core.reflect.NAST>() {
							@Override
							public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Tries the patterns against the scrutinee, and on no match
								// follows the forward chain and tries again; once it reaches a
								// node without a forward it calls fail.
								while(true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.undecorate();
									// In the float case, b's value is matched only after a is
									// known to be a float AST, so b is never evaluated when a
									// fails to match.
									if(scrutineeNode instanceof core.reflect.PfloatAST) {
										final Thunk<Float> xRaw = new Thunk(new Thunk.Evaluable() {
											@Override
											public final Float eval() {
												// Reads the float payload without forcing it, so it
												// is evaluated only when the sum is.
												return (Float) scrutinee.childAsIs(0);
											}
										});
										return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
											@Override
											public final core.reflect.NAST eval() {
												final Thunk<core.reflect.NAST> currMatch = new Thunk(new Thunk.Evaluable() {
													@Override
													public final core.reflect.NAST eval() {
														// b's value is fetched from b's value attribute and
														// decorated with this node's context before
														// matching, as was done for a.
														return (core.reflect.NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
													}
												});
												return new PatternLazy<DecoratedNode, core.reflect.NAST>() {
													@Override
													public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														while(true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = scrutinee.undecorate();
															// Only a float b matches here; an integer b with a
															// float a reaches fail, because there is no mixed
															// case.
															if(scrutineeNode instanceof core.reflect.PfloatAST) {
																final Thunk<Float> yRaw = new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Float eval() {
																		return (Float) scrutinee.childAsIs(0);
																	}
																});
																return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final core.reflect.NAST eval() {
																		final Thunk<Float> y = new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Float eval() {
																				return (Float) yRaw.eval();
																			}
																		});
																		return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final core.reflect.NAST eval() {
																				final Thunk<Float> x = new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Float eval() {
																						return (Float) xRaw.eval();
																					}
																				});
																				// The result is a fresh float AST whose payload is a
																				// thunk, so x and y are forced only when that
																				// payload is read.
																				return new core.reflect.PfloatAST(new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// Adds as Java floats, so the result is rounded to
																						// float precision; 1.5 plus 2.25 gives a float AST
																						// that holds 3.75.
																						return (java.lang.Float) (((float)((Float) x.eval())) + ((float)((Float) y.eval())));
																					}
																				})
																				);
																			}
																		}).eval();
																	}
																}).eval();
															}
															// For a non-float b, the loop retries with the
															// forwarded node if b's node forwards, and otherwise
															// the fallback runs.
															if(!scrutineeIter.undecorate().hasForward()) {
																return (core.reflect.NAST) fail.eval();
															}
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, ((core.reflect.NAST) currMatch.eval()).decorate(context, (Lazy[]) null));
											}
										}).eval();
									}
									// The integer case is tried only when a's node is not a float
									// AST, and it mirrors the float case with its own match on b.
									if(scrutineeNode instanceof core.reflect.PintegerAST) {
										final Thunk<Integer> xRaw = new Thunk(new Thunk.Evaluable() {
											@Override
											public final Integer eval() {
												return (Integer) scrutinee.childAsIs(0);
											}
										});
										return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
											@Override
											public final core.reflect.NAST eval() {
												final Thunk<core.reflect.NAST> currMatch = new Thunk(new Thunk.Evaluable() {
													@Override
													public final core.reflect.NAST eval() {
														return (core.reflect.NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
													}
												});
												return new PatternLazy<DecoratedNode, core.reflect.NAST>() {
													@Override
													public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														while(true) {
															final DecoratedNode scrutinee = scrutineeIter;
															final Node scrutineeNode = scrutinee.undecorate();
															if(scrutineeNode instanceof core.reflect.PintegerAST) {
																final Thunk<Integer> yRaw = new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Integer eval() {
																		return (Integer) scrutinee.childAsIs(0);
																	}
																});
																return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final core.reflect.NAST eval() {
																		final Thunk<Integer> y = new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Integer eval() {
																				return (Integer) yRaw.eval();
																			}
																		});
																		return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final core.reflect.NAST eval() {
																				final Thunk<Integer> x = new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Integer eval() {
																						return (Integer) xRaw.eval();
																					}
																				});
																				return new core.reflect.PintegerAST(new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// Java int addition wraps on overflow instead of
																						// failing, so Integer.MAX_VALUE plus 1 gives
																						// Integer.MIN_VALUE; for 2 and 3 the result is an
																						// integer AST that holds 5.
																						return (java.lang.Integer) (((Integer) x.eval()).intValue() + ((Integer) y.eval()).intValue());
																					}
																				})
																				);
																			}
																		}).eval();
																	}
																}).eval();
															}
															// Follows b's forward if it has one, so a production
															// that forwards to an integer AST still matches.
															if(!scrutineeIter.undecorate().hasForward()) {
																return (core.reflect.NAST) fail.eval();
															}
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context, ((core.reflect.NAST) currMatch.eval()).decorate(context, (Lazy[]) null));
											}
										}).eval();
									}
									// a's forward chain is walked the same way before the match
									// gives up.
									if(!scrutineeIter.undecorate().hasForward()) {
										return (core.reflect.NAST) fail.eval();
									}
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, ((core.reflect.NAST) currMatch.eval()).decorate(context, (Lazy[]) null));
					}
				}).eval();
			}
		}).eval();
	}
};
}
public static PplusASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert(annotationNames.length == annotationASTs.length);
	final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
	if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:plusASTExpr AST.");
	}
	// After the type check, exactly two child ASTs and no annotations are required.
	if(childASTs.length != 2) {
		throw new SilverError("Production silver:rewrite:plusASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
	}
	final String[] expectedAnnotationNames = new String[] {};
	if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:rewrite:plusASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	}
	Object c_a = null;
	try {
		// Each child is reified as an ASTExpr, and an error in a stops the method before b is
		// tried.
		c_a = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
	} catch(final SilverException se) {
		throw new ChildReifyTraceException("silver:rewrite:plusASTExpr", "a", 2, 0, se);
	}
	Object c_b = null;
	try {
		c_b = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
	} catch(final SilverException se) {
		// Index 1 marks b as the failing child out of 2, while a failure in a reports index 0.
		throw new ChildReifyTraceException("silver:rewrite:plusASTExpr", "b", 2, 1, se);
	}
	return new PplusASTExpr(c_a, c_b);
}
}
