/*
 * Models a subtraction expression with two ASTExpr children, and supplies two synthesized
 * attributes: a pretty-print document of the form "(a - b)" and a computed value that subtracts
 * the children's values when both are floats or both are integers. Children are stored as possibly
 * unevaluated objects and are forced the first time a typed getter reads them. Attribute
 * definitions live in static arrays indexed by attribute number and shared by every instance;
 * initProductionAttributeDefinitions must fill them before any attribute is demanded, because the
 * lookup methods only index those arrays and an unfilled slot yields null. Nodes are built
 * directly, through reify from a reflected AST, or through Factory from raw child objects.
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
import core.reflect.PfloatAST;
import core.reflect.PintegerAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PminusASTExpr extends NASTExpr {
	/**
	 * Child indices; they match the case labels used by getChild and getChildLazy.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final Class<?>[] childTypes = {
		NASTExpr.class, NASTExpr.class	};
	
	/**
	 * Taken from the shared Init counts; it sizes occurs_local, localAttributes and the outer
	 * array of localInheritedAttributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_minusASTExpr;
	public static final String[] occurs_local = new String[PminusASTExpr.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One row per child, holding the inherited-attribute equations this production supplies to
	 * that child; the rows are allocated in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PminusASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PminusASTExpr.num_local_attrs][];
	
	static {
		// Each row is sized by the number of inherited attributes on ASTExpr, so an equation for
		// child i and attribute k sits at childInheritedAttributes[i][k].
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	/**
	 * Holds either the unevaluated child or, after the first typed getter call, the forced value
	 * that replaced it.
	 */
	private Object childA;
	private Object childB;
	
	public PminusASTExpr(
		final Object c_a, 
		final Object c_b ) {
		super();
		this.childA = c_a;
		this.childB = c_b;
	}
	
	public final NASTExpr getChild_a() {
		// Util.demand's result is written back into the field, so later calls reuse the forced
		// child instead of evaluating it again.
		return (NASTExpr)(this.childA = Util.demand(this.childA));
	}
	
	public final NASTExpr getChild_b() {
		return (NASTExpr)(this.childB = Util.demand(this.childB));
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_b();
			// Indices other than 0 and 1 return null instead of throwing.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.childA;
			case 1: return this.childB;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public Lazy getSynthesized(final int key) {
		// Indexes the shared static table; an out-of-range key throws
		// ArrayIndexOutOfBoundsException, and an unfilled slot returns null.
		return synthesizedAttributes[key];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}
	
	@Override
	public boolean hasForward() {
		// Because this is false, the pattern-matching loops in the value attribute stop here
		// rather than following a forward, and evalForward below is never expected to run.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:minusASTExpr erroneously claimed to forward");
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
		return PminusASTExpr.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PminusASTExpr.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:rewrite:minusASTExpr";
	}
	
	@Override
	public final BaseTypeRep getType() {
		// Each child's type must unify with ASTExpr; a failure on either is rethrown as a
		// TraceException naming child 'a' or 'b'. When both succeed the result is always a fresh
		// ASTExpr type.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:minusASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(getChild_b()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:minusASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
	}
	
	/**
	 * Fills exactly two slots of synthesizedAttributes: the pretty-print document and the computed
	 * value.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Builds nested Pcat pieces: "(" then child 0's document, then " - ", then child 1's
		// document, then ")". Each piece is wrapped in a Thunk, so a child's document is computed
		// only when that part is consumed. Example: children printing 5 and 3 produce "(5 - 3)".
		PminusASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			
			@Override
			public final Object eval(final DecoratedNode context) {
						return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {return new Ptext(
									new StringCatter("(")
								)
							;}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {return new Pcat(
									context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
									(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {return new Pcat(
									(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {return new Ptext(
											new StringCatter(" - ")
										)
									;}
									})),
									(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {return new Pcat(
										context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), 
										(new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {return new Ptext(
												new StringCatter(")")
											)
										;}
										})));}
									})));}
								}))
							);}
						}));
			}
		};
		
		// Subtracts two float values or two integer values; any other combination fails
		PminusASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			
			@Override
			public final Object eval(final DecoratedNode context) {
						return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
							@Override public final NAST eval() {
								// Shared failure result. Evaluating it calls Perror with "Invalid
								// values"; it is reached when an operand is neither PfloatAST nor
								// PintegerAST, or when the two kinds differ, and no forward is
								// left to try.
								final Thunk<NAST> fail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
									@Override public final NAST eval() {return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
										@Override public final NAST eval() {
												new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
													@Override public final NAST eval() {return (NAST)
														Perror.invoke(
															new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:281:4\n")
														)
													; } } );
												return (NAST)
													Perror.invoke(
														new StringCatter("Invalid values")
													)
												;
										} } )).eval();
									} } );
								return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
									@Override public final NAST eval() {
										// Child 0's value is decorated with no inherited
										// attributes and then passed as the scrutinee to the
										// pattern matcher below.
										final Thunk<NAST> leftValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
											@Override public final NAST eval() {return (NAST)
												context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
											; } } );
										return new PatternLazy<DecoratedNode, NAST>() {
											@Override public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												// Tests the scrutinee's constructor. If nothing
												// matches and the node forwards, the loop retries on
												// the forwarded node; otherwise it returns fail.
												while(true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.undecorate();
													// Left is a float, so the right value is matched
													// only against PfloatAST; a right integer falls
													// through to fail.
													if(scrutineeNode instanceof PfloatAST) {
														final Thunk<Float> matchedX = new Thunk<Float>(new Thunk.Evaluable<Float>() {
															@Override public final Float eval() {return (Float) scrutinee.childAsIs(0); } } );
														return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
															@Override public final NAST eval() {
																final Thunk<NAST> rightValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																	@Override public final NAST eval() {return (NAST)
																		context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
																	; } } );
																return new PatternLazy<DecoratedNode, NAST>() {
																	@Override public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																		while(true) {
																			final DecoratedNode scrutinee = scrutineeIter;
																			final Node scrutineeNode = scrutinee.undecorate();
																			if(scrutineeNode instanceof PfloatAST) {
																				final Thunk<Float> matchedY = new Thunk<Float>(new Thunk.Evaluable<Float>() {
																					@Override public final Float eval() {return (Float) scrutinee.childAsIs(0); } } );
																				return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																					@Override public final NAST eval() {
																						final Thunk<Float> y = new Thunk<Float>(new Thunk.Evaluable<Float>() {
																							@Override public final Float eval() {return (Float) matchedY.eval(); } } );
																						return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																							@Override public final NAST eval() {
																								final Thunk<Float> x = new Thunk<Float>(new Thunk.Evaluable<Float>() {
																									@Override public final Float eval() {return (Float) matchedX.eval(); } } );
																								// The subtraction sits inside a thunk and runs only
																								// when the new PfloatAST's child is forced. Example:
																								// 5.5 and 2.0 give a float node holding 3.5.
																								return new PfloatAST(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																									@Override public final Object eval() {return (Float) x.eval() - (Float) y.eval(); } } ));
																							} } )).eval();
																					} } )).eval();
																			}
																			if(!scrutineeIter.undecorate().hasForward()) {
																				return (NAST) fail.eval();
																			}
																			scrutineeIter = scrutineeIter.forward();
																		}
																	}
																}.eval(context, ((NAST) rightValue.eval()).decorate(context, (Lazy[]) null));
															} } )).eval();
													}
													// Left is an integer, so the right value is matched
													// only against PintegerAST, mirroring the float
													// branch.
													if(scrutineeNode instanceof PintegerAST) {
														final Thunk<Integer> matchedX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
															@Override public final Integer eval() {return (Integer) scrutinee.childAsIs(0); } } );
														return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
															@Override public final NAST eval() {
																final Thunk<NAST> rightValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																	@Override public final NAST eval() {return (NAST)
																		context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
																	; } } );
																return new PatternLazy<DecoratedNode, NAST>() {
																	@Override public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																		while(true) {
																			final DecoratedNode scrutinee = scrutineeIter;
																			final Node scrutineeNode = scrutinee.undecorate();
																			if(scrutineeNode instanceof PintegerAST) {
																				final Thunk<Integer> matchedY = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																					@Override public final Integer eval() {return (Integer) scrutinee.childAsIs(0); } } );
																				return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																					@Override public final NAST eval() {
																						final Thunk<Integer> y = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																							@Override public final Integer eval() {return (Integer) matchedY.eval(); } } );
																						return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																							@Override public final NAST eval() {
																								final Thunk<Integer> x = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																									@Override public final Integer eval() {return (Integer) matchedX.eval(); } } );
																								return new PintegerAST(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																									// Uses Java int arithmetic, so overflow wraps: 7 -
																									// 10 gives -3, while Integer.MIN_VALUE - 1 gives
																									// Integer.MAX_VALUE.
																									@Override public final Object eval() {return ((Integer) x.eval()).intValue() - ((Integer) y.eval()).intValue(); } } ));
																							} } )).eval();
																					} } )).eval();
																			}
																			if(!scrutineeIter.undecorate().hasForward()) {
																				return (NAST) fail.eval();
																			}
																			scrutineeIter = scrutineeIter.forward();
																		}
																	}
																}.eval(context, ((NAST) rightValue.eval()).decorate(context, (Lazy[]) null));
															} } )).eval();
													}
													// The left value matched neither constructor, so the
													// loop follows a forward if there is one and
													// otherwise fails.
													if(!scrutineeIter.undecorate().hasForward()) {
														return (NAST) fail.eval();
													}
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, ((NAST) leftValue.eval()).decorate(context, (Lazy[]) null));
									} } )).eval();
							}
						}).eval();
			}
		};
		
	}
	
	/**
	 * Checks, in order, that the requested type unifies with ASTExpr, that exactly two child ASTs
	 * are given and that no annotations are present. It then reifies each child as an ASTExpr and
	 * wraps any child failure in a ChildReifyTraceException that records the child's name, the
	 * arity and the child's index.
	 */
	public static PminusASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:minusASTExpr AST.");
		}
		
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:minusASTExpr expected 2 child(ren), but got "+ childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames =  {};
		// Because the expected list is empty, any supplied annotation name causes an error.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:minusASTExpr expected " +
				Util.namesToString(expectedAnnotationNames, "no") +
				" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object childA = null;
		Object childB = null;
		
		try {
			childA = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:minusASTExpr", "a", 2, 0, e);
		}
		try {
			childB = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:minusASTExpr", "b", 2, 1, e);
		}
		
		return new PminusASTExpr(childA, childB);
	}
	
	/**
	 * A single shared factory instance for building this node from raw child objects.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NASTExpr> {
		public Factory() { super(); }
		
		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Reads children[0] and children[1] with no length check, so a shorter array throws
			// ArrayIndexOutOfBoundsException; annotations are ignored.
			return new PminusASTExpr(children[0], children[1]);
		}
		
		@Override
		public final FunctionTypeRep getType() {
			// Describes a function of two ASTExpr arguments returning ASTExpr, with no
			// annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		
		@Override
		public final String toString() {
			return "silver:rewrite:minusASTExpr";
		}
	}
	
}
