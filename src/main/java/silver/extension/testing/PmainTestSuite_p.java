/*
 * Defines the tree node for a `mainTestSuite name;` declaration, whose three children are a
 * keyword token, a lower-case identifier and a semicolon. Children arrive possibly unevaluated and
 * are forced and stored back on first access through the getters. The node's only equation of its
 * own is unparse; every other attribute is answered by forwarding. The forward appends two
 * declarations: a `main` function that runs the named suite on the program's IO token and exits
 * with its failure count, and a `makeTestSuite` declaration for the same name. getType, reify and
 * the Factory all check or build the same three-child, one-annotation shape.
 */
package silver.extension.testing;

import silver.definition.core.NAGDcl;
import silver.definition.core.NProductionStmts;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PapplicationEmpty;
import silver.definition.core.PattributeDef;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PconcreteDefLHS;
import silver.definition.core.PfunctionDcl;
import silver.definition.core.PfunctionLHS;
import silver.definition.core.PfunctionSignature;
import silver.definition.core.PintConst;
import silver.definition.core.PlocalAttributeDcl;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PproductionBody;
import silver.definition.core.PproductionRHSCons;
import silver.definition.core.PproductionRHSElem;
import silver.definition.core.PproductionRHSElemType;
import silver.definition.core.PproductionRHSNil;
import silver.definition.core.PproductionStmtsNil;
import silver.definition.core.PproductionStmtsSnoc;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameId;
import silver.definition.core.PqNameTypeId;
import silver.definition.core.PreturnDef;
import silver.definition.core.PvalueEq;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TCCEQ_t;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TFunction_kwd;
import silver.definition.core.TGT_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TIdUpper_t;
import silver.definition.core.TInt_t;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TLT_t;
import silver.definition.core.TLocal_kwd;
import silver.definition.core.TRCurly_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TReturn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.type.syntax.PbotlNone;
import silver.definition.type.syntax.PbotlSome;
import silver.definition.type.syntax.PintegerTypeExpr;
import silver.definition.type.syntax.PnominalTypeExpr;
import silver.definition.type.syntax.PstringTypeExpr;
import silver.definition.type.syntax.PtypeListSingle;
import silver.definition.type.syntax.PtyperepTypeExpr;
import silver.definition.type.syntax.TInteger_tkwd;
import silver.definition.type.syntax.TString_tkwd;
import silver.extension.list.PlistTypeExpr;
import silver.extension.list.TLSqr_t;
import silver.extension.list.TRSqr_t;

/**
 * Production of the AGDcl nonterminal. The attribute tables below are static, so one set of
 * equations serves every instance. Each instance stores only its three children.
 */
public final class PmainTestSuite_p extends NAGDcl {
	/**
	 * Child indices. They match the order of childTypes, the getChild and getChildLazy switches,
	 * the constructor arguments and the Factory's array positions, so all of these must change
	 * together.
	 */
	public static final int i__G_2 = 0;
	public static final int i_nme = 1;
	public static final int i__G_0 = 2;
	/**
	 * Runtime classes of the children by index: keyword token at 0, identifier at 1, semicolon at
	 * 2.
	 */
	public static final Class<?>[] childTypes = {TMainTestSuite_t.class,TIdLower_t.class,TSemi_t.class};
	/**
	 * Number of local attributes on this production, read from the package Init so that the local
	 * tables below match the indices assigned there.
	 */
	public static final int num_local_attrs = silver.extension.testing.Init.count_local__ON__silver_extension_testing_mainTestSuite_p;
	/**
	 * Local attribute names by index, read by getNameOfLocalAttr. Entries stay null unless
	 * something outside this class fills them.
	 */
	public static final String[] occurs_local = new String[PmainTestSuite_p.num_local_attrs];

	/**
	 * Equations for inherited attributes given to the forward, indexed by AGDcl
	 * inherited-attribute number. A null slot means this production supplies no equation for that
	 * attribute.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Synthesized equations indexed by AGDcl synthesized-attribute number.
	 * initProductionAttributeDefinitions fills the unparse slot, and getSynthesized reads from
	 * this table.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One inner array per child, three in all, each meant to be indexed by that child's inherited
	 * attributes. The outer slots start out null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	/**
	 * Equations for local attributes by local index. The table is sized from num_local_attrs so
	 * getLocal stays within range.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[PmainTestSuite_p.num_local_attrs];
	/**
	 * Per-local tables of inherited-attribute equations, read through getLocalInheritedAttributes.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PmainTestSuite_p.num_local_attrs][];
	/**
	 * Each child field holds either a thunk or an already computed value. The getters overwrite
	 * the field with the demanded result, so later calls reuse it instead of evaluating the thunk
	 * again.
	 */
	private Object childMainTestSuite;
	private Object child_nme;
	private Object childSemi;

	/**
	 * Stores the children without forcing them, so building the node runs no evaluation.
	 * coreLocation goes to the NAGDcl constructor, and evalForward reads it back through
	 * getAnno_core_location.
	 */
	public PmainTestSuite_p(final Object childMainTestSuite, final Object child_nme, final Object childSemi, final Object coreLocation) {
		super(coreLocation);

		this.childMainTestSuite = childMainTestSuite;
		this.child_nme = child_nme;
		this.childSemi = childSemi;
	}

	public final TMainTestSuite_t getChild__G_2() {
		// Demands the keyword child and writes the result back into its field. The cast throws
		// ClassCastException if the value is not a TMainTestSuite_t.
		return (TMainTestSuite_t) (childMainTestSuite = common.Util.demand(childMainTestSuite));
	}
	public final TIdLower_t getChild_nme() {
		// Same force-and-store pattern for the identifier. Its lexeme is what unparse prints, and
		// the forward reuses this child twice.
		return (TIdLower_t) (child_nme = common.Util.demand(child_nme));
	}
	public final TSemi_t getChild__G_0() {
		// Same force-and-store pattern for the trailing semicolon token.
		return (TSemi_t) (childSemi = common.Util.demand(childSemi));
	}
	/**
	 * Forced access by index. Indices outside 0 to 2 return null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild__G_2();
		case 1: return this.getChild_nme();
		case 2: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Like getChild but without forcing, so callers can pass a child on lazily. The result may
	 * still be a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return childMainTestSuite;
		case 1: return child_nme;
		case 2: return childSemi;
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
	 * Returns this production's equation for the index. A slot with no equation gives null; an
	 * index past the table throws ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	/**
	 * Returns the inherited-equation table for the local with this key, or null if none was set.
	 */
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Returns the inherited-equation table for child key 0, 1 or 2. It is null until something
	 * assigns it.
	 */
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Always true. Any attribute without an equation here is looked up on the tree built by
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	// Forwards to a generated "main" function that runs the named suite, prints its summary
	// and exits with the failure count, followed by the matching makeTestSuite declaration.
	public common.Node evalForward(final common.DecoratedNode context) {
		// The forward is an appendAGDcl of two declarations: the first thunk builds the main
		// function, the second, near the end of this method, builds a makeTestSuite declaration.
		// Every piece is wrapped in a Thunk, so nothing is constructed until that part of the
		// forward tree is inspected. context is captured so the location is read at that time.
		return new PappendAGDcl(new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// Function declaration built from four parts in order (the function keyword, the
				// name, the signature and the body), followed by its location thunk.
				return new PfunctionDcl(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// Keyword and punctuation tokens throughout get core's bogus location.
						// Names, upper-case type identifiers, the integer token and every
						// non-terminal node get this declaration's own location.
						return new TFunction_kwd(new common.StringCatter("function"), core.PbogusLoc.invoke());
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// The function name is the fixed string main. Two mainTestSuite
						// declarations in one scope therefore expand into two functions of the
						// same name.
						return silver.definition.core.Pname.invoke(new common.StringCatter("main"), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Location read from the undecorated node rather than from the
								// decorated context. Every location thunk in this method repeats
								// this same lookup.
								return ((NAGDcl) context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// Signature shape: return type IOVal<Integer>, then the ::= token, then
						// the parameter list.
						return new PfunctionSignature(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The left-hand side holds only a type; the function result gets
								// no name.
								return new PfunctionLHS(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new PnominalTypeExpr(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new PqNameTypeId(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Nominal type IOVal. Unlike the keyword tokens,
														// this identifier token carries the declaration's
														// location.
														return new TIdUpper_t(new common.StringCatter("IOVal"), ((NAGDcl) context.undecorate()).getAnno_core_location());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NAGDcl) context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// PbotlSome wraps a type-argument list in '<' and
												// '>'. The list built inside it has exactly one
												// element.
												return new PbotlSome(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TLT_t(new common.StringCatter("<"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new PtypeListSingle(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// Integer is that single argument, so main's result
																// type is IOVal<Integer>.
																return new PintegerTypeExpr(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new TInteger_tkwd(new common.StringCatter("Integer"), core.PbogusLoc.invoke());
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((NAGDcl) context.undecorate()).getAnno_core_location();
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((NAGDcl) context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TGT_t(new common.StringCatter(">"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NAGDcl) context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return ((NAGDcl) context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return ((NAGDcl) context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// ::= separates the result type from the parameters.
								return new TCCEQ_t(new common.StringCatter("::="), core.PbogusLoc.invoke());
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The parameter list is a cons list ending in PproductionRHSNil.
								// It holds an unnamed [String] parameter and then mainIO of the IO
								// type, so main takes exactly two parameters.
								return new PproductionRHSCons(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// ElemType declares a parameter with a type but no name,
										// so the body has no way to refer to the string list.
										return new PproductionRHSElemType(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// List type [String], built from the list
												// extension's bracket tokens around a String type
												// expression.
												return new PlistTypeExpr(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TLSqr_t(new common.StringCatter("["), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new PstringTypeExpr(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new TString_tkwd(new common.StringCatter("String"), core.PbogusLoc.invoke());
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((NAGDcl) context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TRSqr_t(new common.StringCatter("]"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NAGDcl) context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return ((NAGDcl) context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new PproductionRHSCons(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// Named parameter mainIO. The ioIn equation in the
												// body refers to it by this exact string, so the two
												// spellings must stay equal.
												return new PproductionRHSElem(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return silver.definition.core.Pname.invoke(new common.StringCatter("mainIO"), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((NAGDcl) context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// The '::' token between the parameter name and its
														// type.
														return new TColonColon_t(new common.StringCatter("::"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// The IO type is given directly as a type
														// representation from the ffi package Init instead
														// of being written as a type name.
														return new PtyperepTypeExpr(silver.modification.ffi.Init.ioForeignType, new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((NAGDcl) context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NAGDcl) context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// Terminates the parameter list after the two
												// elements.
												return new PproductionRHSNil(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NAGDcl) context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return ((NAGDcl) context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return ((NAGDcl) context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return ((NAGDcl) context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// Body between curly braces. Its statements come from the fold below.
						return new PproductionBody(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new TLCurly_t(new common.StringCatter("{"), core.PbogusLoc.invoke());
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// foldl starts from the empty statement list and snocs each
								// element of the cons list onto the accumulator. The statements
								// therefore appear in list order: the local declaration, its
								// value, the ioIn equation, then the return.
								return (NProductionStmts) core.Pfoldl.invoke(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// Snoc constructor partially applied with only its named
										// argument at index 0, a location thunk. The two
										// positional arguments are left open for foldl to fill
										// with the accumulator and the next statement.
										return PproductionStmtsSnoc.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return ((NAGDcl) context.undecorate()).getAnno_core_location();
											}
										})});
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The fold's starting value: an empty statement list
										// carrying the declaration's location.
										return new PproductionStmtsNil(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return ((NAGDcl) context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// First statement, `local attribute testResults ::
										// TestSuite;`, declaring the local that holds the suite.
										return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new PlocalAttributeDcl(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// 'local' and 'attribute' are separate keyword
														// tokens, each with the bogus location.
														return new TLocal_kwd(new common.StringCatter("local"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TAttribute_kwd(new common.StringCatter("attribute"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Local name testResults. The value equation, the
														// ioIn equation and every attribute access below
														// name it by this same string, so a rename must
														// touch all of them.
														return silver.definition.core.Pname.invoke(new common.StringCatter("testResults"), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((NAGDcl) context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TColonColon_t(new common.StringCatter("::"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new PnominalTypeExpr(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new PqNameTypeId(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// Type identifier TestSuite, carrying the
																		// declaration's location.
																		return new TIdUpper_t(new common.StringCatter("TestSuite"), ((NAGDcl) context.undecorate()).getAnno_core_location());
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((NAGDcl) context.undecorate()).getAnno_core_location();
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// PbotlNone: TestSuite is used without type
																// arguments.
																return new PbotlNone(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((NAGDcl) context.undecorate()).getAnno_core_location();
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((NAGDcl) context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((NAGDcl) context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Second statement, `testResults = nme();`, where
														// nme is the user's identifier. The named suite is
														// therefore called with no arguments.
														return new PvalueEq(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return silver.definition.core.PqName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((NAGDcl) context.undecorate()).getAnno_core_location();
																	}
																}), new common.StringCatter("testResults"));
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// '=' token of the value equation.
																return new TEqual_t(new common.StringCatter("="), core.PbogusLoc.invoke());
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// Call with empty parentheses. The callee is the
																// identifier child wrapped as a lower-case name
																// inside a base expression.
																return new PapplicationEmpty(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						// childAsIsLazy(1) passes the identifier token as it
																						// stands, without forcing it. The same child index
																						// is reused for makeTestSuite at the end of this
																						// method.
																						return new PnameIdLower(context.childAsIsLazy(1), new common.Thunk(new common.Thunk.Evaluable() {
																							public final Object eval() {
																								return ((NAGDcl) context.undecorate()).getAnno_core_location();
																							}
																						}));
																					}
																				}), new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return ((NAGDcl) context.undecorate()).getAnno_core_location();
																					}
																				}));
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return ((NAGDcl) context.undecorate()).getAnno_core_location();
																			}
																		}));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// Empty argument list: just '(' and ')' tokens.
																		return new TLParen_t(new common.StringCatter("("), core.PbogusLoc.invoke());
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new TRParen_t(new common.StringCatter(")"), core.PbogusLoc.invoke());
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((NAGDcl) context.undecorate()).getAnno_core_location();
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return new TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((NAGDcl) context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// Third statement, `testResults.ioIn = mainIO;`,
																// which supplies the suite with the IO value main
																// was given.
																return new PattributeDef(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// The left side names the local through the concrete
																		// definition form; the dot and the attribute
																		// occurrence ioIn follow.
																		return new PconcreteDefLHS(new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return silver.definition.core.PqName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return ((NAGDcl) context.undecorate()).getAnno_core_location();
																					}
																				}), new common.StringCatter("testResults"));
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return ((NAGDcl) context.undecorate()).getAnno_core_location();
																			}
																		}));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// Dot separating the local from the attribute being
																		// defined.
																		return new TDot_t(new common.StringCatter("."), core.PbogusLoc.invoke());
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return silver.definition.core.PqName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return ((NAGDcl) context.undecorate()).getAnno_core_location();
																					}
																				}), new common.StringCatter("ioIn"));
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return ((NAGDcl) context.undecorate()).getAnno_core_location();
																			}
																		}));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new TEqual_t(new common.StringCatter("="), core.PbogusLoc.invoke());
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// The right side is a name expression for the mainIO
																		// parameter, built by PmkNameExpr from its string.
																		return PmkNameExpr.invoke(new common.StringCatter("mainIO"), new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return ((NAGDcl) context.undecorate()).getAnno_core_location();
																			}
																		}));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// Each statement ends with its own semicolon token.
																		return new TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
																	}
																}), new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return ((NAGDcl) context.undecorate()).getAnno_core_location();
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// Fourth statement, the return:
																		// ioval(exit(testResults.numFailed, print(summary,
																		// testResults.ioOut)), 0). Read from the inside out,
																		// print receives the suite's ioOut, exit receives
																		// print's result, and ioval pairs exit's result with
																		// 0.
																		return new PreturnDef(new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return new TReturn_kwd(new common.StringCatter("return"), core.PbogusLoc.invoke());
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				// Outer call ioval with two arguments: the exit
																				// call, then the integer constant 0 built at the end
																				// of this list.
																				return silver.definition.core.PmkStrFunctionInvocation.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return ((NAGDcl) context.undecorate()).getAnno_core_location();
																					}
																				}), new common.StringCatter("ioval"), new common.Thunk(new common.Thunk.Evaluable() {
																					public final Object eval() {
																						return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																							public final Object eval() {
																								// exit gets the failure count first and the IO value
																								// from print second.
																								return silver.definition.core.PmkStrFunctionInvocation.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																									public final Object eval() {
																										return ((NAGDcl) context.undecorate()).getAnno_core_location();
																									}
																								}), new common.StringCatter("exit"), new common.Thunk(new common.Thunk.Evaluable() {
																									public final Object eval() {
																										return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																											public final Object eval() {
																												// PattrAcc builds the expression
																												// testResults.numFailed from the local name and the
																												// attribute name. numPassed, numTests, msg and ioOut
																												// below are read the same way.
																												return PattrAcc.invoke(new common.StringCatter("testResults"), new common.StringCatter("numFailed"), new common.Thunk(new common.Thunk.Evaluable() {
																													public final Object eval() {
																														return ((NAGDcl) context.undecorate()).getAnno_core_location();
																													}
																												}));
																											}
																										}), new common.Thunk(new common.Thunk.Evaluable() {
																											public final Object eval() {
																												return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																													public final Object eval() {
																														// print gets the summary string first and the
																														// suite's ioOut second.
																														return silver.definition.core.PmkStrFunctionInvocation.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																															public final Object eval() {
																																return ((NAGDcl) context.undecorate()).getAnno_core_location();
																															}
																														}), new common.StringCatter("print"), new common.Thunk(new common.Thunk.Evaluable() {
																															public final Object eval() {
																																return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																	public final Object eval() {
																																		// Pieces are given to foldStringExprs in this order.
																																		// Laid end to end with numPassed 3 and numTests 5,
																																		// they give two newlines, a rule of '=' characters,
																																		// 'Test Results:', the suite's msg, two newlines,
																																		// 'Passed 3 tests out of 5', a newline and a closing
																																		// rule.
																																		return PfoldStringExprs.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																			public final Object eval() {
																																				return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																					public final Object eval() {
																																						// PstrCnst turns each literal piece into a
																																						// string-constant expression.
																																						return PstrCnst.invoke(new common.StringCatter("\n\n"));
																																					}
																																				}), new common.Thunk(new common.Thunk.Evaluable() {
																																					public final Object eval() {
																																						return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																							public final Object eval() {
																																								// Separator rule; the same literal is repeated as
																																								// the last piece.
																																								return PstrCnst.invoke(new common.StringCatter("============================================================\n"));
																																							}
																																						}), new common.Thunk(new common.Thunk.Evaluable() {
																																							public final Object eval() {
																																								return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																									public final Object eval() {
																																										return PstrCnst.invoke(new common.StringCatter("Test Results:\n"));
																																									}
																																								}), new common.Thunk(new common.Thunk.Evaluable() {
																																									public final Object eval() {
																																										return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																											public final Object eval() {
																																												// The suite's msg attribute sits between the header
																																												// and the counts.
																																												return PattrAcc.invoke(new common.StringCatter("testResults"), new common.StringCatter("msg"), new common.Thunk(new common.Thunk.Evaluable() {
																																													public final Object eval() {
																																														return ((NAGDcl) context.undecorate()).getAnno_core_location();
																																													}
																																												}));
																																											}
																																										}), new common.Thunk(new common.Thunk.Evaluable() {
																																											public final Object eval() {
																																												return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																													public final Object eval() {
																																														return PstrCnst.invoke(new common.StringCatter("\n\n"));
																																													}
																																												}), new common.Thunk(new common.Thunk.Evaluable() {
																																													public final Object eval() {
																																														return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																															public final Object eval() {
																																																// 'Passed ' with a trailing space so the number that
																																																// follows is separated from the word.
																																																return PstrCnst.invoke(new common.StringCatter("Passed "));
																																															}
																																														}), new common.Thunk(new common.Thunk.Evaluable() {
																																															public final Object eval() {
																																																return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																	public final Object eval() {
																																																		// The integer counts go through toStringFromInteger,
																																																		// so every element of the list is a string
																																																		// expression.
																																																		return silver.definition.core.PmkStrFunctionInvocation.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																			public final Object eval() {
																																																				return ((NAGDcl) context.undecorate()).getAnno_core_location();
																																																			}
																																																		}), new common.StringCatter("toStringFromInteger"), new common.Thunk(new common.Thunk.Evaluable() {
																																																			public final Object eval() {
																																																				return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																					public final Object eval() {
																																																						return PattrAcc.invoke(new common.StringCatter("testResults"), new common.StringCatter("numPassed"), new common.Thunk(new common.Thunk.Evaluable() {
																																																							public final Object eval() {
																																																								return ((NAGDcl) context.undecorate()).getAnno_core_location();
																																																							}
																																																						}));
																																																					}
																																																				}), common.ConsCell.nil);
																																																			}
																																																		}));
																																																	}
																																																}), new common.Thunk(new common.Thunk.Evaluable() {
																																																	public final Object eval() {
																																																		return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																			public final Object eval() {
																																																				// Spaces on both sides of ' tests out of ' keep it
																																																				// apart from the two numbers.
																																																				return PstrCnst.invoke(new common.StringCatter(" tests out of "));
																																																			}
																																																		}), new common.Thunk(new common.Thunk.Evaluable() {
																																																			public final Object eval() {
																																																				return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																					public final Object eval() {
																																																						return silver.definition.core.PmkStrFunctionInvocation.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																							public final Object eval() {
																																																								return ((NAGDcl) context.undecorate()).getAnno_core_location();
																																																							}
																																																						}), new common.StringCatter("toStringFromInteger"), new common.Thunk(new common.Thunk.Evaluable() {
																																																							public final Object eval() {
																																																								return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																									public final Object eval() {
																																																										// Total count numTests, converted the same way as
																																																										// numPassed.
																																																										return PattrAcc.invoke(new common.StringCatter("testResults"), new common.StringCatter("numTests"), new common.Thunk(new common.Thunk.Evaluable() {
																																																											public final Object eval() {
																																																												return ((NAGDcl) context.undecorate()).getAnno_core_location();
																																																											}
																																																										}));
																																																									}
																																																								}), common.ConsCell.nil);
																																																							}
																																																						}));
																																																					}
																																																				}), new common.Thunk(new common.Thunk.Evaluable() {
																																																					public final Object eval() {
																																																						return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																							public final Object eval() {
																																																								// Newline after the totals line, before the closing
																																																								// rule.
																																																								return PstrCnst.invoke(new common.StringCatter("\n"));
																																																							}
																																																						}), new common.Thunk(new common.Thunk.Evaluable() {
																																																							public final Object eval() {
																																																								return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																																									public final Object eval() {
																																																										// The closing rule is the last piece; ConsCell.nil
																																																										// ends the list.
																																																										return PstrCnst.invoke(new common.StringCatter("============================================================\n"));
																																																									}
																																																								}), common.ConsCell.nil);
																																																							}
																																																						}));
																																																					}
																																																				}));
																																																			}
																																																		}));
																																																	}
																																																}));
																																															}
																																														}));
																																													}
																																												}));
																																											}
																																										}));
																																									}
																																								}));
																																							}
																																						}));
																																					}
																																				}));
																																			}
																																		}));
																																	}
																																}), new common.Thunk(new common.Thunk.Evaluable() {
																																	public final Object eval() {
																																		return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																			public final Object eval() {
																																				// The second argument to print is the IO value the
																																				// suite exposes as ioOut. ConsCell.nil closes
																																				// print's two-element argument list.
																																				return PattrAcc.invoke(new common.StringCatter("testResults"), new common.StringCatter("ioOut"), new common.Thunk(new common.Thunk.Evaluable() {
																																					public final Object eval() {
																																						return ((NAGDcl) context.undecorate()).getAnno_core_location();
																																					}
																																				}));
																																			}
																																		}), common.ConsCell.nil);
																																	}
																																}));
																															}
																														}));
																													}
																												}), common.ConsCell.nil);
																											}
																										}));
																									}
																								}));
																							}
																						}), new common.Thunk(new common.Thunk.Evaluable() {
																							public final Object eval() {
																								return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																									public final Object eval() {
																										// Integer constant 0, the value ioval pairs with the
																										// final IO. Its token carries the declaration's
																										// location.
																										return new PintConst(new common.Thunk(new common.Thunk.Evaluable() {
																											public final Object eval() {
																												return new TInt_t(new common.StringCatter("0"), ((NAGDcl) context.undecorate()).getAnno_core_location());
																											}
																										}), new common.Thunk(new common.Thunk.Evaluable() {
																											public final Object eval() {
																												return ((NAGDcl) context.undecorate()).getAnno_core_location();
																											}
																										}));
																									}
																								}), common.ConsCell.nil);
																							}
																						}));
																					}
																				}));
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				// Semicolon closing the return statement.
																				// ConsCell.nil after it ends the four-statement list
																				// given to foldl.
																				return new TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable() {
																			public final Object eval() {
																				return ((NAGDcl) context.undecorate()).getAnno_core_location();
																			}
																		}));
																	}
																}), common.ConsCell.nil);
															}
														}));
													}
												}));
											}
										}));
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Closing brace of the function body.
								return new TRCurly_t(new common.StringCatter("}"), core.PbogusLoc.invoke());
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return ((NAGDcl) context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return ((NAGDcl) context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// Second appended declaration, `makeTestSuite nme;`, with a fresh keyword token
				// and semicolon. It reuses the original identifier child, so main's call and this
				// declaration always name the same suite.
				return new PmakeTestSuite_p(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new TMakeTestSuite_t(new common.StringCatter("makeTestSuite"), core.PbogusLoc.invoke());
					}
				}), context.childAsIsLazy(1), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return ((NAGDcl) context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// Location of the outer appendAGDcl itself.
				return ((NAGDcl) context.undecorate()).getAnno_core_location();
			}
		}));
	}
	/**
	 * Returns the forward's inherited equation for this index, or null if none is set.
	 */
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * Returns the equation for the local with this key, or null if none is set.
	 */
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Reads the name table. An index below num_local_attrs but never filled yields null.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * Fully qualified production name, the same string used in error messages, reify and the
	 * Factory's toString.
	 */
	public String getName() {
		return "silver:extension:testing:mainTestSuite_p";
	}

	/**
	 * Checks each forced child against its expected token type in child order, wrapping any
	 * failure in a TraceException that names the child, then reports AGDcl. Because it calls the
	 * getters, it forces all three children.
	 */
	public final common.BaseTypeRep getType() {
		try {
			// A false result from unify is turned into SilverInternalError, so it reaches the same
			// catch as errors thrown inside unify.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:testing:MainTestSuite_t"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			// The wrapper names the child _G_2, so a trace shows which child failed.
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:testing:mainTestSuite_p'", e);
		}
		try {
			// Identifier child checked against IdLower_t.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:IdLower_t"), common.Reflection.getType(this.getChild_nme()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nme' of production 'silver:extension:testing:mainTestSuite_p'", e);
		}
		try {
			// Semicolon child checked against Semi_t.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:testing:mainTestSuite_p'", e);
		}

		// The result type is fixed: a plain AGDcl with an empty type-argument array.
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
	}
	/**
	 * Fills the static synthesized table. Unparse is the only equation set here, and its slot
	 * stays null until this runs.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() {

			public final Object eval(final common.DecoratedNode context) {
				// Unparse rebuilds the source text from the identifier's lexeme. For example, an
				// identifier myTests gives 'mainTestSuite myTests;' followed by a newline. The
				// keyword and semicolon children's own text is not read.
				return new common.StringCatter(new common.StringCatter("mainTestSuite "), new common.StringCatter(((TIdLower_t) context.childAsIs(1)).lexeme, new common.StringCatter(";\n")));
			}
		};
	}
	/**
	 * Rebuilds a node from reflected ASTs. It first checks that the requested type unifies with
	 * AGDcl, that there are exactly three children and that the annotation names are exactly
	 * core:location. Each child and the annotation are then reified against their expected types.
	 */
	public static PmainTestSuite_p reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled. Without them, a shorter annotationASTs
		// array fails later with an index error instead.
		assert(annotationNames.length == annotationASTs.length);
		// i walks childASTs. Because it is incremented inside the call, each catch reports the
		// failing index as i-1.
		int i = 0;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		// Unifying resultType with AGDcl also rejects requests for any other type before any child
		// is touched.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:testing:mainTestSuite_p AST.");
		}
		// Any child count other than three, including zero, is rejected.
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:extension:testing:mainTestSuite_p expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals requires the same length and order, so an extra, missing or renamed
		// annotation is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:testing:mainTestSuite_p expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		// Locals start null and are only used after all reifications succeed.
		Object childMainTestSuite = null, child_nme = null, childSemi = null, coreLocation = null;
		try {
			// Children are reified in order against their expected token types. A failure names
			// the child and its position out of three.
			childMainTestSuite = common.Reflection.reify(new common.BaseTypeRep("silver:extension:testing:MainTestSuite_t"), childASTs[i++]);
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:testing:mainTestSuite_p", "_G_2", 3, i-1, e);
		}
		try {
			// Identifier child, expected as IdLower_t.
			child_nme = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:IdLower_t"), childASTs[i++]);
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:testing:mainTestSuite_p", "nme", 3, i-1, e);
		}
		try {
			// Semicolon child, expected as Semi_t.
			childSemi = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[i++]);
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:testing:mainTestSuite_p", "_G_0", 3, i-1, e);
		}
		// i is reset to index the annotation list, whose only entry is the location.
		i = 0;
		try {
			// Location is reified as core:Location with no type arguments.
			coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[i++]);
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:testing:mainTestSuite_p", "core:location", e);
		}
		// Reified values go to the constructor in the same child order as the index constants.
		return new PmainTestSuite_p(childMainTestSuite, child_nme, childSemi, coreLocation);
	}
	/**
	 * Shared factory instance that builds this production from argument arrays.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public Factory() {
		}
		/**
		 * Takes children positionally in the constructor's order and the single annotation, the
		 * location, at index 0. Shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			return new PmainTestSuite_p(children[0], children[1], children[2], annotations[0]);
		}
		public final common.FunctionTypeRep getType() {
			// Function type: three token arguments producing AGDcl, plus one named core:location
			// annotation of type core:Location, mirroring getType and reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:testing:MainTestSuite_t"), new common.BaseTypeRep("silver:definition:core:IdLower_t"), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}
		/**
		 * Same qualified name as getName.
		 */
		public final String toString() {
			return "silver:extension:testing:mainTestSuite_p";
		}
	}
}
