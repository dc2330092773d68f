package silver.extension.reflection;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:reflection: the reifyUnchecked and deserialize
 * expressions. initAllStatics, init and postInit each run at most once and must be called in that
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
		if (preInit) { return; } else { preInit = true; }
		silver.definition.core.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.analysis.typechecking.core.Init.initAllStatics();
		silver.extension.patternmatching.Init.initAllStatics();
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
		setupInheritedAttributes();

		silver.definition.core.Init.init();
		silver.definition.type.Init.init();
		silver.analysis.typechecking.core.Init.init();
		silver.extension.patternmatching.Init.init();
		silver.modification.let_fix.Init.init();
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
		silver.definition.type.Init.postInit();
		silver.analysis.typechecking.core.Init.postInit();
		silver.extension.patternmatching.Init.postInit();
		silver.modification.let_fix.Init.postInit();
		silver.langutil.Init.postInit();
		core.reflect.Init.postInit();
		core.Init.postInit();

		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PdeserializeFunction.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PreifyUncheckedFunction.class);
	}

	/**
	 * Records the name of every occurrence and local slot, registers the autocopy decorators of the
	 * inherited occurrences and gives each decorated local its table of inherited equations.
	 */
	private static void setupInheritedAttributes() {
		PdeserializeFunction.localInheritedAttributes[errCheck1__ON__silver_extension_reflection_deserializeFunction] = new common.Lazy[silver.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PdeserializeFunction.occurs_local[errCheck1__ON__silver_extension_reflection_deserializeFunction] = "silver:extension:reflection:deserializeFunction:local:errCheck1";
		PdeserializeFunction.localInheritedAttributes[errCheck2__ON__silver_extension_reflection_deserializeFunction] = new common.Lazy[silver.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PdeserializeFunction.occurs_local[errCheck2__ON__silver_extension_reflection_deserializeFunction] = "silver:extension:reflection:deserializeFunction:local:errCheck2";
		PdeserializeFunction.occurs_local[fwrd__ON__silver_extension_reflection_deserializeFunction] = "silver:extension:reflection:deserializeFunction:local:fwrd";
		PdeserializeFunction.occurs_local[localErrors__ON__silver_extension_reflection_deserializeFunction] = "silver:extension:reflection:deserializeFunction:local:localErrors";
	}

	/**
	 * Installs the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		PdeserializeFunction.initProductionAttributeDefinitions();
		PreifyUncheckedFunction.initProductionAttributeDefinitions();
	}

	/* Local counters: one for each production and function of this grammar. */
	public static int count_local__ON__silver_extension_reflection_deserializeFunction = 0;
	public static int count_local__ON__silver_extension_reflection_reifyUncheckedFunction = 0;

	/* Locals of the productions and functions, each taking the next slot of its owner. */
	public static final int errCheck1__ON__silver_extension_reflection_deserializeFunction = count_local__ON__silver_extension_reflection_deserializeFunction++;
	public static final int errCheck2__ON__silver_extension_reflection_deserializeFunction = count_local__ON__silver_extension_reflection_deserializeFunction++;
	public static final int fwrd__ON__silver_extension_reflection_deserializeFunction = count_local__ON__silver_extension_reflection_deserializeFunction++;
	public static final int localErrors__ON__silver_extension_reflection_deserializeFunction = count_local__ON__silver_extension_reflection_deserializeFunction++;

	/**
	 * The location given to the trees this grammar builds itself rather than reads from a source
	 * text: the standard library's location for such things (core:bogusLoc), made on demand.
	 */
	public static final common.Thunk<Object> builtin = new common.Thunk<Object>(() -> core.PbogusLoc.invoke());
}
