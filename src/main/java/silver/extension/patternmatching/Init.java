/*
 * Sets up the pattern-matching grammar in three guarded phases, initAllStatics, init and postInit,
 * each of which passes the call on to the same six imported grammars in the same order. Loading
 * this class runs its static initializers top to bottom. Those initializers hand out slot indices
 * by post-incrementing shared public counters, one pair per nonterminal and one per production or
 * function with locals. init uses those indices to write attribute names into the nonterminals'
 * occurs arrays and to append autocopy decorators to their lists, then registers every
 * production's equations. postInit later applies each nonterminal's decorator list to each of its
 * production classes, so the lists must be filled before it runs.
 */
package silver.extension.patternmatching;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:patternmatching: case expressions and their
 * patterns and match rules.
 * initAllStatics, init and postInit each run at most once and must be called in that order.
 */
public class Init {
	/**
	 * Each flag is set before its phase's work, so a grammar that imports this one back returns at
	 * once instead of looping.
	 */
	private static boolean preInit = false;
	/**
	 * Kept separate from preInit, so that having already run initAllStatics does not make init
	 * return early.
	 */
	private static boolean init = false;
	/**
	 * Its own flag, so postInit still runs once after init has set init to true.
	 */
	private static boolean postInit = false;

	/**
	 * Forces the static initialization of the imported grammars' Inits; their counters must exist
	 * before any index of this grammar is assigned from them.
	 */
	public static void initAllStatics() {
		if (preInit) { return; } else { preInit = true; }
		// The imported grammars are visited in the fixed order core, langutil, type, env,
		// definition.core, let_fix. init and postInit repeat that same order.
		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.modification.let_fix.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		// Runs before the imported grammars' init. Its writes index into the occurs arrays with
		// this class's constants, which already exist because calling init has initialized this
		// class.
		setupInheritedAttributes();

		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.type.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.modification.let_fix.Init.init();

		// Runs only after every imported grammar's init has returned.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators registered for each nonterminal to its
	 * productions.
	 */
	public static void postInit() {
		// The imported grammars finish their postInit before any of the applyDecorators calls
		// below run.
		if (postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.modification.let_fix.Init.postInit();

		// Pattern's decorator list, which includes the env and config decorators added in
		// setupInheritedAttributes, goes onto each of its eight productions, from errorPattern to
		// wildcPattern.
		Decorator.applyDecorators(NPattern.decorators, PerrorPattern.class);
		Decorator.applyDecorators(NPattern.decorators, PfalsePattern.class);
		Decorator.applyDecorators(NPattern.decorators, PfltPattern.class);
		Decorator.applyDecorators(NPattern.decorators, PprodAppPattern.class);
		Decorator.applyDecorators(NPattern.decorators, PprodAppPattern_named.class);
		Decorator.applyDecorators(NPattern.decorators, PpropAppPattern_onlyNamed.class);
		Decorator.applyDecorators(NPattern.decorators, PvarPattern.class);
		Decorator.applyDecorators(NPattern.decorators, PwildcPattern.class);
		// PatternList's list goes onto its four productions: one, more, nil and snoc.
		Decorator.applyDecorators(NPatternList.decorators, PpatternList_one.class);
		Decorator.applyDecorators(NPatternList.decorators, PpatternList_more.class);
		Decorator.applyDecorators(NPatternList.decorators, PpatternList_nil.class);
		Decorator.applyDecorators(NPatternList.decorators, PpatternList_snoc.class);
		// NamedPattern has a single production here, while NamedPatternList on the next three
		// lines has three.
		Decorator.applyDecorators(NNamedPattern.decorators, PnamedPattern.class);
		Decorator.applyDecorators(NNamedPatternList.decorators, PnamedPatternList_one.class);
		Decorator.applyDecorators(NNamedPatternList.decorators, PnamedPatternList_more.class);
		Decorator.applyDecorators(NNamedPatternList.decorators, PnamedPatternList_nil.class);
		// MatchRule's list, which also carries the grammarName decorator, goes onto its three
		// productions.
		Decorator.applyDecorators(NMatchRule.decorators, PmatchRule_c.class);
		Decorator.applyDecorators(NMatchRule.decorators, PmatchRuleWhen_c.class);
		Decorator.applyDecorators(NMatchRule.decorators, PmatchRuleWhenMatches_c.class);
		// MRuleList's list, again including grammarName, goes onto cons and one.
		Decorator.applyDecorators(NMRuleList.decorators, PmRuleList_one.class);
		Decorator.applyDecorators(NMRuleList.decorators, PmRuleList_cons.class);
		// This class adds nothing to NAbstractMatchRule.decorators, so PmatchRule receives
		// whatever that list holds when this line runs.
		Decorator.applyDecorators(NAbstractMatchRule.decorators, PmatchRule.class);
		// This class adds nothing to NExpr.decorators either. The two case productions get
		// whatever Expr decorators are registered by this point.
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PcaseExpr.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PcaseExpr_c.class);
	}

	/**
	 * Records the name of every occurrence and local slot, registers the autocopy decorators of the
	 * inherited occurrences and sizes the inherited tables of decorated locals.
	 */
	private static void setupInheritedAttributes() {
		// Each name is stored at the slot given by the matching index constant below; for example,
		// Pattern's frame goes to inherited slot 2. The occurs arrays must already be longer than
		// the highest index used, or these writes throw ArrayIndexOutOfBoundsException.
		NPattern.occurs_inh[silver_definition_env_env__ON__silver_extension_patternmatching_Pattern] = "silver:definition:env:env";
		// Added right after env's name, so on every nonterminal here the env decorator comes
		// before the config decorator in the list.
		NPattern.decorators.add(silver.definition.env.Denv.singleton);
		NPattern.occurs_inh[silver_definition_env_config__ON__silver_extension_patternmatching_Pattern] = "silver:definition:env:config";
		NPattern.decorators.add(silver.definition.env.Dconfig.singleton);
		// frame gets a name but no decorator, as do patternVarEnv and matchRulePatternSize further
		// down.
		NPattern.occurs_inh[silver_definition_core_frame__ON__silver_extension_patternmatching_Pattern] = "silver:definition:core:frame";
		NPattern.occurs_inh[silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_Pattern] = "silver:extension:patternmatching:patternVarEnv";
		// Synthesized names go into occurs_syn, a separate index space. For Pattern, errors is at
		// synthesized slot 0 and patternVars at slot 7.
		NPattern.occurs_syn[silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] = "silver:langutil:errors";
		NPattern.occurs_syn[silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern] = "silver:langutil:unparse";
		NPattern.occurs_syn[silver_extension_patternmatching_patternIsVariable__ON__silver_extension_patternmatching_Pattern] = "silver:extension:patternmatching:patternIsVariable";
		NPattern.occurs_syn[silver_extension_patternmatching_patternVariableName__ON__silver_extension_patternmatching_Pattern] = "silver:extension:patternmatching:patternVariableName";
		NPattern.occurs_syn[silver_extension_patternmatching_patternSubPatternList__ON__silver_extension_patternmatching_Pattern] = "silver:extension:patternmatching:patternSubPatternList";
		NPattern.occurs_syn[silver_extension_patternmatching_patternNamedSubPatternList__ON__silver_extension_patternmatching_Pattern] = "silver:extension:patternmatching:patternNamedSubPatternList";
		NPattern.occurs_syn[silver_extension_patternmatching_patternSortKey__ON__silver_extension_patternmatching_Pattern] = "silver:extension:patternmatching:patternSortKey";
		NPattern.occurs_syn[silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_Pattern] = "silver:extension:patternmatching:patternVars";
		// PatternList has three inherited slots, env 0, config 1 and patternVarEnv 2, and four
		// synthesized slots.
		NPatternList.occurs_inh[silver_definition_env_env__ON__silver_extension_patternmatching_PatternList] = "silver:definition:env:env";
		NPatternList.decorators.add(silver.definition.env.Denv.singleton);
		NPatternList.occurs_inh[silver_definition_env_config__ON__silver_extension_patternmatching_PatternList] = "silver:definition:env:config";
		NPatternList.decorators.add(silver.definition.env.Dconfig.singleton);
		NPatternList.occurs_inh[silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_PatternList] = "silver:extension:patternmatching:patternVarEnv";
		NPatternList.occurs_syn[silver_langutil_errors__ON__silver_extension_patternmatching_PatternList] = "silver:langutil:errors";
		NPatternList.occurs_syn[silver_langutil_unparse__ON__silver_extension_patternmatching_PatternList] = "silver:langutil:unparse";
		NPatternList.occurs_syn[silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList] = "silver:extension:patternmatching:patternList";
		NPatternList.occurs_syn[silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_PatternList] = "silver:extension:patternmatching:patternVars";
		// NamedPattern has the same shape as PatternList, with namedPatternList in place of
		// patternList.
		NNamedPattern.occurs_inh[silver_definition_env_env__ON__silver_extension_patternmatching_NamedPattern] = "silver:definition:env:env";
		NNamedPattern.decorators.add(silver.definition.env.Denv.singleton);
		NNamedPattern.occurs_inh[silver_definition_env_config__ON__silver_extension_patternmatching_NamedPattern] = "silver:definition:env:config";
		NNamedPattern.decorators.add(silver.definition.env.Dconfig.singleton);
		NNamedPattern.occurs_inh[silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_NamedPattern] = "silver:extension:patternmatching:patternVarEnv";
		NNamedPattern.occurs_syn[silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern] = "silver:langutil:errors";
		NNamedPattern.occurs_syn[silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPattern] = "silver:langutil:unparse";
		NNamedPattern.occurs_syn[silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPattern] = "silver:extension:patternmatching:namedPatternList";
		NNamedPattern.occurs_syn[silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPattern] = "silver:extension:patternmatching:patternVars";
		// NamedPatternList repeats NamedPattern's names at its own indices, which have the same
		// values 0 to 2 and 0 to 3.
		NNamedPatternList.occurs_inh[silver_definition_env_env__ON__silver_extension_patternmatching_NamedPatternList] = "silver:definition:env:env";
		NNamedPatternList.decorators.add(silver.definition.env.Denv.singleton);
		NNamedPatternList.occurs_inh[silver_definition_env_config__ON__silver_extension_patternmatching_NamedPatternList] = "silver:definition:env:config";
		NNamedPatternList.decorators.add(silver.definition.env.Dconfig.singleton);
		NNamedPatternList.occurs_inh[silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_NamedPatternList] = "silver:extension:patternmatching:patternVarEnv";
		NNamedPatternList.occurs_syn[silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList] = "silver:langutil:errors";
		NNamedPatternList.occurs_syn[silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPatternList] = "silver:langutil:unparse";
		NNamedPatternList.occurs_syn[silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPatternList] = "silver:extension:patternmatching:namedPatternList";
		NNamedPatternList.occurs_syn[silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPatternList] = "silver:extension:patternmatching:patternVars";
		// MatchRule's inherited slots are env 0, config 1, grammarName 2 and matchRulePatternSize
		// 3.
		NMatchRule.occurs_inh[silver_definition_env_env__ON__silver_extension_patternmatching_MatchRule] = "silver:definition:env:env";
		NMatchRule.decorators.add(silver.definition.env.Denv.singleton);
		NMatchRule.occurs_inh[silver_definition_env_config__ON__silver_extension_patternmatching_MatchRule] = "silver:definition:env:config";
		NMatchRule.decorators.add(silver.definition.env.Dconfig.singleton);
		// grammarName is autocopied only on MatchRule and MRuleList.
		NMatchRule.occurs_inh[silver_definition_core_grammarName__ON__silver_extension_patternmatching_MatchRule] = "silver:definition:core:grammarName";
		NMatchRule.decorators.add(silver.definition.core.DgrammarName.singleton);
		NMatchRule.occurs_inh[silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MatchRule] = "silver:extension:patternmatching:matchRulePatternSize";
		NMatchRule.occurs_syn[silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] = "silver:langutil:errors";
		NMatchRule.occurs_syn[silver_langutil_unparse__ON__silver_extension_patternmatching_MatchRule] = "silver:langutil:unparse";
		NMatchRule.occurs_syn[silver_extension_patternmatching_matchRuleList__ON__silver_extension_patternmatching_MatchRule] = "silver:extension:patternmatching:matchRuleList";
		// MRuleList mirrors MatchRule slot for slot, including the grammarName decorator.
		NMRuleList.occurs_inh[silver_definition_env_env__ON__silver_extension_patternmatching_MRuleList] = "silver:definition:env:env";
		NMRuleList.decorators.add(silver.definition.env.Denv.singleton);
		NMRuleList.occurs_inh[silver_definition_env_config__ON__silver_extension_patternmatching_MRuleList] = "silver:definition:env:config";
		NMRuleList.decorators.add(silver.definition.env.Dconfig.singleton);
		NMRuleList.occurs_inh[silver_definition_core_grammarName__ON__silver_extension_patternmatching_MRuleList] = "silver:definition:core:grammarName";
		NMRuleList.decorators.add(silver.definition.core.DgrammarName.singleton);
		NMRuleList.occurs_inh[silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:patternmatching:matchRulePatternSize";
		NMRuleList.occurs_syn[silver_langutil_errors__ON__silver_extension_patternmatching_MRuleList] = "silver:langutil:errors";
		NMRuleList.occurs_syn[silver_langutil_unparse__ON__silver_extension_patternmatching_MRuleList] = "silver:langutil:unparse";
		NMRuleList.occurs_syn[silver_extension_patternmatching_matchRuleList__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:patternmatching:matchRuleList";
		// The only local named by this grammar is parms, at local slot 0 of prodAppPattern_named.
		PprodAppPattern_named.occurs_local[parms__ON__silver_extension_patternmatching_prodAppPattern_named] = "silver:extension:patternmatching:prodAppPattern_named:local:parms";
	}

	/**
	 * Registers the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		// Makes one call for each of the 24 productions, the same set of classes that postInit
		// applies decorators to.
		PcaseExpr.initProductionAttributeDefinitions();
		PcaseExpr_c.initProductionAttributeDefinitions();
		PerrorPattern.initProductionAttributeDefinitions();
		PfalsePattern.initProductionAttributeDefinitions();
		PfltPattern.initProductionAttributeDefinitions();
		PmRuleList_cons.initProductionAttributeDefinitions();
		PmRuleList_one.initProductionAttributeDefinitions();
		PmatchRule.initProductionAttributeDefinitions();
		PmatchRuleWhenMatches_c.initProductionAttributeDefinitions();
		PmatchRuleWhen_c.initProductionAttributeDefinitions();
		PmatchRule_c.initProductionAttributeDefinitions();
		PnamedPattern.initProductionAttributeDefinitions();
		PnamedPatternList_more.initProductionAttributeDefinitions();
		PnamedPatternList_nil.initProductionAttributeDefinitions();
		PnamedPatternList_one.initProductionAttributeDefinitions();
		PpatternList_more.initProductionAttributeDefinitions();
		PpatternList_nil.initProductionAttributeDefinitions();
		PpatternList_one.initProductionAttributeDefinitions();
		PpatternList_snoc.initProductionAttributeDefinitions();
		PprodAppPattern.initProductionAttributeDefinitions();
		PprodAppPattern_named.initProductionAttributeDefinitions();
		PpropAppPattern_onlyNamed.initProductionAttributeDefinitions();
		PvarPattern.initProductionAttributeDefinitions();
		PwildcPattern.initProductionAttributeDefinitions();
	}

	/* Nonterminal counters: every grammar that puts an attribute on one of these increments them. */
	public static int count_inh__ON__Pattern = 0;
	/**
	 * The counters sit above the index fields because static initializers run in textual order.
	 * Each index therefore reads the counter as left by the lines before it, starting from 0 when
	 * this class is initialized.
	 */
	public static int count_syn__ON__Pattern = 0;
	public static int count_inh__ON__PatternList = 0;
	public static int count_syn__ON__PatternList = 0;
	public static int count_inh__ON__NamedPattern = 0;
	public static int count_syn__ON__NamedPattern = 0;
	public static int count_inh__ON__NamedPatternList = 0;
	public static int count_syn__ON__NamedPatternList = 0;
	public static int count_inh__ON__MatchRule = 0;
	public static int count_syn__ON__MatchRule = 0;
	public static int count_inh__ON__MRuleList = 0;
	public static int count_syn__ON__MRuleList = 0;
	/**
	 * No index in this class is taken from the AbstractMatchRule counters, so after this class's
	 * initialization both still read 0.
	 */
	public static int count_inh__ON__AbstractMatchRule = 0;
	public static int count_syn__ON__AbstractMatchRule = 0;

	/* Local counters of the productions and functions. */
	public static int count_local__ON__silver_extension_patternmatching_caseExpr = 0;
	public static int count_local__ON__silver_extension_patternmatching_caseExpr_c = 0;
	public static int count_local__ON__silver_extension_patternmatching_errorPattern = 0;
	public static int count_local__ON__silver_extension_patternmatching_falsePattern = 0;
	public static int count_local__ON__silver_extension_patternmatching_fltPattern = 0;
	public static int count_local__ON__silver_extension_patternmatching_mRuleList_cons = 0;
	public static int count_local__ON__silver_extension_patternmatching_mRuleList_one = 0;
	public static int count_local__ON__silver_extension_patternmatching_matchRule = 0;
	public static int count_local__ON__silver_extension_patternmatching_matchRuleWhenMatches_c = 0;
	public static int count_local__ON__silver_extension_patternmatching_matchRuleWhen_c = 0;
	public static int count_local__ON__silver_extension_patternmatching_matchRule_c = 0;
	public static int count_local__ON__silver_extension_patternmatching_namedPattern = 0;
	public static int count_local__ON__silver_extension_patternmatching_namedPatternList_more = 0;
	public static int count_local__ON__silver_extension_patternmatching_namedPatternList_nil = 0;
	public static int count_local__ON__silver_extension_patternmatching_namedPatternList_one = 0;
	public static int count_local__ON__silver_extension_patternmatching_patternList_more = 0;
	public static int count_local__ON__silver_extension_patternmatching_patternList_nil = 0;
	public static int count_local__ON__silver_extension_patternmatching_patternList_one = 0;
	public static int count_local__ON__silver_extension_patternmatching_patternList_snoc = 0;
	public static int count_local__ON__silver_extension_patternmatching_prodAppPattern = 0;
	/**
	 * Ends at 1 once parms has taken slot 0.
	 */
	public static int count_local__ON__silver_extension_patternmatching_prodAppPattern_named = 0;
	public static int count_local__ON__silver_extension_patternmatching_propAppPattern_onlyNamed = 0;
	public static int count_local__ON__silver_extension_patternmatching_varPattern = 0;
	public static int count_local__ON__silver_extension_patternmatching_wildcPattern = 0;
	/**
	 * These three counters belong to functions, which have no entry in the production lists of
	 * init and postInit.
	 */
	public static int count_local__ON__silver_extension_patternmatching_appendPatternList = 0;
	public static int count_local__ON__silver_extension_patternmatching_areUselessPatterns = 0;
	public static int count_local__ON__silver_extension_patternmatching_makeLet = 0;

	/* silver:extension:patternmatching:Pattern */
	public static final int silver_definition_env_env__ON__silver_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	/**
	 * Each post-increment hands out the counter's current value and then raises it. Pattern's
	 * inherited indices therefore come out as env 0, config 1, frame 2 and patternVarEnv 3, which
	 * leaves count_inh__ON__Pattern at 4.
	 */
	public static final int silver_definition_env_config__ON__silver_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_definition_core_frame__ON__silver_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	/**
	 * The synthesized indices count separately: errors 0, unparse 1, and so on up to patternVars
	 * 7, which leaves count_syn__ON__Pattern at 8.
	 */
	public static final int silver_langutil_errors__ON__silver_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_extension_patternmatching_patternIsVariable__ON__silver_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_extension_patternmatching_patternVariableName__ON__silver_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_extension_patternmatching_patternSubPatternList__ON__silver_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_extension_patternmatching_patternNamedSubPatternList__ON__silver_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_extension_patternmatching_patternSortKey__ON__silver_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	/* silver:extension:patternmatching:PatternList */
	public static final int silver_definition_env_env__ON__silver_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	/**
	 * config takes index 1 and patternVarEnv takes index 2, which leaves PatternList's inherited
	 * counter at 3.
	 */
	public static final int silver_definition_env_config__ON__silver_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	public static final int silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	/**
	 * errors 0, unparse 1, patternList 2 and patternVars 3, which leaves PatternList's synthesized
	 * counter at 4.
	 */
	public static final int silver_langutil_errors__ON__silver_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_langutil_unparse__ON__silver_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	/* silver:extension:patternmatching:NamedPattern */
	public static final int silver_definition_env_env__ON__silver_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	/**
	 * NamedPattern follows the same pattern, ending with 3 inherited and 4 synthesized slots.
	 */
	public static final int silver_definition_env_config__ON__silver_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	public static final int silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	public static final int silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	/* silver:extension:patternmatching:NamedPatternList */
	public static final int silver_definition_env_env__ON__silver_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	/**
	 * NamedPatternList also ends with 3 inherited and 4 synthesized slots.
	 */
	public static final int silver_definition_env_config__ON__silver_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	public static final int silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	public static final int silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	public static final int silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	public static final int silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	public static final int silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	/* silver:extension:patternmatching:MatchRule */
	public static final int silver_definition_env_env__ON__silver_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	/**
	 * MatchRule's inherited counter ends at 4, after matchRulePatternSize takes index 3.
	 */
	public static final int silver_definition_env_config__ON__silver_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_definition_core_grammarName__ON__silver_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	/**
	 * errors 0, unparse 1 and matchRuleList 2, which leaves MatchRule's synthesized counter at 3.
	 */
	public static final int silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_langutil_unparse__ON__silver_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_extension_patternmatching_matchRuleList__ON__silver_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	/* silver:extension:patternmatching:MRuleList */
	public static final int silver_definition_env_env__ON__silver_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	/**
	 * MRuleList takes the same index values as MatchRule, from its own counters.
	 */
	public static final int silver_definition_env_config__ON__silver_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_definition_core_grammarName__ON__silver_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	/**
	 * MRuleList's synthesized counter ends at 3, after matchRuleList takes index 2.
	 */
	public static final int silver_langutil_errors__ON__silver_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_langutil_unparse__ON__silver_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_extension_patternmatching_matchRuleList__ON__silver_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	/* silver:extension:patternmatching:AbstractMatchRule */
	/* Locals. */
	public static final int parms__ON__silver_extension_patternmatching_prodAppPattern_named = count_local__ON__silver_extension_patternmatching_prodAppPattern_named++;
}
