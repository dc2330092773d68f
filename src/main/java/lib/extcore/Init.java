package lib.extcore;

/**
 * The grammar lib:extcore: extra functions over the core types.
 */
public class Init {

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the static data of the grammars this one imports. Counters of attribute slots are
	 * complete only when every grammar's Init has been loaded, so no nonterminal class is touched here.
	 */
	public static void initAllStatics() {
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
	}

	/**
	 * Names the slots this grammar claims, then registers its equations once its imports are set up.
	 */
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

	// Slot counters. Each must be declared before the fields that take slots from it, since static
	// fields are initialized in the order of the text.
	public static int count_local__ON__lib_extcore_equalsBoolean = 0;

}
