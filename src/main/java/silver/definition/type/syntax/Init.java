/*
 * Drives the start-up of this grammar in three phases, each guarded by its own flag and each
 * calling the same imported grammars in the same order. initAllStatics loads the imported
 * grammars' static state. init names attribute slots, starts the imported grammars, and then
 * stores this grammar's production equations. postInit runs the imported grammars' last phase and
 * then attaches each nonterminal's registered decorators to its productions. The counters and
 * occurrence indices at the end are assigned during this class's own static initialization and
 * index the occurs_syn and occurs_inh arrays named in setupInheritedAttributes.
 */
package silver.definition.type.syntax;

import common.Decorator;
import common.DecoratedNode;
import common.TopNode;

/**
 * Initialization of the grammar silver:definition:type:syntax: the written type expressions.
 */
public class Init {
	/**
	 * Each flag makes its phase run at most once. It is set before the imported grammars are called,
	 * so a grammar that imports this one back returns at once instead of looping.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Runs the static initializers of the imported grammars; their counters must be complete before
	 * any nonterminal class sizes its tables from them.
	 */
	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;

		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
	}

	/**
	 * Names the slots first, then lets the imported grammars run, and stores this grammar's equations
	 * last.
	 */
	public static void init() {
		if(init) {
			return;
		}
		init = true;

		// This runs before the imported grammars' init, so the slot names and decorator
		// registrations exist before anything later reads them. The decorators in particular must
		// be registered before postInit applies them.
		setupInheritedAttributes();

		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.type.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();

		initProductionAttributeDefinitions();
	}

	/**
	 * Reads the decorator lists that setupInheritedAttributes fills, so productions receive those
	 * decorators only if init ran first.
	 */
	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;

		core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();

		// Each production gets the decorators (autocopy attributes) registered on its nonterminal.
		Decorator.applyDecorators(NBracketedOptTypeExprs.decorators, PbotlNone.class);
		Decorator.applyDecorators(NBracketedOptTypeExprs.decorators, PbotlSome.class);
		Decorator.applyDecorators(NTypeExpr.decorators, PerrorTypeExpr.class);
		Decorator.applyDecorators(NTypeExpr.decorators, PintegerTypeExpr.class);
		Decorator.applyDecorators(NTypeExpr.decorators, PnominalTypeExpr.class);
		Decorator.applyDecorators(NTypeExpr.decorators, PrefTypeExpr.class);
		Decorator.applyDecorators(NTypeExpr.decorators, PstringTypeExpr.class);
		Decorator.applyDecorators(NTypeExpr.decorators, PtermnalIdTypeExpr.class);
		Decorator.applyDecorators(NTypeExpr.decorators, PtyperepTypeExpr.class);
		Decorator.applyDecorators(NTypeExprs.decorators, PtypeListSingle.class);
	}

	private static void setupInheritedAttributes() {
		// Each slot's index comes from the constants below, so the name lands at the position the
		// attribute's equations use. For TypeExpr, synthesized slots 0 to 3 are unparse, typerep,
		// errors and lexicalTypeVariables.
		NTypeExpr.occurs_syn[silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr] = "silver:langutil:unparse";
		NTypeExpr.occurs_syn[silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr] = "silver:definition:type:typerep";
		NTypeExpr.occurs_syn[silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr] = "silver:langutil:errors";
		NTypeExpr.occurs_syn[silver_definition_type_syntax_lexicalTypeVariables__ON__silver_definition_type_syntax_TypeExpr] = "silver:definition:type:syntax:lexicalTypeVariables";
		NTypeExpr.occurs_inh[silver_definition_env_env__ON__silver_definition_type_syntax_TypeExpr] = "silver:definition:env:env";
		NBracketedOptTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = "silver:langutil:unparse";
		NBracketedOptTypeExprs.occurs_syn[silver_definition_type_syntax_types__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = "silver:definition:type:syntax:types";
		NBracketedOptTypeExprs.occurs_syn[silver_definition_type_freeVariables__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = "silver:definition:type:freeVariables";
		NBracketedOptTypeExprs.occurs_syn[silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = "silver:definition:type:syntax:envBindingTyVars";
		NBracketedOptTypeExprs.occurs_syn[silver_definition_type_syntax_errorsTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = "silver:definition:type:syntax:errorsTyVars";
		NBracketedOptTypeExprs.occurs_syn[silver_langutil_errors__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = "silver:langutil:errors";
		// Inherited slots have their own numbering: on BracketedOptTypeExprs, env is 0 and
		// initialEnv is 1.
		NBracketedOptTypeExprs.occurs_inh[silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = "silver:definition:env:env";
		NBracketedOptTypeExprs.occurs_inh[silver_definition_type_syntax_initialEnv__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = "silver:definition:type:syntax:initialEnv";
		// The same singleton decorator from silver.definition.env is registered on both
		// nonterminals that take env as an inherited attribute. postInit later copies these lists
		// onto each production.
		NTypeExpr.decorators.add(silver.definition.env.Denv.singleton);
		NBracketedOptTypeExprs.decorators.add(silver.definition.env.Denv.singleton);
	}

	/**
	 * Stores the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		// Called only from init behind its flag, so each production's equations are stored once.
		PbotlNone.initProductionAttributeDefinitions();
		PbotlSome.initProductionAttributeDefinitions();
		PerrorTypeExpr.initProductionAttributeDefinitions();
		PintegerTypeExpr.initProductionAttributeDefinitions();
		PnominalTypeExpr.initProductionAttributeDefinitions();
		PrefTypeExpr.initProductionAttributeDefinitions();
		PstringTypeExpr.initProductionAttributeDefinitions();
		PtermnalIdTypeExpr.initProductionAttributeDefinitions();
		PtypeListSingle.initProductionAttributeDefinitions();
		PtyperepTypeExpr.initProductionAttributeDefinitions();
	}

	// Attribute counts of the nonterminals declared here (annotations not included). Other grammars
	// add their occurrences on these nonterminals to the same counters.
	public static int count_inh__ON__TypeExpr = 0;
	public static int count_syn__ON__TypeExpr = 0;
	public static int count_inh__ON__TypeExprs = 0;
	public static int count_syn__ON__TypeExprs = 0;
	public static int count_inh__ON__BracketedOptTypeExprs = 0;
	public static int count_syn__ON__BracketedOptTypeExprs = 0;
	/**
	 * Signature's counters stay at 0 here, since no occurrence index below increments them.
	 */
	public static int count_inh__ON__Signature = 0;
	public static int count_syn__ON__Signature = 0;

	// Local counters of the productions and functions declared here.
	public static int count_local__ON__silver_definition_type_syntax_addNewLexicalTyVars = 0;
	/**
	 * The production classes read these as num_local_attrs. None is incremented in this class, so
	 * from here alone each production has 0 locals and empty local tables.
	 */
	public static int count_local__ON__silver_definition_type_syntax_botlNone = 0;
	public static int count_local__ON__silver_definition_type_syntax_botlSome = 0;
	public static int count_local__ON__silver_definition_type_syntax_errorTypeExpr = 0;
	public static int count_local__ON__silver_definition_type_syntax_integerTypeExpr = 0;
	public static int count_local__ON__silver_definition_type_syntax_nominalTypeExpr = 0;
	public static int count_local__ON__silver_definition_type_syntax_refTypeExpr = 0;
	public static int count_local__ON__silver_definition_type_syntax_stringTypeExpr = 0;
	public static int count_local__ON__silver_definition_type_syntax_termnalIdTypeExpr = 0;
	public static int count_local__ON__silver_definition_type_syntax_typeListSingle = 0;
	public static int count_local__ON__silver_definition_type_syntax_typerepTypeExpr = 0;

	// Attribute occurrence indices. Static initializers run in textual order, so the counters above
	// are declared first.
	public static final int silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_definition_type_syntax_lexicalTypeVariables__ON__silver_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_definition_env_env__ON__silver_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	/**
	 * The BracketedOptTypeExprs synthesized indices run 0 through 5, leaving that counter at 6;
	 * its inherited counter ends at 2.
	 */
	public static final int silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_definition_type_syntax_types__ON__silver_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_definition_type_freeVariables__ON__silver_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_definition_type_syntax_errorsTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_langutil_errors__ON__silver_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_definition_type_syntax_initialEnv__ON__silver_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;

	/**
	 * Package-visible constant holding TopNode.singleton for code in this package that needs a
	 * DecoratedNode context.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
