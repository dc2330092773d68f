package silver.extension.constructparser;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:constructparser: the "construct ... as ...
 * translator using ..." root that makes a parser and its main function.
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
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.extension.list.Init.initAllStatics();
		silver.modification.copper.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		// Must run after initAllStatics has fixed the NAGDcls, NImportStmts and NAGDcl counts,
		// since it sizes arrays from them.
		setupInheritedAttributes();

		core.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.core.Init.init();
		silver.extension.list.Init.init();
		silver.modification.copper.Init.init();

		// Installed last so that every import has finished its init.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators registered for each nonterminal to its
	 * productions.
	 */
	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.extension.list.Init.postInit();
		silver.modification.copper.Init.postInit();

		// construct_c is a production of Root, so it takes the decorators registered on NRoot.
		Decorator.applyDecorators(silver.definition.core.NRoot.decorators, Pconstruct_c.class);
	}

	/**
	 * Records the name of every occurrence and local slot, registers the autocopy decorators of the
	 * inherited occurrences and sizes the inherited tables of decorated locals.
	 */
	private static void setupInheritedAttributes() {
		// Each decorated local gets a table with one slot per inherited attribute of its own
		// nonterminal. agDcls sizes from NAGDcls, importStmts from NImportStmts, and main, prsr
		// and setJarName from NAGDcl. Those counts must be final before this runs, which
		// initAllStatics ensures.
		Pconstruct_c.localInheritedAttributes[agDcls__ON__silver_extension_constructparser_construct_c] = new common.Lazy[silver.definition.core.NAGDcls.num_inh_attrs];
		// The slot name is the production's full name plus ':local:' and the local's name, stored
		// at the same index as its table.
		Pconstruct_c.occurs_local[agDcls__ON__silver_extension_constructparser_construct_c] = "silver:extension:constructparser:construct_c:local:agDcls";
		Pconstruct_c.localInheritedAttributes[importStmts__ON__silver_extension_constructparser_construct_c] = new common.Lazy[silver.definition.core.NImportStmts.num_inh_attrs];
		Pconstruct_c.occurs_local[importStmts__ON__silver_extension_constructparser_construct_c] = "silver:extension:constructparser:construct_c:local:importStmts";
		Pconstruct_c.localInheritedAttributes[main__ON__silver_extension_constructparser_construct_c] = new common.Lazy[silver.definition.core.NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[main__ON__silver_extension_constructparser_construct_c] = "silver:extension:constructparser:construct_c:local:main";
		Pconstruct_c.localInheritedAttributes[prsr__ON__silver_extension_constructparser_construct_c] = new common.Lazy[silver.definition.core.NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[prsr__ON__silver_extension_constructparser_construct_c] = "silver:extension:constructparser:construct_c:local:prsr";
		Pconstruct_c.localInheritedAttributes[setJarName__ON__silver_extension_constructparser_construct_c] = new common.Lazy[silver.definition.core.NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[setJarName__ON__silver_extension_constructparser_construct_c] = "silver:extension:constructparser:construct_c:local:setJarName";
	}

	/**
	 * Registers the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		Pconstruct_c.initProductionAttributeDefinitions();
	}

	/* Local counters of the productions and functions. */
	public static int count_local__ON__silver_extension_constructparser_construct_c = 0;

	/* Locals. */
	public static final int agDcls__ON__silver_extension_constructparser_construct_c = count_local__ON__silver_extension_constructparser_construct_c++;
	/**
	 * Static fields initialise in textual order. agDcls above takes 0, and these take 1 to 4,
	 * leaving the counter at 5. Reordering these lines renumbers the slots.
	 */
	public static final int importStmts__ON__silver_extension_constructparser_construct_c = count_local__ON__silver_extension_constructparser_construct_c++;
	public static final int main__ON__silver_extension_constructparser_construct_c = count_local__ON__silver_extension_constructparser_construct_c++;
	public static final int prsr__ON__silver_extension_constructparser_construct_c = count_local__ON__silver_extension_constructparser_construct_c++;
	public static final int setJarName__ON__silver_extension_constructparser_construct_c = count_local__ON__silver_extension_constructparser_construct_c++;
}
