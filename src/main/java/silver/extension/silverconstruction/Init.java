package silver.extension.silverconstruction;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:silverconstruction: quoted syntax of the compiled
 * language with antiquotes. initAllStatics, init and postInit each run at most once and must be
 * called in that order.
 */
public class Init {
	/**
	 * Each flag is set before its phase's work, so a grammar that imports this one back returns at
	 * once instead of looping.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Forces the static initialization of the imported grammars' Inits: their counters must be
	 * complete before any class sizes its tables from them.
	 */
	public static void initAllStatics() {
		// The imported grammars are forced in this fixed order, and the same order is kept in init
		// and postInit.
		if (preInit) { return; } else { preInit = true; }
		silver.definition.core.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.extension.patternmatching.Init.initAllStatics();
		silver.metatranslation.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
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
		// Slot setup comes before any imported init, the same order the other grammars use.
		setupInheritedAttributes();

		silver.definition.core.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.extension.patternmatching.Init.init();
		silver.metatranslation.Init.init();
		silver.reflect.Init.init();
		silver.langutil.Init.init();
		core.reflect.Init.init();
		core.Init.init();

		// This runs after every imported init has returned, so their tables are set up before
		// these productions install equations.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators registered for each nonterminal to
	 * the productions of this grammar.
	 */
	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		silver.definition.core.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.extension.patternmatching.Init.postInit();
		silver.metatranslation.Init.postInit();
		silver.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		core.reflect.Init.postInit();
		core.Init.postInit();

		// This is applied only after the imported postInits, so decorators that imported grammars
		// add to these shared lists are in place first.
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PantiquoteExpr.class);
		Decorator.applyDecorators(silver.definition.core.NExprInhs.decorators, PantiquoteExprInhs.class);
		// Name and QName each have two productions here, antiquoteName and antiquote_name,
		// antiquoteQName and antiquote_qName. Each needs its own call.
		Decorator.applyDecorators(silver.definition.core.NName.decorators, PantiquoteName.class);
		Decorator.applyDecorators(silver.extension.patternmatching.NPattern.decorators, PantiquotePattern.class);
		Decorator.applyDecorators(silver.definition.core.NQName.decorators, PantiquoteQName.class);
		Decorator.applyDecorators(silver.definition.core.NQNameAttrOccur.decorators, PantiquoteQNameAttrOccur.class);
		Decorator.applyDecorators(silver.definition.type.syntax.NTypeExpr.decorators, PantiquoteTypeExpr.class);
		Decorator.applyDecorators(silver.definition.core.NName.decorators, Pantiquote_name.class);
		Decorator.applyDecorators(silver.definition.core.NQName.decorators, Pantiquote_qName.class);
		// All five quote productions build Expr values, so each one takes Expr's decorator list.
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PquoteAGDcl.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PquoteExpr.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PquoteExprInh.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PquotePattern.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PquoteProductionStmt.class);
	}

	/**
	 * Records the name of every occurrence and local slot, registers the autocopy decorators of the
	 * inherited occurrences and gives each decorated local its table of inherited equations.
	 */
	private static void setupInheritedAttributes() {
	}

	/**
	 * Installs the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		PantiquoteExpr.initProductionAttributeDefinitions();
		PantiquoteExprInhs.initProductionAttributeDefinitions();
		PantiquoteName.initProductionAttributeDefinitions();
		PantiquotePattern.initProductionAttributeDefinitions();
		PantiquoteQName.initProductionAttributeDefinitions();
		PantiquoteQNameAttrOccur.initProductionAttributeDefinitions();
		PantiquoteTypeExpr.initProductionAttributeDefinitions();
		Pantiquote_name.initProductionAttributeDefinitions();
		Pantiquote_qName.initProductionAttributeDefinitions();
		PquoteAGDcl.initProductionAttributeDefinitions();
		PquoteExpr.initProductionAttributeDefinitions();
		PquoteExprInh.initProductionAttributeDefinitions();
		PquotePattern.initProductionAttributeDefinitions();
		PquoteProductionStmt.initProductionAttributeDefinitions();
	}

	/* Local counters: one for each production and function of this grammar. */
	public static int count_local__ON__silver_extension_silverconstruction_antiquoteExpr = 0;
	public static int count_local__ON__silver_extension_silverconstruction_antiquoteExprInhs = 0;
	public static int count_local__ON__silver_extension_silverconstruction_antiquoteName = 0;
	public static int count_local__ON__silver_extension_silverconstruction_antiquotePattern = 0;
	public static int count_local__ON__silver_extension_silverconstruction_antiquoteQName = 0;
	public static int count_local__ON__silver_extension_silverconstruction_antiquoteQNameAttrOccur = 0;
	public static int count_local__ON__silver_extension_silverconstruction_antiquoteTypeExpr = 0;
	public static int count_local__ON__silver_extension_silverconstruction_antiquote_name = 0;
	public static int count_local__ON__silver_extension_silverconstruction_antiquote_qName = 0;
	public static int count_local__ON__silver_extension_silverconstruction_quoteAGDcl = 0;
	public static int count_local__ON__silver_extension_silverconstruction_quoteExpr = 0;
	public static int count_local__ON__silver_extension_silverconstruction_quoteExprInh = 0;
	public static int count_local__ON__silver_extension_silverconstruction_quotePattern = 0;
	public static int count_local__ON__silver_extension_silverconstruction_quoteProductionStmt = 0;
}
