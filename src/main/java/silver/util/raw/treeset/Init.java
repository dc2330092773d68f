/*
 * Runs this grammar's three start-up stages (statics, init, postInit), each of which also runs the
 * matching stage of core.Init. It holds the per-function counters that the function classes in
 * this package read to size their local-attribute tables.
 */
package silver.util.raw.treeset;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar silver:util:raw:treeset: sets ordered by a comparison function, held in the raw set of
 * common.rawlib.RawTreeSet.
 */
public class Init {
	public static void initAllStatics() {
		// The flag is set before core.Init is called, so a repeated or re-entrant call returns at
		// once and each stage's body runs at most once.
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

	/**
	 * Each function class copies its counter into num_local_attrs when that class is loaded, so a
	 * change made after loading is not seen. All start at zero, which leaves those classes with
	 * empty local tables.
	 */
	public static int count_local__ON__silver_util_raw_treeset_empty = 0;
	public static int count_local__ON__silver_util_raw_treeset_add = 0;
	public static int count_local__ON__silver_util_raw_treeset_contains = 0;
	public static int count_local__ON__silver_util_raw_treeset_union = 0;
	public static int count_local__ON__silver_util_raw_treeset_intersect = 0;
	public static int count_local__ON__silver_util_raw_treeset_difference = 0;
	public static int count_local__ON__silver_util_raw_treeset_removeAll = 0;
	public static int count_local__ON__silver_util_raw_treeset_isEmpty = 0;
	public static int count_local__ON__silver_util_raw_treeset_toList = 0;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
}
