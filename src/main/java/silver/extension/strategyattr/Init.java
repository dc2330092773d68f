/*
 * Registers the grammar silver:extension:strategyattr with the attribute-grammar runtime in three
 * guarded phases, which callers run in the order initAllStatics, init, postInit. Class
 * initialization assigns every slot number. Each index field takes the current value of a counter
 * and increments it; the counters are kept per nonterminal or per production, and for DclInfo and
 * QNameAttrOccur they belong to the env and core Init classes. init first writes the full name of
 * each slot into the occurs_syn, occurs_inh and occurs_local tables, allocates Lazy tables for
 * decorated locals and appends decorators. It then runs the dependencies' init and finally
 * installs production equations. postInit applies each nonterminal's now-complete decorator list
 * to this grammar's production classes.
 */
package silver.extension.strategyattr;

import common.Decorator;
import common.DecoratedNode;
import common.TopNode;

import silver.definition.core.DgrammarName;
import silver.definition.core.Dframe;
import silver.definition.core.NAGDcl;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQNameAttrOccur;
import silver.definition.env.Dconfig;
import silver.definition.env.Denv;
import silver.definition.env.NDclInfo;

/**
 * Start-up of the grammar silver:extension:strategyattr: numbers its attributes (also those that
 * occur on DclInfo and QNameAttrOccur), its locals, names them, and registers the equations of its
 * productions. The phases initAllStatics, init and postInit run once each, in that order.
 */
public class Init {
	/**
	 * Guard for initAllStatics. All three flags are static and start false, and each phase flips
	 * its own flag on entry. A call chain that comes back into a phase through a dependency
	 * therefore returns without redoing any work.
	 */
	private static boolean preInit = false;
	/**
	 * Guard for init. Besides stopping cycles, it keeps setupInheritedAttributes from appending
	 * the same decorator singletons to NStrategyExpr.decorators and the other lists a second time.
	 */
	private static boolean init = false;
	/**
	 * Guard for postInit, so the applyDecorators calls below run at most once per loaded class.
	 */
	private static boolean postInit = false;

	/**
	 * Loads the Init classes of the grammars this one uses; their counters must exist before the
	 * indices below are taken from them.
	 */
	public static void initAllStatics() {
		// The flag goes true before any dependency is touched. If a dependency throws partway
		// through, a later call still returns here and does not retry the remaining calls.
		if (preInit) { return; } else { preInit = true; }
		// The JVM initializes this class before this body executes, so every index field below is
		// already fixed when these calls run. The field initializers that read the
		// silver.definition.env.Init and silver.definition.core.Init counters have already forced
		// those two classes to initialize. The calls here reach the other dependencies in the
		// listed order.
		silver.definition.core.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.flow.env.Init.initAllStatics();
		silver.definition.flow.driver.Init.initAllStatics();
		silver.driver.util.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		core.Init.initAllStatics();
		silver.metatranslation.Init.initAllStatics();
		silver.extension.patternmatching.Init.initAllStatics();
		silver.extension.autoattr.Init.initAllStatics();
		silver.modification.lambda_fn.Init.initAllStatics();
		silver.modification.let_fix.Init.initAllStatics();
		silver.modification.copper.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots before the dependencies run, and registers its equations after
	 * them.
	 */
	public static void init() {
		// Checked first, so a repeated or re-entrant call cannot append the decorator singletons
		// twice or rerun the equation setup.
		if (init) { return; } else { init = true; }
		// Runs before any dependency's init, so this grammar's slot names, Lazy tables and
		// decorator entries are in place before those grammars run.
		setupInheritedAttributes();
		silver.definition.core.Init.init();
		silver.definition.env.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.flow.env.Init.init();
		silver.definition.flow.driver.Init.init();
		silver.driver.util.Init.init();
		silver.langutil.Init.init();
		core.Init.init();
		silver.metatranslation.Init.init();
		silver.extension.patternmatching.Init.init();
		silver.extension.autoattr.Init.init();
		silver.modification.lambda_fn.Init.init();
		silver.modification.let_fix.Init.init();
		silver.modification.copper.Init.init();
		// Runs last, after each listed dependency has finished init. Whatever those grammars
		// install during init therefore exists before this grammar's production equations are set
		// up.
		initProductionAttributeDefinitions();
	}

	/**
	 * Applies the decorators once every grammar has added its own, so that the autocopy attributes
	 * reach the children of each production of this grammar.
	 */
	public static void postInit() {
		// Because postInit follows init, every grammar's init has already appended to the shared
		// decorator lists by now. The lists applied below are therefore complete.
		if (postInit) { return; } else { postInit = true; }
		// Dependencies finish their own postInit before this grammar applies any decorator.
		silver.definition.core.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.flow.env.Init.postInit();
		silver.definition.flow.driver.Init.postInit();
		silver.driver.util.Init.postInit();
		silver.langutil.Init.postInit();
		core.Init.postInit();
		silver.metatranslation.Init.postInit();
		silver.extension.patternmatching.Init.postInit();
		silver.extension.autoattr.Init.postInit();
		silver.modification.lambda_fn.Init.postInit();
		silver.modification.let_fix.Init.postInit();
		silver.modification.copper.Init.postInit();
		// Each call pairs a nonterminal's decorator list with one production class of this
		// grammar. For StrategyExpr the list holds the seven singletons appended in
		// setupInheritedAttributes (frame, grammarName, config, env, inlinedStrategies,
		// recVarNameEnv, recVarTotalEnv), plus whatever else has been appended to it.
		Decorator.applyDecorators(NStrategyExpr.decorators, PallBottomUp.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PallDownUp.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PallTopDown.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PallTraversal.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PbottomUp.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pchoice.class);
		// consStrategyExpr and nilStrategyExpr take the StrategyExprs list. This grammar put six
		// decorators there, one for every StrategyExprs inherited attribute except
		// givenInputElements.
		Decorator.applyDecorators(NStrategyExprs.decorators, PconsStrategyExpr.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PdownUp.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PerrorRef.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pfail.class);
		// hackExprType is applied with NExpr.decorators, a list owned by silver.definition.core.
		// This grammar appends nothing to it, so what gets applied is whatever other grammars
		// registered there.
		Decorator.applyDecorators(NExpr.decorators, PhackExprType.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pid.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pinnermost.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PnameRef.class);
		Decorator.applyDecorators(NStrategyExprs.decorators, PnilStrategyExpr.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PonceBottomUp.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PonceDownUp.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PonceTopDown.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PoneTraversal.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, Poutermost.class);
		// This grammar appends nothing to NStrategyExpr_c.decorators, and its one inherited
		// attribute there, givenGenName, has no decorator. These calls therefore apply only what
		// other code has put in that list, possibly nothing. The classes are listed in string
		// order of their names, so sv_100 comes before sv_24.
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_129_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_142_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_148_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_154_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_161_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_173_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_180_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_186_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_199_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0.class);
		// The three StrategyExprs_c productions receive Dindex, the only decorator this grammar
		// adds to that list.
		Decorator.applyDecorators(NStrategyExprs_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_216_0.class);
		Decorator.applyDecorators(NStrategyExprs_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_224_0.class);
		Decorator.applyDecorators(NStrategyExprs_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_230_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_24_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_29_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_41_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_48_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_54_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_60_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_66_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_73_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_79_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0.class);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PpartialRef.class);
		// The attribute declaration productions use NAGDcl.decorators and propagateStrategy uses
		// NProductionStmt.decorators. This grammar adds no entries to either list.
		Decorator.applyDecorators(NAGDcl.decorators, PpartialStrategyAttributeDcl.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PprintTerm.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PprodTraversal.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateStrategy.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PrecComb.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PrecVarRef.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, Preduce.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PrepeatS.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PrewriteRule.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, Psequence.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PsomeBottomUp.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PsomeDownUp.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PsomeTopDown.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PsomeTraversal.class);
		Decorator.applyDecorators(NAGDcl.decorators, PstrategyAttributeDcl.class);
		// strategyDcl gets DclInfo's decorator list. This grammar adds only synthesized
		// occurrences to DclInfo, so it contributes no entry to that list.
		Decorator.applyDecorators(NDclInfo.decorators, PstrategyDcl.class);
		// Both StrategyQName productions share a list to which this grammar adds nothing;
		// StrategyQName carries only the synthesized ast here.
		Decorator.applyDecorators(NStrategyQName.decorators, PstrategyQNameCons.class);
		Decorator.applyDecorators(NStrategyQName.decorators, PstrategyQNameOne.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PtopDown.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, PtotalRef.class);
		Decorator.applyDecorators(NAGDcl.decorators, PtotalStrategyAttributeDcl.class);
		Decorator.applyDecorators(NStrategyExpr.decorators, Ptry.class);
	}

	/**
	 * Names every occurrence and local, allocates the inherited tables of decorated locals, and adds
	 * the autocopy decorators. frame is read by every StrategyExpr production but set only at the
	 * roots (strategyAttributeDcl, propagateStrategy): an autocopy decorator is added for frame
	 * here, so it reaches nested strategy expressions.
	 */
	private static void setupInheritedAttributes() {
		// The DclInfo slot indices come from silver.definition.env's shared counter, so their
		// values depend on how many occurrences had been counted before this class initialized.
		// Each write stores the full attribute name at its slot, so a slot number can be matched
		// back to a name. Only synthesized slots are named on DclInfo, and none of them gets a
		// decorator.
		NDclInfo.occurs_syn[silver_extension_strategyattr_containsErrors__ON__silver_definition_env_DclInfo] = "silver:extension:strategyattr:containsErrors";
		NDclInfo.occurs_syn[silver_extension_strategyattr_givenRecVarNameEnv__ON__silver_definition_env_DclInfo] = "silver:extension:strategyattr:givenRecVarNameEnv";
		NDclInfo.occurs_syn[silver_extension_strategyattr_givenRecVarTotalEnv__ON__silver_definition_env_DclInfo] = "silver:extension:strategyattr:givenRecVarTotalEnv";
		// isTotal occurs on DclInfo and again on StrategyExpr. Each occurrence has its own index,
		// taken from a different counter, so the two numbers need not agree.
		NDclInfo.occurs_syn[silver_extension_strategyattr_isTotal__ON__silver_definition_env_DclInfo] = "silver:extension:strategyattr:isTotal";
		NDclInfo.occurs_syn[silver_extension_strategyattr_liftedStrategyNames__ON__silver_definition_env_DclInfo] = "silver:extension:strategyattr:liftedStrategyNames";
		NDclInfo.occurs_syn[silver_extension_strategyattr_partialRefs__ON__silver_definition_env_DclInfo] = "silver:extension:strategyattr:partialRefs";
		NDclInfo.occurs_syn[silver_extension_strategyattr_strategyExpr__ON__silver_definition_env_DclInfo] = "silver:extension:strategyattr:strategyExpr";
		NDclInfo.occurs_syn[silver_extension_strategyattr_totalRefs__ON__silver_definition_env_DclInfo] = "silver:extension:strategyattr:totalRefs";
		// matchesFrame also gets a separate slot on StrategyExpr. The QNameAttrOccur index comes
		// from core's counter and is unrelated to the StrategyExpr one.
		NQNameAttrOccur.occurs_syn[silver_extension_strategyattr_matchesFrame__ON__silver_definition_core_QNameAttrOccur] = "silver:extension:strategyattr:matchesFrame";
		// The pattern for inherited occurrences is to write the name at the slot and then append
		// the attribute's decorator singleton to the nonterminal's list. postInit then applies
		// that list to every StrategyExpr production.
		NStrategyExpr.occurs_inh[silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr] = "silver:definition:core:frame";
		NStrategyExpr.decorators.add(Dframe.singleton);
		NStrategyExpr.occurs_inh[silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr] = "silver:definition:core:grammarName";
		NStrategyExpr.decorators.add(DgrammarName.singleton);
		NStrategyExpr.occurs_inh[silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr] = "silver:definition:env:config";
		NStrategyExpr.decorators.add(Dconfig.singleton);
		NStrategyExpr.occurs_inh[silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr] = "silver:definition:env:env";
		NStrategyExpr.decorators.add(Denv.singleton);
		NStrategyExpr.occurs_inh[silver_extension_strategyattr_inlinedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:inlinedStrategies";
		NStrategyExpr.decorators.add(DinlinedStrategies.singleton);
		// outerAttr is the only StrategyExpr inherited attribute with no decorator appended, so
		// nothing in this list fills it by autocopy. A StrategyExpr child gets it only through an
		// explicit equation.
		NStrategyExpr.occurs_inh[silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:outerAttr";
		NStrategyExpr.occurs_inh[silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:recVarNameEnv";
		NStrategyExpr.decorators.add(DrecVarNameEnv.singleton);
		NStrategyExpr.occurs_inh[silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:recVarTotalEnv";
		NStrategyExpr.decorators.add(DrecVarTotalEnv.singleton);
		// Synthesized occurrences are only named. No synthesized occurrence in this method
		// receives a decorator.
		NStrategyExpr.occurs_syn[silver_definition_flow_env_flowDefs__ON__silver_extension_strategyattr_StrategyExpr] = "silver:definition:flow:env:flowDefs";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:attrRefName";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:freeRecVars";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_isId__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:isId";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:isTotal";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:liftedStrategies";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:matchesFrame";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_optimize__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:optimize";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_partialRefs__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:partialRefs";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:partialTranslation";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_totalRefs__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:totalRefs";
		NStrategyExpr.occurs_syn[silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] = "silver:extension:strategyattr:totalTranslation";
		NStrategyExpr.occurs_syn[silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] = "silver:langutil:errors";
		NStrategyExpr.occurs_syn[silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = "silver:langutil:unparse";
		// givenGenName is inherited on StrategyExpr_c but, like outerAttr, gets no decorator.
		NStrategyExpr_c.occurs_inh[silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = "silver:extension:strategyattr:givenGenName";
		NStrategyExpr_c.occurs_syn[silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = "silver:langutil:ast";
		NStrategyExpr_c.occurs_syn[silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = "silver:langutil:unparse";
		// consStrategyExpr gives its head StrategyExpr only outerAttr, so the other inherited
		// attributes of the head are copied from the list: they occur on StrategyExprs too.
		NStrategyExprs.occurs_inh[silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExprs] = "silver:definition:core:grammarName";
		// The same DgrammarName singleton object goes into both NStrategyExpr.decorators and
		// NStrategyExprs.decorators. The same holds for config, env, inlinedStrategies and the two
		// recVar environments.
		NStrategyExprs.decorators.add(DgrammarName.singleton);
		NStrategyExprs.occurs_inh[silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExprs] = "silver:definition:env:config";
		NStrategyExprs.decorators.add(Dconfig.singleton);
		NStrategyExprs.occurs_inh[silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExprs] = "silver:definition:env:env";
		NStrategyExprs.decorators.add(Denv.singleton);
		// givenInputElements occurs as inherited on StrategyExprs only. It is the one inherited
		// occurrence on that nonterminal left without a decorator.
		NStrategyExprs.occurs_inh[silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs] = "silver:extension:strategyattr:givenInputElements";
		NStrategyExprs.occurs_inh[silver_extension_strategyattr_inlinedStrategies__ON__silver_extension_strategyattr_StrategyExprs] = "silver:extension:strategyattr:inlinedStrategies";
		NStrategyExprs.decorators.add(DinlinedStrategies.singleton);
		NStrategyExprs.occurs_inh[silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExprs] = "silver:extension:strategyattr:recVarNameEnv";
		NStrategyExprs.decorators.add(DrecVarNameEnv.singleton);
		NStrategyExprs.occurs_inh[silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExprs] = "silver:extension:strategyattr:recVarTotalEnv";
		NStrategyExprs.decorators.add(DrecVarTotalEnv.singleton);
		NStrategyExprs.occurs_syn[silver_extension_strategyattr_allId__ON__silver_extension_strategyattr_StrategyExprs] = "silver:extension:strategyattr:allId";
		NStrategyExprs.occurs_syn[silver_extension_strategyattr_attrRefNames__ON__silver_extension_strategyattr_StrategyExprs] = "silver:extension:strategyattr:attrRefNames";
		NStrategyExprs.occurs_syn[silver_extension_strategyattr_containsFail__ON__silver_extension_strategyattr_StrategyExprs] = "silver:extension:strategyattr:containsFail";
		NStrategyExprs.occurs_syn[silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs] = "silver:extension:strategyattr:liftedStrategies";
		NStrategyExprs.occurs_syn[silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExprs] = "silver:langutil:errors";
		NStrategyExprs.occurs_syn[silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs] = "silver:langutil:unparse";
		// givenGenName again gets no decorator. index, next, is the one StrategyExprs_c inherited
		// attribute that does.
		NStrategyExprs_c.occurs_inh[silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExprs_c] = "silver:extension:strategyattr:givenGenName";
		NStrategyExprs_c.occurs_inh[silver_extension_strategyattr_index__ON__silver_extension_strategyattr_StrategyExprs_c] = "silver:extension:strategyattr:index";
		NStrategyExprs_c.decorators.add(Dindex.singleton);
		NStrategyExprs_c.occurs_syn[silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExprs_c] = "silver:langutil:ast";
		NStrategyExprs_c.occurs_syn[silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs_c] = "silver:langutil:unparse";
		// StrategyQName carries only ast; no inherited attribute is declared for it here.
		NStrategyQName.occurs_syn[silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName] = "silver:langutil:ast";
		// Locals are named grammar:production:local:name and stored at their per-production index.
		// A plain local needs only this name entry, as recVarName does in each traversal
		// production.
		PallBottomUp.occurs_local[recVarName__ON__silver_extension_strategyattr_allBottomUp] = "silver:extension:strategyattr:allBottomUp:local:recVarName";
		PallDownUp.occurs_local[recVarName__ON__silver_extension_strategyattr_allDownUp] = "silver:extension:strategyattr:allDownUp:local:recVarName";
		PallTopDown.occurs_local[recVarName__ON__silver_extension_strategyattr_allTopDown] = "silver:extension:strategyattr:allTopDown:local:recVarName";
		PallTraversal.occurs_local[childAccesses__ON__silver_extension_strategyattr_allTraversal] = "silver:extension:strategyattr:allTraversal:local:childAccesses";
		PallTraversal.occurs_local[sBaseName__ON__silver_extension_strategyattr_allTraversal] = "silver:extension:strategyattr:allTraversal:local:sBaseName";
		PallTraversal.occurs_local[sName__ON__silver_extension_strategyattr_allTraversal] = "silver:extension:strategyattr:allTraversal:local:sName";
		PallTraversal.occurs_local[sTotal__ON__silver_extension_strategyattr_allTraversal] = "silver:extension:strategyattr:allTraversal:local:sTotal";
		PattrIsTotal.occurs_local[dcls__ON__silver_extension_strategyattr_attrIsTotal] = "silver:extension:strategyattr:attrIsTotal:local:dcls";
		PbottomUp.occurs_local[recVarName__ON__silver_extension_strategyattr_bottomUp] = "silver:extension:strategyattr:bottomUp:local:recVarName";
		PconsStrategyExpr.occurs_local[attrMatch__ON__silver_extension_strategyattr_consStrategyExpr] = "silver:extension:strategyattr:consStrategyExpr:local:attrMatch";
		PconsStrategyExpr.occurs_local[attr__ON__silver_extension_strategyattr_consStrategyExpr] = "silver:extension:strategyattr:consStrategyExpr:local:attr";
		// hType is a decorated local, so it also gets a table of Lazy equations with one slot per
		// inherited attribute of its nonterminal, sized by
		// silver.definition.type.NType.num_inh_attrs. setupInheritedAttributes runs before
		// initProductionAttributeDefinitions, so the table exists before the production's
		// equations are installed.
		PconsStrategyExpr.localInheritedAttributes[hType__ON__silver_extension_strategyattr_consStrategyExpr] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
		PconsStrategyExpr.occurs_local[hType__ON__silver_extension_strategyattr_consStrategyExpr] = "silver:extension:strategyattr:consStrategyExpr:local:hType";
		PdownUp.occurs_local[recVarName__ON__silver_extension_strategyattr_downUp] = "silver:extension:strategyattr:downUp:local:recVarName";
		Pinnermost.occurs_local[recVarName__ON__silver_extension_strategyattr_innermost] = "silver:extension:strategyattr:innermost:local:recVarName";
		// Each decorated local's table is sized by the inherited-attribute count of its own
		// nonterminal. That is why attrDcl here uses NDclInfo while hType above uses NType.
		PnameRef.localInheritedAttributes[attrDcl__ON__silver_extension_strategyattr_nameRef] = new common.Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
		PnameRef.occurs_local[attrDcl__ON__silver_extension_strategyattr_nameRef] = "silver:extension:strategyattr:nameRef:local:attrDcl";
		PonceBottomUp.occurs_local[recVarName__ON__silver_extension_strategyattr_onceBottomUp] = "silver:extension:strategyattr:onceBottomUp:local:recVarName";
		PonceDownUp.occurs_local[recVarName__ON__silver_extension_strategyattr_onceDownUp] = "silver:extension:strategyattr:onceDownUp:local:recVarName";
		PonceTopDown.occurs_local[recVarName__ON__silver_extension_strategyattr_onceTopDown] = "silver:extension:strategyattr:onceTopDown:local:recVarName";
		PoneTraversal.occurs_local[childAccesses__ON__silver_extension_strategyattr_oneTraversal] = "silver:extension:strategyattr:oneTraversal:local:childAccesses";
		PoneTraversal.occurs_local[matchingChildren__ON__silver_extension_strategyattr_oneTraversal] = "silver:extension:strategyattr:oneTraversal:local:matchingChildren";
		PoneTraversal.occurs_local[sBaseName__ON__silver_extension_strategyattr_oneTraversal] = "silver:extension:strategyattr:oneTraversal:local:sBaseName";
		PoneTraversal.occurs_local[sName__ON__silver_extension_strategyattr_oneTraversal] = "silver:extension:strategyattr:oneTraversal:local:sName";
		PoneTraversal.occurs_local[sTotal__ON__silver_extension_strategyattr_oneTraversal] = "silver:extension:strategyattr:oneTraversal:local:sTotal";
		PpartialRef.localInheritedAttributes[attrDcl__ON__silver_extension_strategyattr_partialRef] = new common.Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
		PpartialRef.occurs_local[attrDcl__ON__silver_extension_strategyattr_partialRef] = "silver:extension:strategyattr:partialRef:local:attrDcl";
		// attrTypeScheme is decorated as a PolyType, so partialRef holds two tables of different
		// sizes. Each sits at its local's own index: 0 for attrDcl, 1 for attrTypeScheme.
		PpartialRef.localInheritedAttributes[attrTypeScheme__ON__silver_extension_strategyattr_partialRef] = new common.Lazy[silver.definition.type.NPolyType.num_inh_attrs];
		PpartialRef.occurs_local[attrTypeScheme__ON__silver_extension_strategyattr_partialRef] = "silver:extension:strategyattr:partialRef:local:attrTypeScheme";
		PprodTraversal.occurs_local[childAccesses__ON__silver_extension_strategyattr_prodTraversal] = "silver:extension:strategyattr:prodTraversal:local:childAccesses";
		PprodTraversal.occurs_local[numArgs__ON__silver_extension_strategyattr_prodTraversal] = "silver:extension:strategyattr:prodTraversal:local:numArgs";
		PprodTraversal.occurs_local[numParams__ON__silver_extension_strategyattr_prodTraversal] = "silver:extension:strategyattr:prodTraversal:local:numParams";
		// e2 and e are decorated StrategyExprs, so their tables are sized by
		// NStrategyExpr.num_inh_attrs. That size must be at least 8 to hold the inherited indices
		// 0 to 7 this class counts for StrategyExpr.
		PpropagateStrategy.localInheritedAttributes[e2__ON__silver_extension_strategyattr_propagateStrategy] = new common.Lazy[NStrategyExpr.num_inh_attrs];
		PpropagateStrategy.occurs_local[e2__ON__silver_extension_strategyattr_propagateStrategy] = "silver:extension:strategyattr:propagateStrategy:local:e2";
		PpropagateStrategy.localInheritedAttributes[e__ON__silver_extension_strategyattr_propagateStrategy] = new common.Lazy[NStrategyExpr.num_inh_attrs];
		PpropagateStrategy.occurs_local[e__ON__silver_extension_strategyattr_propagateStrategy] = "silver:extension:strategyattr:propagateStrategy:local:e";
		// fwrd is decorated as a ProductionStmt. isTotal, the fourth local of propagateStrategy,
		// is plain and gets no table.
		PpropagateStrategy.localInheritedAttributes[fwrd__ON__silver_extension_strategyattr_propagateStrategy] = new common.Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
		PpropagateStrategy.occurs_local[fwrd__ON__silver_extension_strategyattr_propagateStrategy] = "silver:extension:strategyattr:propagateStrategy:local:fwrd";
		PpropagateStrategy.occurs_local[isTotal__ON__silver_extension_strategyattr_propagateStrategy] = "silver:extension:strategyattr:propagateStrategy:local:isTotal";
		PrecComb.occurs_local[sName__ON__silver_extension_strategyattr_recComb] = "silver:extension:strategyattr:recComb:local:sName";
		PrecComb.occurs_local[sTotal__ON__silver_extension_strategyattr_recComb] = "silver:extension:strategyattr:recComb:local:sTotal";
		Preduce.occurs_local[recVarName__ON__silver_extension_strategyattr_reduce] = "silver:extension:strategyattr:reduce:local:recVarName";
		PrepeatS.occurs_local[recVarName__ON__silver_extension_strategyattr_repeatS] = "silver:extension:strategyattr:repeatS:local:recVarName";
		// sequence has two decorated locals of different types, allInhs (ExprInhs) and totalTrans
		// (Expr), and two plain ones, s2Name and s2Total.
		Psequence.localInheritedAttributes[allInhs__ON__silver_extension_strategyattr_sequence] = new common.Lazy[silver.definition.core.NExprInhs.num_inh_attrs];
		Psequence.occurs_local[allInhs__ON__silver_extension_strategyattr_sequence] = "silver:extension:strategyattr:sequence:local:allInhs";
		Psequence.occurs_local[s2Name__ON__silver_extension_strategyattr_sequence] = "silver:extension:strategyattr:sequence:local:s2Name";
		Psequence.occurs_local[s2Total__ON__silver_extension_strategyattr_sequence] = "silver:extension:strategyattr:sequence:local:s2Total";
		Psequence.localInheritedAttributes[totalTrans__ON__silver_extension_strategyattr_sequence] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
		Psequence.occurs_local[totalTrans__ON__silver_extension_strategyattr_sequence] = "silver:extension:strategyattr:sequence:local:totalTrans";
		PsomeBottomUp.occurs_local[recVarName__ON__silver_extension_strategyattr_someBottomUp] = "silver:extension:strategyattr:someBottomUp:local:recVarName";
		PsomeDownUp.occurs_local[recVarName__ON__silver_extension_strategyattr_someDownUp] = "silver:extension:strategyattr:someDownUp:local:recVarName";
		PsomeTopDown.occurs_local[recVarName__ON__silver_extension_strategyattr_someTopDown] = "silver:extension:strategyattr:someTopDown:local:recVarName";
		PstrategyAttributeDcl.occurs_local[fName__ON__silver_extension_strategyattr_strategyAttributeDcl] = "silver:extension:strategyattr:strategyAttributeDcl:local:fName";
		// strategyAttributeDcl mixes decorated locals, fwrd (AGDcl) and myFlowGraph
		// (ProductionGraph), with the plain locals fName, myFlow and myProds.
		PstrategyAttributeDcl.localInheritedAttributes[fwrd__ON__silver_extension_strategyattr_strategyAttributeDcl] = new common.Lazy[silver.definition.core.NAGDcl.num_inh_attrs];
		PstrategyAttributeDcl.occurs_local[fwrd__ON__silver_extension_strategyattr_strategyAttributeDcl] = "silver:extension:strategyattr:strategyAttributeDcl:local:fwrd";
		PstrategyAttributeDcl.localInheritedAttributes[myFlowGraph__ON__silver_extension_strategyattr_strategyAttributeDcl] = new common.Lazy[silver.definition.flow.driver.NProductionGraph.num_inh_attrs];
		PstrategyAttributeDcl.occurs_local[myFlowGraph__ON__silver_extension_strategyattr_strategyAttributeDcl] = "silver:extension:strategyattr:strategyAttributeDcl:local:myFlowGraph";
		PstrategyAttributeDcl.occurs_local[myFlow__ON__silver_extension_strategyattr_strategyAttributeDcl] = "silver:extension:strategyattr:strategyAttributeDcl:local:myFlow";
		PstrategyAttributeDcl.occurs_local[myProds__ON__silver_extension_strategyattr_strategyAttributeDcl] = "silver:extension:strategyattr:strategyAttributeDcl:local:myProds";
		PtopDown.occurs_local[recVarName__ON__silver_extension_strategyattr_topDown] = "silver:extension:strategyattr:topDown:local:recVarName";
		// totalRef mirrors partialRef: attrDcl and attrTypeScheme get tables, at indices 0 and 1
		// of totalRef's own local counter.
		PtotalRef.localInheritedAttributes[attrDcl__ON__silver_extension_strategyattr_totalRef] = new common.Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
		PtotalRef.occurs_local[attrDcl__ON__silver_extension_strategyattr_totalRef] = "silver:extension:strategyattr:totalRef:local:attrDcl";
		PtotalRef.localInheritedAttributes[attrTypeScheme__ON__silver_extension_strategyattr_totalRef] = new common.Lazy[silver.definition.type.NPolyType.num_inh_attrs];
		PtotalRef.occurs_local[attrTypeScheme__ON__silver_extension_strategyattr_totalRef] = "silver:extension:strategyattr:totalRef:local:attrTypeScheme";
	}

	/**
	 * Installs equations for the same 76 production classes that postInit decorates, in the same
	 * order. It is called only from init, after setupInheritedAttributes and every dependency's
	 * init, so the local names and Lazy tables set above already exist when the equations go in.
	 */
	private static void initProductionAttributeDefinitions() {
		PallBottomUp.initProductionAttributeDefinitions();
		PallDownUp.initProductionAttributeDefinitions();
		PallTopDown.initProductionAttributeDefinitions();
		PallTraversal.initProductionAttributeDefinitions();
		PbottomUp.initProductionAttributeDefinitions();
		Pchoice.initProductionAttributeDefinitions();
		PconsStrategyExpr.initProductionAttributeDefinitions();
		PdownUp.initProductionAttributeDefinitions();
		PerrorRef.initProductionAttributeDefinitions();
		Pfail.initProductionAttributeDefinitions();
		PhackExprType.initProductionAttributeDefinitions();
		Pid.initProductionAttributeDefinitions();
		Pinnermost.initProductionAttributeDefinitions();
		PnameRef.initProductionAttributeDefinitions();
		PnilStrategyExpr.initProductionAttributeDefinitions();
		PonceBottomUp.initProductionAttributeDefinitions();
		PonceDownUp.initProductionAttributeDefinitions();
		PonceTopDown.initProductionAttributeDefinitions();
		PoneTraversal.initProductionAttributeDefinitions();
		Poutermost.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_117_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_129_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_142_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_148_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_154_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_161_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_173_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_180_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_186_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_192_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_199_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_205_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_216_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_224_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_230_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_24_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_29_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_41_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_48_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_54_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_60_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_66_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_73_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_79_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0.initProductionAttributeDefinitions();
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0.initProductionAttributeDefinitions();
		PpartialRef.initProductionAttributeDefinitions();
		PpartialStrategyAttributeDcl.initProductionAttributeDefinitions();
		PprintTerm.initProductionAttributeDefinitions();
		PprodTraversal.initProductionAttributeDefinitions();
		PpropagateStrategy.initProductionAttributeDefinitions();
		PrecComb.initProductionAttributeDefinitions();
		PrecVarRef.initProductionAttributeDefinitions();
		Preduce.initProductionAttributeDefinitions();
		PrepeatS.initProductionAttributeDefinitions();
		PrewriteRule.initProductionAttributeDefinitions();
		Psequence.initProductionAttributeDefinitions();
		PsomeBottomUp.initProductionAttributeDefinitions();
		PsomeDownUp.initProductionAttributeDefinitions();
		PsomeTopDown.initProductionAttributeDefinitions();
		PsomeTraversal.initProductionAttributeDefinitions();
		PstrategyAttributeDcl.initProductionAttributeDefinitions();
		PstrategyDcl.initProductionAttributeDefinitions();
		PstrategyQNameCons.initProductionAttributeDefinitions();
		PstrategyQNameOne.initProductionAttributeDefinitions();
		PtopDown.initProductionAttributeDefinitions();
		PtotalRef.initProductionAttributeDefinitions();
		PtotalStrategyAttributeDcl.initProductionAttributeDefinitions();
		Ptry.initProductionAttributeDefinitions();
	}

	/**
	 * Holds TopNode.singleton under the DecoratedNode type. It is static and package-private, so
	 * every class of this package reads the same object.
	 */
	static final DecoratedNode context = TopNode.singleton;

	/* Nonterminals of this grammar */
	public static int count_inh__ON__StrategyExpr = 0;
	/**
	 * Counters for this grammar's nonterminals, one inherited and one synthesized counter per
	 * nonterminal. They are declared above the index fields that increment them, so Java runs
	 * their = 0 initializers first. Example: with count_inh__ON__StrategyExpr at 0, the eight
	 * StrategyExpr inherited indices become 0 to 7 and the counter ends at 8. Moving these
	 * declarations below the index fields would break that order.
	 */
	public static int count_syn__ON__StrategyExpr = 0;
	public static int count_inh__ON__StrategyExpr_c = 0;
	public static int count_syn__ON__StrategyExpr_c = 0;
	public static int count_inh__ON__StrategyExprs = 0;
	public static int count_syn__ON__StrategyExprs = 0;
	public static int count_inh__ON__StrategyExprs_c = 0;
	public static int count_syn__ON__StrategyExprs_c = 0;
	public static int count_inh__ON__StrategyQName = 0;
	public static int count_syn__ON__StrategyQName = 0;

	/* Local indices: one counter per production and function of this grammar */
	public static int count_local__ON__silver_extension_strategyattr_allBottomUp = 0;
	/**
	 * One local counter per production or function. Each is incremented once per local index field
	 * below, so after initialization it equals that production's local count: allTraversal ends at
	 * 4 and strategyAttributeDcl at 5. No field in this class increments the counters of choice,
	 * fail, id and several others, so those stay 0 here.
	 */
	public static int count_local__ON__silver_extension_strategyattr_allDownUp = 0;
	public static int count_local__ON__silver_extension_strategyattr_allTopDown = 0;
	public static int count_local__ON__silver_extension_strategyattr_allTraversal = 0;
	/**
	 * Of asPartial, asTotal, attrIsTotal, attrMatchesChild and attrMatchesFrame, only attrIsTotal
	 * gets a local in this class: dcls at index 0, leaving its counter at 1.
	 */
	public static int count_local__ON__silver_extension_strategyattr_asPartial = 0;
	public static int count_local__ON__silver_extension_strategyattr_asTotal = 0;
	public static int count_local__ON__silver_extension_strategyattr_attrIsTotal = 0;
	public static int count_local__ON__silver_extension_strategyattr_attrMatchesChild = 0;
	public static int count_local__ON__silver_extension_strategyattr_attrMatchesFrame = 0;
	public static int count_local__ON__silver_extension_strategyattr_bottomUp = 0;
	public static int count_local__ON__silver_extension_strategyattr_choice = 0;
	public static int count_local__ON__silver_extension_strategyattr_consStrategyExpr = 0;
	public static int count_local__ON__silver_extension_strategyattr_downUp = 0;
	public static int count_local__ON__silver_extension_strategyattr_errorRef = 0;
	public static int count_local__ON__silver_extension_strategyattr_fail = 0;
	public static int count_local__ON__silver_extension_strategyattr_hackExprType = 0;
	public static int count_local__ON__silver_extension_strategyattr_id = 0;
	public static int count_local__ON__silver_extension_strategyattr_innermost = 0;
	public static int count_local__ON__silver_extension_strategyattr_nameRef = 0;
	public static int count_local__ON__silver_extension_strategyattr_nilStrategyExpr = 0;
	public static int count_local__ON__silver_extension_strategyattr_onceBottomUp = 0;
	public static int count_local__ON__silver_extension_strategyattr_onceDownUp = 0;
	public static int count_local__ON__silver_extension_strategyattr_onceTopDown = 0;
	public static int count_local__ON__silver_extension_strategyattr_oneTraversal = 0;
	public static int count_local__ON__silver_extension_strategyattr_outermost = 0;
	/**
	 * Counters for the concrete-syntax productions. No local index field below increments any of
	 * them, so all 33 remain 0 here.
	 */
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_117_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_129_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_154_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_161_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_173_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_180_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_192_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_205_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_60_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0 = 0;
	public static int count_local__ON__silver_extension_strategyattr_partialRef = 0;
	public static int count_local__ON__silver_extension_strategyattr_partialStrategyAttributeDcl = 0;
	public static int count_local__ON__silver_extension_strategyattr_printTerm = 0;
	public static int count_local__ON__silver_extension_strategyattr_prodTraversal = 0;
	public static int count_local__ON__silver_extension_strategyattr_propagateStrategy = 0;
	public static int count_local__ON__silver_extension_strategyattr_recComb = 0;
	public static int count_local__ON__silver_extension_strategyattr_recVarRef = 0;
	public static int count_local__ON__silver_extension_strategyattr_reduce = 0;
	public static int count_local__ON__silver_extension_strategyattr_repeatS = 0;
	public static int count_local__ON__silver_extension_strategyattr_rewriteRule = 0;
	public static int count_local__ON__silver_extension_strategyattr_sequence = 0;
	public static int count_local__ON__silver_extension_strategyattr_someBottomUp = 0;
	public static int count_local__ON__silver_extension_strategyattr_someDownUp = 0;
	public static int count_local__ON__silver_extension_strategyattr_someTopDown = 0;
	public static int count_local__ON__silver_extension_strategyattr_someTraversal = 0;
	public static int count_local__ON__silver_extension_strategyattr_strategyAttributeDcl = 0;
	public static int count_local__ON__silver_extension_strategyattr_strategyDcl = 0;
	public static int count_local__ON__silver_extension_strategyattr_strategyQNameCons = 0;
	public static int count_local__ON__silver_extension_strategyattr_strategyQNameOne = 0;
	public static int count_local__ON__silver_extension_strategyattr_topDown = 0;
	public static int count_local__ON__silver_extension_strategyattr_totalRef = 0;
	public static int count_local__ON__silver_extension_strategyattr_totalStrategyAttributeDcl = 0;
	public static int count_local__ON__silver_extension_strategyattr_try = 0;

	/* Occurrences of this grammar's attributes on silver:definition:env:DclInfo */
	public static final int silver_extension_strategyattr_containsErrors__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	/**
	 * Indices on DclInfo continue silver.definition.env.Init.count_syn__ON__DclInfo from whatever
	 * value it holds when this class initializes. If it stood at n, containsErrors gets n,
	 * givenRecVarNameEnv n+1, and so on up to totalRefs at n+7, leaving the counter at n+8. A
	 * table sized from that counter before this class initializes would be too short for these
	 * indices.
	 */
	public static final int silver_extension_strategyattr_givenRecVarNameEnv__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_extension_strategyattr_givenRecVarTotalEnv__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_extension_strategyattr_isTotal__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_extension_strategyattr_liftedStrategyNames__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_extension_strategyattr_partialRefs__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_extension_strategyattr_strategyExpr__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_extension_strategyattr_totalRefs__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	/* silver:definition:core:QNameAttrOccur */
	public static final int silver_extension_strategyattr_matchesFrame__ON__silver_definition_core_QNameAttrOccur = silver.definition.core.Init.count_syn__ON__QNameAttrOccur++;
	/* silver:extension:strategyattr:StrategyExpr */
	public static final int silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	/**
	 * StrategyExpr inherited slots count from 0 in declaration order: frame 0, grammarName 1,
	 * config 2, env 3, inlinedStrategies 4, outerAttr 5, recVarNameEnv 6, recVarTotalEnv 7.
	 */
	public static final int silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_inlinedStrategies__ON__silver_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	/**
	 * Synthesized slots use the separate count_syn__ON__StrategyExpr, so numbering restarts at 0:
	 * flowDefs 0, attrRefName 1, and so on up to unparse 13, ending the counter at 14. An
	 * inherited and a synthesized attribute can share a number because they index different
	 * tables, occurs_inh and occurs_syn.
	 */
	public static final int silver_definition_flow_env_flowDefs__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_isId__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_optimize__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_partialRefs__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_totalRefs__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/* silver:extension:strategyattr:StrategyExpr_c */
	public static final int silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c = count_inh__ON__StrategyExpr_c++;
	/**
	 * StrategyExpr_c: givenGenName is inherited slot 0; ast and unparse are synthesized slots 0
	 * and 1.
	 */
	public static final int silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c = count_syn__ON__StrategyExpr_c++;
	public static final int silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c = count_syn__ON__StrategyExpr_c++;
	/* silver:extension:strategyattr:StrategyExprs */
	public static final int silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	/**
	 * StrategyExprs counts separately from StrategyExpr, so grammarName is slot 0 here but slot 1
	 * on StrategyExpr; the same attribute has a different number on each nonterminal. The seven
	 * inherited slots run 0 to 6, with givenInputElements at 3.
	 */
	public static final int silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_extension_strategyattr_inlinedStrategies__ON__silver_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	/**
	 * Synthesized StrategyExprs slots run from allId 0 to unparse 5, ending the counter at 6.
	 */
	public static final int silver_extension_strategyattr_allId__ON__silver_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_extension_strategyattr_attrRefNames__ON__silver_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_extension_strategyattr_containsFail__ON__silver_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	/* silver:extension:strategyattr:StrategyExprs_c */
	public static final int silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExprs_c = count_inh__ON__StrategyExprs_c++;
	/**
	 * StrategyExprs_c: givenGenName is inherited 0 and index is inherited 1; ast is synthesized 0
	 * and unparse synthesized 1.
	 */
	public static final int silver_extension_strategyattr_index__ON__silver_extension_strategyattr_StrategyExprs_c = count_inh__ON__StrategyExprs_c++;
	public static final int silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExprs_c = count_syn__ON__StrategyExprs_c++;
	public static final int silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs_c = count_syn__ON__StrategyExprs_c++;
	/* silver:extension:strategyattr:StrategyQName */
	public static final int silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName = count_syn__ON__StrategyQName++;

	/* Locals */
	public static final int recVarName__ON__silver_extension_strategyattr_allBottomUp = count_local__ON__silver_extension_strategyattr_allBottomUp++;
	/**
	 * Each local index comes from its own production's counter, so locals of different productions
	 * reuse small numbers: every single-local traversal has recVarName at index 0.
	 */
	public static final int recVarName__ON__silver_extension_strategyattr_allDownUp = count_local__ON__silver_extension_strategyattr_allDownUp++;
	public static final int recVarName__ON__silver_extension_strategyattr_allTopDown = count_local__ON__silver_extension_strategyattr_allTopDown++;
	/**
	 * allTraversal's four locals take 0 to 3 in declaration order: childAccesses 0, sBaseName 1,
	 * sName 2, sTotal 3. oneTraversal below also has matchingChildren at 1, which moves its
	 * sBaseName to 2.
	 */
	public static final int childAccesses__ON__silver_extension_strategyattr_allTraversal = count_local__ON__silver_extension_strategyattr_allTraversal++;
	public static final int sBaseName__ON__silver_extension_strategyattr_allTraversal = count_local__ON__silver_extension_strategyattr_allTraversal++;
	public static final int sName__ON__silver_extension_strategyattr_allTraversal = count_local__ON__silver_extension_strategyattr_allTraversal++;
	public static final int sTotal__ON__silver_extension_strategyattr_allTraversal = count_local__ON__silver_extension_strategyattr_allTraversal++;
	public static final int dcls__ON__silver_extension_strategyattr_attrIsTotal = count_local__ON__silver_extension_strategyattr_attrIsTotal++;
	public static final int recVarName__ON__silver_extension_strategyattr_bottomUp = count_local__ON__silver_extension_strategyattr_bottomUp++;
	/**
	 * consStrategyExpr: attrMatch 0, attr 1, hType 2. Only hType, the decorated local, gets a Lazy
	 * table in setupInheritedAttributes, stored at index 2.
	 */
	public static final int attrMatch__ON__silver_extension_strategyattr_consStrategyExpr = count_local__ON__silver_extension_strategyattr_consStrategyExpr++;
	public static final int attr__ON__silver_extension_strategyattr_consStrategyExpr = count_local__ON__silver_extension_strategyattr_consStrategyExpr++;
	public static final int hType__ON__silver_extension_strategyattr_consStrategyExpr = count_local__ON__silver_extension_strategyattr_consStrategyExpr++;
	public static final int recVarName__ON__silver_extension_strategyattr_downUp = count_local__ON__silver_extension_strategyattr_downUp++;
	public static final int recVarName__ON__silver_extension_strategyattr_innermost = count_local__ON__silver_extension_strategyattr_innermost++;
	public static final int attrDcl__ON__silver_extension_strategyattr_nameRef = count_local__ON__silver_extension_strategyattr_nameRef++;
	public static final int recVarName__ON__silver_extension_strategyattr_onceBottomUp = count_local__ON__silver_extension_strategyattr_onceBottomUp++;
	public static final int recVarName__ON__silver_extension_strategyattr_onceDownUp = count_local__ON__silver_extension_strategyattr_onceDownUp++;
	public static final int recVarName__ON__silver_extension_strategyattr_onceTopDown = count_local__ON__silver_extension_strategyattr_onceTopDown++;
	public static final int childAccesses__ON__silver_extension_strategyattr_oneTraversal = count_local__ON__silver_extension_strategyattr_oneTraversal++;
	public static final int matchingChildren__ON__silver_extension_strategyattr_oneTraversal = count_local__ON__silver_extension_strategyattr_oneTraversal++;
	public static final int sBaseName__ON__silver_extension_strategyattr_oneTraversal = count_local__ON__silver_extension_strategyattr_oneTraversal++;
	public static final int sName__ON__silver_extension_strategyattr_oneTraversal = count_local__ON__silver_extension_strategyattr_oneTraversal++;
	public static final int sTotal__ON__silver_extension_strategyattr_oneTraversal = count_local__ON__silver_extension_strategyattr_oneTraversal++;
	public static final int attrDcl__ON__silver_extension_strategyattr_partialRef = count_local__ON__silver_extension_strategyattr_partialRef++;
	public static final int attrTypeScheme__ON__silver_extension_strategyattr_partialRef = count_local__ON__silver_extension_strategyattr_partialRef++;
	/**
	 * prodTraversal: childAccesses 0, numArgs 1, numParams 2. None of them is given a Lazy table.
	 */
	public static final int childAccesses__ON__silver_extension_strategyattr_prodTraversal = count_local__ON__silver_extension_strategyattr_prodTraversal++;
	public static final int numArgs__ON__silver_extension_strategyattr_prodTraversal = count_local__ON__silver_extension_strategyattr_prodTraversal++;
	public static final int numParams__ON__silver_extension_strategyattr_prodTraversal = count_local__ON__silver_extension_strategyattr_prodTraversal++;
	/**
	 * propagateStrategy: e2 0, e 1, fwrd 2, isTotal 3. The first three are the locals given Lazy
	 * tables.
	 */
	public static final int e2__ON__silver_extension_strategyattr_propagateStrategy = count_local__ON__silver_extension_strategyattr_propagateStrategy++;
	public static final int e__ON__silver_extension_strategyattr_propagateStrategy = count_local__ON__silver_extension_strategyattr_propagateStrategy++;
	public static final int fwrd__ON__silver_extension_strategyattr_propagateStrategy = count_local__ON__silver_extension_strategyattr_propagateStrategy++;
	public static final int isTotal__ON__silver_extension_strategyattr_propagateStrategy = count_local__ON__silver_extension_strategyattr_propagateStrategy++;
	public static final int sName__ON__silver_extension_strategyattr_recComb = count_local__ON__silver_extension_strategyattr_recComb++;
	public static final int sTotal__ON__silver_extension_strategyattr_recComb = count_local__ON__silver_extension_strategyattr_recComb++;
	public static final int recVarName__ON__silver_extension_strategyattr_reduce = count_local__ON__silver_extension_strategyattr_reduce++;
	public static final int recVarName__ON__silver_extension_strategyattr_repeatS = count_local__ON__silver_extension_strategyattr_repeatS++;
	/**
	 * sequence: allInhs 0, s2Name 1, s2Total 2, totalTrans 3. Lazy tables exist at 0 and 3 only.
	 */
	public static final int allInhs__ON__silver_extension_strategyattr_sequence = count_local__ON__silver_extension_strategyattr_sequence++;
	public static final int s2Name__ON__silver_extension_strategyattr_sequence = count_local__ON__silver_extension_strategyattr_sequence++;
	public static final int s2Total__ON__silver_extension_strategyattr_sequence = count_local__ON__silver_extension_strategyattr_sequence++;
	public static final int totalTrans__ON__silver_extension_strategyattr_sequence = count_local__ON__silver_extension_strategyattr_sequence++;
	public static final int recVarName__ON__silver_extension_strategyattr_someBottomUp = count_local__ON__silver_extension_strategyattr_someBottomUp++;
	public static final int recVarName__ON__silver_extension_strategyattr_someDownUp = count_local__ON__silver_extension_strategyattr_someDownUp++;
	public static final int recVarName__ON__silver_extension_strategyattr_someTopDown = count_local__ON__silver_extension_strategyattr_someTopDown++;
	/**
	 * strategyAttributeDcl: fName 0, fwrd 1, myFlowGraph 2, myFlow 3, myProds 4, leaving its
	 * counter at 5. Tables exist at 1 and 2.
	 */
	public static final int fName__ON__silver_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_extension_strategyattr_strategyAttributeDcl++;
	public static final int fwrd__ON__silver_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_extension_strategyattr_strategyAttributeDcl++;
	public static final int myFlowGraph__ON__silver_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_extension_strategyattr_strategyAttributeDcl++;
	public static final int myFlow__ON__silver_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_extension_strategyattr_strategyAttributeDcl++;
	public static final int myProds__ON__silver_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_extension_strategyattr_strategyAttributeDcl++;
	public static final int recVarName__ON__silver_extension_strategyattr_topDown = count_local__ON__silver_extension_strategyattr_topDown++;
	/**
	 * totalRef: attrDcl 0 and attrTypeScheme 1, the same layout as partialRef.
	 */
	public static final int attrDcl__ON__silver_extension_strategyattr_totalRef = count_local__ON__silver_extension_strategyattr_totalRef++;
	public static final int attrTypeScheme__ON__silver_extension_strategyattr_totalRef = count_local__ON__silver_extension_strategyattr_totalRef++;
}
