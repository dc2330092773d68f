package core.reflect;

/**
 * The grammar core:reflect: terms as trees (AST) for reflection.
 */
public class Init {

	/**
	 * One flag per phase, so each phase runs once even when several grammars import this one.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the static data of the grammars this one imports. Counters of attribute slots are
	 * complete only when every grammar's Init has been loaded, so no nonterminal class is touched here.
	 */
	public static void initAllStatics() {
		// The flag is set before recursing, so a cycle of imports that leads back here returns at
		// once.
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
	}

	/**
	 * Names the slots this grammar claims, then registers its equations once its imports are set up.
	 */
	public static void init() {
		// Set first for the same reason: a cyclic call back into init does nothing.
		if(init) { return; } else { init = true; }
		setupInheritedAttributes();
		core.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
	}

	/**
	 * This grammar declares no inherited attributes, so nothing is named here.
	 */
	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		PanyAST.initProductionAttributeDefinitions();
		PbooleanAST.initProductionAttributeDefinitions();
		PconsAST.initProductionAttributeDefinitions();
		PconsNamedAST.initProductionAttributeDefinitions();
		PfloatAST.initProductionAttributeDefinitions();
		PintegerAST.initProductionAttributeDefinitions();
		PlistAST.initProductionAttributeDefinitions();
		PnamedAST.initProductionAttributeDefinitions();
		PnilAST.initProductionAttributeDefinitions();
		PnilNamedAST.initProductionAttributeDefinitions();
		PnonterminalAST.initProductionAttributeDefinitions();
		PstringAST.initProductionAttributeDefinitions();
		PterminalAST.initProductionAttributeDefinitions();
	}

	// Slot counters. Each must be declared before the fields that take slots from it, since static
	// fields are initialized in the order of the text.
	public static int count_inh__ON__AST = 0;
	/**
	 * The nonterminal and production classes copy these counts into static finals when they load;
	 * a slot claimed after that would fall outside their tables.
	 */
	public static int count_syn__ON__AST = 0;
	public static int count_inh__ON__ASTs = 0;
	public static int count_syn__ON__ASTs = 0;
	public static int count_inh__ON__NamedAST = 0;
	public static int count_syn__ON__NamedAST = 0;
	public static int count_inh__ON__NamedASTs = 0;
	public static int count_syn__ON__NamedASTs = 0;
	public static int count_local__ON__core_reflect_anyAST = 0;
	public static int count_local__ON__core_reflect_booleanAST = 0;
	public static int count_local__ON__core_reflect_consAST = 0;
	public static int count_local__ON__core_reflect_consNamedAST = 0;
	public static int count_local__ON__core_reflect_floatAST = 0;
	public static int count_local__ON__core_reflect_integerAST = 0;
	public static int count_local__ON__core_reflect_listAST = 0;
	public static int count_local__ON__core_reflect_namedAST = 0;
	public static int count_local__ON__core_reflect_nilAST = 0;
	public static int count_local__ON__core_reflect_nilNamedAST = 0;
	public static int count_local__ON__core_reflect_nonterminalAST = 0;
	public static int count_local__ON__core_reflect_stringAST = 0;
	public static int count_local__ON__core_reflect_terminalAST = 0;

}
