/*
 * Represents a Silver if-then-end expression with no else branch, where the condition or the body
 * may be monadic. The static tables filled by initProductionAttributeDefinitions give every
 * instance its attribute equations: unparse, type checking of the condition, and threading of the
 * ordinary and monadic substitutions from the condition into the body. The monad type and the
 * expected monad passed to the body come from whichever of condition, body or inherited
 * expectation is a monad. evalForward then rewrites the node into an if-then-else whose else
 * branch is the monad's failure expression, or into an error expression when no monad can be
 * found. Construction goes either directly, through Factory, or from an AST through reify.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pappend;
import core.PbogusLoc;
import core.Pcons;
import core.Perror;
import core.Pleft;
import core.Pright;
import core.reflect.NAST;

import java.util.Arrays;

import silver.analysis.typechecking.core.Pcheck;
import silver.definition.core.NExpr;
import silver.definition.core.PerrorExpr;
import silver.definition.core.PifThenElse;
import silver.definition.core.TElse_kwd;
import silver.definition.core.TIf_kwd;
import silver.definition.core.TThen_kwd;
import silver.definition.type.NSubstitution;
import silver.definition.type.NType;
import silver.definition.type.PboolType;
import silver.definition.type.PperformSubstitution;
import silver.definition.type.PprettyType;
import silver.langutil.Perr;
import silver.modification.let_fix.TEnd_kwd;

/**
 * Node with five children in source order (if keyword, condition, then keyword, body, end keyword)
 * plus one location annotation. All attribute equations live in static arrays shared across
 * instances.
 */
public final class PifThen extends NExpr {
	
	/**
	 * Child positions used by getChild, getChildLazy, the inherited-attribute rows and reify; they
	 * must stay 0 to 4 in constructor order.
	 */
	public static final int i__G_4 = 0;
	public static final int i_e1 = 1;
	public static final int i__G_2 = 2;
	public static final int i_e2 = 3;
	public static final int i__G_0 = 4;
	/**
	 * Declared class of each child, indexed by the same positions as the constants above.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] {TIf_kwd.class,NExpr.class,TThen_kwd.class,NExpr.class,TEnd_kwd.class};
	
	/**
	 * Per-production local count; this production's locals are ec and fail.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_ifThen;
	public static final String [] occurs_local = new String [num_local_attrs];
	public static final Lazy [] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * One row per child, but only the two expression children (1 and 3) get a row in the static
	 * block. Rows for the keyword children stay null, so getChildInheritedAttributes returns null
	 * for 0, 2 and 4.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy [5][];
	public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final NodeFactory<NExpr> factory;
		static {
		childInheritedAttributes[1] = new Lazy [num_inh_attrs];
		childInheritedAttributes[3] = new Lazy [num_inh_attrs];
		// Single shared factory; Factory.invoke builds instances positionally from arrays.
		factory = new Factory();
	}

		/**
		 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk,
		 * and is overwritten with the demanded value the first time its getter runs.
		 */
		private Object ifKw;
		private Object condition;
		private Object thenKw;
		private Object body;
		private Object endKw;

	/**
	 * Stores children unforced so construction never evaluates subtrees; the location annotation
	 * is handed to the NExpr base.
	 */
	public PifThen(final Object c_ifKw, final Object c_condition, final Object c_thenKw, final Object c_body, final Object c_endKw, final Object a_core_location) {
		super(a_core_location);
		this.ifKw = c_ifKw;
		this.condition = c_condition;
		this.thenKw = c_thenKw;
		this.body = c_body;
		this.endKw = c_endKw;
	}

	/**
	 * Forces the child through Util.demand and writes the result back, so later calls skip
	 * re-evaluation.
	 */
	public final TIf_kwd getChild__G_4() {
		return (TIf_kwd) (this.ifKw = Util.demand(this.ifKw));
	}

	public final NExpr getChild_e1() {
		return (NExpr) (this.condition = Util.demand(this.condition));
	}

	public final TThen_kwd getChild__G_2() {
		return (TThen_kwd) (this.thenKw = Util.demand(this.thenKw));
	}

	public final NExpr getChild_e2() {
		return (NExpr) (this.body = Util.demand(this.body));
	}

	public final TEnd_kwd getChild__G_0() {
		return (TEnd_kwd) (this.endKw = Util.demand(this.endKw));
	}

	/**
	 * Forcing accessor by position; any index outside 0 to 4 yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild__G_4();
			case 1: return this.getChild_e1();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_e2();
			case 4: return this.getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing it. Before the matching getChild call this may
	 * still be a thunk; after, it is the cached value.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.ifKw;
			case 1: return this.condition;
			case 2: return this.thenKw;
			case 3: return this.body;
			case 4: return this.endKw;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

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
	 * Always true, so the runtime decorates and uses evalForward for every attribute without an
	 * equation here.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Chooses the forward tree from the monad types of condition (child 1) and body (child 3) and
	 * the inherited expectedMonad. If none of the three is a monad, it forwards to an error
	 * expression. Otherwise it decorates the local fail and forwards to either an error built from
	 * a Left message or a full if-then-else built from a Right expression.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// All three isMonad tests must be false to take the error branch. A single monadic source,
		// for example only the condition, is enough to proceed to the fail-based rewrite.
		return (!PisMonad.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) && !PisMonad.invoke(context.childDecoratedSynthesizedLazy(3, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) && !PisMonad.invoke(context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr))) ? new PerrorExpr(new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return new Perr(new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return ((NExpr) context.undecorate()).getAnno_core_location();
					}

				}), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
							// The message names both child types. If the condition and body
							// pretty-print as Integer and String, the text reads "Could not
							// identify the monad for if-then; have non-monad types Integer and
							// String".
							return new StringCatter(new StringCatter("Could not identify the monad for "), new StringCatter(new StringCatter("if-then; have non-monad types "), new StringCatter(PprettyType.invoke(new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						// Types are passed through the inherited finalSubst before printing, so
						// type variables appear resolved as far as the final substitution allows.
						return PperformSubstitution.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr));
					}

					})), new StringCatter(new StringCatter(" and "), PprettyType.invoke(new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return PperformSubstitution.invoke(context.childDecoratedSynthesizedLazy(3, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr));
					}

					}))))));
					}

				}));
				}

			}), ConsCell.nil);
			}

		}), new Thunk(new Thunk.Evaluable() {

			// The error expression carries this node's own location, the same one given to its
			// single Perr entry.
			public final Object eval() {
				return ((NExpr) context.undecorate()).getAnno_core_location();
			}

		})) : ((Node)new Thunk(new Thunk.Evaluable() {

			public final NExpr eval() {
				// The fail local is decorated lazily; it is evaluated only when the pattern match
				// below begins.
				final Thunk<DecoratedNode> currMatch = new Thunk(new Thunk.Evaluable() {

				public final DecoratedNode eval() {
					return context.localDecorated(Init.fail__ON__silver_extension_implicit_monads_ifThen);
				}

				});
				// Anonymous matcher over the decorated fail value. It returns the forward
				// expression or a runtime error, and never falls out of the loop otherwise.
				return new PatternLazy<DecoratedNode, NExpr>(){
					public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Each pass tests the current node. When it is neither Left nor Right but
						// has a forward, the else branch replaces scrutineeIter with its forward
						// and retries, so a forwarding production that eventually yields Left or
						// Right still matches.
						while (true) {
							DecoratedNode scrutinee = scrutineeIter;
							Node scrutineeNode = scrutinee.undecorate();
							// Left case: child 0 is read as-is as a string and used as the error
							// message, with this node's location.
							if (scrutineeNode instanceof Pleft) {
								final Thunk<StringCatter> leftValue = new Thunk(new Thunk.Evaluable() {
									public final StringCatter eval() {
										return (StringCatter)scrutinee.childAsIs(0);
									}
								});
								return (NExpr)new Thunk(new Thunk.Evaluable() {
									public final NExpr eval() {
										final Thunk<StringCatter> message = new Thunk(new Thunk.Evaluable() {
											public final StringCatter eval() {
												return leftValue.eval();
											}
										});
										return new PerrorExpr(new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return new Perr(new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return ((NExpr)context.undecorate()).getAnno_core_location();
															}
														}), message);
													}
												}), ConsCell.nil);
											}
										}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return ((NExpr)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}).eval();
							} else if (scrutineeNode instanceof Pright) {
								// Right case: child 0 is the expression to use as the else branch
								// of the rewritten conditional.
								final Thunk<NExpr> rightValue = new Thunk(new Thunk.Evaluable() {
									public final NExpr eval() {
										return (NExpr)scrutinee.childAsIs(0);
									}
								});
								return (NExpr)new Thunk(new Thunk.Evaluable() {
									public final NExpr eval() {
										final Thunk<NExpr> expr = new Thunk(new Thunk.Evaluable() {
											public final NExpr eval() {
												return rightValue.eval();
											}
										});
										// Builds if-then-else from fresh keyword terminals at
										// bogus locations, the undecorated original condition and
										// body, and the Right expression as else. The whole result
										// takes this node's location.
										return new PifThenElse(new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new TIf_kwd(new StringCatter("if"), PbogusLoc.invoke());
											}
										}), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new TThen_kwd(new StringCatter("then"), PbogusLoc.invoke());
											}
										}), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new TElse_kwd(new StringCatter("else"), PbogusLoc.invoke());
											}
										}), expr, new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return ((NExpr)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}).eval();
							} else if (!scrutineeIter.undecorate().hasForward()) {
								// Reached only when the scrutinee is neither Left nor Right and
								// has no forward left to follow; it aborts with a fixed message
								// rather than returning a tree.
								return (NExpr)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Expr.sv:1624:19\n"));
							}
							else { scrutineeIter = (DecoratedNode)scrutineeIter.forward(); }
						}
					}
				}.eval(context, (DecoratedNode)currMatch.eval());
			}
		}).eval());
	}

	/**
	 * Indexed by inherited-attribute number; entries are read by the runtime when decorating the
	 * forward.
	 */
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
		return num_local_attrs;
	}

	/**
	 * Index into occurs_local, sized by num_local_attrs; out-of-range indices throw from the array
	 * access.
	 */
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:extension:implicit_monads:ifThen";
	}

	/**
	 * Forces every child and unifies its runtime type with the expected nonterminal or terminal
	 * type. The first mismatch raises an internal error, which is wrapped in a TraceException
	 * naming the child. Success always returns the Expr type.
	 */
	@Override
	public final BaseTypeRep getType() {
		{
		try {
			// Unify failure and any SilverException from forcing the child both end in the same
			// TraceException for that child.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:If_kwd"), Reflection.getType(this.getChild__G_4()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:implicit_monads:ifThen'",e);
		}
	}
		{
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), Reflection.getType(this.getChild_e1()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:extension:implicit_monads:ifThen'",e);
		}
	}
		{
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Then_kwd"), Reflection.getType(this.getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:implicit_monads:ifThen'",e);
		}
	}
		{
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), Reflection.getType(this.getChild_e2()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:extension:implicit_monads:ifThen'",e);
		}
	}
		{
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), Reflection.getType(this.getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:ifThen'",e);
		}
	}
		// The production's result type does not depend on the children's types once all five
		// unify.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{});
	}

	/**
	 * Fills the shared static tables. It must run before any instance is decorated, or lookups in
	 * synthesizedAttributes and the other tables return null.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins the children's own unparse strings, so a condition x and body y give "if x then y
		// end".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("if "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter(new StringCatter(" then "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter(" end")))));
			}
		};
		// Local check that the condition is Boolean. When the condition's monad type is a monad,
		// only its inner type is compared with Bool; otherwise the whole type is.
		localAttributes[Init.ec__ON__silver_extension_implicit_monads_ifThen] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return PisMonad.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) ? new Pcheck(new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return PmonadInnerType.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr));
				}

				}), new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return new PboolType();
				}

				})) : new Pcheck(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return new PboolType();
				}

				}));
			}
		};
		// The check's finalSubst comes straight from this node's inherited finalSubst, matching
		// the substitution used in the forward error messages.
		localInheritedAttributes[Init.ec__ON__silver_extension_implicit_monads_ifThen][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_analysis_typechecking_core_TypeCheck] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr);
			}
		};
		// Monadic substitution threads left to right: the condition receives this node's
		// mDownSubst.
		childInheritedAttributes[1][Init.silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.inherited(Init.silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr);
			}
		};
		// The body starts from the condition's mUpSubst, so bindings found while typing the
		// condition are visible to the body.
		childInheritedAttributes[3][Init.silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.childDecorated(1).synthesized(Init.silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr);
			}
		};
		// The check runs after both children. Its downSubst is the body's mUpSubst, so the Bool
		// comparison sees every monadic binding from both.
		localInheritedAttributes[Init.ec__ON__silver_extension_implicit_monads_ifThen][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_analysis_typechecking_core_TypeCheck] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.childDecorated(3).synthesized(Init.silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr);
			}
		};
		// This node's mUpSubst is the check's upSubst, closing the monadic chain: mDownSubst → e1
		// → e2 → ec → mUpSubst.
		synthesizedAttributes[Init.silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.localDecorated(Init.ec__ON__silver_extension_implicit_monads_ifThen).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_analysis_typechecking_core_TypeCheck);
			}
		};
		// The ordinary substitution chain runs in parallel: the condition receives the inherited
		// downSubst.
		childInheritedAttributes[1][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr);
			}
		};
		// The body continues from the condition's upSubst.
		childInheritedAttributes[3][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.childDecorated(1).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
			}
		};
		// Unlike the monadic chain, the ordinary upSubst skips the check and is just the body's
		// upSubst.
		synthesizedAttributes[silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.childDecorated(3).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
			}
		};
		// Priority is body, then condition, then expectation. A monadic body's type is used
		// unchanged. Otherwise the body's type is wrapped in the condition's monad if that is
		// monadic, or else in the inherited expectedMonad.
		synthesizedAttributes[Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return PisMonad.invoke(context.childDecoratedSynthesizedLazy(3, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) ? (NType)context.childDecorated(3).synthesized(Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr) : PisMonad.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) ? PmonadOfType.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr), context.childDecoratedSynthesizedLazy(3, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) : PmonadOfType.invoke(context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr), context.childDecoratedSynthesizedLazy(3, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr));
			}
		};
		// The condition is marked monadically used exactly when its own monad type is a monad.
		childInheritedAttributes[1][Init.silver_extension_implicit_monads_monadicallyUsed__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return PisMonad.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr));
			}
		};
		// The body is never marked monadically used, whatever its type.
		childInheritedAttributes[3][Init.silver_extension_implicit_monads_monadicallyUsed__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// Concatenates the condition's monadicNames followed by the body's; an empty list on
		// either side contributes nothing.
		synthesizedAttributes[Init.silver_extension_implicit_monads_monadicNames__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_monadicNames__ON__silver_definition_core_Expr), context.childDecoratedSynthesizedLazy(3, Init.silver_extension_implicit_monads_monadicNames__ON__silver_definition_core_Expr));
			}
		};
		// The condition sees the same expectedMonad as this node.
		childInheritedAttributes[1][Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return (NType)context.inherited(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr);
			}
		};
		// A monadic condition fixes the monad expected of the body; otherwise the body inherits
		// this node's expectation.
		childInheritedAttributes[3][Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return PisMonad.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) ? (NType)context.childDecorated(1).synthesized(Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr) : (NType)context.inherited(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr);
			}
		};
		// Builds the failure value for the else branch. It uses the condition's monad if monadic,
		// else the body's, else the expected monad, and passes this node's location. evalForward
		// reads the result as a Left holding a message or a Right holding an expression.
		localAttributes[Init.fail__ON__silver_extension_implicit_monads_ifThen] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return PisMonad.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) ? PmonadFail.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return ((NExpr) context.undecorate()).getAnno_core_location();
				}

				})) : PisMonad.invoke(context.childDecoratedSynthesizedLazy(3, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr)) ? PmonadFail.invoke(context.childDecoratedSynthesizedLazy(3, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return ((NExpr) context.undecorate()).getAnno_core_location();
				}

				})) : PmonadFail.invoke(context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return ((NExpr) context.undecorate()).getAnno_core_location();
				}

				}));
			}
		};
	}

	/**
	 * Rebuilds an instance from a reflected AST after checking result type, child count and
	 * annotation names. Each child and the location are reified with their declared types, and any
	 * failure is wrapped with the failing child's name and position.
	 */
	public static PifThen reify(final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
	// Assertion only: names and annotation values are paired by index, so both arrays must have
	// equal length.
	assert (annotationNames.length == annotationASTs.length);
	final int coreLocationIndex = 0;

	TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{});
	// The requested type must unify with Expr; otherwise the error reports both types.
	if (!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
		    givenType.toString() + " production silver:extension:implicit_monads:ifThen AST." );
	}
	// Exactly five child ASTs are required; the message shows the expected and actual count.
	if (childASTs.length != 5) {
		throw new SilverError("Production silver:extension:implicit_monads:ifThen expected " +
		  5 + " child(ren), but got " + childASTs.length +  "." );
	}
	String [] expectedAnnotationNames = new String []{"core:location"};
	// Arrays.equals demands exactly one name, core:location, so extra, missing or renamed
	// annotations are all rejected.
	if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:extension:implicit_monads:ifThen expected " +
		  Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
		  Util.namesToString(annotationNames, "none") + "." );
	}

	// Children are reified in order 0 to 4; the first failure stops the rest and reports the
	// child's name, the total of 5 and its index.
	Object c_ifKw = null;
	try {
		c_ifKw = Reflection.reify(new BaseTypeRep("silver:definition:core:If_kwd"), childASTs[0]);
		}
	catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:implicit_monads:ifThen", "_G_4", 5, 0, e);
		}

	Object c_condition = null;
	try {
		c_condition = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), childASTs[1]);
		}
	catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:implicit_monads:ifThen", "e1", 5, 1, e);
		}

	Object c_thenKw = null;
	try {
		c_thenKw = Reflection.reify(new BaseTypeRep("silver:definition:core:Then_kwd"), childASTs[2]);
		}
	catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:implicit_monads:ifThen", "_G_2", 5, 2, e);
		}

	Object c_body = null;
	try {
		c_body = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), childASTs[3]);
		}
	catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:implicit_monads:ifThen", "e2", 5, 3, e);
		}

	Object c_endKw = null;
	try {
		c_endKw = Reflection.reify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), childASTs[4]);
		}
	catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:implicit_monads:ifThen", "_G_0", 5, 4, e);
		}

	Object coreLocation;
	try {
		// The sole annotation sits at index 0, the position validated by the name check above.
		coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[coreLocationIndex]);
		}
	catch (SilverException e) {
		throw new AnnotationReifyTraceException("silver:extension:implicit_monads:ifThen", "core:location", e);
		}


	// Reified children are passed as values, so the getters' demand calls find nothing left to
	// force.
	return new PifThen(c_ifKw, c_condition, c_thenKw, c_body, c_endKw, coreLocation);
	}

	/**
	 * Generic constructor entry point used through the shared factory field.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// No length checks: children must hold at least five entries in constructor order, and
			// annotations must hold the location at index 0.
			return new PifThen(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from five children (If_kwd, Expr, Then_kwd,
			// Expr, End_kwd) plus a core:location annotation of type Location, returning Expr.
			return new FunctionTypeRep(
				new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}),
				new TypeRep[]{new BaseTypeRep("silver:definition:core:If_kwd"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:Then_kwd"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new BaseTypeRep("silver:modification:let_fix:End_kwd")},
				new String [] {"core:location"},
				new TypeRep [] {new BaseTypeRep("core:Location", new TypeRep[]{})}
			);
		}

		@Override
		public final String toString() {
			return "silver:extension:implicit_monads:ifThen";
		}
	}

}
