package silver.composed.Default;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar silver:composed:Default: the composition that declares the parser of the compiled
 * language (svParse). The grammars of the compiler are run by silver:composed:idetest's Init.
 */
public class Init {
	/**
	 * Each phase has its own flag, set before the grammars below run. A repeated or re-entrant
	 * call therefore returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;
		core.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;
		core.Init.init();
		silver.definition.core.Init.init();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;
		core.Init.postInit();
		silver.definition.core.Init.postInit();
	}

	/**
	 * svParse has no locals, so PsvParse's local arrays have length 0.
	 */
	public static int count_local__ON__silver_composed_Default_svParse = 0;

	static final DecoratedNode context = TopNode.singleton;
}
