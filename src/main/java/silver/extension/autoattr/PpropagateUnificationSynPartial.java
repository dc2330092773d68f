/*
 * Turns a propagate statement into an ordinary attribute equation by forwarding, and holds the
 * node's reflection and construction support. Its three children are the inh attribute name, the
 * decorated synPartial name and the syn attribute name. evalForward reads the enclosing
 * production's signature through the inherited frame. From it, evalForward builds
 * output.synPartial = case output.inh of | prod(inputs with "2" appended) -> per-input checks
 * joined by && | _ -> false end. The node defines only unparse directly, and forwarding supplies
 * every other attribute; getType, reify and Factory check or build the node generically.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import core.PbogusLoc;
import core.Pfoldr;
import core.Ploc;
import core.Pmap;
import core.Pnull;
import core.reflect.NAST;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQName;
import silver.definition.core.Paccess;
import silver.definition.core.Pand;
import silver.definition.core.PattributeDef;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PconcreteDefLHS;
import silver.definition.core.Peqeq;
import silver.definition.core.PexprsSingle;
import silver.definition.core.PfalseConst;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameId;
import silver.definition.core.PtrueConst;
import silver.definition.core.TAnd_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TDot_t;
import silver.definition.core.TEQEQ_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TFalse_kwd;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TTrue_kwd;
import silver.definition.core.TUnderScore_t;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.env.PgetOccursDcl;
import silver.definition.type.NType;
import silver.extension.patternmatching.NPattern;
import silver.extension.patternmatching.NPatternList;
import silver.extension.patternmatching.PcaseExpr_c;
import silver.extension.patternmatching.PmRuleList_cons;
import silver.extension.patternmatching.PmRuleList_one;
import silver.extension.patternmatching.PmatchRule_c;
import silver.extension.patternmatching.PpatternList_more;
import silver.extension.patternmatching.PpatternList_nil;
import silver.extension.patternmatching.PpatternList_one;
import silver.extension.patternmatching.PprodAppPattern;
import silver.extension.patternmatching.PvarPattern;
import silver.extension.patternmatching.PwildcPattern;
import silver.extension.patternmatching.TArrow_kwd;
import silver.extension.patternmatching.TCase_kwd;
import silver.extension.patternmatching.TOf_kwd;
import silver.extension.patternmatching.TOpt_Vbar_t;
import silver.extension.patternmatching.TVbar_kwd;
import silver.metatranslation.PmakeName;
import silver.metatranslation.PmakeQName;
import silver.modification.let_fix.TEnd_kwd;

/**
 * Production statement node whose children may be unevaluated until read. The typed getters force
 * each child once and cache it. The attribute tables are static, so every instance shares them.
 */
public final class PpropagateUnificationSynPartial extends NProductionStmt {
	/**
	 * Index of the inh child in getChild, getChildLazy and childInheritedAttributes; the indices
	 * 0, 1 and 2 follow the constructor's argument order.
	 */
	public static final int i_inh = 0;
	public static final int i_synPartial = 1;
	public static final int i_syn = 2;
	
	/**
	 * Runtime classes of the children in index order: both attribute names are plain strings, and
	 * the middle child is an already decorated name node.
	 */
	public static final Class<?> [] childTypes = {common.StringCatter.class, common.DecoratedNode.class, common.StringCatter.class};
	/**
	 * Sized from the initialization counts; occurs_local, localAttributes and
	 * localInheritedAttributes all use this length, so one local index is valid in each of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateUnificationSynPartial;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables indexed by attribute number, so every instance of this production reads the
	 * same equations.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * This code fills only the unparse slot, in initProductionAttributeDefinitions; getSynthesized
	 * returns whatever a slot holds, including null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child in the same 0..2 order as the child indices; the rows start out null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each field holds either the child's value or a thunk until a getter forces it.
	 */
	private Object child_inh;
	private Object child_synPartial;
	private Object child_syn;
	/**
	 * The location annotation goes to the base constructor; the three children are stored without
	 * forcing, so building the node evaluates none of them.
	 */
	public PpropagateUnificationSynPartial(Object c_inh, Object c_synPartial, Object c_syn, Object anno_core_location) {
		super(anno_core_location);
		this.child_inh = c_inh;
		this.child_synPartial = c_synPartial;
		this.child_syn = c_syn;
	}
	/**
	 * Forces the stored child with Util.demand and writes the result back into the field, so later
	 * calls skip the thunk; the cast throws if the value is not a StringCatter.
	 */
	public final StringCatter getChild_inh() {
		return (StringCatter) (this.child_inh = common.Util.demand(this.child_inh));
	}
	/**
	 * Same force-and-cache step; the forwarded equation uses this name, undecorated, as the
	 * attribute it defines.
	 */
	public final DecoratedNode getChild_synPartial() {
		return (DecoratedNode) (this.child_synPartial = common.Util.demand(this.child_synPartial));
	}
	/**
	 * Forced the same way; evalForward instead reads this child lazily through the decorated
	 * context and uses it as the attribute accessed on inputs where it occurs.
	 */
	public final StringCatter getChild_syn() {
		return (StringCatter) (this.child_syn = common.Util.demand(this.child_syn));
	}
	/**
	 * Forces the child at index i; any index other than 0, 1 or 2 yields null rather than an
	 * exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_inh();
		case 1: return getChild_synPartial();
		case 2: return getChild_syn();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result may still be a thunk;
	 * out-of-range indices also give null.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return this.child_inh;
		case 1: return this.child_synPartial;
		case 2: return this.child_syn;
		default: return null;
		}
	}
	/**
	 * Fixed at three, matching childTypes and the switch cases above.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Looks up the shared equation for synthesized attribute number key; a key at or beyond
	 * num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Always true: the tree built in evalForward answers every attribute this node does not define
	 * itself.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forwarded equation from the decorated context. For example, take a signature with
	 * output top and inputs a and b, where syn occurs on a's type but not on b's. The result is
	 * top.synPartial = case top.inh of | fullName(a2, b2) -> a.syn && (b == b2 && true) | _ ->
	 * false end; Every subtree sits in a thunk, so each signature lookup runs only when its part
	 * is demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		// The attributeDef arguments are, in order: the left-hand side, dot token, attribute name,
		// equals token, right-hand expression, semicolon and the location of the whole equation.
		return new PattributeDef(new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// The left-hand side names the production's output element, so the equation
				// defines an attribute on the production's own result.
				return new PconcreteDefLHS(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// Walks frame, signature, outputElement, elementName,
										// decorating each node with no inherited attributes; the
										// case scrutinee below repeats the same chain.
										return (StringCatter) ((NNamedSignatureElement) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt))
										.decorate(context, (common.Lazy[]) null)
										.synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null)
										.synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null)
										.synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// Most positions in this tree are fixed points in
										// Unification.sv. The exceptions are the pattern's
										// production name and the list and && nodes, which take
										// this statement's own location from context, and tokens
										// such as parentheses, which get a bogus location.
										return new Ploc(new common.StringCatter("Unification.sv"), 69, 6, 69, 58, 2497, 2549);
									}
								}));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new common.StringCatter("Unification.sv"), 69, 6, 69, 58, 2497, 2549);
							}
						}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new Ploc(new common.StringCatter("Unification.sv"), 69, 6, 69, 58, 2497, 2549);
					}
				}));
			}
		}),
		new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				return new TDot_t(new common.StringCatter("."), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(69), Integer.valueOf(58), Integer.valueOf(69), Integer.valueOf(59), Integer.valueOf(2549), Integer.valueOf(2550)));
			}
		}),
		new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// The attribute being defined is the synPartial child itself.
				return new PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// childAsIs(1) returns the decorated name as it was given, and undecorate
						// recovers the QName node that attribute-occurrence syntax takes.
						return (NQName) ((DecoratedNode) context.childAsIs(1))
						.undecorate();
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new Ploc(new common.StringCatter("Unification.sv"), 69, 59, 69, 82, 2550, 2573);
					}
				}));
			}
		}),
		new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				return new TEqual_t(new common.StringCatter("="), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(69), Integer.valueOf(83), Integer.valueOf(69), Integer.valueOf(84), Integer.valueOf(2574), Integer.valueOf(2575)));
			}
		}),
		new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// The right-hand side is a case on a single scrutinee with two rules: a production
				// pattern, then a wildcard.
				return new PcaseExpr_c(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new TCase_kwd(new common.StringCatter("case"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(70), Integer.valueOf(8), Integer.valueOf(70), Integer.valueOf(12), Integer.valueOf(2584), Integer.valueOf(2588)));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new PexprsSingle(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The scrutinee is output.inh, the inh attribute read from the
								// production's output element.
								return new Paccess(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return (StringCatter) ((NNamedSignatureElement) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt))
																.decorate(context, (common.Lazy[]) null)
																.synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null)
																.synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null)
																.synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new Ploc(new common.StringCatter("Unification.sv"), 70, 13, 70, 65, 2589, 2641);
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new Ploc(new common.StringCatter("Unification.sv"), 70, 13, 70, 65, 2589, 2641);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new Ploc(new common.StringCatter("Unification.sv"), 70, 13, 70, 65, 2589, 2641);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new TDot_t(new common.StringCatter("."), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(70), Integer.valueOf(65), Integer.valueOf(70), Integer.valueOf(66), Integer.valueOf(2641), Integer.valueOf(2642)));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Passes the inh child lazily as the name text, so
														// it is not forced while building this node.
														return PmakeName.invoke(context.childAsIsLazy(0),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new Ploc(new common.StringCatter("Unification.sv"), 70, 66, 70, 76, 2642, 2652);
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new Ploc(new common.StringCatter("Unification.sv"), 70, 66, 70, 76, 2642, 2652);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new Ploc(new common.StringCatter("Unification.sv"), 70, 66, 70, 76, 2642, 2652);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new Ploc(new common.StringCatter("Unification.sv"), 70, 13, 70, 76, 2589, 2652);
									}
								}));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new common.StringCatter("Unification.sv"), 70, 13, 70, 76, 2589, 2652);
							}
						}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new TOf_kwd(new common.StringCatter("of"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(70), Integer.valueOf(77), Integer.valueOf(70), Integer.valueOf(79), Integer.valueOf(2653), Integer.valueOf(2655)));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// Optional bar before the first rule.
						return new TOpt_Vbar_t(new common.StringCatter("|"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(71), Integer.valueOf(8), Integer.valueOf(71), Integer.valueOf(9), Integer.valueOf(2664), Integer.valueOf(2665)));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// The first rule matches values built by the same production as the
						// enclosing one; the second rule catches everything else.
						return new PmRuleList_cons(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new PmatchRule_c(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new PpatternList_one(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// The pattern names the enclosing production by its
												// full name from the signature.
												return new PprodAppPattern(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return PqName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((NProductionStmt) context
																.undecorate())
																.getAnno_core_location();
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return (StringCatter) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt))
																.decorate(context, (common.Lazy[]) null)
																.synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null)
																.synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_NamedSignature);
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Tokens with no source text, such as these
														// parentheses, get a bogus location.
														return new TLParen_t(new common.StringCatter("("), PbogusLoc.invoke());
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Folds right over the per-input patterns and ends
														// with an empty list node. For inputs [p1, p2] this
														// gives more(p1, ',', more(p2, ',', nil)); a
														// production with no inputs gives just nil, so the
														// pattern matches it with no arguments.
														return (NPatternList) Pfoldr.invoke(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// Partially applies the list constructor, fixing
																// argument 1 to a comma token and the location
																// annotation to this statement's location. That
																// leaves the head pattern and the tail list as the
																// two arguments foldr supplies.
																return PpatternList_more.factory.invokePartial(new int[] {1},
																new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new TComma_t(new common.StringCatter(","), PbogusLoc.invoke());
																	}
																})}).invokeNamedPartial(
																null,
																new int[] {0},
																new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((NProductionStmt) context.undecorate())
																		.getAnno_core_location();
																	}
																})});
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new PpatternList_nil(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((NProductionStmt) context.undecorate())
																		.getAnno_core_location();
																	}
																}));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// Maps each input element of the signature to one
																// variable pattern.
																return Pmap
																.invoke(new common.NodeFactory<NPattern>() {
																	public final NPattern invoke(
																		final Object[] children,
																		final Object[] annotations) {
																		final Object element = children[0];
																		// Each input becomes a pattern variable with "2"
																		// appended to the input's name, so an input named a
																		// binds a2. The matched value's children then stay
																		// distinct from the production's own children of the
																		// same base name.
																		return new PvarPattern(new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return new StringCatter((StringCatter) ((NNamedSignatureElement) common.Util
																						.demand(element)).decorate(context, (common.Lazy[]) null)
																						.synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement), new
																						StringCatter("2"));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(new common.StringCatter("Unification.sv"), 79, 66, 79, 94, 3020, 3048);
																					}
																				}));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new common.StringCatter("Unification.sv"), 79, 66, 79, 94, 3020, 3048);
																			}
																		}));
																	}
																	// Reflective type of this lambda:
																	// NamedSignatureElement to Pattern, with no named
																	// parameters or annotations.
																	public final FunctionTypeRep getType() {
																		return new FunctionTypeRep(new BaseTypeRep(
																					"silver:extension:patternmatching:Pattern", new TypeRep[] {}
																					), new TypeRep[] {new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[] {})}, new String[] {
																				}, new TypeRep[] {});
																	}
																	// Text shown when the lambda is printed.
																	public final String toString() {
																		return "lambda at silver:extension:autoattr:Unification.sv:79:18";
																	}
																},
																new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// Maps over the signature's inputElements in their
																		// order, so each pattern position lines up with the
																		// production's child in that position.
																		return (ConsCell) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt))
																		.decorate(context, (common.Lazy[]) null)
																		.synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(
																		silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
																	}
																}));
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TRParen_t(new common.StringCatter(")"), PbogusLoc.invoke());
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NProductionStmt) context.undecorate())
														.getAnno_core_location();
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new Ploc(new common.StringCatter("Unification.sv"), 71, 10, 82, 37, 2666, 3163);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new TArrow_kwd(new common.StringCatter("->"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(82), Integer.valueOf(38), Integer.valueOf(82), Integer.valueOf(40), Integer.valueOf(3164), Integer.valueOf(3166)));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// Folds the per-input checks with && and ends with true.
										// For checks [c1, c2] it builds c1 && (c2 && true), and
										// for a production with no inputs the rule body is just
										// true.
										return (NExpr) Pfoldr.invoke(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// Fixes the && token at argument 1 and the location
												// annotation, leaving the left and right operands
												// for foldr.
												return Pand.factory.invokePartial(new int[] {1},
												new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TAnd_t(new common.StringCatter("&&"), PbogusLoc.invoke());
													}
												})}).invokeNamedPartial(
												null,
												new int[] {0},
												new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NProductionStmt) context.undecorate())
														.getAnno_core_location();
													}
												})});
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new PtrueConst(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TTrue_kwd(new common.StringCatter("true"), PbogusLoc.invoke());
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NProductionStmt) context.undecorate())
														.getAnno_core_location();
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// Maps each input element to one boolean expression;
												// the form is chosen per input below.
												return Pmap
												.invoke(new common.NodeFactory<NExpr>() {
													public final NExpr invoke(
														final Object[] children,
														final Object[] annotations) {
														final Object element = children[0];
														// Chooses by whether the occurs-declaration lookup
														// for syn on this input's type name, in the
														// statement's env, returns an empty list. If the
														// list is empty, the input is compared with its
														// matched counterpart by ==; otherwise its syn
														// attribute is read.
														return Pnull.invoke(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// The syn child and env are passed lazily; only the
																// type name is computed here, from the element's
																// typerep.
																return PgetOccursDcl.invoke(
																context.childAsIsLazy(2),
																new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return (StringCatter) ((NType) ((NNamedSignatureElement) common.Util
																		.demand(element))
																		.decorate(context, (common.Lazy[]) null)
																		.synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[]) null)
																		.synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type);
																	}
																}),
																context.contextInheritedLazy(
																silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
															}
														}))
														.booleanValue() ? new Peqeq(new common.Thunk(new common.Thunk.Evaluable() {
															// Left operand of ==, the production's own input
															// under its plain name.
															public final Object eval() {
																return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return (StringCatter) ((NNamedSignatureElement) common.Util
																						.demand(element)).decorate(context, (common.Lazy[]) null)
																						.synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(
																							new common.StringCatter("Unification.sv"), 90,
																							37, 90, 58, 3491, 3512);
																					}
																				}));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new common.StringCatter(
																						"Unification.sv"), 90, 37, 90, 58, 3491, 3512);
																			}
																		}));
																	}
																}),
																new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new Ploc(
																			new common.StringCatter(
																				"Unification.sv"), 90, 37, 90, 58, 3491, 3512);
																	}
																}));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new TEQEQ_t(new common.StringCatter(
																	"=="), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(90), Integer.valueOf(59), Integer.valueOf(90), Integer.valueOf(61), Integer.valueOf(3513), Integer.valueOf(3515)));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						// Right operand, the pattern variable with the same
																						// name plus "2", so input a gives a == a2.
																						return new StringCatter((StringCatter) ((NNamedSignatureElement) common.Util
																								.demand(element)).decorate(context,
																								(common.Lazy[]) null)
																						.synthesized(
																						silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement), new StringCatter(
																						"2"));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(new common.StringCatter("Unification.sv"), 90, 62, 90, 90, 3516, 3544);
																					}
																				}));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new common.StringCatter("Unification.sv"), 90, 62, 90, 90, 3516, 3544);
																			}
																		}));
																	}
																}),
																new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new Ploc(new common.StringCatter("Unification.sv"), 90, 62, 90, 90, 3516, 3544);
																	}
																}));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new Ploc(new common.StringCatter(
																		"Unification.sv"), 90, 37, 90, 90, 3491, 3544);
															}
														})) : new Paccess(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// Used when syn occurs on the input's type: the
																// expression input.syn, which the && fold combines
																// with the other checks.
																return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return PmakeName
																				.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return (StringCatter) ((NNamedSignatureElement) common.Util
																						.demand(element)).decorate(
																						context,
																						(common.Lazy[]) null
																						)
																						.synthesized(
																						silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(new common.StringCatter(
																								"Unification.sv"), 91, 37, 91, 58, 3584, 3605);
																					}
																				}));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new common.StringCatter("Unification.sv"), 91, 37, 91, 58, 3584, 3605);
																			}
																		}));
																	}
																}),
																new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new Ploc(new common.StringCatter("Unification.sv"), 91, 37, 91, 58, 3584, 3605);
																	}
																}));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new TDot_t(new common.StringCatter("."), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(91), Integer.valueOf(58), Integer.valueOf(91), Integer.valueOf(59), Integer.valueOf(3605), Integer.valueOf(3606)));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// Builds the accessed attribute as a qualified name
																		// from the syn child, whereas pattern variables and
																		// inputs use plain names.
																		return PmakeQName.invoke(context.childAsIsLazy(2), new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(new common.StringCatter("Unification.sv"), 91, 59, 91, 70, 3606, 3617);
																			}
																		}));
																	}
																}),
																new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new Ploc(new common.StringCatter("Unification.sv"), 91, 59, 91, 70, 3606, 3617);
																	}
																}));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new Ploc(new common.StringCatter("Unification.sv"), 91, 37, 91, 70, 3584, 3617);
															}
														}));
													}
													// Reflective type of this lambda:
													// NamedSignatureElement to Expr.
													public final FunctionTypeRep getType() {
														return new FunctionTypeRep(new BaseTypeRep(
																"silver:definition:core:Expr",
																new TypeRep[] {}), new TypeRep[] {new BaseTypeRep(
															"silver:definition:env:NamedSignatureElement", new TypeRep[] {})
													}
													, new String[] {}, new TypeRep[] {});
													}
													public final String toString() {
														return "lambda at silver:extension:autoattr:Unification.sv:88:16";
													}
												},
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Uses the same inputElements list as the patterns,
														// so each check refers to the variable bound at its
														// own position.
														return (ConsCell) ((NNamedSignature) ((NBlockContext) context
														.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt))
														.decorate(context, (common.Lazy[]) null)
														.synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext))
														.decorate(context, (common.Lazy[]) null)
														.synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
													}
												}));
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new Ploc(new common.StringCatter("Unification.sv"), 71, 10, 92, 52, 2666, 3673);
									}
								}));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new TVbar_kwd(new common.StringCatter("|"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(93), Integer.valueOf(8), Integer.valueOf(93), Integer.valueOf(9), Integer.valueOf(3682), Integer.valueOf(3683)));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Fallback rule: any value not built by this production makes the
								// defined attribute false.
								return new PmRuleList_one(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new PmatchRule_c(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new PpatternList_one(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new PwildcPattern(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new TUnderScore_t(new common.StringCatter(
																			"_"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(93), Integer.valueOf(10), Integer.valueOf(93), Integer.valueOf(11), Integer.valueOf(3684), Integer.valueOf(3685)));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new Ploc(new common.StringCatter("Unification.sv"), 93, 10, 93, 11, 3684, 3685);
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new Ploc(new common.StringCatter("Unification.sv"), 93, 10, 93, 11, 3684, 3685);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new TArrow_kwd(new common.StringCatter(
															"->"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(93), Integer.valueOf(12), Integer.valueOf(93), Integer.valueOf(14), Integer.valueOf(3686), Integer.valueOf(3688)));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new PfalseConst(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TFalse_kwd(new common.StringCatter("false"), new Ploc(
																	new common.StringCatter("Unification.sv"), Integer.valueOf(93), Integer.valueOf(15), Integer.valueOf(93),
																	Integer.valueOf(20), Integer.valueOf(3689), Integer.valueOf(3694)));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new Ploc(new common.StringCatter("Unification.sv"), 93, 15, 93, 20, 3689, 3694);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new Ploc(new common.StringCatter("Unification.sv"), 93, 10, 93, 20, 3684, 3694);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new Ploc(new common.StringCatter(
												"Unification.sv"), 93, 10, 93, 20, 3684, 3694);
									}
								}));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new common.StringCatter("Unification.sv"), 71, 10, 93, 20, 2666, 3694);
							}
						}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// Closes the case expression, whose location spans from the case keyword
						// to end.
						return new TEnd_kwd(new common.StringCatter("end"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(94), Integer.valueOf(8), Integer.valueOf(94), Integer.valueOf(
										11), Integer.valueOf(3703), Integer.valueOf(3706)));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new Ploc(new common.StringCatter("Unification.sv"), 70, 8, 94, 11, 2584, 3706);
					}
				}));
			}
		}),
		new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				return new TSemi_t(new common.StringCatter(";"), new Ploc(new common.StringCatter("Unification.sv"), Integer.valueOf(94), Integer.valueOf(11), Integer.valueOf(94), Integer.valueOf(
						12), Integer.valueOf(3706), Integer.valueOf(3707)));
			}
		}),
		new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// Location of the whole generated equation, from its left-hand side to the
				// semicolon.
				return new Ploc(new common.StringCatter("Unification.sv"), 69, 6, 94, 12, 2497, 3707);
			}
		}));
	}
	/**
	 * Shared slot for forward inherited attribute i; this code fills none of these slots.
	 */
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	/**
	 * Shared equation for local attribute i; i must be below num_local_attrs.
	 */
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Name of local attribute i from the static occurs_local table.
	 */
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * Full production name, also used in the error messages below.
	 */
	public String getName() {
		return "silver:extension:autoattr:propagateUnificationSynPartial";
	}
	/**
	 * Forces each child and checks it against its declared type, then returns ProductionStmt. A
	 * failed unification raises SilverInternalError, and any SilverException is rewrapped in a
	 * TraceException naming that child. Because the children are forced, an unevaluated child is
	 * evaluated as a side effect.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(getChild_inh())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:propagateUnificationSynPartial'", e);
		}
		try {
			// The middle child must unify with a Decorated QName, not a plain one.
			if (!common.TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[] {}), common.Reflection.getType(getChild_synPartial())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:extension:autoattr:propagateUnificationSynPartial'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(getChild_syn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:propagateUnificationSynPartial'", e);
		}
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {});
	}
	/**
	 * Registers the unparse equation, the only synthesized attribute this production defines
	 * itself; until this runs, the shared slot stays null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Unparse prints propagate, then the synPartial name's own unparse, then a
				// semicolon, so a name unparsing as x gives propagate x; and leaves out the inh
				// and syn children.
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(
								1)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new StringCatter(
									";")));
			}
		};
	}
	/**
	 * Rebuilds the node from reflected ASTs. It checks in order: the result type, a child count of
	 * 3, and an annotation list of exactly core:location. Only after those checks are the children
	 * reified, each against its declared type, with failures naming the child and its index.
	 */
	public static PpropagateUnificationSynPartial reify(final common.TypeRep _resultType, final NAST[] _childASTs, final String[] _annotationNames, final NAST[] _annotationASTs) {
		// Names and ASTs must pair one to one; this is checked only when Java assertions are
		// enabled.
		assert (_annotationNames.length == _annotationASTs.length);
		// Position of core:location in the annotation arrays; the exact-match check below makes it
		// the only entry.
		final int _anno_core_location = 0;
		final common.TypeRep _givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {});
		// The requested type must unify with ProductionStmt; otherwise a SilverError names both
		// types.
		if (!common.TypeRep.unify(_resultType, _givenType))
			throw new common.exceptions.SilverError("reify is constructing " + _resultType.toString() + ", but found " + _givenType.toString() + " production silver:extension:autoattr:propagateUnificationSynPartial AST.");
		// Any other count, including zero, is rejected before any child is reified.
		if (_childASTs.length != 3)
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateUnificationSynPartial expected 3 child(ren), but got " + _childASTs.length + ".");
		final String[] expected_annotationNames = new String[] {"core:location"};
		// Arrays.equals checks both order and count, so an empty list or an extra annotation is
		// rejected.
		if (!java.util.Arrays.equals(_annotationNames, expected_annotationNames))
			throw new common.exceptions.SilverError(
				"Production silver:extension:autoattr:propagateUnificationSynPartial expected " + common.Util.namesToString(expected_annotationNames, "no") + " annotation(s), but got " + common.Util
				.namesToString(_annotationNames, "none") + ".");
		Object child_inh = null, child_synPartial = null, child_syn = null, anno_core_location = null;
		try {
			// A SilverException here is rethrown as ChildReifyTraceException with the production
			// name, child name, child count 3 and index 0; the next two children follow the same
			// pattern with indices 1 and 2.
			child_inh = common.Reflection.reify(new BaseTypeRep("String"), _childASTs[0]);
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateUnificationSynPartial", "inh", 3, 0, cause);
		}
		try {
			child_synPartial = common.Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[] {}), _childASTs[1]);
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateUnificationSynPartial", "synPartial", 3, 1, cause);
		}
		try {
			child_syn = common.Reflection.reify(new BaseTypeRep("String"), _childASTs[2]);
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateUnificationSynPartial", "syn", 3, 2, cause);
		}
		try {
			// Reifies the location annotation as core:Location; errors are wrapped with the
			// annotation's name.
			anno_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), _annotationASTs[_anno_core_location]);
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:propagateUnificationSynPartial", "core:location", cause);
		}
		return new PpropagateUnificationSynPartial(child_inh, child_synPartial, child_syn, anno_core_location);
	}
	/**
	 * Shared factory for generic construction by position.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Takes the three children by position and the location from annotations[0]; shorter
		 * arrays throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) { return new PpropagateUnificationSynPartial(
					children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Function type from String, Decorated QName and String, plus a core:location annotation
		 * of type core:Location, to ProductionStmt; this matches the types getType and reify
		 * check.
		 */
		@Override
		public final FunctionTypeRep getType() { return new FunctionTypeRep(new BaseTypeRep(
							"silver:definition:core:ProductionStmt", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("String"),
							new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[] {}), new BaseTypeRep("String")}, new String[] {
							"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[] {})});
		}
		/**
		 * Prints the production's full name.
		 */
		@Override
		public final String toString() { return "silver:extension:autoattr:propagateUnificationSynPartial"; }
	}
}
