package silver.extension.testing;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:testing: test-suite declarations and test helpers.
 * initAllStatics, init and postInit each run at most once and must be called in that order.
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
	 * Forces the static initialization of the imported grammars' Inits; their counters must exist
	 * before any index of this grammar is assigned from them.
	 */
	public static void initAllStatics() {
		if (preInit) { return; } else { preInit = true; }
		// The imported grammars are called in the same order in each of the three phases.
		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.extension.list.Init.initAllStatics();
		silver.modification.ffi.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		// There are no occurrences or locals to name, so this does no work. The call stays ahead
		// of the imported inits.
		setupInheritedAttributes();

		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.core.Init.init();
		silver.extension.list.Init.init();
		silver.modification.ffi.Init.init();

		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators registered for each nonterminal to its
	 * productions.
	 */
	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.extension.list.Init.postInit();
		silver.modification.ffi.Init.postInit();

		// These run only after every imported postInit has finished, so all the decorators on
		// NAGDcl's list reach the three productions.
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PmainTestSuite_p.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PmakeTestSuite_p.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PwarnDecl.class);
	}

	/**
	 * Records the name of every occurrence and local slot, registers the autocopy decorators of the
	 * inherited occurrences and sizes the inherited tables of decorated locals.
	 */
	private static void setupInheritedAttributes() {
	}

	/**
	 * Registers the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		// Only the three productions register equations. The five functions compute their result
		// inside invoke.
		PmainTestSuite_p.initProductionAttributeDefinitions();
		PmakeTestSuite_p.initProductionAttributeDefinitions();
		PwarnDecl.initProductionAttributeDefinitions();
	}

	/* Local counters of the productions and functions. */
	public static int count_local__ON__silver_extension_testing_mainTestSuite_p = 0;
	public static int count_local__ON__silver_extension_testing_makeTestSuite_p = 0;
	public static int count_local__ON__silver_extension_testing_warnDecl = 0;
	/**
	 * Functions have local counters as well. At 0, a function's local tables are empty arrays.
	 */
	public static int count_local__ON__silver_extension_testing_attrAcc = 0;
	public static int count_local__ON__silver_extension_testing_containsMessage = 0;
	public static int count_local__ON__silver_extension_testing_foldStringExprs = 0;
	public static int count_local__ON__silver_extension_testing_mkNameExpr = 0;
	public static int count_local__ON__silver_extension_testing_strCnst = 0;

}
