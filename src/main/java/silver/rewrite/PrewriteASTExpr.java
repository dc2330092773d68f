/*
 * Defines a tree node with two expression children, s and e, that applies the strategy described
 * by s's value to e's value. Children are held lazily and forced on first access. Attribute
 * behaviour sits in static Lazy tables shared by every instance;
 * initProductionAttributeDefinitions fills them, and until it runs those entries stay null. The
 * local st reifies child s's value AST into a Strategy and gets child e's value as its term. The
 * synthesized value then turns st's Maybe result into a reflected just/nothing AST, and pp prints
 * the node as rewriteWith(s, e).
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import core.NEither;
import core.NMaybe;
import core.reflect.NAST;

import java.util.Arrays;

public final class PrewriteASTExpr extends silver.rewrite.NASTExpr {

	/**
	 * Child indices; they select the per-child inherited-attribute arrays and follow the same
	 * order as getChild's switch.
	 */
	public static final int i_s = 0;
	public static final int i_e = 1;

	public static final Class<?>[] childTypes = {silver.rewrite.NASTExpr.class, silver.rewrite.NASTExpr.class};

	/**
	 * Comes from Init and sizes occurs_local, localAttributes and localInheritedAttributes, so all
	 * three share one key space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteASTExpr;

	public static final String[] occurs_local = new String[PrewriteASTExpr.num_local_attrs];

	/**
	 * These tables are static, so every instance shares them; entries are indexed by attribute
	 * numbers from Init and stay null until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PrewriteASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PrewriteASTExpr.num_local_attrs][];

	static {
		// Both children are expressions of the same type, so each per-child array gets that type's
		// inherited-attribute count.
		PrewriteASTExpr.childInheritedAttributes[i_s] = new Lazy[NASTExpr.num_inh_attrs];
		PrewriteASTExpr.childInheritedAttributes[i_e] = new Lazy[NASTExpr.num_inh_attrs];
	}

	/**
	 * Stored as Object so a child can still be an unevaluated thunk; the typed getters replace it
	 * with the demanded value.
	 */
	private Object child_s;
	private Object child_e;
	public PrewriteASTExpr(final Object c_s, final Object c_e) {
		super();
		this.child_s = c_s;
		this.child_e = c_e;
	}
	/**
	 * @return Child silver:rewrite:rewriteASTExpr.s
	 */
	public final silver.rewrite.NASTExpr getChild_s() {
		// Util.demand forces a pending thunk and the result is written back into the field, so
		// later calls skip evaluation; the cast requires the demanded value to be an ASTExpr.
		return (silver.rewrite.NASTExpr) (child_s = Util.demand(child_s));
	}
	/**
	 * @return Child silver:rewrite:rewriteASTExpr.e
	 */
	public final silver.rewrite.NASTExpr getChild_e() {
		return (silver.rewrite.NASTExpr) (child_e = Util.demand(child_e));
	}
	/**
	 * @param index the index of a child.
	 * @return the child at index.
	 */
	@Override
	public Object getChild(final int index) {
		// An index other than 0 or 1 returns null rather than throwing, e.g. getChild(2) gives
		// null.
		switch(index) {
		case 0: return getChild_s();
		case 1: return getChild_e();
		}
		return null;
	}
	/**
	 * @param index the index of a child.
	 * @return the child at index, without lazy demands evaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the field unchanged, which is still a thunk if neither
		// typed getter has run yet.
		switch(index) {
		case 0: return this.child_s;
		case 1: return this.child_e;
		}
		return null;
	}
	/**
	 * @return the number of children.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * @param index - an synthesized attribute index.
	 * @return the synthesized attribute (as a Lazy) at the index.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		// No bounds check is made: an index outside the synthesized-attribute range throws
		// ArrayIndexOutOfBoundsException, and an unassigned slot returns null.
		return PrewriteASTExpr.synthesizedAttributes[index];
	}
	/**
	* @param key - an local attribute key.
	* @return the local inherited attributes (as a Lazy[]) at the key.
	*/
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PrewriteASTExpr.localInheritedAttributes[key];
	}
	/**
	 * @param key - an child index.
	 * @return the child inherited attributes (as a Lazy[]) at the key.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PrewriteASTExpr.childInheritedAttributes[key];
	}
	/**
	 * @return false -- this production does not forward.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * @throws common.exceptions.SilverInternalError always, since this production does not forward.
	 */
	@Override
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:rewriteASTExpr erroneously claimed to forward");
	}
	/**
	 * @param index - an inherited attribute index.
	 * @return the forward inherited attribute (as a Lazy) at the index.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PrewriteASTExpr.forwardInheritedAttributes[index];
	}
	/**
	* @param key - an local attribute key.
	* @return the local attributes (as a Lazy) at the key.
	*/
	@Override
	public Lazy getLocal(final int key) {
		return PrewriteASTExpr.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PrewriteASTExpr.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int attrOccurringIndex) {
		return PrewriteASTExpr.occurs_local[attrOccurringIndex];
	}
	/**
	 * @return The fully qualified name of this production, "silver:rewrite:rewriteASTExpr".
	 */
	@Override
	public String getName() {
		return "silver:rewrite:rewriteASTExpr";
	}
	/**
	 * Checks each child against the expected expression type before returning it. A unification
	 * failure, or any SilverException raised while forcing the child, is wrapped in a
	 * TraceException that names the child. The production has no type parameters, so once both
	 * checks pass the result is always the plain ASTExpr type.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}), Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:rewriteASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}), Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:rewrite:rewriteASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {});
	}
	static void initProductionAttributeDefinitions() {
		// pp nests Pcat thunks to give "rewriteWith(" + pp(s) + ", " + pp(e) + ")"; each piece is
		// a Thunk, so a child's pp is computed only when that part is forced.
		PrewriteASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new silver.langutil.pp.Ptext(new StringCatter("rewriteWith("));
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Reads child s's pp lazily through the decorated context; the nested
						// thunk below does the same for child e at index 1.
						return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new silver.langutil.pp.Ptext(new StringCatter(", "));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new silver.langutil.pp.Ptext(new StringCatter(")"));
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
		// Local st: reifies child s's value AST as a Strategy, giving an Either, then matches on
		// it so that st evaluates to the strategy itself.
		PrewriteASTExpr.localAttributes[Init.st__ON__silver_rewrite_rewriteASTExpr] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new Thunk(new Thunk.Evaluable() {
					@Override
					public final silver.rewrite.NStrategy eval() {
						Thunk<NEither> currMatch = new Thunk(new Thunk.Evaluable() {
							@Override
							public final NEither eval() {
								// An inline NodeFactory wraps Reflection.reifyChecked with
								// Strategy as the target type. invoke expects one argument, the
								// AST, and that is checked only by asserts. getType describes it
								// as AST -> Either<String, Strategy>.
								return new NodeFactory<NEither>() {
									@Override public final NEither invoke(final Object[] args, final Object[] namedArgs) {
										assert args != null && args.length == 1;
										assert namedArgs == null || namedArgs.length == 0;
										TypeRep resultType;
										resultType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {});
										return Reflection.reifyChecked(resultType, (core.reflect.NAST)Util.demand(args[0]));
									}
									@Override public final FunctionTypeRep getType() {
										return new FunctionTypeRep(new BaseTypeRep("core:Either", new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}) }), new TypeRep[] { new BaseTypeRep("core:reflect:AST", new TypeRep[] {}) }, new String[] {}, new TypeRep[] {});
									}
									@Override public final String toString() {
										return "reify";
									}
								}.invoke(new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr) }, null);
							}
						});
						// The outer loop body runs once. Every inner branch either assigns
						// ret_temp_ and breaks, or moves to a forward and repeats, so ret_temp_ is
						// definitely set at the return.
						while(true) {
							final silver.rewrite.NStrategy ret_temp_;
							// Decorates the Either with no inherited attributes, only so that its
							// production and children can be inspected.
							DecoratedNode scrutineeIter = ((NEither) currMatch.eval()).decorate(context, (Lazy[]) null);
							// Match left/right on the reified strategy, following forwards until a case applies.
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								Node scrutineeNode = scrutinee.undecorate();
								// Left means reification failed: its string child becomes the
								// message handed to core.Perror, whose result stands in for the
								// strategy.
								if(scrutineeNode instanceof core.Pleft) {
									Thunk<StringCatter> leftMsg = new Thunk(new Thunk.Evaluable() {
										@Override
										public final StringCatter eval() {
											return (StringCatter) scrutinee.childAsIs(0);
										}
									});
									ret_temp_ = (silver.rewrite.NStrategy) new Thunk(new Thunk.Evaluable() {
										@Override
										public final silver.rewrite.NStrategy eval() {
											Thunk<StringCatter> msg = new Thunk(new Thunk.Evaluable() {
												@Override
												public final StringCatter eval() {
													return leftMsg.eval();
												}
											});
											return (silver.rewrite.NStrategy) core.Perror.invoke(msg);
										}
									}).eval();
									break;
								}
								else if(scrutineeNode instanceof core.Pright) {
									Thunk<silver.rewrite.NStrategy> rightA = new Thunk(new Thunk.Evaluable() {
										@Override
										public final silver.rewrite.NStrategy eval() {
											return (silver.rewrite.NStrategy) scrutinee.childAsIs(0);
										}
									});
									ret_temp_ = (silver.rewrite.NStrategy) new Thunk(new Thunk.Evaluable() {
										@Override
										public final silver.rewrite.NStrategy eval() {
											Thunk<silver.rewrite.NStrategy> a = new Thunk(new Thunk.Evaluable() {
												@Override
												public final silver.rewrite.NStrategy eval() {
													return rightA.eval();
												}
											});
											return a.eval();
										}
									}).eval();
									break;
								}
								else if(scrutineeIter.undecorate().hasForward()) {
									scrutineeIter = scrutineeIter.forward();
									continue;
								} else {
									ret_temp_ = (silver.rewrite.NStrategy) core.Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite BuiltinFunctions.sv:18:6\n"));
									break;
								}
							}
							return ret_temp_;
						}
					}
				}).eval();
			}
		};
		// Supplies st's term as child e's value attribute, so the strategy runs on e's AST.
		// Evaluating st's result therefore demands the values of both children.
		PrewriteASTExpr.localInheritedAttributes[Init.st__ON__silver_rewrite_rewriteASTExpr][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return (core.reflect.NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
			}
		};
		// value demands st's result, which forces the reification of s and the decoration with
		// term. A just(a) result becomes the AST core:just with one child a; a nothing result
		// becomes core:nothing with no children. The value is therefore itself a reflected Maybe,
		// not the bare rewritten AST.
		PrewriteASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new Thunk(new Thunk.Evaluable() {
					@Override
					public final core.reflect.NAST eval() {
						Thunk<NMaybe> currMatch = new Thunk(new Thunk.Evaluable() {
							@Override
							public final NMaybe eval() {
								return (NMaybe) context.localDecorated(Init.st__ON__silver_rewrite_rewriteASTExpr).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
							}
						});
						while(true) {
							final core.reflect.NAST ret_temp_;
							// Decorating the Maybe with a null inherited array only lets its
							// constructor be examined below.
							DecoratedNode scrutineeIter = ((NMaybe) currMatch.eval()).decorate(context, (Lazy[]) null);
							// Turn the strategy's Maybe result into its AST, following forwards until a case applies.
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								Node scrutineeNode = scrutinee.undecorate();
								if(scrutineeNode instanceof core.Pjust) {
									Thunk<core.reflect.NAST> justA = new Thunk(new Thunk.Evaluable() {
										@Override
										public final core.reflect.NAST eval() {
											return (core.reflect.NAST) scrutinee.childAsIs(0);
										}
									});
									ret_temp_ = (core.reflect.NAST) new Thunk(new Thunk.Evaluable() {
										@Override
										public final core.reflect.NAST eval() {
											Thunk<core.reflect.NAST> a = new Thunk(new Thunk.Evaluable() {
												@Override
												public final core.reflect.NAST eval() {
													return justA.eval();
												}
											});
											// Builds the reflected form of core:just(a): a
											// positional list cons(a, nil) and an empty
											// named-annotation list.
											return new core.reflect.PnonterminalAST(new StringCatter("core:just"), new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new core.reflect.PconsAST(a, new Thunk(new Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new core.reflect.PnilAST();
														}
													}));
												}
											}), new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new core.reflect.PnilNamedAST();
												}
											}));
										}
									}).eval();
									break;
								}
								else if(scrutineeNode instanceof core.Pnothing) {
									// core:nothing has no positional children and no annotations,
									// so both lists are empty.
									ret_temp_ = new core.reflect.PnonterminalAST(new StringCatter("core:nothing"), new Thunk(new Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new core.reflect.PnilAST();
										}
									}), new Thunk(new Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new core.reflect.PnilNamedAST();
										}
									}));
									break;
								}
								else if(scrutineeIter.undecorate().hasForward()) {
									scrutineeIter = scrutineeIter.forward();
									continue;
								} else {
									ret_temp_ = (core.reflect.NAST) core.Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:433:4\n"));
									break;
								}
							}
							return ret_temp_;
						}
					}
				}).eval();
			}
		};
	}
	/**
	* Reify method to reflect upon an AST.
	*/
	public static PrewriteASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Requires the names and annotation ASTs to be parallel arrays; this is checked only when
		// assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {});
		// The requested type must unify with this production's type; otherwise the SilverError
		// reports both types.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:rewriteASTExpr AST.");
		}
		// Exactly two child ASTs are accepted, e.g. three give "expected 2 child(ren), but got 3."
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:rewriteASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		// The production declares no annotations, so any non-empty annotationNames array fails the
		// Arrays.equals check.
		String[] expectedAnnotationNames = {  };
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:rewriteASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_s;
		Object c_e;
		c_s = null;
		try {
			// Each child is reified as an expression. A failure is wrapped with the production
			// name, the child name, the child count 2 and the child's index, so the error shows
			// which child broke.
			c_s = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteASTExpr", "s", 2, 0, e);
		}
		c_e = null;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteASTExpr", "e", 2, 1, e);
		}
		// Both children are already fully reified here, so the getters' demand does nothing extra
		// on them.
		return new PrewriteASTExpr(c_s, c_e);
	}
	/**
	* A NodeFactory is an object which makes a new node, taking as arguments the children and annotations
	*/
	public static final class Factory extends NodeFactory<silver.rewrite.NASTExpr> {
		public Factory() {}
		@Override
		public final silver.rewrite.NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// No length check is made: children needs at least two entries, annotations are
			// ignored, and the children may be thunks that the getters force later.
			return new PrewriteASTExpr(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Reports the type (ASTExpr, ASTExpr) -> ASTExpr, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}), new TypeRep[] { new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}), new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:rewrite:rewriteASTExpr";
		}
	}
	/**
	 * A single shared factory instance; it has no state, so every caller can reuse it.
	 */
	public static final NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();
}
