/*
 * Builds a production statement that, for one attribute named by its only child, forwards to one
 * attribute definition for each production child whose type has an occurrence of that attribute.
 * The forward pairs each child position with its signature input element, filters those pairs
 * through getOccursDcl, maps each kept pair to a definition `child.attr = case output.attr of
 * ...`, and folds the definitions together with productionStmtAppend. Each case matches the
 * enclosing production and binds only the matching child position. Any other value falls to a call
 * to error with a message naming the attribute, child, production and value. The unparse attribute
 * and the numChildren local are set up in initProductionAttributeDefinitions, and reify and
 * Factory build instances from an AST or from child and annotation arrays.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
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

import core.NPair;
import core.Pappend;
import core.PbogusLoc;
import core.Pcons;
import core.Pfilter;
import core.Pfoldr;
import core.PlistLength;
import core.Ploc;
import core.Pmap;
import core.Pnull;
import core.Ppair;
import core.Prange;
import core.Prepeat;
import core.PzipWith;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQName;
import silver.definition.core.Paccess;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PattributeDef;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PconcreteDefLHS;
import silver.definition.core.PerrorProductionStmt;
import silver.definition.core.PexprsSingle;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PplusPlus;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PproductionStmtAppend;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.PstringConst;
import silver.definition.core.TColon_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TPlusPlus_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TString_t;
import silver.definition.core.TUnderScore_t;
import silver.definition.env.NDclInfo;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.env.PgetOccursDcl;
import silver.definition.type.NType;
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
import silver.modification.let_fix.TEnd_kwd;

/**
 * A ProductionStmt node with one child, the attribute name as a decorated QName, plus a
 * core:location annotation inherited through the superclass constructor. It has a forward, and
 * almost all of its meaning lives in evalForward. The static attribute tables below are shared by
 * every instance and are indexed by the slot numbers held in the Init classes.
 */
public final class PpropagateEqualityInh extends NProductionStmt {
	/**
	 * Position of the attr child in the children array. Factory.invoke reads children at this
	 * index, so it must stay in step with the switch cases in getChild and getChildLazy.
	 */
	public static final int i_attr = 0;
	/**
	 * One entry per child, in child order. The single child is held as a DecoratedNode, which
	 * matches the cast in getChild_attr.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {DecoratedNode.class};
	/**
	 * Count of production-local attributes, taken from Init. Sizes occurs_local, localAttributes
	 * and localInheritedAttributes, so all three share one index space. numChildren is one of
	 * those slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateEqualityInh;
	/**
	 * Local attribute names, looked up by getNameOfLocalAttr. Only the size is set here, so an
	 * entry stays null unless some other code assigns it.
	 */
	public static final String[] occurs_local = new String[PpropagateEqualityInh.num_local_attrs];
	/**
	 * Sized by the ProductionStmt inherited-attribute count. No entry is filled in this class, so
	 * getForwardInheritedAttributes returns null for any slot that nothing else assigns.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	/**
	 * Synthesized-attribute equations for this production, indexed by ProductionStmt synthesized
	 * slot. initProductionAttributeDefinitions fills only the unparse slot. Other attributes fall
	 * through to the forward.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row per child, so the outer length of 1 matches getNumberOfChildren. The row for the
	 * attr child is left unset, so this production supplies no inherited equations to it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Equations for production locals, indexed like num_local_attrs. The numChildren slot is
	 * filled in initProductionAttributeDefinitions.
	 */
	public static final Lazy[] localAttributes = new Lazy[PpropagateEqualityInh.num_local_attrs];
	/**
	 * Inherited equations for each local, one row per local. Rows are left null because the only
	 * local is an Integer and is never decorated.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateEqualityInh.num_local_attrs][];
	/**
	 * Holds either an unevaluated value or the DecoratedNode it evaluates to. getChild_attr
	 * replaces it with the demanded result.
	 */
	private Object child_attr;

	/**
	 * Stores the child without forcing it, so a lazy argument stays unevaluated until
	 * getChild_attr is called. The location goes to the superclass, which supplies
	 * getAnno_core_location to the forward code.
	 */
	public PpropagateEqualityInh(final Object p_attr, final Object core_location) {
		super(core_location);
		child_attr = p_attr;
	}
	public final DecoratedNode getChild_attr() {
		// Util.demand forces the stored value, and writing the result back into the field means a
		// later call skips re-evaluation. The cast throws ClassCastException if the child is not a
		// DecoratedNode.
		return (DecoratedNode) (this.child_attr = Util.demand(this.child_attr));
	}
	@Override
	public Object getChild(final int i) {
		// Index 0 is the attr child. Any other index yields null rather than an exception, so
		// callers must check against getNumberOfChildren.
		switch (i) {
		case 0: return getChild_attr();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the raw field, which may still be unevaluated or may already be the demanded
		// node, depending on whether getChild_attr has run.
		switch (i) {
		case 0: return child_attr;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Must agree with childTypes, childInheritedAttributes and the single child checked in
		// reify.
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		// Returns whatever equation the shared table holds for slot i. A null here lets the
		// runtime look the attribute up on the forward instead.
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		// Looks up a local's inherited-equation row. For this production every row is null.
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		// Returns the inherited-equation row for child i. Index 0 is the only valid row, and it is
		// unset.
		return childInheritedAttributes[i];
	}
	@Override
	public boolean hasForward() {
		// Always true, so every attribute this production does not define itself, including any
		// error reporting, comes from the tree built by evalForward.
		return true;
	}
	/**
	 * Builds the statement this production forwards to. Every piece is wrapped in a Thunk, so
	 * signature lookups, environment queries and tree construction happen only when the forward is
	 * demanded. The result is foldr(productionStmtAppend, errorProductionStmt([]),
	 * map(makeDefinition, filter(hasOccurrence, zipWith(pair, range(0, numChildren),
	 * inputElements)))).
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Pfoldr nests from the right. For definitions d1 and d2 it gives append(d1, append(d2,
		// base)), and for an empty list it gives the base statement alone. The cast holds because
		// every branch produces an NProductionStmt.
		return (NProductionStmt) Pfoldr.invoke(new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Partially applies productionStmtAppend by filling only its location annotation,
				// leaving both statement children open so foldr can pass each definition and the
				// accumulated tail.
				return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Reuses this statement's own location, so the appends take the position
						// of the propagate statement itself.
						return ((NProductionStmt) context.undecorate()).getAnno_core_location();
					}
				})});
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The fold's base case: an error statement built with the empty list. This is the
				// whole forward when no child has the attribute.
				return new PerrorProductionStmt(ConsCell.nil, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((NProductionStmt) context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The mapping function. It turns one (position, signature element) pair into a
				// single attribute-definition statement.
				return Pmap.invoke(new NodeFactory<NProductionStmt>() {
					@Override
					public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
						// A Pair<Integer, NamedSignatureElement> from the filtered list. The fst
						// is the child's position and the snd is its signature element. It is
						// decorated on each use so fst and snd can be read as synthesized
						// attributes.
						final Object pair = children[0];
						// Assembles `childName . attr = case ... end ;`. The children are, in
						// order: the LHS, the dot token, the attribute occurrence, the equals
						// token, the case expression and the semicolon. The final Thunk is its
						// location.
						return new PattributeDef(new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The left-hand side names the child whose attribute is being
								// defined, so the definition supplies attr to that child.
								return new PconcreteDefLHS(new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PqNameId(new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// The child's name from its signature element,
														// passed through PmakeName to build the name node
														// for the LHS.
														return (StringCatter) ((NNamedSignatureElement) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// The same fixed Ploc in Equality.sv is used for the
														// name, the qualified name and the LHS, so all three
														// nodes report one position.
														return new Ploc(new StringCatter("Equality.sv"), 47, 12, 47, 37, 1642, 1667);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("Equality.sv"), 47, 12, 47, 37, 1642, 1667);
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("Equality.sv"), 47, 12, 47, 37, 1642, 1667);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Equality.sv"), 47, 37, 47, 38, 1667, 1668));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The attribute occurrence reuses the attr child's QName in
								// undecorated form, so the new definition names exactly the
								// attribute the user wrote.
								return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// childAsIs(0) gives the decorated child without
										// re-decorating it, and undecorate recovers the plain
										// QName so it can be placed into a fresh tree.
										return (NQName) ((DecoratedNode) context.childAsIs(0)).undecorate();
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("Equality.sv"), 47, 38, 47, 55, 1668, 1685);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new TEqual_t(new StringCatter("="), new Ploc(new StringCatter("Equality.sv"), 47, 56, 47, 57, 1686, 1687));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The right-hand side is a case over one scrutinee, with an
								// optional leading bar, two match rules and a closing end token.
								return new PcaseExpr_c(new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new TCase_kwd(new StringCatter("case"), new Ploc(new StringCatter("Equality.sv"), 48, 14, 48, 18, 1702, 1706));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PexprsSingle(new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// The scrutinee is `outputName.attr`: the same
												// attribute read from the production's output, the
												// left-hand side of the enclosing production.
												return new Paccess(new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new PqNameId(new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// Follows frame, then signature, then outputElement,
																				// then elementName to get the output's name in the
																				// enclosing production, wrapped by PmakeName.
																				return (StringCatter) ((NNamedSignatureElement) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 71, 1707, 1759);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 71, 1707, 1759);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 71, 1707, 1759);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Equality.sv"), 48, 71, 48, 72, 1759, 1760));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// Same undecorated QName as on the definition's LHS,
																// so the scrutinee reads the attribute being
																// defined.
																return (NQName) ((DecoratedNode) context.childAsIs(0)).undecorate();
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new StringCatter("Equality.sv"), 48, 72, 48, 89, 1760, 1777);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 89, 1707, 1777);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 89, 1707, 1777);
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new TOf_kwd(new StringCatter("of"), new Ploc(new StringCatter("Equality.sv"), 48, 90, 48, 92, 1778, 1780));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// Optional-bar token placed before the first match rule.
										return new TOpt_Vbar_t(new StringCatter("|"), new Ploc(new StringCatter("Equality.sv"), 49, 14, 49, 15, 1795, 1796));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// Two rules: the production pattern that binds the child
										// at this pair's position, then a catch-all that reports a
										// mismatch.
										return new PmRuleList_cons(new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new PmatchRule_c(new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new PpatternList_one(new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// Pattern `prodFullName(p0, ..., pn)`. The name
																// comes from the enclosing production's signature,
																// so the rule matches only values built by that same
																// production.
																return new PprodAppPattern(new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		// PqName builds the qualified-name node from the
																		// signature's full name, with this statement's
																		// location as position.
																		return PqName.invoke(new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// The enclosing production's fullName from its
																				// signature. The error message reads the same value
																				// again.
																				return (StringCatter) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_NamedSignature);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		// The parentheses, commas and wildcard tokens of the
																		// pattern use PbogusLoc instead of a real position.
																		return new TLParen_t(new StringCatter("("), PbogusLoc.invoke());
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		// Joins the sub-patterns into a comma-separated
																		// pattern list. foldr over [p0, p1] gives more(p0,
																		// more(p1, nil)).
																		return (NPatternList) Pfoldr.invoke(new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// invokePartial fills child slot 1 with a comma
																				// token, and invokeNamedPartial then fills the
																				// location annotation. That leaves the head pattern
																				// and tail list as the two arguments foldr passes.
																				return PpatternList_more.factory.invokePartial(new int[]{1}, new Object[]{new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new TComma_t(new StringCatter(","), PbogusLoc.invoke());
																					}
																				})}).invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																					}
																				})});
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// End of the pattern list, returned on its own only
																				// if the combined list were empty.
																				return new PpatternList_nil(new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// The sub-patterns are fst wildcards, then the
																				// variable a, then the remaining wildcards. The
																				// total is numChildren, so the pattern arity equals
																				// the production's child count.
																				return Pappend.invoke(new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// Leading wildcards, one for each child position
																						// before this child.
																						return Prepeat.invoke(new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new PwildcPattern(new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke());
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																									}
																								}));
																							}
																						}), new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								// The pair's fst, this child's position. It is the
																								// number of leading wildcards.
																								return (Integer) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
																							}
																						}));
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// Places the binding variable a exactly at this
																						// child's position.
																						return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new PvarPattern(new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												// The first rule binds this variable to the child at
																												// that position and returns it on the right-hand
																												// side.
																												return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("Equality.sv"), 57, 39, 57, 40, 2221, 2222));
																											}
																										}), new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new Ploc(new StringCatter("Equality.sv"), 57, 39, 57, 40, 2221, 2222);
																											}
																										}));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new Ploc(new StringCatter("Equality.sv"), 57, 39, 57, 40, 2221, 2222);
																									}
																								}));
																							}
																						}), new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								// Trailing wildcards filling the remaining positions
																								// after this child.
																								return Prepeat.invoke(new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new PwildcPattern(new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke());
																											}
																										}), new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																											}
																										}));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										// The trailing count is numChildren minus (position
																										// + 1). With 3 children, position 0 gives (a, _, _),
																										// position 1 gives (_, a, _) and position 2 gives
																										// (_, _, a). A position below numChildren keeps the
																										// count non-negative.
																										return (((Integer) context.localAsIs(Init.numChildren__ON__silver_extension_autoattr_propagateEqualityInh)) - ((((Integer) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair))) + 1));
																									}
																								}));
																							}
																						}));
																					}
																				}));
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke());
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new StringCatter("Equality.sv"), 49, 16, 60, 43, 1797, 2398);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new TArrow_kwd(new StringCatter("->"), new Ploc(new StringCatter("Equality.sv"), 60, 44, 60, 46, 2399, 2401));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new PqNameId(new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// The first rule's result is `a`, the matched child,
																				// so the child receives the corresponding subtree of
																				// the value given to the output.
																				return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("Equality.sv"), 60, 47, 60, 48, 2402, 2403));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new Ploc(new StringCatter("Equality.sv"), 60, 47, 60, 48, 2402, 2403);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new Ploc(new StringCatter("Equality.sv"), 60, 47, 60, 48, 2402, 2403);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new StringCatter("Equality.sv"), 60, 47, 60, 48, 2402, 2403);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new StringCatter("Equality.sv"), 49, 16, 60, 48, 1797, 2403);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new TVbar_kwd(new StringCatter("|"), new Ploc(new StringCatter("Equality.sv"), 61, 14, 61, 15, 2418, 2419));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// Last rule: a bare variable pattern matches any
												// value that is not built by the enclosing
												// production.
												return new PmRuleList_one(new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new PmatchRule_c(new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new PpatternList_one(new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		// Binds the whole scrutinee as a, so the error
																		// message can show it.
																		return new PvarPattern(new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("Equality.sv"), 61, 16, 61, 17, 2420, 2421));
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new Ploc(new StringCatter("Equality.sv"), 61, 16, 61, 17, 2420, 2421);
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new Ploc(new StringCatter("Equality.sv"), 61, 16, 61, 17, 2420, 2421);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new Ploc(new StringCatter("Equality.sv"), 61, 16, 61, 17, 2420, 2421);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new TArrow_kwd(new StringCatter("->"), new Ploc(new StringCatter("Equality.sv"), 61, 18, 61, 20, 2422, 2424));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// Right-hand side of the catch-all:
																// `error(message)`. Evaluating the definition in
																// that case raises an error rather than producing a
																// value.
																return new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new PqNameId(new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new TIdLower_t(new StringCatter("error"), new Ploc(new StringCatter("Equality.sv"), 62, 16, 62, 21, 2441, 2446));
																							}
																						}), new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new Ploc(new StringCatter("Equality.sv"), 62, 16, 62, 21, 2441, 2446);
																							}
																						}));
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new Ploc(new StringCatter("Equality.sv"), 62, 16, 62, 21, 2441, 2446);
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new Ploc(new StringCatter("Equality.sv"), 62, 16, 62, 21, 2441, 2446);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Equality.sv"), 62, 21, 62, 22, 2446, 2447));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// The message is a right-nested chain of ++. It
																						// reads: Attribute, the attribute's name, demanded
																						// on child, the child's name, of production, the
																						// production's full name, when given value,
																						// core:hackUnparse(a), does not match.
																						return new PplusPlus(new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new PstringConst(new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										// The token text includes its surrounding quotes
																										// because TString_t holds a string-literal token as
																										// written.
																										return new TString_t(new StringCatter("\"Attribute \""), new Ploc(new StringCatter("Equality.sv"), 63, 18, 63, 30, 2466, 2478));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new Ploc(new StringCatter("Equality.sv"), 63, 18, 63, 30, 2466, 2478);
																									}
																								}));
																							}
																						}), new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 63, 31, 63, 33, 2479, 2481));
																							}
																						}), new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new PplusPlus(new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new PstringConst(new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												// Wraps the attribute's name in quote characters to
																												// form the text of a string-literal token, using
																												// this statement's location rather than a fixed one.
																												return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), new StringCatter("\""))), ((NProductionStmt) context.undecorate()).getAnno_core_location());
																											}
																										}), new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																											}
																										}));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 63, 131, 63, 133, 2579, 2581));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new PplusPlus(new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new PstringConst(new Thunk(new Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new TString_t(new StringCatter("\" demanded on child \""), new Ploc(new StringCatter("Equality.sv"), 64, 18, 64, 39, 2600, 2621));
																													}
																												}), new Thunk(new Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new Ploc(new StringCatter("Equality.sv"), 64, 18, 64, 39, 2600, 2621);
																													}
																												}));
																											}
																										}), new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 64, 40, 64, 42, 2622, 2624));
																											}
																										}), new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new PplusPlus(new Thunk(new Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new PstringConst(new Thunk(new Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																// Same quoting for the child's element name, read
																																// from the pair's snd.
																																return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter) ((NNamedSignatureElement) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement), new StringCatter("\""))), ((NProductionStmt) context.undecorate()).getAnno_core_location());
																															}
																														}), new Thunk(new Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																															}
																														}));
																													}
																												}), new Thunk(new Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 64, 149, 64, 151, 2731, 2733));
																													}
																												}), new Thunk(new Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new PplusPlus(new Thunk(new Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return new PstringConst(new Thunk(new Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		return new TString_t(new StringCatter("\" of production \""), new Ploc(new StringCatter("Equality.sv"), 65, 18, 65, 35, 2752, 2769));
																																	}
																																}), new Thunk(new Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		return new Ploc(new StringCatter("Equality.sv"), 65, 18, 65, 35, 2752, 2769);
																																	}
																																}));
																															}
																														}), new Thunk(new Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 65, 36, 65, 38, 2770, 2772));
																															}
																														}), new Thunk(new Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return new PplusPlus(new Thunk(new Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		return new PstringConst(new Thunk(new Thunk.Evaluable() {
																																			@Override
																																			public final Object eval() {
																																				// Same quoting for the enclosing production's full
																																				// name, read from the frame's signature.
																																				return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_NamedSignature), new StringCatter("\""))), ((NProductionStmt) context.undecorate()).getAnno_core_location());
																																			}
																																		}), new Thunk(new Thunk.Evaluable() {
																																			@Override
																																			public final Object eval() {
																																				return ((NProductionStmt) context.undecorate()).getAnno_core_location();
																																			}
																																		}));
																																	}
																																}), new Thunk(new Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 65, 155, 65, 157, 2889, 2891));
																																	}
																																}), new Thunk(new Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		return new PplusPlus(new Thunk(new Thunk.Evaluable() {
																																			@Override
																																			public final Object eval() {
																																				return new PstringConst(new Thunk(new Thunk.Evaluable() {
																																					@Override
																																					public final Object eval() {
																																						return new TString_t(new StringCatter("\" when given value \""), new Ploc(new StringCatter("Equality.sv"), 66, 18, 66, 38, 2910, 2930));
																																					}
																																				}), new Thunk(new Thunk.Evaluable() {
																																					@Override
																																					public final Object eval() {
																																						return new Ploc(new StringCatter("Equality.sv"), 66, 18, 66, 38, 2910, 2930);
																																					}
																																				}));
																																			}
																																		}), new Thunk(new Thunk.Evaluable() {
																																			@Override
																																			public final Object eval() {
																																				return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 66, 39, 66, 41, 2931, 2933));
																																			}
																																		}), new Thunk(new Thunk.Evaluable() {
																																			@Override
																																			public final Object eval() {
																																				return new PplusPlus(new Thunk(new Thunk.Evaluable() {
																																					@Override
																																					public final Object eval() {
																																						// Builds the call `core:hackUnparse(a)`, so the
																																						// mismatched value is shown as text in the message.
																																						return new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
																																							@Override
																																							public final Object eval() {
																																								return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
																																									@Override
																																									public final Object eval() {
																																										// PqNameCons assembles the qualified name
																																										// `core:hackUnparse` from a head name, a colon token
																																										// and a tail.
																																										return new PqNameCons(new Thunk(new Thunk.Evaluable() {
																																											@Override
																																											public final Object eval() {
																																												return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																																													@Override
																																													public final Object eval() {
																																														return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 46, 2934, 2938));
																																													}
																																												}), new Thunk(new Thunk.Evaluable() {
																																													@Override
																																													public final Object eval() {
																																														return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 46, 2934, 2938);
																																													}
																																												}));
																																											}
																																										}), new Thunk(new Thunk.Evaluable() {
																																											@Override
																																											public final Object eval() {
																																												return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Equality.sv"), 66, 46, 66, 47, 2938, 2939));
																																											}
																																										}), new Thunk(new Thunk.Evaluable() {
																																											@Override
																																											public final Object eval() {
																																												return new PqNameId(new Thunk(new Thunk.Evaluable() {
																																													@Override
																																													public final Object eval() {
																																														return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																																															@Override
																																															public final Object eval() {
																																																return new TIdLower_t(new StringCatter("hackUnparse"), new Ploc(new StringCatter("Equality.sv"), 66, 47, 66, 58, 2939, 2950));
																																															}
																																														}), new Thunk(new Thunk.Evaluable() {
																																															@Override
																																															public final Object eval() {
																																																return new Ploc(new StringCatter("Equality.sv"), 66, 47, 66, 58, 2939, 2950);
																																															}
																																														}));
																																													}
																																												}), new Thunk(new Thunk.Evaluable() {
																																													@Override
																																													public final Object eval() {
																																														return new Ploc(new StringCatter("Equality.sv"), 66, 47, 66, 58, 2939, 2950);
																																													}
																																												}));
																																											}
																																										}), new Thunk(new Thunk.Evaluable() {
																																											@Override
																																											public final Object eval() {
																																												return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 58, 2934, 2950);
																																											}
																																										}));
																																									}
																																								}), new Thunk(new Thunk.Evaluable() {
																																									@Override
																																									public final Object eval() {
																																										return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 58, 2934, 2950);
																																									}
																																								}));
																																							}
																																						}), new Thunk(new Thunk.Evaluable() {
																																							@Override
																																							public final Object eval() {
																																								return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Equality.sv"), 66, 58, 66, 59, 2950, 2951));
																																							}
																																						}), new Thunk(new Thunk.Evaluable() {
																																							@Override
																																							public final Object eval() {
																																								return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
																																									@Override
																																									public final Object eval() {
																																										return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
																																											@Override
																																											public final Object eval() {
																																												return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
																																													@Override
																																													public final Object eval() {
																																														return new PqNameId(new Thunk(new Thunk.Evaluable() {
																																															@Override
																																															public final Object eval() {
																																																return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
																																																	@Override
																																																	public final Object eval() {
																																																		return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("Equality.sv"), 66, 59, 66, 60, 2951, 2952));
																																																	}
																																																}), new Thunk(new Thunk.Evaluable() {
																																																	@Override
																																																	public final Object eval() {
																																																		return new Ploc(new StringCatter("Equality.sv"), 66, 59, 66, 60, 2951, 2952);
																																																	}
																																																}));
																																															}
																																														}), new Thunk(new Thunk.Evaluable() {
																																															@Override
																																															public final Object eval() {
																																																return new Ploc(new StringCatter("Equality.sv"), 66, 59, 66, 60, 2951, 2952);
																																															}
																																														}));
																																													}
																																												}), new Thunk(new Thunk.Evaluable() {
																																													@Override
																																													public final Object eval() {
																																														return new Ploc(new StringCatter("Equality.sv"), 66, 59, 66, 60, 2951, 2952);
																																													}
																																												}));
																																											}
																																										}), new Thunk(new Thunk.Evaluable() {
																																											@Override
																																											public final Object eval() {
																																												return new Ploc(new StringCatter("Equality.sv"), 66, 59, 66, 60, 2951, 2952);
																																											}
																																										}));
																																									}
																																								}), new Thunk(new Thunk.Evaluable() {
																																									@Override
																																									public final Object eval() {
																																										return new Ploc(new StringCatter("Equality.sv"), 66, 59, 66, 60, 2951, 2952);
																																									}
																																								}));
																																							}
																																						}), new Thunk(new Thunk.Evaluable() {
																																							@Override
																																							public final Object eval() {
																																								return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Equality.sv"), 66, 60, 66, 61, 2952, 2953));
																																							}
																																						}), new Thunk(new Thunk.Evaluable() {
																																							@Override
																																							public final Object eval() {
																																								return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 61, 2934, 2953);
																																							}
																																						}));
																																					}
																																				}), new Thunk(new Thunk.Evaluable() {
																																					@Override
																																					public final Object eval() {
																																						return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 66, 62, 66, 64, 2954, 2956));
																																					}
																																				}), new Thunk(new Thunk.Evaluable() {
																																					@Override
																																					public final Object eval() {
																																						return new PstringConst(new Thunk(new Thunk.Evaluable() {
																																							@Override
																																							public final Object eval() {
																																								// Closing text of the message.
																																								return new TString_t(new StringCatter("\" does not match.\""), new Ploc(new StringCatter("Equality.sv"), 66, 65, 66, 83, 2957, 2975));
																																							}
																																						}), new Thunk(new Thunk.Evaluable() {
																																							@Override
																																							public final Object eval() {
																																								return new Ploc(new StringCatter("Equality.sv"), 66, 65, 66, 83, 2957, 2975);
																																							}
																																						}));
																																					}
																																				}), new Thunk(new Thunk.Evaluable() {
																																					@Override
																																					public final Object eval() {
																																						return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 83, 2934, 2975);
																																					}
																																				}));
																																			}
																																		}), new Thunk(new Thunk.Evaluable() {
																																			@Override
																																			public final Object eval() {
																																				return new Ploc(new StringCatter("Equality.sv"), 66, 18, 66, 83, 2910, 2975);
																																			}
																																		}));
																																	}
																																}), new Thunk(new Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		return new Ploc(new StringCatter("Equality.sv"), 65, 39, 66, 83, 2773, 2975);
																																	}
																																}));
																															}
																														}), new Thunk(new Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return new Ploc(new StringCatter("Equality.sv"), 65, 18, 66, 83, 2752, 2975);
																															}
																														}));
																													}
																												}), new Thunk(new Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new Ploc(new StringCatter("Equality.sv"), 64, 43, 66, 83, 2625, 2975);
																													}
																												}));
																											}
																										}), new Thunk(new Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new Ploc(new StringCatter("Equality.sv"), 64, 18, 66, 83, 2600, 2975);
																											}
																										}));
																									}
																								}), new Thunk(new Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new Ploc(new StringCatter("Equality.sv"), 63, 34, 66, 83, 2482, 2975);
																									}
																								}));
																							}
																						}), new Thunk(new Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new Ploc(new StringCatter("Equality.sv"), 63, 18, 66, 83, 2466, 2975);
																							}
																						}));
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new Ploc(new StringCatter("Equality.sv"), 63, 18, 66, 83, 2466, 2975);
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new Ploc(new StringCatter("Equality.sv"), 63, 18, 66, 83, 2466, 2975);
																			}
																		}));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Equality.sv"), 66, 83, 66, 84, 2975, 2976));
																	}
																}), new Thunk(new Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new Ploc(new StringCatter("Equality.sv"), 62, 16, 66, 84, 2441, 2976);
																	}
																}));
															}
														}), new Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new StringCatter("Equality.sv"), 61, 16, 66, 84, 2420, 2976);
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new StringCatter("Equality.sv"), 61, 16, 66, 84, 2420, 2976);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("Equality.sv"), 49, 16, 66, 84, 1797, 2976);
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// Closes the case expression.
										return new TEnd_kwd(new StringCatter("end"), new Ploc(new StringCatter("Equality.sv"), 67, 14, 67, 17, 2991, 2994));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("Equality.sv"), 48, 14, 67, 17, 1702, 2994);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// Ends the attribute definition, and its location spans the whole
								// definition from LHS to semicolon.
								return new TSemi_t(new StringCatter(";"), new Ploc(new StringCatter("Equality.sv"), 67, 17, 67, 18, 2994, 2995));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("Equality.sv"), 47, 12, 67, 18, 1642, 2995);
							}
						}));
					}
					@Override
					public final FunctionTypeRep getType() {
						// Reflective type of the mapping function: Pair<Integer,
						// NamedSignatureElement> to ProductionStmt. It has no named parameters or
						// annotations.
						return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("Integer"), new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])})}, new String[0], new TypeRep[0]);
					}
					@Override
					public final String toString() {
						// Fixed text returned when this function value is printed.
						return "lambda at silver:extension:autoattr:Equality.sv:45:8";
					}
				}, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Pfilter keeps only the pairs for which the predicate returns true. Their
						// order is preserved, so definitions follow signature order.
						return Pfilter.invoke(new NodeFactory<Boolean>() {
							@Override
							public final Boolean invoke(final Object[] children, final Object[] annotations) {
								final Object pair = children[0];
								// True when getOccursDcl returns a non-empty list, meaning the
								// child's type has an occurrence declaration for the attribute. A
								// child whose type does not have the attribute gets no definition.
								return !Pnull.invoke(new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// Looks up occurrences by attribute full name and type
										// name in the statement's environment. The environment is
										// passed as a context-inherited Lazy, not forced here.
										return PgetOccursDcl.invoke(new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// The attribute's full name, from the attr child's
												// lookupAttribute result, its dcl, and that dcl's
												// fullName. This resolves what the user wrote to a
												// declared attribute.
												return (StringCatter) ((NDclInfo) ((DecoratedNode) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// The type name of the child's declared type, read
												// from the signature element's typerep.
												return (StringCatter) ((NType) ((NNamedSignatureElement) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type);
											}
										}), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
									}
								}));
							}
							@Override
							public final FunctionTypeRep getType() {
								// Reflective type of the predicate: Pair<Integer,
								// NamedSignatureElement> to Boolean.
								return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[]{new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("Integer"), new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])})}, new String[0], new TypeRep[0]);
							}
							@Override
							public final String toString() {
								return "lambda at silver:extension:autoattr:Equality.sv:70:10";
							}
						}, new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// Pairs each position with the input element at the same place,
								// using Ppair.factory as the combining function.
								return PzipWith.invoke(Ppair.factory, new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// Positions starting at 0, bounded by the numChildren
										// local. The local is passed lazily, so the signature is
										// read only when the range is needed.
										return Prange.invoke(0, context.localAsIsLazy(Init.numChildren__ON__silver_extension_autoattr_propagateEqualityInh));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// The enclosing production's input elements, the same list
										// whose length gives numChildren, so positions and
										// elements line up.
										return (ConsCell) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
									}
								}));
							}
						}));
					}
				}));
			}
		}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		// Always reads from the shared table, which this class never fills.
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		// Returns the equation for local slot i, such as numChildren.
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PpropagateEqualityInh.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		// Reads the shared name table by local index.
		return PpropagateEqualityInh.occurs_local[i];
	}
	@Override
	public String getName() {
		// Full production name, also used in reify's and getType's messages and by
		// Factory.toString.
		return "silver:extension:autoattr:propagateEqualityInh";
	}
	/**
	 * Checks at run time that the child's actual type unifies with Decorated QName before
	 * reporting this node's type.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			// getChild_attr forces the child, so this check also demands the child's value.
			if(!TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), Reflection.getType(this.getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			// Any SilverException from forcing or unifying is rethrown with context naming the
			// child and the production.
			throw new TraceException("While constructing type of child 'attr' of production 'silver:extension:autoattr:propagateEqualityInh'", e);

		}

		// The node's type is always the plain ProductionStmt type with no type arguments.
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}
	/**
	 * Fills this production's shared equation slots. It must run before any instance is decorated,
	 * or the unparse and numChildren lookups find null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse of this statement.
		PpropagateEqualityInh.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Produces `propagate <attr unparse>;`. For an attribute that unparses as x, the
				// result is `propagate x;`.
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new StringCatter(";")));
			}
		};
		// The numChildren local, used both for the position range and for the trailing-wildcard
		// count.
		localAttributes[Init.numChildren__ON__silver_extension_autoattr_propagateEqualityInh] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Length of the enclosing production's input element list. A production with no
				// children gives 0, which makes the zipped list, and so the definition list,
				// empty.
				return PlistLength.invoke(new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return (ConsCell) ((NNamedSignature) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
					}
				}));
			}
		};
	}
	/**
	 * Rebuilds a node from an AST. In order, it checks the requested type, the child count and the
	 * exact annotation names, then reifies the child and the location, wrapping each failure with
	 * context.
	 */
	public static PpropagateEqualityInh reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs for annotations must pair up one-to-one.
		assert annotationNames.length == annotationASTs.length;
		final int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		// Fails when the caller asks for a type that cannot unify with ProductionStmt.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateEqualityInh AST.");
		}
		// Exactly one child AST is accepted.
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:extension:autoattr:propagateEqualityInh expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// Requires exactly the list ["core:location"], in that order, so the location is always at
		// index 0 of annotationASTs.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:autoattr:propagateEqualityInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object p_attr = null;
		Object core_location;
		try {
			// The child must reify as Decorated QName, the same type getType checks at run time.
			p_attr = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
			core_location = null;
		} catch (final SilverException e) {
			// Wraps a child failure with the production name, the child's name, the child count
			// and the index of the failing child.
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateEqualityInh", "attr", 1, 0, e);
		}
		try {
			// Reifies the location annotation from index 0, which the name check above guarantees.
			core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:propagateEqualityInh", "core:location", e);
		}
		// Both parts are now reified, so the node is built eagerly rather than from lazy values.
		return new PpropagateEqualityInh(p_attr, core_location);
	}
	/**
	 * Shared factory used where the production is applied as a function value, including partial
	 * application.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Takes the attr child by its index constant and the location from annotations[0].
			// Neither value is forced here.
			return new PpropagateEqualityInh(children[PpropagateEqualityInh.i_attr], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Reflective function type: Decorated QName to ProductionStmt, with a single
			// core:location annotation of type Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			// Prints the production's full name, matching getName.
			return "silver:extension:autoattr:propagateEqualityInh";
		}
	}
}
