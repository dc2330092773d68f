/*
 * Represents a multiplication node in an expression tree, with two child expressions that are
 * demanded lazily and read through shared static attribute tables indexed by constants from Init.
 * initProductionAttributeDefinitions fills two synthesized attributes: a pretty-print that yields
 * "(a * b)", and a value that multiplies the children's values when both are floats or both are
 * integers. Any other pairing ends in an error. Factory builds a node from an argument array, and
 * reify rebuilds one from reflective ASTs after checking its type, child count and annotations.
 * Until initProductionAttributeDefinitions runs, getSynthesized returns null for those two slots.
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

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PmultiplyASTExpr extends NASTExpr {
	/**
	 * These indices address child a and child b in getChild, childInheritedAttributes and the
	 * context.childDecorated lookups in the attribute definitions.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final Class<?> [] childTypes = {NASTExpr.class,NASTExpr.class};

	/**
	 * All of these tables are static, so every instance shares the same attribute definitions;
	 * their lengths come from attribute counts held in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_multiplyASTExpr;
	public static final String[] occurs_local = new String[PmultiplyASTExpr.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Each child gets its own slot array sized to the number of inherited attributes on
		// ASTExpr, filled per child index.
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];

	}
	public static final Lazy[] localAttributes = new Lazy[PmultiplyASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmultiplyASTExpr.num_local_attrs][];

	/**
	 * Each field holds whatever the constructor received; the first getChild_a or getChild_b call
	 * stores the demanded result back, so later calls reuse it.
	 */
	private Object child_a;
	private Object child_b;

	public PmultiplyASTExpr(final Object c_a, final Object c_b) {
		super();

		this.child_a = c_a;
		this.child_b = c_b;
	}

	
	public final NASTExpr getChild_a() {
		return ((NASTExpr)(child_a = Util.demand(child_a)));
	}
	public final NASTExpr getChild_b() {
		return ((NASTExpr)(child_b = Util.demand(child_b)));
	}
	/**
	 * Forces the child through its getter; any index other than 0 or 1 yields null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_a();
			case 1: return getChild_b();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without demanding it, so an unevaluated child stays unevaluated.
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

  	/**
  	 * The production never forwards, so evalForward below is only reachable by a caller that
  	 * ignores this answer, and it throws.
  	 */
  	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:multiplyASTExpr erroneously claimed to forward");
	}


	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}


	public final int getNumberOfLocalAttrs() {
		return PmultiplyASTExpr.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PmultiplyASTExpr.occurs_local[index];
	}





	public String getName() {
		return "silver:rewrite:multiplyASTExpr";
	}

	/**
	 * Demands both children and unifies each one's runtime type with ASTExpr, wrapping any failure
	 * in a TraceException that names the child. It then returns a fresh ASTExpr type.
	 */
	public final BaseTypeRep getType() {

		{

			{
				TypeRep t0;
				t0 = (new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]));

				try {
					if (!TypeRep.unify(t0, Reflection.getType(getChild_a()))) { throw new SilverInternalError("Unification failed."); }
				} catch (final SilverException s) {
					throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:multiplyASTExpr'", s);
				}
			}

		}
		{

			{
				TypeRep t1;
				t1 = (new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]));

				try {
					if (!TypeRep.unify(t1, Reflection.getType(getChild_b()))) { throw new SilverInternalError("Unification failed."); }
				} catch (final SilverException s) {
					throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:multiplyASTExpr'", s);
				}
			}

		}

		return (new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]));
	}

	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {
		public Factory() { super(); }
		/**
		 * Annotations are ignored, and exactly the first two entries of children become a and b;
		 * an array shorter than two throws ArrayIndexOutOfBoundsException.
		 */
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			return new PmultiplyASTExpr(children[0], children[1]);
		}

		public final FunctionTypeRep getType() {
         	// Describes a function that takes two ASTExpr arguments and returns ASTExpr, with no
         	// annotations.
         	return new FunctionTypeRep((new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0])), new TypeRep[] {(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0])),(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]))}, new String[0], new TypeRep[0]);
		}

		public final String toString() {
			return "silver:rewrite:multiplyASTExpr";
		}
	}
	
	/**
	 * Initiate attribute definitions for this production.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds a right-nested chain of Pcat pieces: "(", then a's pp, then " * ", then b's pp,
		// then ")". For example, children that print as 2 and x give "(2 * x)". Each piece sits in
		// a thunk, so a child's pp is only computed when that part of the document is forced.
		PmultiplyASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return new Pcat(new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return new Ptext(new StringCatter("("));
						}
					}),new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return new Pcat(context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Pcat(new Thunk(new Thunk.Evaluable() {
										public final Object eval() {
											return new Ptext(new StringCatter(" * "));
										}
									}),new Thunk(new Thunk.Evaluable() {
										public final Object eval() {
											return new Pcat(context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													return new Ptext(new StringCatter(")"));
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
		// Evaluates a's value, then b's value, and pattern-matches both. The outer thunk is forced
		// at once with .eval(), so reading this attribute starts the match right away.
		PmultiplyASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (new Thunk(new Thunk.Evaluable() {
						public final core.reflect.NAST eval() {
							// One fail thunk serves all three match loops; forcing it calls Perror
							// with "Invalid values".
							final Thunk<core.reflect.NAST> fail = new Thunk(new Thunk.Evaluable() {
								public final core.reflect.NAST eval() {
									return (core.reflect.NAST) (new Thunk(new Thunk.Evaluable() {
										public final core.reflect.NAST eval() {
											// the pattern-match failure message is built but never forced
											new Thunk(new Thunk.Evaluable() {
												public final core.reflect.NAST eval() {
													return (core.reflect.NAST) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:269:4\n"));
												}
											});
											return (core.reflect.NAST) Perror.invoke(new StringCatter("Invalid values"));
										}
									})).eval();
								}
							});
							// The scrutinee is a's value attribute, decorated with this context.
							// Each loop pass tests for a float node, then an integer node; if
							// neither matches, it moves to the forward of the current node, and
							// when no forward is left it calls fail.
							return (core.reflect.NAST) new PatternLazy<DecoratedNode, core.reflect.NAST>() {
								public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while (true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.undecorate();
										if (scrutineeNode instanceof core.reflect.PfloatAST) {
											final Thunk<Float> floatXPv = new Thunk(new Thunk.Evaluable() {
												public final Float eval() {
													return ((Float)(Float) scrutinee.childAsIs(0));
												}
											});
											return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
												public final core.reflect.NAST eval() {
													// b's value is only computed once a has matched as a
													// float, and it is then matched separately by the
													// nested PatternLazy.
													final Thunk<core.reflect.NAST> e = new Thunk(new Thunk.Evaluable() {
														public final core.reflect.NAST eval() {
															return (core.reflect.NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
														}
													});
													return (core.reflect.NAST) new PatternLazy<DecoratedNode, core.reflect.NAST>() {
														public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.undecorate();
																// Only a float on both sides reaches the product. If
																// a is a float and b is an integer, this loop finds
																// no match, exhausts b's forwards and calls fail.
																if (scrutineeNode instanceof core.reflect.PfloatAST) {
																	final Thunk<Float> floatYPv = new Thunk(new Thunk.Evaluable() {
																		public final Float eval() {
																			return ((Float)(Float) scrutinee.childAsIs(0));
																		}
																	});
																	return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
																		public final core.reflect.NAST eval() {
																			final Thunk<Float> floatY = new Thunk(new Thunk.Evaluable() {
																				public final Float eval() {
																					return ((Float)(Float) floatYPv.eval());
																				}
																			});
																			return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
																				public final core.reflect.NAST eval() {
																					final Thunk<Float> floatX = new Thunk(new Thunk.Evaluable() {
																						public final Float eval() {
																							return ((Float)(Float) floatXPv.eval());
																						}
																					});
																					return new core.reflect.PfloatAST(new Thunk(new Thunk.Evaluable() {
																						public final Object eval() {
																							// Multiplies the two Float values into a new float
																							// node; for example, 2.5 and 4.0 give 10.0.
																							return (Float)(Float) ((Float)(((Float)(floatX.eval())) * ((Float)(floatY.eval()))));
																						}
																					}));
																				}
																			}).eval();
																		}
																	}).eval();
																}
																// Walks b's forwarding chain, so a node that
																// forwards to a float node still matches.
																if (!scrutineeIter.undecorate().hasForward()) { return (core.reflect.NAST) fail.eval(); }
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context, ((core.reflect.NAST)(e.eval())).decorate(context, (Lazy[]) null));
												}
											}).eval();
										}
										if (scrutineeNode instanceof core.reflect.PintegerAST) {
											final Thunk<Integer> intXPv = new Thunk(new Thunk.Evaluable() {
												public final Integer eval() {
													return ((Integer)(Integer) scrutinee.childAsIs(0));
												}
											});
											return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
												public final core.reflect.NAST eval() {
													// This branch is the integer counterpart of the
													// float branch above, so b must also be an integer
													// node here.
													final Thunk<core.reflect.NAST> e = new Thunk(new Thunk.Evaluable() {
														public final core.reflect.NAST eval() {
															return (core.reflect.NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
														}
													});
													return (core.reflect.NAST) new PatternLazy<DecoratedNode, core.reflect.NAST>() {
														public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.undecorate();
																// An integer a paired with a float b falls through
																// to the forward walk and then fail.
																if (scrutineeNode instanceof core.reflect.PintegerAST) {
																	final Thunk<Integer> intYPv = new Thunk(new Thunk.Evaluable() {
																		public final Integer eval() {
																			return ((Integer)(Integer) scrutinee.childAsIs(0));
																		}
																	});
																	return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
																		public final core.reflect.NAST eval() {
																			final Thunk<Integer> intY = new Thunk(new Thunk.Evaluable() {
																				public final Integer eval() {
																					return ((Integer)(Integer) intYPv.eval());
																				}
																			});
																			return (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
																				public final core.reflect.NAST eval() {
																					final Thunk<Integer> intX = new Thunk(new Thunk.Evaluable() {
																						public final Integer eval() {
																							return ((Integer)(Integer) intXPv.eval());
																						}
																					});
																					return new core.reflect.PintegerAST(new Thunk(new Thunk.Evaluable() {
																						public final Object eval() {
																							// Uses Java int multiplication, which wraps on
																							// overflow; for example, 65536 * 65536 gives 0
																							// because 2^32 mod 2^32 is 0.
																							return (Integer) (Object) ((Integer)(((Integer)(intX.eval()).intValue()) * ((Integer)(intY.eval()).intValue())));
																						}
																					}));
																				}
																			}).eval();
																		}
																	}).eval();
																}
																// Follows b's forwards until an integer node appears
																// or none remain.
																if (!scrutineeIter.undecorate().hasForward()) { return (core.reflect.NAST) fail.eval(); }
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context, ((core.reflect.NAST)(e.eval())).decorate(context, (Lazy[]) null));
												}
											}).eval();
										}
										// Reached only when a's current node is neither a float
										// nor an integer node; the walk continues on a's forward,
										// or fails when there is none.
										if (!scrutineeIter.undecorate().hasForward()) { return (core.reflect.NAST) fail.eval(); }
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, ((core.reflect.NAST)(context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr))).decorate(context, (Lazy[]) null));
						}
					})).eval();
				}
			};
	}

	/**
	 * Rebuilds a node from reflective ASTs in four checks: resultType must unify with ASTExpr,
	 * exactly two child ASTs must be given, the annotation names must equal the empty list, and
	 * each child must reify as ASTExpr. A failure on a child is rethrown with the production name,
	 * child name, child count and index.
	 */
	public static PmultiplyASTExpr reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This check only runs when JVM assertions are enabled; otherwise mismatched array lengths
		// pass through to the name comparison below.
		assert(annotationNames.length == annotationASTs.length);
		Object c_a;
		Object c_b;

		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:multiplyASTExpr AST."); }

		if (childASTs.length != 2) { throw new SilverError("Production silver:rewrite:multiplyASTExpr expected 2 child(ren), but got " + childASTs.length + "."); }

		final String[] expectedAnnotationNames = {};
		// Arrays.equals against an empty array means any annotation name at all is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:rewrite:multiplyASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }

		try {
			c_a = null;
			c_a = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[0]);
		} catch (final SilverException s) {
			throw new ChildReifyTraceException("silver:rewrite:multiplyASTExpr", "a", 2, i_a, s);
		}

		try {
			c_b = null;
			c_b = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[1]);
		} catch (final SilverException s) {
			throw new ChildReifyTraceException("silver:rewrite:multiplyASTExpr", "b", 2, i_b, s);
		}

		// The children are passed already reified, so the getters' demand step receives finished
		// values.
		return new PmultiplyASTExpr(c_a, c_b);
	}
}
