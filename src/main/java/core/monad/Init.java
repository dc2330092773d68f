package core.monad;

/**
 * The grammar core:monad: the monad operations of Maybe, Either and lists, and the State and
 * IOMonad computations.
 */
public class Init {

	/**
	 * Each phase runs once, even when several importing grammars call it.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the static data of the grammars this one imports. Counters of attribute slots are
	 * complete only when every grammar's Init has been loaded, so no nonterminal class is touched here.
	 */
	public static void initAllStatics() {
		// The flag is set before the import call, so a cycle of imports returns instead of
		// recursing.
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
	}

	/**
	 * Names the slots this grammar claims, then registers its equations once its imports are set up.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// Slot names are set before the imports' init runs, and the equations are registered only
		// after it.
		setupInheritedAttributes();
		core.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
	}

	private static void setupInheritedAttributes() {
		NState.occurs_inh[core_monad_stateIn__ON__core_monad_State] = "core:monad:stateIn";
		NState.occurs_syn[core_monad_stateOut__ON__core_monad_State] = "core:monad:stateOut";
		NState.occurs_syn[core_monad_stateVal__ON__core_monad_State] = "core:monad:stateVal";
		NIOMonad.occurs_inh[core_monad_stateIn__ON__core_monad_IOMonad] = "core:monad:stateIn";
		NIOMonad.occurs_syn[core_monad_stateOut__ON__core_monad_IOMonad] = "core:monad:stateOut";
		NIOMonad.occurs_syn[core_monad_stateVal__ON__core_monad_IOMonad] = "core:monad:stateVal";
		PmkdirM.occurs_local[res__ON__core_monad_mkdirM] = "core:monad:mkdirM:local:res";
		// The row length is taken from core.NIOVal.num_inh_attrs, so that counter must be final
		// before this runs.
		PmkdirM.localInheritedAttributes[res__ON__core_monad_mkdirM] = new common.Lazy[core.NIOVal.num_inh_attrs];
		PfileTimeM.occurs_local[res__ON__core_monad_fileTimeM] = "core:monad:fileTimeM:local:res";
		PfileTimeM.localInheritedAttributes[res__ON__core_monad_fileTimeM] = new common.Lazy[core.NIOVal.num_inh_attrs];
	}

	private static void initProductionAttributeDefinitions() {
		PfileTimeM.initProductionAttributeDefinitions();
		PmkdirM.initProductionAttributeDefinitions();
		PmodifyState.initProductionAttributeDefinitions();
	}

	// Slot counters. Each must be declared before the fields that take slots from it, since static
	// fields are initialized in the order of the text.
	public static int count_inh__ON__State = 0;
	public static int count_syn__ON__State = 0;
	public static int count_inh__ON__IOMonad = 0;
	public static int count_syn__ON__IOMonad = 0;
	public static int count_local__ON__core_monad_fileTimeM = 0;
	public static int count_local__ON__core_monad_mkdirM = 0;
	public static int count_local__ON__core_monad_modifyState = 0;
	/**
	 * Counters with no field taking slots from them stay 0, so the arrays sized by them are empty.
	 */
	public static int count_local__ON__core_monad_bindEither = 0;
	public static int count_local__ON__core_monad_bindMaybe = 0;
	public static int count_local__ON__core_monad_failEither = 0;
	public static int count_local__ON__core_monad_failList = 0;
	public static int count_local__ON__core_monad_failMaybe = 0;
	public static int count_local__ON__core_monad_mplusEither = 0;
	public static int count_local__ON__core_monad_returnEither = 0;
	public static int count_local__ON__core_monad_returnMaybe = 0;

	/**
	 * Each field takes the next free index. On State, stateOut gets 0 and stateVal gets 1, which
	 * leaves count_syn__ON__State at 2.
	 */
	public static final int core_monad_stateIn__ON__core_monad_State = count_inh__ON__State++;
	public static final int core_monad_stateOut__ON__core_monad_State = count_syn__ON__State++;
	public static final int core_monad_stateVal__ON__core_monad_State = count_syn__ON__State++;
	public static final int core_monad_stateIn__ON__core_monad_IOMonad = count_inh__ON__IOMonad++;
	public static final int core_monad_stateOut__ON__core_monad_IOMonad = count_syn__ON__IOMonad++;
	public static final int core_monad_stateVal__ON__core_monad_IOMonad = count_syn__ON__IOMonad++;
	public static final int res__ON__core_monad_mkdirM = count_local__ON__core_monad_mkdirM++;
	public static final int res__ON__core_monad_fileTimeM = count_local__ON__core_monad_fileTimeM++;
}
