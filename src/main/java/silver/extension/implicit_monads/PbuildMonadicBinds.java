/*
 * Turns a list of (type, (expression, name)) entries and a base expression into one nested chain
 * of monadic bind calls. Each entry becomes an application of monadBind for its type. The first
 * argument is the entry's expression. The second is a one-parameter lambda that binds the entry's
 * name, typed by monadInnerType, and whose body is the chain built from the remaining entries. The
 * empty list yields the base expression itself. Construction is lazy throughout, and the location
 * child is reused for every generated node that needs one.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;
import core.NPair;
import core.PbogusLoc;
import core.Perror;
import core.Ploc;
import core.Ppair;

import silver.definition.core.NExpr;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.Pname;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PproductionRHSCons;
import silver.definition.core.PproductionRHSElem;
import silver.definition.core.PproductionRHSNil;
import silver.definition.core.PsnocAppExprs;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.type.NType;
import silver.definition.type.syntax.PtyperepTypeExpr;
import silver.modification.lambda_fn.Plambdap;

/**
 * Function node for buildMonadicBinds; callers normally go through the static invoke or the
 * Factory, which build an instance only to decorate it and read its children back through the
 * resulting context.
 */
public final class PbuildMonadicBinds extends FunctionNode {
	/**
	 * Child indices shared by getChild, getChildLazy and childInheritedAttributes; they must stay
	 * in step with the constructor's argument order and with childTypes.
	 */
	public static final int i_bindlst = 0;
	public static final int i_base = 1;
	public static final int i_loc = 2;
	public static final Class<?> [] childTypes = {DecoratedNode.class, NExpr.class, NLocation.class};
	
	/**
	 * Sized from the Init count, so occurs_local, localAttributes and localInheritedAttributes all
	 * have one slot per local attribute.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_buildMonadicBinds;
	
	/**
	 * Single shared factory; its invoke forwards to the static invoke rather than building a bare
	 * node.
	 */
	public static final NodeFactory<? extends NExpr> factory = new Factory();
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry per child. Slot 0, the list child, is never filled, so a lookup for it returns
	 * null; slots 1 and 2 get arrays sized to the inherited attributes of Expr and Location.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
			
		childInheritedAttributes[2] = new Lazy[NLocation.num_inh_attrs];
			
	}
	
	/**
	 * Children are held as Object so they may start as unevaluated thunks; the typed getters
	 * overwrite each field with its demanded value.
	 */
	private Object child_bindlst;
	private Object child_base;
	private Object child_loc;
	
	/**
	 * Only stores the three arguments; nothing is evaluated until a getter or the decorated
	 * context asks for a child.
	 */
	public PbuildMonadicBinds(final Object c_bindlst, final Object c_base, final Object c_loc) {
		super();
		this.child_bindlst = c_bindlst;
		this.child_base = c_base;
		this.child_loc = c_loc;
	}
	
	public final ConsCell getChild_bindlst() {
		// Util.demand forces the stored value and the result is written back, so later calls skip
		// re-evaluation.
		return (ConsCell) (this.child_bindlst = Util.demand(this.child_bindlst));
	}
	
	public final NExpr getChild_base() {
		return (NExpr) (this.child_base = Util.demand(this.child_base));
	}
	
	public final NLocation getChild_loc() {
		return (NLocation) (this.child_loc = Util.demand(this.child_loc));
	}
	
	@Override
	public Object getChild(final int index) {
		// Forces the requested child; any index other than 0, 1 or 2 yields null instead of
		// throwing.
		switch (index) {
			case i_bindlst: return this.getChild_bindlst();
			case i_base: return this.getChild_base();
			case i_loc: return this.getChild_loc();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw stored child, possibly still an unevaluated thunk, without forcing it.
		switch (index) {
			case i_bindlst: return this.child_bindlst;
			case i_base: return this.child_base;
			case i_loc: return this.child_loc;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// All instances share these static tables, so the key alone selects the entry and no
		// per-instance state is read.
		return PbuildMonadicBinds.localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PbuildMonadicBinds.childInheritedAttributes[key];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return PbuildMonadicBinds.localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return PbuildMonadicBinds.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PbuildMonadicBinds.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:extension:implicit_monads:buildMonadicBinds";
	}
	
	/**
	 * Decorates a fresh node so the body can read the list, the base and the location through one
	 * context, then matches the list. With [(t1,(a,"x")),(t2,(b,"y"))] and base c, the result is
	 * monadBind(t1)(a, \x::inner(t1) -> monadBind(t2)(b, \y::inner(t2) -> c)); with an empty list
	 * it is c.
	 */
	public final static NExpr invoke(final Object c_bindlst, final Object c_base, final Object c_loc) {
		try {
			final DecoratedNode context = new PbuildMonadicBinds(c_bindlst, c_base, c_loc).decorate();
			return (NExpr) (new Thunk(new Thunk.Evaluable() {
			
				@Override
				public final NExpr eval() {
					// The list is read as is with childAsIs, not decorated, because it is plain
					// list data rather than a tree needing attributes.
					final Thunk<ConsCell> listMatch = new Thunk(new Thunk.Evaluable() {
					
						@Override
						public final ConsCell eval() {
							return (ConsCell) context.childAsIs(0);
						}
					
					});
					// Matches the list shape: a non-empty list builds one bind level, and an empty
					// list returns the base.
					return new PatternLazy<ConsCell, NExpr>() {
					
						@Override
						public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
							final ConsCell scrutinee = scrutineeIter;
							if((!scrutineeIter.nil())) {
								// Head and tail are wrapped in thunks so neither is read until the
								// generated expression actually needs it.
								final Thunk<NPair> headPair = new Thunk(new Thunk.Evaluable() {
								
									@Override
									public final NPair eval() {
										return (NPair) scrutinee.head();
									}
								
								});
								final Thunk<ConsCell> restList = new Thunk(new Thunk.Evaluable() {
								
									@Override
									public final ConsCell eval() {
										return (ConsCell) scrutinee.tail();
									}
								
								});
								return (NExpr) (new Thunk(new Thunk.Evaluable() {
								
									@Override
									public final NExpr eval() {
										final Thunk<NPair> headMatch = new Thunk(new Thunk.Evaluable() {
										
											@Override
											public final NPair eval() {
												return (NPair) headPair.eval();
											}
										
										});
										// Matches the decorated head against the pair production.
										// The loop walks the forward chain until it finds a pair
										// node or runs out of forwards.
										return new PatternLazy<DecoratedNode, NExpr>() {
										
											@Override
											public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while (true) {
													DecoratedNode scrutinee = scrutineeIter;
													Node scrutineeNode = scrutinee.undecorate();
													if((scrutineeNode instanceof Ppair)) {
														final Thunk<NType> ty = new Thunk(new Thunk.Evaluable() {
														
															@Override
															public final NType eval() {
																// First pair component is the monad type, which both
																// monadBind and monadInnerType receive.
																return (NType) scrutinee.childAsIs(0);
															}
														
														});
														final Thunk<NPair> tailPair = new Thunk(new Thunk.Evaluable() {
														
															@Override
															public final NPair eval() {
																// Second component is itself a pair, matched next to
																// obtain the expression and the name.
																return (NPair) scrutinee.childAsIs(1);
															}
														
														});
														return (NExpr) (new Thunk(new Thunk.Evaluable() {
														
															@Override
															public final NExpr eval() {
																final Thunk<NPair> tailMatch = new Thunk(new Thunk.Evaluable() {
																
																	@Override
																	public final NPair eval() {
																		return (NPair) tailPair.eval();
																	}
																
																});
																// Same forward-following match as the outer pair,
																// applied to the inner (expression, name) pair.
																return new PatternLazy<DecoratedNode, NExpr>() {
																
																	@Override
																	public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																		while (true) {
																			DecoratedNode scrutinee = scrutineeIter;
																			Node scrutineeNode = scrutinee.undecorate();
																			if((scrutineeNode instanceof Ppair)) {
																				final Thunk<NExpr> e = new Thunk(new Thunk.Evaluable() {
																				
																					@Override
																					public final NExpr eval() {
																						// The expression the bind runs first; it becomes the
																						// first argument of the generated application.
																						return (NExpr) scrutinee.childAsIs(0);
																					}
																				
																				});
																				final Thunk<StringCatter> n = new Thunk(new Thunk.Evaluable() {
																				
																					@Override
																					public final StringCatter eval() {
																						// The name the lambda binds for the value the monad
																						// produces.
																						return (StringCatter) scrutinee.childAsIs(1);
																					}
																				
																				});
																				return (NExpr) (new Thunk(new Thunk.Evaluable() {
																				
																					@Override
																					public final NExpr eval() {
																						// Tail of the list, consumed by the recursive call
																						// that builds the lambda body.
																						final Thunk<ConsCell> rest = new Thunk(new Thunk.Evaluable() {
																						
																							@Override
																							public final ConsCell eval() {
																								return (ConsCell) restList.eval();
																							}
																						
																						});
																						return (NExpr) (new Thunk(new Thunk.Evaluable() {
																						
																							@Override
																							public final NExpr eval() {
																								// The following thunks only re-alias earlier
																								// bindings under the names used to assemble the
																								// result; each defers to the one it wraps.
																								final Thunk<StringCatter> name = new Thunk(new Thunk.Evaluable() {
																								
																									@Override
																									public final StringCatter eval() {
																										return (StringCatter) n.eval();
																									}
																								
																								});
																								return (NExpr) (new Thunk(new Thunk.Evaluable() {
																								
																									@Override
																									public final NExpr eval() {
																										final Thunk<NExpr> expr = new Thunk(new Thunk.Evaluable() {
																										
																											@Override
																											public final NExpr eval() {
																												return (NExpr) e.eval();
																											}
																										
																										});
																										return (NExpr) (new Thunk(new Thunk.Evaluable() {
																										
																											@Override
																											public final NExpr eval() {
																												final Thunk<NType> type = new Thunk(new Thunk.Evaluable() {
																												
																													@Override
																													public final NType eval() {
																														return (NType) ty.eval();
																													}
																												
																												});
																												// Application node: the callee is monadBind for this
																												// type, and the arguments are the expression and the
																												// continuation lambda, enclosed by generated
																												// parenthesis tokens.
																												return new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
																												
																													@Override
																													public final Object eval() {
																														// Both this call and every other generated node
																														// below take the location child, undecorated, so all
																														// of them report that one location.
																														return PmonadBind.invoke(type, Thunk.transformUndecorate(context.childDecoratedLazy(2)));
																													}
																												
																												}), new Thunk(new Thunk.Evaluable() {
																												
																													@Override
																													public final Object eval() {
																														// Tokens and nodes built here carry fixed Ploc
																														// literals rather than the caller's location.
																														return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Case.sv"), Integer.valueOf(175), Integer.valueOf(12), Integer.valueOf(175), Integer.valueOf(13), Integer.valueOf(9185), Integer.valueOf(9186)));
																													}
																												
																												}), new Thunk(new Thunk.Evaluable() {
																												
																													@Override
																													public final Object eval() {
																														// Argument list built by snoc: first a one-element
																														// list holding the expression, then the comma, then
																														// the lambda appended as the second argument.
																														return new PsnocAppExprs(new Thunk(new Thunk.Evaluable() {
																														
																															@Override
																															public final Object eval() {
																																return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
																																
																																	@Override
																																	public final Object eval() {
																																		// The matched expression becomes the first argument
																																		// to the bind.
																																		return new PpresentAppExpr(expr, new Thunk(new Thunk.Evaluable() {
																																		
																																			@Override
																																			public final Object eval() {
																																				return new Ploc(new StringCatter("Case.sv"), 175, 13, 175, 21, 9186, 9194);
																																			}
																																		
																																		}));
																																	}
																																
																																}), new Thunk(new Thunk.Evaluable() {
																																
																																	@Override
																																	public final Object eval() {
																																		return new Ploc(new StringCatter("Case.sv"), 175, 13, 175, 21, 9186, 9194);
																																	}
																																
																																}));
																															}
																														
																														}), new Thunk(new Thunk.Evaluable() {
																														
																															@Override
																															public final Object eval() {
																																// Separator token between the two arguments; it has
																																// its own fixed Ploc literal.
																																return new TComma_t(new StringCatter(","), new Ploc(new StringCatter("Case.sv"), Integer.valueOf(175), Integer.valueOf(21), Integer.valueOf(175), Integer.valueOf(22), Integer.valueOf(9194), Integer.valueOf(9195)));
																															}
																														
																														}), new Thunk(new Thunk.Evaluable() {
																														
																															@Override
																															public final Object eval() {
																																return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
																																
																																	@Override
																																	public final Object eval() {
																																		// Continuation lambda: its parameter list holds
																																		// exactly one element, and its body is the
																																		// recursively built chain.
																																		return new Plambdap(new Thunk(new Thunk.Evaluable() {
																																		
																																			@Override
																																			public final Object eval() {
																																				return new PproductionRHSCons(new Thunk(new Thunk.Evaluable() {
																																				
																																					@Override
																																					public final Object eval() {
																																						return new PproductionRHSElem(new Thunk(new Thunk.Evaluable() {
																																						
																																							@Override
																																							public final Object eval() {
																																								// Parameter name built from the entry's string at
																																								// the shared location, so the name is in scope for
																																								// the rest of the chain.
																																								return Pname.invoke(name, Thunk.transformUndecorate(context.childDecoratedLazy(2)));
																																							}
																																						
																																						}), new Thunk(new Thunk.Evaluable() {
																																						
																																							@Override
																																							public final Object eval() {
																																								// The colon-colon token gets bogusLoc instead of a
																																								// source span.
																																								return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke());
																																							}
																																						
																																						}), new Thunk(new Thunk.Evaluable() {
																																						
																																							@Override
																																							public final Object eval() {
																																								return new PtyperepTypeExpr(new Thunk(new Thunk.Evaluable() {
																																								
																																									@Override
																																									public final Object eval() {
																																										// The parameter is annotated with monadInnerType of
																																										// the entry's type, so the lambda is written against
																																										// the unwrapped value, not the monadic one.
																																										return PmonadInnerType.invoke(type);
																																									}
																																								
																																								}), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
																																							}
																																						
																																						}), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
																																					}
																																				
																																				}), new Thunk(new Thunk.Evaluable() {
																																				
																																					@Override
																																					public final Object eval() {
																																						// Terminates the parameter list after the single
																																						// element.
																																						return new PproductionRHSNil(Thunk.transformUndecorate(context.childDecoratedLazy(2)));
																																					}
																																				
																																				}), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
																																			}
																																		
																																		}), new Thunk(new Thunk.Evaluable() {
																																		
																																			@Override
																																			public final Object eval() {
																																				// Recursion on the tail with the same base and
																																				// location. Because this sits inside the lambda
																																				// body, later entries nest inside earlier ones, and
																																				// the last entry's lambda body is the base itself.
																																				return PbuildMonadicBinds.invoke(rest, Thunk.transformUndecorate(context.childDecoratedLazy(1)), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
																																			}
																																		
																																		}), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
																																	}
																																
																																}), new Thunk(new Thunk.Evaluable() {
																																
																																	@Override
																																	public final Object eval() {
																																		// Span literals for the argument nodes; like the
																																		// other Ploc values they are fixed.
																																		return new Ploc(new StringCatter("Case.sv"), 176, 13, 186, 31, 9209, 9808);
																																	}
																																
																																}));
																															}
																														
																														}), new Thunk(new Thunk.Evaluable() {
																														
																															@Override
																															public final Object eval() {
																																return new Ploc(new StringCatter("Case.sv"), 175, 13, 186, 31, 9186, 9808);
																															}
																														
																														}));
																													}
																												
																												}), new Thunk(new Thunk.Evaluable() {
																												
																													@Override
																													public final Object eval() {
																														return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Case.sv"), Integer.valueOf(186), Integer.valueOf(31), Integer.valueOf(186), Integer.valueOf(32), Integer.valueOf(9808), Integer.valueOf(9809)));
																													}
																												
																												}), new Thunk(new Thunk.Evaluable() {
																												
																													@Override
																													public final Object eval() {
																														return new Ploc(new StringCatter("Case.sv"), 174, 24, 186, 32, 9147, 9809);
																													}
																												
																												}));
																											}
																										
																										}).eval());
																									}
																								
																								}).eval());
																							}
																						
																						}).eval());
																					}
																				
																				}).eval());
																			}
																			// A node that is not a pair is retried through its
																			// forward. When no forward exists, the match yields
																			// a pattern-match error expression instead of
																			// throwing.
																			if(!scrutineeIter.undecorate().hasForward()) {
																				return (NExpr) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Case.sv:171:9\n"));
																			} else {
																				scrutineeIter = scrutineeIter.forward();
																			}
																		}
																	}
																
																}.eval(context, ((NPair) (tailMatch.eval())).decorate(context, (Lazy[]) null));
															}
														
														}).eval());
													}
													if(!scrutineeIter.undecorate().hasForward()) {
														return (NExpr) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Case.sv:171:9\n"));
													} else {
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}
										
										}.eval(context, ((NPair) (headMatch.eval())).decorate(context, (Lazy[]) null));
									}
								
								}).eval());
							}
							// Empty list: the base child is returned undecorated, so the caller
							// gets an ordinary Expr back.
							if(scrutinee.nil()) {
								return (NExpr) context.childDecorated(1).undecorate();
							} else {
								return (NExpr) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Case.sv:171:9\n"));
							}
						}
					
					}.eval(context, listMatch.eval());
				}
			
			}).eval());
		} catch (Throwable t) {
			// Any failure during evaluation, including one raised inside the nested thunks forced
			// here, is wrapped with this function's name so the trace shows where it happened.
			throw new TraceException("Error while evaluating function silver:extension:implicit_monads:buildMonadicBinds", t);
		}
	}
	
	/**
	 * Generic-call entry point; it takes positional children and ignores the named-argument array.
	 */
	public final static class Factory extends NodeFactory<NExpr> {
	
		@Override
		public final NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Array positions 0, 1 and 2 map to the list, the base and the location, matching the
			// index constants.
			return PbuildMonadicBinds.invoke(children[0], children[1], children[2]);
		}
		
		@Override
		public final FunctionTypeRep getType() {
			// Reported signature: Expr from a list of Pair<Type, Pair<Expr, String>>, an Expr and
			// a Location, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("String")})})), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("core:Location", new TypeRep[0])}, new String [0], new TypeRep[0]);
		}
		
		@Override
		public final String toString() {
			return "silver:extension:implicit_monads:buildMonadicBinds";
		}
	
	}
}
