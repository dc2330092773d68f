/*
 * Runs this grammar's three start-up phases, each after the same phase of core and
 * silver:util:raw:treeset, and holds the local-attribute counts that the function classes read to
 * size their tables. Each phase sets its own flag before it does any work, so a repeated or
 * re-entrant call returns at once.
 */
package silver.util.raw.graph;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar silver:util:raw:graph: directed graphs whose vertices are ordered by a comparison function,
 * held in the raw graph of common.rawlib.RawGraph.
 */
public class Init {
	public static void initAllStatics() {
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
		silver.util.raw.treeset.Init.initAllStatics();
	}
	public static void init() {
		// The flag is set before the dependencies run, so a cycle of grammar inits that calls back
		// into this method stops here instead of recursing.
		if(init) { return; } else { init = true; }
		// Runs before the dependency inits, while initProductionAttributeDefinitions runs after
		// them; both bodies are empty in this grammar.
		setupInheritedAttributes();
		core.Init.init();
		silver.util.raw.treeset.Init.init();
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.util.raw.treeset.Init.postInit();
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
	}

	/**
	 * Each count is read once, when the matching function class loads, to size its local-attribute
	 * arrays; all four counts are zero.
	 */
	public static int count_local__ON__silver_util_raw_graph_empty = 0;
	public static int count_local__ON__silver_util_raw_graph_add = 0;
	public static int count_local__ON__silver_util_raw_graph_edgesFrom = 0;
	public static int count_local__ON__silver_util_raw_graph_toList = 0;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
}
