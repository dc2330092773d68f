/*
 * Sets up the runtime tables of one grammar in three phases, each guarded by its own flag so that
 * repeated and cyclic calls do nothing. The static fields at the bottom claim an index for each
 * attribute occurrence and production local by post-incrementing a per-nonterminal or
 * per-production counter when the class is initialized. initAllStatics loads the grammars depended
 * on so that their claims are made too. init names the slots and then fills default and
 * per-production equations. postInit attaches the decorators collected during init to the
 * compilation production.
 */
package silver.driver.util;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:driver:util. The three phases run in order
 * (initAllStatics, init, postInit), each at most once, and each first runs the same phase of the
 * grammars this one builds on.
 */
public class Init {
	// Set before a phase does its work, so a cycle of grammars calling back returns at once.
	private static boolean preInit = false;
	/**
	 * Each phase checks only its own flag, so having run initAllStatics does not mark init done,
	 * and running init does not mark postInit done.
	 */
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the Init classes of the grammars this one builds on, so that every attribute index is
	 * claimed before any table sized by a count is made.
	 */
	public static void initAllStatics() {
		if(preInit) { return; } else { preInit = true; }
		// Calling initAllStatics already initialized this class, so its index constants are set
		// before this line; each call below does the same for that grammar's Init class.
		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		// Separate from preInit, so init still does its work after initAllStatics has run.
		if(init) { return; } else { init = true; }
		setupInheritedAttributes();
		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of this grammar's nonterminals to its productions.
	 */
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		postInit();
		// The list filled in setupInheritedAttributes, including the config decorator added there,
		// is applied with Pcompilation as the only production passed.
		Decorator.applyDecorators(NCompilation.decorators, Pcompilation.class);
	}

	/**
	 * Stores the full attribute name in each occurrence slot claimed below, indexing each name
	 * table by the constant for that nonterminal or production; these strings are what lookups
	 * such as Pcompilation.getNameOfLocalAttr return. Attributes from the silver:definition
	 * grammars that occur on this grammar's nonterminals get their names here as well.
	 */
	private static void setupInheritedAttributes() {
		// Pcompilation.occurs_local is indexed by the six local constants, finalGraphs 0 through
		// prodGraph 5, so Pcompilation.getNameOfLocalAttr(5) returns the prodGraph name.
		Pcompilation.occurs_local[finalGraphs__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:finalGraphs";
		Pcompilation.occurs_local[flowTypes__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:flowTypes";
		Pcompilation.occurs_local[grammarsDependedUpon__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:grammarsDependedUpon";
		Pcompilation.occurs_local[grammarsRelevant__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:grammarsRelevant";
		Pcompilation.occurs_local[grammarsToTranslate__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:grammarsToTranslate";
		Pcompilation.occurs_local[prodGraph__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:prodGraph";
		// On NGrammars, jarName takes synthesized index 0 and grammarList index 1, because their
		// constants are claimed in that order below.
		NGrammars.occurs_syn[silver_definition_core_jarName__ON__silver_driver_util_Grammars] = "silver:definition:core:jarName";
		NCompilation.occurs_inh[silver_definition_env_config__ON__silver_driver_util_Compilation] = "silver:definition:env:config";
		NRootSpec.occurs_syn[silver_definition_env_declaredName__ON__silver_driver_util_RootSpec] = "silver:definition:env:declaredName";
		NRootSpec.occurs_inh[silver_definition_env_grammarFlowTypes__ON__silver_driver_util_RootSpec] = "silver:definition:env:grammarFlowTypes";
		NRootSpec.occurs_inh[silver_definition_env_productionFlowGraphs__ON__silver_driver_util_RootSpec] = "silver:definition:env:productionFlowGraphs";
		NCompilation.occurs_syn[silver_driver_util_grammarList__ON__silver_driver_util_Compilation] = "silver:driver:util:grammarList";
		NGrammars.occurs_syn[silver_driver_util_grammarList__ON__silver_driver_util_Grammars] = "silver:driver:util:grammarList";
		// interfaceErrors sits on the plural NInterfaceItems, a different nonterminal with its own
		// table from the NInterfaceItem entries that follow.
		NInterfaceItems.occurs_syn[silver_driver_util_interfaceErrors__ON__silver_driver_util_InterfaceItems] = "silver:driver:util:interfaceErrors";
		// The eight maybe attributes take synthesized indices 0 to 7 on NInterfaceItem, in the
		// order written here.
		NInterfaceItem.occurs_syn[silver_driver_util_maybeAllGrammarDependencies__ON__silver_driver_util_InterfaceItem] = "silver:driver:util:maybeAllGrammarDependencies";
		NInterfaceItem.occurs_syn[silver_driver_util_maybeCondBuild__ON__silver_driver_util_InterfaceItem] = "silver:driver:util:maybeCondBuild";
		NInterfaceItem.occurs_syn[silver_driver_util_maybeDeclaredName__ON__silver_driver_util_InterfaceItem] = "silver:driver:util:maybeDeclaredName";
		NInterfaceItem.occurs_syn[silver_driver_util_maybeDefs__ON__silver_driver_util_InterfaceItem] = "silver:driver:util:maybeDefs";
		NInterfaceItem.occurs_syn[silver_driver_util_maybeExportedGrammars__ON__silver_driver_util_InterfaceItem] = "silver:driver:util:maybeExportedGrammars";
		NInterfaceItem.occurs_syn[silver_driver_util_maybeModuleNames__ON__silver_driver_util_InterfaceItem] = "silver:driver:util:maybeModuleNames";
		NInterfaceItem.occurs_syn[silver_driver_util_maybeOccursDefs__ON__silver_driver_util_InterfaceItem] = "silver:driver:util:maybeOccursDefs";
		NInterfaceItem.occurs_syn[silver_driver_util_maybeOptionalGrammars__ON__silver_driver_util_InterfaceItem] = "silver:driver:util:maybeOptionalGrammars";
		NCompilation.occurs_syn[silver_driver_util_postOps__ON__silver_driver_util_Compilation] = "silver:driver:util:postOps";
		NBuildEnv.occurs_syn[silver_driver_util_silverGen__ON__silver_driver_util_BuildEnv] = "silver:driver:util:silverGen";
		NBuildEnv.occurs_syn[silver_driver_util_silverHome__ON__silver_driver_util_BuildEnv] = "silver:driver:util:silverHome";
		NBuildEnv.occurs_syn[silver_driver_util_silverHostGen__ON__silver_driver_util_BuildEnv] = "silver:driver:util:silverHostGen";
		// This decorator is applied to Pcompilation by postInit, so it has to be added during
		// init, which runs before postInit.
		NCompilation.decorators.add(silver.definition.env.Dconfig.singleton);
	}

	/**
	 * Sets a default for each of the eight maybe attributes on NInterfaceItem, then has each
	 * production of this grammar listed below store its own equations.
	 */
	private static void initProductionAttributeDefinitions() {
		// An interface item that does not hold this kind of information gives nothing().
		NInterfaceItem.defaultSynthesizedAttributes[silver_driver_util_maybeAllGrammarDependencies__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// An interface item that does not hold this kind of information gives nothing().
		NInterfaceItem.defaultSynthesizedAttributes[silver_driver_util_maybeCondBuild__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// An interface item that does not hold this kind of information gives nothing().
		NInterfaceItem.defaultSynthesizedAttributes[silver_driver_util_maybeDeclaredName__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// An interface item that does not hold this kind of information gives nothing().
		NInterfaceItem.defaultSynthesizedAttributes[silver_driver_util_maybeDefs__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// An interface item that does not hold this kind of information gives nothing().
		NInterfaceItem.defaultSynthesizedAttributes[silver_driver_util_maybeExportedGrammars__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// An interface item that does not hold this kind of information gives nothing().
		NInterfaceItem.defaultSynthesizedAttributes[silver_driver_util_maybeModuleNames__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// An interface item that does not hold this kind of information gives nothing().
		NInterfaceItem.defaultSynthesizedAttributes[silver_driver_util_maybeOccursDefs__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// An interface item that does not hold this kind of information gives nothing().
		NInterfaceItem.defaultSynthesizedAttributes[silver_driver_util_maybeOptionalGrammars__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// Runs after the defaults are set; each call fills that production's own tables, for
		// example Pcompilation stores its grammarList equation.
		PallDepsInterfaceItem.initProductionAttributeDefinitions();
		Pcompilation.initProductionAttributeDefinitions();
		PcondBuildInterfaceItem.initProductionAttributeDefinitions();
		PdeclaredNameInterfaceItem.initProductionAttributeDefinitions();
		PdefsInterfaceItem.initProductionAttributeDefinitions();
		PexportedGrammarsInterfaceItem.initProductionAttributeDefinitions();
		PmoduleNamesInterfaceItem.initProductionAttributeDefinitions();
		PnilInterfaceItem.initProductionAttributeDefinitions();
		PoccursDefsInterfaceItem.initProductionAttributeDefinitions();
		PoptionalGrammarsInterfaceItem.initProductionAttributeDefinitions();
		PnilGrammars.initProductionAttributeDefinitions();
		PconsGrammars.initProductionAttributeDefinitions();
		PerrorRootSpec.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions
	public static int count_inh__ON__BuildEnv = 0;
	/**
	 * These start at 0 and are raised by the index constants below while this class is
	 * initialized; they are not final, so a table sized from one gets the count as it stands at
	 * that moment.
	 */
	public static int count_syn__ON__BuildEnv = 0;
	public static int count_inh__ON__Compilation = 0;
	public static int count_syn__ON__Compilation = 0;
	public static int count_inh__ON__DriverAction = 0;
	public static int count_syn__ON__DriverAction = 0;
	public static int count_inh__ON__Grammars = 0;
	public static int count_syn__ON__Grammars = 0;
	public static int count_inh__ON__InterfaceItem = 0;
	public static int count_syn__ON__InterfaceItem = 0;
	public static int count_inh__ON__InterfaceItems = 0;
	public static int count_syn__ON__InterfaceItems = 0;
	public static int count_inh__ON__RootSpec = 0;
	public static int count_syn__ON__RootSpec = 0;
	public static int count_local__ON__silver_driver_util_allDepsInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_compilation = 0;
	public static int count_local__ON__silver_driver_util_condBuildInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_declaredNameInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_defsInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_exportedGrammarsInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_grammarToPath = 0;
	public static int count_local__ON__silver_driver_util_moduleNamesInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_nilInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_occursDefsInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_optionalGrammarsInterfaceItem = 0;
	public static int count_local__ON__silver_driver_util_nilGrammars = 0;
	public static int count_local__ON__silver_driver_util_consGrammars = 0;
	public static int count_local__ON__silver_driver_util_errorRootSpec = 0;

	// attribute occurrence and local indices
	public static final int finalGraphs__ON__silver_driver_util_compilation = count_local__ON__silver_driver_util_compilation++;
	/**
	 * Java runs these initializers in textual order after the counts above are set to 0, so each
	 * constant takes the current count and then advances it: finalGraphs gets 0, flowTypes 1, and
	 * so on to prodGraph 5, leaving the compilation local count at 6. Moving a count declaration
	 * below these lines would reset it to 0 after it had been raised.
	 */
	public static final int flowTypes__ON__silver_driver_util_compilation = count_local__ON__silver_driver_util_compilation++;
	public static final int grammarsDependedUpon__ON__silver_driver_util_compilation = count_local__ON__silver_driver_util_compilation++;
	public static final int grammarsRelevant__ON__silver_driver_util_compilation = count_local__ON__silver_driver_util_compilation++;
	public static final int grammarsToTranslate__ON__silver_driver_util_compilation = count_local__ON__silver_driver_util_compilation++;
	public static final int prodGraph__ON__silver_driver_util_compilation = count_local__ON__silver_driver_util_compilation++;
	/**
	 * Each nonterminal has its own counters, so indices repeat: jarName is 0 on Grammars and
	 * config is 0 on Compilation, while grammarList is 0 on Compilation and 1 on Grammars.
	 */
	public static final int silver_definition_core_jarName__ON__silver_driver_util_Grammars = count_syn__ON__Grammars++;
	public static final int silver_definition_env_config__ON__silver_driver_util_Compilation = count_inh__ON__Compilation++;
	public static final int silver_definition_env_declaredName__ON__silver_driver_util_RootSpec = count_syn__ON__RootSpec++;
	/**
	 * grammarFlowTypes and productionFlowGraphs are inherited slots 0 and 1 on RootSpec, and
	 * declaredName is synthesized slot 0 there, in a separate table.
	 */
	public static final int silver_definition_env_grammarFlowTypes__ON__silver_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_definition_env_productionFlowGraphs__ON__silver_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_driver_util_grammarList__ON__silver_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_driver_util_grammarList__ON__silver_driver_util_Grammars = count_syn__ON__Grammars++;
	public static final int silver_driver_util_interfaceErrors__ON__silver_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_driver_util_maybeAllGrammarDependencies__ON__silver_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_driver_util_maybeCondBuild__ON__silver_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_driver_util_maybeDeclaredName__ON__silver_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_driver_util_maybeDefs__ON__silver_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_driver_util_maybeExportedGrammars__ON__silver_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_driver_util_maybeModuleNames__ON__silver_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_driver_util_maybeOccursDefs__ON__silver_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_driver_util_maybeOptionalGrammars__ON__silver_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_driver_util_postOps__ON__silver_driver_util_Compilation = count_syn__ON__Compilation++;
	/**
	 * silverGen, silverHome and silverHostGen take synthesized slots 0, 1 and 2 on BuildEnv.
	 */
	public static final int silver_driver_util_silverGen__ON__silver_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
	public static final int silver_driver_util_silverHome__ON__silver_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
	public static final int silver_driver_util_silverHostGen__ON__silver_driver_util_BuildEnv = count_syn__ON__BuildEnv++;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;
}
