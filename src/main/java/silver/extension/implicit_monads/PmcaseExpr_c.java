/*
 * Defines an Expr node for a monadic case form: keyword, scrutinee Exprs, of keyword, optional
 * bar, rule list, end keyword, plus a location. Its attributes live in static Lazy tables shared
 * by every instance, filled by initProductionAttributeDefinitions and read by index through the
 * getters. The node always forwards, and PmonadPlus on the expected monad decides whether the
 * forward is an error expression or the letBound local. That local chains other locals: fresh
 * names for the scrutinees, one single-rule case per match rule, the cases joined with mplus,
 * monadic binds around them, and lets binding the names outermost.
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

import core.NEither;
import core.NPair;
import core.Pcons;
import core.Perror;
import core.Pfoldl;
import core.Pfoldr;
import core.Pfst;
import core.PgenInt;
import core.Phead;
import core.Pleft;
import core.Ploc;
import core.Pmap;
import core.Ppair;
import core.Pright;
import core.Ptail;
import core.PzipWith;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.NExprs;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PerrorExpr;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqName;
import silver.definition.core.PsnocAppExprs;
import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.type.NSubstitution;
import silver.definition.type.NType;
import silver.definition.type.PfreshType;
import silver.extension.patternmatching.NAbstractMatchRule;
import silver.extension.patternmatching.NMRuleList;
import silver.extension.patternmatching.PcaseExpr;
import silver.extension.patternmatching.PmakeLet;
import silver.extension.patternmatching.TOf_kwd;
import silver.extension.patternmatching.TOpt_Vbar_t;
import silver.langutil.Perr;
import silver.modification.let_fix.TEnd_kwd;

public final class PmcaseExpr_c extends NExpr {
	/**
	 * Child indices. Their order must agree with childTypes, getChild, getChildLazy, the Factory's
	 * argument positions and the child checks in reify, so reordering one means reordering all of
	 * them.
	 */
	public static final int i__G_5 = 0;
	public static final int i_es = 1;
	public static final int i__G_3 = 2;
	public static final int i_vbar = 3;
	public static final int i_ml = 4;
	public static final int i__G_0 = 5;
	/**
	 * Class of each child by index. Its length of six is what getNumberOfChildren reports.
	 */
	public static final Class<?>[] childTypes = new Class<?>[]{TMCase_kwd.class,NExprs.class,TOf_kwd.class,TOpt_Vbar_t.class,NMRuleList.class,TEnd_kwd.class};
	/**
	 * The local attribute count comes from Init. occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it, so every local index used in
	 * initProductionAttributeDefinitions must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_mcaseExpr_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by every instance of this production. Slots stay null until
	 * initProductionAttributeDefinitions assigns them, and lookups just index into them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One row per child, but only the es and ml rows are allocated below. The rows for the four
	 * token children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmcaseExpr_c.num_local_attrs][];
	static {
		// Each row is sized by that child's own inherited-attribute count. The ml row later
		// receives mDownSubst.
		childInheritedAttributes[i_es] = new Lazy[NExprs.num_inh_attrs];
		childInheritedAttributes[i_ml] = new Lazy[NMRuleList.num_inh_attrs];
	}
	/**
	 * Each slot holds either a finished value or something still to be demanded. The typed getters
	 * overwrite the slot with the demanded value, so later reads skip the evaluation.
	 */
	private Object child_mcase_kwd;
	private Object child_es;
	private Object child_of_kwd;
	private Object child_vbar;
	private Object child_ml;
	private Object child_end_kwd;
	/**
	 * Children are stored exactly as passed, without forcing them. coreLocation goes to the NExpr
	 * constructor as the location annotation.
	 */
	public PmcaseExpr_c(final Object pchild_mcase_kwd, final Object pchild_es, final Object pchild_of_kwd, final Object pchild_vbar, final Object pchild_ml, final Object pchild_end_kwd, final Object coreLocation) {
		super(coreLocation);
		this.child_mcase_kwd = pchild_mcase_kwd;
		this.child_es = pchild_es;
		this.child_of_kwd = pchild_of_kwd;
		this.child_vbar = pchild_vbar;
		this.child_ml = pchild_ml;
		this.child_end_kwd = pchild_end_kwd;
	}
	/**
	 * Each typed getter demands its slot, writes the result back and casts it. A slot holding a
	 * value of another type fails with ClassCastException at the cast.
	 */
	public final TMCase_kwd getChild__G_5() {
		this.child_mcase_kwd = Util.demand(this.child_mcase_kwd);
		return (TMCase_kwd) this.child_mcase_kwd;
	}
	public final NExprs getChild_es() {
		this.child_es = Util.demand(this.child_es);
		return (NExprs) this.child_es;
	}
	public final TOf_kwd getChild__G_3() {
		this.child_of_kwd = Util.demand(this.child_of_kwd);
		return (TOf_kwd) this.child_of_kwd;
	}
	public final TOpt_Vbar_t getChild_vbar() {
		this.child_vbar = Util.demand(this.child_vbar);
		return (TOpt_Vbar_t) this.child_vbar;
	}
	public final NMRuleList getChild_ml() {
		this.child_ml = Util.demand(this.child_ml);
		return (NMRuleList) this.child_ml;
	}
	public final TEnd_kwd getChild__G_0() {
		this.child_end_kwd = Util.demand(this.child_end_kwd);
		return (TEnd_kwd) this.child_end_kwd;
	}
	/**
	 * Dispatches by index to the typed getters, so the returned child is forced. Any index outside
	 * 0 to 5 yields null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case PmcaseExpr_c.i__G_5: return this.getChild__G_5();
		case PmcaseExpr_c.i_es: return this.getChild_es();
		case PmcaseExpr_c.i__G_3: return this.getChild__G_3();
		case PmcaseExpr_c.i_vbar: return this.getChild_vbar();
		case PmcaseExpr_c.i_ml: return this.getChild_ml();
		case PmcaseExpr_c.i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the slot as it is, possibly still unevaluated, and never
	 * forces it. Out-of-range indices also give null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case PmcaseExpr_c.i__G_5: return this.child_mcase_kwd;
		case PmcaseExpr_c.i_es: return this.child_es;
		case PmcaseExpr_c.i__G_3: return this.child_of_kwd;
		case PmcaseExpr_c.i_vbar: return this.child_vbar;
		case PmcaseExpr_c.i_ml: return this.child_ml;
		case PmcaseExpr_c.i__G_0: return this.child_end_kwd;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return PmcaseExpr_c.childTypes.length;
	}
	/**
	 * These lookups only index the static tables. An index past a table's size throws
	 * ArrayIndexOutOfBoundsException, and an unassigned slot comes back as null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return PmcaseExpr_c.synthesizedAttributes[index];
	}
	/**
	 * Keyed by local index. No rows of this table are assigned in this class.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PmcaseExpr_c.localInheritedAttributes[key];
	}
	/**
	 * Returns null for the keyword, of, bar and end children, since only the es and ml rows exist.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PmcaseExpr_c.childInheritedAttributes[key];
	}
	/**
	 * Always true, so every decorated instance is replaced by the tree that evalForward builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * PmonadPlus is called with the inherited expectedMonad and this node's location, giving an
	 * Either that is decorated and matched. A left carrying a string becomes an error expression,
	 * and a right makes the forward the letBound local. The outer Thunk is evaluated at once, so
	 * the whole forward is computed when this method runs.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
			@Override
			public final NExpr eval() {
				// PmonadPlus is only called when the matcher below decorates its result.
				Thunk<NEither> _match_currMatch = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
					@Override
					public final NEither eval() {
						return PmonadPlus.invoke(context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((NExpr)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				});
				// The matcher gets this node as context and the PmonadPlus result, decorated under
				// this node with no extra inherited attributes, as the first scrutinee.
				return new PatternLazy<DecoratedNode, NExpr>() {
					@Override
					public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Each pass tries left, then right, on the current node. If neither
						// matches, the loop moves to that node's forward and tries again, so a
						// value that forwards to a left or right is still recognized.
						while(true) {
							final DecoratedNode scrutinee =scrutineeIter;
							 {final Node scrutineeNode =  scrutinee.undecorate() ; if (scrutineeNode instanceof Pleft) {
								// The left's payload is read as a string through childAsIs,
								// without decorating it.
								final Thunk<StringCatter> pvE =new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
									@Override
									public final StringCatter eval() {
										return (StringCatter) scrutinee.childAsIs(0);
									}
								});
								return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
									@Override
									public final NExpr eval() {
										Thunk<StringCatter> _match_e = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											@Override
											public final StringCatter eval() {
												return (StringCatter) pvE.eval();
											}
										});
										// The error expression gets a one-element message list: a
										// single err built from this node's location and the
										// left's string. The error node itself is located at this
										// node too.
										return new PerrorExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Perr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((NExpr)context.undecorate()).getAnno_core_location();
															}
														}), _match_e);
													}
												}), ConsCell.nil);
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((NExpr)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}).eval();
							}}
							 {final Node scrutineeNode =  scrutinee.undecorate() ; if (scrutineeNode instanceof Pright) {
								final Thunk<NExpr> v = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
									@Override
									public final NExpr eval() {
										return (NExpr) scrutinee.childAsIs(0);
									}
								});
								// With a right, the forward is the let-wrapped expression from the
								// letBound local, taken undecorated because a forward is returned
								// as a plain Node.
								return (NExpr) context.localDecorated(Init.letBound__ON__silver_extension_implicit_monads_mcaseExpr_c).undecorate();
							}}
							// There is nothing left to follow and no pattern matched, so Perror is
							// invoked with a match-failure message.
							if(!scrutineeIter.undecorate().hasForward()) { return (NExpr) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Case.sv:317:14\n")); }
							// Move on to the current scrutinee's forward. The loop ends only by a
							// match or by the failure return above.
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}.eval(context, _match_currMatch.eval().decorate(context, (Lazy[])null));
			}
		}).eval();
	}
	/**
	 * Inherited attributes for the forward tree, by index. This class assigns none of these slots.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PmcaseExpr_c.forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PmcaseExpr_c.localAttributes[key];
	}
	/**
	 * The count of locals and their names come from the static tables. This class writes no names
	 * into occurs_local.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return PmcaseExpr_c.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PmcaseExpr_c.occurs_local[index];
	}
	/**
	 * Fully qualified production name. The same text appears in the error messages of getType and
	 * reify.
	 */
	@Override
	public String getName() {
		return "silver:extension:implicit_monads:mcaseExpr_c";
	}
	/**
	 * Forces every child and unifies its reflected type with the expected nonterminal or terminal
	 * type. A failed unification throws SilverInternalError, and that or any other SilverException
	 * from the check is rewrapped in a TraceException naming the child. The node's own type is
	 * always a plain Expr.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			// The getter forces the child, so an unevaluated child is evaluated here.
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:implicit_monads:MCase_kwd"),Reflection.getType(this.getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:implicit_monads:mcaseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Exprs", new TypeRep[]{}),Reflection.getType(this.getChild_es()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:extension:implicit_monads:mcaseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"),Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:implicit_monads:mcaseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"),Reflection.getType(this.getChild_vbar()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'vbar' of production 'silver:extension:implicit_monads:mcaseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[]{}),Reflection.getType(this.getChild_ml()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:extension:implicit_monads:mcaseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:let_fix:End_kwd"),Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:mcaseExpr_c'", e);
		}
		// The result type has no parameters, which matches the type reify requires of resultType.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{});
	}
	/**
	 * Fills the static attribute tables, and must run before any instance is decorated, since
	 * earlier lookups find null. Locals refer to each other only through context by index and are
	 * computed when demanded, so the order of assignment here does not matter.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Unparse is the literal case_any, the scrutinees' unparse, of, the rules' unparse
				// and end, separated by single spaces. Scrutinee text S and rule text R give
				// "case_any S of R end". The optional bar is not written out.
				return new StringCatter(new StringCatter("case_any "), new StringCatter(((StringCatter)context.childDecorated(PmcaseExpr_c.i_es).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Exprs)), new StringCatter(new StringCatter(" of "), new StringCatter(((StringCatter)context.childDecorated(PmcaseExpr_c.i_ml).synthesized(silver.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_extension_patternmatching_MRuleList)), new StringCatter(" end")))));
			}
		};
		// The rule list's downward substitution is this expression's own inherited mDownSubst,
		// passed straight through.
		PmcaseExpr_c.childInheritedAttributes[PmcaseExpr_c.i_ml][Init.silver_extension_implicit_monads_mDownSubst__ON__silver_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.inherited(Init.silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr);
			}
		};
		// monadInExprs is the result of PmonadicallyUsedExpr over the raw scrutinee list. It uses
		// the rule list's upward substitution together with this node's env, frame, grammarName,
		// compiledGrammars, config, flowEnv and expectedMonad.
		PmcaseExpr_c.localAttributes[Init.monadInExprs__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PmonadicallyUsedExpr.invoke(context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_es, silver.definition.core.Init.silver_definition_core_rawExprs__ON__silver_definition_core_Exprs), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr), context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_ml, Init.silver_extension_implicit_monads_mUpSubst__ON__silver_extension_patternmatching_MRuleList), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_config__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.definition.flow.env.Init.silver_definition_flow_env_flowEnv__ON__silver_definition_core_Expr), context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr));
			}
		};
		// monadInClauses folds left over the match rules, starting from false and OR-ing in one
		// test per rule. Because || short-circuits, rules after the first one that passes are
		// never decorated or typed. With rules r1 and r2 where r1 passes, the result is true and
		// r2 is not touched.
		PmcaseExpr_c.localAttributes[Init.monadInClauses__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (Boolean)Pfoldl.invoke(new NodeFactory<Boolean>() {
					@Override
					public final Boolean invoke(final Object[] children, final Object[] annotations) {
						final Object b = children[0];
						final Object a = children[1];
						return ((Boolean)Util.<Object>demand(b)) || ((Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								// Each rule is decorated anew with this node as parent. It takes
								// env, frame, grammar, compiled grammars, config, flow environment
								// and expected monad from this expression, and its mtyperep is
								// read.
								Thunk<NType> ty = new Thunk<NType>(new Thunk.Evaluable<NType>() {
									@Override
									public final NType eval() {
										return (NType)((NAbstractMatchRule)Util.<Object>demand(a)).decorate(context, Util.populateInh(NAbstractMatchRule.num_inh_attrs, new int[]{Init.silver_definition_env_env__ON__silver_extension_patternmatching_AbstractMatchRule, Init.silver_extension_implicit_monads_mDownSubst__ON__silver_extension_patternmatching_AbstractMatchRule, Init.silver_definition_core_frame__ON__silver_extension_patternmatching_AbstractMatchRule, Init.silver_definition_core_grammarName__ON__silver_extension_patternmatching_AbstractMatchRule, Init.silver_definition_env_compiledGrammars__ON__silver_extension_patternmatching_AbstractMatchRule, Init.silver_definition_env_config__ON__silver_extension_patternmatching_AbstractMatchRule, Init.silver_definition_flow_env_flowEnv__ON__silver_extension_patternmatching_AbstractMatchRule, Init.silver_extension_implicit_monads_expectedMonad__ON__silver_extension_patternmatching_AbstractMatchRule}, new Lazy[]{new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												return (DecoratedNode)context.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr);
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												// The rule's mDownSubst is the rule list's upward
												// substitution, not the substitution this expression
												// received.
												return (NSubstitution)context.childDecorated(PmcaseExpr_c.i_ml).synthesized(Init.silver_extension_implicit_monads_mUpSubst__ON__silver_extension_patternmatching_MRuleList);
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												return (NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_Expr);
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												return (StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr);
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												return context.inherited(silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_Expr);
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												return (DecoratedNode)context.inherited(silver.definition.core.Init.silver_definition_env_config__ON__silver_definition_core_Expr);
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												return (DecoratedNode)context.inherited(silver.definition.flow.env.Init.silver_definition_flow_env_flowEnv__ON__silver_definition_core_Expr);
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												return (NType)context.inherited(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr);
											}
										}})).synthesized(Init.silver_extension_implicit_monads_mtyperep__ON__silver_extension_patternmatching_AbstractMatchRule);
									}
								});
								// A rule counts only when three tests pass. Its type must be a
								// monad, it must match the expected monad under the inherited
								// mDownSubst (first component of the pair), and it must match
								// again under this expression's synthesized mUpSubst. && stops at
								// the first test that fails.
								return PisMonad.invoke(ty) && ((Boolean)PmonadsMatch.invoke(ty, context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr), context.contextInheritedLazy(Init.silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr)).decorate(context, (Lazy[])null).synthesized(core.Init.core_fst__ON__core_Pair)) && ((Boolean)Pfst.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PmonadsMatch.invoke(ty, context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr), context.contextSynthesizedLazy(Init.silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr));
									}
								})));
							}
						}).eval());
					}
					// Type of the fold step: it takes a Boolean and an AbstractMatchRule and
					// returns a Boolean.
					@Override
					public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[]{new BaseTypeRep("Boolean"), new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
					}
					@Override
					public final String toString() {
						return "lambda at silver:extension:implicit_monads:Case.sv:275:11";
					}
				}, false, context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_ml, silver.extension.patternmatching.Init.silver_extension_patternmatching_matchRuleList__ON__silver_extension_patternmatching_MRuleList));
			}
		};
		// mplus is the expression PmonadPlus carries in a right for the expected monad. It is the
		// function applied at each step of mplused.
		PmcaseExpr_c.localAttributes[Init.mplus__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final NExpr eval() {
						// This is the same call as in evalForward, made again for this local.
						Thunk<NEither> _match_currMatch = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
							@Override
							public final NEither eval() {
								return PmonadPlus.invoke(context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((NExpr)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						});
						// The right's payload is returned as is through childAsIs, without
						// decorating it.
						return new PatternLazy<DecoratedNode, NExpr>() {
							@Override
							public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while(true) {
									final DecoratedNode scrutinee =scrutineeIter;
									 {final Node scrutineeNode =  scrutinee.undecorate() ; if (scrutineeNode instanceof Pright) {
										final Thunk<NExpr> pvE =new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											@Override
											public final NExpr eval() {
												return (NExpr) scrutinee.childAsIs(0);
											}
										});
										return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											@Override
											public final NExpr eval() {
												Thunk<NExpr> _match_e = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
													@Override
													public final NExpr eval() {
														return (NExpr) pvE.eval();
													}
												});
												return (NExpr) _match_e.eval();
											}
										}).eval();
									}}
									// Only right is accepted here. A left result ends in this
									// Perror call unless it forwards to a right.
									if(!scrutineeIter.undecorate().hasForward()) { return (NExpr) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Case.sv:286:22\n")); }
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, _match_currMatch.eval().decorate(context, (Lazy[])null));
					}
				}).eval();
			}
		};
		// mzero has the same shape as mplus but comes from PmonadZero. It is the third argument of
		// every single-rule case in caseExprs. A result that is not a right, and has no right
		// among its forwards, ends in Perror.
		PmcaseExpr_c.localAttributes[Init.mzero__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final NExpr eval() {
						Thunk<NEither> _match_currMatch = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
							@Override
							public final NEither eval() {
								return PmonadZero.invoke(context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((NExpr)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						});
						return new PatternLazy<DecoratedNode, NExpr>() {
							@Override
							public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while(true) {
									final DecoratedNode scrutinee =scrutineeIter;
									 {final Node scrutineeNode =  scrutinee.undecorate() ; if (scrutineeNode instanceof Pright) {
										final Thunk<NExpr> pvE =new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											@Override
											public final NExpr eval() {
												return (NExpr) scrutinee.childAsIs(0);
											}
										});
										return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											@Override
											public final NExpr eval() {
												Thunk<NExpr> _match_e = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
													@Override
													public final NExpr eval() {
														return (NExpr) pvE.eval();
													}
												});
												return (NExpr) _match_e.eval();
											}
										}).eval();
									}}
									if(!scrutineeIter.undecorate().hasForward()) { return (NExpr) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Case.sv:289:22\n")); }
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, _match_currMatch.eval().decorate(context, (Lazy[])null));
					}
				}).eval();
			}
		};
		// newNames holds one name per raw scrutinee: the prefix __sv_mcase_var_ followed by an
		// integer from PgenInt, with the scrutinee itself ignored. With two scrutinees and PgenInt
		// returning 7 then 8, the list is __sv_mcase_var_7, __sv_mcase_var_8.
		PmcaseExpr_c.localAttributes[Init.newNames__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Pmap.invoke(new NodeFactory<StringCatter>() {
					@Override
					public final StringCatter invoke(final Object[] children, final Object[] annotations) {
						final Object x = children[0];
						// PgenInt is called once per element, so the names differ only as far as
						// its results differ. The list length always equals the number of
						// scrutinees, which the zip in letBound relies on.
						return new StringCatter(new StringCatter("__sv_mcase_var_"), new StringCatter(String.valueOf(PgenInt.invoke())));
					}
					@Override
					public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[]{new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
					}
					@Override
					public final String toString() {
						return "lambda at silver:extension:implicit_monads:Case.sv:294:33";
					}
				}, context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_es, silver.definition.core.Init.silver_definition_core_rawExprs__ON__silver_definition_core_Exprs));
			}
		};
		// nameExprs turns each fresh name into a variable-reference expression. Both the qualified
		// name and the expression carry this node's location.
		PmcaseExpr_c.localAttributes[Init.nameExprs__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The list keeps the order of newNames, so the i-th reference names the i-th
				// scrutinee's let binding.
				return Pmap.invoke(new NodeFactory<NExpr>() {
					@Override
					public final NExpr invoke(final Object[] children, final Object[] annotations) {
						final Object x = children[0];
						return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PqName.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((NExpr)context.undecorate()).getAnno_core_location();
									}
								}), ((StringCatter)Util.<Object>demand(x)));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((NExpr)context.undecorate()).getAnno_core_location();
							}
						}));
					}
					@Override
					public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("String")}, new String[]{}, new TypeRep[]{});
					}
					@Override
					public final String toString() {
						return "lambda at silver:extension:implicit_monads:Case.sv:295:32";
					}
				}, context.localAsIsLazy(Init.newNames__ON__silver_extension_implicit_monads_mcaseExpr_c));
			}
		};
		// caseExprs makes one case expression per match rule. Each case scrutinizes all the name
		// variables with just that rule, takes mzero as its third argument and a fresh type as its
		// fourth. Rules r1, r2, r3 give cases c1, c2, c3 in that order.
		PmcaseExpr_c.localAttributes[Init.caseExprs__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Pmap.invoke(new NodeFactory<NExpr>() {
					@Override
					public final NExpr invoke(final Object[] children, final Object[] annotations) {
						final Object x = children[0];
						// Every case shares the one nameExprs list, so each case reads the
						// let-bound variables instead of holding the scrutinee expressions
						// themselves.
						return new PcaseExpr(context.localAsIsLazy(Init.nameExprs__ON__silver_extension_implicit_monads_mcaseExpr_c), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return Pcons.invoke(((NAbstractMatchRule)Util.<Object>demand(x)), ConsCell.nil);
							}
						}), Thunk.<Object>transformUndecorate(context.localDecoratedLazy(Init.mzero__ON__silver_extension_implicit_monads_mcaseExpr_c)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PfreshType.invoke();
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((NExpr)context.undecorate()).getAnno_core_location();
							}
						}));
					}
					@Override
					public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
					}
					@Override
					public final String toString() {
						return "lambda at silver:extension:implicit_monads:Case.sv:297:32";
					}
				}, context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_ml, silver.extension.patternmatching.Init.silver_extension_patternmatching_matchRuleList__ON__silver_extension_patternmatching_MRuleList));
			}
		};
		// mplused folds the cases left to right, seeding with the first case and wrapping each
		// step as mplus applied to (rest, current). So c1, c2, c3 become mplus(mplus(c1, c2), c3),
		// and a single case stays as it is. The seed is the head of caseExprs, so this relies on
		// there being at least one rule.
		PmcaseExpr_c.localAttributes[Init.mplused__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (NExpr)Pfoldl.invoke(new NodeFactory<NExpr>() {
					@Override
					public final NExpr invoke(final Object[] children, final Object[] annotations) {
						final Object rest = children[0];
						final Object current = children[1];
						// The application is built from concrete tokens: a left paren, a snoc list
						// of two present arguments separated by a comma, and a right paren. Each
						// token gets a fixed source location instead of this node's location.
						return new PapplicationExpr(Thunk.<Object>transformUndecorate(context.localDecoratedLazy(Init.mplus__ON__silver_extension_implicit_monads_mcaseExpr_c)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Case.sv"), Integer.valueOf(302), Integer.valueOf(45), Integer.valueOf(302), Integer.valueOf(46), Integer.valueOf(14907), Integer.valueOf(14908)));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PsnocAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The running result is the first argument and the
												// current case the second, which nests the grouping
												// to the left.
												return new PpresentAppExpr(((NExpr)Util.<Object>demand(rest)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Ploc(new StringCatter("Case.sv"), 302, 46, 302, 57, 14908, 14919);
													}
												}));
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("Case.sv"), 302, 46, 302, 57, 14908, 14919);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TComma_t(new StringCatter(","), new Ploc(new StringCatter("Case.sv"), Integer.valueOf(302), Integer.valueOf(57), Integer.valueOf(302), Integer.valueOf(58), Integer.valueOf(14919), Integer.valueOf(14920)));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PpresentAppExpr(((NExpr)Util.<Object>demand(current)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("Case.sv"), 302, 59, 302, 73, 14921, 14935);
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("Case.sv"), 302, 46, 302, 73, 14908, 14935);
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Case.sv"), Integer.valueOf(302), Integer.valueOf(73), Integer.valueOf(302), Integer.valueOf(74), Integer.valueOf(14935), Integer.valueOf(14936)));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("Case.sv"), 302, 33, 302, 74, 14895, 14936);
							}
						}));
					}
					@Override
					public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
					}
					@Override
					public final String toString() {
						return "lambda at silver:extension:implicit_monads:Case.sv:300:30";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The seed and the remaining list. The fold walks only the tail.
						return (NExpr)Phead.invoke(context.localAsIsLazy(Init.caseExprs__ON__silver_extension_implicit_monads_mcaseExpr_c));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Ptail.invoke(context.localAsIsLazy(Init.caseExprs__ON__silver_extension_implicit_monads_mcaseExpr_c));
					}
				}));
			}
		};
		// monadStuff is a pair from PmonadicMatchTypesNames. It is fed the raw scrutinees, the
		// rules' pattern types, this node's environment attributes, the rule list's upward
		// substitution, the fresh names, the location, the constant 1 and the expected monad.
		// monadLocal reads its first component.
		PmcaseExpr_c.localAttributes[Init.monadStuff__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PmonadicMatchTypesNames.invoke(context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_es, silver.definition.core.Init.silver_definition_core_rawExprs__ON__silver_definition_core_Exprs), context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_ml, Init.silver_extension_implicit_monads_patternTypeList__ON__silver_extension_patternmatching_MRuleList), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr), context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_ml, Init.silver_extension_implicit_monads_mUpSubst__ON__silver_extension_patternmatching_MRuleList), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_config__ON__silver_definition_core_Expr), context.contextInheritedLazy(silver.definition.flow.env.Init.silver_definition_flow_env_flowEnv__ON__silver_definition_core_Expr), context.localAsIsLazy(Init.newNames__ON__silver_extension_implicit_monads_mcaseExpr_c), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NExpr)context.undecorate()).getAnno_core_location();
					}
				}), Integer.valueOf(1), context.contextInheritedLazy(Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr));
			}
		};
		// monadLocal applies PbuildMonadicBinds to the first component of monadStuff and the
		// undecorated combined cases from mplused, at this node's location.
		PmcaseExpr_c.localAttributes[Init.monadLocal__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PbuildMonadicBinds.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((ConsCell)context.localDecorated(Init.monadStuff__ON__silver_extension_implicit_monads_mcaseExpr_c).synthesized(core.Init.core_fst__ON__core_Pair));
					}
				}), Thunk.<Object>transformUndecorate(context.localDecoratedLazy(Init.mplused__ON__silver_extension_implicit_monads_mcaseExpr_c)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NExpr)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		};
		// letBound is the forward target. It folds right over (scrutinee, name) pairs with
		// monadLocal as the innermost body, so each pair wraps one let around the rest. For
		// scrutinees e1, e2 and names n1, n2 the result is let n1 = e1 in let n2 = e2 in
		// monadLocal, with n1 outermost.
		PmcaseExpr_c.localAttributes[Init.letBound__ON__silver_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (NExpr)Pfoldr.invoke(new NodeFactory<NExpr>() {
					@Override
					public final NExpr invoke(final Object[] children, final Object[] annotations) {
						final Object p = children[0];
						final Object rest = children[1];
						// The arguments, in order, are the location, the bound name, its type, the
						// bound value and the inner body already built.
						return PmakeLet.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((NExpr)context.undecorate()).getAnno_core_location();
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The pair is decorated only to read its components: the second is
								// the name string and the first is the scrutinee expression.
								return (StringCatter)((NPair)Util.<Object>demand(p)).decorate(context, (Lazy[])null).synthesized(core.Init.core_snd__ON__core_Pair);
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Each binding gets its own fresh type instead of a declared one.
								return PfreshType.invoke();
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (NExpr)((NPair)Util.<Object>demand(p)).decorate(context, (Lazy[])null).synthesized(core.Init.core_fst__ON__core_Pair);
							}
						}), ((NExpr)Util.<Object>demand(rest)));
					}
					@Override
					public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new BaseTypeRep("String")}), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
					}
					@Override
					public final String toString() {
						return "lambda at silver:extension:implicit_monads:Case.sv:313:31";
					}
				}, Thunk.<Object>transformUndecorate(context.localDecoratedLazy(Init.monadLocal__ON__silver_extension_implicit_monads_mcaseExpr_c)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The pairs are zipped from the raw scrutinees and newNames. The two lists
						// have equal length because newNames is mapped from the same list.
						return PzipWith.invoke(Ppair.factory, context.childDecoratedSynthesizedLazy(PmcaseExpr_c.i_es, silver.definition.core.Init.silver_definition_core_rawExprs__ON__silver_definition_core_Exprs), context.localAsIsLazy(Init.newNames__ON__silver_extension_implicit_monads_mcaseExpr_c));
					}
				}));
			}
		};
	}
	/**
	 * Rebuilds a node from reflected ASTs. The requested type must unify with Expr, there must be
	 * exactly six children, and the annotations must be exactly core:location. Each child is
	 * reified at its expected type.
	 */
	public static PmcaseExpr_c reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Each annotation name must have an AST at the same position, which the index-based lookup
		// below relies on.
		assert annotationNames.length == annotationASTs.length;
		// Position of core:location in the annotation arrays. The equality check below makes it
		// the only entry.
		final int coreLocationIndex = 0;
		{
			final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{});
			// On a mismatch, the error message shows both the requested and the given type.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:mcaseExpr_c AST.");
			}
		}
		if(childASTs.length != 6) {
			throw new SilverError("Production silver:extension:implicit_monads:mcaseExpr_c expected 6 child(ren), but got " + childASTs.length + ".");
		}
		{
			final String[] expectedAnnotationNames = new String[]{"core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:extension:implicit_monads:mcaseExpr_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}
		// Each slot starts null and is set by a single reify call. Any failure throws, so the
		// constructor below only ever sees fully reified children.
		Object child_mcase_kwd = null;
		Object child_es = null;
		Object child_of_kwd = null;
		Object child_vbar = null;
		Object child_ml = null;
		Object child_end_kwd = null;
		try {
			child_mcase_kwd = Reflection.reify(new BaseTypeRep("silver:extension:implicit_monads:MCase_kwd"), childASTs[PmcaseExpr_c.i__G_5]);
		} catch(SilverException e) {
			{
				// A child failure is rewrapped with the production name, the child's name, the
				// child count of six and the child's index.
				throw new ChildReifyTraceException("silver:extension:implicit_monads:mcaseExpr_c", "_G_5", 6, PmcaseExpr_c.i__G_5, e);
			}
		}
		try {
			child_es = Reflection.reify(new BaseTypeRep("silver:definition:core:Exprs", new TypeRep[]{}), childASTs[PmcaseExpr_c.i_es]);
		} catch(SilverException e) {
			{
				throw new ChildReifyTraceException("silver:extension:implicit_monads:mcaseExpr_c", "es", 6, PmcaseExpr_c.i_es, e);
			}
		}
		try {
			child_of_kwd = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), childASTs[PmcaseExpr_c.i__G_3]);
		} catch(SilverException e) {
			{
				throw new ChildReifyTraceException("silver:extension:implicit_monads:mcaseExpr_c", "_G_3", 6, PmcaseExpr_c.i__G_3, e);
			}
		}
		try {
			child_vbar = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), childASTs[PmcaseExpr_c.i_vbar]);
		} catch(SilverException e) {
			{
				throw new ChildReifyTraceException("silver:extension:implicit_monads:mcaseExpr_c", "vbar", 6, PmcaseExpr_c.i_vbar, e);
			}
		}
		try {
			child_ml = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[]{}), childASTs[PmcaseExpr_c.i_ml]);
		} catch(SilverException e) {
			{
				throw new ChildReifyTraceException("silver:extension:implicit_monads:mcaseExpr_c", "ml", 6, PmcaseExpr_c.i_ml, e);
			}
		}
		try {
			child_end_kwd = Reflection.reify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), childASTs[PmcaseExpr_c.i__G_0]);
		} catch(SilverException e) {
			{
				throw new ChildReifyTraceException("silver:extension:implicit_monads:mcaseExpr_c", "_G_0", 6, PmcaseExpr_c.i__G_0, e);
			}
		}
		Object anno_core_location = null;
		try {
			// Reified as a Location. A failure here is reported against the annotation name rather
			// than a child.
			anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[coreLocationIndex]);
		} catch(SilverException e) {
			{
				throw new AnnotationReifyTraceException("silver:extension:implicit_monads:mcaseExpr_c", "core:location", e);
			}
		}
		// Children and location are passed in the same order as the index constants.
		return new PmcaseExpr_c(child_mcase_kwd, child_es, child_of_kwd, child_vbar, child_ml, child_end_kwd, anno_core_location);
	}
	/**
	 * Shared factory instance that builds this production from argument arrays.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// children must hold at least six entries in index order, and annotations must hold
			// the location at position 0. Nothing is checked or forced here.
			return new PmcaseExpr_c(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Type of the constructor: six child types in index order and one core:location
			// annotation of type Location, producing an Expr.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:extension:implicit_monads:MCase_kwd"), new BaseTypeRep("silver:definition:core:Exprs", new TypeRep[]{}), new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[]{}), new BaseTypeRep("silver:modification:let_fix:End_kwd")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{})});
		}
		@Override
		public final String toString() {
			return "silver:extension:implicit_monads:mcaseExpr_c";
		}
	}
}
