/*
 * Registers the attributes this grammar adds to its own TypeCheck nonterminal and to nonterminals
 * of silver:definition:core. At class load, each index field claims the next slot from the
 * matching counter. setupInheritedAttributes writes the names into those slots, and
 * initProductionAttributeDefinitions has Pcheck store its equations. postInit ends by applying
 * TypeCheck's decorators to Pcheck. The counts on TypeCheck end at 2 inherited and 4 synthesized.
 */
package silver.analysis.typechecking.core;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:analysis:typechecking:core. The three phases run in order
 * (initAllStatics, init, postInit), each at most once, and each first runs the same phase of the
 * grammars this one builds on.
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
		// Each of these calls returns at once if that grammar's phase has already run, so shared
		// dependencies are loaded only once.
		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// Writing into NExpr.occurs_inh and the others may be the first touch of those classes,
		// which fixes their table sizes from the counts at that moment. Any grammar that claims
		// slots on them must have loaded its Init first.
		setupInheritedAttributes();
		core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		silver.definition.env.Init.init();
		silver.definition.type.Init.init();
		silver.definition.core.Init.init();
		init();
		// Equations are stored after every imported grammar has finished init.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of this grammar's nonterminals to its productions.
	 */
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.core.Init.postInit();
		postInit();

		// Applies whatever NTypeCheck.decorators holds at this point to Pcheck, after every
		// dependency's postInit has run.
		Decorator.applyDecorators(NTypeCheck.decorators, Pcheck.class);

	}

	private static void setupInheritedAttributes() {
		// Each line writes a name into the slot its index field claimed. downSubst gets a separate
		// index on each nonterminal, because each nonterminal counts its own slots.
		NTypeCheck.occurs_inh[silver_analysis_typechecking_core_downSubst__ON__silver_analysis_typechecking_core_TypeCheck] = "silver:analysis:typechecking:core:downSubst";
		silver.definition.core.NAnnoAppExprs.occurs_inh[silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_AnnoAppExprs] = "silver:analysis:typechecking:core:downSubst";
		silver.definition.core.NAppExprs.occurs_inh[silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_AppExprs] = "silver:analysis:typechecking:core:downSubst";
		silver.definition.core.NExpr.occurs_inh[silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = "silver:analysis:typechecking:core:downSubst";
		silver.definition.core.NProductionStmt.occurs_inh[silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt] = "silver:analysis:typechecking:core:downSubst";
		NTypeCheck.occurs_inh[silver_analysis_typechecking_core_finalSubst__ON__silver_analysis_typechecking_core_TypeCheck] = "silver:analysis:typechecking:core:finalSubst";
		silver.definition.core.NExpr.occurs_inh[silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr] = "silver:analysis:typechecking:core:finalSubst";
		silver.definition.core.NProductionStmt.occurs_inh[silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_ProductionStmt] = "silver:analysis:typechecking:core:finalSubst";
		NTypeCheck.occurs_syn[silver_analysis_typechecking_core_leftpp__ON__silver_analysis_typechecking_core_TypeCheck] = "silver:analysis:typechecking:core:leftpp";
		NTypeCheck.occurs_syn[silver_analysis_typechecking_core_rightpp__ON__silver_analysis_typechecking_core_TypeCheck] = "silver:analysis:typechecking:core:rightpp";
		NTypeCheck.occurs_syn[silver_analysis_typechecking_core_typeerror__ON__silver_analysis_typechecking_core_TypeCheck] = "silver:analysis:typechecking:core:typeerror";
		NTypeCheck.occurs_syn[silver_analysis_typechecking_core_upSubst__ON__silver_analysis_typechecking_core_TypeCheck] = "silver:analysis:typechecking:core:upSubst";
		silver.definition.core.NAppExprs.occurs_syn[silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_AppExprs] = "silver:analysis:typechecking:core:upSubst";
		silver.definition.core.NExpr.occurs_syn[silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr] = "silver:analysis:typechecking:core:upSubst";
		silver.definition.core.NProductionStmt.occurs_syn[silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_ProductionStmt] = "silver:analysis:typechecking:core:upSubst";
	}

	private static void initProductionAttributeDefinitions() {
		Pcheck.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions
	public static int count_inh__ON__TypeCheck = 0;
	/**
	 * These counters are declared before the index fields because static fields initialize in text
	 * order; the fields below read and bump them.
	 */
	public static int count_syn__ON__TypeCheck = 0;
	/**
	 * Pcheck has no locals counted, so this stays 0.
	 */
	public static int count_local__ON__silver_analysis_typechecking_core_check = 0;

	// attribute occurrence and local indices
	public static final int silver_analysis_typechecking_core_downSubst__ON__silver_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
	/**
	 * Post-increment yields the count before the bump, so this takes the next free inherited slot
	 * on AnnoAppExprs. Reading the counter loads silver.definition.core.Init first, and the value
	 * depends on how many slots were already claimed.
	 */
	public static final int silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_AnnoAppExprs = silver.definition.core.Init.count_inh__ON__AnnoAppExprs++;
	public static final int silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_AppExprs = silver.definition.core.Init.count_inh__ON__AppExprs++;
	public static final int silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr = silver.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt = silver.definition.core.Init.count_inh__ON__ProductionStmt++;
	/**
	 * finalSubst takes TypeCheck slot 1 after downSubst's 0, leaving count_inh__ON__TypeCheck at
	 * 2.
	 */
	public static final int silver_analysis_typechecking_core_finalSubst__ON__silver_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
	public static final int silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr = silver.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_ProductionStmt = silver.definition.core.Init.count_inh__ON__ProductionStmt++;
	/**
	 * Synthesized slots on TypeCheck run from 0 to 3: leftpp 0, rightpp 1, typeerror 2, upSubst 3.
	 * num_syn_attrs therefore becomes 4.
	 */
	public static final int silver_analysis_typechecking_core_leftpp__ON__silver_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_analysis_typechecking_core_rightpp__ON__silver_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_analysis_typechecking_core_typeerror__ON__silver_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_analysis_typechecking_core_upSubst__ON__silver_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_AppExprs = silver.definition.core.Init.count_syn__ON__AppExprs++;
	/**
	 * upSubst on Expr draws from Expr's synthesized counter, apart from the inherited counter used
	 * for downSubst and finalSubst, so the two numberings may share values.
	 */
	public static final int silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_ProductionStmt = silver.definition.core.Init.count_syn__ON__ProductionStmt++;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;
}
