/*
 * Defines the all-traversal strategy node, which holds one child strategy expression plus location
 * and genName annotations, and turns that strategy into Silver expressions that apply a single
 * attribute to every suitable input of the enclosing production. Every equation sits in static
 * Lazy tables that all instances share, indexed by Init constants, so
 * initProductionAttributeDefinitions must fill them before any instance is decorated. Four locals
 * feed both translations. sName picks the attribute, sTotal chooses between a direct call and a
 * case expression, sBaseName names the pattern variables, and childAccesses marks which frame
 * inputs the attribute occurs on. partialTranslation and totalTranslation each reuse the other in
 * the branch they do not build themselves, while reify and Factory are the routes besides the
 * constructor for building an instance.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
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

import core.NMaybe;
import core.NPair;
import core.Pcons;
import core.Pexplode;
import core.PflatMap;
import core.PfromMaybe;
import core.Plast;
import core.Ploc;
import core.Pmap;
import core.Pnothing;
import core.Ppair;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.Paccess;
import silver.definition.core.PapplicationEmpty;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PmkFullFunctionInvocation;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.TColon_t;
import silver.definition.core.TDot_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.type.NType;
import silver.definition.type.PnonterminalType;
import silver.extension.autoattr.PmakeAnnoArg;
import silver.extension.patternmatching.NPattern;
import silver.extension.patternmatching.PcaseExpr;
import silver.extension.patternmatching.PmatchRule;
import silver.extension.patternmatching.PpatternList_one;
import silver.extension.patternmatching.PprodAppPattern;
import silver.extension.patternmatching.PvarPattern;
import silver.metatranslation.PmakeName;

/**
 * A production of StrategyExpr with exactly one child and no forward; all behaviour comes from the
 * static tables filled in initProductionAttributeDefinitions, so instances carry only the child
 * and the two annotations held by the superclass.
 */
public final class PallTraversal extends NStrategyExpr {
	/**
	 * Index of the single child s; getChild, getChildLazy and childInheritedAttributes all use
	 * position 0 for it.
	 */
	public static final int i_s = 0;
	/**
	 * One entry, matching getNumberOfChildren returning 1; the child must be a StrategyExpr, which
	 * getType checks again at run time.
	 */
	public static final Class<?> [] childTypes = {NStrategyExpr.class};
	/**
	 * The local attribute count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so all three accept the same key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_allTraversal;
	/**
	 * getNameOfLocalAttr reads local names from here by index; an index at or beyond
	 * num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized to the StrategyExpr inherited count even though this production never forwards;
	 * getForwardInheritedAttributes still reads from it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Equations for synthesized attributes, indexed by the ...__ON__...StrategyExpr constants;
	 * each slot is null until initProductionAttributeDefinitions assigns it, and getSynthesized
	 * returns whatever is there.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; only row 0 exists, and the static block allocates it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Rows stay null unless assigned, so getLocalInheritedAttributes returns null for any key
	 * whose row was never set.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Allocates the inherited-equation row for child 0 during class initialisation, before the
		// static initProductionAttributeDefinitions can run, so storing outerAttr into it later
		// cannot hit a null row.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}
	/**
	 * Holds either an unevaluated thunk or the forced StrategyExpr; it is not final because
	 * getChild_s overwrites it with the demanded value.
	 */
	private Object child_s;
	/**
	 * Stores the child as given, possibly unevaluated, and hands both annotations to the
	 * superclass; nothing is forced at construction time.
	 */
	public PallTraversal(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
		this.child_s = c_s;
	}
	/**
	 * Util.demand forces the stored value, and writing the result back into child_s means later
	 * calls return the cached node instead of evaluating again; the cast throws ClassCastException
	 * if the demanded value is not a StrategyExpr.
	 */
	public final NStrategyExpr getChild_s() {
		return (NStrategyExpr) (this.child_s = Util.demand(this.child_s));
	}
	/**
	 * Only index 0 is valid; any other index yields null instead of an exception, so callers must
	 * check the result themselves.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_s();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so before getChild_s has run this may still be a
	 * thunk; once getChild_s has run it is the cached node.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_s;
		default: return null;
		}
	}
	/**
	 * Must agree with childTypes and with the single row in childInheritedAttributes.
	 */
	@Override public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Reads the shared static table, so every instance sees the same equations; an index outside
	 * num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Because this returns false, attribute lookups never reach evalForward and use the equations
	 * in this class instead.
	 */
	@Override public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if something ignores hasForward; it throws instead of returning a node.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:allTraversal erroneously claimed to forward");
	}
	/**
	 * No forward exists, so these slots serve only lookups that expect the table.
	 */
	@Override public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	/**
	 * Looks up the shared local equation by Init key; sName, sTotal, sBaseName and childAccesses
	 * are the slots set below.
	 */
	@Override public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Name lookup for a local attribute by its index in occurs_local.
	 */
	@Override public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override public String getName() { return "silver:extension:strategyattr:allTraversal"; }
	/**
	 * Forces the child and unifies its runtime type with StrategyExpr, so a child of another type
	 * fails here; the declared result is StrategyExpr either way.
	 */
	@Override public final BaseTypeRep getType() {
		try {
			// A false unify becomes SilverInternalError, and that error, like any other
			// SilverException from the child's type, is wrapped with the production and child
			// names below.
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"),
					Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException s) {
			// Wrapping keeps the original exception as the cause, so the trace shows both this
			// production and the inner failure.
			throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:allTraversal'", s);
		}
		// Returned only after unification succeeds; a fresh BaseTypeRep is built on each call.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
	}
	/**
	 * Fills the static tables once for all instances; each Lazy receives the DecoratedNode it is
	 * evaluated for as context, and reads children, inherited attributes and locals through it, so
	 * the order of the assignments below does not matter for evaluation.
	 */
	static void initProductionAttributeDefinitions() {
		// Wraps the child's unparse in the text all( and ); for example, a child unparsing to id
		// gives all(id).
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("all("), new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr), new StringCatter(")")));
			}
		};
		// Name of the attribute applied to the children: the child's own attribute if it is a reference, else a generated one
		localAttributes[Init.sName__ON__silver_extension_strategyattr_allTraversal] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return (StringCatter) PfromMaybe.invoke(new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_all_arg"));
					}
				}), context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		// attrIsTotal looks up sName in the inherited env; the Boolean result decides, in both
		// translations, whether a direct call or a case over Maybe results is built.
		localAttributes[Init.sTotal__ON__silver_extension_strategyattr_allTraversal] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_allTraversal));
			}
		};
		// The collection slot is created only when it is still null, so an object already
		// installed there is kept, and only the base contribution for this production is set on
		// it.
		if (synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
		// The child strategy is lifted only when it is not already a reference to an attribute
		((CollectionAttribute)synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return ((Boolean)((NMaybe)context.childDecorated(0).synthesized(Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue() 
					?
					ConsCell.nil
					:
					Pcons.invoke(new Thunk(new Thunk.Evaluable() {
						@Override public final Object eval() {
							return new Ppair(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_allTraversal), context.childDecoratedLazy(0));
						}
					}), ConsCell.nil);
			}
		});
		// Totality of all(s) is taken directly from the child; this is separate from sTotal, which
		// comes from the environment lookup of sName.
		synthesizedAttributes[Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return (Boolean)context.childDecorated(0).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr);
			}
		};
		// The child is always told there is no enclosing attribute, whatever this node itself
		// inherits.
		childInheritedAttributes[0][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new Pnothing();
			}
		};
		// Splits sName on colons and keeps the last segment; pkg:mod:foo gives foo, and a name
		// with no colon, such as s_1_all_arg, is returned whole.
		localAttributes[Init.sBaseName__ON__silver_extension_strategyattr_allTraversal] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return (StringCatter) Plast.invoke(new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						return Pexplode.invoke(new StringCatter(":"), context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_allTraversal));
					}
				}));
			}
		};
		// Pairs of each input element name with whether the attribute occurs on its type
		localAttributes[Init.childAccesses__ON__silver_extension_strategyattr_allTraversal] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// The mapping function is an explicit NodeFactory; children[0] is the current
				// signature element, and both halves of the resulting pair are built lazily.
				return Pmap.invoke(new NodeFactory<NPair>() {
					@Override public final NPair invoke(final Object[] children, final Object[] annotations) {
						final Object elem = children[0];
						// The first half is the input's element name, read by decorating the
						// signature element in this node's context.
						return new Ppair(new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return (StringCatter) ((NNamedSignatureElement) Util.demand(elem)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
							}
						}),
						new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								// The second half asks attrMatchesFrame whether the attribute
								// named by sName fits the input's type in the inherited env.
								// Example: inputs e1 of a nonterminal type and n of type String
								// could give the pairs (e1, true) and (n, false).
								return PattrMatchesFrame.invoke(context.contextInheritedLazy(silver.extension.strategyattr.Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_allTraversal), new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										return (NType) ((NNamedSignatureElement) Util.demand(elem)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
									}
								}));
							}
						}));
					}
					// Declares the lambda as taking one NamedSignatureElement and returning a Pair
					// of String and Boolean, the shape every consumer below expects.
					@Override public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new BaseTypeRep("core:Pair", new BaseTypeRep("String"), new BaseTypeRep("Boolean")), new TypeRep[] {new BaseTypeRep("silver:definition:env:NamedSignatureElement")}, new String[0], new TypeRep[0]);
					}
					@Override public final String toString() {
						return "lambda at silver:extension:strategyattr:StrategyExpr.sv:293:6";
					}
				},
				new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						// The list mapped over is the input elements of the signature of the
						// inherited frame, so the pairs follow the frame's parameter order.
						return (ConsCell) ((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
					}
				}));
			}
		};
		// When sTotal is true this reuses totalTranslation through asPartial; otherwise it builds
		// a case expression that yields core:just of a rebuilt call when every matching input
		// succeeds, and core:nothing otherwise.
		synthesizedAttributes[Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// Only one branch is evaluated, so the mutual reference with totalTranslation
				// cannot loop: both attributes read the same sTotal and each delegates only in the
				// branch the other builds itself.
				return ((Boolean)context.localAsIs(Init.sTotal__ON__silver_extension_strategyattr_allTraversal)).booleanValue() 
				? PasPartial.invoke(context.contextSynthesizedLazy(Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr))
				: new PcaseExpr(new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						// flatMap keeps an expression only for pairs whose second half is true; an
						// input the attribute does not fit contributes nothing. Example: (e1,
						// true), (n, false) gives a single scrutinee.
						return PflatMap.invoke(new NodeFactory<ConsCell>() {
							@Override public final ConsCell invoke(final Object[] children, final Object[] annotations) {
								final Object pair = children[0];
								// Each pair is decorated to read snd; a false value yields the
								// empty list, so that input is dropped from the scrutinee list.
								return ((Boolean)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).booleanValue() 
									? 
									Pcons.invoke(new Thunk(new Thunk.Evaluable() {
										@Override public final Object eval() {
											// Builds the access expression fst.sName, for example
											// e1.s_1_all_arg, which evaluates the attribute on
											// that input.
											return new Paccess(new Thunk(new Thunk.Evaluable() {
												@Override public final Object eval() {
													return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new PqNameId(new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return (StringCatter)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
																		}
																	}), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new Ploc(new StringCatter("StrategyExpr.sv"), 309, 41, 309, 53, 13079, 13091);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new Ploc(new StringCatter("StrategyExpr.sv"), 309, 41, 309, 53, 13079, 13091);
																}
															}));
														}
													}), new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new Ploc(new StringCatter("StrategyExpr.sv"), 309, 41, 309, 53, 13079, 13091);
														}
													}));
												}
											}), new Thunk(new Thunk.Evaluable() {
												@Override public final Object eval() {
													// The dot token between the input name and the
													// attribute name of the access.
													return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(53), Integer.valueOf(309), Integer.valueOf(54), Integer.valueOf(13091), Integer.valueOf(13092)));
												}
											}), new Thunk(new Thunk.Evaluable() {
												@Override public final Object eval() {
													return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new PqNameId(new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	// The attribute side uses the full sName, qualified
																	// or not, while pattern variables below use only
																	// sBaseName.
																	return PmakeName.invoke(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_allTraversal), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new Ploc(new StringCatter("StrategyExpr.sv"), 309, 54, 309, 66, 13092, 13104);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new Ploc(new StringCatter("StrategyExpr.sv"), 309, 54, 309, 66, 13092, 13104);
																}
															}));
														}
													}), new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new Ploc(new StringCatter("StrategyExpr.sv"), 309, 54, 309, 66, 13092, 13104);
														}
													}));
												}
											}), new Thunk(new Thunk.Evaluable() {
												@Override public final Object eval() {
													return new Ploc(new StringCatter("StrategyExpr.sv"), 309, 41, 309, 66, 13079, 13104);
												}
											}));
										}
									}),
									ConsCell.nil
									)
									:
									ConsCell.nil;
							}
							@Override public final FunctionTypeRep getType() {
								// Declares the lambda as mapping a Pair of String and Boolean to a
								// list of Expr, matching its use under flatMap.
								return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:core:Expr")), new TypeRep[] {new BaseTypeRep("core:Pair", new BaseTypeRep("String"), new BaseTypeRep("Boolean"))}, new String[0], new TypeRep[0]);
							}
							@Override public final String toString() {
								return "lambda at silver:extension:strategyattr:StrategyExpr.sv:308:10";
							}
						},
						context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_allTraversal));
					}
				}), 
				new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								// The case has exactly one rule, whose pattern list lines up with
								// the scrutinee list.
								return new PmatchRule(new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										// Patterns come from the same childAccesses list with the
										// same snd filter, so pattern count and order equal the
										// scrutinee count and order.
										return PflatMap.invoke(new NodeFactory<ConsCell>() {
											@Override public final ConsCell invoke(final Object[] children, final Object[] annotations) {
												final Object pair = children[0];
												// The same true/false test as the scrutinee lambda;
												// if the two tests ever differ, the pattern count no
												// longer matches the scrutinee count.
												return ((Boolean)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).booleanValue() 
													?
													Pcons.invoke(new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															// Each pattern is core:just(v), so the rule matches
															// only when every accessed attribute returned a just
															// value.
															return ((NPattern)new PprodAppPattern(new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new PqNameCons(new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(316), Integer.valueOf(44), Integer.valueOf(316), Integer.valueOf(48), Integer.valueOf(13313), Integer.valueOf(13317)));
																				}
																			}), new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return new Ploc(new StringCatter("StrategyExpr.sv"), 316, 44, 316, 48, 13313, 13317);
																				}
																			}));
																		}
																	}), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(316), Integer.valueOf(48), Integer.valueOf(316), Integer.valueOf(49), Integer.valueOf(13317), Integer.valueOf(13318)));
																		}
																	}), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new PqNameId(new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																						@Override public final Object eval() {
																							return new TIdLower_t(new StringCatter("just"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(316), Integer.valueOf(49), Integer.valueOf(316), Integer.valueOf(53), Integer.valueOf(13318), Integer.valueOf(13322)));
																						}
																					}), new Thunk(new Thunk.Evaluable() {
																						@Override public final Object eval() {
																							return new Ploc(new StringCatter("StrategyExpr.sv"), 316, 49, 316, 53, 13318, 13322);
																						}
																					}));
																				}
																			}), new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return new Ploc(new StringCatter("StrategyExpr.sv"), 316, 49, 316, 53, 13318, 13322);
																				}
																			}));
																		}
																	}), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new Ploc(new StringCatter("StrategyExpr.sv"), 316, 44, 316, 53, 13313, 13322);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(316), Integer.valueOf(53), Integer.valueOf(316), Integer.valueOf(54), Integer.valueOf(13322), Integer.valueOf(13323)));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new PpatternList_one(new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new PvarPattern(new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
																						@Override public final Object eval() {
																							// The variable name joins fst, an underscore and
																							// sBaseName; for input e1 and sName pkg:foo this
																							// gives e1_foo, so the colon-separated prefix stays
																							// out of the variable name.
																							return new StringCatter((StringCatter)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair), new StringCatter(new StringCatter("_"), (StringCatter)context.localAsIs(Init.sBaseName__ON__silver_extension_strategyattr_allTraversal)));
																						}
																					}), new Thunk(new Thunk.Evaluable() {
																						@Override public final Object eval() {
																							return new Ploc(new StringCatter("StrategyExpr.sv"), 316, 54, 316, 86, 13323, 13355);
																						}
																					}));
																				}
																			}), new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return new Ploc(new StringCatter("StrategyExpr.sv"), 316, 54, 316, 86, 13323, 13355);
																				}
																			}));
																		}
																	}), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new Ploc(new StringCatter("StrategyExpr.sv"), 316, 54, 316, 86, 13323, 13355);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(316), Integer.valueOf(86), Integer.valueOf(316), Integer.valueOf(87), Integer.valueOf(13355), Integer.valueOf(13356)));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new Ploc(new StringCatter("StrategyExpr.sv"), 316, 44, 316, 87, 13313, 13356);
																}
															}))).decorate(context, Util.populateInh(NPattern.num_inh_attrs, 
																new int[]{silver.extension.patternmatching.Init.silver_definition_env_config__ON__silver_extension_patternmatching_Pattern, silver.extension.patternmatching.Init.silver_definition_env_env__ON__silver_extension_patternmatching_Pattern, silver.extension.patternmatching.Init.silver_definition_core_frame__ON__silver_extension_patternmatching_Pattern, silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_Pattern}, 
																new Lazy[]{new Lazy() {
																	// The pattern is decorated here rather than left
																	// bare; config, env and frame are passed straight
																	// through from this node's inherited attributes.
																	@Override public final Object eval(final DecoratedNode context) {
																		return (DecoratedNode) context.inherited(Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr);
																	}
																},new Lazy() {
																	@Override public final Object eval(final DecoratedNode context) {
																		return (DecoratedNode) context.inherited(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr);
																	}
																},new Lazy() {
																	@Override public final Object eval(final DecoratedNode context) {
																		return (NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr);
																	}
																},new Lazy() {
																	@Override public final Object eval(final DecoratedNode context) {
																		// Each pattern starts with an empty pattern variable
																		// environment.
																		return (ConsCell)ConsCell.nil;
																	}
																}}));
														}
													}),
													ConsCell.nil
													)
													:	
													ConsCell.nil;
											}
											// Declares the lambda as returning a list of decorated
											// Patterns, since each pattern above is decorated
											// before it is listed.
											@Override public final FunctionTypeRep getType() {
												return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("Decorated silver:extension:patternmatching:Pattern")), new TypeRep[] {new BaseTypeRep("core:Pair", new BaseTypeRep("String"), new BaseTypeRep("Boolean"))}, new String[0], new TypeRep[0]);
											}
											@Override public final String toString() {
												return "lambda at silver:extension:strategyattr:StrategyExpr.sv:313:13";
											}
										},
										context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_allTraversal));
									}
								}),
								new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										// The match rule gets nothing in its second slot, so the
										// rule's outcome depends only on its patterns.
										return new Pnothing();
									}
								}),
								new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										// The rule's result is core:just wrapped around a call to
										// the frame's own production with every input passed back
										// in.
										return new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return new PqNameCons(new Thunk(new Thunk.Evaluable() {
															@Override public final Object eval() {
																return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																	@Override public final Object eval() {
																		return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(322), Integer.valueOf(13), Integer.valueOf(322), Integer.valueOf(17), Integer.valueOf(13575), Integer.valueOf(13579)));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override public final Object eval() {
																		return new Ploc(new StringCatter("StrategyExpr.sv"), 322, 13, 322, 17, 13575, 13579);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override public final Object eval() {
																return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(322), Integer.valueOf(17), Integer.valueOf(322), Integer.valueOf(18), Integer.valueOf(13579), Integer.valueOf(13580)));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override public final Object eval() {
																return new PqNameId(new Thunk(new Thunk.Evaluable() {
																	@Override public final Object eval() {
																		return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																			@Override public final Object eval() {
																				return new TIdLower_t(new StringCatter("just"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(322), Integer.valueOf(18), Integer.valueOf(322), Integer.valueOf(22), Integer.valueOf(13580), Integer.valueOf(13584)));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override public final Object eval() {
																				return new Ploc(new StringCatter("StrategyExpr.sv"), 322, 18, 322, 22, 13580, 13584);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override public final Object eval() {
																		return new Ploc(new StringCatter("StrategyExpr.sv"), 322, 18, 322, 22, 13580, 13584);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override public final Object eval() {
																return new Ploc(new StringCatter("StrategyExpr.sv"), 322, 13, 322, 22, 13575, 13584);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return new Ploc(new StringCatter("StrategyExpr.sv"), 322, 13, 322, 22, 13575, 13584);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(322), Integer.valueOf(22), Integer.valueOf(322), Integer.valueOf(23), Integer.valueOf(13584), Integer.valueOf(13585)));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
															@Override public final Object eval() {
																// mkFullFunctionInvocation receives this node's
																// location, the callee, the positional arguments and
																// the annotation arguments, in that order.
																return PmkFullFunctionInvocation.invoke(new Thunk(new Thunk.Evaluable() {
																	@Override public final Object eval() {
																		return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override public final Object eval() {
																		return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
																			@Override public final Object eval() {
																				return PqName.invoke(new Thunk(new Thunk.Evaluable() {
																					@Override public final Object eval() {
																						return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					@Override public final Object eval() {
																						// The callee is named by the frame's fullName, so
																						// the enclosing production calls itself with
																						// rewritten inputs.
																						return (StringCatter)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_BlockContext);
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override public final Object eval() {
																				return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override public final Object eval() {
																		// Arguments follow the frame's input order: a
																		// matching input is replaced by its pattern variable
																		// fst_sBaseName, and any other input is passed by
																		// its own name. Example: (e1, true), (n, false)
																		// gives e1_foo, n.
																		return Pmap.invoke(new NodeFactory<NExpr>() {
																			@Override public final NExpr invoke(final Object[] children, final Object[] annotations) {
																				final Object pair = children[0];
																				// The same snd test picks the argument form, so
																				// every variable referenced here is one that a
																				// pattern above binds.
																				return ((Boolean)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).booleanValue()
																				?
																					new PbaseExpr(new Thunk(new Thunk.Evaluable() {
																							@Override public final Object eval() {
																								return new PqNameId(new Thunk(new Thunk.Evaluable() {
																									@Override public final Object eval() {
																										return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
																											@Override public final Object eval() {
																												return new StringCatter((StringCatter)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair), new StringCatter(new StringCatter("_"), (StringCatter)context.localAsIs(Init.sBaseName__ON__silver_extension_strategyattr_allTraversal)));
																											}
																										}), new Thunk(new Thunk.Evaluable() {
																											@Override public final Object eval() {
																												return new Ploc(new StringCatter("StrategyExpr.sv"), 330, 42, 330, 74, 13925, 13957);
																											}
																										}));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override public final Object eval() {
																										return new Ploc(new StringCatter("StrategyExpr.sv"), 330, 42, 330, 74, 13925, 13957);
																									}
																								}));
																							}
																					}), new Thunk(new Thunk.Evaluable() {
																							@Override public final Object eval() {
																								return new Ploc(new StringCatter("StrategyExpr.sv"), 330, 42, 330, 74, 13925, 13957);
																							}
																					}))
																				: 
																					new PbaseExpr(new Thunk(new Thunk.Evaluable() {
																							@Override public final Object eval() {
																								return new PqNameId(new Thunk(new Thunk.Evaluable() {
																									@Override public final Object eval() {
																										return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
																											@Override public final Object eval() {
																												// A non-matching input reuses its original element
																												// name unchanged.
																												return (StringCatter)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
																											}
																										}), new Thunk(new Thunk.Evaluable() {
																											@Override public final Object eval() {
																												return new Ploc(new StringCatter("StrategyExpr.sv"), 331, 42, 331, 54, 14002, 14014);
																											}
																										}));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override public final Object eval() {
																										return new Ploc(new StringCatter("StrategyExpr.sv"), 331, 42, 331, 54, 14002, 14014);
																									}
																								}));
																							}
																					}), new Thunk(new Thunk.Evaluable() {
																							@Override public final Object eval() {
																								return new Ploc(new StringCatter("StrategyExpr.sv"), 331, 42, 331, 54, 14002, 14014);
																							}
																					}));
																			}
																			@Override public final FunctionTypeRep getType() {
																				return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr"), new TypeRep[] {new BaseTypeRep("core:Pair", new BaseTypeRep("String"), new BaseTypeRep("Boolean"))}, new String[0], new TypeRep[0]);
																			}
																			@Override public final String toString() {
																				return "lambda at silver:extension:strategyattr:StrategyExpr.sv:328:21";
																			}
																		},
																		context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_allTraversal));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override public final Object eval() {
																		// makeAnnoArg is partially applied at positions 0
																		// and 1 to this node's location and the output
																		// element's name, and the mapped element supplies
																		// the remaining argument, giving one annotation
																		// argument for each named input element.
																		return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
																			@Override public final Object eval() {
																				return PmakeAnnoArg.factory.invokePartial(new int[]{0,1}, new Object[]{new Thunk(new Thunk.Evaluable() {
																					@Override public final Object eval() {
																						return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					@Override public final Object eval() {
																						// The output element's name is read through the
																						// frame's signature, the same path used for the
																						// input elements.
																						return (StringCatter) ((NNamedSignatureElement) ((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
																					}
																				})});
																			}
																		}),
																		new Thunk(new Thunk.Evaluable() {
																			@Override public final Object eval() {
																				// Annotations come from namedInputElements, a
																				// separate list from the positional inputElements
																				// behind childAccesses.
																				return (ConsCell) ((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature);
																			}
																		}));
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override public final Object eval() {
																return new Ploc(new StringCatter("StrategyExpr.sv"), 323, 15, 335, 62, 13601, 14239);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return new Ploc(new StringCatter("StrategyExpr.sv"), 323, 15, 335, 62, 13601, 14239);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(335), Integer.valueOf(62), Integer.valueOf(335), Integer.valueOf(63), Integer.valueOf(14239), Integer.valueOf(14240)));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new Ploc(new StringCatter("StrategyExpr.sv"), 322, 13, 335, 63, 13575, 14240);
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}),
						ConsCell.nil);
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						// core:nothing() follows the rule list among the case arguments, giving
						// the Maybe failure value that pairs with the just result of the rule.
						return new PapplicationEmpty(new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										return new PqNameCons(new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(338), Integer.valueOf(22), Integer.valueOf(338), Integer.valueOf(26), Integer.valueOf(14313), Integer.valueOf(14317)));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return new Ploc(new StringCatter("StrategyExpr.sv"), 338, 22, 338, 26, 14313, 14317);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(338), Integer.valueOf(26), Integer.valueOf(338), Integer.valueOf(27), Integer.valueOf(14317), Integer.valueOf(14318)));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new PqNameId(new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
															@Override public final Object eval() {
																return new TIdLower_t(new StringCatter("nothing"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(338), Integer.valueOf(27), Integer.valueOf(338), Integer.valueOf(34), Integer.valueOf(14318), Integer.valueOf(14325)));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override public final Object eval() {
																return new Ploc(new StringCatter("StrategyExpr.sv"), 338, 27, 338, 34, 14318, 14325);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return new Ploc(new StringCatter("StrategyExpr.sv"), 338, 27, 338, 34, 14318, 14325);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return new Ploc(new StringCatter("StrategyExpr.sv"), 338, 22, 338, 34, 14313, 14325);
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										return new Ploc(new StringCatter("StrategyExpr.sv"), 338, 22, 338, 34, 14313, 14325);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(338), Integer.valueOf(34), Integer.valueOf(338), Integer.valueOf(35), Integer.valueOf(14325), Integer.valueOf(14326)));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(338), Integer.valueOf(35), Integer.valueOf(338), Integer.valueOf(36), Integer.valueOf(14326), Integer.valueOf(14327)));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 338, 22, 338, 36, 14313, 14327);
							}
						}));
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						// The case is typed as core:Maybe of the frame's output type, so both
						// core:just(call) and core:nothing() have one type.
						return new PnonterminalType(new StringCatter("core:Maybe"), new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										// The output type is read from the signature's output
										// element, decorated in this node's context.
										return (NType) ((NNamedSignatureElement) ((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
									}
								}),
								ConsCell.nil);
							}
						}));
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						// The whole case expression carries this node's location annotation.
						return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
					}
				}));
			}
		};
		// Builds either a plain call to the frame's production with each matching input rewritten,
		// or, when the attribute is not total, an asTotal wrapper around partialTranslation.
		synthesizedAttributes[Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// Evaluates the shared sTotal local, so this choice always agrees with the one
				// partialTranslation makes.
				return ((Boolean)context.localAsIs(Init.sTotal__ON__silver_extension_strategyattr_allTraversal)).booleanValue() 
								? PmkFullFunctionInvocation.invoke(new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
									}
								}),
								new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return PqName.invoke(new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														// The callee is again the frame's fullName, so the
														// call rebuilds the enclosing production.
														return (StringCatter)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_BlockContext);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}),
								new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										return Pmap.invoke(new NodeFactory<NExpr>() {
											@Override public final NExpr invoke(final Object[] children, final Object[] annotations) {
												final Object pair = children[0];
												// A matching input becomes the access fst.sName,
												// such as e1.foo, and any other input stays fst;
												// with (e1, true), (n, false) the arguments are
												// e1.foo and n.
												return ((Boolean)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).booleanValue()
													?
													new Paccess(new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new PqNameId(new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return (StringCatter)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
																				}
																			}), new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return new Ploc(new StringCatter("StrategyExpr.sv"), 352, 32, 352, 44, 14878, 14890);
																				}
																			}));
																		}
																	}), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new Ploc(new StringCatter("StrategyExpr.sv"), 352, 32, 352, 44, 14878, 14890);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new Ploc(new StringCatter("StrategyExpr.sv"), 352, 32, 352, 44, 14878, 14890);
																}
															}));
														}
													}), new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(352), Integer.valueOf(44), Integer.valueOf(352), Integer.valueOf(45), Integer.valueOf(14890), Integer.valueOf(14891)));
														}
													}), new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new PqNameId(new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			// The attribute name here is the full sName, as in
																			// the scrutinees of the partial translation.
																			return PmakeName.invoke(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_allTraversal), new Thunk(new Thunk.Evaluable() {
																				@Override public final Object eval() {
																					return new Ploc(new StringCatter("StrategyExpr.sv"), 352, 45, 352, 57, 14891, 14903);
																				}
																			}));
																		}
																	}), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new Ploc(new StringCatter("StrategyExpr.sv"), 352, 45, 352, 57, 14891, 14903);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new Ploc(new StringCatter("StrategyExpr.sv"), 352, 45, 352, 57, 14891, 14903);
																}
															}));
														}
													}), new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new Ploc(new StringCatter("StrategyExpr.sv"), 352, 32, 352, 57, 14878, 14903);
														}
													}))
												:
													new PbaseExpr(new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new PqNameId(new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return (StringCatter)((NPair)Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
																		}
																	}), new Thunk(new Thunk.Evaluable() {
																		@Override public final Object eval() {
																			return new Ploc(new StringCatter("StrategyExpr.sv"), 353, 32, 353, 44, 14938, 14950);
																		}
																	}));
																}
															}), new Thunk(new Thunk.Evaluable() {
																@Override public final Object eval() {
																	return new Ploc(new StringCatter("StrategyExpr.sv"), 353, 32, 353, 44, 14938, 14950);
																}
															}));
														}
													}), new Thunk(new Thunk.Evaluable() {
														@Override public final Object eval() {
															return new Ploc(new StringCatter("StrategyExpr.sv"), 353, 32, 353, 44, 14938, 14950);
														}
													}));
											}
											@Override public final FunctionTypeRep getType() {
												return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr"), new TypeRep[] {new BaseTypeRep("core:Pair", new BaseTypeRep("String"), new BaseTypeRep("Boolean"))}, new String[0], new TypeRep[0]);
											}
											@Override public final String toString() {
												return "lambda at silver:extension:strategyattr:StrategyExpr.sv:350:11";
											}
										},
										context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_allTraversal));
									}
								}),
								new Thunk(new Thunk.Evaluable() {
									@Override public final Object eval() {
										// Annotation arguments are built exactly as in the partial
										// branch, from namedInputElements and the output element's
										// name.
										return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return PmakeAnnoArg.factory.invokePartial(new int[]{0,1}, new Object[]{new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override public final Object eval() {
														return (StringCatter) ((NNamedSignatureElement) ((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
													}
												})});
											}
										}),
										new Thunk(new Thunk.Evaluable() {
											@Override public final Object eval() {
												return (ConsCell) ((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature);
											}
										}));
									}
								}))
				:
					PasTotal.invoke(
							new Thunk(new Thunk.Evaluable() {
								// In the non-total branch asTotal receives the output type and the
								// partialTranslation, which is the case expression in this state
								// because sTotal is false.
								@Override public final Object eval() {
									return (NType) ((NNamedSignatureElement) ((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
								}
							}),
							context.contextSynthesizedLazy(Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr)
						);
			}
		};
	}
	/**
	 * Rebuilds an allTraversal node from AST values after checking the requested type, the child
	 * count and the exact annotation names, and turns any failure while reifying a part into an
	 * exception that names that part.
	 */
	public static PallTraversal reify(final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
		// Names and ASTs are parallel arrays, so their lengths must match before they are indexed
		// together.
		assert(annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final int ia_silver_extension_strategyattr_genName = 1;
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
		// Fails when the caller expects a type that does not unify with StrategyExpr.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:allTraversal AST.");
		// Exactly one child AST is accepted; zero or two children throw here, before any
		// reification.
		if(childASTs.length != 1)
			throw new SilverError("Production silver:extension:strategyattr:allTraversal expected 1 child(ren), but got " + childASTs.length + ".");
		// Arrays.equals compares in order, so the two names must appear as location then genName;
		// the same names in swapped order are rejected.
		final String [] expectedAnnotationNames = {"core:location", "silver:extension:strategyattr:genName"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:strategyattr:allTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_s = null;
		Object a_core_location;
		try {
			 // Reifies the child as a StrategyExpr; a failure is wrapped with the production name,
			 // the child name s, the child count 1 and the index 0.
			 c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), childASTs[0]);
			a_core_location = null;
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:allTraversal", "s", 1, 0, s);
		}
		Object a_silver_extension_strategyattr_genName;
		try {
			 // Index 0 is read as the location because the name check above fixed location first.
			 a_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
			a_silver_extension_strategyattr_genName = null;
		} catch (SilverException s) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:allTraversal", "core:location", s);
		}
		try {
			 // Index 1 is reified as a String for genName, which later feeds the default sName.
			 a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch (SilverException s) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:allTraversal", "silver:extension:strategyattr:genName", s);
		}
		// Passes the reified values to the constructor in the same order the factory uses.
		return new PallTraversal(c_s, a_core_location, a_silver_extension_strategyattr_genName);
	}
	/**
	 * A single shared factory instance for building this production from argument arrays.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		/**
		 * children[0] is the strategy, annotations[0] the location and annotations[1] the genName;
		 * swapping the annotation order would put the wrong value in each slot.
		 */
		@Override public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			return new PallTraversal(children[0], annotations[0], annotations[1]);
		}
		/**
		 * Describes one StrategyExpr child and two annotations, location of type Location and
		 * genName of type String, in the order invoke reads them.
		 */
		@Override public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new TypeRep[] {
				new BaseTypeRep("silver:extension:strategyattr:StrategyExpr")
			}, new String[] {
				"core:location",
				"silver:extension:strategyattr:genName"
			}, new TypeRep[] {
				new BaseTypeRep("core:Location"),
				new BaseTypeRep("String")
			});
		}
		/**
		 * Reports the production's full name, the same string getName returns.
		 */
		@Override public final String toString() {
			return "silver:extension:strategyattr:allTraversal";
		}
	}
}
