package silver.modification.primitivepattern;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:modification:primitivepattern (matching on primitive values).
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
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.analysis.typechecking.core.Init.initAllStatics();
		silver.translation.java.type.Init.initAllStatics();
		silver.translation.java.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// Names the slots of floatPattern and PrimPattern before any dependency runs its init.
		setupInheritedAttributes();
		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.type.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.analysis.typechecking.core.Init.init();
		silver.translation.java.type.Init.init();
		silver.translation.java.core.Init.init();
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
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.analysis.typechecking.core.Init.postInit();
		silver.translation.java.type.Init.postInit();
		silver.translation.java.core.Init.postInit();
		postInit();

		// Runs after every dependency's postInit, so decorators registered on
		// NPrimPattern.decorators in those phases reach floatPattern.
		Decorator.applyDecorators(NPrimPattern.decorators, PfloatPattern.class);
	}

	private static void setupInheritedAttributes() {
		// Each local gets a table sized for NTypeCheck's inherited attributes, and a qualified
		// name in occurs_local at its index.
		PfloatPattern.localInheritedAttributes[errCheck1__ON__silver_modification_primitivepattern_floatPattern] = new common.Lazy[silver.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PfloatPattern.occurs_local[errCheck1__ON__silver_modification_primitivepattern_floatPattern] = "silver:modification:primitivepattern:floatPattern:local:errCheck1";
		PfloatPattern.localInheritedAttributes[errCheck2__ON__silver_modification_primitivepattern_floatPattern] = new common.Lazy[silver.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PfloatPattern.occurs_local[errCheck2__ON__silver_modification_primitivepattern_floatPattern] = "silver:modification:primitivepattern:floatPattern:local:errCheck2";
		// Writes each name at the index claimed below, so occurs_inh and occurs_syn, read by
		// index, match the declarations.
		NPrimPattern.occurs_inh[silver_analysis_typechecking_core_downSubst__ON__silver_modification_primitivepattern_PrimPattern] = "silver:analysis:typechecking:core:downSubst";
		NPrimPattern.occurs_inh[silver_analysis_typechecking_core_finalSubst__ON__silver_modification_primitivepattern_PrimPattern] = "silver:analysis:typechecking:core:finalSubst";
		NPrimPattern.occurs_syn[silver_analysis_typechecking_core_upSubst__ON__silver_modification_primitivepattern_PrimPattern] = "silver:analysis:typechecking:core:upSubst";
		NPrimPattern.occurs_syn[silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern] = "silver:langutil:errors";
		NPrimPattern.occurs_syn[silver_langutil_unparse__ON__silver_modification_primitivepattern_PrimPattern] = "silver:langutil:unparse";
		NPrimPattern.occurs_inh[silver_modification_primitivepattern_returnType__ON__silver_modification_primitivepattern_PrimPattern] = "silver:modification:primitivepattern:returnType";
		NPrimPattern.occurs_inh[silver_modification_primitivepattern_scrutineeType__ON__silver_modification_primitivepattern_PrimPattern] = "silver:modification:primitivepattern:scrutineeType";
		NPrimPattern.occurs_syn[silver_translation_java_core_translation__ON__silver_modification_primitivepattern_PrimPattern] = "silver:translation:java:core:translation";

	}

	private static void initProductionAttributeDefinitions() {
		// The equations are stored only after every dependency has run its init.
		PfloatPattern.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions and functions
	public static int count_inh__ON__PrimPattern = 0;
	/**
	 * Static fields initialize in textual order, so these counts must be declared and zeroed
	 * before the indices below draw from them.
	 */
	public static int count_syn__ON__PrimPattern = 0;
	/**
	 * No index in this class draws on the PrimPatterns, VarBinder and VarBinders counts or the
	 * other two locals.
	 */
	public static int count_inh__ON__PrimPatterns = 0;
	public static int count_syn__ON__PrimPatterns = 0;
	public static int count_inh__ON__VarBinder = 0;
	public static int count_syn__ON__VarBinder = 0;
	public static int count_inh__ON__VarBinders = 0;
	public static int count_syn__ON__VarBinders = 0;
	public static int count_local__ON__silver_modification_primitivepattern_floatPattern = 0;
	public static int count_local__ON__silver_modification_primitivepattern_matchPrimitiveReal = 0;
	public static int count_local__ON__silver_modification_primitivepattern_varVarBinder = 0;

	// attribute occurrence and local indices
	public static final int errCheck1__ON__silver_modification_primitivepattern_floatPattern = count_local__ON__silver_modification_primitivepattern_floatPattern++;
	/**
	 * errCheck1 took index 0 above; this takes 1, leaving 2 floatPattern locals. Each index is the
	 * count before its increment, so declaration order fixes the numbers.
	 */
	public static final int errCheck2__ON__silver_modification_primitivepattern_floatPattern = count_local__ON__silver_modification_primitivepattern_floatPattern++;
	/**
	 * On PrimPattern the inherited indices are downSubst 0, finalSubst 1, returnType 2 and
	 * scrutineeType 3. The synthesized ones are upSubst 0, errors 1, unparse 2 and translation 3.
	 * Both counts end at 4, and reordering these lines renumbers the slots.
	 */
	public static final int silver_analysis_typechecking_core_downSubst__ON__silver_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_analysis_typechecking_core_finalSubst__ON__silver_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_analysis_typechecking_core_upSubst__ON__silver_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_langutil_unparse__ON__silver_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_modification_primitivepattern_returnType__ON__silver_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_modification_primitivepattern_scrutineeType__ON__silver_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_translation_java_core_translation__ON__silver_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;

	static final DecoratedNode context = TopNode.singleton;
}
