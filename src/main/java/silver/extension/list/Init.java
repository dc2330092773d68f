package silver.extension.list;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:list: the list type "[T]".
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
		core.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		setupInheritedAttributes();

		core.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.core.Init.init();

		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators registered for each nonterminal to its
	 * productions.
	 */
	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.core.Init.postInit();

		// Runs after the imported grammars' postInit, so the decorator lists of NType and
		// NTypeExpr are complete when they are applied to this grammar's productions.
		Decorator.applyDecorators(silver.definition.type.NType.decorators, PlistType.class);
		Decorator.applyDecorators(silver.definition.type.syntax.NTypeExpr.decorators, PlistTypeExpr.class);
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
		PlistType.initProductionAttributeDefinitions();
		PlistTypeExpr.initProductionAttributeDefinitions();
	}

	/* Local counters of the productions and functions. */
	public static int count_local__ON__silver_extension_list_listType = 0;
	public static int count_local__ON__silver_extension_list_listTypeExpr = 0;

}
