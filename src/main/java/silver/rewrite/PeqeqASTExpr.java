/*
 * Models an equality expression node with two ASTExpr children, a and b. Children are stored as
 * they are passed in and are only forced when first read. Attribute definitions live in static
 * tables shared by every instance and indexed by Init constants. Two synthesized attributes are
 * defined: a pretty-print that renders "(a == b)", and a value that evaluates both children's
 * values and compares them when both are the same kind of literal AST, giving a PbooleanAST. The
 * Factory and reify build nodes from plain child arrays or from reflected ASTs, and
 * initProductionAttributeDefinitions must fill the tables before any node's attributes are
 * demanded.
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

import core.reflect.NAST;
import core.reflect.PbooleanAST;
import core.reflect.PfloatAST;
import core.reflect.PintegerAST;
import core.reflect.PstringAST;

public final class PeqeqASTExpr extends NASTExpr {
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * Declared type of each child, in index order: i_a is 0 and i_b is 1, and both children must
	 * be ASTExpr expressions.
	 */
	public final static Class<?>[] childTypes= {
		NASTExpr.class,
		NASTExpr.class,
	};
	/**
	 * Sized by the Init count for this production; occurs_local and localAttributes use this size,
	 * and getNameOfLocalAttr indexes occurs_local with the same index.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_rewrite_eqeqASTExpr;
	public final static String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so shared by every instance: each slot is filled once by
	 * initProductionAttributeDefinitions, and any slot left unset reads back as null.
	 */
	public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, so the outer length must match getNumberOfChildren; each row has one slot
	 * per inherited attribute.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds either the child as passed to the constructor, possibly still a thunk, or the demanded
	 * value once getChild_a has run.
	 */
	@SuppressWarnings("unused")
	private Object child_a;
	@SuppressWarnings("unused")
	private Object child_b;

	/**
	 * Assigned by the static block after the Factory class, so it is set once the class has
	 * initialized.
	 */
	public final static NodeFactory<NASTExpr> factory;

	/**
	 * Stores both children without evaluating them, so building a node never forces its
	 * subexpressions.
	 */
	public PeqeqASTExpr(final Object c_a, final Object c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	}

	/**
	 * Forces the stored child through Util.demand and writes the result back, so later calls and
	 * getChildLazy see the demanded value rather than the original thunk.
	 */
	@SuppressWarnings("unchecked")
	public final NASTExpr getChild_a() {
		this.child_a = Util.demand(this.child_a);
		return (NASTExpr) this.child_a;
	}

	@SuppressWarnings("unchecked")
	public final NASTExpr getChild_b() {
		this.child_b = Util.demand(this.child_b);
		return (NASTExpr) this.child_b;
	}

	/**
	 * Forces the child before returning it; any index other than 0 or 1 gives null rather than
	 * throwing.
	 */
	@Override public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_a();
		case 1: return getChild_b();
		default: return null;
		}
	}
	/**
	 * Returns the stored field as is, which may be unevaluated until getChild_a or getChild_b has
	 * run once.
	 */
	@Override public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return this.child_a;
		case 1: return this.child_b;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
	return 2;
	}

	/**
	 * Returns null for any synthesized attribute that initProductionAttributeDefinitions did not
	 * define; an index beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * The node defines its attributes directly, so the pattern loops below stop at this node
	 * instead of stepping to a forward.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PeqeqASTExpr.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int i) {
		return PeqeqASTExpr.occurs_local[i];
	}

	public final String getName() {
		return "silver:rewrite:eqeqASTExpr";
	}

	/**
	 * Forces both children and checks that each has type ASTExpr before returning that type. Any
	 * SilverException from a child's check is rewrapped in a TraceException that names the child,
	 * so the failing side can be told apart.
	 */
	@Override
	public final BaseTypeRep getType() {
		// first child
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:eqeqASTExpr'", e);
		}
		// second child
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:eqeqASTExpr'", e);
		}
		// A fresh BaseTypeRep is returned on each call, since the unify checks above used their
		// own separate instances.
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Fills the shared synthesizedAttributes slots for pp and value; each entry is a Lazy that is
	 * evaluated later against the decorated node passed as context.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds a right-nested cat chain: cat(text "("), cat(child 0 pp, cat(text " == ",
		// cat(child 1 pp, text ")")))). Every piece is a Thunk, so nothing is built until the
		// document is rendered. For example, children printing as x and 1 give "(x == 1)".
		PeqeqASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.pp.Ptext(new StringCatter("("));
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.pp.Pcat(
			
			context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
			
			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.pp.Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.pp.Ptext(new StringCatter(" == "));
			}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.pp.Pcat(
			
			context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
			
			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.langutil.pp.Ptext(new StringCatter(")"));
			}}));
			}}));
			}}));
			}}));
		}};
		// Computes the value as a boolean AST. The value of child 0 is matched first, and child 1
		// is evaluated only after the left side has matched one of the four literal kinds.
		PeqeqASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
			// Shared failure result for every unmatched case: it calls core.Perror with the
			// message "Invalid values". It is a Thunk, so the call happens only when a match
			// actually fails.
			final Thunk<NAST> fail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
			return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
			new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
						return (NAST) core.Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:217:4\n"));
						}});
						return (NAST) core.Perror.invoke(new StringCatter("Invalid values"));
			}}).eval();
			}});
					// Child 0's value is demanded only when the outer match decorates it below,
					// using context and a null inherited-attribute array.
					final Thunk<NAST> currMatch = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					return (NAST) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
					}});
					// Tries each literal kind against the current scrutinee in turn. If none
					// matches, the loop moves to the scrutinee's forward and tries again, and it
					// only fails once it reaches a node with no forward.
					return new PatternLazy<DecoratedNode, NAST>() { public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								Node scrutineeNode = scrutinee.undecorate();
								{
									// Boolean case: leftBool reads the literal held in child 0 of
									// the matched left AST, without decorating it.
									if(scrutineeNode instanceof PbooleanAST) {
										final Thunk<Boolean> leftBool = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
												return (Boolean) scrutinee.childAsIs(0);
											}});
										return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											// The right operand is evaluated only inside this
											// case, and it is matched only against the same kind
											// as the left.
											final Thunk<NAST> rightMatch = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
											}});
											// Same forward-following loop as the outer one, but
											// only PbooleanAST is accepted. A right side of
											// another kind, for example an integer, ends in fail
											// rather than a false result.
											return new PatternLazy<DecoratedNode, NAST>() { public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while(true) {
														final DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.undecorate();
														{
															if(scrutineeNode instanceof PbooleanAST) {
																final Thunk<Boolean> rightBool = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																		return (Boolean) scrutinee.childAsIs(0);
																	}});
																return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																	// These extra thunks just delay reading each side
																	// until the comparison itself runs, right side
																	// first, then left.
																	final Thunk<Boolean> rightBoolCopy = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																			return (Boolean) rightBool.eval();
																		}});
																	return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		final Thunk<Boolean> leftBoolCopy = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																				return (Boolean) leftBool.eval();
																			}});
																		return new core.reflect.PbooleanAST(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																			// The boxed Booleans are unboxed before ==, so the
																			// test compares values rather than object identity.
																			return ((boolean)(Boolean)leftBoolCopy.eval()) == ((boolean)(Boolean)rightBoolCopy.eval());
																			}}));
																		}}).eval();
																	}}).eval();
															}
														}
														// Without this check, forward() would be called on a
														// node that does not forward; the loop would either
														// fail there or never terminate.
														if(!scrutineeIter.undecorate().hasForward()) {
															return (NAST) fail.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}}.eval(context, ((NAST) rightMatch.eval()).decorate(context, (Lazy[]) null));
									}}).eval();
									}
								}
								{
									// Float case: it works like the boolean case, but accepts only
									// a PfloatAST on the right.
									if(scrutineeNode instanceof PfloatAST) {
										final Thunk<Float> leftFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
												return (Float) scrutinee.childAsIs(0);
											}});
										return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											final Thunk<NAST> rightMatch = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
											}});
											return new PatternLazy<DecoratedNode, NAST>() { public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while(true) {
														final DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.undecorate();
														{
															if(scrutineeNode instanceof PfloatAST) {
																final Thunk<Float> rightFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
																		return (Float) scrutinee.childAsIs(0);
																	}});
																return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																	final Thunk<Float> rightFloatCopy = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
																			return (Float) rightFloat.eval();
																		}});
																	return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		final Thunk<Float> leftFloatCopy = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() {
																				return (Float) leftFloat.eval();
																			}});
																		return new core.reflect.PbooleanAST(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																			// Primitive float == is used, so NaN never equals
																			// NaN, while 0.0f and -0.0f compare equal; an
																			// integer compared with a float goes to fail instead
																			// of being converted.
																			return ((float)(Float)leftFloatCopy.eval()) == ((float)(Float)rightFloatCopy.eval());
																			}}));
																		}}).eval();
																	}}).eval();
															}
														}
														if(!scrutineeIter.undecorate().hasForward()) {
															return (NAST) fail.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}}.eval(context, ((NAST) rightMatch.eval()).decorate(context, (Lazy[]) null));
									}}).eval();
									}
								}
								{
									// Integer case: the unboxed ints are compared below, so two
									// equal Integer objects outside the boxing cache still compare
									// true.
									if(scrutineeNode instanceof PintegerAST) {
										final Thunk<Integer> leftInt = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
												return (Integer) scrutinee.childAsIs(0);
											}});
										return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											final Thunk<NAST> rightMatch = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
											}});
											return new PatternLazy<DecoratedNode, NAST>() { public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while(true) {
														final DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.undecorate();
														{
															if(scrutineeNode instanceof PintegerAST) {
																final Thunk<Integer> rightInt = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
																		return (Integer) scrutinee.childAsIs(0);
																	}});
																return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																	final Thunk<Integer> rightIntCopy = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
																			return (Integer) rightInt.eval();
																		}});
																	return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		final Thunk<Integer> leftIntCopy = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() {
																				return (Integer) leftInt.eval();
																			}});
																		return new core.reflect.PbooleanAST(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																			// Unboxing to int makes this a value comparison;
																			// with Integer objects, == would compare references.
																			return ((int)(Integer)leftIntCopy.eval()) == ((int)(Integer)rightIntCopy.eval());
																			}}));
																		}}).eval();
																	}}).eval();
															}
														}
														if(!scrutineeIter.undecorate().hasForward()) {
															return (NAST) fail.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}}.eval(context, ((NAST) rightMatch.eval()).decorate(context, (Lazy[]) null));
									}}).eval();
									}
								}
								{
									// String case: both sides are StringCatter values, which are
									// turned into Strings before they are compared.
									if(scrutineeNode instanceof PstringAST) {
										final Thunk<common.StringCatter> leftStr = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
												return (common.StringCatter) scrutinee.childAsIs(0);
											}});
										return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											final Thunk<NAST> rightMatch = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
											}});
											return new PatternLazy<DecoratedNode, NAST>() { public NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while(true) {
														final DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.undecorate();
														{
															if(scrutineeNode instanceof PstringAST) {
																final Thunk<common.StringCatter> rightStr = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
																		return (common.StringCatter) scrutinee.childAsIs(0);
																	}});
																return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																	final Thunk<common.StringCatter> rightStrCopy = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
																			return (common.StringCatter) rightStr.eval();
																		}});
																	return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		final Thunk<common.StringCatter> leftStrCopy = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
																				return (common.StringCatter) leftStr.eval();
																			}});
																		return new core.reflect.PbooleanAST(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																			// A compareTo result of 0 means the two character
																			// sequences are identical, so "ab" and "ab" give
																			// true and "ab" and "abc" give false.
																			return ((StringCatter)leftStrCopy.eval()).toString().compareTo(((StringCatter)rightStrCopy.eval()).toString()) == 0;
																			}}));
																		}}).eval();
																	}}).eval();
															}
														}
														if(!scrutineeIter.undecorate().hasForward()) {
															return (NAST) fail.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}}.eval(context, ((NAST) rightMatch.eval()).decorate(context, (Lazy[]) null));
									}}).eval();
									}
								}
								// Reached when the left value matched none of the four literal
								// kinds. The loop follows its forward, if it has one, and matches
								// again; otherwise the result is fail.
								if(!scrutineeIter.undecorate().hasForward()) {
									return (NAST) fail.eval();
								}
								scrutineeIter = scrutineeIter.forward();
							}
						}}.eval(context, ((NAST) currMatch.eval()).decorate(context, (Lazy[]) null));
			}}).eval();
		}};
	}

	/** Factory for silver:rewrite:eqeqASTExpr. */
	public static final class Factory extends NodeFactory<NASTExpr> {
		public Factory() {}

		/**
		 * Annotations are ignored because the production declares none; the children array must
		 * hold at least two entries, in the order a then b.
		 */
		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			return new PeqeqASTExpr(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Type of the constructor function: two ASTExpr arguments, an ASTExpr result, and
			// empty annotation name and type lists.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr"), new TypeRep[] {new BaseTypeRep("silver:rewrite:ASTExpr"), new BaseTypeRep("silver:rewrite:ASTExpr")}, new String[] {}, new TypeRep[] {
				});
		}
		public final String toString() { return "silver:rewrite:eqeqASTExpr"; }
	}
	static {factory = new Factory();}

	/** Reify for silver:rewrite:eqeqASTExpr. */
	public static PeqeqASTExpr reify(
			final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs) {
		// Only checked when assertions are enabled; the name and AST arrays must pair up one to
		// one.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		// Rejects a request for any type that cannot unify with ASTExpr before the child count is
		// even looked at.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:eqeqASTExpr AST.");
		}
		// The arity must be exactly 2, so extra children are rejected as firmly as missing ones.
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:eqeqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {
			};
		// The expected list is empty, so Arrays.equals passes only when no annotation names are
		// given at all.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:eqeqASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object childA = null;
		Object childB = null;
		
		// Each child is reified as ASTExpr. A failure is wrapped with the child's name, the total
		// of 2 children and its index (0 for a, 1 for b), so the error points at the bad child.
		try {
			childA = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:eqeqASTExpr", "a", 2, 0, e);
		}
		try {
			childB = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:eqeqASTExpr", "b", 2, 1, e);
		}
		// Both children are already concrete values here, so the getters have nothing left to
		// force.
		return new PeqeqASTExpr(childA, childB);
	}
}
