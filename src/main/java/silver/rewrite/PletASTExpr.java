/*
 * Represents a let expression in the rewrite expression tree: a list of named bindings `a` and a
 * `body` expression, with no forward. The static attribute tables are filled by
 * initProductionAttributeDefinitions. That method defines the printed form, takes the value from
 * the body, and passes the body a substitution environment built from the bindings. The bindings
 * are placed ahead of the environment this node inherits. Nodes are built either directly through
 * the constructor or factory, or from reflected ASTs through reify, which checks the type, child
 * count and annotations before building the children.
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

import core.NPair;
import core.Pappend;
import core.Perror;
import core.Pmap;
import core.Ppair;
import core.reflect.NAST;
import core.reflect.NNamedAST;
import core.reflect.PnamedAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

public final class PletASTExpr extends NASTExpr {

	/**
	 * Child positions are shared by getChild, getChildLazy, the childInheritedAttributes table and
	 * the childDecorated lookups in the attribute definitions, so they must stay in step with the
	 * constructor argument order.
	 */
	public static final int i_a = 0;
	public static final int i_body = 1;
	public static final Class<?>[] childTypes = { NNamedASTExprs.class, NASTExpr.class};
	/**
	 * Every local-attribute table in this class is sized by this count, which comes from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_letASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Each child gets one slot, sized by that child's own inherited-attribute count; only the body
	 * slot receives a definition, in initProductionAttributeDefinitions.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NNamedASTExprs.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds either the finished child or a value Util.demand can still force; the getters below
	 * write the forced result back, so later calls skip re-evaluation.
	 */
	private Object child_a;	 
	private Object child_body;	 

	public final NNamedASTExprs getChild_a() {
		return (NNamedASTExprs) (child_a = Util.demand(child_a));
	}

	public final NASTExpr getChild_body() {
		return (NASTExpr) (child_body = Util.demand(child_body));
	}

	public PletASTExpr(final Object c_a, final Object c_body) {
		super();
		this.child_a = c_a;
		this.child_body = c_body;
	}

	/**
	 * Forces the child; getChildLazy hands back whatever is stored, possibly unevaluated, and both
	 * return null for an index other than 0 or 1.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_a:
				return getChild_a();
			case i_body:
				return getChild_body();
			default:
				return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			case i_a:
				return this.child_a;
			case i_body:
				return this.child_body;
			default:
				return null;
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
	 * Because this returns false, evalForward is never a valid call here and only raises an
	 * internal error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:letASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:letASTExpr";
	}

	/**
	 * Checks that each child's runtime type unifies with its declared nonterminal and wraps any
	 * failure with the child's name before returning the fixed result type ASTExpr.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[0]), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:letASTExpr'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(getChild_body()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:rewrite:letASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
	}

	/**
	 * Until this runs, the static synthesized and inherited tables hold nulls, so it must be
	 * called before any node of this production is decorated.
	 */
	static void initProductionAttributeDefinitions() {

		// Printed form is "let ", the bindings' pps joined by ", ", then " in ", the body's pp,
		// and " end"; for bindings printing as x = 1 and y = 2 with body x, this gives let x = 1,
		// y = 2 in x end.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				return (new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new Ptext(new StringCatter("let "));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return (PppImplode.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Ptext(new StringCatter(", "));
									}
								}), context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs)));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Ptext(new StringCatter(" in "));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Pcat(context.childDecoratedSynthesizedLazy(i_body, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {

											@Override
											public final Object eval() {
												return new Ptext(new StringCatter(" end"));
											}
										}));
									}
								}));
							}
						}));
					}
				})));
			}
		};

		// The let's value is exactly the body's value; the bindings can only affect it through the
		// substitution environment given to the body below.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				return (NAST) context.childDecorated(i_body).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
			}
		};

		// Body environment = map over a's namedValues turning each named AST into a (name, AST)
		// pair, appended in front of the inherited substitutionEnv; for namedValues [x bound to A]
		// and inherited [(y, B)] the body sees [(x, A), (y, B)].
		childInheritedAttributes[i_body][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return Pmap.invoke(new NodeFactory<NPair>() {

							@Override
							public final NPair invoke(final Object[] c, final Object[] a) {
								// c[0] is the lambda's single argument, one NamedAST from the
								// mapped list, and may still be unevaluated.
								final 		Object namedAst = c[0];
								return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {

									@Override
									public final NPair eval() {
										// Defers demanding the argument until the match below
										// actually decorates it.
										final Thunk<NNamedAST> currentMatch = new Thunk<NNamedAST>(new Thunk.Evaluable<NNamedAST>() {

											@Override
											public final NNamedAST eval() {
												return (NNamedAST)Util.demand(namedAst);
											}});
										// The argument is decorated with this context and no
										// inherited attributes (null), then handed to the pattern
										// loop as its first scrutinee.
										return (NPair) (new PatternLazy<DecoratedNode,NPair>() {

											@Override
											public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												// Each pass tests the current node for the namedAST
												// production; if it is something else, the loop
												// moves to that node's forward and tries again.
												while (true) {
													final 		DecoratedNode scrutinee = scrutineeIter;
													if (scrutineeIter.undecorate() instanceof PnamedAST) {
														final Thunk<StringCatter> name = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {

															@Override
															public final StringCatter eval() {
																// Child 0 of namedAST is taken as-is as the name
																// string; child 1 is decorated here and undecorated
																// when the pair is built.
																return (StringCatter) scrutinee.childAsIs(0);
															}});
														final Thunk<DecoratedNode> aNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

															@Override
															public final DecoratedNode eval() {
																return scrutinee.childDecorated(1);
															}});
														return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {

															@Override
															public final NPair eval() {
																final Thunk<DecoratedNode> aCopy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

																	@Override
																	public final DecoratedNode eval() {
																		return (DecoratedNode) aNode.eval();
																	}});
																return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {

																	@Override
																	public final NPair eval() {
																		final Thunk<StringCatter> nameCopy = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {

																			@Override
																			public final StringCatter eval() {
																				return (StringCatter) name.eval();
																			}});
																		// transformUndecorate strips the decoration from the
																		// second child, so the pair holds a plain AST rather
																		// than a decorated node.
																		return new Ppair(nameCopy, Thunk.<NAST>transformUndecorate(aCopy));
																	}}).eval();
															}}).eval();
													}
													// If no namedAST is found and the node has no
													// forward left, evaluation ends in a runtime error
													// through Perror.
													if (!scrutineeIter.undecorate().hasForward()) {
														return (NPair) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:342:25\n"));
													}
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, ((NNamedAST)currentMatch.eval()).decorate(context, (Lazy[]) null)));
									}}).eval();
							}

							// Reports the lambda's type as taking one NamedAST and returning a
							// Pair of String and AST, matching what invoke builds.
							@Override
							public final FunctionTypeRep getType() {
								return new FunctionTypeRep(
									new BaseTypeRep("core:Pair", new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[0])} ),
									new TypeRep[] { new BaseTypeRep("core:reflect:NamedAST", new TypeRep[0]) },
									new String[] {},
									new TypeRep[] {});
							}

							public final String toString() {
								return "lambda at silver:rewrite:ASTExpr.sv:342:8";
							}
						}, context.childDecoratedSynthesizedLazy(i_a, Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));
					}
				}), context.contextInheritedLazy(Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr));
			}
		};
	}

	/**
	 * Builds this production from reflected child ASTs, raising a SilverError when the requested
	 * type, child count or annotations do not match.
	 */
	public static PletASTExpr reify(TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
			// Rejects the call unless the requested result type unifies with ASTExpr.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production " + "silver:rewrite:letASTExpr" + " AST.");
			}

		// count of children
		if (childASTs.length != 2) {
		    throw new SilverError("Production " + "silver:rewrite:letASTExpr" + " expected " +
		    	2 + " child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = new String[] { };
		// This production has no annotations, so any non-empty annotation list is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production " + "silver:rewrite:letASTExpr" + " expected " +
			Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
			Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_a;
	    try {
	        c_a = Reflection.reify(
	            new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[0]),
	            childASTs[0]);
	    } catch (final SilverException e) {
	        // Reify errors are wrapped with the production name, child name, total child count 2
	        // and this child's index 0.
	        throw new ChildReifyTraceException("silver:rewrite:letASTExpr", "a", 2, 0, e);
	    }

		Object c_body;
	    try {
	        c_body = Reflection.reify(
	            new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]),
	            childASTs[1]);
	    } catch (final SilverException e) {
	        throw new ChildReifyTraceException("silver:rewrite:letASTExpr", "body", 2, 1, e);
	    }

		return new PletASTExpr(c_a,c_body);
	}

	/**
	 * Shared factory instance that other code can pass wherever a NodeFactory for ASTExpr is
	 * expected.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {

		public Factory() {}

		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; children must hold at least two entries, taken in a, body
			// order.
			return new PletASTExpr(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]),
				new TypeRep[] { new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[0]), new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]) },
				new String[] {},
				new TypeRep[] {});
		}

		public final String toString() {
			return "silver:rewrite:letASTExpr";
		}
	}
}
