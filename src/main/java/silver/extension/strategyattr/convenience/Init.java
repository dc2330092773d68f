/*
 * Brings this grammar up in three phases, each guarded by its own flag so that repeat calls return
 * at once. Each phase first runs the same phase of the four grammars imported here. init then
 * registers the equations of the two multiple-declaration productions, and postInit applies
 * NAGDcl's registered decorators to both of them.
 */
package silver.extension.strategyattr.convenience;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

import silver.definition.core.NAGDcl;

/**
 * Start-up of the grammar silver:extension:strategyattr:convenience: its two declaration forms
 * with an "occurs on" list. It declares no attributes and no locals of its own.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		// The flag is set before the imported grammars are called, so a cycle of imports that
		// leads back here ends at once.
		if (preInit) { return; } else { preInit = true; }
		silver.definition.core.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.extension.convenience.Init.initAllStatics();
		silver.extension.strategyattr.Init.initAllStatics();
	}

	public static void init() {
		if (init) { return; } else { init = true; }
		silver.definition.core.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.extension.convenience.Init.init();
		silver.extension.strategyattr.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		silver.definition.core.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.extension.convenience.Init.postInit();
		silver.extension.strategyattr.Init.postInit();
		Decorator.applyDecorators(NAGDcl.decorators, PpartialStrategyAttributeDclMultiple.class);
		Decorator.applyDecorators(NAGDcl.decorators, PtotalStrategyAttributeDclMultiple.class);
	}

	private static void initProductionAttributeDefinitions() {
		PpartialStrategyAttributeDclMultiple.initProductionAttributeDefinitions();
		PtotalStrategyAttributeDclMultiple.initProductionAttributeDefinitions();
	}

	/**
	 * The shared top-level context for any code of this grammar that is evaluated outside a tree.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/* Local indices */
	public static int count_local__ON__silver_extension_strategyattr_convenience_partialStrategyAttributeDclMultiple = 0;
	/**
	 * Zero locals means the local tables of both productions are sized zero.
	 */
	public static int count_local__ON__silver_extension_strategyattr_convenience_totalStrategyAttributeDclMultiple = 0;
}
