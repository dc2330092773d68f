package silver.modification.autocopyattr;

import common.DecoratedNode;
import common.TopNode;

/**
 * Initializes the grammar silver:modification:autocopyattr. This Init is its only class; it
 * keeps the dependency chain of the grammars that build on it.
 * The three phases run in order (initAllStatics, init, postInit), each at most once, and each
 * first runs the same phase of the grammars this one builds on.
 */
public class Init {
	// Set before a phase does its work, so a cycle of grammars calling back returns at once.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the Init classes of the grammars this one builds on, so that every attribute index is
	 * claimed before any table sized by a count is made.
	 */
	public static void initAllStatics() {
		// The flag is set before the dependencies run, so a cycle back into this grammar returns
		// at once instead of recursing.
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		// Returns at once, since preInit is already set.
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// Runs before the init of the other grammars, so this grammar's slot names are in place
		// first. It is empty here.
		setupInheritedAttributes();
		core.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of the nonterminals to this grammar's productions.
	 */
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		postInit();

	}

	private static void setupInheritedAttributes() {
		// no attribute occurrence or local of this grammar is used by the files

	}

	private static void initProductionAttributeDefinitions() {
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions and functions

	static final DecoratedNode context = TopNode.singleton;
}
