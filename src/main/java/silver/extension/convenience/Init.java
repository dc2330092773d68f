package silver.extension.convenience;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:convenience: shorter forms of declarations
 * (several occurs-on at once, optional names, implicit abstract productions).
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
		silver.langutil.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.modification.collection.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		// Runs before the imported inits. This grammar's equations are installed only after all of
		// them.
		setupInheritedAttributes();

		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.core.Init.init();
		silver.modification.collection.Init.init();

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
		silver.modification.collection.Init.postInit();

		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PcollectionAttributeDclInhMultiple.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PcollectionAttributeDclSynMultiple.class);
		// noOptionalName builds OptionalName and qNameWithTL builds QNameWithTL. The other three
		// productions take AGDcl's decorators.
		Decorator.applyDecorators(NOptionalName.decorators, PnoOptionalName.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PproductionDclImplicitAbs.class);
		Decorator.applyDecorators(NQNameWithTL.decorators, PqNameWithTL.class);
	}

	/**
	 * Records the name of every occurrence and local slot, registers the autocopy decorators of the
	 * inherited occurrences and sizes the inherited tables of decorated locals.
	 */
	private static void setupInheritedAttributes() {
		// The indices were drawn below in textual order: unparse is 0 and qnames is 1.
		NQNames.occurs_syn[silver_langutil_unparse__ON__silver_extension_convenience_QNames] = "silver:langutil:unparse";
		NQNames.occurs_syn[silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames] = "silver:extension:convenience:qnames";
	}

	/**
	 * Registers the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		PcollectionAttributeDclInhMultiple.initProductionAttributeDefinitions();
		PcollectionAttributeDclSynMultiple.initProductionAttributeDefinitions();
		PnoOptionalName.initProductionAttributeDefinitions();
		PproductionDclImplicitAbs.initProductionAttributeDefinitions();
		PqNameWithTL.initProductionAttributeDefinitions();
	}

	/* Nonterminal counters: every grammar that puts an attribute on one of these increments them. */
	public static int count_inh__ON__QNames = 0;
	/**
	 * NOptionalName and NQNameWithTL copy these counts into final table sizes when they load. An
	 * occurrence counted after that has no slot. No index is drawn from the OptionalName or
	 * QNameWithTL counters in this file.
	 */
	public static int count_syn__ON__QNames = 0;
	public static int count_inh__ON__OptionalName = 0;
	public static int count_syn__ON__OptionalName = 0;
	public static int count_inh__ON__QNameWithTL = 0;
	public static int count_syn__ON__QNameWithTL = 0;

	/* Local counters of the productions and functions. */
	public static int count_local__ON__silver_extension_convenience_collectionAttributeDclInhMultiple = 0;
	public static int count_local__ON__silver_extension_convenience_collectionAttributeDclSynMultiple = 0;
	public static int count_local__ON__silver_extension_convenience_noOptionalName = 0;
	public static int count_local__ON__silver_extension_convenience_productionDclImplicitAbs = 0;
	public static int count_local__ON__silver_extension_convenience_qNameWithTL = 0;
	/**
	 * Has a local counter but no entry in initProductionAttributeDefinitions or postInit.
	 */
	public static int count_local__ON__silver_extension_convenience_makeOccursDclsHelp = 0;

	/* silver:extension:convenience:QNames */
	public static final int silver_langutil_unparse__ON__silver_extension_convenience_QNames = count_syn__ON__QNames++;
	/**
	 * Declared after unparse, so it takes index 1 and leaves count_syn__ON__QNames at 2.
	 */
	public static final int silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames = count_syn__ON__QNames++;
	/* silver:extension:convenience:OptionalName */
	/* silver:extension:convenience:QNameWithTL */
}
