/*
 * Defines the conditional node of the ASTExpr language, with a condition c, a then-branch t and an
 * else-branch e as its three children. Children are stored as received and passed through
 * Util.demand on first access by the getChild_ accessors, which write the result back into the
 * field. The pp attribute prints (if c then t else e). The value attribute evaluates c, requires
 * it to match booleanAST, and then yields the value of t or of e. reify and the Factory build
 * nodes from ASTs or from raw child arrays, and initProductionAttributeDefinitions must fill the
 * static evaluator arrays before any attribute is demanded.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PifThenElseASTExpr extends NASTExpr {
	/**
	 * Child positions for c, t and e. They match the getChild switch, the reify child indices, and
	 * the childDecorated and childDecoratedSynthesizedLazy indices used by the attributes.
	 */
	public static final int i_c = 0;
	public static final int i_t = 1;
	public static final int i_e = 2;
	public static final Class<?>[] childTypes = { NASTExpr.class,
		NASTExpr.class,
		NASTExpr.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_ifThenElseASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One inherited-attribute array per child, in the same 0, 1, 2 order as the child positions.
	 */
	public static final Lazy[][] childInheritedAttributes = { new Lazy[NASTExpr.num_inh_attrs],
		new Lazy[NASTExpr.num_inh_attrs],
		new Lazy[NASTExpr.num_inh_attrs] };
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds the constructor argument until getChild_c first runs, and the result of Util.demand
	 * after that.
	 */
	private Object child_c;
	private Object child_t;
	private Object child_e;

	// Constructor
	public PifThenElseASTExpr(final Object c_c, final Object c_t, final Object c_e) {
		super();
		this.child_c = c_c;
		this.child_t = c_t;
		this.child_e = c_e;
	}

	public final NASTExpr getChild_c() {
		// Storing the demanded value back means getChildLazy returns it from then on, rather than
		// the original argument.
		child_c = Util.demand(child_c);
		return (NASTExpr) child_c;
	}

	public final NASTExpr getChild_t() {
		child_t = Util.demand(child_t);
		return (NASTExpr) child_t;
	}

	public final NASTExpr getChild_e() {
		child_e = Util.demand(child_e);
		return (NASTExpr) child_e;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_c();
			case 1: return getChild_t();
			case 2: return getChild_e();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field without calling Util.demand, unlike getChild, so a child that has not
		// been accessed yet comes back in the form the constructor received.
		switch(index) {
			case 0: return child_c;
			case 1: return child_t;
			case 2: return child_e;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:ifThenElseASTExpr erroneously claimed to forward");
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
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() {
		return "silver:rewrite:ifThenElseASTExpr";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Each child's reflected type must unify with ASTExpr. Because the getChild_ accessors
			// are used, computing the type demands all three children in the order c, t, e.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_c()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'c' of production 'silver:rewrite:ifThenElseASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:ifThenElseASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:rewrite:ifThenElseASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	// Attribute definitions for this production
	static void initProductionAttributeDefinitions() {
		// silver:langutil:pp
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context0) {
				// A right-nested Pcat chain that yields, in order, "(if ", the pp of child 0, "
				// then ", the pp of child 1, " else ", the pp of child 2 and ")". For example,
				// children printing x, a and b give (if x then a else b). Child pp values are
				// fetched through childDecoratedSynthesizedLazy, and each text piece is wrapped in
				// a Thunk.
				return new silver.langutil.pp.Pcat(
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.langutil.pp.Ptext(new common.StringCatter("(if "));
						}
					})
					,
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.langutil.pp.Pcat(
								context0.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
								,
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new silver.langutil.pp.Pcat(
											new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.langutil.pp.Ptext(new common.StringCatter(" then "));
												}
											})
											,
											new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.langutil.pp.Pcat(
														context0.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
														,
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new silver.langutil.pp.Pcat(
																	new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new silver.langutil.pp.Ptext(new common.StringCatter(" else "));
																		}
																	})
																	,
																	new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new silver.langutil.pp.Pcat(
																				context0.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
																				,
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
																					}
																				})
																			);
																		}
																	})
																);
															}
														})
													);
												}
											})
										);
									}
								})
							);
						}
					})
				);
			}
		};
		// silver:rewrite:value
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context0) {
				return new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final core.reflect.NAST eval() {
						// The fallback for a condition that never matches booleanAST, or whose
						// Boolean is neither false nor true. Evaluating it returns what
						// core.Perror gives for the message Invalid values.
						common.Thunk<core.reflect.NAST> failure1 = new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final core.reflect.NAST eval() {
							return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final core.reflect.NAST eval() {
									new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final core.reflect.NAST eval() {
											return (core.reflect.NAST) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:245:4\n"));
										}
									});
									return (core.reflect.NAST) core.Perror.invoke(new common.StringCatter("Invalid values"));
								}
							}).eval();
						}
					});
					return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final core.reflect.NAST eval() {
							// The condition value is the value attribute of child 0, c, cast to
							// NAST.
							final common.Thunk<core.reflect.NAST> currMatch = new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final core.reflect.NAST eval() {
								return (core.reflect.NAST) (context0.childDecorated(0)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
							}
						});
						// The condition's NAST is decorated with context0 as its parent and no
						// inherited attributes, and the match loop then runs over that decorated
						// node.
						return new common.PatternLazy<common.DecoratedNode, core.reflect.NAST>() {
							@Override
							public core.reflect.NAST eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
								// Walks the forward chain of the decorated condition until a node
								// undecorates to booleanAST. A node without a forward stops the
								// walk at failure1.
								while(true) {
									final common.DecoratedNode scrutinee = scrutineeIter;
									final common.Node scrutineeNode = scrutinee.undecorate();
									// The match case: child 0 of the booleanAST node holds the
									// Boolean, which is read without decorating it.
									if(scrutineeNode instanceof core.reflect.PbooleanAST) { 
													final common.Thunk<Boolean> scrutineeValue = new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Boolean eval() {
														return (Boolean) (scrutinee.childAsIs(0));
													}
												});
												return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final core.reflect.NAST eval() {
														final common.Thunk<Boolean> currMatchBool = new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Boolean eval() {
															return (Boolean) (scrutineeValue.eval());
														}
													});
													return new common.PatternLazy<Boolean, core.reflect.NAST>() {
														@Override
														public core.reflect.NAST eval(common.DecoratedNode context, Boolean scrutineeIter) {
															final Boolean scrutinee = scrutineeIter;
															// False selects child 2 (e) and true selects child 1
															// (t), and only the chosen branch has its value
															// attribute demanded. For example, a condition
															// valued booleanAST(true) makes this node's value
															// the value of t, and e is never evaluated.
															if(scrutinee == false) { 
																		return (core.reflect.NAST) ((context.childDecorated(2)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
																	}
																	if(scrutinee == true) { 
																		return (core.reflect.NAST) ((context.childDecorated(1)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
																	}
															return (core.reflect.NAST) failure1.eval();
														}
													}.eval(context0, (Boolean) currMatchBool.eval());
												}
											}).eval();
										} 
										// No booleanAST was found at this node and there is
										// nothing to forward to, so the match fails.
										if(!scrutineeIter.undecorate().hasForward()) {
											return (core.reflect.NAST) failure1.eval();
										}
										// Moves to the forwarded node and tries the booleanAST
										// match again.
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context0, ((core.reflect.NAST) currMatch.eval()).decorate(context0, (Lazy[]) null));
						}
					}).eval();
					}
				}).eval();
			}
		};
	}


	// Static reify method
	public static PifThenElseASTExpr reify(
			final TypeRep resultType,
			final core.reflect.NAST[] childASTs,
			final String[] annotationNames,
			final core.reflect.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		// resultType must unify with ASTExpr; any other requested type raises SilverError before
		// the children are examined.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:ifThenElseASTExpr AST.");
		}

		// Exactly three child ASTs are required, in the order c, t, e.
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:rewrite:ifThenElseASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = new String[] { };
		// Only an empty list of annotation names passes; any name raises SilverError.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:ifThenElseASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		final Object c_c;
		// Each child AST is reified as ASTExpr in turn. A failure is rewrapped in
		// ChildReifyTraceException with the production name, the child name, the child count 3 and
		// the failing index, for example "t" and 1 for the second child.
		try {
			c_c = common.Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:ifThenElseASTExpr", "c", 3, 0, e);
		}
		final Object c_t;
		try {
			c_t = common.Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:ifThenElseASTExpr", "t", 3, 1, e);
		}
		final Object c_e;
		try {
			c_e = common.Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:ifThenElseASTExpr", "e", 3, 2, e);
		}

		// The reified children go straight to the constructor, so getChildLazy returns them in the
		// form reify produced until they are first accessed.
		return new PifThenElseASTExpr(c_c, c_t, c_e);
	}

	// Factory for constructing this production
	public static final NodeFactory<NASTExpr> factory = new Factory();
	/**
	 * invoke reads children[0], children[1] and children[2] as c, t and e, and ignores
	 * annotations; an array shorter than three raises ArrayIndexOutOfBoundsException. getType
	 * describes three ASTExpr parameters, no annotations and an ASTExpr result.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		// Child-ful constructor
		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) { return new PifThenElseASTExpr(children[0],
			children[1],
			children[2]); }
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr"), new TypeRep[] { new BaseTypeRep("silver:rewrite:ASTExpr"),
				new BaseTypeRep("silver:rewrite:ASTExpr"),
				new BaseTypeRep("silver:rewrite:ASTExpr") }, new String[] { }, new TypeRep[] { });
		}
		@Override
		public final String toString() { return "silver:rewrite:ifThenElseASTExpr"; }
	}
}
