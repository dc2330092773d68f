/*
 * Three-phase setup of the grammar silver:util. initAllStatics, init and postInit each run at most
 * once, guarded by their own flag, and call the matching phase of core. This grammar's own setup
 * methods are empty, and the three local-attribute counters start at zero.
 */
package silver.util;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar silver:util: functions on lists of strings.
 */
public class Init {
	public static void initAllStatics() {
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
	}
	public static void init() {
		if(init) { return; } else { init = true; }
		setupInheritedAttributes();
		core.Init.init();
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
	}

	public static int count_local__ON__silver_util_contains = 0;
	public static int count_local__ON__silver_util_rem = 0;
	public static int count_local__ON__silver_util_makeSet = 0;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
}
