/*
 * Gives the reflected tree types AST, ASTs, NamedAST and NamedASTs a pretty-print attribute: pp on
 * single nodes, and pps, a list of documents, on sequences. It claims a slot in each type's
 * synthesized-attribute tables and fills that slot per production with a lazy equation. The three
 * public phases, initAllStatics, init and postInit, first run the same phase of each dependency
 * module, and a per-phase flag makes each body run once. init records the attribute names, runs
 * the dependencies' init, and only then installs the equations. The equations build document trees
 * from Pcat and Ptext around thunks, so each piece is computed only when demanded.
 */
package silver.langutil.reflect;

import common.DecoratedNode;
import common.Node;
import common.TopNode;

public class Init {
	public static void initAllStatics() {
		// The flag is set before any dependency is called, so a module cycle that reaches back
		// here returns at once instead of recursing; so does the trailing call in this body.
		if(preInit) { return; } else { preInit = true; }
		
		core.reflect.Init.initAllStatics();
		core.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		initAllStatics();
	}
	public static void init() {
		if(init) { return; } else { init = true; }
		// Names go into the occurs tables before the dependencies initialize, but the equations
		// are installed only after all of them have run, as the last step of this method.
		setupInheritedAttributes();
		core.reflect.Init.init();
		core.Init.init();
		silver.langutil.pp.Init.init();
		silver.langutil.Init.init();
		silver.reflect.Init.init();
		init();
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.reflect.Init.postInit();
		core.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.Init.postInit();
		postInit();
	}
	
	/**
	 * Stores the qualified attribute name in each tree type's occurs_syn table, at the slot index
	 * claimed in the fields below: two slots for pp and two for pps.
	 */
	private static void setupInheritedAttributes() {
		core.reflect.NAST.occurs_syn[silver_langutil_pp__ON__core_reflect_AST] = "silver:langutil:pp";
		core.reflect.NASTs.occurs_syn[silver_langutil_pps__ON__core_reflect_ASTs] = "silver:langutil:pps";
		core.reflect.NNamedASTs.occurs_syn[silver_langutil_pps__ON__core_reflect_NamedASTs] = "silver:langutil:pps";
		core.reflect.NNamedAST.occurs_syn[silver_langutil_pp__ON__core_reflect_NamedAST] = "silver:langutil:pp";
		
	}
	
	private static void initProductionAttributeDefinitions() {
		// A nonterminal node's document is its child 0 as text, followed by the document Pparens
		// builds around its child list.
		core.reflect.PnonterminalAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_AST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new silver.langutil.pp.Ptext(context.childAsIsLazy((0)));
				}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return silver.langutil.pp.Pparens.invoke(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return silver.langutil.pp.PppImplode.invoke(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
						return new silver.langutil.pp.Ptext(new common.StringCatter(", "));
						}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
						// Positional children's docs (pps of child 1) come before the named ones
						// (pps of child 2), joined by Pappend into one list that PppImplode
						// separates with the ", " text.
						return core.Pappend.invoke(context.childDecoratedSynthesizedLazy((1), (Init.silver_langutil_pps__ON__core_reflect_ASTs)), context.childDecoratedSynthesizedLazy((2), (Init.silver_langutil_pps__ON__core_reflect_NamedASTs)));
						}}));
					}}));
				}}));
			}};
		// A terminal node renders as the text pieces terminal(, child 0, a comma and opening
		// quote, the escaped lexeme, a closing quote and comma, the location, and ), nested
		// right-to-left in Pcat.
		core.reflect.PterminalAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_AST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new silver.langutil.pp.Ptext(new common.StringCatter("terminal("));
				}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return new silver.langutil.pp.Ptext(context.childAsIsLazy((0)));
					}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
						return new silver.langutil.pp.Ptext(new common.StringCatter(", \""));
						}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
						return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
							return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
								// The lexeme in child 1 is passed through PescapeString before it
								// goes between the literal quote characters.
								return core.PescapeString.invoke(context.childAsIsLazy((1)));
								}}));
							}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
							return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
								return new silver.langutil.pp.Ptext(new common.StringCatter("\", "));
								}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
								return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
									// The location in child 2 is rendered by the unparse attribute
									// that silver.langutil.Init registers on Location, not by pp.
									return new silver.langutil.pp.Ptext(context.childDecoratedSynthesizedLazy((2), (silver.langutil.Init.silver_langutil_unparse__ON__core_Location)));
									}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
									return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
									}}));
								}}));
							}}));
						}}));
					}}));
				}}));
			}};
		// A list node has no name part; its elements' pps from child 0 are separated by ", " and
		// handed to Pbrackets.
		core.reflect.PlistAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_AST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return silver.langutil.pp.Pbrackets.invoke(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return silver.langutil.pp.PppImplode.invoke(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return new silver.langutil.pp.Ptext(new common.StringCatter(", "));
					}}), context.childDecoratedSynthesizedLazy((0), (Init.silver_langutil_pps__ON__core_reflect_ASTs)));
				}}));
			}};
		// A string node is wrapped in literal double quotes, with its content escaped first, so a
		// quote inside the value does not end the rendered string early.
		core.reflect.PstringAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_AST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new silver.langutil.pp.Ptext(new common.StringCatter("\""));
				}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
						return core.PescapeString.invoke(context.childAsIsLazy((0)));
						}}));
					}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return new silver.langutil.pp.Ptext(new common.StringCatter("\""));
					}}));
				}}));
			}};
		// The cast assumes child 0 is a boxed Integer and throws ClassCastException when the thunk
		// is forced otherwise; for example, 42 renders as the text 42.
		core.reflect.PintegerAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_AST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new common.StringCatter(String.valueOf((Integer)context.childAsIs((0))));
				}}));
			}};
		// Same pattern with a Float, so the text is whatever String.valueOf gives; for example,
		// 1.5 renders as 1.5.
		core.reflect.PfloatAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_AST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new common.StringCatter(String.valueOf((Float)context.childAsIs((0))));
				}}));
			}};
		// A Boolean child renders as true or false through String.valueOf.
		core.reflect.PbooleanAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_AST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new common.StringCatter(String.valueOf((Boolean)context.childAsIs((0))));
				}}));
			}};
		// Renders an arbitrary native value by matching on the Maybe that PreflectTypeName returns
		// for child 0; the outer thunk is built and forced at once.
		core.reflect.PanyAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_AST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new common.Thunk(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>()  { @Override public final silver.langutil.pp.NDocument eval() {
				final common.Thunk<core.NMaybe> currMatch = new common.Thunk(new common.Thunk.Evaluable() { @Override public final core.NMaybe eval() {
					// The type-name lookup is deferred in a thunk and forced only when the Maybe
					// is decorated for the match below.
					return silver.reflect.PreflectTypeName.invoke(context.childAsIsLazy((0)));
					}});
				// The Maybe is decorated in the current context with a null inherited-attribute
				// array, then matched by a loop that can step through forwards.
				return new common.PatternLazy<DecoratedNode, silver.langutil.pp.NDocument>()  { @Override public final silver.langutil.pp.NDocument eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					while (true) {
						final DecoratedNode scrutinee = scrutineeIter;
						// undecorate exposes the underlying production so that instanceof can
						// choose between just and nothing.
						Node scrutineeNode = scrutinee.undecorate();
						// With a type name n, the result is <, the native value's string, the text
						// " :: ", n and >; a value named Foo with string 3 reads <3 :: Foo>.
						if (scrutineeNode instanceof core.Pjust) {
							final common.Thunk<common.StringCatter> pvN = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>() { @Override public final common.StringCatter eval() {
								return (common.StringCatter)scrutinee.childAsIs(0);
								}});
							return (silver.langutil.pp.NDocument)(new common.Thunk(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>()  { @Override public final silver.langutil.pp.NDocument eval() {
								final common.Thunk<common.StringCatter> n = new common.Thunk(new common.Thunk.Evaluable() { @Override public final common.StringCatter eval() {
									return (common.StringCatter)pvN.eval();
									}});
								return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
									return new silver.langutil.pp.Ptext(new common.StringCatter("<"));
									}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
									return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
										return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
											return silver.reflect.PnativeToString.invoke(context.childAsIsLazy((0)));
											}}));
										}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
										return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
											return new silver.langutil.pp.Ptext(new common.StringCatter(" :: "));
											}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
											return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
												return new silver.langutil.pp.Ptext(n);
												}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
												return new silver.langutil.pp.Ptext(new common.StringCatter(">"));
												}}));
											}}));
										}}));
									}}));
								}}).eval());
						}
						// Without a type name, only the native string appears between the angle
						// brackets, as in <3>.
						if (scrutineeNode instanceof core.Pnothing) {
							return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
								return new silver.langutil.pp.Ptext(new common.StringCatter("<"));
								}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
								return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
									return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
										return silver.reflect.PnativeToString.invoke(context.childAsIsLazy((0)));
										}}));
									}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
									return new silver.langutil.pp.Ptext(new common.StringCatter(">"));
									}}));
								}}));
						}
						// When neither case matched, a node that forwards is retried as its
						// forward; a node without one ends in core.Perror with the fixed location
						// message.
						if (!scrutineeIter.undecorate().hasForward()) {
							return (silver.langutil.pp.NDocument)core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:langutil:reflect AST.sv:55:4\n"));
						}
						scrutineeIter = scrutineeIter.forward();
					}
				}}.eval(context, ((core.NMaybe)currMatch.eval()).decorate(context, (common.Lazy[])null));
				}}).eval();
			}};
		// Builds the pps list lazily: the head is child 0's pp and the tail is child 1's pps, so
		// each element's document is computed only when the list is walked that far.
		core.reflect.PconsAST.synthesizedAttributes[silver_langutil_pps__ON__core_reflect_ASTs] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return core.Pcons.invoke(context.childDecoratedSynthesizedLazy((0), (Init.silver_langutil_pp__ON__core_reflect_AST)), context.childDecoratedSynthesizedLazy((1), (Init.silver_langutil_pps__ON__core_reflect_ASTs)));
			}};
		// The empty sequence yields the shared empty list, which ends the recursion from PconsAST.
		core.reflect.PnilAST.synthesizedAttributes[silver_langutil_pps__ON__core_reflect_ASTs] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return common.ConsCell.nil;
			}};
		// Mirrors PconsAST for named children, consing each NamedAST's pp onto the rest of the
		// list.
		core.reflect.PconsNamedAST.synthesizedAttributes[silver_langutil_pps__ON__core_reflect_NamedASTs] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return core.Pcons.invoke(context.childDecoratedSynthesizedLazy((0), (Init.silver_langutil_pp__ON__core_reflect_NamedAST)), context.childDecoratedSynthesizedLazy((1), (Init.silver_langutil_pps__ON__core_reflect_NamedASTs)));
			}};
		// The empty named sequence likewise yields the shared empty list.
		core.reflect.PnilNamedAST.synthesizedAttributes[silver_langutil_pps__ON__core_reflect_NamedASTs] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return common.ConsCell.nil;
			}};
		// A named child renders as its name from child 0, then =, then the pp of its value in
		// child 1; name x with integer 1 gives x=1.
		core.reflect.PnamedAST.synthesizedAttributes[silver_langutil_pp__ON__core_reflect_NamedAST] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new silver.langutil.pp.Ptext(context.childAsIsLazy((0)));
				}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return new silver.langutil.pp.Ptext(new common.StringCatter("="));
					}}), context.childDecoratedSynthesizedLazy((1), (Init.silver_langutil_pp__ON__core_reflect_AST)));
				}}));
			}};
		
	}
	
	// attr occurrence indices
	
	public final static int silver_langutil_pp__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	/**
	 * Each index is taken by post-incrementing the shared counter in core.reflect.Init when this
	 * class loads, so its value depends on which modules claimed slots first. The same index must
	 * be used in occurs_syn, in synthesizedAttributes and in every childDecoratedSynthesizedLazy
	 * lookup.
	 */
	public final static int silver_langutil_pps__ON__core_reflect_ASTs = core.reflect.Init.count_syn__ON__ASTs++;
	public final static int silver_langutil_pps__ON__core_reflect_NamedASTs = core.reflect.Init.count_syn__ON__NamedASTs++;
	public final static int silver_langutil_pp__ON__core_reflect_NamedAST = core.reflect.Init.count_syn__ON__NamedAST++;
	
	// global decorator references
	static final DecoratedNode context = TopNode.singleton;
	
	/**
	 * One guard flag per phase; each starts false and is only ever set to true, so each phase body
	 * runs at most once per class load.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	
}
