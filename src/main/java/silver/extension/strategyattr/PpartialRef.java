/*
 * Defines the strategy-expression node for a partial reference to an attribute, and the rules for
 * computing that node's attributes. The node has a single child that names an attribute.
 * Per-production static tables of Lazy evaluators, indexed by constants from Init, are filled once
 * by initProductionAttributeDefinitions, and the getters hand those tables to the runtime whenever
 * a decorated node asks for an attribute. From the child the node looks up the attribute's
 * declaration (local attrDcl) and type scheme (local attrTypeScheme). It then checks that the
 * attribute is synthesized and typed as core:Maybe of a nonterminal, or of the scheme's single
 * type variable, and reports an error or warning otherwise. It also adds the declaration's full
 * name to partialRefs and builds a translation that either reads the attribute from the frame's
 * output element or yields core:nothing(); reify and Factory are the two routes that build
 * instances.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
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

import core.Pcons;
import core.Perror;
import core.Pjust;
import core.Ploc;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NQNameAttrOccur;
import silver.definition.core.Paccess;
import silver.definition.core.PapplicationEmpty;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.TColon_t;
import silver.definition.core.TDot_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.env.NDclInfo;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.env.PgetOccursDcl;
import silver.definition.type.NPolyType;
import silver.definition.type.NTyVar;
import silver.definition.type.NType;
import silver.definition.type.PerrorType;
import silver.definition.type.PnonterminalType;
import silver.definition.type.PtyVarEqual;
import silver.definition.type.PvarType;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;
import silver.metatranslation.PmakeName;

// Production
public final class PpartialRef extends silver.extension.strategyattr.NStrategyExpr {
	/**
	 * Index of the lone child. getChild, getChildLazy, the childInheritedAttributes table and
	 * every context.childDecorated call in the attribute definitions use it to reach the
	 * attribute-name node.
	 */
	public static final int i_attr = 0;
	/**
	 * Java class of each child in child-index order. The single entry matches the QNameAttrOccur
	 * type that getType and reify unify against.
	 */
	public static final Class<?>[] childTypes = {silver.definition.core.NQNameAttrOccur.class};
	/**
	 * Size of the local-attribute tables, taken from Init so that the local index constants used
	 * below, attrDcl and attrTypeScheme, fall inside it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_partialRef;
	/**
	 * Name of each local attribute by index, returned by getNameOfLocalAttr; this class only
	 * allocates the array and stores no names in it.
	 */
	public static final String[] occurs_local =
		new String[PpartialRef.num_local_attrs];
	/**
	 * Allocated but not filled in this class. Because hasForward returns false, no forwarded tree
	 * is ever built to receive these inherited attributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * One evaluator per StrategyExpr synthesized attribute, indexed by Init constants and shared
	 * by every PpartialRef instance. initProductionAttributeDefinitions fills the slots, and
	 * getSynthesized returns null for any slot it leaves empty.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * One row per child, each row indexed by that child's inherited-attribute constants; the
	 * static block below sizes row 0 for the QNameAttrOccur child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Evaluators for this production's local attributes, read through getLocal;
	 * initProductionAttributeDefinitions stores attrDcl and attrTypeScheme here.
	 */
	public static final Lazy[] localAttributes = new Lazy[PpartialRef.num_local_attrs];
	/**
	 * Per-local tables of inherited attributes handed to a local when it is decorated, looked up
	 * through getLocalInheritedAttributes. initProductionAttributeDefinitions stores into the
	 * attrDcl row, so that row has to be non-null at that point.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpartialRef.num_local_attrs][];

	static {
		// Sizes the child's inherited table to the number of inherited attributes QNameAttrOccur
		// declares, so the attrFor definition below can be stored at its Init index without going
		// out of range.
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NQNameAttrOccur.num_inh_attrs];
	}

	/**
	 * Shared factory that builds nodes from plain child and annotation arrays; Factory.invoke
	 * shows the array layout it expects.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	/**
	 * Child value as given to the constructor, possibly still unevaluated; getChild_attr
	 * overwrites it with the demanded result on first access.
	 */
	private Object attr;
	/**
	 * location and genName are this node's two annotations and go straight to the superclass; attr
	 * is stored as given and evaluated only when getChild_attr asks for it.
	 */
	public PpartialRef(final Object attr, final Object location, final Object genName) {
		super(location, genName);
		this.attr = attr;
	}
	/**
	 * Passes the field through Util.demand and writes the result back into it before casting, so
	 * later calls and getChildLazy see the demanded value instead of the original argument.
	 */
	public final silver.definition.core.NQNameAttrOccur getChild_attr() {
		return (silver.definition.core.NQNameAttrOccur) (this.attr = Util.demand(this.attr));
	}
	/**
	 * Child by index, forced. Index 0 yields the attribute-name node; any other index returns null
	 * rather than throwing, so callers must check the range themselves.
	 */
	public final Object getChild(final int index) {
		switch (index) {
			case i_attr: return this.getChild_attr(); 
			default: return null;
		}
	}
	/**
	 * Child by index without forcing it, so the result is whatever attr currently holds, thunk or
	 * node; other indices return null.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
			case i_attr: return this.attr; 
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Every lookup goes to the shared static tables, so these getters return the same evaluator
	 * for every node of this production.
	 */
	@Override public final Lazy getSynthesized(final int index) { return PpartialRef.synthesizedAttributes[index]; }
	@Override public final Lazy[] getLocalInheritedAttributes(final int key) { return PpartialRef.localInheritedAttributes[key]; }
	@Override public final Lazy[] getChildInheritedAttributes(final int key) { return PpartialRef.childInheritedAttributes[key]; }
	/**
	 * Every attribute of this production is defined directly. Decoration never asks this node for
	 * a forward, and evalForward raises an internal error if it is called anyway.
	 */
	@Override public final boolean hasForward() { return false; }
	@Override public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:partialRef erroneously claimed to forward");
	}
	@Override public final Lazy getForwardInheritedAttributes(final int index) { return PpartialRef.forwardInheritedAttributes[index]; }
	@Override public final Lazy getLocal(final int key) { return PpartialRef.localAttributes[key]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return PpartialRef.occurs_local[index]; }
	public String getName() { return "silver:extension:strategyattr:partialRef"; }
	/**
	 * Forces the child, checks that its runtime type unifies with QNameAttrOccur, and then returns
	 * the fixed StrategyExpr type. The production has no type parameters, so the result does not
	 * depend on the child beyond the check.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			// A failed unification becomes an internal error, so a wrongly typed child is reported
			// here rather than later during attribute evaluation.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), Reflection.getType(getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			// A SilverException raised inside the try is rewrapped with the child and production
			// names, so the trace shows where construction of the type failed.
			throw new TraceException("While constructing type of child 'attr' of production 'silver:extension:strategyattr:partialRef'", e);
		}
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
	}
	/**
	 * Fills the static attribute tables for this production. It has to run before any node of it
	 * is decorated, because getSynthesized, getLocal and getChildInheritedAttributes only read
	 * slots this method writes. Collection attributes are created only when their slot is still
	 * null, so a collection object already in a slot is reused and keeps what was added to it.
	 */
	static void initProductionAttributeDefinitions() {
		// Synthesized attribute definitions
		PpartialRef.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// unparse comes straight from the attribute-name child, so the strategy prints
				// exactly as the name does.
				return (StringCatter)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur);
			}
		};
		// attrDcl holds the declaration info for the named attribute. It is found by matching the
		// child against qNameAttrOccur and asking that node's QName for lookupAttribute's dcl.
		PpartialRef.localAttributes[Init.attrDcl__ON__silver_extension_strategyattr_partialRef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The lookup is wrapped in a thunk that is forced at once, so the local's value is
				// the declaration itself and not a deferred computation.
				return new Thunk<NDclInfo>(
					new Thunk.Evaluable<NDclInfo>() {
						public final NDclInfo eval() {
							// The scrutinee is the decorated child; wrapping it in a thunk delays
							// decoration until the match below starts.
							Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(
								new Thunk.Evaluable<DecoratedNode>() {
									public final DecoratedNode eval() {
										return ((DecoratedNode)context.childDecorated(PpartialRef.i_attr));
									}
								}
							);
							return new PatternLazy<DecoratedNode, NDclInfo>() {
								public final NDclInfo eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									// Tries the match on the current tree. When the production is
									// not qNameAttrOccur the loop follows forwarding one step at a
									// time and retries, and it ends in a match-failure error only
									// once a tree has no forward.
									while(true) {
										final DecoratedNode scrutinee = scrutineeIter;
										Node scrutineeNode = scrutinee.undecorate();
										if (scrutineeNode instanceof PqNameAttrOccur) {
											final Thunk<DecoratedNode> qName = new Thunk<DecoratedNode>(
												new Thunk.Evaluable<DecoratedNode>() {
													public final DecoratedNode eval() {
														// Child 0 of qNameAttrOccur is the QName whose
														// lookupAttribute result carries the declaration.
														return ((DecoratedNode)scrutinee.childDecorated(0));
													}
												}
											);
											return (NDclInfo)new Thunk<NDclInfo>(
												new Thunk.Evaluable<NDclInfo>() {
													public final NDclInfo eval() {
														Thunk<DecoratedNode> qNameRef = new Thunk<DecoratedNode>(
															new Thunk.Evaluable<DecoratedNode>() {
																public final DecoratedNode eval() {
																	return (DecoratedNode)qName.eval();
																}
															}
														);
														// Chain of lookups: QName, then its lookupAttribute
														// (a QNameLookup), then that lookup's dcl, which
														// becomes the value of attrDcl.
														return (NDclInfo)((DecoratedNode)((DecoratedNode)qNameRef.eval()).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup);
													}
												}
											).eval();
										} else if (!(scrutineeIter.undecorate().hasForward())) {
											// Reached only when neither the child nor any tree it
											// forwards to is a qNameAttrOccur; evaluation ends in
											// Perror with the match-failure message.
											return (NDclInfo)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:876:27\n"));
										}
										else {
											// Steps to the forwarded tree and repeats the match on
											// it.
											scrutineeIter = (DecoratedNode)scrutineeIter.forward();
										}
									}
								}
							}.eval(context, (DecoratedNode)currMatch.eval());
						}
					}
				).eval();
			}
		};
		// Supplies givenNonterminalType to the attrDcl local. No value is computed for it:
		// demanding it goes to Perror with a fixed message, so attrDcl's evaluation must not ask
		// for it.
		PpartialRef.localInheritedAttributes[Init.attrDcl__ON__silver_extension_strategyattr_partialRef][silver.definition.env.Init.silver_definition_env_givenNonterminalType__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (NType)Perror.invoke(new StringCatter("Not actually needed"));
			}
		};
		PpartialRef.localAttributes[Init.attrTypeScheme__ON__silver_extension_strategyattr_partialRef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// attrTypeScheme is the declared PolyType taken from attrDcl. The errors check
				// below reads its typerep for the type's shape and its boundVars for the
				// quantified variables.
				return (NPolyType)((DecoratedNode)context.localDecorated(Init.attrDcl__ON__silver_extension_strategyattr_partialRef)).synthesized(silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo);
			}
		};
		// Creates the CAerrors collection in this slot only when none is present, then sets its
		// base value; reusing an existing object keeps anything already attached to it.
		if(PpartialRef.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] == null) {
			PpartialRef.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)PpartialRef.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// Attributes that are not synthesized are rejected first, with one error that
					// gives the reason. Synthesized ones go on to the type check in the other
					// branch, which yields an empty list, one warning, or one general error.
					return (!(((Boolean)((DecoratedNode)context.localDecorated(Init.attrDcl__ON__silver_extension_strategyattr_partialRef)).synthesized(silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo)).booleanValue())) ? Pcons.invoke(
						new Thunk<Object>(
							new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new Perr(
										new Thunk<Object>(
											new Thunk.Evaluable<Object>() {
												public final Object eval() {
													// Each error is placed at the location annotation of
													// the attribute-name child, so the message points at
													// the name as it was written.
													return ((NQNameAttrOccur)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).undecorate()).getAnno_core_location();
												}
											}
										),
										new Thunk<Object>(
											new Thunk.Evaluable<Object>() {
												public final Object eval() {
													// Example: for an inherited attribute named env the
													// message reads "Attribute env cannot be used as a
													// partial strategy, because it is not a synthesized
													// attribute".
													return new StringCatter(new StringCatter("Attribute "),new StringCatter(((StringCatter)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur)),new StringCatter(" cannot be used as a partial strategy, because it is not a synthesized attribute")));
												}
											}
										)
									);
								}
							}
						),
						ConsCell.nil
					) : new Thunk<ConsCell>(
						new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								// fail is the shared outcome of every unsupported type shape in
								// the match below: a one-element list holding a general error at
								// the child's location. Because it is a thunk, the error is built
								// only on the branches that reach it.
								final Thunk<ConsCell> fail = new Thunk<ConsCell>(
									new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
											return (ConsCell)new Thunk<ConsCell>(
												new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														new Thunk<ConsCell>(
															new Thunk.Evaluable<ConsCell>() {
																public final ConsCell eval() {
																	return (ConsCell)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:882:9\n"));
																}
															}
														);
														// Result of fail: one Perr consed onto the empty
														// list. Unlike the non-synthesized case, the message
														// gives no reason.
														return Pcons.invoke(
															new Thunk<Object>(
																new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Perr(
																			new Thunk<Object>(
																				new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return ((NQNameAttrOccur)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).undecorate()).getAnno_core_location();
																					}
																				}
																			),
																			new Thunk<Object>(
																				new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new StringCatter(new StringCatter("Attribute "),new StringCatter(((StringCatter)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur)),new StringCatter(" cannot be used as a partial strategy")));
																					}
																				}
																			)
																		);
																	}
																}
															),
															ConsCell.nil
														);
													}
												}
											).eval();
										}
									}
								);
								return (ConsCell)new Thunk<ConsCell>(
									new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
											// The match runs on the typerep of the attrTypeScheme
											// PolyType, decorated with no inherited attributes so
											// that its production and children can be inspected.
											Thunk<NType> currMatch = new Thunk<NType>(
												new Thunk.Evaluable<NType>() {
													public final NType eval() {
														return (NType)((DecoratedNode)context.localDecorated(Init.attrTypeScheme__ON__silver_extension_strategyattr_partialRef)).synthesized(silver.definition.type.Init.silver_definition_type_typerep__ON__silver_definition_type_PolyType);
													}
												}
											);
											return new PatternLazy<DecoratedNode, ConsCell>() {
												public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													// Same forwarding loop as for attrDcl: an unmatched
													// tree is followed through its forward, and a tree
													// without a forward gives fail.
													while(true) {
														final DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.undecorate();
														if (scrutineeNode instanceof PerrorType) {
															// An error type yields no entries, so an attribute
															// whose type already failed to resolve gets no
															// partial-strategy error added on top.
															return ConsCell.nil;
														} else if (scrutineeNode instanceof PnonterminalType) {
															// ntName and ntParams are the nonterminal's name and
															// its list of type arguments, taken undecorated from
															// its two children.
															final Thunk<StringCatter> ntName = new Thunk<StringCatter>(
																new Thunk.Evaluable<StringCatter>() {
																	public final StringCatter eval() {
																		return (StringCatter)scrutinee.childAsIs(0);
																	}
																}
															);
															final Thunk<ConsCell> ntParams = new Thunk<ConsCell>(
																new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return (ConsCell)scrutinee.childAsIs(1);
																	}
																}
															);
															return (ConsCell)new Thunk<ConsCell>(
																new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		Thunk<StringCatter> currMatch = new Thunk<StringCatter>(
																			new Thunk.Evaluable<StringCatter>() {
																				public final StringCatter eval() {
																					return (StringCatter)ntName.eval();
																				}
																			}
																		);
																		return new PatternLazy<StringCatter, ConsCell>() {
																			public final ConsCell eval(final DecoratedNode context, StringCatter scrutineeIter) {
																				StringCatter scrutinee = scrutineeIter;
																				// Only the name core:Maybe is accepted. Any other
																				// name falls past this if and returns fail: a
																				// declared type Expr gives the error, while
																				// Maybe<Expr> carries on to the argument check.
																				if (scrutinee.equals("core:Maybe")) {
																					return (ConsCell)new Thunk<ConsCell>(
																						new Thunk.Evaluable<ConsCell>() {
																							public final ConsCell eval() {
																								Thunk<ConsCell> currMatch = new Thunk<ConsCell>(
																									new Thunk.Evaluable<ConsCell>() {
																										public final ConsCell eval() {
																											return (ConsCell)ntParams.eval();
																										}
																									}
																								);
																								return new PatternLazy<ConsCell, ConsCell>() {
																									public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
																										final ConsCell scrutinee = scrutineeIter;
																										// A non-empty argument list splits into headType and
																										// tailTypes; an empty list falls through to fail
																										// after the if.
																										if (!scrutineeIter.nil()) {
																											final Thunk<NType> headType = new Thunk<NType>(
																												new Thunk.Evaluable<NType>() {
																													public final NType eval() {
																														return (NType)scrutinee.head();
																													}
																												}
																											);
																											final Thunk<ConsCell> tailTypes = new Thunk<ConsCell>(
																												new Thunk.Evaluable<ConsCell>() {
																													public final ConsCell eval() {
																														return scrutinee.tail();
																													}
																												}
																											);
																											return (ConsCell)new Thunk<ConsCell>(
																												new Thunk.Evaluable<ConsCell>() {
																													public final ConsCell eval() {
																														Thunk<NType> currMatch = new Thunk<NType>(
																															new Thunk.Evaluable<NType>() {
																																public final NType eval() {
																																	return (NType)headType.eval();
																																}
																															}
																														);
																														return new PatternLazy<DecoratedNode, ConsCell>() {
																															public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																// Matches the single type argument, again following
																																// forwards. A nonterminal and a type variable are
																																// the accepted shapes; anything else with no forward
																																// gives fail.
																																while(true) {
																																	final DecoratedNode scrutinee = scrutineeIter;
																																	Node scrutineeNode = scrutinee.undecorate();
																																	// Case Maybe<N> where N is a nonterminal. ntName
																																	// here is N's name and shadows the outer core:Maybe
																																	// name.
																																	if (scrutineeNode instanceof PnonterminalType) {
																																		final Thunk<StringCatter> ntName = new Thunk<StringCatter>(
																																			new Thunk.Evaluable<StringCatter>() {
																																				public final StringCatter eval() {
																																					return (StringCatter)scrutinee.childAsIs(0);
																																				}
																																			}
																																		);
																																		new Thunk<ConsCell>(
																																			new Thunk.Evaluable<ConsCell>() {
																																				public final ConsCell eval() {
																																					return (ConsCell)scrutinee.childAsIs(1);
																																				}
																																			}
																																		);
																																		return (ConsCell)new Thunk<ConsCell>(
																																			new Thunk.Evaluable<ConsCell>() {
																																				public final ConsCell eval() {
																																					Thunk<ConsCell> currMatch = new Thunk<ConsCell>(
																																						new Thunk.Evaluable<ConsCell>() {
																																							public final ConsCell eval() {
																																								return (ConsCell)tailTypes.eval();
																																							}
																																						}
																																					);
																																					return new PatternLazy<ConsCell, ConsCell>() {
																																						public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
																																							ConsCell scrutinee = scrutineeIter;
																																							// Exactly one type argument is required. If
																																							// tailTypes is non-empty, as for Maybe with two
																																							// arguments, the result is fail.
																																							if (scrutinee.nil()) {
																																								return ((Boolean)new Thunk<Boolean>(
																																									new Thunk.Evaluable<Boolean>() {
																																										public final Boolean eval() {
																																											new Thunk<StringCatter>(
																																												new Thunk.Evaluable<StringCatter>() {
																																													public final StringCatter eval() {
																																														return (StringCatter)ntName.eval();
																																													}
																																												}
																																											);
																																											// The branch is taken only when attrDcl reports the
																																											// attribute as synthesized; otherwise the result is
																																											// fail.
																																											return (Boolean)((DecoratedNode)context.localDecorated(Init.attrDcl__ON__silver_extension_strategyattr_partialRef)).synthesized(silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo);
																																										}
																																									}
																																								).eval()).booleanValue() ? (ConsCell)new Thunk<ConsCell>(
																																									new Thunk.Evaluable<ConsCell>() {
																																										public final ConsCell eval() {
																																											final Thunk<StringCatter> ntName2 = new Thunk<StringCatter>(
																																												new Thunk.Evaluable<StringCatter>() {
																																													public final StringCatter eval() {
																																														return (StringCatter)ntName.eval();
																																													}
																																												}
																																											);
																																											// getOccursDcl receives the attribute's full name,
																																											// N's name and this node's inherited env. When Pnull
																																											// reports that result empty, the attribute gets a
																																											// warning; otherwise the list stays empty.
																																											return Pnull.invoke(
																																												new Thunk<Object>(
																																													new Thunk.Evaluable<Object>() {
																																														public final Object eval() {
																																															return PgetOccursDcl.invoke(
																																																new Thunk<Object>(
																																																	new Thunk.Evaluable<Object>() {
																																																		public final Object eval() {
																																																			return (StringCatter)((DecoratedNode)context.localDecorated(Init.attrDcl__ON__silver_extension_strategyattr_partialRef)).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
																																																		}
																																																	}
																																																),
																																																ntName2,
																																																context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr)
																																															);
																																														}
																																													}
																																												)
																																											).booleanValue() ? Pcons.invoke(
																																												new Thunk<Object>(
																																													new Thunk.Evaluable<Object>() {
																																														public final Object eval() {
																																															// Pwrn rather than Perr, so a missing occurrence is
																																															// a warning. Example: Maybe<Expr> for an attribute
																																															// with no occurrence on Expr yields one warning
																																															// naming Expr; with an occurrence it yields the
																																															// empty list.
																																															return new Pwrn(
																																																new Thunk<Object>(
																																																	new Thunk.Evaluable<Object>() {
																																																		public final Object eval() {
																																																			return ((NQNameAttrOccur)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).undecorate()).getAnno_core_location();
																																																		}
																																																	}
																																																),
																																																new Thunk<Object>(
																																																	new Thunk.Evaluable<Object>() {
																																																		public final Object eval() {
																																																			return new StringCatter(new StringCatter("Attribute "),new StringCatter(((StringCatter)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur)),new StringCatter(new StringCatter(" cannot be used as a partial strategy, because it doesn't occur on its own nonterminal type "),((StringCatter)ntName2.eval()))));
																																																		}
																																																	}
																																																)
																																															);
																																														}
																																													}
																																												),
																																												ConsCell.nil
																																											) : ConsCell.nil;
																																										}
																																									}
																																								).eval() : ((ConsCell)fail.eval());
																																							}
																																							else {
																																								// More than one type argument after a nonterminal
																																								// head.
																																								return ((ConsCell)fail.eval());
																																							}
																																						}
																																					}.eval(context, ((ConsCell)currMatch.eval()));
																																				}
																																			}
																																		).eval();
																																	} else if (scrutineeNode instanceof PvarType) {
																																		// Case Maybe<a> where a is a type variable; ty is
																																		// the variable node inside the varType.
																																		final Thunk<DecoratedNode> ty = new Thunk<DecoratedNode>(
																																			new Thunk.Evaluable<DecoratedNode>() {
																																				public final DecoratedNode eval() {
																																					return (DecoratedNode)scrutinee.childDecorated(0);
																																				}
																																			}
																																		);
																																		return (ConsCell)new Thunk<ConsCell>(
																																			new Thunk.Evaluable<ConsCell>() {
																																				public final ConsCell eval() {
																																					Thunk<ConsCell> currMatch = new Thunk<ConsCell>(
																																						new Thunk.Evaluable<ConsCell>() {
																																							public final ConsCell eval() {
																																								return (ConsCell)tailTypes.eval();
																																							}
																																						}
																																					);
																																					return new PatternLazy<ConsCell, ConsCell>() {
																																						public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
																																							ConsCell scrutinee = scrutineeIter;
																																							if (scrutinee.nil()) {
																																								return (ConsCell)new Thunk<ConsCell>(
																																									new Thunk.Evaluable<ConsCell>() {
																																										public final ConsCell eval() {
																																											Thunk<ConsCell> currMatch = new Thunk<ConsCell>(
																																												new Thunk.Evaluable<ConsCell>() {
																																													public final ConsCell eval() {
																																														// The scheme's boundVars must hold exactly one
																																														// variable: the head becomes tyVar and tailVars must
																																														// be empty. An empty list or a longer one gives
																																														// fail.
																																														return (ConsCell)((DecoratedNode)context.localDecorated(Init.attrTypeScheme__ON__silver_extension_strategyattr_partialRef)).synthesized(silver.definition.type.Init.silver_definition_type_boundVars__ON__silver_definition_type_PolyType);
																																													}
																																												}
																																											);
																																											return new PatternLazy<ConsCell, ConsCell>() {
																																												public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
																																													final ConsCell scrutinee = scrutineeIter;
																																													if (!scrutineeIter.nil()) {
																																														final Thunk<NTyVar> tyVar = new Thunk<NTyVar>(
																																															new Thunk.Evaluable<NTyVar>() {
																																																public final NTyVar eval() {
																																																	return (NTyVar)scrutinee.head();
																																																}
																																															}
																																														);
																																														final Thunk<ConsCell> tailVars = new Thunk<ConsCell>(
																																															new Thunk.Evaluable<ConsCell>() {
																																																public final ConsCell eval() {
																																																	return scrutinee.tail();
																																																}
																																															}
																																														);
																																														return (ConsCell)new Thunk<ConsCell>(
																																															new Thunk.Evaluable<ConsCell>() {
																																																public final ConsCell eval() {
																																																	Thunk<ConsCell> currMatch = new Thunk<ConsCell>(
																																																		new Thunk.Evaluable<ConsCell>() {
																																																			public final ConsCell eval() {
																																																				return (ConsCell)tailVars.eval();
																																																			}
																																																		}
																																																	);
																																																	return new PatternLazy<ConsCell, ConsCell>() {
																																																		public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {
																																																			ConsCell scrutinee = scrutineeIter;
																																																			if (scrutinee.nil()) {
																																																				return ((Boolean)new Thunk<Boolean>(
																																																					new Thunk.Evaluable<Boolean>() {
																																																						public final Boolean eval() {
																																																							final Thunk<NTyVar> tyVar2 = new Thunk<NTyVar>(
																																																								new Thunk.Evaluable<NTyVar>() {
																																																									public final NTyVar eval() {
																																																										return (NTyVar)tyVar.eval();
																																																									}
																																																								}
																																																							);
																																																							return (Boolean)new Thunk<Boolean>(
																																																								new Thunk.Evaluable<Boolean>() {
																																																									public final Boolean eval() {
																																																										Thunk<DecoratedNode> ty2 = new Thunk<DecoratedNode>(
																																																											new Thunk.Evaluable<DecoratedNode>() {
																																																												public final DecoratedNode eval() {
																																																													return (DecoratedNode)ty.eval();
																																																												}
																																																											}
																																																										);
																																																										// Accepts when the single bound variable equals the
																																																										// Maybe argument, compared through tyVarEqual on the
																																																										// undecorated ty, and attrDcl is synthesized.
																																																										// Example: a scheme over [a] typed Maybe<a> passes;
																																																										// one binding [a, b] already fails at the tailVars
																																																										// check.
																																																										return PtyVarEqual.invoke(Thunk.transformUndecorate(ty2),tyVar2) && ((Boolean)((DecoratedNode)context.localDecorated(Init.attrDcl__ON__silver_extension_strategyattr_partialRef)).synthesized(silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo)).booleanValue();
																																																									}
																																																								}
																																																							).eval();
																																																						}
																																																					}
																																																				).eval()).booleanValue() ? (ConsCell)new Thunk<ConsCell>(
																																																					new Thunk.Evaluable<ConsCell>() {
																																																						public final ConsCell eval() {
																																																							new Thunk<NTyVar>(
																																																								new Thunk.Evaluable<NTyVar>() {
																																																									public final NTyVar eval() {
																																																										return (NTyVar)tyVar.eval();
																																																									}
																																																								}
																																																							);
																																																							return (ConsCell)new Thunk<ConsCell>(
																																																								new Thunk.Evaluable<ConsCell>() {
																																																									public final ConsCell eval() {
																																																										new Thunk<DecoratedNode>(
																																																											new Thunk.Evaluable<DecoratedNode>() {
																																																												public final DecoratedNode eval() {
																																																													return (DecoratedNode)ty.eval();
																																																												}
																																																											}
																																																										);
																																																										// A Maybe over the scheme's own single variable
																																																										// produces no errors.
																																																										return ConsCell.nil;
																																																									}
																																																								}
																																																							).eval();
																																																						}
																																																					}
																																																				).eval() : ((ConsCell)fail.eval());
																																																			}
																																																			else {
																																																				// More than one bound variable in the scheme.
																																																				return ((ConsCell)fail.eval());
																																																			}
																																																		}
																																																	}.eval(context, ((ConsCell)currMatch.eval()));
																																																}
																																															}
																																														).eval();
																																													}
																																													else {
																																														// The scheme binds no variables, so the type
																																														// variable in Maybe<a> is not one of its own.
																																														return ((ConsCell)fail.eval());
																																													}
																																												}
																																											}.eval(context, ((ConsCell)currMatch.eval()));
																																										}
																																									}
																																								).eval();
																																							}
																																							else {
																																								// More than one type argument after a type-variable
																																								// head.
																																								return ((ConsCell)fail.eval());
																																							}
																																						}
																																					}.eval(context, ((ConsCell)currMatch.eval()));
																																				}
																																			}
																																		).eval();
																																	}
																																	else if (!scrutineeIter.undecorate().hasForward())
																																		return ((ConsCell)fail.eval());
																																	else
																																		scrutineeIter = (DecoratedNode)scrutineeIter.forward();
																																}
																															}
																														}.eval(context, ((NType)currMatch.eval()).decorate(context, (Lazy[])null));
																													}
																												}
																											).eval();
																										}
																										// Reached when core:Maybe is given no type
																										// arguments.
																										return ((ConsCell)fail.eval());
																									}
																								}.eval(context, ((ConsCell)currMatch.eval()));
																							}
																						}
																					).eval();
																				}
																				// Reached when the nonterminal's name is not
																				// core:Maybe.
																				return ((ConsCell)fail.eval());
																			}
																		}.eval(context, ((StringCatter)currMatch.eval()));
																	}
																}
															).eval();
														}
														else if (!scrutineeIter.undecorate().hasForward())
															return ((ConsCell)fail.eval());
														else
															scrutineeIter = (DecoratedNode)scrutineeIter.forward();
													}
												}
											}.eval(context, ((NType)currMatch.eval()).decorate(context, (Lazy[])null));
										}
									}
								).eval();
							}
						}
					).eval();
				}
			}
		);
		// liftedStrategies gets an empty base: this node adds no strategies of its own to that
		// collection.
		if(PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) {
			PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					return ConsCell.nil;
				}
			}
		);
		PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// attrRefName is a just holding the child's name, built from the lazy form of the
				// child's name attribute rather than from its value.
				return new Pjust(context.childDecoratedSynthesizedLazy(PpartialRef.i_attr, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur));
			}
		};
		if(PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr] == null) {
			PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// The matchesFrame base is taken from the attribute-name child's own
					// matchesFrame; partialTranslation below branches on the same value.
					return (Boolean)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).synthesized(silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_definition_core_QNameAttrOccur);
				}
			}
		);
		PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// isTotal is false for every node of this production.
				return false;
			}
		};
		if(PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_partialRefs__ON__silver_extension_strategyattr_StrategyExpr] == null) {
			PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_partialRefs__ON__silver_extension_strategyattr_StrategyExpr] = new CApartialRefs(silver.extension.strategyattr.Init.silver_extension_strategyattr_partialRefs__ON__silver_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_partialRefs__ON__silver_extension_strategyattr_StrategyExpr]).addPiece(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// Adds a piece, not a base, to partialRefs: a one-element list holding
					// attrDcl's full name.
					return Pcons.invoke(
						new Thunk<Object>(
							new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return (StringCatter)((DecoratedNode)context.localDecorated(Init.attrDcl__ON__silver_extension_strategyattr_partialRef)).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
								}
							}
						),
						ConsCell.nil
					);
				}
			}
		);
		PpartialRef.childInheritedAttributes[PpartialRef.i_attr][silver.definition.core.Init.silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// attrFor for the child is the type of the output element in the enclosing frame's
				// signature. It is reached by decorating the frame, its signature and the output
				// element in turn, each with no inherited attributes.
				return (NType)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
			}
		};
		PpartialRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// When the child matches the frame, the translation is an access of the attribute
				// on the frame's output element, written as element.attr; otherwise it is
				// core:nothing() applied to no arguments.
				return ((Boolean)((DecoratedNode)context.childDecorated(PpartialRef.i_attr)).synthesized(silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_definition_core_QNameAttrOccur)).booleanValue() ? new Paccess(
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PbaseExpr(
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new PqNameId(
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return PmakeName.invoke(
																	new Thunk<Object>(
																		new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// makeName turns the output element's name from the
																				// frame signature into the name used as the access's
																				// left operand.
																				return (StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
																			}
																		}
																	),
																	new Thunk<Object>(
																		new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// Fixed source locations are attached to each
																				// constructed node and token; none are taken from
																				// the input being compiled.
																				return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(902), Integer.valueOf(23), Integer.valueOf(902), Integer.valueOf(75), Integer.valueOf(36127), Integer.valueOf(36179));
																			}
																		}
																	)
																);
															}
														}
													),
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(902), Integer.valueOf(23), Integer.valueOf(902), Integer.valueOf(75), Integer.valueOf(36127), Integer.valueOf(36179));
															}
														}
													)
												);
											}
										}
									),
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(902), Integer.valueOf(23), Integer.valueOf(902), Integer.valueOf(75), Integer.valueOf(36127), Integer.valueOf(36179));
											}
										}
									)
								);
							}
						}
					),
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Dot token between element name and attribute. The right-hand
								// side reuses the child, undecorated, as the attribute being
								// accessed.
								return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(902), Integer.valueOf(75), Integer.valueOf(902), Integer.valueOf(76), Integer.valueOf(36179), Integer.valueOf(36180)));
							}
						}
					),
					Thunk.transformUndecorate(context.childDecoratedLazy(PpartialRef.i_attr)),
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(902), Integer.valueOf(23), Integer.valueOf(902), Integer.valueOf(97), Integer.valueOf(36127), Integer.valueOf(36201));
							}
						}
					)
				) : new PapplicationEmpty(
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Else branch: the qualified name core:nothing, built as a
								// qNameCons of the core segment, a colon token and the nothing
								// identifier.
								return new PbaseExpr(
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new PqNameCons(
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new PnameIdLower(
																	new Thunk<Object>(
																		new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(23), Integer.valueOf(903), Integer.valueOf(27), Integer.valueOf(36227), Integer.valueOf(36231)));
																			}
																		}
																	),
																	new Thunk<Object>(
																		new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(23), Integer.valueOf(903), Integer.valueOf(27), Integer.valueOf(36227), Integer.valueOf(36231));
																			}
																		}
																	)
																);
															}
														}
													),
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(27), Integer.valueOf(903), Integer.valueOf(28), Integer.valueOf(36231), Integer.valueOf(36232)));
															}
														}
													),
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new PqNameId(
																	new Thunk<Object>(
																		new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new PnameIdLower(
																					new Thunk<Object>(
																						new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return new TIdLower_t(new StringCatter("nothing"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(28), Integer.valueOf(903), Integer.valueOf(35), Integer.valueOf(36232), Integer.valueOf(36239)));
																							}
																						}
																					),
																					new Thunk<Object>(
																						new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(28), Integer.valueOf(903), Integer.valueOf(35), Integer.valueOf(36232), Integer.valueOf(36239));
																							}
																						}
																					)
																				);
																			}
																		}
																	),
																	new Thunk<Object>(
																		new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(28), Integer.valueOf(903), Integer.valueOf(35), Integer.valueOf(36232), Integer.valueOf(36239));
																			}
																		}
																	)
																);
															}
														}
													),
													new Thunk<Object>(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(23), Integer.valueOf(903), Integer.valueOf(35), Integer.valueOf(36227), Integer.valueOf(36239));
															}
														}
													)
												);
											}
										}
									),
									new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(23), Integer.valueOf(903), Integer.valueOf(35), Integer.valueOf(36227), Integer.valueOf(36239));
											}
										}
									)
								);
							}
						}
					),
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The paired parentheses around no argument make PapplicationEmpty
								// a call with an empty argument list.
								return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(35), Integer.valueOf(903), Integer.valueOf(36), Integer.valueOf(36239), Integer.valueOf(36240)));
							}
						}
					),
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(36), Integer.valueOf(903), Integer.valueOf(37), Integer.valueOf(36240), Integer.valueOf(36241)));
							}
						}
					),
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(903), Integer.valueOf(23), Integer.valueOf(903), Integer.valueOf(37), Integer.valueOf(36227), Integer.valueOf(36241));
							}
						}
					)
				);
			}
		};
	}

	/**
	 * Rebuilds a node from a reflected AST. It checks the requested type, the child count and the
	 * exact annotation names, then reifies the child and both annotations and constructs the node.
	 * Each failure is raised as a SilverError or as a trace exception naming the production and
	 * the part that failed.
	 */
	public static PpartialRef reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and values are paired by index, so the two arrays must have the same
		// length.
		assert annotationNames.length == annotationASTs.length;
		int iaCoreLocation = 0;
		int iaGenName = 1;
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
		// Unifies the caller's expected type with StrategyExpr; a request for any other result
		// type fails here, before any child is touched.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:partialRef AST.");
		// Exactly one child AST is accepted; zero or two children are rejected with the count
		// found.
		if(childASTs.length != 1)
			throw new SilverError("Production silver:extension:strategyattr:partialRef expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = { 		"core:location",
		"silver:extension:strategyattr:genName" };
		// Arrays.equals compares in order, so the annotations must arrive as location and then
		// genName; the same names in another order are rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:strategyattr:partialRef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object reifiedAttr = null;
		try {
			// The child is reified against QNameAttrOccur; a failure is rethrown with the
			// production and child names attached.
			reifiedAttr = Reflection.reify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:partialRef", "attr", 1, 0, e);
		}
		Object reifiedCoreLocation;
		try {
			// annotationASTs[0] is reified as a core:Location, matching the first expected
			// annotation name.
			reifiedCoreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:partialRef", "core:location", e);
		}
		Object reifiedGenName;
		try {
			// annotationASTs[1] is reified as a String for genName.
			reifiedGenName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:partialRef", "silver:extension:strategyattr:genName", e);
		}
		// Reified values are passed in constructor order: child, then location, then genName.
		return new PpartialRef(reifiedAttr, reifiedCoreLocation, reifiedGenName);
	}
/**
 * Builds nodes from plain arrays: children[0] is the attribute name, annotations[0] the location
 * and annotations[1] genName, the same order getType lists.
 */
public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			return new PpartialRef(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Function type of the production: one QNameAttrOccur child to StrategyExpr, with a
			// Location annotation named core:location and a String annotation named genName.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[] {
			new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]) }, new String[] {
			"core:location",
			"silver:extension:strategyattr:genName" }, new TypeRep[] {
			new BaseTypeRep("core:Location", new TypeRep[0]),
			new BaseTypeRep("String") });
		}
		@Override
		public final String toString() {
			// Prints the production's full name, the same string getName returns.
			return "silver:extension:strategyattr:partialRef";
		}
	}
}
