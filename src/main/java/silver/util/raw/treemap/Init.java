package silver.util.raw.treemap;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar silver:util:raw:treemap: maps from a key to a list of values, keys ordered by a comparison
 * function, held in the raw map of common.rawlib.RawTreeMap.
 */
public class Init {
	public static void initAllStatics() {
		// Each phase runs at most once, because the flag is set before core is called. Core is
		// this grammar's only dependency.
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
	}
	public static void init() {
		if(init) { return; } else { init = true; }
		// Local inherited attributes are set up before core's init runs.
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
	 * Each counter is read when its production class loads and sizes that class's arrays.
	 */
	public static int count_local__ON__silver_util_raw_treemap_empty = 0;
	public static int count_local__ON__silver_util_raw_treemap_add = 0;
	public static int count_local__ON__silver_util_raw_treemap_update = 0;
	public static int count_local__ON__silver_util_raw_treemap_lookup = 0;
	public static int count_local__ON__silver_util_raw_treemap_toList = 0;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
}
