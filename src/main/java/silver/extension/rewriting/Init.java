/*
 * Sets up the rewriting grammar's attribute slots, slot names and equations on top of the grammars
 * it imports. Its static fields claim slot numbers. Each occurrence takes the next value of a
 * counter owned by another grammar's Init. Each local takes the next value of one of this class's
 * own per-production counters, which the production classes then read to size their tables. The
 * three phase methods call the same imported Inits in the same order, and postInit applies the
 * collected decorators only after every imported postInit has returned.
 */
package silver.extension.rewriting;

import common.Decorator;

/**
 * Initialization of the grammar silver:extension:rewriting: rewrite rules, traversals and strategy
 * operators written as expressions. initAllStatics, init and postInit each run at most once and
 * must be called in that order.
 */
public class Init {
	/**
	 * Each flag is set before its phase's work, so a grammar that imports this one back returns at
	 * once instead of looping.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Forces the static initialization of the imported grammars' Inits: their counters must be
	 * complete before any class sizes its tables from them.
	 */
	public static void initAllStatics() {
		// Calling this static method first triggers this class's own static initialization, so
		// this grammar's occurrence fields have already bumped the imported counters before any
		// imported initAllStatics runs.
		if (preInit) { return; } else { preInit = true; }
		// The imported Inits appear in the same order here as in init and postInit, so each phase
		// covers the same set of grammars.
		silver.definition.core.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.flow.env.Init.initAllStatics();
		silver.analysis.typechecking.core.Init.initAllStatics();
		silver.extension.patternmatching.Init.initAllStatics();
		silver.extension.list.Init.initAllStatics();
		silver.modification.lambda_fn.Init.initAllStatics();
		silver.modification.let_fix.Init.initAllStatics();
		silver.metatranslation.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.util.Init.initAllStatics();
		core.reflect.Init.initAllStatics();
		core.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		// Runs before the imported inits, so the decorators this grammar adds to imported
		// nonterminals, such as NExpr.decorators, are already registered when those grammars do
		// their own work.
		setupInheritedAttributes();

		silver.definition.core.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.env.Init.init();
		silver.definition.flow.env.Init.init();
		silver.analysis.typechecking.core.Init.init();
		silver.extension.patternmatching.Init.init();
		silver.extension.list.Init.init();
		silver.modification.lambda_fn.Init.init();
		silver.modification.let_fix.Init.init();
		silver.metatranslation.Init.init();
		silver.rewrite.Init.init();
		silver.reflect.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		silver.util.Init.init();
		core.reflect.Init.init();
		core.Init.init();

		// Each call fills the static tables of one production class. Those classes size their
		// tables from this class's counters, which are final once this class is initialized, so
		// the arrays already have their full length.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators registered for each nonterminal to
	 * the productions of this grammar.
	 */
	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		silver.definition.core.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.flow.env.Init.postInit();
		silver.analysis.typechecking.core.Init.postInit();
		silver.extension.patternmatching.Init.postInit();
		silver.extension.list.Init.postInit();
		silver.modification.lambda_fn.Init.postInit();
		silver.modification.let_fix.Init.postInit();
		silver.metatranslation.Init.postInit();
		silver.rewrite.Init.postInit();
		silver.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.util.Init.postInit();
		core.reflect.Init.postInit();
		core.Init.postInit();

		// Every imported postInit has returned by now, so any decorator registered during any
		// grammar's init, such as DboundVars in setupInheritedAttributes, is in the lists applied
		// here. PantiquoteASTExpr and PantiquoteStrategy take the decorators of silver.rewrite's
		// ASTExpr and Strategy nonterminals, and every other production listed takes NExpr's.
		Decorator.applyDecorators(silver.rewrite.NASTExpr.decorators, PantiquoteASTExpr.class);
		Decorator.applyDecorators(silver.rewrite.NStrategy.decorators, PantiquoteStrategy.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PchoiceOperator.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PhackExprType.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PhackWrapKey.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PruleExpr.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PsequenceOperator.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseConsList.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseConsListFirstMissing.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseConsListFirstPresent.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseList.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseNilList.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseProdAnno.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseProdEmpty.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseProdExpr.class);
		Decorator.applyDecorators(silver.definition.core.NExpr.decorators, PtraverseProdExprAnno.class);
	}

	/**
	 * Records the name of every occurrence and local slot, registers the autocopy decorators of the
	 * inherited occurrences and gives each decorated local its table of inherited equations.
	 */
	private static void setupInheritedAttributes() {
		// Each name is written at the slot its matching field below claimed, in the table of the
		// nonterminal it occurs on. Inherited names go to occurs_inh and synthesized ones to
		// occurs_syn, each indexed by its own counter.
		silver.definition.core.NExpr.occurs_inh[silver_extension_rewriting_boundVars__ON__silver_definition_core_Expr] = "silver:extension:rewriting:boundVars";
		// Only the two inherited occurrences, boundVars on Expr and decRuleExprsIn on MRuleList,
		// register a decorator; the synthesized occurrences only receive a name.
		silver.definition.core.NExpr.decorators.add(silver.extension.rewriting.DboundVars.singleton);
		silver.extension.patternmatching.NMRuleList.occurs_inh[silver_extension_rewriting_decRuleExprsIn__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:rewriting:decRuleExprsIn";
		silver.extension.patternmatching.NMRuleList.decorators.add(silver.extension.rewriting.DdecRuleExprsIn.singleton);
		silver.definition.core.NExpr.occurs_syn[silver_extension_rewriting_decRuleExprs__ON__silver_definition_core_Expr] = "silver:extension:rewriting:decRuleExprs";
		silver.extension.patternmatching.NMRuleList.occurs_syn[silver_extension_rewriting_isPolymorphic__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:rewriting:isPolymorphic";
		silver.extension.patternmatching.NMRuleList.occurs_inh[silver_extension_rewriting_ruleIndex__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:rewriting:ruleIndex";
		silver.extension.patternmatching.NMRuleList.occurs_syn[silver_extension_rewriting_transform__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:rewriting:transform";
		// traverseErrors occurs only on AnnoAppExprs. traverseTransform occurs on both
		// AnnoAppExprs and AppExprs, so it holds two separate slots, one from each nonterminal's
		// counter.
		silver.definition.core.NAnnoAppExprs.occurs_syn[silver_extension_rewriting_traverseErrors__ON__silver_definition_core_AnnoAppExprs] = "silver:extension:rewriting:traverseErrors";
		silver.definition.core.NAnnoAppExprs.occurs_syn[silver_extension_rewriting_traverseTransform__ON__silver_definition_core_AnnoAppExprs] = "silver:extension:rewriting:traverseTransform";
		silver.definition.core.NAppExprs.occurs_syn[silver_extension_rewriting_traverseTransform__ON__silver_definition_core_AppExprs] = "silver:extension:rewriting:traverseTransform";
		silver.extension.patternmatching.NMRuleList.occurs_syn[silver_extension_rewriting_wrappedMatchRuleList__ON__silver_extension_patternmatching_MRuleList] = "silver:extension:rewriting:wrappedMatchRuleList";
		// From here on the names are for locals, stored in each production's occurs_local at the
		// index its local field claimed. Each string is the production's full name followed by
		// :local: and the local's name.
		PtraverseProdExprAnno.occurs_local[annotations__ON__silver_extension_rewriting_traverseProdExprAnno] = "silver:extension:rewriting:traverseProdExprAnno:local:annotations";
		// checkExpr is the only local in this grammar that gets a table for inherited equations,
		// sized to NExpr's inherited count; no other local is given one here.
		PruleExpr.localInheritedAttributes[checkExpr__ON__silver_extension_rewriting_ruleExpr] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
		PruleExpr.occurs_local[checkExpr__ON__silver_extension_rewriting_ruleExpr] = "silver:extension:rewriting:ruleExpr:local:checkExpr";
		PruleExpr.occurs_local[finalRuleType__ON__silver_extension_rewriting_ruleExpr] = "silver:extension:rewriting:ruleExpr:local:finalRuleType";
		PruleExpr.occurs_local[freeTyVars__ON__silver_extension_rewriting_ruleExpr] = "silver:extension:rewriting:ruleExpr:local:freeTyVars";
		PruleExpr.occurs_local[fwrd__ON__silver_extension_rewriting_ruleExpr] = "silver:extension:rewriting:ruleExpr:local:fwrd";
		PtraverseProdExprAnno.occurs_local[fwrd__ON__silver_extension_rewriting_traverseProdExprAnno] = "silver:extension:rewriting:traverseProdExprAnno:local:fwrd";
		PruleExpr.occurs_local[localErrors__ON__silver_extension_rewriting_ruleExpr] = "silver:extension:rewriting:ruleExpr:local:localErrors";
		PtraverseProdExprAnno.occurs_local[localErrors__ON__silver_extension_rewriting_traverseProdExprAnno] = "silver:extension:rewriting:traverseProdExprAnno:local:localErrors";
		PtraverseProdExprAnno.occurs_local[numChildren__ON__silver_extension_rewriting_traverseProdExprAnno] = "silver:extension:rewriting:traverseProdExprAnno:local:numChildren";
		PruleExpr.occurs_local[transform__ON__silver_extension_rewriting_ruleExpr] = "silver:extension:rewriting:ruleExpr:local:transform";
		PtraverseList.occurs_local[transform__ON__silver_extension_rewriting_traverseList] = "silver:extension:rewriting:traverseList:local:transform";
		PtraverseNilList.occurs_local[transform__ON__silver_extension_rewriting_traverseNilList] = "silver:extension:rewriting:traverseNilList:local:transform";
		PtraverseProdExprAnno.occurs_local[transform__ON__silver_extension_rewriting_traverseProdExprAnno] = "silver:extension:rewriting:traverseProdExprAnno:local:transform";
	}

	/**
	 * Installs the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		// These are the same sixteen production classes, in the same order, as the applyDecorators
		// calls in postInit. PtraverseConsList's method body is empty, so for it the call only
		// loads the class.
		PantiquoteASTExpr.initProductionAttributeDefinitions();
		PantiquoteStrategy.initProductionAttributeDefinitions();
		PchoiceOperator.initProductionAttributeDefinitions();
		PhackExprType.initProductionAttributeDefinitions();
		PhackWrapKey.initProductionAttributeDefinitions();
		PruleExpr.initProductionAttributeDefinitions();
		PsequenceOperator.initProductionAttributeDefinitions();
		PtraverseConsList.initProductionAttributeDefinitions();
		PtraverseConsListFirstMissing.initProductionAttributeDefinitions();
		PtraverseConsListFirstPresent.initProductionAttributeDefinitions();
		PtraverseList.initProductionAttributeDefinitions();
		PtraverseNilList.initProductionAttributeDefinitions();
		PtraverseProdAnno.initProductionAttributeDefinitions();
		PtraverseProdEmpty.initProductionAttributeDefinitions();
		PtraverseProdExpr.initProductionAttributeDefinitions();
		PtraverseProdExprAnno.initProductionAttributeDefinitions();
	}

	/* Local counters: one for each production and function of this grammar. */
	public static int count_local__ON__silver_extension_rewriting_antiquoteASTExpr = 0;
	/**
	 * Each counter starts at 0 and ends equal to the number of locals that take a slot from it.
	 * The local fields are declared after the counters, and Java runs static initializers in
	 * textual order. If a counter were declared after its locals, its own initializer would reset
	 * it to 0 after they had bumped it. Worked out below: ruleExpr ends at 6, traverseProdExprAnno
	 * at 5, traverseList and traverseNilList at 1, and every other counter at 0.
	 */
	public static int count_local__ON__silver_extension_rewriting_antiquoteStrategy = 0;
	public static int count_local__ON__silver_extension_rewriting_choiceOperator = 0;
	public static int count_local__ON__silver_extension_rewriting_hackExprType = 0;
	public static int count_local__ON__silver_extension_rewriting_hackWrapKey = 0;
	public static int count_local__ON__silver_extension_rewriting_ruleExpr = 0;
	public static int count_local__ON__silver_extension_rewriting_sequenceOperator = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseConsList = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseConsListFirstMissing = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseConsListFirstPresent = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseList = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseNilList = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseProdAnno = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseProdEmpty = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseProdExpr = 0;
	public static int count_local__ON__silver_extension_rewriting_traverseProdExprAnno = 0;

	/* Occurrences of attributes on nonterminals, each taking the next slot of its nonterminal. */
	public static final int silver_extension_rewriting_boundVars__ON__silver_definition_core_Expr = silver.definition.core.Init.count_inh__ON__Expr++;
	/**
	 * Reading another grammar's counter triggers that Init's class initialization first, so that
	 * grammar's own fields claim their slots before these take the next ones. decRuleExprsIn and
	 * ruleIndex both draw on MRuleList's inherited counter, decRuleExprsIn first, so ruleIndex
	 * gets the higher slot. Inherited and synthesized counters are separate, so decRuleExprs and
	 * boundVars may hold equal numbers on Expr without clashing.
	 */
	public static final int silver_extension_rewriting_decRuleExprsIn__ON__silver_extension_patternmatching_MRuleList = silver.extension.patternmatching.Init.count_inh__ON__MRuleList++;
	public static final int silver_extension_rewriting_decRuleExprs__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_extension_rewriting_isPolymorphic__ON__silver_extension_patternmatching_MRuleList = silver.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_extension_rewriting_ruleIndex__ON__silver_extension_patternmatching_MRuleList = silver.extension.patternmatching.Init.count_inh__ON__MRuleList++;
	public static final int silver_extension_rewriting_transform__ON__silver_extension_patternmatching_MRuleList = silver.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_extension_rewriting_traverseErrors__ON__silver_definition_core_AnnoAppExprs = silver.definition.core.Init.count_syn__ON__AnnoAppExprs++;
	public static final int silver_extension_rewriting_traverseTransform__ON__silver_definition_core_AnnoAppExprs = silver.definition.core.Init.count_syn__ON__AnnoAppExprs++;
	public static final int silver_extension_rewriting_traverseTransform__ON__silver_definition_core_AppExprs = silver.definition.core.Init.count_syn__ON__AppExprs++;
	public static final int silver_extension_rewriting_wrappedMatchRuleList__ON__silver_extension_patternmatching_MRuleList = silver.extension.patternmatching.Init.count_syn__ON__MRuleList++;

	/* Locals of the productions and functions, each taking the next slot of its owner. */
	public static final int annotations__ON__silver_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_extension_rewriting_traverseProdExprAnno++;
	/**
	 * Slots follow declaration order across the whole list rather than being grouped per
	 * production. ruleExpr's locals take checkExpr 0, finalRuleType 1, freeTyVars 2, fwrd 3,
	 * localErrors 4 and transform 5. traverseProdExprAnno's take annotations 0, fwrd 1,
	 * localErrors 2, numChildren 3 and transform 4. Reordering these lines renumbers the locals
	 * but keeps names and slots matched, because setupInheritedAttributes reads these same fields.
	 */
	public static final int checkExpr__ON__silver_extension_rewriting_ruleExpr = count_local__ON__silver_extension_rewriting_ruleExpr++;
	public static final int finalRuleType__ON__silver_extension_rewriting_ruleExpr = count_local__ON__silver_extension_rewriting_ruleExpr++;
	public static final int freeTyVars__ON__silver_extension_rewriting_ruleExpr = count_local__ON__silver_extension_rewriting_ruleExpr++;
	public static final int fwrd__ON__silver_extension_rewriting_ruleExpr = count_local__ON__silver_extension_rewriting_ruleExpr++;
	public static final int fwrd__ON__silver_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_extension_rewriting_traverseProdExprAnno++;
	public static final int localErrors__ON__silver_extension_rewriting_ruleExpr = count_local__ON__silver_extension_rewriting_ruleExpr++;
	public static final int localErrors__ON__silver_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_extension_rewriting_traverseProdExprAnno++;
	public static final int numChildren__ON__silver_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_extension_rewriting_traverseProdExprAnno++;
	public static final int transform__ON__silver_extension_rewriting_ruleExpr = count_local__ON__silver_extension_rewriting_ruleExpr++;
	/**
	 * traverseList and traverseNilList each have one local, at slot 0, so their counters end at 1.
	 */
	public static final int transform__ON__silver_extension_rewriting_traverseList = count_local__ON__silver_extension_rewriting_traverseList++;
	public static final int transform__ON__silver_extension_rewriting_traverseNilList = count_local__ON__silver_extension_rewriting_traverseNilList++;
	public static final int transform__ON__silver_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_extension_rewriting_traverseProdExprAnno++;

	/**
	 * The location given to the trees this grammar builds itself rather than reads from a source
	 * text: the standard library's location for such things (core:bogusLoc), made on demand.
	 */
	public static final common.Thunk<Object> builtin = new common.Thunk<Object>(() -> core.PbogusLoc.invoke());
}
