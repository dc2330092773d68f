/*
 * Sets up the static attribute tables for the silver:reflect grammar in three guarded phases:
 * initAllStatics, init and postInit. Each phase does its work at most once and forwards the same
 * phase to six dependency grammars in a fixed order. When the class loads, it takes integer slots
 * from counters shared with core.reflect.Init, and those slots index the occurs, local and
 * synthesized arrays filled in later. During init, names and inherited-attribute arrays are
 * registered first, then the dependencies run, then the lazy equations are installed. The
 * equations give deserializeAST its parse result and parse tree, and give every core:reflect AST
 * production a serialize attribute that yields Either an error string or a textual form, plus an
 * astsLength count on the ASTs and NamedASTs lists.
 */
package silver.reflect;

import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.TopNode;

import core.reflect.NAST;
import core.reflect.NASTs;
import core.reflect.NNamedAST;
import core.reflect.NNamedASTs;

/**
 * This is responsible for initializing all of the static data for this grammar.
 *
 */
public class Init {
	/**
	 * One flag per phase. Each is set on first entry, so any later call to that phase returns at
	 * once without touching the tables again.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	
	/**
 	 * Initialize all static fields of dependencies prior to any <em>init</em> method being called.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		// The flag is set before the dependency calls. If a chain of calls leads back here, it
		// stops at the guard instead of looping.
		preInit = true;
		
		// Dependencies are initialized in this order; init and postInit use the same order.
		silver.langutil.reflect.Init.initAllStatics();
		core.Init.initAllStatics();
		core.monad.Init.initAllStatics();
		core.reflect.Init.initAllStatics();
		silver.reflect.concretesyntax.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();

		initAllStatics();
	}
	
	/**
	 * Inform dependencies that they may begin invoking <em>init</em> methods.
	 */
	public static void init() {
		if (init) return;
		init = true;
		
		// Names and inherited-attribute arrays are registered before any dependency's init runs.
		// The equations in initProductionAttributeDefinitions are installed only after every
		// dependency has finished its init.
		setupInheritedAttributes();
		
		silver.langutil.reflect.Init.init();
		core.Init.init();
		core.monad.Init.init();
		core.reflect.Init.init();
		silver.reflect.concretesyntax.Init.init();
		silver.langutil.Init.init();

		init();
		initProductionAttributeDefinitions();
	}
	
	/**
	 * Inform dependencies that they may begin invoking <em>postInit</em> methods.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		
		// postInit changes no tables of this grammar; it only passes the phase on, in the same
		// dependency order as the other two phases.
		silver.langutil.reflect.Init.postInit();
		core.Init.postInit();
		core.monad.Init.postInit();
		core.reflect.Init.postInit();
		silver.reflect.concretesyntax.Init.postInit();
		silver.langutil.Init.postInit();

		postInit();
	}
	
	/**
	 * Fills the per-slot bookkeeping arrays using the indices computed when the class loaded. It
	 * must run after those indices exist and before any equation that reads them is evaluated.
	 */
	private static void setupInheritedAttributes() {
		// The result local gets an array with one Lazy slot per inherited attribute of
		// ParseResult, stored under the local's own index. Java leaves the new entries null until
		// something assigns them.
		PdeserializeAST.localInheritedAttributes[silver.reflect.Init.result__ON__silver_reflect_deserializeAST] = new common.Lazy[core.NParseResult.num_inh_attrs];
		// occurs_local maps the local's slot to its fully qualified name, keyed by the same index
		// as the array above.
		PdeserializeAST.occurs_local[silver.reflect.Init.result__ON__silver_reflect_deserializeAST] = "silver:reflect:deserializeAST:local:result";
		// The parseTree local is sized by AST_c's inherited-attribute count instead, because that
		// local holds an AST_c.
		PdeserializeAST.localInheritedAttributes[silver.reflect.Init.parseTree__ON__silver_reflect_deserializeAST] = new common.Lazy[silver.reflect.concretesyntax.NAST_c.num_inh_attrs];
		PdeserializeAST.occurs_local[silver.reflect.Init.parseTree__ON__silver_reflect_deserializeAST] = "silver:reflect:deserializeAST:local:parseTree";

		// occurs_syn records the qualified name of serialize for AST. The same name is written for
		// ASTs, NamedASTs and NamedAST below, each under that nonterminal's own slot.
		NAST.occurs_syn[silver_reflect_serialize__ON__core_reflect_AST] = "silver:reflect:serialize";

		// ASTs and NamedASTs each receive both astsLength and serialize. Their slots were taken in
		// consecutive order from separate counters.
		NASTs.occurs_syn[silver_reflect_astsLength__ON__core_reflect_ASTs] = "silver:reflect:astsLength";
		NNamedASTs.occurs_syn[silver_reflect_astsLength__ON__core_reflect_NamedASTs] = "silver:reflect:astsLength";
		NASTs.occurs_syn[silver_reflect_serialize__ON__core_reflect_ASTs] = "silver:reflect:serialize";
		NNamedASTs.occurs_syn[silver_reflect_serialize__ON__core_reflect_NamedASTs] = "silver:reflect:serialize";

		NNamedAST.occurs_syn[silver_reflect_serialize__ON__core_reflect_NamedAST] = "silver:reflect:serialize";
	}
	
	/**
	 * Installs one Lazy equation per production and attribute pair in the production's static
	 * tables. Each equation runs only when the attribute is demanded on a decorated node, which is
	 * passed in as context.
	 */
	private static void initProductionAttributeDefinitions() {
		// Local result calls PastParser with child 1 as the first argument and child 0 as the
		// second. This order is reversed from the children's positions.
		PdeserializeAST.localAttributes[silver.reflect.Init.result__ON__silver_reflect_deserializeAST] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PastParser.invoke(context.childAsIsLazy(1), context.childAsIsLazy(0));
			}
		};
		
		PdeserializeAST.localAttributes[silver.reflect.Init.parseTree__ON__silver_reflect_deserializeAST] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// parseTree reads the parseTree attribute of the decorated result local and casts
				// it to AST_c. Demanding parseTree therefore forces result first.
				return (silver.reflect.concretesyntax.NAST_c)(context.localDecorated(silver.reflect.Init.result__ON__silver_reflect_deserializeAST).synthesized(core.Init.core_parseTree__ON__core_ParseResult));
			}
		};
		
		// serialize on nonterminalAST writes the name, then the serialized children and
		// annotations in parentheses. For example, name foo, children ["1","2"] and annotations
		// ["a=3"] give foo(1, 2, a=3).
		core.reflect.PnonterminalAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_AST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				// bindEither on child 1's serialize hands the serialized child list to this
				// continuation as children[0]. A nested bindEither then does the same for child
				// 2's annotation list.
				return core.monad.PbindEither.invoke(context.childDecoratedSynthesizedLazy(1, silver_reflect_serialize__ON__core_reflect_ASTs), new NodeFactory<core.NEither> () {
					public final core.NEither invoke(final Object[] children, final Object[] annotations) {
						Object lambda_param_6092_childrenSerialize = children[0];
						return core.monad.PbindEither.invoke(context.childDecoratedSynthesizedLazy(2, silver_reflect_serialize__ON__core_reflect_NamedASTs), new NodeFactory<core.NEither> () {
							public final core.NEither invoke(final Object[] children, final Object[] annotations) {
								Object lambda_param_6118_annotationSerialize = children[0];
								return core.monad.PreturnEither.invoke(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// Children come before annotations in the appended list,
										// and imploding with ", " joins them into one
										// comma-separated argument list.
										return new common.StringCatter((common.StringCatter)(context.childAsIs(0)), new common.StringCatter(new common.StringCatter("("), new common.StringCatter(core.Pimplode.invoke(new common.StringCatter(", "), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return core.Pappend.invoke((common.ConsCell)(common.Util.demand(lambda_param_6092_childrenSerialize)), (common.ConsCell)(common.Util.demand(lambda_param_6118_annotationSerialize)));
											}
										})), new common.StringCatter(")"))));
									}
								}));
							}
							// getType describes this continuation as a function from [String] to
							// Either<String, String>.
							public final common.FunctionTypeRep getType() {
								return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}), new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[]{}, new common.TypeRep[]{});
							}
							public final String toString() { return "lambda at silver:reflect:AST.sv:18:6"; }
						});
					}
					public final common.FunctionTypeRep getType() {
						return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}), new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[]{}, new common.TypeRep[]{});
					}
					public final String toString() { return "lambda at silver:reflect:AST.sv:17:6"; }
				});
			}
		};
		
		// serialize on terminalAST serializes its location first, then builds terminal(name,
		// "escaped lexeme", location). For example, name Id_t and lexeme x give terminal(Id_t,
		// "x", L), where L is the location's serialized text.
		core.reflect.PterminalAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_AST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Child 2 is undecorated back to a plain Location before being passed to this
				// grammar's serialize function. The thunk delays that work until bindEither
				// demands it.
				return core.monad.PbindEither.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return Pserialize.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return (core.NLocation)(context.childDecorated(2).undecorate());
							}
						}));
					}
				}), new NodeFactory<core.NEither> () {
					public final core.NEither invoke(final Object[] children, final Object[] annotations) {
						Object lambda_param_6123_locationSerialize = children[0];
						return core.monad.PreturnEither.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Only the lexeme, child 1, is escaped and quoted. Child 0 and the
								// location text are inserted as they are.
								return new common.StringCatter(new common.StringCatter("terminal("), new common.StringCatter((common.StringCatter)(context.childAsIs(0)), new common.StringCatter(new common.StringCatter(", \""), new common.StringCatter(core.PescapeString.invoke(context.childAsIsLazy(1)), new common.StringCatter(new common.StringCatter("\", "), new common.StringCatter((common.StringCatter)(common.Util.demand(lambda_param_6123_locationSerialize)), new common.StringCatter(")")))))));
							}
						}));
					}
					public final common.FunctionTypeRep getType() {
						return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}), new common.TypeRep[]{new common.BaseTypeRep("String")}, new String[]{}, new common.TypeRep[]{});
					}
					public final String toString() { return "lambda at silver:reflect:AST.sv:28:6"; }
				});
			}
		};
		
		// serialize on listAST wraps the serialized elements of child 0 in square brackets.
		core.reflect.PlistAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_AST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return core.monad.PbindEither.invoke(context.childDecoratedSynthesizedLazy(0, silver_reflect_serialize__ON__core_reflect_ASTs), new NodeFactory<core.NEither> () {
					public final core.NEither invoke(final Object[] children, final Object[] annotations) {
						Object lambda_param_6128_serializeVals = children[0];
						return core.monad.PreturnEither.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// For example, elements ["1", "true"] give [1, true].
								return new common.StringCatter(new common.StringCatter("["), new common.StringCatter(core.Pimplode.invoke(new common.StringCatter(", "), (common.ConsCell)(common.Util.demand(lambda_param_6128_serializeVals))), new common.StringCatter("]")));
							}
						}));
					}
					public final common.FunctionTypeRep getType() {
						return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}), new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[]{}, new common.TypeRep[]{});
					}
					public final String toString() { return "lambda at silver:reflect:AST.sv:38:6"; }
				});
			}
		};
		
		// stringAST, integerAST, floatAST and booleanAST wrap their text directly in Right, so
		// these four leaves never yield Left.
		core.reflect.PstringAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_AST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new core.Pright(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// The string is escaped and then quoted, so a value abc serializes as
						// "abc".
						return new common.StringCatter(new common.StringCatter("\""), new common.StringCatter(core.PescapeString.invoke(context.childAsIsLazy(0)), new common.StringCatter("\"")));
					}
				}));
			}
		};
		
		core.reflect.PintegerAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_AST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new core.Pright(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// The Integer is rendered with String.valueOf, so 42 becomes 42 with no
						// quotes.
						return new common.StringCatter(String.valueOf((Integer)(context.childAsIs(0))));
					}
				}));
			}
		};
		
		// String.valueOf on a Float gives text such as 1.5.
		core.reflect.PfloatAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_AST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new core.Pright(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new common.StringCatter(String.valueOf((Float)(context.childAsIs(0))));
					}
				}));
			}
		};
		
		// String.valueOf on a Boolean gives true or false, with no quotes.
		core.reflect.PbooleanAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_AST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new core.Pright(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new common.StringCatter(String.valueOf((Boolean)(context.childAsIs(0))));
					}
				}));
			}
		};
		
		// serialize on anyAST never produces Right. Every branch below returns Left or calls
		// error, so any tree containing an anyAST fails to serialize.
		core.reflect.PanyAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_AST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.Thunk(new common.Thunk.Evaluable() {
					public final core.NEither eval() {
						// reflectTypeName is applied to child 0 lazily and yields a Maybe holding
						// the type's name.
						final common.Thunk<core.NMaybe> __SV_LOCAL_6133___curr_match_6132 = new common.Thunk(new common.Thunk.Evaluable() {
							public final core.NMaybe eval() {
								return PreflectTypeName.invoke(context.childAsIsLazy(0));
							}
						});
						// Matches on the decorated Maybe. If the node is neither just nor nothing,
						// the loop follows its forward chain until one of them is found.
						return new common.PatternLazy<DecoratedNode, core.NEither>(){
							public final core.NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.undecorate();
									// On just n, the error text includes the type. For example, a
									// name Foo gives Left "Can't serialize anyAST (type Foo)".
									if (scrutineeNode instanceof core.Pjust) {
										final common.Thunk<common.StringCatter> __SV_LOCAL___pv6145___sv_pv_6144_n = new common.Thunk(new common.Thunk.Evaluable() {
											public final common.StringCatter eval() {
												return (common.StringCatter)(scrutinee.childAsIs(0));
											}
										});
										return (core.NEither) new common.Thunk(new common.Thunk.Evaluable() {
											public final core.NEither eval() {
												final common.Thunk<common.StringCatter> __SV_LOCAL_6146_n = new common.Thunk(new common.Thunk.Evaluable() {
													public final common.StringCatter eval() {
														return (common.StringCatter)(__SV_LOCAL___pv6145___sv_pv_6144_n.eval());
													}
												});
												return new core.Pleft(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new common.StringCatter(new common.StringCatter("Can't serialize anyAST (type "), new common.StringCatter((common.StringCatter)(__SV_LOCAL_6146_n.eval()), new common.StringCatter(")")));
													}
												}));
											}
										}).eval();
									}
									// On nothing, the error text has no type name.
									if (scrutineeNode instanceof core.Pnothing) {
										return (core.NEither) new core.Pleft(new common.StringCatter("Can't serialize anyAST"));
									}
									// If a node is neither just nor nothing and has no forward,
									// core's error is called with the match location.
									if (!scrutineeIter.undecorate().hasForward()) return (core.NEither) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at " + "silver:reflect AST.sv:71:4" + "\n"));
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, ((core.NMaybe)(__SV_LOCAL_6133___curr_match_6132.eval())).decorate(context, (common.Lazy[]) null));
					}
				}).eval();
			}
		};
		
		// astsLength counts the elements by recursing once per cons cell. For example, a
		// three-element ASTs gives 1+1+1+0 = 3.
		core.reflect.PconsAST.synthesizedAttributes[silver_reflect_astsLength__ON__core_reflect_ASTs] = new common.Lazy() /*Integer*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Child 1 is the tail. Its astsLength is read synthesized and unboxed before the
				// one is added.
				return 1 + ((Integer)(context.childDecorated(1).synthesized(silver_reflect_astsLength__ON__core_reflect_ASTs))).intValue();
			}
		};
		
		// serialize on consAST serializes the head, child 0, as AST, then the tail, child 1, as
		// ASTs. The head's text is placed at the front of the tail's list.
		core.reflect.PconsAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_ASTs] = new common.Lazy() /*Either<String [String]>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The head is bound first. The tail's serialize is passed to bindEither only when
				// the first continuation runs.
				return core.monad.PbindEither.invoke(context.childDecoratedSynthesizedLazy(0, silver_reflect_serialize__ON__core_reflect_AST), new NodeFactory<core.NEither> () {
					public final core.NEither invoke(final Object[] children, final Object[] annotations) {
						Object lambda_param_6150_hSerialize = children[0];
						return core.monad.PbindEither.invoke(context.childDecoratedSynthesizedLazy(1, silver_reflect_serialize__ON__core_reflect_ASTs), new NodeFactory<core.NEither> () {
							public final core.NEither invoke(final Object[] children, final Object[] annotations) {
								Object lambda_param_6156_tSerialize = children[0];
								return core.monad.PreturnEither.invoke(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The head is a String and the tail a [String]. Consing
										// them keeps the elements in their original order.
										return core.Pcons.invoke((common.StringCatter)(common.Util.demand(lambda_param_6150_hSerialize)), (common.ConsCell)(common.Util.demand(lambda_param_6156_tSerialize)));
									}
								}));
							}
							public final common.FunctionTypeRep getType() {
								return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("String"))}), new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[]{}, new common.TypeRep[]{});
							}
							public final String toString() { return "lambda at silver:reflect:AST.sv:87:6"; }
						});
					}
					public final common.FunctionTypeRep getType() {
						return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("String"))}), new common.TypeRep[]{new common.BaseTypeRep("String")}, new String[]{}, new common.TypeRep[]{});
					}
					public final String toString() { return "lambda at silver:reflect:AST.sv:86:6"; }
				});
			}
		};
		
		// The empty list has length zero, which ends the astsLength recursion in consAST.
		core.reflect.PnilAST.synthesizedAttributes[silver_reflect_astsLength__ON__core_reflect_ASTs] = new common.Lazy() /*Integer*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return 0;
			}
		};
		
		// The empty list serializes to Right of an empty string list. This base case lets every
		// cons chain produce a Right list when all its heads succeed.
		core.reflect.PnilAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_ASTs] = new common.Lazy() /*Either<String [String]>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new core.Pright(common.ConsCell.nil);
			}
		};
		
		// Same counting as consAST, but over NamedASTs. For example, two named entries give 1+1+0
		// = 2.
		core.reflect.PconsNamedAST.synthesizedAttributes[silver_reflect_astsLength__ON__core_reflect_NamedASTs] = new common.Lazy() /*Integer*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return 1 + ((Integer)(context.childDecorated(1).synthesized(silver_reflect_astsLength__ON__core_reflect_NamedASTs))).intValue();
			}
		};
		
		// Same head-then-tail binding as consAST. The head here is a NamedAST, serialized with the
		// NamedAST attribute.
		core.reflect.PconsNamedAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_NamedASTs] = new common.Lazy() /*Either<String [String]>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return core.monad.PbindEither.invoke(context.childDecoratedSynthesizedLazy(0, silver_reflect_serialize__ON__core_reflect_NamedAST), new NodeFactory<core.NEither> () {
					public final core.NEither invoke(final Object[] children, final Object[] annotations) {
						Object lambda_param_6157_hSerialize = children[0];
						return core.monad.PbindEither.invoke(context.childDecoratedSynthesizedLazy(1, silver_reflect_serialize__ON__core_reflect_NamedASTs), new NodeFactory<core.NEither> () {
							public final core.NEither invoke(final Object[] children, final Object[] annotations) {
								Object lambda_param_6163_tSerialize = children[0];
								return core.monad.PreturnEither.invoke(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The head's name=value text goes in front of the tail's
										// list, keeping annotation order.
										return core.Pcons.invoke((common.StringCatter)(common.Util.demand(lambda_param_6157_hSerialize)), (common.ConsCell)(common.Util.demand(lambda_param_6163_tSerialize)));
									}
								}));
							}
							public final common.FunctionTypeRep getType() {
								return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("String"))}), new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[]{}, new common.TypeRep[]{});
							}
							public final String toString() { return "lambda at silver:reflect:AST.sv:108:6"; }
						});
					}
					public final common.FunctionTypeRep getType() {
						return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("String"))}), new common.TypeRep[]{new common.BaseTypeRep("String")}, new String[]{}, new common.TypeRep[]{});
					}
					public final String toString() { return "lambda at silver:reflect:AST.sv:107:6"; }
				});
			}
		};
		
		// The empty NamedASTs has length zero.
		core.reflect.PnilNamedAST.synthesizedAttributes[silver_reflect_astsLength__ON__core_reflect_NamedASTs] = new common.Lazy() /*Integer*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return 0;
			}
		};
		
		// The empty NamedASTs serializes to Right of an empty list, so a node with no annotations
		// adds nothing after its children.
		core.reflect.PnilNamedAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_NamedASTs] = new common.Lazy() /*Either<String [String]>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new core.Pright(common.ConsCell.nil);
			}
		};
		
		// serialize on namedAST joins the name, child 0, to the serialized value, child 1, with an
		// equals sign. For example, name a and value 3 give a=3.
		core.reflect.PnamedAST.synthesizedAttributes[silver_reflect_serialize__ON__core_reflect_NamedAST] = new common.Lazy() /*Either<String String>*/ {
			@Override
			public final Object eval(final DecoratedNode context) {
				return core.monad.PbindEither.invoke(context.childDecoratedSynthesizedLazy(1, silver_reflect_serialize__ON__core_reflect_AST), new NodeFactory<core.NEither> () {
					public final core.NEither invoke(final Object[] children, final Object[] annotations) {
						Object lambda_param_6164_vSerialize = children[0];
						return core.monad.PreturnEither.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The name is inserted without escaping or quoting; only the value
								// passes through serialize.
								return new common.StringCatter((common.StringCatter)(context.childAsIs(0)), new common.StringCatter(new common.StringCatter("="), (common.StringCatter)(common.Util.demand(lambda_param_6164_vSerialize))));
							}
						}));
					}
					public final common.FunctionTypeRep getType() {
						return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}), new common.TypeRep[]{new common.BaseTypeRep("String")}, new String[]{}, new common.TypeRep[]{});
					}
					public final String toString() { return "lambda at silver:reflect:AST.sv:127:6"; }
				});
			}
		};
	}
	
	/**
	 * One local-attribute counter per function of this grammar. In this class only the
	 * deserializeAST counter is advanced, once by each of its two locals.
	 */
	public static int count_local__ON__silver_reflect_reflect = 0;
	public static int count_local__ON__silver_reflect_reflectTypeName = 0;
	public static int count_local__ON__silver_reflect_nativeToString = 0;
	public static int count_local__ON__silver_reflect_applyAST = 0;
	public static int count_local__ON__silver_reflect_serialize = 0;
	public static int count_local__ON__silver_reflect_astParser = 0;
	public static int count_local__ON__silver_reflect_deserializeAST = 0;
	public static int count_local__ON__silver_reflect_appendASTs = 0;
	/**
	 * Static initializers run in text order, so result takes 0 and parseTree takes 1, leaving the
	 * deserializeAST counter at 2.
	 */
	public static final int result__ON__silver_reflect_deserializeAST = count_local__ON__silver_reflect_deserializeAST++;
	public static final int parseTree__ON__silver_reflect_deserializeAST = count_local__ON__silver_reflect_deserializeAST++;
	/**
	 * Each synthesized-attribute slot takes the current value of the counter for its nonterminal
	 * in core.reflect.Init and then increments it, so slots on one nonterminal do not collide.
	 */
	public static final int silver_reflect_serialize__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	/**
	 * On ASTs, astsLength takes slot k and serialize, two lines below, takes k+1. NamedASTs
	 * follows the same pattern with its own counter.
	 */
	public static final int silver_reflect_astsLength__ON__core_reflect_ASTs = core.reflect.Init.count_syn__ON__ASTs++;
	public static final int silver_reflect_astsLength__ON__core_reflect_NamedASTs = core.reflect.Init.count_syn__ON__NamedASTs++;
	public static final int silver_reflect_serialize__ON__core_reflect_ASTs = core.reflect.Init.count_syn__ON__ASTs++;
	public static final int silver_reflect_serialize__ON__core_reflect_NamedASTs = core.reflect.Init.count_syn__ON__NamedASTs++;
	public static final int silver_reflect_serialize__ON__core_reflect_NamedAST = core.reflect.Init.count_syn__ON__NamedAST++;
	/**
	 * Class-wide decoration context bound to TopNode.singleton. Each equation above uses its own
	 * context parameter, which hides this field inside those methods.
	 */
	static final DecoratedNode context = TopNode.singleton;	
}
