/*
 * Sets up the grammar silver:extension:implicit_monads at startup in three phases, each of which
 * also calls the same phase of the grammars this one imports. During static initialization, every
 * attribute occurrence and local of this grammar gets a slot number by post-incrementing a
 * counter. Some counters are kept here and some are kept by the Inits of silver:definition:core
 * and silver:extension:patternmatching. init then writes each slot's full name into the name
 * arrays of the owning nonterminal or production, registers autocopy decorators and a local
 * inherited table, and installs the productions' equations once the imported grammars have run.
 * postInit finally applies the decorator lists of AGDcl, ProductionStmt, Expr and DclInfo to the
 * eighteen productions listed there.
 */
package silver.extension.implicit_monads;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:implicit_monads: attributes whose equations use
 * monads implicitly, and the monadic rewriting of expressions. initAllStatics, init and postInit
 * each run at most once and must be called in that order.
 */
public class Init {
	/**
	 * Each flag is set before its phase's work, so a grammar that imports this one back returns at
	 * once instead of looping.
	 */
	private static boolean preInit = false;
	/**
	 * Kept apart from preInit, so reaching init again, through an import cycle or a second caller,
	 * does not run setupInheritedAttributes or initProductionAttributeDefinitions a second time.
	 */
	private static boolean init = false;
	/**
	 * Guards postInit on its own, so a repeated call returns before the decorator applications at
	 * the end of postInit can run again.
	 */
	private static boolean postInit = false;

	/**
	 * Forces the static initialization of the imported grammars' Inits: their counters must be
	 * complete before any class sizes its tables from them.
	 */
	public static void initAllStatics() {
		// Calling this static method has already run this class's own static initializers, since
		// invoking a static method initializes its class, so every index field below is assigned
		// before this line.
		if (preInit) { return; } else { preInit = true; }
		// Each call makes that grammar's Init run its static initializers, whose post-increments
		// raise the shared counters; a counter such as count_inh__ON__AbstractMatchRule is raised
		// by this grammar's fields as well as by whichever grammars add occurrences to that
		// nonterminal.
		silver.definition.core.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.flow.env.Init.initAllStatics();
		silver.analysis.typechecking.core.Init.initAllStatics();
		silver.extension.patternmatching.Init.initAllStatics();
		silver.extension.list.Init.initAllStatics();
		silver.modification.lambda_fn.Init.initAllStatics();
		silver.modification.let_fix.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		core.reflect.Init.initAllStatics();
		core.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		// Runs before any imported init, so the slot names and the decorators added to
		// AbstractMatchRule's list are already in place while those grammars run their init and
		// postInit.
		setupInheritedAttributes();

		silver.definition.core.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.env.Init.init();
		silver.definition.flow.env.Init.init();
		silver.analysis.typechecking.core.Init.init();
		silver.extension.patternmatching.Init.init();
		silver.extension.list.Init.init();
		silver.modification.lambda_fn.Init.init();
		silver.modification.let_fix.Init.init();
		silver.langutil.Init.init();
		core.reflect.Init.init();
		core.Init.init();

		// Reached only after every imported init listed above has returned, so the equations
		// installed here are registered after those of the grammars this one builds on.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators registered for each nonterminal to
	 * the productions of this grammar.
	 */
	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		// The imported postInits run first. The decorator lists used below receive entries through
		// calls like the decorators.add calls in setupInheritedAttributes, which run during init,
		// so applying them only here picks up every registration made during init.
		silver.definition.core.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.flow.env.Init.postInit();
		silver.analysis.typechecking.core.Init.postInit();
		silver.extension.patternmatching.Init.postInit();
		silver.extension.list.Init.postInit();
		silver.modification.lambda_fn.Init.postInit();
		silver.modification.let_fix.Init.postInit();
		silver.langutil.Init.postInit();
		core.reflect.Init.postInit();
		core.Init.postInit();

		// Each call hands the decorator list of the nonterminal a production builds to that
		// production class, so the production receives the autocopy equations registered for its
		// nonterminal; AGDcl's list goes to the four attributeDcl productions.
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PattributeDclInh_Unrestricted.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PattributeDclSyn_Implicit.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PattributeDclSyn_Restricted.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PattributeDclSyn_Unrestricted.class);
		// ProductionStmt's list goes to the eight attribute-definition productions of this
		// grammar, from emptyAttributeDef to unrestrictedAttributeDef, interleaved here with the
		// other lists in alphabetical order of production.
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PemptyAttributeDef.class);
		// Expr's list goes to the two expression productions of this grammar, ifThen and
		// mcaseExpr_c.
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PifThen.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PimplicitAttributeDef.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PimplicitInhAttributeDef.class);
		// DclInfo's list goes to the four declaration-info productions: implicitInhDcl,
		// implicitSynDcl, restrictedInhDcl and restrictedSynDcl.
		Decorator.applyDecorators(silver.definition.env.NDclInfo.decorators, PimplicitInhDcl.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PimplicitSynAttributeDef.class);
		Decorator.applyDecorators(silver.definition.env.NDclInfo.decorators, PimplicitSynDcl.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PmcaseExpr_c.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PrestrictedAttributeDef.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PrestrictedInhAttributeDef.class);
		Decorator.applyDecorators(silver.definition.env.NDclInfo.decorators, PrestrictedInhDcl.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PrestrictedSynAttributeDef.class);
		Decorator.applyDecorators(silver.definition.env.NDclInfo.decorators, PrestrictedSynDcl.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PunrestrictedAttributeDef.class);
	}

	/**
	 * Records the name of every occurrence and local slot, registers the autocopy decorators of the
	 * inherited occurrences and gives each decorated local its table of inherited equations.
	 */
	private static void setupInheritedAttributes() {
		// The slot index is the field of the same name below, taken from patternmatching's
		// inherited counter for AbstractMatchRule. The string stored there is the attribute's full
		// name, so the array maps each slot back to its name. Inherited indices go only into
		// occurs_inh, because they come from count_inh counters.
		silver.extension.patternmatching.NAbstractMatchRule.occurs_inh[silver_definition_core_frame__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:definition:core:frame";
		silver.extension.patternmatching.NAbstractMatchRule.occurs_inh[silver_definition_core_grammarName__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:definition:core:grammarName";
		// Of the six core and env attributes given slots on AbstractMatchRule here, only
		// grammarName, config and env also have their decorator added; frame, compiledGrammars and
		// flowEnv receive a name only.
		silver.extension.patternmatching.NAbstractMatchRule.decorators.add(silver.definition.core.DgrammarName.singleton);
		silver.extension.patternmatching.NAbstractMatchRule.occurs_inh[silver_definition_env_compiledGrammars__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:definition:env:compiledGrammars";
		silver.extension.patternmatching.NAbstractMatchRule.occurs_inh[silver_definition_env_config__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:definition:env:config";
		silver.extension.patternmatching.NAbstractMatchRule.decorators.add(silver.definition.env.Dconfig.singleton);
		silver.extension.patternmatching.NAbstractMatchRule.occurs_inh[silver_definition_env_env__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:definition:env:env";
		silver.extension.patternmatching.NAbstractMatchRule.decorators.add(silver.definition.env.Denv.singleton);
		silver.extension.patternmatching.NAbstractMatchRule.occurs_inh[silver_definition_flow_env_flowEnv__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:definition:flow:env:flowEnv";
		// expectedMonad occurs on both Expr and AbstractMatchRule, and each occurrence has its own
		// index from its own nonterminal's counter. The two numbers are unrelated, and each must
		// be used only with the arrays of its own nonterminal.
		silver.definition.core.NExpr.occurs_inh[silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:expectedMonad";
		silver.extension.patternmatching.NAbstractMatchRule.occurs_inh[silver_extension_implicit_monads_expectedMonad__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:extension:implicit_monads:expectedMonad";
		// mDownSubst is inherited on three nonterminals, Expr, AbstractMatchRule and MRuleList,
		// each with a separate index field and a separate counter.
		silver.definition.core.NExpr.occurs_inh[silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:mDownSubst";
		silver.extension.patternmatching.NAbstractMatchRule.occurs_inh[silver_extension_implicit_monads_mDownSubst__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:extension:implicit_monads:mDownSubst";
		silver.extension.patternmatching.NMRuleList.occurs_inh[silver_extension_implicit_monads_mDownSubst__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:implicit_monads:mDownSubst";
		// Synthesized indices come from count_syn counters and go into occurs_syn. Putting one
		// into occurs_inh would write its name at an inherited slot of the same number, which can
		// belong to another attribute.
		silver.definition.core.NExpr.occurs_syn[silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:mUpSubst";
		silver.extension.patternmatching.NMRuleList.occurs_syn[silver_extension_implicit_monads_mUpSubst__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:implicit_monads:mUpSubst";
		silver.definition.core.NExpr.occurs_syn[silver_extension_implicit_monads_merrors__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:merrors";
		silver.definition.core.NExpr.occurs_syn[silver_extension_implicit_monads_monadRewritten__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:monadRewritten";
		silver.definition.core.NExpr.occurs_syn[silver_extension_implicit_monads_monadicNames__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:monadicNames";
		silver.definition.core.NExpr.occurs_inh[silver_extension_implicit_monads_monadicallyUsed__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:monadicallyUsed";
		silver.definition.core.NExpr.occurs_syn[silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:mtyperep";
		silver.extension.patternmatching.NAbstractMatchRule.occurs_syn[silver_extension_implicit_monads_mtyperep__ON__silver_extension_patternmatching_AbstractMatchRule] = "silver:extension:implicit_monads:mtyperep";
		silver.definition.core.NExpr.occurs_syn[silver_extension_implicit_monads_notExplicitAttributes__ON__silver_definition_core_Expr] = "silver:extension:implicit_monads:notExplicitAttributes";
		silver.extension.patternmatching.NMRuleList.occurs_syn[silver_extension_implicit_monads_patternTypeList__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:implicit_monads:patternTypeList";
		// Local slots are numbered per owner by this class's count_local fields, and their names
		// follow the pattern grammar:owner:local:name. For example, body of
		// buildMonadApplicationLambda sits at slot 0 of that owner's array.
		PbuildMonadApplicationLambda.occurs_local[body__ON__silver_extension_implicit_monads_buildMonadApplicationLambda] = "silver:extension:implicit_monads:buildMonadApplicationLambda:local:body";
		// monadFail has six locals, bool, float, int, list, string and unit, numbered 0 to 5 in
		// the order of their index fields below.
		PmonadFail.occurs_local[bool__ON__silver_extension_implicit_monads_monadFail] = "silver:extension:implicit_monads:monadFail:local:bool";
		PmcaseExpr_c.occurs_local[caseExprs__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:caseExprs";
		// ec is the only local in this method given a table of inherited equations. It holds one
		// Lazy per inherited attribute of TypeCheck, sized from NTypeCheck.num_inh_attrs, and that
		// size is read here during init rather than in a static initializer.
		PifThen.localInheritedAttributes[ec__ON__silver_extension_implicit_monads_ifThen] = new common.Lazy[silver.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PifThen.occurs_local[ec__ON__silver_extension_implicit_monads_ifThen] = "silver:extension:implicit_monads:ifThen:local:ec";
		PattributeDclSyn_Implicit.occurs_local[fName__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit] = "silver:extension:implicit_monads:attributeDclSyn_Implicit:local:fName";
		PattributeDclSyn_Restricted.occurs_local[fName__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted] = "silver:extension:implicit_monads:attributeDclSyn_Restricted:local:fName";
		PemptyAttributeDef.occurs_local[fail__ON__silver_extension_implicit_monads_emptyAttributeDef] = "silver:extension:implicit_monads:emptyAttributeDef:local:fail";
		PifThen.occurs_local[fail__ON__silver_extension_implicit_monads_ifThen] = "silver:extension:implicit_monads:ifThen:local:fail";
		PmonadFail.occurs_local[float__ON__silver_extension_implicit_monads_monadFail] = "silver:extension:implicit_monads:monadFail:local:float";
		PbuildMonadApplicationBody.occurs_local[funapp__ON__silver_extension_implicit_monads_buildMonadApplicationBody] = "silver:extension:implicit_monads:buildMonadApplicationBody:local:funapp";
		PattributeDclSyn_Implicit.occurs_local[fwd__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit] = "silver:extension:implicit_monads:attributeDclSyn_Implicit:local:fwd";
		PattributeDclSyn_Restricted.occurs_local[fwd__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted] = "silver:extension:implicit_monads:attributeDclSyn_Restricted:local:fwd";
		PimplicitAttributeDef.occurs_local[fwd__ON__silver_extension_implicit_monads_implicitAttributeDef] = "silver:extension:implicit_monads:implicitAttributeDef:local:fwd";
		PimplicitInhAttributeDef.occurs_local[fwd__ON__silver_extension_implicit_monads_implicitInhAttributeDef] = "silver:extension:implicit_monads:implicitInhAttributeDef:local:fwd";
		PimplicitSynAttributeDef.occurs_local[fwd__ON__silver_extension_implicit_monads_implicitSynAttributeDef] = "silver:extension:implicit_monads:implicitSynAttributeDef:local:fwd";
		PrestrictedAttributeDef.occurs_local[fwd__ON__silver_extension_implicit_monads_restrictedAttributeDef] = "silver:extension:implicit_monads:restrictedAttributeDef:local:fwd";
		PrestrictedSynAttributeDef.occurs_local[fwd__ON__silver_extension_implicit_monads_restrictedSynAttributeDef] = "silver:extension:implicit_monads:restrictedSynAttributeDef:local:fwd";
		PunrestrictedAttributeDef.occurs_local[fwd__ON__silver_extension_implicit_monads_unrestrictedAttributeDef] = "silver:extension:implicit_monads:unrestrictedAttributeDef:local:fwd";
		// unrestrictedAttributeDef has three locals: fwd at slot 0, implicitErr at 1 and
		// restrictedErr at 2.
		PunrestrictedAttributeDef.occurs_local[implicitErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef] = "silver:extension:implicit_monads:unrestrictedAttributeDef:local:implicitErr";
		PmonadFail.occurs_local[int__ON__silver_extension_implicit_monads_monadFail] = "silver:extension:implicit_monads:monadFail:local:int";
		PmcaseExpr_c.occurs_local[letBound__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:letBound";
		PmonadFail.occurs_local[list__ON__silver_extension_implicit_monads_monadFail] = "silver:extension:implicit_monads:monadFail:local:list";
		PemptyAttributeDef.occurs_local[merrors__ON__silver_extension_implicit_monads_emptyAttributeDef] = "silver:extension:implicit_monads:emptyAttributeDef:local:merrors";
		PimplicitAttributeDef.occurs_local[merrors__ON__silver_extension_implicit_monads_implicitAttributeDef] = "silver:extension:implicit_monads:implicitAttributeDef:local:merrors";
		PrestrictedAttributeDef.occurs_local[merrors__ON__silver_extension_implicit_monads_restrictedAttributeDef] = "silver:extension:implicit_monads:restrictedAttributeDef:local:merrors";
		PrestrictedSynAttributeDef.occurs_local[merrors__ON__silver_extension_implicit_monads_restrictedSynAttributeDef] = "silver:extension:implicit_monads:restrictedSynAttributeDef:local:merrors";
		PmcaseExpr_c.occurs_local[monadInClauses__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:monadInClauses";
		PmcaseExpr_c.occurs_local[monadInExprs__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:monadInExprs";
		PmcaseExpr_c.occurs_local[monadLocal__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:monadLocal";
		PmcaseExpr_c.occurs_local[monadStuff__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:monadStuff";
		PmcaseExpr_c.occurs_local[mplus__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:mplus";
		PmcaseExpr_c.occurs_local[mplused__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:mplused";
		PmcaseExpr_c.occurs_local[mzero__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:mzero";
		PmcaseExpr_c.occurs_local[nameExprs__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:nameExprs";
		PmonadicMatchTypesNames.occurs_local[newName__ON__silver_extension_implicit_monads_monadicMatchTypesNames] = "silver:extension:implicit_monads:monadicMatchTypesNames:local:newName";
		PmcaseExpr_c.occurs_local[newNames__ON__silver_extension_implicit_monads_mcaseExpr_c] = "silver:extension:implicit_monads:mcaseExpr_c:local:newNames";
		PbuildMonadApplicationLambda.occurs_local[params__ON__silver_extension_implicit_monads_buildMonadApplicationLambda] = "silver:extension:implicit_monads:buildMonadApplicationLambda:local:params";
		PunrestrictedAttributeDef.occurs_local[restrictedErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef] = "silver:extension:implicit_monads:unrestrictedAttributeDef:local:restrictedErr";
		PbuildMonadApplicationBody.occurs_local[step__ON__silver_extension_implicit_monads_buildMonadApplicationBody] = "silver:extension:implicit_monads:buildMonadApplicationBody:local:step";
		PmonadFail.occurs_local[string__ON__silver_extension_implicit_monads_monadFail] = "silver:extension:implicit_monads:monadFail:local:string";
		PmonadicMatchTypesNames.occurs_local[subcall__ON__silver_extension_implicit_monads_monadicMatchTypesNames] = "silver:extension:implicit_monads:monadicMatchTypesNames:local:subcall";
		PtyListMatch.occurs_local[tycheck__ON__silver_extension_implicit_monads_tyListMatch] = "silver:extension:implicit_monads:tyListMatch:local:tycheck";
		PmonadFail.occurs_local[unit__ON__silver_extension_implicit_monads_monadFail] = "silver:extension:implicit_monads:monadFail:local:unit";
	}

	/**
	 * Installs the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		// Each production class installs its own equations. The same eighteen productions, in the
		// same order, receive decorators in postInit, while helpers that only have locals named
		// above, such as buildMonadApplicationBody or tyListMatch, appear in neither list.
		PattributeDclInh_Unrestricted.initProductionAttributeDefinitions();
		PattributeDclSyn_Implicit.initProductionAttributeDefinitions();
		PattributeDclSyn_Restricted.initProductionAttributeDefinitions();
		PattributeDclSyn_Unrestricted.initProductionAttributeDefinitions();
		PemptyAttributeDef.initProductionAttributeDefinitions();
		PifThen.initProductionAttributeDefinitions();
		PimplicitAttributeDef.initProductionAttributeDefinitions();
		PimplicitInhAttributeDef.initProductionAttributeDefinitions();
		PimplicitInhDcl.initProductionAttributeDefinitions();
		PimplicitSynAttributeDef.initProductionAttributeDefinitions();
		PimplicitSynDcl.initProductionAttributeDefinitions();
		PmcaseExpr_c.initProductionAttributeDefinitions();
		PrestrictedAttributeDef.initProductionAttributeDefinitions();
		PrestrictedInhAttributeDef.initProductionAttributeDefinitions();
		PrestrictedInhDcl.initProductionAttributeDefinitions();
		PrestrictedSynAttributeDef.initProductionAttributeDefinitions();
		PrestrictedSynDcl.initProductionAttributeDefinitions();
		PunrestrictedAttributeDef.initProductionAttributeDefinitions();
	}

	/* Local counters: one for each production and function of this grammar. */
	public static int count_local__ON__silver_extension_implicit_monads_attributeDclInh_Unrestricted = 0;
	public static int count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit = 0;
	public static int count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted = 0;
	public static int count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Unrestricted = 0;
	/**
	 * Counters that no index field below draws from, such as this one and
	 * attributeDclInh_Unrestricted, stay at 0 after static initialization.
	 */
	public static int count_local__ON__silver_extension_implicit_monads_buildExplicitAttrErrors = 0;
	public static int count_local__ON__silver_extension_implicit_monads_buildFunArgs = 0;
	public static int count_local__ON__silver_extension_implicit_monads_buildMonadApplicationBody = 0;
	public static int count_local__ON__silver_extension_implicit_monads_buildMonadApplicationLambda = 0;
	public static int count_local__ON__silver_extension_implicit_monads_buildMonadApplicationParams = 0;
	public static int count_local__ON__silver_extension_implicit_monads_buildMonadicBinds = 0;
	public static int count_local__ON__silver_extension_implicit_monads_dropDecorated = 0;
	public static int count_local__ON__silver_extension_implicit_monads_emptyAttributeDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_ifThen = 0;
	public static int count_local__ON__silver_extension_implicit_monads_implicitAttributeDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_implicitInhAttributeDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_implicitInhDcl = 0;
	public static int count_local__ON__silver_extension_implicit_monads_implicitInhDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_implicitSynAttributeDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_implicitSynDcl = 0;
	public static int count_local__ON__silver_extension_implicit_monads_implicitSynDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_isMonad = 0;
	/**
	 * Ends at 11 after static initialization, one for each mcaseExpr_c local below, numbered 0 to
	 * 10.
	 */
	public static int count_local__ON__silver_extension_implicit_monads_mcaseExpr_c = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadBind = 0;
	/**
	 * Ends at 6 after static initialization, one for each monadFail local below.
	 */
	public static int count_local__ON__silver_extension_implicit_monads_monadFail = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadInnerType = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadOfType = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadPlus = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadReturn = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadZero = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadicMatchTypesNames = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadicallyUsedExpr = 0;
	public static int count_local__ON__silver_extension_implicit_monads_monadsMatch = 0;
	public static int count_local__ON__silver_extension_implicit_monads_restrictedAttributeDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_restrictedInhAttributeDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_restrictedInhDcl = 0;
	public static int count_local__ON__silver_extension_implicit_monads_restrictedInhDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_restrictedSynAttributeDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_restrictedSynDcl = 0;
	public static int count_local__ON__silver_extension_implicit_monads_restrictedSynDef = 0;
	public static int count_local__ON__silver_extension_implicit_monads_tyListMatch = 0;
	public static int count_local__ON__silver_extension_implicit_monads_unrestrictedAttributeDef = 0;

	/* Occurrences of attributes on nonterminals, each taking the next slot of its nonterminal. */
	public static final int silver_definition_core_frame__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_inh__ON__AbstractMatchRule++;
	public static final int silver_definition_core_grammarName__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_inh__ON__AbstractMatchRule++;
	public static final int silver_definition_env_compiledGrammars__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_inh__ON__AbstractMatchRule++;
	public static final int silver_definition_env_config__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_inh__ON__AbstractMatchRule++;
	public static final int silver_definition_env_env__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_inh__ON__AbstractMatchRule++;
	public static final int silver_definition_flow_env_flowEnv__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_inh__ON__AbstractMatchRule++;
	/**
	 * Expr's counters live in silver.definition.core.Init, and the first read of one runs that
	 * class's static initialization if it has not happened yet. This grammar raises Expr's
	 * inherited counter three times and its synthesized counter six times.
	 */
	public static final int silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr = silver.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_extension_implicit_monads_expectedMonad__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_inh__ON__AbstractMatchRule++;
	public static final int silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr = silver.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_extension_implicit_monads_mDownSubst__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_inh__ON__AbstractMatchRule++;
	/**
	 * MRuleList gains one inherited slot here and two synthesized ones, mUpSubst and
	 * patternTypeList.
	 */
	public static final int silver_extension_implicit_monads_mDownSubst__ON__silver_extension_patternmatching_MRuleList = silver.extension.patternmatching.Init.count_inh__ON__MRuleList++;
	public static final int silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_extension_implicit_monads_mUpSubst__ON__silver_extension_patternmatching_MRuleList = silver.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_extension_implicit_monads_merrors__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_extension_implicit_monads_monadRewritten__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_extension_implicit_monads_monadicNames__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_extension_implicit_monads_monadicallyUsed__ON__silver_definition_core_Expr = silver.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	/**
	 * The only synthesized occurrence this grammar adds to AbstractMatchRule; the other eight
	 * slots it adds there are inherited.
	 */
	public static final int silver_extension_implicit_monads_mtyperep__ON__silver_extension_patternmatching_AbstractMatchRule = silver.extension.patternmatching.Init.count_syn__ON__AbstractMatchRule++;
	public static final int silver_extension_implicit_monads_notExplicitAttributes__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_extension_implicit_monads_patternTypeList__ON__silver_extension_patternmatching_MRuleList = silver.extension.patternmatching.Init.count_syn__ON__MRuleList++;

	/* Locals of the productions and functions, each taking the next slot of its owner. */
	public static final int body__ON__silver_extension_implicit_monads_buildMonadApplicationLambda = count_local__ON__silver_extension_implicit_monads_buildMonadApplicationLambda++;
	public static final int bool__ON__silver_extension_implicit_monads_monadFail = count_local__ON__silver_extension_implicit_monads_monadFail++;
	/**
	 * The mcaseExpr_c locals are numbered in line order: caseExprs 0, letBound 1, monadInClauses
	 * 2, monadInExprs 3, monadLocal 4, monadStuff 5, mplus 6, mplused 7, mzero 8, nameExprs 9 and
	 * newNames 10.
	 */
	public static final int caseExprs__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	/**
	 * ifThen's ec gets 0 and its fail, a few lines down, gets 1. ec is the slot whose inherited
	 * table is created in setupInheritedAttributes.
	 */
	public static final int ec__ON__silver_extension_implicit_monads_ifThen = count_local__ON__silver_extension_implicit_monads_ifThen++;
	/**
	 * attributeDclSyn_Implicit numbers fName 0 and fwd 1; attributeDclSyn_Restricted, on the next
	 * line, follows the same pattern on its own counter.
	 */
	public static final int fName__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit = count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit++;
	public static final int fName__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted = count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted++;
	/**
	 * emptyAttributeDef numbers fail 0 and merrors 1.
	 */
	public static final int fail__ON__silver_extension_implicit_monads_emptyAttributeDef = count_local__ON__silver_extension_implicit_monads_emptyAttributeDef++;
	public static final int fail__ON__silver_extension_implicit_monads_ifThen = count_local__ON__silver_extension_implicit_monads_ifThen++;
	public static final int float__ON__silver_extension_implicit_monads_monadFail = count_local__ON__silver_extension_implicit_monads_monadFail++;
	/**
	 * buildMonadApplicationBody numbers funapp 0 and step 1.
	 */
	public static final int funapp__ON__silver_extension_implicit_monads_buildMonadApplicationBody = count_local__ON__silver_extension_implicit_monads_buildMonadApplicationBody++;
	public static final int fwd__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit = count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Implicit++;
	public static final int fwd__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted = count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted++;
	/**
	 * implicitAttributeDef, restrictedAttributeDef and restrictedSynAttributeDef each number fwd 0
	 * and merrors 1, while implicitInhAttributeDef and implicitSynAttributeDef have fwd alone at
	 * 0.
	 */
	public static final int fwd__ON__silver_extension_implicit_monads_implicitAttributeDef = count_local__ON__silver_extension_implicit_monads_implicitAttributeDef++;
	public static final int fwd__ON__silver_extension_implicit_monads_implicitInhAttributeDef = count_local__ON__silver_extension_implicit_monads_implicitInhAttributeDef++;
	public static final int fwd__ON__silver_extension_implicit_monads_implicitSynAttributeDef = count_local__ON__silver_extension_implicit_monads_implicitSynAttributeDef++;
	public static final int fwd__ON__silver_extension_implicit_monads_restrictedAttributeDef = count_local__ON__silver_extension_implicit_monads_restrictedAttributeDef++;
	public static final int fwd__ON__silver_extension_implicit_monads_restrictedSynAttributeDef = count_local__ON__silver_extension_implicit_monads_restrictedSynAttributeDef++;
	/**
	 * fwd is unrestrictedAttributeDef's first local, so it gets slot 0.
	 */
	public static final int fwd__ON__silver_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_extension_implicit_monads_unrestrictedAttributeDef++;
	public static final int implicitErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_extension_implicit_monads_unrestrictedAttributeDef++;
	public static final int int__ON__silver_extension_implicit_monads_monadFail = count_local__ON__silver_extension_implicit_monads_monadFail++;
	public static final int letBound__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int list__ON__silver_extension_implicit_monads_monadFail = count_local__ON__silver_extension_implicit_monads_monadFail++;
	public static final int merrors__ON__silver_extension_implicit_monads_emptyAttributeDef = count_local__ON__silver_extension_implicit_monads_emptyAttributeDef++;
	public static final int merrors__ON__silver_extension_implicit_monads_implicitAttributeDef = count_local__ON__silver_extension_implicit_monads_implicitAttributeDef++;
	public static final int merrors__ON__silver_extension_implicit_monads_restrictedAttributeDef = count_local__ON__silver_extension_implicit_monads_restrictedAttributeDef++;
	public static final int merrors__ON__silver_extension_implicit_monads_restrictedSynAttributeDef = count_local__ON__silver_extension_implicit_monads_restrictedSynAttributeDef++;
	public static final int monadInClauses__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int monadInExprs__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int monadLocal__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int monadStuff__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int mplus__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int mplused__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int mzero__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int nameExprs__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	/**
	 * monadicMatchTypesNames numbers newName 0 and subcall 1.
	 */
	public static final int newName__ON__silver_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_extension_implicit_monads_monadicMatchTypesNames++;
	/**
	 * The lines are sorted by local name rather than by owner, so inserting a local between them
	 * can shift the numbers of later locals of the same owner. Code that reads slots through these
	 * fields follows such a shift.
	 */
	public static final int newNames__ON__silver_extension_implicit_monads_mcaseExpr_c = count_local__ON__silver_extension_implicit_monads_mcaseExpr_c++;
	public static final int params__ON__silver_extension_implicit_monads_buildMonadApplicationLambda = count_local__ON__silver_extension_implicit_monads_buildMonadApplicationLambda++;
	public static final int restrictedErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_extension_implicit_monads_unrestrictedAttributeDef++;
	public static final int step__ON__silver_extension_implicit_monads_buildMonadApplicationBody = count_local__ON__silver_extension_implicit_monads_buildMonadApplicationBody++;
	public static final int string__ON__silver_extension_implicit_monads_monadFail = count_local__ON__silver_extension_implicit_monads_monadFail++;
	public static final int subcall__ON__silver_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_extension_implicit_monads_monadicMatchTypesNames++;
	/**
	 * tyListMatch has a single local, tycheck, at slot 0, so its counter ends at 1.
	 */
	public static final int tycheck__ON__silver_extension_implicit_monads_tyListMatch = count_local__ON__silver_extension_implicit_monads_tyListMatch++;
	/**
	 * unit is monadFail's sixth local, at slot 5, which leaves that counter at 6.
	 */
	public static final int unit__ON__silver_extension_implicit_monads_monadFail = count_local__ON__silver_extension_implicit_monads_monadFail++;
}
