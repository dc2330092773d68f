package silver.extension.autoattr.convenience;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:autoattr:convenience: declarations of several
 * automatic attributes at once. initAllStatics, init and postInit each run at most once and must be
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
		if (preInit) { return; } else { preInit = true; }
		silver.definition.core.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.extension.convenience.Init.initAllStatics();
		silver.extension.autoattr.Init.initAllStatics();
		silver.modification.collection.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		core.reflect.Init.initAllStatics();
		// Each call returns at once if its grammar was already reached through an earlier import,
		// so core may load before this line.
		core.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		// Fills this grammar's own slot names before the imported grammars' init; it adds no
		// entries.
		setupInheritedAttributes();

		silver.definition.core.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.extension.convenience.Init.init();
		silver.extension.autoattr.Init.init();
		silver.modification.collection.Init.init();
		silver.langutil.Init.init();
		core.reflect.Init.init();
		core.Init.init();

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
		silver.extension.convenience.Init.postInit();
		silver.extension.autoattr.Init.postInit();
		silver.modification.collection.Init.postInit();
		silver.langutil.Init.postInit();
		core.reflect.Init.postInit();
		core.Init.postInit();

		// All five productions here build AGDcl, so each receives the decorators registered on
		// NAGDcl. These calls come after every imported postInit.
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PequalityAttributeDclMultiple.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PfunctorAttributeDclMultiple.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PmonoidAttributeDclMultiple.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PthreadedAttributeDclMultiple.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PunificationAttributeDclMultiple.class);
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
		// Runs only after every imported init, so the equations installed here can use the
		// attribute indices the imports set up.
		PequalityAttributeDclMultiple.initProductionAttributeDefinitions();
		PfunctorAttributeDclMultiple.initProductionAttributeDefinitions();
		PmonoidAttributeDclMultiple.initProductionAttributeDefinitions();
		PthreadedAttributeDclMultiple.initProductionAttributeDefinitions();
		PunificationAttributeDclMultiple.initProductionAttributeDefinitions();
	}

	/* Local counters: one for each production and function of this grammar. */
	public static int count_local__ON__silver_extension_autoattr_convenience_equalityAttributeDclMultiple = 0;
	/**
	 * Nothing in this file draws an index from these counters, so each stays at 0 here.
	 */
	public static int count_local__ON__silver_extension_autoattr_convenience_functorAttributeDclMultiple = 0;
	public static int count_local__ON__silver_extension_autoattr_convenience_monoidAttributeDclMultiple = 0;
	public static int count_local__ON__silver_extension_autoattr_convenience_threadedAttributeDclMultiple = 0;
	public static int count_local__ON__silver_extension_autoattr_convenience_unificationAttributeDclMultiple = 0;
}
