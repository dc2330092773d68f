/*
 * Hands out attribute and local slot numbers for this grammar and writes its entries into the
 * shared static tables of nonterminal and production classes. Static initializers post-increment
 * per-nonterminal and per-production counters to give each attribute occurrence and each local a
 * fixed index, so counters and indices are settled as soon as the class loads. init records names,
 * inherited tables and decorators through setupInheritedAttributes before the other grammars run,
 * and calls each production's initProductionAttributeDefinitions last. postInit applies each
 * nonterminal's decorator list to this grammar's productions, so it has to follow init, which
 * extends some of those lists.
 */
package silver.modification.copper;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:modification:copper (parser declarations, lexer classes, action code).
 * The three phases run in order (initAllStatics, init, postInit), each at most once, and each
 * first runs the same phase of the grammars this one builds on.
 */
public class Init {
	// Set before a phase does its work, so a cycle of grammars calling back returns at once.
	private static boolean preInit = false;
	/**
	 * Each flag is set on entry and never cleared, so a phase runs at most once per class loading,
	 * even if its first run threw partway through.
	 */
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the Init classes of the grammars this one builds on, so that every attribute index is
	 * claimed before any table sized by a count is made.
	 */
	public static void initAllStatics() {
		if(preInit) { return; } else { preInit = true; }
		// Calling a static method loads and initializes that grammar's Init class, which runs its
		// counter initializers; the grammars are entered in the listed order, core first.
		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.definition.concrete_syntax.Init.initAllStatics();
		silver.definition.flow.env.Init.initAllStatics();
		silver.definition.flow.driver.Init.initAllStatics();
		silver.analysis.typechecking.core.Init.initAllStatics();
		silver.driver.util.Init.initAllStatics();
		silver.translation.java.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// Runs before any other grammar's init, so this grammar's names, local tables and
		// decorator additions are in place first.
		setupInheritedAttributes();
		// The other grammars' init calls follow in the same order as in initAllStatics.
		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.definition.concrete_syntax.ast.Init.init();
		silver.definition.concrete_syntax.Init.init();
		silver.definition.flow.env.Init.init();
		silver.definition.flow.driver.Init.init();
		silver.analysis.typechecking.core.Init.init();
		silver.driver.util.Init.init();
		silver.translation.java.core.Init.init();
		init();
		// Runs only after every listed grammar has returned from init.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of the nonterminals to this grammar's productions.
	 */
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		// Every listed grammar finishes postInit before this grammar applies any decorator.
		core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.definition.concrete_syntax.ast.Init.postInit();
		silver.definition.concrete_syntax.Init.postInit();
		silver.definition.flow.env.Init.postInit();
		silver.definition.flow.driver.Init.postInit();
		silver.analysis.typechecking.core.Init.postInit();
		silver.driver.util.Init.postInit();
		silver.translation.java.core.Init.postInit();
		postInit();

		// Each call pairs a nonterminal's decorator list with one production class of this
		// grammar; a nonterminal with several productions, such as NLexerClassList, gets one call
		// per production.
		Decorator.applyDecorators(silver.definition.core.NBlockContext.decorators, PactionContext.class);
		Decorator.applyDecorators(NTerminalPrefixItems.decorators, PallMarkingTerminalPrefixItems.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PattributeAspectParser.class);
		// Productions of this grammar that build another grammar's nonterminal, here
		// ProductionStmt, use the decorator list held by that nonterminal's own class.
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PblockStmt.class);
		Decorator.applyDecorators(NParserComponents.decorators, PconsParserComponent.class);
		Decorator.applyDecorators(silver.definition.core.NBlockContext.decorators, PdisambiguationContext.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PifElseStmt.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PifStmt.class);
		// lexerClassDcl and parserLocalDcl both attach to NDclInfo of silver.definition.env.
		Decorator.applyDecorators(silver.definition.env.NDclInfo.decorators, PlexerClassDcl.class);
		Decorator.applyDecorators(NLexerClassList.decorators, PlexerClassListCons.class);
		Decorator.applyDecorators(NLexerClassList.decorators, PlexerClassListMain.class);
		Decorator.applyDecorators(NLexerClassList.decorators, PlexerClassListNull.class);
		Decorator.applyDecorators(NLexerClassList.decorators, PlexerClassListOne.class);
		// The NLexerClassModifier list gains DgrammarName and Denv in setupInheritedAttributes, so
		// these three calls see those entries only if init has already run.
		Decorator.applyDecorators(NLexerClassModifier.decorators, PlexerClassModifierDisambiguate.class);
		Decorator.applyDecorators(NLexerClassModifier.decorators, PlexerClassModifierExtends.class);
		Decorator.applyDecorators(NLexerClassModifier.decorators, PlexerClassModifierPrefixSeperator.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PlexerClassReference.class);
		Decorator.applyDecorators(NLexerClasses.decorators, PlexerClasses.class);
		Decorator.applyDecorators(NLexerClasses.decorators, PlexerClassesList.class);
		Decorator.applyDecorators(silver.definition.core.NName.decorators, PnamePrint.class);
		Decorator.applyDecorators(NParserComponentModifiers.decorators, PnilParserComponentModifier.class);
		Decorator.applyDecorators(NTerminalPrefixItems.decorators, PnilTerminalPrefixItem.class);
		Decorator.applyDecorators(silver.definition.core.NNonterminalModifier.decorators, PnonterminalModifierLayout.class);
		Decorator.applyDecorators(silver.definition.core.NDefLHS.decorators, PparserAttributeDefLHS.class);
		// parserAttributeReference and lexerClassReference both attach to NExpr of
		// silver.definition.core.
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PparserAttributeReference.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PparserAttributeValueDef.class);
		Decorator.applyDecorators(NParserComponent.decorators, PparserComponent.class);
		Decorator.applyDecorators(NParserComponent.decorators, PparserComponentLayout.class);
		Decorator.applyDecorators(NParserComponent.decorators, PparserComponentLayoutNone.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PparserDcl.class);
		Decorator.applyDecorators(silver.definition.env.NDclInfo.decorators, PparserLocalDcl.class);
		Decorator.applyDecorators(NTermPrecList.decorators, PtermPrecList.class);
		Decorator.applyDecorators(NTermPrecList.decorators, PtermPrecListNull.class);
		Decorator.applyDecorators(NTermPrecs.decorators, PtermPrecs.class);
		Decorator.applyDecorators(NTermPrecs.decorators, PtermPrecsList.class);
		Decorator.applyDecorators(NTermPrecs.decorators, PtermPrecsOne.class);
		Decorator.applyDecorators(silver.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierUsePrefixSeperatorFor.class);
	}

	/**
	 * Writes this grammar's entries into shared static tables of its own and other grammars'
	 * classes, indexed by the constants below: attribute names into occurs_syn and occurs_inh,
	 * local names into occurs_local, fresh inherited tables into localInheritedAttributes, and
	 * decorator singletons into decorator lists.
	 */
	private static void setupInheritedAttributes() {
		// errCheck1 is local 0 of ifElseStmt; its table has one slot per inherited attribute of
		// NTypeCheck.
		PifElseStmt.localInheritedAttributes[errCheck1__ON__silver_modification_copper_ifElseStmt] = new common.Lazy[silver.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		// Local names follow the pattern production name, ":local:", local name; occurs_local is
		// the array that a production's getNameOfLocalAttr reads from, as in the collection
		// classes above.
		PifElseStmt.occurs_local[errCheck1__ON__silver_modification_copper_ifElseStmt] = "silver:modification:copper:ifElseStmt:local:errCheck1";
		// fName, myFlow and myProds get only a name, so their localInheritedAttributes entries
		// stay null; only errCheck1 and the two myFlowGraph locals get tables.
		PattributeAspectParser.occurs_local[fName__ON__silver_modification_copper_attributeAspectParser] = "silver:modification:copper:attributeAspectParser:local:fName";
		// myFlowGraph is local 1 of attributeAspectParser and local 0 of
		// lexerClassModifierDisambiguate; both tables are sized by NProductionGraph.num_inh_attrs.
		PattributeAspectParser.localInheritedAttributes[myFlowGraph__ON__silver_modification_copper_attributeAspectParser] = new common.Lazy[silver.definition.flow.driver.NProductionGraph.num_inh_attrs];
		PattributeAspectParser.occurs_local[myFlowGraph__ON__silver_modification_copper_attributeAspectParser] = "silver:modification:copper:attributeAspectParser:local:myFlowGraph";
		PlexerClassModifierDisambiguate.localInheritedAttributes[myFlowGraph__ON__silver_modification_copper_lexerClassModifierDisambiguate] = new common.Lazy[silver.definition.flow.driver.NProductionGraph.num_inh_attrs];
		PlexerClassModifierDisambiguate.occurs_local[myFlowGraph__ON__silver_modification_copper_lexerClassModifierDisambiguate] = "silver:modification:copper:lexerClassModifierDisambiguate:local:myFlowGraph";
		PattributeAspectParser.occurs_local[myFlow__ON__silver_modification_copper_attributeAspectParser] = "silver:modification:copper:attributeAspectParser:local:myFlow";
		PlexerClassModifierDisambiguate.occurs_local[myFlow__ON__silver_modification_copper_lexerClassModifierDisambiguate] = "silver:modification:copper:lexerClassModifierDisambiguate:local:myFlow";
		PattributeAspectParser.occurs_local[myProds__ON__silver_modification_copper_attributeAspectParser] = "silver:modification:copper:attributeAspectParser:local:myProds";
		PlexerClassModifierDisambiguate.occurs_local[myProds__ON__silver_modification_copper_lexerClassModifierDisambiguate] = "silver:modification:copper:lexerClassModifierDisambiguate:local:myProds";
		// An attribute declared in another grammar but occurring on this grammar's ParserComponent
		// takes its slot from this grammar's counter, here slot 0.
		NParserComponent.occurs_syn[silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent] = "silver:definition:concrete_syntax:ast:customLayout";
		NActionCode_c.occurs_inh[silver_definition_core_frame__ON__silver_modification_copper_ActionCode_c] = "silver:definition:core:frame";
		NLexerClassModifier.occurs_inh[silver_definition_core_grammarName__ON__silver_modification_copper_LexerClassModifier] = "silver:definition:core:grammarName";
		// Decorators are appended to the nonterminal's shared list; the init flag keeps this line
		// from adding the same singleton twice, and postInit later applies the list.
		NLexerClassModifier.decorators.add(silver.definition.core.DgrammarName.singleton);
		NLexerClassModifier.occurs_inh[silver_definition_env_compiledGrammars__ON__silver_modification_copper_LexerClassModifier] = "silver:definition:env:compiledGrammars";
		NActionCode_c.occurs_syn[silver_definition_env_defs__ON__silver_modification_copper_ActionCode_c] = "silver:definition:env:defs";
		NActionCode_c.occurs_inh[silver_definition_env_env__ON__silver_modification_copper_ActionCode_c] = "silver:definition:env:env";
		// Denv is added to both NActionCode_c and NLexerClassModifier, one entry in each list.
		NActionCode_c.decorators.add(silver.definition.env.Denv.singleton);
		NLexerClassModifier.occurs_inh[silver_definition_env_env__ON__silver_modification_copper_LexerClassModifier] = "silver:definition:env:env";
		NLexerClassModifier.decorators.add(silver.definition.env.Denv.singleton);
		NActionCode_c.occurs_syn[silver_definition_flow_env_flowDefs__ON__silver_modification_copper_ActionCode_c] = "silver:definition:flow:env:flowDefs";
		NActionCode_c.occurs_syn[silver_langutil_errors__ON__silver_modification_copper_ActionCode_c] = "silver:langutil:errors";
		NTermList.occurs_syn[silver_langutil_errors__ON__silver_modification_copper_TermList] = "silver:langutil:errors";
		NActionCode_c.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_ActionCode_c] = "silver:langutil:unparse";
		NLexerClassList.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_LexerClassList] = "silver:langutil:unparse";
		NLexerClassModifier.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_LexerClassModifier] = "silver:langutil:unparse";
		NLexerClasses.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_LexerClasses] = "silver:langutil:unparse";
		NParserComponent.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_ParserComponent] = "silver:langutil:unparse";
		NTermList.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_TermList] = "silver:langutil:unparse";
		NTermPrecList.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_TermPrecList] = "silver:langutil:unparse";
		NTermPrecs.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_TermPrecs] = "silver:langutil:unparse";
		NTerminalPrefixItems.occurs_syn[silver_langutil_unparse__ON__silver_modification_copper_TerminalPrefixItems] = "silver:langutil:unparse";
		NActionCode_c.occurs_syn[silver_modification_copper_actionCode__ON__silver_modification_copper_ActionCode_c] = "silver:modification:copper:actionCode";
		NTerminalPrefixItems.occurs_syn[silver_modification_copper_isAllMarking__ON__silver_modification_copper_TerminalPrefixItems] = "silver:modification:copper:isAllMarking";
		NLexerClassModifier.occurs_syn[silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier] = "silver:modification:copper:lexerClassModifiers";
		NLexerClasses.occurs_syn[silver_modification_copper_lexerClasses__ON__silver_modification_copper_LexerClasses] = "silver:modification:copper:lexerClasses";
		// The one entry written to a nonterminal of another grammar: permitActions on
		// BlockContext, at the slot claimed from silver.definition.core.Init's counter.
		silver.definition.core.NBlockContext.occurs_syn[silver_modification_copper_permitActions__ON__silver_definition_core_BlockContext] = "silver:modification:copper:permitActions";
		NTerminalPrefixItems.occurs_syn[silver_modification_copper_prefixItemNames__ON__silver_modification_copper_TerminalPrefixItems] = "silver:modification:copper:prefixItemNames";
		NTermList.occurs_syn[silver_modification_copper_termList__ON__silver_modification_copper_TermList] = "silver:modification:copper:termList";

	}

	/**
	 * Lets each production class store its equations; the productions are the same ones, in the
	 * same order, that postInit passes to applyDecorators.
	 */
	private static void initProductionAttributeDefinitions() {
		PactionContext.initProductionAttributeDefinitions();
		PallMarkingTerminalPrefixItems.initProductionAttributeDefinitions();
		PattributeAspectParser.initProductionAttributeDefinitions();
		PblockStmt.initProductionAttributeDefinitions();
		PconsParserComponent.initProductionAttributeDefinitions();
		PdisambiguationContext.initProductionAttributeDefinitions();
		PifElseStmt.initProductionAttributeDefinitions();
		PifStmt.initProductionAttributeDefinitions();
		PlexerClassDcl.initProductionAttributeDefinitions();
		PlexerClassListCons.initProductionAttributeDefinitions();
		PlexerClassListMain.initProductionAttributeDefinitions();
		PlexerClassListNull.initProductionAttributeDefinitions();
		PlexerClassListOne.initProductionAttributeDefinitions();
		PlexerClassModifierDisambiguate.initProductionAttributeDefinitions();
		PlexerClassModifierExtends.initProductionAttributeDefinitions();
		PlexerClassModifierPrefixSeperator.initProductionAttributeDefinitions();
		PlexerClassReference.initProductionAttributeDefinitions();
		PlexerClasses.initProductionAttributeDefinitions();
		PlexerClassesList.initProductionAttributeDefinitions();
		PnamePrint.initProductionAttributeDefinitions();
		PnilParserComponentModifier.initProductionAttributeDefinitions();
		PnilTerminalPrefixItem.initProductionAttributeDefinitions();
		PnonterminalModifierLayout.initProductionAttributeDefinitions();
		PparserAttributeDefLHS.initProductionAttributeDefinitions();
		PparserAttributeReference.initProductionAttributeDefinitions();
		PparserAttributeValueDef.initProductionAttributeDefinitions();
		PparserComponent.initProductionAttributeDefinitions();
		PparserComponentLayout.initProductionAttributeDefinitions();
		PparserComponentLayoutNone.initProductionAttributeDefinitions();
		PparserDcl.initProductionAttributeDefinitions();
		PparserLocalDcl.initProductionAttributeDefinitions();
		PtermPrecList.initProductionAttributeDefinitions();
		PtermPrecListNull.initProductionAttributeDefinitions();
		PtermPrecs.initProductionAttributeDefinitions();
		PtermPrecsList.initProductionAttributeDefinitions();
		PtermPrecsOne.initProductionAttributeDefinitions();
		PterminalModifierUsePrefixSeperatorFor.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions and functions
	public static int count_inh__ON__ActionCode_c = 0;
	/**
	 * These counters are not final and start at 0; the index initializers below raise them, so
	 * once Init is loaded each one holds the number of slots claimed here, for example 5
	 * synthesized and 2 inherited on ActionCode_c.
	 */
	public static int count_syn__ON__ActionCode_c = 0;
	public static int count_inh__ON__LexerClassList = 0;
	public static int count_syn__ON__LexerClassList = 0;
	public static int count_inh__ON__LexerClassModifier = 0;
	public static int count_syn__ON__LexerClassModifier = 0;
	/**
	 * No initializer in this class raises the LexerClassModifiers, ParserComponentModifier,
	 * ParserComponentModifiers or ParserComponents counters, nor any inherited counter other than
	 * those of ActionCode_c and LexerClassModifier, so this class leaves them at 0.
	 */
	public static int count_inh__ON__LexerClassModifiers = 0;
	public static int count_syn__ON__LexerClassModifiers = 0;
	public static int count_inh__ON__LexerClasses = 0;
	public static int count_syn__ON__LexerClasses = 0;
	public static int count_inh__ON__ParserComponent = 0;
	public static int count_syn__ON__ParserComponent = 0;
	public static int count_inh__ON__ParserComponentModifier = 0;
	public static int count_syn__ON__ParserComponentModifier = 0;
	public static int count_inh__ON__ParserComponentModifiers = 0;
	public static int count_syn__ON__ParserComponentModifiers = 0;
	public static int count_inh__ON__ParserComponents = 0;
	public static int count_syn__ON__ParserComponents = 0;
	public static int count_inh__ON__TermList = 0;
	public static int count_syn__ON__TermList = 0;
	public static int count_inh__ON__TermPrecList = 0;
	public static int count_syn__ON__TermPrecList = 0;
	public static int count_inh__ON__TermPrecs = 0;
	public static int count_syn__ON__TermPrecs = 0;
	public static int count_inh__ON__TerminalPrefixItems = 0;
	public static int count_syn__ON__TerminalPrefixItems = 0;
	/**
	 * Local counters, one per production; only attributeAspectParser (4),
	 * lexerClassModifierDisambiguate (3) and ifElseStmt (1) are raised below, and the rest stay 0.
	 */
	public static int count_local__ON__silver_modification_copper_actionContext = 0;
	public static int count_local__ON__silver_modification_copper_allMarkingTerminalPrefixItems = 0;
	public static int count_local__ON__silver_modification_copper_attributeAspectParser = 0;
	public static int count_local__ON__silver_modification_copper_blockStmt = 0;
	public static int count_local__ON__silver_modification_copper_consParserComponent = 0;
	public static int count_local__ON__silver_modification_copper_disambiguationContext = 0;
	public static int count_local__ON__silver_modification_copper_ifElseStmt = 0;
	public static int count_local__ON__silver_modification_copper_ifStmt = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassDcl = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassListCons = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassListMain = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassListNull = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassListOne = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassModifierDisambiguate = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassModifierExtends = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassModifierPrefixSeperator = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassReference = 0;
	public static int count_local__ON__silver_modification_copper_lexerClasses = 0;
	public static int count_local__ON__silver_modification_copper_lexerClassesList = 0;
	public static int count_local__ON__silver_modification_copper_namePrint = 0;
	public static int count_local__ON__silver_modification_copper_nilParserComponentModifier = 0;
	public static int count_local__ON__silver_modification_copper_nilTerminalPrefixItem = 0;
	public static int count_local__ON__silver_modification_copper_nonterminalModifierLayout = 0;
	public static int count_local__ON__silver_modification_copper_parserAttributeDefLHS = 0;
	public static int count_local__ON__silver_modification_copper_parserAttributeReference = 0;
	public static int count_local__ON__silver_modification_copper_parserAttributeValueDef = 0;
	public static int count_local__ON__silver_modification_copper_parserComponent = 0;
	public static int count_local__ON__silver_modification_copper_parserComponentLayout = 0;
	public static int count_local__ON__silver_modification_copper_parserComponentLayoutNone = 0;
	public static int count_local__ON__silver_modification_copper_parserDcl = 0;
	public static int count_local__ON__silver_modification_copper_parserLocalDcl = 0;
	public static int count_local__ON__silver_modification_copper_termPrecList = 0;
	public static int count_local__ON__silver_modification_copper_termPrecListNull = 0;
	public static int count_local__ON__silver_modification_copper_termPrecs = 0;
	public static int count_local__ON__silver_modification_copper_termPrecsList = 0;
	public static int count_local__ON__silver_modification_copper_termPrecsOne = 0;
	public static int count_local__ON__silver_modification_copper_terminalModifierUsePrefixSeperatorFor = 0;

	// attribute occurrence and local indices
	public static final int errCheck1__ON__silver_modification_copper_ifElseStmt = count_local__ON__silver_modification_copper_ifElseStmt++;
	/**
	 * Lines for different productions are interleaved, but each counter advances only on its own
	 * lines: fName 0, myFlowGraph 1, myFlow 2 and myProds 3 on attributeAspectParser.
	 */
	public static final int fName__ON__silver_modification_copper_attributeAspectParser = count_local__ON__silver_modification_copper_attributeAspectParser++;
	public static final int myFlowGraph__ON__silver_modification_copper_attributeAspectParser = count_local__ON__silver_modification_copper_attributeAspectParser++;
	/**
	 * On lexerClassModifierDisambiguate the same three names get 0, 1 and 2, because its counter
	 * is separate.
	 */
	public static final int myFlowGraph__ON__silver_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_modification_copper_lexerClassModifierDisambiguate++;
	public static final int myFlow__ON__silver_modification_copper_attributeAspectParser = count_local__ON__silver_modification_copper_attributeAspectParser++;
	public static final int myFlow__ON__silver_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_modification_copper_lexerClassModifierDisambiguate++;
	public static final int myProds__ON__silver_modification_copper_attributeAspectParser = count_local__ON__silver_modification_copper_attributeAspectParser++;
	public static final int myProds__ON__silver_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_modification_copper_lexerClassModifierDisambiguate++;
	/**
	 * customLayout takes ParserComponent synthesized slot 0, and unparse further down takes slot
	 * 1.
	 */
	public static final int silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent = count_syn__ON__ParserComponent++;
	/**
	 * Inherited slots of ActionCode_c: frame 0, env 1.
	 */
	public static final int silver_definition_core_frame__ON__silver_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	/**
	 * Inherited slots of LexerClassModifier: grammarName 0, compiledGrammars 1, env 2.
	 */
	public static final int silver_definition_core_grammarName__ON__silver_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_definition_env_compiledGrammars__ON__silver_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	/**
	 * Synthesized slots of ActionCode_c in declaration order: defs 0, flowDefs 1, errors 2,
	 * unparse 3, actionCode 4.
	 */
	public static final int silver_definition_env_defs__ON__silver_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_definition_env_env__ON__silver_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	public static final int silver_definition_env_env__ON__silver_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_definition_flow_env_flowDefs__ON__silver_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_langutil_errors__ON__silver_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	/**
	 * TermList synthesized slots: errors 0, unparse 1, termList 2.
	 */
	public static final int silver_langutil_errors__ON__silver_modification_copper_TermList = count_syn__ON__TermList++;
	public static final int silver_langutil_unparse__ON__silver_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_langutil_unparse__ON__silver_modification_copper_LexerClassList = count_syn__ON__LexerClassList++;
	public static final int silver_langutil_unparse__ON__silver_modification_copper_LexerClassModifier = count_syn__ON__LexerClassModifier++;
	public static final int silver_langutil_unparse__ON__silver_modification_copper_LexerClasses = count_syn__ON__LexerClasses++;
	public static final int silver_langutil_unparse__ON__silver_modification_copper_ParserComponent = count_syn__ON__ParserComponent++;
	public static final int silver_langutil_unparse__ON__silver_modification_copper_TermList = count_syn__ON__TermList++;
	public static final int silver_langutil_unparse__ON__silver_modification_copper_TermPrecList = count_syn__ON__TermPrecList++;
	public static final int silver_langutil_unparse__ON__silver_modification_copper_TermPrecs = count_syn__ON__TermPrecs++;
	/**
	 * TerminalPrefixItems synthesized slots: unparse 0, isAllMarking 1, prefixItemNames 2; moving
	 * a line here renumbers the lines after it, while setupInheritedAttributes still matches
	 * because it uses the constants by name.
	 */
	public static final int silver_langutil_unparse__ON__silver_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	public static final int silver_modification_copper_actionCode__ON__silver_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_modification_copper_isAllMarking__ON__silver_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	/**
	 * LexerClassModifier synthesized slots are unparse 0 and lexerClassModifiers 1; LexerClasses
	 * likewise has unparse 0 and lexerClasses 1.
	 */
	public static final int silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier = count_syn__ON__LexerClassModifier++;
	public static final int silver_modification_copper_lexerClasses__ON__silver_modification_copper_LexerClasses = count_syn__ON__LexerClasses++;
	/**
	 * Advances a counter of silver.definition.core.Init, so the slot is whatever that counter
	 * holds when this class is initialized; a table sized from that counter before then has no
	 * room for this slot.
	 */
	public static final int silver_modification_copper_permitActions__ON__silver_definition_core_BlockContext = silver.definition.core.Init.count_syn__ON__BlockContext++;
	public static final int silver_modification_copper_prefixItemNames__ON__silver_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	public static final int silver_modification_copper_termList__ON__silver_modification_copper_TermList = count_syn__ON__TermList++;

	/**
	 * The definitions that action code of a disambiguation class sees in scope, put ahead of the code's
	 * own definitions. This build does not define them, so the value is an error.
	 */
	public static final common.Thunk<common.ConsCell> disambiguationClassActionVars = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
		@Override
		public final common.ConsCell eval() {
			return (common.ConsCell) core.Perror.invoke(new common.StringCatter("silver:modification:copper:disambiguationClassActionVars is not in this build"));
		}
	});

	/**
	 * Package-visible DecoratedNode, fixed to TopNode.singleton when the class loads.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
