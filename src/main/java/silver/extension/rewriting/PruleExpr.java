/*
 * Defines the tree node for a rule expression made of a type expression and a list of match rules,
 * and the lazy attribute equations that give it meaning. Each node's seven children are stored
 * lazily and fetched through typed getters; the equations are static and shared by every node of
 * this kind. A case expression built from the rules, held in the local checkExpr, is type-checked
 * to collect errors and substitutions. The rules' strategy, wrapped in a type guard when the rules
 * are polymorphic, is reflected into an AST and translated back into an expression, and the node
 * forwards to that expression. When local errors exist they replace the forward's errors.
 */
package silver.extension.rewriting;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pappend;
import core.Pcons;
import core.Pfilter;
import core.Ploc;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.PapplicationEmpty;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PerrorExpr;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PproductionRHSCons;
import silver.definition.core.PproductionRHSElemType;
import silver.definition.core.PproductionRHSNil;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.TColon_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TRParen_t;
import silver.definition.env.PgetTypeDcl;
import silver.definition.env.PnewScopeEnv;
import silver.definition.type.NSubstitution;
import silver.definition.type.NType;
import silver.definition.type.PfreshenType;
import silver.definition.type.PperformSubstitution;
import silver.definition.type.syntax.NTypeExpr;
import silver.definition.type.syntax.PaddNewLexicalTyVars;
import silver.definition.type.syntax.PtyperepTypeExpr;
import silver.extension.patternmatching.NMRuleList;
import silver.extension.patternmatching.PcaseExpr;
import silver.extension.patternmatching.TOf_kwd;
import silver.extension.patternmatching.TOpt_Vbar_t;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.metatranslation.Ptranslate;
import silver.modification.lambda_fn.Plambda_c;
import silver.modification.lambda_fn.TArrow_t;
import silver.modification.lambda_fn.TLambda_kwd;
import silver.modification.let_fix.TEnd_kwd;
import silver.reflect.Preflect;
import silver.rewrite.NStrategy;
import silver.rewrite.PrequireType;
import silver.rewrite.Psequence;
import silver.util.PmakeSet;

/**
 * A rule expression node: it stores its children, answers lookups by child index, and points the
 * shared runtime at this production's static equation tables.
 */
public final class PruleExpr extends NExpr {
	/**
	 * Child positions, matching the constructor's argument order, the childTypes entries and the
	 * factory's children array; every getter, table and reify step indexes by these.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i_ty = 2;
	public static final int i__G_3 = 3;
	public static final int i__G_2 = 4;
	public static final int i_ml = 5;
	public static final int i__G_0 = 6;
/**
 * The declared class of each child, in the same order as the index constants above.
 */
public static final Class<?>[] childTypes = {TRule_t.class,TOn_kwd.class,NTypeExpr.class,TOf_kwd.class,TOpt_Vbar_t.class,NMRuleList.class,TEnd_kwd.class};
	/**
	 * The local-attribute count and the name table are sized from Init, so local keys such as
	 * checkExpr and fwrd must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_ruleExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
/**
 * All equation tables are static: one set of definitions serves every node of this production, and
 * slots stay null until initProductionAttributeDefinitions fills them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One slot per child, but only ty and ml get arrays below; the five token children have none,
	 * so getChildInheritedAttributes returns null for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Sized by each child nonterminal's own inherited-attribute count, because these slots are
		// indexed with that nonterminal's attribute keys.
		childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NMRuleList.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever the constructor got, possibly an unevaluated thunk;
	 * its getter replaces it with the demanded value.
	 */
	private Object childRule;
	private Object childOn;
	private Object child_ty;
	private Object childOf;
	private Object childOptVbar;
	private Object child_ml;
	private Object childEnd;
	/**
	 * Stores the children without evaluating them, so building a node costs nothing until a child
	 * is asked for; the location goes to the NExpr annotation.
	 */
	public PruleExpr(final Object c_rule, final Object c_on, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end, final Object a_core_location) {
		super(a_core_location);
		this.childRule = c_rule;
		this.childOn = c_on;
		this.child_ty = c_ty;
		this.childOf = c_of;
		this.childOptVbar = c_optVbar;
		this.child_ml = c_ml;
		this.childEnd = c_end;
	}
	/**
	 * Writing the demanded value back into the field means later calls skip the demand step; the
	 * cast fails if the child is not a TRule_t.
	 */
	public final TRule_t getChild__G_6() {
		childRule = Util.demand(childRule);
		return (TRule_t) childRule;
	}
	public final TOn_kwd getChild__G_5() {
		childOn = Util.demand(childOn);
		return (TOn_kwd) childOn;
	}
	public final NTypeExpr getChild_ty() {
		child_ty = Util.demand(child_ty);
		return (NTypeExpr) child_ty;
	}
	public final TOf_kwd getChild__G_3() {
		childOf = Util.demand(childOf);
		return (TOf_kwd) childOf;
	}
	public final TOpt_Vbar_t getChild__G_2() {
		childOptVbar = Util.demand(childOptVbar);
		return (TOpt_Vbar_t) childOptVbar;
	}
	public final NMRuleList getChild_ml() {
		child_ml = Util.demand(child_ml);
		return (NMRuleList) child_ml;
	}
	public final TEnd_kwd getChild__G_0() {
		childEnd = Util.demand(childEnd);
		return (TEnd_kwd) childEnd;
	}
	/**
	 * Maps an index to its getter, so each returned child is demanded; any index outside 0 to 6
	 * yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		return
			index == i__G_6 ? getChild__G_6() :
			index == i__G_5 ? getChild__G_5() :
			index == i_ty ? getChild_ty() :
			index == i__G_3 ? getChild__G_3() :
			index == i__G_2 ? getChild__G_2() :
			index == i_ml ? getChild_ml() :
			index == i__G_0 ? getChild__G_0() :
			null;
	}
	/**
	 * Unlike getChild, returns the raw field, which is a thunk if that child was never demanded
	 * and the value if it was.
	 */
	public Object getChildLazy(final int index) {
		return
			index == i__G_6 ? childRule :
			index == i__G_5 ? childOn :
			index == i_ty ? child_ty :
			index == i__G_3 ? childOf :
			index == i__G_2 ? childOptVbar :
			index == i_ml ? child_ml :
			index == i__G_0 ? childEnd :
			null;
	}
	public final int getNumberOfChildren() { return 7; }
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}
	public Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
	/**
	 * A node of this production always forwards, so any attribute it does not define is taken from
	 * the forward tree.
	 */
	public boolean hasForward() { return true; }
	/**
	 * The forward is the local fwrd, decorated in this context and then stripped back to a plain
	 * node; its content is built by the fwrd equation.
	 */
	public Node evalForward(final DecoratedNode context) { return (NExpr) context.localDecorated(Init.fwrd__ON__silver_extension_rewriting_ruleExpr).undecorate(); }
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:extension:rewriting:ruleExpr"; }
	/**
	 * Unifies each demanded child's reflected type with its expected type in child order; the
	 * first mismatch is raised as an internal error wrapped in a TraceException naming that child.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:rewriting:Rule_t"), Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:rewriting:ruleExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:rewriting:ruleExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), Reflection.getType(getChild_ty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:extension:rewriting:ruleExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:rewriting:ruleExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:ruleExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), Reflection.getType(getChild_ml()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:extension:rewriting:ruleExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:ruleExpr'", e);
		}
		// The production itself always has type Expr, with no type arguments.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	}
	/**
	 * Fills the static tables above with this production's equations; until it runs, lookups for
	 * these attributes find null slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// For a rule, ty and ml unparse to T and R; the result is "rule on T of R end".
				// The optional vertical bar token is not reproduced.
				return new StringCatter(new StringCatter("rule on "), new StringCatter((StringCatter) context.childDecorated(i_ty).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" of "), new StringCatter((StringCatter) context.childDecorated(i_ml).synthesized(silver.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_extension_patternmatching_MRuleList), new StringCatter(" end")))));
			}
		};
		// freeTyVars keeps the lexical type variables of ty that have no type declaration in the
		// enclosing expression's env, so names already in scope are not declared again.
		localAttributes[Init.freeTyVars__ON__silver_extension_rewriting_ruleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The filter keeps a name only when getTypeDcl returns an empty list. With lexical
				// variables [a, b] and only b already declared, the result is [a].
				return Pfilter.invoke(
					new NodeFactory<Boolean>() {
						public final Boolean invoke(final Object[] children, final Object[] annotations) {
							final Object tyVar = children[0];
							return Pnull.invoke(new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									// Looks names up in the expression's inherited env, not in the
									// scope made for ty below, because that scope is itself built
									// from this list.
									return PgetTypeDcl.invoke((StringCatter) Util.demand(tyVar), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr));
								}
							}));
						}
						public final FunctionTypeRep getType() {
							return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] {new BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
						}
						public final String toString() {
							return "lambda at silver:extension:rewriting:Rewriting.sv:248:11";
						}
					},
					new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return PmakeSet.invoke(context.childDecoratedSynthesizedLazy(i_ty, silver.definition.type.syntax.Init.silver_definition_type_syntax_lexicalTypeVariables__ON__silver_definition_type_syntax_TypeExpr));
						}
					})
				);
			}
		};
		// Gives ty a new scope on top of the expression's env that declares the free type
		// variables at ty's location, so they resolve while ty is checked.
		childInheritedAttributes[i_ty][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PnewScopeEnv.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return PaddNewLexicalTyVars.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((NTypeExpr) context.childDecorated(i_ty).undecorate()).getAnno_core_location();
							}
						}), context.localAsIsLazy(Init.freeTyVars__ON__silver_extension_rewriting_ruleExpr));
					}
				}), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr));
			}
		};
		// checkExpr is a case expression over one scrutinee, a hackExprType carrying ty's type.
		// Its rules are ml's wrapped rules, its failure branch is an error expression with no
		// messages, and its result type is ty's type. Type-checking it yields the errors and
		// substitutions used below.
		localAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PcaseExpr(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// The scrutinee list has exactly one element, which is why ml is
								// told below that each rule matches one pattern.
								return new PhackExprType(context.childDecoratedSynthesizedLazy(i_ty, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr), Init.builtin);
							}
						}), ConsCell.nil);
					}
				}), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_extension_rewriting_wrappedMatchRuleList__ON__silver_extension_patternmatching_MRuleList), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PerrorExpr(ConsCell.nil, Init.builtin);
					}
				}), context.childDecoratedSynthesizedLazy(i_ty, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr), Init.builtin);
			}
		};
		// checkExpr is decorated with the expression's own env, flowEnv, grammarName, frame,
		// config and compiledGrammars, passed through unchanged.
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (DecoratedNode) context.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr);
			}
		};
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][silver.definition.flow.env.Init.silver_definition_flow_env_flowEnv__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (DecoratedNode) context.inherited(silver.definition.flow.env.Init.silver_definition_flow_env_flowEnv__ON__silver_definition_core_Expr);
			}
		};
		// The final substitution for checkExpr is its own upSubst, so types inside it are resolved
		// against what its own checking inferred.
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution) context.localDecorated(Init.checkExpr__ON__silver_extension_rewriting_ruleExpr).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
			}
		};
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (StringCatter) context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr);
			}
		};
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_Expr);
			}
		};
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][silver.definition.core.Init.silver_definition_env_config__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (DecoratedNode) context.inherited(silver.definition.core.Init.silver_definition_env_config__ON__silver_definition_core_Expr);
			}
		};
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_Expr);
			}
		};
		// Variable binding starts empty at the top of the case expression.
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][Init.silver_extension_rewriting_boundVars__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// One pattern per rule, matching the single scrutinee built in checkExpr.
		childInheritedAttributes[i_ml][silver.extension.patternmatching.Init.silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Integer.valueOf(1);
			}
		};
		// Rule numbering starts at zero for the first rule in ml.
		childInheritedAttributes[i_ml][Init.silver_extension_rewriting_ruleIndex__ON__silver_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Integer.valueOf(0);
			}
		};
		// ml gets back the decorated rule expressions that checkExpr produces from ml's own
		// wrapped rules. These two equations depend on each other, so ml's wrapped rules must not
		// require this attribute.
		childInheritedAttributes[i_ml][Init.silver_extension_rewriting_decRuleExprsIn__ON__silver_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (ConsCell) context.localDecorated(Init.checkExpr__ON__silver_extension_rewriting_ruleExpr).synthesized(Init.silver_extension_rewriting_decRuleExprs__ON__silver_definition_core_Expr);
			}
		};
		// localErrors joins, in this order, ty's errors, ml's errors, checkExpr's errors, and one
		// more error when no Strategy type is declared in the env.
		localAttributes[Init.localErrors__ON__silver_extension_rewriting_ruleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_ty, silver.definition.type.syntax.Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_ml, silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_MRuleList), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return Pappend.invoke(new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return (ConsCell) context.localDecorated(Init.checkExpr__ON__silver_extension_rewriting_ruleExpr).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr);
									}
								}), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										// getTypeDcl returning an empty list means the Strategy
										// type is not visible here; the error is placed at this
										// expression's location.
										return Pnull.invoke(new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return PgetTypeDcl.invoke(new StringCatter("silver:rewrite:Strategy"), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr));
											}
										})).booleanValue() ? Pcons.invoke(new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new Perr(new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return ((NExpr) context.undecorate()).getAnno_core_location();
													}
												}), new StringCatter("Term rewriting requires import of silver:rewrite"));
											}
										}), ConsCell.nil) : ConsCell.nil;
									}
								}));
							}
						}));
					}
				}));
			}
		};
		// The errors attribute is a collection shared with other contributors, so the collection
		// object is created only if the slot is still empty, and this production sets just its
		// base value.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr] == null) synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// When localErrors is non-empty those errors are reported alone and the forward's
				// errors are not demanded. With no local errors the forward's errors are used, so
				// errors in the translated tree only show up when the surface code is clean.
				return !Pnull.invoke(context.localAsIsLazy(Init.localErrors__ON__silver_extension_rewriting_ruleExpr)).booleanValue() ? (ConsCell) context.localAsIs(Init.localErrors__ON__silver_extension_rewriting_ruleExpr) : (ConsCell) context.forward().synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr);
			}
		});
		// checkExpr starts type inference from the substitution this expression inherits.
		localInheritedAttributes[Init.checkExpr__ON__silver_extension_rewriting_ruleExpr][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution) context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr);
			}
		};
		// The forward starts from checkExpr's output substitution, so inference continues after
		// the case expression instead of starting over.
		forwardInheritedAttributes[silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution) context.localDecorated(Init.checkExpr__ON__silver_extension_rewriting_ruleExpr).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
			}
		};
		// finalRuleType applies checkExpr's upSubst to ty's type, then freshens the type variables
		// that were free in ty's type before substitution.
		localAttributes[Init.finalRuleType__ON__silver_extension_rewriting_ruleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PfreshenType.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return PperformSubstitution.invoke(context.childDecoratedSynthesizedLazy(i_ty, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return (NSubstitution) context.localDecorated(Init.checkExpr__ON__silver_extension_rewriting_ruleExpr).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// ty's type is decorated here only to read its freeVariables; passing null
						// supplies no inherited attributes.
						return (ConsCell) ((NType) context.childDecorated(i_ty).synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.type.Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type);
					}
				}));
			}
		};
		// Polymorphic rule lists are guarded by a type check against the final rule type
		localAttributes[Init.transform__ON__silver_extension_rewriting_ruleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// When isPolymorphic is false, ml's transform strategy is used directly. When it
				// is true, that strategy is sequenced after a requireType strategy built from the
				// expression below.
				return ((Boolean) context.childDecorated(i_ml).synthesized(Init.silver_extension_rewriting_isPolymorphic__ON__silver_extension_patternmatching_MRuleList)).booleanValue() ? new Psequence(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PrequireType(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// Builds, as syntax, a call of rewrite's anyASTExpr on a lambda
								// that takes one value of finalRuleType and returns unit(). The
								// source locations on these nodes are fixed constants.
								return new PantiquoteASTExpr(new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return new PqNameCons(new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(293), Integer.valueOf(8), Integer.valueOf(293), Integer.valueOf(14), Integer.valueOf(10680), Integer.valueOf(10686)));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new Ploc(new StringCatter("Rewriting.sv"), 293, 8, 293, 14, 10680, 10686);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(293), Integer.valueOf(14), Integer.valueOf(293), Integer.valueOf(15), Integer.valueOf(10686), Integer.valueOf(10687)));
															}
														}), new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return new PqNameCons(new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new TIdLower_t(new StringCatter("rewrite"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(293), Integer.valueOf(15), Integer.valueOf(293), Integer.valueOf(22), Integer.valueOf(10687), Integer.valueOf(10694)));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new StringCatter("Rewriting.sv"), 293, 15, 293, 22, 10687, 10694);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(293), Integer.valueOf(22), Integer.valueOf(293), Integer.valueOf(23), Integer.valueOf(10694), Integer.valueOf(10695)));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new PqNameId(new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new TIdLower_t(new StringCatter("anyASTExpr"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(293), Integer.valueOf(23), Integer.valueOf(293), Integer.valueOf(33), Integer.valueOf(10695), Integer.valueOf(10705)));
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(new StringCatter("Rewriting.sv"), 293, 23, 293, 33, 10695, 10705);
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new StringCatter("Rewriting.sv"), 293, 23, 293, 33, 10695, 10705);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new Ploc(new StringCatter("Rewriting.sv"), 293, 15, 293, 33, 10687, 10705);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return new Ploc(new StringCatter("Rewriting.sv"), 293, 8, 293, 33, 10680, 10705);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return new Ploc(new StringCatter("Rewriting.sv"), 293, 8, 293, 33, 10680, 10705);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(293), Integer.valueOf(33), Integer.valueOf(293), Integer.valueOf(34), Integer.valueOf(10705), Integer.valueOf(10706)));
											}
										}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return new Plambda_c(new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new TLambda_kwd(new StringCatter("\\"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(294), Integer.valueOf(10), Integer.valueOf(294), Integer.valueOf(11), Integer.valueOf(10717), Integer.valueOf(10718)));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new PproductionRHSCons(new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new PproductionRHSElemType(new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						// The lambda's sole parameter type comes from
																						// finalRuleType, turned back into type syntax, so
																						// the guard accepts values of the inferred rule
																						// type.
																						return new PtyperepTypeExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.finalRuleType__ON__silver_extension_rewriting_ruleExpr)), Init.builtin);
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(new StringCatter("Rewriting.sv"), 294, 12, 294, 71, 10719, 10778);
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new PproductionRHSNil(new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(new StringCatter("Rewriting.sv"), 294, 71, 294, 71, 10778, 10778);
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new StringCatter("Rewriting.sv"), 294, 12, 294, 71, 10719, 10778);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new TArrow_t(new StringCatter("->"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(294), Integer.valueOf(72), Integer.valueOf(294), Integer.valueOf(74), Integer.valueOf(10779), Integer.valueOf(10781)));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new PapplicationEmpty(new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new PqNameId(new Thunk(new Thunk.Evaluable() {
																							public final Object eval() {
																								return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										return new TIdLower_t(new StringCatter("unit"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(294), Integer.valueOf(75), Integer.valueOf(294), Integer.valueOf(79), Integer.valueOf(10782), Integer.valueOf(10786)));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										return new Ploc(new StringCatter("Rewriting.sv"), 294, 75, 294, 79, 10782, 10786);
																									}
																								}));
																							}
																						}), new Thunk(new Thunk.Evaluable() {
																							public final Object eval() {
																								return new Ploc(new StringCatter("Rewriting.sv"), 294, 75, 294, 79, 10782, 10786);
																							}
																						}));
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(new StringCatter("Rewriting.sv"), 294, 75, 294, 79, 10782, 10786);
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(294), Integer.valueOf(79), Integer.valueOf(294), Integer.valueOf(80), Integer.valueOf(10786), Integer.valueOf(10787)));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(294), Integer.valueOf(80), Integer.valueOf(294), Integer.valueOf(81), Integer.valueOf(10787), Integer.valueOf(10788)));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new StringCatter("Rewriting.sv"), 294, 75, 294, 81, 10782, 10788);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new Ploc(new StringCatter("Rewriting.sv"), 294, 10, 294, 81, 10717, 10788);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																return new Ploc(new StringCatter("Rewriting.sv"), 294, 10, 294, 81, 10717, 10788);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return new Ploc(new StringCatter("Rewriting.sv"), 294, 10, 294, 81, 10717, 10788);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Rewriting.sv"), Integer.valueOf(294), Integer.valueOf(81), Integer.valueOf(294), Integer.valueOf(82), Integer.valueOf(10788), Integer.valueOf(10789)));
											}
										}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new Ploc(new StringCatter("Rewriting.sv"), 293, 8, 294, 82, 10680, 10789);
											}
										}));
									}
								}));
							}
						}));
					}
				}), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_extension_rewriting_transform__ON__silver_extension_patternmatching_MRuleList)) : (NStrategy) context.childDecorated(i_ml).synthesized(Init.silver_extension_rewriting_transform__ON__silver_extension_patternmatching_MRuleList);
			}
		};
		// The forward tree: transform is reflected into an AST and translated back into an
		// expression located at this node, so the strategy value is rebuilt by ordinary expression
		// code.
		localAttributes[Init.fwrd__ON__silver_extension_rewriting_ruleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Ptranslate.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((NExpr) context.undecorate()).getAnno_core_location();
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return Preflect.invoke(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// The decorated local is undecorated before reflection, so the
								// reflected AST holds the plain strategy tree.
								return (NStrategy) context.localDecorated(Init.transform__ON__silver_extension_rewriting_ruleExpr).undecorate();
							}
						}));
					}
				}));
			}
		};
	}
	/**
	 * Rebuilds a node from reflected ASTs. It checks that the requested type unifies with Expr,
	 * that there are exactly seven children, and that core:location is the only annotation name.
	 * It then reifies each child in index order, so the first failing child is the one reported.
	 */
	public static PruleExpr reify(final TypeRep exprType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled; the named annotation check below still
		// runs either way.
		assert(annotationNames.length == annotationASTs.length);
		TypeRep expectType;
		String expectName;
		Object c_rule = null, c_on = null, c_ty = null, c_of = null, c_optVbar = null, c_ml = null, c_end = null, a_core_location = null;
		expectType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		if(!TypeRep.unify(exprType, expectType)) {
			throw new SilverError("reify is constructing " + exprType.toString() + ", but found " + expectType.toString() + " production silver:extension:rewriting:ruleExpr AST.");
		}
		if(childASTs.length != 7) {
			throw new SilverError("Production silver:extension:rewriting:ruleExpr expected 7 child(ren), but got " + childASTs.length + ".");
		}
		expectName = "core:location";
		// Compares the whole annotation name array, so a missing, extra or reordered name fails.
		// With ["core:location"] the check passes and annotationASTs[0] is read below.
		if(!Arrays.equals(annotationNames, new String[] {expectName})) {
			throw new SilverError("Production silver:extension:rewriting:ruleExpr expected " + Util.namesToString(new String[] {expectName}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Each child is reified against its expected type; a failure is wrapped with the
		// production name, the child name, the child count and the index.
		try {
			expectType = new BaseTypeRep("silver:extension:rewriting:Rule_t");
			c_rule = Reflection.reify(expectType, childASTs[i__G_6]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:ruleExpr", "_G_6", 7, i__G_6, e);
		}
		try {
			expectType = new BaseTypeRep("silver:definition:core:On_kwd");
			c_on = Reflection.reify(expectType, childASTs[i__G_5]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:ruleExpr", "_G_5", 7, i__G_5, e);
		}
		try {
			expectType = new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
			c_ty = Reflection.reify(expectType, childASTs[i_ty]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:ruleExpr", "ty", 7, i_ty, e);
		}
		try {
			expectType = new BaseTypeRep("silver:extension:patternmatching:Of_kwd");
			c_of = Reflection.reify(expectType, childASTs[i__G_3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:ruleExpr", "_G_3", 7, i__G_3, e);
		}
		try {
			expectType = new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t");
			c_optVbar = Reflection.reify(expectType, childASTs[i__G_2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:ruleExpr", "_G_2", 7, i__G_2, e);
		}
		try {
			expectType = new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]);
			c_ml = Reflection.reify(expectType, childASTs[i_ml]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:ruleExpr", "ml", 7, i_ml, e);
		}
		try {
			expectType = new BaseTypeRep("silver:modification:let_fix:End_kwd");
			c_end = Reflection.reify(expectType, childASTs[i__G_0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:ruleExpr", "_G_0", 7, i__G_0, e);
		}
		try {
			// The location annotation is reified as a Location value after all children have
			// succeeded.
			expectType = new BaseTypeRep("core:Location", new TypeRep[0]);
			a_core_location = Reflection.reify(expectType, annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:rewriting:ruleExpr", "core:location", e);
		}
		// The reified values go to the constructor already evaluated, so the getters have nothing
		// further to demand.
		return new PruleExpr(c_rule, c_on, c_ty, c_of, c_optVbar, c_ml, c_end, a_core_location);
	}
	/**
	 * Shared factory for building this production from positional children and annotations.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// Relies on the caller passing seven children in index order and the location as the
			// first annotation; shorter arrays throw ArrayIndexOutOfBoundsException.
			return new PruleExpr(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		/**
		 * The function type takes the seven child types in index order and one core:location
		 * annotation of type Location, and returns Expr, the same types getType and reify check.
		 */
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:rewriting:Rule_t"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), new BaseTypeRep("silver:modification:let_fix:End_kwd")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		public final String toString() { return "silver:extension:rewriting:ruleExpr"; }
	};
}
