package silver.modification.ffi;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:modification:ffi (foreign types and functions).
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
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.definition.flow.env.Init.initAllStatics();
		silver.modification.typedecl.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		setupInheritedAttributes();
		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.definition.flow.env.Init.init();
		silver.modification.typedecl.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of the nonterminals to this grammar's productions.
	 */
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.definition.flow.env.Init.postInit();
		silver.modification.typedecl.Init.postInit();
		postInit();

		// These run only after the postInit of every grammar this one builds on has run.
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PffiTypeDclLegacy.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PffiTypeDclUgly.class);
		Decorator.applyDecorators(silver.definition.type.NType.decorators, PforeignType.class);
	}

	private static void setupInheritedAttributes() {
		// Each slot number is an index claimed below. The occurs_local arrays are sized by the
		// counts, so every name written here needs its index claimed first.
		PffiTypeDclUgly.occurs_local[fName__ON__silver_modification_ffi_ffiTypeDclUgly] = "silver:modification:ffi:ffiTypeDclUgly:local:fName";
		PffiTypeDclLegacy.occurs_local[obj__ON__silver_modification_ffi_ffiTypeDclLegacy] = "silver:modification:ffi:ffiTypeDclLegacy:local:obj";
		PffiTypeDclUgly.occurs_local[transType__ON__silver_modification_ffi_ffiTypeDclUgly] = "silver:modification:ffi:ffiTypeDclUgly:local:transType";

	}

	private static void initProductionAttributeDefinitions() {
		PffiTypeDclLegacy.initProductionAttributeDefinitions();
		PffiTypeDclUgly.initProductionAttributeDefinitions();
		PforeignType.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions and functions
	public static int count_inh__ON__FFIDef = 0;
	public static int count_syn__ON__FFIDef = 0;
	public static int count_inh__ON__FFIDefs = 0;
	public static int count_syn__ON__FFIDefs = 0;
	public static int count_local__ON__silver_modification_ffi_ffiTypeDclLegacy = 0;
	public static int count_local__ON__silver_modification_ffi_ffiTypeDclUgly = 0;
	/**
	 * foreignType claims no locals, so this count stays 0 and its local tables are empty.
	 */
	public static int count_local__ON__silver_modification_ffi_foreignType = 0;

	// attribute occurrence and local indices
	public static final int fName__ON__silver_modification_ffi_ffiTypeDclUgly = count_local__ON__silver_modification_ffi_ffiTypeDclUgly++;
	public static final int obj__ON__silver_modification_ffi_ffiTypeDclLegacy = count_local__ON__silver_modification_ffi_ffiTypeDclLegacy++;
	public static final int transType__ON__silver_modification_ffi_ffiTypeDclUgly = count_local__ON__silver_modification_ffi_ffiTypeDclUgly++;

	/**
	 * The type IO as a foreign type: its full name core:IO and its runtime class common.IOToken, with
	 * no type parameters.
	 */
	public static final common.Thunk<silver.definition.type.NType> ioForeignType = new common.Thunk<silver.definition.type.NType>(new common.Thunk.Evaluable<silver.definition.type.NType>() {
		@Override
		public final silver.definition.type.NType eval() {
			// The node is made when eval runs, not when Init loads. nil means the type takes no
			// type parameters.
			return new PforeignType(new common.StringCatter("core:IO"), new common.StringCatter("common.IOToken"), common.ConsCell.nil);
		}
	});

	static final DecoratedNode context = TopNode.singleton;
}
