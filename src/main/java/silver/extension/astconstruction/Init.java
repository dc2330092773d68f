package silver.extension.astconstruction;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:astconstruction: AST literals and patterns with
 * antiquotes. initAllStatics, init and postInit each run at most once and must be called in that
 * order.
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
		// The flag is set before any imported grammar runs, so an import cycle that leads back
		// here stops at once instead of recursing.
		if (preInit) { return; } else { preInit = true; }
		silver.definition.core.Init.initAllStatics();
		silver.extension.patternmatching.Init.initAllStatics();
		silver.metatranslation.Init.initAllStatics();
		silver.reflect.concretesyntax.Init.initAllStatics();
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
		setupInheritedAttributes();

		silver.definition.core.Init.init();
		silver.extension.patternmatching.Init.init();
		silver.metatranslation.Init.init();
		silver.reflect.concretesyntax.Init.init();
		silver.reflect.Init.init();
		silver.langutil.Init.init();
		core.reflect.Init.init();
		core.Init.init();

		// This runs only after every imported init has finished, so each production installs its
		// equations into tables whose sizes are already fixed.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators registered for each nonterminal to
	 * the productions of this grammar.
	 */
	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		// Imported grammars finish their own postInit first, so the shared decorator lists applied
		// below are complete when they are read.
		silver.definition.core.Init.postInit();
		silver.extension.patternmatching.Init.postInit();
		silver.metatranslation.Init.postInit();
		silver.reflect.concretesyntax.Init.postInit();
		silver.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		core.reflect.Init.postInit();
		core.Init.postInit();

		// Each production gets the decorator list of one nonterminal: NAST for PantiquoteAST and
		// PantiquotePatternAST, NAST_c for the three _c productions, NExpr for PquoteAST, and
		// NPattern for PquoteASTPattern. A production given the wrong list would receive another
		// nonterminal's autocopy equations.
		Decorator.applyDecorators(core.reflect.NAST.decorators, PantiquoteAST.class);
		Decorator.applyDecorators(silver.reflect.concretesyntax.NAST_c.decorators, PantiquoteAST_c.class);
		Decorator.applyDecorators(core.reflect.NAST.decorators, PantiquotePatternAST.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PquoteAST.class);
		Decorator.applyDecorators(silver.extension.patternmatching.NPattern.decorators, PquoteASTPattern.class);
		Decorator.applyDecorators(silver.reflect.concretesyntax.NAST_c.decorators, PvarAST_c.class);
		Decorator.applyDecorators(silver.reflect.concretesyntax.NAST_c.decorators, PwildAST_c.class);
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
		PantiquoteAST.initProductionAttributeDefinitions();
		PantiquoteAST_c.initProductionAttributeDefinitions();
		PantiquotePatternAST.initProductionAttributeDefinitions();
		PquoteAST.initProductionAttributeDefinitions();
		PquoteASTPattern.initProductionAttributeDefinitions();
		PvarAST_c.initProductionAttributeDefinitions();
		PwildAST_c.initProductionAttributeDefinitions();
	}

	/* Local counters: one for each production and function of this grammar. */
	public static int count_local__ON__silver_extension_astconstruction_antiquoteAST = 0;
	/**
	 * Each production class reads its counter once, when the class loads, to size its local
	 * tables. An increment made after that never resizes them, and a counter still at 0 then gives
	 * empty tables.
	 */
	public static int count_local__ON__silver_extension_astconstruction_antiquoteAST_c = 0;
	public static int count_local__ON__silver_extension_astconstruction_antiquotePatternAST = 0;
	public static int count_local__ON__silver_extension_astconstruction_quoteAST = 0;
	public static int count_local__ON__silver_extension_astconstruction_quoteASTPattern = 0;
	public static int count_local__ON__silver_extension_astconstruction_varAST_c = 0;
	public static int count_local__ON__silver_extension_astconstruction_wildAST_c = 0;
}
