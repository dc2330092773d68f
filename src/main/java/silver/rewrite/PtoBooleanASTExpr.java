/*
 * A Silver production node with one ASTExpr child, `a`, that turns that child's value into a
 * boolean AST. The node's attribute tables are static and shared by every instance; an instance
 * stores only its child, which is evaluated lazily. initProductionAttributeDefinitions fills the
 * two synthesized attributes. The pretty-print wraps the child's pp in "toBoolean(...)". The value
 * attribute decorates the child's value NAST and matches it against the boolean, float, integer
 * and string AST productions, following forwards until a case applies. reify and Factory build
 * instances from reflected ASTs or raw children.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.PatternLazy;
import common.Thunk;

import core.reflect.NAST;

public final class PtoBooleanASTExpr extends silver.rewrite.NASTExpr {
	public static final int i_a = 0;
	/**
	 * One entry per child, in child order, giving the declared type of child `a`.
	 */
	public static final Class<?> childTypes[] = {NASTExpr.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toBooleanASTExpr;
	/**
	 * Names of local attributes indexed by local key; its length equals num_local_attrs.
	 */
	public static final String[] occurs_local = new String[PtoBooleanASTExpr.num_local_attrs];
	/**
	 * Indexed by inherited-attribute number, like childInheritedAttributes[0]; hasForward returns
	 * false, so the forward path is not used here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One row per child; row 0 belongs to child `a` and is sized by NASTExpr's inherited-attribute
	 * count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
		static {
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PtoBooleanASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PtoBooleanASTExpr.num_local_attrs][];
	/**
	 * Holds either the value passed to the constructor, possibly still unevaluated, or the result
	 * already demanded through getChild_a.
	 */
	private Object child_a;
	public final silver.rewrite.NASTExpr getChild_a() {
		// The demanded result is stored back into child_a, so later reads reuse that value instead
		// of demanding again.
		child_a = common.Util.demand(child_a);
		return (silver.rewrite.NASTExpr) child_a;
	}
	public PtoBooleanASTExpr(final Object c_a) {
		super();
		child_a = c_a;
	}
	/**
	 * Forces the child; getChildLazy below returns it as stored. Any index other than 0 gives
	 * null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_a();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_a;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Slots that initProductionAttributeDefinitions does not assign stay null, so such indices
	 * return null rather than throwing.
	 */
	public common.Lazy getSynthesized(final int index) {
		return PtoBooleanASTExpr.synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PtoBooleanASTExpr.localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PtoBooleanASTExpr.childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Unreachable in normal use because hasForward returns false; calling it anyway raises an
	 * internal error.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:toBooleanASTExpr erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PtoBooleanASTExpr.forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return PtoBooleanASTExpr.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PtoBooleanASTExpr.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PtoBooleanASTExpr.occurs_local[index];
	}
	public String getName() { return "silver:rewrite:toBooleanASTExpr"; }
	/**
	 * Checks that the child's runtime type unifies with ASTExpr and wraps any failure in a
	 * TraceException naming child 'a'. On success the result is always the plain ASTExpr type with
	 * no type arguments.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[]{}), common.Reflection.getType(this.getChild_a())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:toBooleanASTExpr'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[]{});
	}
	/**
	 * Must run before getSynthesized is asked for pp or value on this production; until then those
	 * slots hold null.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds cat(text("toBoolean("), cat(child pp, text(")"))); a child that prints as x
		// yields toBoolean(x).
		PtoBooleanASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new silver.langutil.pp.Ptext(new common.StringCatter("toBoolean("));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Reads child 0's pp lazily, so the child is printed only when this
						// document is rendered.
						return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
							}
						}));
					}
				}));
			}
		};
		// The outer thunk is evaluated immediately, so the attribute computes its NAST as soon as
		// it is demanded.
		PtoBooleanASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final NAST eval() {
						// Evaluated only when no case below matches and the scrutinee cannot
						// forward; it raises an error carrying the message "Invalid values".
						final Thunk<NAST> fail = new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final NAST eval() {
								return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final NAST eval() {
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final NAST eval() {
												return (NAST)core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:376:4\n"));
											}
										});
										return (NAST)core.Perror.invoke(new common.StringCatter("Invalid values"));
									}
								}).eval();
							}
						});
						return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final NAST eval() {
								// The child's own value attribute, a NAST; it is decorated with a
								// null inherited-attribute array before it is passed to the
								// matcher as the first scrutinee.
								final common.Thunk<NAST> currMatch = new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final NAST eval() {
										return (NAST)context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
									}
								});
								return new PatternLazy<DecoratedNode,NAST>() {
									@SuppressWarnings("unchecked")
									@Override
									public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Try each pattern, following the forwarding chain until one matches
										while(true) {
											// Captured as a final local so that the thunks inside
											// each case can refer to the current scrutinee.
											final DecoratedNode scrutinee = scrutineeIter;
											final common.Node scrutineeNode = scrutinee.undecorate();
											// A boolean AST is rebuilt with the same boolean
											// payload; child 0 is read as is, without decoration.
											if(scrutineeNode instanceof core.reflect.PbooleanAST) {
												final Thunk<java.lang.Boolean> pvB = new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Boolean eval() {
														return (java.lang.Boolean)scrutinee.childAsIs(0);
													}
												});
												return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<java.lang.Boolean> b = new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Boolean eval() {
																return (java.lang.Boolean)pvB.eval();
															}
														});
														return new core.reflect.PbooleanAST(new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return (java.lang.Boolean)b.eval();
															}
														}));
													}
												}).eval();
											}
											// A float becomes true when it is non-zero: 0.0 gives
											// false and 2.5 gives true. Because the test is `!=
											// 0.`, -0.0 gives false and NaN gives true.
											if(scrutineeNode instanceof core.reflect.PfloatAST) {
												final Thunk<java.lang.Float> pvF = new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Float eval() {
														return (java.lang.Float)scrutinee.childAsIs(0);
													}
												});
												return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<java.lang.Float> f = new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Float eval() {
																return (java.lang.Float)pvF.eval();
															}
														});
														return new core.reflect.PbooleanAST(new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return (((java.lang.Float)f.eval()).floatValue() != 0. ? Boolean.TRUE : Boolean.FALSE);
															}
														}));
													}
												}).eval();
											}
											// An integer becomes true when it is non-zero, so 0
											// gives false while both -3 and 7 give true.
											if(scrutineeNode instanceof core.reflect.PintegerAST) {
												final Thunk<java.lang.Integer> pvI = new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Integer eval() {
														return (java.lang.Integer)scrutinee.childAsIs(0);
													}
												});
												return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<java.lang.Integer> i = new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Integer eval() {
																return (java.lang.Integer)pvI.eval();
															}
														});
														return new core.reflect.PbooleanAST(new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return (((java.lang.Integer)i.eval()).intValue() != 0 ? Boolean.TRUE : Boolean.FALSE);
															}
														}));
													}
												}).eval();
											}
											// Uses Boolean.parseBoolean, which returns true only
											// for "true" in any letter case; "yes", "1" and "" all
											// give false.
											if(scrutineeNode instanceof core.reflect.PstringAST) {
												final Thunk<common.StringCatter> pvS = new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final common.StringCatter eval() {
														return (common.StringCatter)scrutinee.childAsIs(0);
													}
												});
												return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<common.StringCatter> s = new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final common.StringCatter eval() {
																return (common.StringCatter)pvS.eval();
															}
														});
														return new core.reflect.PbooleanAST(new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return Boolean.parseBoolean(((common.StringCatter)s.eval()).toString());
															}
														}));
													}
												}).eval();
											}
											// When none of the four cases applies, matching is
											// retried on the forwarded node, and this repeats
											// until a case matches or a node without a forward is
											// reached.
											if(scrutineeIter.undecorate().hasForward()) {
												scrutineeIter = (DecoratedNode)scrutineeIter.forward();
											} else {
												return fail.eval();
											}
										}
									}
								}.eval(context, ((NAST)currMatch.eval()).decorate(context, (Lazy[])null));
							}
						}).eval();
					}
				}).eval();
			}
		};
	}
	/**
	 * Rebuilds the node from reflected ASTs. It checks in order that resultType unifies with
	 * ASTExpr, that exactly one child AST is given and that there are no annotations, and it
	 * raises a SilverError naming the mismatch on the first failure.
	 */
	public static silver.rewrite.PtoBooleanASTExpr reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled; otherwise mismatched arrays reach the
		// annotation check below.
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[]{});
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError((("reify is constructing " + resultType.toString()) + (", but found " + givenType.toString())) + " production silver:rewrite:toBooleanASTExpr AST.");
		}
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError(("Production silver:rewrite:toBooleanASTExpr expected 1 child(ren), but got " + childASTs.length) + ".");
		}
		final String[] expectedAnnotationNames = new String[]{};
		// Arrays.equals against an empty array passes only when annotationNames is also empty, so
		// any annotation is rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError((("Production silver:rewrite:toBooleanASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no")) + " annotation(s), but got ") + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_a = null;
		try {
			// The child is reified against the fixed ASTExpr type, and a failure inside it is
			// rethrown with the production and child name attached.
			c_a = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[]{}), childASTs[0]);
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:toBooleanASTExpr", "a", 1, 0, e);
		}
		return new silver.rewrite.PtoBooleanASTExpr(c_a);
	}
	public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
		public Factory() { super(); }
		@Override
		public final silver.rewrite.NASTExpr invoke(final Object[] children, final Object[] annotations) {
			return new silver.rewrite.PtoBooleanASTExpr(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Describes a function from one ASTExpr child to an ASTExpr, with no annotation names
			// or types.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[]{}), new common.TypeRep[]{new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[]{})}, new String[]{}, new common.TypeRep[]{});
		}
		@Override
		public final String toString() { return "silver:rewrite:toBooleanASTExpr"; }
	}
	/**
	 * One shared instance; Factory keeps no state, so it can serve every caller.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();
}
