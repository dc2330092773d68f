/*
 * Represents a negation node over one expression child and defines its two synthesized attributes.
 * The pretty-print attribute puts a "-" text in front of the child's own pretty-print. The value
 * attribute reads the child's value as an AST and follows its forwards until it finds a float or
 * integer node, then builds the same kind of node with the sign flipped; anything else ends in the
 * "Invalid values" error. Every instance shares the static attribute tables, which stay null until
 * initProductionAttributeDefinitions fills them. reify and Factory are the two ways to build a
 * node, from a reflected AST or from a raw children array.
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
import common.Thunk.Evaluable;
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

public final class PnegASTExpr extends NASTExpr {

	/**
	 * Position of the single child; reify uses it to pick the child AST and Factory uses it to
	 * pick the child object, so both stay aligned with getChild index 0.
	 */
	public static final int i_a = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {NASTExpr.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_negASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, indexed by attribute numbers from Init, and shared by every
	 * instance; the getters below only look entries up and never compute them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static { childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs]; }
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds either the child itself or a lazy value passed to the constructor; it is only forced
	 * when getChild_a is called.
	 */
	private Object child_a;

	public PnegASTExpr(final Object c_a) {
		super();
		this.child_a = c_a;
	}

	public final NASTExpr getChild_a() {
		// Writing the demanded result back into the field means the forcing work happens once, and
		// later calls and getChildLazy see the resolved child.
		return (NASTExpr) (child_a = Util.demand(child_a));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_a();
			// Indices other than 0 give null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored object without forcing it, which may still be the unevaluated
			// form given to the constructor.
			case 0: return child_a;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PnegASTExpr.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PnegASTExpr.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PnegASTExpr.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Unreachable in normal use, because hasForward reports false and callers check it before
		// asking for a forward.
		throw new SilverInternalError("Production silver:rewrite:negASTExpr erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PnegASTExpr.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PnegASTExpr.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PnegASTExpr.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PnegASTExpr.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:negASTExpr";
	}

	@Override
	public final BaseTypeRep getType() {
		// Checks that the child's runtime type unifies with ASTExpr before reporting the result
		// type; a SilverException raised during the check is rethrown wrapped with the child name
		// 'a' and the production name.
		try {
			final TypeRep prod_tr = new BaseTypeRep("silver:rewrite:ASTExpr");

			if (!TypeRep.unify(prod_tr, Reflection.getType(this.getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '" + "a" + "' of production '" + "silver:rewrite:negASTExpr" + "'", e);
		}
	
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	static void initProductionAttributeDefinitions() {
		// Pretty-print is the lazy text "-" concatenated with the child's own pretty-print, which
		// is fetched lazily; a child printing "3" gives "-3".
		PnegASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Pcat(
					new Thunk(new Evaluable() {
						@Override
						public final Object eval() {
							return new Ptext(new StringCatter("-"));
						}
					}),
					context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
				);
			}
		};
		PnegASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Thunk(new Evaluable() {
					@Override
					public final NAST eval() {
						// Used only when the loop below runs out of forwards without matching a
						// float or integer node, and it raises the "Invalid values" error.
						final Thunk<NAST> fail = new Thunk(new Evaluable() {
							@Override
							public final NAST eval() {
								// start pattern match (s4) line 317 --------->
								return (NAST) new Thunk(new Evaluable() {
									@Override
									public final NAST eval() {
										new Thunk(new Evaluable() {
											@Override
											public final NAST eval() {
												return (NAST) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:317:4\n"));
											}
										});
												return (NAST) Perror.invoke(new StringCatter("Invalid values"));
									}
								}).eval();
							}
						});
						return (NAST) new Thunk(new Evaluable() {
							@Override
							public final NAST eval() {
								// start pattern match (s4) line 317 --------->
								final Thunk<NAST> currMatch = new Thunk(new Evaluable() {
									@Override
									public final NAST eval() {
										return (NAST) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
									}
								});
								return new PatternLazy<DecoratedNode, NAST>() {
									@Override
									public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Each pass tests the current node against the float and
										// integer cases, then steps to its forward; the loop ends
										// at a match or at a node with no forward.
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
										
											// Float case: a floatAST holding 2.5 yields a new
											// floatAST holding -2.5.
											if (scrutineeNode instanceof PfloatAST) {
												final Thunk<Float> floatPv = new Thunk(new Evaluable() {
													@Override
													public final Float eval() {
														return (Float) (scrutinee.childAsIs(0));
													}
												});
												return (NAST) new Thunk(new Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<Float> floatX = new Thunk(new Evaluable() {
															@Override
															public final Float eval() {
																return (Float) (floatPv.eval());
															}
														});
														return new PfloatAST(new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// Multiplying by -1 flips the sign, and the float
																// result is boxed back into the new node's lazy
																// child.
																return -1 * ((Float) (floatX.eval())).floatValue();
															}
														}));
													}
												}).eval();
											}
											// Integer case: an integerAST holding 7 yields a new
											// integerAST holding -7; under Java int arithmetic,
											// -2147483648 negates to itself.
											if (scrutineeNode instanceof PintegerAST) {
												final Thunk<Integer> intPv = new Thunk(new Evaluable() {
													@Override
													public final Integer eval() {
														return (Integer) (scrutinee.childAsIs(0));
													}
												});
												return (NAST) new Thunk(new Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<Integer> intX = new Thunk(new Evaluable() {
															@Override
															public final Integer eval() {
																return (Integer) (intPv.eval());
															}
														});
														return new PintegerAST(new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return (- ((Integer) (intX.eval())).intValue());
															}
														}));
													}
												}).eval();
											}
											//go through forwards...
											if (!scrutineeIter.undecorate().hasForward()) {
												// With no forward left to try, the match fails and
												// the error path is taken.
												return (NAST) fail.eval();
											}
											// Moves on to the forward and retries both cases
											// against it.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((NAST) currMatch.eval()).decorate(context, (Lazy[]) null));	
								// stop pattern match (s4) --------->
							} 
						}).eval();
					}
				}).eval();
			}
		};
	}

	/**
	 * Rebuilds a negation node from reflected ASTs, checking result type, child count and
	 * annotations in that order before reifying the child.
	 */
	public static PnegASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		// The requested result type must unify with ASTExpr, otherwise this production cannot be
		// the one being built.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:rewrite:negASTExpr AST.");
		}

		// Check the number of children:
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:rewrite:negASTExpr expected " + 1 + " child(ren), but got " + childASTs.length + '.');
		}

		// Check the annotation names:
		final String[] expectedAnnotationNames = new String[] {};
		// The production takes no annotations, so any annotation name at all is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:negASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
		}

		Object c_a = null;
		try {
			// The child is reified as an ASTExpr, and any failure is rethrown with the production
			// name, the child name, the child count 1 and index 0.
			c_a = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[PnegASTExpr.i_a]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:negASTExpr", "a", 1, 0, e);
		}

		return new PnegASTExpr(c_a);
	}

	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {
		public Factory() {}
		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// The child object is passed through unforced, and the annotations argument is
			// ignored.
			return new PnegASTExpr(children[PnegASTExpr.i_a]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Type is a function from one ASTExpr to ASTExpr, with no annotation names or types.
			return new FunctionTypeRep(
				new BaseTypeRep("silver:rewrite:ASTExpr"),
				new TypeRep[] {
					new BaseTypeRep("silver:rewrite:ASTExpr")
				},
				new String[] {
				},
				new TypeRep[] {
				});
		}
		@Override
		public final String toString() {
			return "silver:rewrite:negASTExpr";
		}
	}
}
