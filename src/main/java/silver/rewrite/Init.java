/*
 * Fills the static tables of the rewriting grammar in three guarded phases. initAllStatics, init
 * and postInit each visit the imported grammars first. init also records occurrence names, local
 * inherited tables and autocopy decorator lists, and once the imports have run it stores every
 * production's equations. It ends with astEquations, which attaches the one-level traversal,
 * traversal-congruence and list-congruence results to the core:reflect AST productions. postInit
 * applies the decorator lists to the productions. The attribute indices are static final fields
 * taken from per-nonterminal counters when the class loads, some from core.reflect.Init's
 * counters, and every table write in this class is indexed by them.
 */
package silver.rewrite;

import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.Node;

import core.NMaybe;
import core.reflect.NAST;
import core.reflect.NASTs;
import core.reflect.NNamedAST;
import core.reflect.NNamedASTs;
import core.reflect.PanyAST;
import core.reflect.PbooleanAST;
import core.reflect.PconsAST;
import core.reflect.PconsNamedAST;
import core.reflect.PfloatAST;
import core.reflect.PintegerAST;
import core.reflect.PlistAST;
import core.reflect.PnamedAST;
import core.reflect.PnilAST;
import core.reflect.PnilNamedAST;
import core.reflect.PnonterminalAST;
import core.reflect.PstringAST;
import core.reflect.PterminalAST;

/**
 * Static data of the grammar silver:rewrite: the numbering of its attributes, the name tables, the
 * local tables, the registration of every production's equations, and the equations this grammar
 * puts on the core:reflect productions (AST, ASTs, NamedASTs, NamedAST), from which the
 * one-level traversals, the traversal congruences and the list congruences read their results.
 */
public class Init {
	/**
	 * Each flag makes its phase run at most once; it is set before the imported grammars are
	 * visited, so a cycle of imports returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * This phase only visits the imported grammars; this grammar's own tables are filled in init.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;

		core.Init.initAllStatics();
		core.monad.Init.initAllStatics();
		core.reflect.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.langutil.reflect.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();

		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;

		// Name tables, local tables and decorator lists are filled before any imported grammar
		// initializes; the equations are stored only after all of them have run.
		setupInheritedAttributes();

		core.Init.init();
		core.monad.Init.init();
		core.reflect.Init.init();
		silver.langutil.pp.Init.init();
		silver.langutil.reflect.Init.init();
		silver.reflect.Init.init();

		init();
		// The equations are stored only after every imported grammar's init has returned,
		// including core.reflect's, whose production tables astEquations writes into.
		initProductionAttributeDefinitions();
	}

	/**
	 * The same once-only guard and imports-first order as init, so decorators are applied only
	 * after every imported grammar's postInit.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;

		core.Init.postInit();
		core.monad.Init.postInit();
		core.reflect.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.langutil.reflect.Init.postInit();
		silver.reflect.Init.postInit();

		postInit();

		// Autocopy: substitutionEnv on the expression productions, and givenStrategy,
		// childStrategies and annotationStrategies on the core:reflect productions that have
		// AST, ASTs, NamedASTs or NamedAST children.
		Decorator.applyDecorators(NASTExpr.decorators, PandASTExpr.class);
		// The lists passed here get this grammar's entries in setupInheritedAttributes during
		// init. Each production takes the list of the nonterminal it builds, so the expression
		// productions use NASTExpr's list.
		Decorator.applyDecorators(NASTExpr.decorators, PanyASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PapplyASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PbooleanASTExpr.class);
		// consASTExpr and nilASTExpr build ASTExprs, so they take NASTExprs' list.
		Decorator.applyDecorators(NASTExprs.decorators, PconsASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PconsListASTExpr.class);
		// consNamedASTExpr and nilNamedASTExpr take NNamedASTExprs' list; namedASTExpr below takes
		// NNamedASTExpr's.
		Decorator.applyDecorators(NNamedASTExprs.decorators, PconsNamedASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PeqeqASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PfloatASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PgtASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PifThenElseASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PintegerASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PletASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PlistASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PltASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PmatchASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PminusASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PmissingArgASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PmodulusASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PmultiplyASTExpr.class);
		Decorator.applyDecorators(NNamedASTExpr.decorators, PnamedASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PnegASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PneqASTExpr.class);
		Decorator.applyDecorators(NASTExprs.decorators, PnilASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PnilListASTExpr.class);
		Decorator.applyDecorators(NNamedASTExprs.decorators, PnilNamedASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PnotASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PorASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PplusASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PprodCallASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PrewriteASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PstringASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PterminalASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PtoBooleanASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PtoFloatASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PtoIntegerASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PtoStringASTExpr.class);
		Decorator.applyDecorators(NASTExpr.decorators, PvarASTExpr.class);
		// The core:reflect productions receive the strategy attributes. nonterminalAST and listAST
		// get givenStrategy, childStrategies and annotationStrategies; consAST gets givenStrategy
		// and childStrategies; consNamedAST and namedAST get givenStrategy and
		// annotationStrategies. The leaf productions, nilAST and nilNamedAST are not passed here.
		Decorator.applyDecorators(NAST.decorators, PnonterminalAST.class);
		Decorator.applyDecorators(NAST.decorators, PlistAST.class);
		Decorator.applyDecorators(NASTs.decorators, PconsAST.class);
		Decorator.applyDecorators(NNamedASTs.decorators, PconsNamedAST.class);
		Decorator.applyDecorators(NNamedAST.decorators, PnamedAST.class);
	}

	/**
	 * The occurs names of every attribute occurrence this grammar declares, at the same indices
	 * the equations use; the inherited tables of the decorated locals, each sized for the
	 * nonterminal it is decorated as; and the autocopy decorators of each nonterminal.
	 */
	private static void setupInheritedAttributes() {
		// Each entry names the attribute at its index, the same index the equations use.
		// Synthesized and inherited occurrences are numbered apart, so the same number can appear
		// in both arrays of one nonterminal.
		NStrategy.occurs_syn[silver_langutil_pp__ON__silver_rewrite_Strategy] = "silver:langutil:pp";
		NStrategy.occurs_syn[silver_rewrite_result__ON__silver_rewrite_Strategy] = "silver:rewrite:result";
		NStrategy.occurs_inh[silver_rewrite_term__ON__silver_rewrite_Strategy] = "silver:rewrite:term";
		NASTPattern.occurs_syn[silver_langutil_pp__ON__silver_rewrite_ASTPattern] = "silver:langutil:pp";
		NASTPattern.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = "silver:rewrite:substitution";
		NASTPattern.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = "silver:rewrite:matchWith";
		NASTPatterns.occurs_syn[silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = "silver:langutil:pps";
		NASTPatterns.occurs_syn[silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:astPatterns";
		NASTPatterns.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:substitution";
		NASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:matchWith";
		NNamedASTPattern.occurs_syn[silver_langutil_pp__ON__silver_rewrite_NamedASTPattern] = "silver:langutil:pp";
		NNamedASTPattern.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern] = "silver:rewrite:substitution";
		NNamedASTPattern.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern] = "silver:rewrite:matchWith";
		NNamedASTPatterns.occurs_syn[silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = "silver:langutil:pps";
		NNamedASTPatterns.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = "silver:rewrite:substitution";
		NNamedASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = "silver:rewrite:matchWith";
		NASTExpr.occurs_syn[silver_langutil_pp__ON__silver_rewrite_ASTExpr] = "silver:langutil:pp";
		NASTExpr.occurs_syn[silver_rewrite_value__ON__silver_rewrite_ASTExpr] = "silver:rewrite:value";
		NASTExpr.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = "silver:rewrite:substitutionEnv";
		NASTExprs.occurs_syn[silver_langutil_pps__ON__silver_rewrite_ASTExprs] = "silver:langutil:pps";
		NASTExprs.occurs_syn[silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = "silver:rewrite:astExprs";
		NASTExprs.occurs_syn[silver_rewrite_values__ON__silver_rewrite_ASTExprs] = "silver:rewrite:values";
		NASTExprs.occurs_syn[silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = "silver:rewrite:appValues";
		NASTExprs.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = "silver:rewrite:substitutionEnv";
		NNamedASTExpr.occurs_syn[silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = "silver:langutil:pp";
		NNamedASTExpr.occurs_syn[silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:namedValue";
		NNamedASTExpr.occurs_syn[silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:namedAppValue";
		NNamedASTExpr.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:substitutionEnv";
		NNamedASTExprs.occurs_syn[silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = "silver:langutil:pps";
		NNamedASTExprs.occurs_syn[silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:namedValues";
		NNamedASTExprs.occurs_syn[silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:namedAppValues";
		NNamedASTExprs.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:substitutionEnv";
		// These occurrences are added to core:reflect's AST nonterminal. Their indices come from
		// core.reflect.Init's counters, so they continue that grammar's numbering rather than
		// starting at 0.
		NAST.occurs_inh[silver_rewrite_givenStrategy__ON__core_reflect_AST] = "silver:rewrite:givenStrategy";
		NAST.occurs_inh[silver_rewrite_productionName__ON__core_reflect_AST] = "silver:rewrite:productionName";
		NAST.occurs_inh[silver_rewrite_childStrategies__ON__core_reflect_AST] = "silver:rewrite:childStrategies";
		NAST.occurs_inh[silver_rewrite_annotationStrategies__ON__core_reflect_AST] = "silver:rewrite:annotationStrategies";
		NAST.occurs_inh[silver_rewrite_headStrategy__ON__core_reflect_AST] = "silver:rewrite:headStrategy";
		NAST.occurs_inh[silver_rewrite_tailStrategy__ON__core_reflect_AST] = "silver:rewrite:tailStrategy";
		NAST.occurs_syn[silver_rewrite_allResult__ON__core_reflect_AST] = "silver:rewrite:allResult";
		NAST.occurs_syn[silver_rewrite_oneResult__ON__core_reflect_AST] = "silver:rewrite:oneResult";
		NAST.occurs_syn[silver_rewrite_someResult__ON__core_reflect_AST] = "silver:rewrite:someResult";
		NAST.occurs_syn[silver_rewrite_traversalResult__ON__core_reflect_AST] = "silver:rewrite:traversalResult";
		NAST.occurs_syn[silver_rewrite_consListCongruenceResult__ON__core_reflect_AST] = "silver:rewrite:consListCongruenceResult";
		NAST.occurs_syn[silver_rewrite_nilListCongruenceResult__ON__core_reflect_AST] = "silver:rewrite:nilListCongruenceResult";
		// ASTs carries only the strategies its cons cells read: givenStrategy for all, one and
		// some, and childStrategies for traversal.
		NASTs.occurs_inh[silver_rewrite_givenStrategy__ON__core_reflect_ASTs] = "silver:rewrite:givenStrategy";
		NASTs.occurs_inh[silver_rewrite_childStrategies__ON__core_reflect_ASTs] = "silver:rewrite:childStrategies";
		NASTs.occurs_syn[silver_rewrite_allResult__ON__core_reflect_ASTs] = "silver:rewrite:allResult";
		NASTs.occurs_syn[silver_rewrite_oneResult__ON__core_reflect_ASTs] = "silver:rewrite:oneResult";
		NASTs.occurs_syn[silver_rewrite_someResult__ON__core_reflect_ASTs] = "silver:rewrite:someResult";
		NASTs.occurs_syn[silver_rewrite_traversalResult__ON__core_reflect_ASTs] = "silver:rewrite:traversalResult";
		// NamedASTs and NamedAST carry annotationStrategies where ASTs carries childStrategies,
		// because namedAST's traversal picks its strategy by annotation name, not by position.
		NNamedASTs.occurs_inh[silver_rewrite_givenStrategy__ON__core_reflect_NamedASTs] = "silver:rewrite:givenStrategy";
		NNamedASTs.occurs_inh[silver_rewrite_annotationStrategies__ON__core_reflect_NamedASTs] = "silver:rewrite:annotationStrategies";
		NNamedASTs.occurs_syn[silver_rewrite_allResult__ON__core_reflect_NamedASTs] = "silver:rewrite:allResult";
		NNamedASTs.occurs_syn[silver_rewrite_oneResult__ON__core_reflect_NamedASTs] = "silver:rewrite:oneResult";
		NNamedASTs.occurs_syn[silver_rewrite_someResult__ON__core_reflect_NamedASTs] = "silver:rewrite:someResult";
		NNamedASTs.occurs_syn[silver_rewrite_traversalResult__ON__core_reflect_NamedASTs] = "silver:rewrite:traversalResult";
		// bindings occurs on NamedASTs only: the list of (name, value) pairs built by the cons and
		// nil equations in astEquations.
		NNamedASTs.occurs_syn[silver_rewrite_bindings__ON__core_reflect_NamedASTs] = "silver:rewrite:bindings";
		NNamedAST.occurs_inh[silver_rewrite_givenStrategy__ON__core_reflect_NamedAST] = "silver:rewrite:givenStrategy";
		NNamedAST.occurs_inh[silver_rewrite_annotationStrategies__ON__core_reflect_NamedAST] = "silver:rewrite:annotationStrategies";
		NNamedAST.occurs_syn[silver_rewrite_allResult__ON__core_reflect_NamedAST] = "silver:rewrite:allResult";
		NNamedAST.occurs_syn[silver_rewrite_oneResult__ON__core_reflect_NamedAST] = "silver:rewrite:oneResult";
		NNamedAST.occurs_syn[silver_rewrite_someResult__ON__core_reflect_NamedAST] = "silver:rewrite:someResult";
		NNamedAST.occurs_syn[silver_rewrite_traversalResult__ON__core_reflect_NamedAST] = "silver:rewrite:traversalResult";

		// Locals: the term the traversals decorate as an AST, and the strategy of rewriteASTExpr.
		Pall.occurs_local[term__ON__silver_rewrite_all] = "silver:rewrite:all:local:term";
		// Sized by AST's inherited count because the local term is decorated as an AST; one such
		// table is made for each of the six traversal and congruence productions.
		Pall.localInheritedAttributes[term__ON__silver_rewrite_all] = new Lazy[NAST.num_inh_attrs];
		Pone.occurs_local[term__ON__silver_rewrite_one] = "silver:rewrite:one:local:term";
		Pone.localInheritedAttributes[term__ON__silver_rewrite_one] = new Lazy[NAST.num_inh_attrs];
		Psome.occurs_local[term__ON__silver_rewrite_some] = "silver:rewrite:some:local:term";
		Psome.localInheritedAttributes[term__ON__silver_rewrite_some] = new Lazy[NAST.num_inh_attrs];
		Ptraversal.occurs_local[term__ON__silver_rewrite_traversal] = "silver:rewrite:traversal:local:term";
		Ptraversal.localInheritedAttributes[term__ON__silver_rewrite_traversal] = new Lazy[NAST.num_inh_attrs];
		PconsListCongruence.occurs_local[term__ON__silver_rewrite_consListCongruence] = "silver:rewrite:consListCongruence:local:term";
		PconsListCongruence.localInheritedAttributes[term__ON__silver_rewrite_consListCongruence] = new Lazy[NAST.num_inh_attrs];
		PnilListCongruence.occurs_local[term__ON__silver_rewrite_nilListCongruence] = "silver:rewrite:nilListCongruence:local:term";
		PnilListCongruence.localInheritedAttributes[term__ON__silver_rewrite_nilListCongruence] = new Lazy[NAST.num_inh_attrs];
		PrewriteASTExpr.occurs_local[st__ON__silver_rewrite_rewriteASTExpr] = "silver:rewrite:rewriteASTExpr:local:st";
		// st is decorated as a Strategy, so its table uses Strategy's inherited count.
		PrewriteASTExpr.localInheritedAttributes[st__ON__silver_rewrite_rewriteASTExpr] = new Lazy[NStrategy.num_inh_attrs];

		// Autocopy attributes.
		NASTExpr.decorators.add(DsubstitutionEnv.singleton);
		NASTExprs.decorators.add(DsubstitutionEnv.singleton);
		NNamedASTExpr.decorators.add(DsubstitutionEnv.singleton);
		NNamedASTExprs.decorators.add(DsubstitutionEnv.singleton);
		NAST.decorators.add(DgivenStrategy.singleton);
		NAST.decorators.add(DchildStrategies.singleton);
		NAST.decorators.add(DannotationStrategies.singleton);
		NASTs.decorators.add(DgivenStrategy.singleton);
		NASTs.decorators.add(DchildStrategies.singleton);
		NNamedASTs.decorators.add(DgivenStrategy.singleton);
		NNamedASTs.decorators.add(DannotationStrategies.singleton);
		NNamedAST.decorators.add(DgivenStrategy.singleton);
		NNamedAST.decorators.add(DannotationStrategies.singleton);
	}

	/**
	 * Each call stores the equations of one production of this grammar into that production's
	 * tables. astEquations then adds this grammar's equations to core:reflect's productions, which
	 * get no initProductionAttributeDefinitions call here.
	 */
	private static void initProductionAttributeDefinitions() {
		Pall.initProductionAttributeDefinitions();
		PallBottomUp.initProductionAttributeDefinitions();
		PallDownUp.initProductionAttributeDefinitions();
		PallTopDown.initProductionAttributeDefinitions();
		PandASTExpr.initProductionAttributeDefinitions();
		PanyASTExpr.initProductionAttributeDefinitions();
		PapplyASTExpr.initProductionAttributeDefinitions();
		PbooleanASTExpr.initProductionAttributeDefinitions();
		PbooleanASTPattern.initProductionAttributeDefinitions();
		PbottomUp.initProductionAttributeDefinitions();
		Pchoice.initProductionAttributeDefinitions();
		PconsASTExpr.initProductionAttributeDefinitions();
		PconsASTPattern.initProductionAttributeDefinitions();
		PconsListASTExpr.initProductionAttributeDefinitions();
		PconsListASTPattern.initProductionAttributeDefinitions();
		PconsListCongruence.initProductionAttributeDefinitions();
		PconsNamedASTExpr.initProductionAttributeDefinitions();
		PconsNamedASTPattern.initProductionAttributeDefinitions();
		PdownUp.initProductionAttributeDefinitions();
		PeqeqASTExpr.initProductionAttributeDefinitions();
		Pfail.initProductionAttributeDefinitions();
		PfloatASTExpr.initProductionAttributeDefinitions();
		PfloatASTPattern.initProductionAttributeDefinitions();
		PgtASTExpr.initProductionAttributeDefinitions();
		Pid.initProductionAttributeDefinitions();
		PifThenElseASTExpr.initProductionAttributeDefinitions();
		Pinnermost.initProductionAttributeDefinitions();
		PintegerASTExpr.initProductionAttributeDefinitions();
		PintegerASTPattern.initProductionAttributeDefinitions();
		PletASTExpr.initProductionAttributeDefinitions();
		PlistASTExpr.initProductionAttributeDefinitions();
		PlistASTPattern.initProductionAttributeDefinitions();
		PltASTExpr.initProductionAttributeDefinitions();
		PmatchASTExpr.initProductionAttributeDefinitions();
		PminusASTExpr.initProductionAttributeDefinitions();
		PmissingArgASTExpr.initProductionAttributeDefinitions();
		PmodulusASTExpr.initProductionAttributeDefinitions();
		PmultiplyASTExpr.initProductionAttributeDefinitions();
		PnamedASTExpr.initProductionAttributeDefinitions();
		PnamedASTPattern.initProductionAttributeDefinitions();
		PnegASTExpr.initProductionAttributeDefinitions();
		PneqASTExpr.initProductionAttributeDefinitions();
		PnilASTExpr.initProductionAttributeDefinitions();
		PnilASTPattern.initProductionAttributeDefinitions();
		PnilListASTExpr.initProductionAttributeDefinitions();
		PnilListASTPattern.initProductionAttributeDefinitions();
		PnilListCongruence.initProductionAttributeDefinitions();
		PnilNamedASTExpr.initProductionAttributeDefinitions();
		PnilNamedASTPattern.initProductionAttributeDefinitions();
		PnotASTExpr.initProductionAttributeDefinitions();
		PonceBottomUp.initProductionAttributeDefinitions();
		PonceDownUp.initProductionAttributeDefinitions();
		PonceTopDown.initProductionAttributeDefinitions();
		Pone.initProductionAttributeDefinitions();
		PorASTExpr.initProductionAttributeDefinitions();
		Poutermost.initProductionAttributeDefinitions();
		PplusASTExpr.initProductionAttributeDefinitions();
		PprintTerm.initProductionAttributeDefinitions();
		PprodCallASTExpr.initProductionAttributeDefinitions();
		PprodCallASTPattern.initProductionAttributeDefinitions();
		Prec.initProductionAttributeDefinitions();
		Preduce.initProductionAttributeDefinitions();
		Prepeat.initProductionAttributeDefinitions();
		Prequire.initProductionAttributeDefinitions();
		PrequireType.initProductionAttributeDefinitions();
		PrewriteASTExpr.initProductionAttributeDefinitions();
		PrewriteRule.initProductionAttributeDefinitions();
		Psequence.initProductionAttributeDefinitions();
		Psome.initProductionAttributeDefinitions();
		PsomeBottomUp.initProductionAttributeDefinitions();
		PsomeDownUp.initProductionAttributeDefinitions();
		PsomeTopDown.initProductionAttributeDefinitions();
		PstringASTExpr.initProductionAttributeDefinitions();
		PstringASTPattern.initProductionAttributeDefinitions();
		PterminalASTExpr.initProductionAttributeDefinitions();
		PtoBooleanASTExpr.initProductionAttributeDefinitions();
		PtoFloatASTExpr.initProductionAttributeDefinitions();
		PtoIntegerASTExpr.initProductionAttributeDefinitions();
		PtoStringASTExpr.initProductionAttributeDefinitions();
		PtopDown.initProductionAttributeDefinitions();
		Ptraversal.initProductionAttributeDefinitions();
		Ptry.initProductionAttributeDefinitions();
		PvarASTExpr.initProductionAttributeDefinitions();
		PvarASTPattern.initProductionAttributeDefinitions();
		PwildASTPattern.initProductionAttributeDefinitions();

		astEquations();
	}

	// ---------------------------------------------------------------------------------------
	// Equations on the core:reflect productions.
	//
	// A strategy s is applied to a term t by decorating s with t as its term and reading its
	// result. givenStrategy (all, one, some), childStrategies and annotationStrategies (traversal)
	// reach the children lists by autocopy.
	// ---------------------------------------------------------------------------------------

	/** An equation whose value is always nothing. */
	private static final Lazy NOTHING = new Lazy() {
		// Builds a fresh nothing on each evaluation; this single Lazy is shared by every table
		// slot it is stored in.
		public final Object eval(final DecoratedNode context) {
			return new core.Pnothing();
		}
	};

	/** An equation whose value is just the undecorated node itself. */
	private static final Lazy SELF = new Lazy() {
		// The term exactly as it was, without its decoration. all, traversal and the nil cases use
		// it to succeed without change.
		public final Object eval(final DecoratedNode context) {
			return new core.Pjust(context.undecorate());
		}
	};

	/** Nothing for null, otherwise just the value. */
	private static NMaybe maybe(final Object value) {
		return value == null ? new core.Pnothing() : new core.Pjust(value);
	}

	/** The value a Maybe holds, or null when it is nothing. */
	private static Object fromMaybe(final DecoratedNode context, final Object m) {
		// m may be a thunk, so it is demanded first. fromJust is read only when isJust holds, so
		// it is never asked of a nothing.
		final DecoratedNode d = ((NMaybe) common.Util.demand(m)).decorate(context, (Lazy[]) null);
		if (((Boolean) d.synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue()) {
			return d.synthesized(core.Init.core_fromJust__ON__core_Maybe);
		}
		return null;
	}

	/** The rewritten term when strategy s succeeds on term t, or null when it fails. */
	private static Object rewrite(final DecoratedNode context, final Object s, final Object t) {
		// The strategy is decorated here with term as its only supplied inherited attribute. The
		// inner Lazy demands t only when the strategy first reads term.
		final DecoratedNode ds = ((NStrategy) common.Util.demand(s)).decorate(context,
				common.Util.populateInh(NStrategy.num_inh_attrs,
						new int[] { silver_rewrite_term__ON__silver_rewrite_Strategy },
						new Lazy[] { new Lazy() {
							public final Object eval(final DecoratedNode c) {
								return (NAST) common.Util.demand(t);
							}
						} }));
		// result is a Maybe of the rewritten term. fromMaybe turns nothing into null, and every
		// equation below uses null as its sign of failure.
		return fromMaybe(context, ds.synthesized(silver_rewrite_result__ON__silver_rewrite_Strategy));
	}

	/** The Maybe-valued synthesized attribute attr of child i, unwrapped (null for nothing). */
	private static Object childResult(final DecoratedNode context, final int i, final int attr) {
		// Reads attr on child i as this production decorates it and unwraps the Maybe, so null
		// again means failure.
		return fromMaybe(context, context.childDecorated(i).synthesized(attr));
	}

	/** Stores one equation for attr in the synthesized table of each given production. */
	private static void all(final int attr, final Lazy eq, final Lazy[]... tables) {
		// The same Lazy instance goes into every table; it only reads the context it is given, so
		// one instance serves them all.
		for (final Lazy[] table : tables) {
			table[attr] = eq;
		}
	}

	private static void astEquations() {
		// Productions without AST children: all succeeds on them unchanged, one and some fail,
		// and no traversal or list congruence applies to them.
		final Lazy[][] leaves = { PterminalAST.synthesizedAttributes, PstringAST.synthesizedAttributes,
				PintegerAST.synthesizedAttributes, PfloatAST.synthesizedAttributes,
				PbooleanAST.synthesizedAttributes, PanyAST.synthesizedAttributes };
		all(silver_rewrite_allResult__ON__core_reflect_AST, SELF, leaves);
		all(silver_rewrite_oneResult__ON__core_reflect_AST, NOTHING, leaves);
		all(silver_rewrite_someResult__ON__core_reflect_AST, NOTHING, leaves);
		all(silver_rewrite_traversalResult__ON__core_reflect_AST, NOTHING, leaves);
		// listAST also gets no traversal, because traversal matches only a nonterminalAST whose
		// production name equals productionName.
		all(silver_rewrite_traversalResult__ON__core_reflect_AST, NOTHING, PlistAST.synthesizedAttributes);
		all(silver_rewrite_consListCongruenceResult__ON__core_reflect_AST, NOTHING, leaves);
		// The list congruences match only listAST, so nonterminalAST fails them just as the leaves
		// do.
		all(silver_rewrite_consListCongruenceResult__ON__core_reflect_AST, NOTHING, PnonterminalAST.synthesizedAttributes);
		all(silver_rewrite_nilListCongruenceResult__ON__core_reflect_AST, NOTHING, leaves);
		all(silver_rewrite_nilListCongruenceResult__ON__core_reflect_AST, NOTHING, PnonterminalAST.synthesizedAttributes);

		// nonterminalAST(n, children, annotations)
		PnonterminalAST.synthesizedAttributes[silver_rewrite_allResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Every child and every annotation value must be rewritten.
				final Object c = childResult(context, 1, silver_rewrite_allResult__ON__core_reflect_ASTs);
				// The annotations are evaluated only after the children succeed. Example: for f(a,
				// b) with annotation x = c, a strategy that fails on b makes the result nothing;
				// otherwise c is tried. f's name, child 0, is kept as is.
				if (c == null) return new core.Pnothing();
				final Object a = childResult(context, 2, silver_rewrite_allResult__ON__core_reflect_NamedASTs);
				if (a == null) return new core.Pnothing();
				return new core.Pjust(new PnonterminalAST(context.childAsIs(0), c, a));
			}
		};
		PnonterminalAST.synthesizedAttributes[silver_rewrite_oneResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The first child it succeeds on, then the first annotation value.
				final Object c = childResult(context, 1, silver_rewrite_oneResult__ON__core_reflect_ASTs);
				// Annotations are tried only when no child was rewritten, so at most one rewrite
				// happens and the untouched part is reused as is.
				if (c != null) return new core.Pjust(new PnonterminalAST(context.childAsIs(0), c, context.childAsIs(2)));
				final Object a = childResult(context, 2, silver_rewrite_oneResult__ON__core_reflect_NamedASTs);
				if (a != null) return new core.Pjust(new PnonterminalAST(context.childAsIs(0), context.childAsIs(1), a));
				return new core.Pnothing();
			}
		};
		PnonterminalAST.synthesizedAttributes[silver_rewrite_someResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Every child and annotation value it succeeds on, at least one.
				final Object c = childResult(context, 1, silver_rewrite_someResult__ON__core_reflect_ASTs);
				final Object a = childResult(context, 2, silver_rewrite_someResult__ON__core_reflect_NamedASTs);
				// Both halves are always evaluated, and either may fail on its own. Example:
				// rewritten children with failing annotations yield a node that has the new
				// children and the original annotations.
				if (c == null && a == null) return new core.Pnothing();
				return new core.Pjust(new PnonterminalAST(context.childAsIs(0),
						c != null ? c : context.childAsIs(1), a != null ? a : context.childAsIs(2)));
			}
		};
		PnonterminalAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Applies only to a node of the named production: its children get the child
				// strategies in order, its annotations the strategies named for them.
				if (!context.childAsIs(0).toString().equals(
						context.inherited(silver_rewrite_productionName__ON__core_reflect_AST).toString())) {
					return new core.Pnothing();
				}
				// Children and annotations must both succeed. An annotation with no strategy named
				// for it does not fail, because namedAST's traversal keeps it unchanged.
				final Object c = childResult(context, 1, silver_rewrite_traversalResult__ON__core_reflect_ASTs);
				if (c == null) return new core.Pnothing();
				final Object a = childResult(context, 2, silver_rewrite_traversalResult__ON__core_reflect_NamedASTs);
				if (a == null) return new core.Pnothing();
				return new core.Pjust(new PnonterminalAST(context.childAsIs(0), c, a));
			}
		};

		// listAST(vals): the one-level traversals treat the elements as the children.
		PlistAST.synthesizedAttributes[silver_rewrite_allResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The elements are child 0, an ASTs, so the ASTs result is wrapped back into a new
				// listAST. Through nilAST's equations, an empty list succeeds for all and fails
				// for one and some.
				final Object v = childResult(context, 0, silver_rewrite_allResult__ON__core_reflect_ASTs);
				return maybe(v == null ? null : new PlistAST(v));
			}
		};
		PlistAST.synthesizedAttributes[silver_rewrite_oneResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object v = childResult(context, 0, silver_rewrite_oneResult__ON__core_reflect_ASTs);
				return maybe(v == null ? null : new PlistAST(v));
			}
		};
		PlistAST.synthesizedAttributes[silver_rewrite_someResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object v = childResult(context, 0, silver_rewrite_someResult__ON__core_reflect_ASTs);
				return maybe(v == null ? null : new PlistAST(v));
			}
		};
		PlistAST.synthesizedAttributes[silver_rewrite_consListCongruenceResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// headStrategy rewrites the first element, tailStrategy the list of the others;
				// fails on an empty list or when either fails.
				final DecoratedNode vals = context.childDecorated(0);
				// Tells a cons from a nil by the undecorated elements, without demanding any
				// result attribute.
				if (!(vals.undecorate() instanceof PconsAST)) return new core.Pnothing();
				// The head strategy sees the first element as a term of its own. rewrite returns
				// null on failure, so a failing head ends the congruence before the tail is
				// touched.
				final Object h = rewrite(context, context.inherited(silver_rewrite_headStrategy__ON__core_reflect_AST), vals.childAsIs(0));
				if (h == null) return new core.Pnothing();
				// The tail is wrapped back into a listAST so that tailStrategy sees a list term,
				// just as the whole list was one. Example: on [1, 2, 3], headStrategy gets 1 and
				// tailStrategy gets the listAST of [2, 3].
				final Object t = rewrite(context, context.inherited(silver_rewrite_tailStrategy__ON__core_reflect_AST), new PlistAST(vals.childAsIs(1)));
				// instanceof is false for null, so this test also catches a failing tailStrategy.
				// A success that yields anything other than a listAST fails as well, because its
				// elements are needed below.
				if (!(t instanceof PlistAST)) return new core.Pnothing();
				// getChild(0) is the rewritten tail's ASTs, rejoined under the rewritten head.
				return new core.Pjust(new PlistAST(new PconsAST(h, ((Node) t).getChild(0))));
			}
		};
		PlistAST.synthesizedAttributes[silver_rewrite_nilListCongruenceResult__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Succeeds, unchanged, on the empty list only.
				return maybe(context.childDecorated(0).undecorate() instanceof PnilAST ? context.undecorate() : null);
			}
		};

		// consAST(h, t) and nilAST(): the elements of a child list.
		PconsAST.synthesizedAttributes[silver_rewrite_allResult__ON__core_reflect_ASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The head element is rewritten directly with givenStrategy. The tail's allResult
				// is demanded only when the head succeeds, and any failure makes the whole list
				// fail.
				final Object h = rewrite(context, context.inherited(silver_rewrite_givenStrategy__ON__core_reflect_ASTs), context.childAsIs(0));
				if (h == null) return new core.Pnothing();
				final Object t = childResult(context, 1, silver_rewrite_allResult__ON__core_reflect_ASTs);
				return maybe(t == null ? null : new PconsAST(h, t));
			}
		};
		PconsAST.synthesizedAttributes[silver_rewrite_oneResult__ON__core_reflect_ASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object h = rewrite(context, context.inherited(silver_rewrite_givenStrategy__ON__core_reflect_ASTs), context.childAsIs(0));
				// Only the leftmost element the strategy succeeds on is rewritten. Example: on [a,
				// b, c], failing on a and succeeding on b gives [a, b', c], and c is never tried.
				if (h != null) return new core.Pjust(new PconsAST(h, context.childAsIs(1)));
				final Object t = childResult(context, 1, silver_rewrite_oneResult__ON__core_reflect_ASTs);
				return maybe(t == null ? null : new PconsAST(context.childAsIs(0), t));
			}
		};
		PconsAST.synthesizedAttributes[silver_rewrite_someResult__ON__core_reflect_ASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object h = rewrite(context, context.inherited(silver_rewrite_givenStrategy__ON__core_reflect_ASTs), context.childAsIs(0));
				// Every element is tried, and a failed element keeps its original. The list fails
				// only when no element succeeds, because nilAST's someResult is nothing.
				final Object t = childResult(context, 1, silver_rewrite_someResult__ON__core_reflect_ASTs);
				if (h == null && t == null) return new core.Pnothing();
				return new core.Pjust(new PconsAST(h != null ? h : context.childAsIs(0), t != null ? t : context.childAsIs(1)));
			}
		};
		PconsAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__core_reflect_ASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The first strategy rewrites the head; the rest go to the tail. Fails when
				// there are fewer strategies than children.
				final ConsCell ss = (ConsCell) context.inherited(silver_rewrite_childStrategies__ON__core_reflect_ASTs);
				// Strategies are paired with children by position. This cell takes the head of
				// childStrategies, and the tail cell gets the rest through the inherited equation
				// below.
				if (ss.nil()) return new core.Pnothing();
				final Object h = rewrite(context, ss.head(), context.childAsIs(0));
				if (h == null) return new core.Pnothing();
				final Object t = childResult(context, 1, silver_rewrite_traversalResult__ON__core_reflect_ASTs);
				// Example: with three children and two strategies, the third cell sees an empty
				// list and fails, so the whole traversal fails.
				return maybe(t == null ? null : new PconsAST(h, t));
			}
		};
		// Inherited equation for child 1, the tail: it receives this cell's strategy list minus
		// the head this cell used.
		PconsAST.childInheritedAttributes[1][silver_rewrite_childStrategies__ON__core_reflect_ASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((ConsCell) context.inherited(silver_rewrite_childStrategies__ON__core_reflect_ASTs)).tail();
			}
		};
		// An empty list is all-rewritten unchanged, but one and some need an element to succeed
		// on, so they fail.
		PnilAST.synthesizedAttributes[silver_rewrite_allResult__ON__core_reflect_ASTs] = SELF;
		PnilAST.synthesizedAttributes[silver_rewrite_oneResult__ON__core_reflect_ASTs] = NOTHING;
		PnilAST.synthesizedAttributes[silver_rewrite_someResult__ON__core_reflect_ASTs] = NOTHING;
		PnilAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__core_reflect_ASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Fails when there are more strategies than children.
				return maybe(((ConsCell) context.inherited(silver_rewrite_childStrategies__ON__core_reflect_ASTs)).nil() ? context.undecorate() : null);
			}
		};

		// consNamedAST(h, t) and nilNamedAST(): the annotations.
		PconsNamedAST.synthesizedAttributes[silver_rewrite_allResult__ON__core_reflect_NamedASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unlike consAST, the head here is a NamedAST child with result attributes of its
				// own. The rewrite happens in namedAST's equations and is read here through
				// childResult.
				final Object h = childResult(context, 0, silver_rewrite_allResult__ON__core_reflect_NamedAST);
				if (h == null) return new core.Pnothing();
				final Object t = childResult(context, 1, silver_rewrite_allResult__ON__core_reflect_NamedASTs);
				return maybe(t == null ? null : new PconsNamedAST(h, t));
			}
		};
		PconsNamedAST.synthesizedAttributes[silver_rewrite_oneResult__ON__core_reflect_NamedASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object h = childResult(context, 0, silver_rewrite_oneResult__ON__core_reflect_NamedAST);
				if (h != null) return new core.Pjust(new PconsNamedAST(h, context.childAsIs(1)));
				final Object t = childResult(context, 1, silver_rewrite_oneResult__ON__core_reflect_NamedASTs);
				return maybe(t == null ? null : new PconsNamedAST(context.childAsIs(0), t));
			}
		};
		PconsNamedAST.synthesizedAttributes[silver_rewrite_someResult__ON__core_reflect_NamedASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object h = childResult(context, 0, silver_rewrite_someResult__ON__core_reflect_NamedAST);
				final Object t = childResult(context, 1, silver_rewrite_someResult__ON__core_reflect_NamedASTs);
				if (h == null && t == null) return new core.Pnothing();
				return new core.Pjust(new PconsNamedAST(h != null ? h : context.childAsIs(0), t != null ? t : context.childAsIs(1)));
			}
		};
		PconsNamedAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__core_reflect_NamedASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// This does not pair annotations with strategies by order; each namedAST finds its
				// own strategy by name.
				final Object h = childResult(context, 0, silver_rewrite_traversalResult__ON__core_reflect_NamedAST);
				if (h == null) return new core.Pnothing();
				final Object t = childResult(context, 1, silver_rewrite_traversalResult__ON__core_reflect_NamedASTs);
				return maybe(t == null ? null : new PconsNamedAST(h, t));
			}
		};
		PconsNamedAST.synthesizedAttributes[silver_rewrite_bindings__ON__core_reflect_NamedASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The (name, value) pair of each annotation, in order.
				final DecoratedNode h = context.childDecorated(0);
				// h.childAsIs(0) and h.childAsIs(1) are the annotation's name and value. The
				// tail's bindings are demanded at once and become the rest of the list.
				return new ConsCell(new core.Ppair(h.childAsIs(0), h.childAsIs(1)),
						context.childDecorated(1).synthesized(silver_rewrite_bindings__ON__core_reflect_NamedASTs));
			}
		};
		PnilNamedAST.synthesizedAttributes[silver_rewrite_allResult__ON__core_reflect_NamedASTs] = SELF;
		PnilNamedAST.synthesizedAttributes[silver_rewrite_oneResult__ON__core_reflect_NamedASTs] = NOTHING;
		PnilNamedAST.synthesizedAttributes[silver_rewrite_someResult__ON__core_reflect_NamedASTs] = NOTHING;
		// Unlike nilAST, no strategy count is checked here, because annotation strategies are
		// looked up by name and a strategy that matches no annotation is not treated as a failure.
		PnilNamedAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__core_reflect_NamedASTs] = SELF;
		PnilNamedAST.synthesizedAttributes[silver_rewrite_bindings__ON__core_reflect_NamedASTs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The empty list that ends the bindings built by the cons case.
				return ConsCell.nil;
			}
		};

		// namedAST(n, v): an annotation, whose value is rewritten.
		final Lazy namedGiven = new Lazy() {
			// One equation serves allResult, oneResult and someResult. At this level there is only
			// one value to rewrite, so all three succeed or fail together.
			public final Object eval(final DecoratedNode context) {
				final Object v = rewrite(context, context.inherited(silver_rewrite_givenStrategy__ON__core_reflect_NamedAST), context.childAsIs(1));
				return maybe(v == null ? null : new PnamedAST(context.childAsIs(0), v));
			}
		};
		PnamedAST.synthesizedAttributes[silver_rewrite_allResult__ON__core_reflect_NamedAST] = namedGiven;
		PnamedAST.synthesizedAttributes[silver_rewrite_oneResult__ON__core_reflect_NamedAST] = namedGiven;
		PnamedAST.synthesizedAttributes[silver_rewrite_someResult__ON__core_reflect_NamedAST] = namedGiven;
		PnamedAST.synthesizedAttributes[silver_rewrite_traversalResult__ON__core_reflect_NamedAST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// An annotation with no strategy named for it is kept unchanged.
				final Object s = fromMaybe(context, core.PlookupBy.invoke(core.PstringEq.factory, context.childAsIsLazy(0),
						context.contextInheritedLazy(silver_rewrite_annotationStrategies__ON__core_reflect_NamedAST)));
				// s comes from looking up the annotation's name, child 0, in annotationStrategies
				// with string equality.
				if (s == null) return new core.Pjust(context.undecorate());
				// When a strategy is named for this annotation it must succeed; otherwise the
				// annotation fails, and with it the whole traversal.
				final Object v = rewrite(context, s, context.childAsIs(1));
				return maybe(v == null ? null : new PnamedAST(context.childAsIs(0), v));
			}
		};
	}

	/**
	 * Counters: declared before the fields that increment them, as static initializers run in
	 * textual order.
	 */
	public static int count_inh__ON__Strategy = 0;
	public static int count_syn__ON__Strategy = 0;
	public static int count_inh__ON__ASTPattern = 0;
	public static int count_syn__ON__ASTPattern = 0;
	public static int count_inh__ON__ASTPatterns = 0;
	public static int count_syn__ON__ASTPatterns = 0;
	public static int count_inh__ON__NamedASTPattern = 0;
	public static int count_syn__ON__NamedASTPattern = 0;
	public static int count_inh__ON__NamedASTPatterns = 0;
	public static int count_syn__ON__NamedASTPatterns = 0;
	/**
	 * Once the fields below have run, ASTExpr's counters stand at 2 synthesized (pp, value) and 1
	 * inherited (substitutionEnv).
	 */
	public static int count_inh__ON__ASTExpr = 0;
	public static int count_syn__ON__ASTExpr = 0;
	public static int count_inh__ON__ASTExprs = 0;
	public static int count_syn__ON__ASTExprs = 0;
	public static int count_inh__ON__NamedASTExpr = 0;
	public static int count_syn__ON__NamedASTExpr = 0;
	public static int count_inh__ON__NamedASTExprs = 0;
	public static int count_syn__ON__NamedASTExprs = 0;
	/**
	 * One local counter per production of this grammar. In this class only seven of them are
	 * incremented, each once, by the local fields at the end; the rest stay 0 here.
	 */
	public static int count_local__ON__silver_rewrite_all = 0;
	public static int count_local__ON__silver_rewrite_allBottomUp = 0;
	public static int count_local__ON__silver_rewrite_allDownUp = 0;
	public static int count_local__ON__silver_rewrite_allTopDown = 0;
	public static int count_local__ON__silver_rewrite_andASTExpr = 0;
	public static int count_local__ON__silver_rewrite_anyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_appendASTExprs = 0;
	public static int count_local__ON__silver_rewrite_appendASTPatterns = 0;
	public static int count_local__ON__silver_rewrite_appendNamedASTExprs = 0;
	public static int count_local__ON__silver_rewrite_appendNamedASTPatterns = 0;
	public static int count_local__ON__silver_rewrite_applyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_booleanASTExpr = 0;
	public static int count_local__ON__silver_rewrite_booleanASTPattern = 0;
	public static int count_local__ON__silver_rewrite_bottomUp = 0;
	public static int count_local__ON__silver_rewrite_choice = 0;
	public static int count_local__ON__silver_rewrite_consASTExpr = 0;
	public static int count_local__ON__silver_rewrite_consASTPattern = 0;
	public static int count_local__ON__silver_rewrite_consListASTExpr = 0;
	public static int count_local__ON__silver_rewrite_consListASTPattern = 0;
	public static int count_local__ON__silver_rewrite_consListCongruence = 0;
	public static int count_local__ON__silver_rewrite_consNamedASTExpr = 0;
	public static int count_local__ON__silver_rewrite_consNamedASTPattern = 0;
	public static int count_local__ON__silver_rewrite_downUp = 0;
	public static int count_local__ON__silver_rewrite_eqeqASTExpr = 0;
	public static int count_local__ON__silver_rewrite_fail = 0;
	public static int count_local__ON__silver_rewrite_floatASTExpr = 0;
	public static int count_local__ON__silver_rewrite_floatASTPattern = 0;
	public static int count_local__ON__silver_rewrite_gtASTExpr = 0;
	public static int count_local__ON__silver_rewrite_id = 0;
	public static int count_local__ON__silver_rewrite_ifThenElseASTExpr = 0;
	public static int count_local__ON__silver_rewrite_innermost = 0;
	public static int count_local__ON__silver_rewrite_integerASTExpr = 0;
	public static int count_local__ON__silver_rewrite_integerASTPattern = 0;
	public static int count_local__ON__silver_rewrite_letASTExpr = 0;
	public static int count_local__ON__silver_rewrite_listASTExpr = 0;
	public static int count_local__ON__silver_rewrite_listASTPattern = 0;
	public static int count_local__ON__silver_rewrite_ltASTExpr = 0;
	public static int count_local__ON__silver_rewrite_matchASTExpr = 0;
	public static int count_local__ON__silver_rewrite_minusASTExpr = 0;
	public static int count_local__ON__silver_rewrite_missingArgASTExpr = 0;
	public static int count_local__ON__silver_rewrite_modulusASTExpr = 0;
	public static int count_local__ON__silver_rewrite_multiplyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_namedASTExpr = 0;
	public static int count_local__ON__silver_rewrite_namedASTPattern = 0;
	public static int count_local__ON__silver_rewrite_negASTExpr = 0;
	public static int count_local__ON__silver_rewrite_neqASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilASTPattern = 0;
	public static int count_local__ON__silver_rewrite_nilListASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilListASTPattern = 0;
	public static int count_local__ON__silver_rewrite_nilListCongruence = 0;
	public static int count_local__ON__silver_rewrite_nilNamedASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilNamedASTPattern = 0;
	public static int count_local__ON__silver_rewrite_notASTExpr = 0;
	public static int count_local__ON__silver_rewrite_onceBottomUp = 0;
	public static int count_local__ON__silver_rewrite_onceDownUp = 0;
	public static int count_local__ON__silver_rewrite_onceTopDown = 0;
	public static int count_local__ON__silver_rewrite_one = 0;
	public static int count_local__ON__silver_rewrite_orASTExpr = 0;
	public static int count_local__ON__silver_rewrite_outermost = 0;
	public static int count_local__ON__silver_rewrite_plusASTExpr = 0;
	public static int count_local__ON__silver_rewrite_printTerm = 0;
	public static int count_local__ON__silver_rewrite_prodCallASTExpr = 0;
	public static int count_local__ON__silver_rewrite_prodCallASTPattern = 0;
	public static int count_local__ON__silver_rewrite_rec = 0;
	public static int count_local__ON__silver_rewrite_reduce = 0;
	public static int count_local__ON__silver_rewrite_repeat = 0;
	public static int count_local__ON__silver_rewrite_require = 0;
	public static int count_local__ON__silver_rewrite_requireType = 0;
	public static int count_local__ON__silver_rewrite_rewriteASTExpr = 0;
	public static int count_local__ON__silver_rewrite_rewriteRule = 0;
	public static int count_local__ON__silver_rewrite_sequence = 0;
	public static int count_local__ON__silver_rewrite_some = 0;
	public static int count_local__ON__silver_rewrite_someBottomUp = 0;
	public static int count_local__ON__silver_rewrite_someDownUp = 0;
	public static int count_local__ON__silver_rewrite_someTopDown = 0;
	public static int count_local__ON__silver_rewrite_stringASTExpr = 0;
	public static int count_local__ON__silver_rewrite_stringASTPattern = 0;
	public static int count_local__ON__silver_rewrite_terminalASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toBooleanASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toFloatASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toIntegerASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toStringASTExpr = 0;
	public static int count_local__ON__silver_rewrite_topDown = 0;
	public static int count_local__ON__silver_rewrite_traversal = 0;
	public static int count_local__ON__silver_rewrite_try = 0;
	public static int count_local__ON__silver_rewrite_varASTExpr = 0;
	public static int count_local__ON__silver_rewrite_varASTPattern = 0;
	public static int count_local__ON__silver_rewrite_wildASTPattern = 0;

	// Attribute occurrences, each taking the next index of its nonterminal's counter.
	public static final int silver_langutil_pp__ON__silver_rewrite_Strategy = count_syn__ON__Strategy++;
	public static final int silver_rewrite_result__ON__silver_rewrite_Strategy = count_syn__ON__Strategy++;
	public static final int silver_rewrite_term__ON__silver_rewrite_Strategy = count_inh__ON__Strategy++;
	public static final int silver_langutil_pp__ON__silver_rewrite_ASTPattern = count_syn__ON__ASTPattern++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPattern = count_syn__ON__ASTPattern++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern = count_inh__ON__ASTPattern++;
	public static final int silver_langutil_pps__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns = count_inh__ON__ASTPatterns++;
	public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTPattern = count_syn__ON__NamedASTPattern++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern = count_syn__ON__NamedASTPattern++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern = count_inh__ON__NamedASTPattern++;
	public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns = count_syn__ON__NamedASTPatterns++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns = count_syn__ON__NamedASTPatterns++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns = count_inh__ON__NamedASTPatterns++;
	public static final int silver_langutil_pp__ON__silver_rewrite_ASTExpr = count_syn__ON__ASTExpr++;
	public static final int silver_rewrite_value__ON__silver_rewrite_ASTExpr = count_syn__ON__ASTExpr++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr = count_inh__ON__ASTExpr++;
	/**
	 * ASTExprs has four synthesized occurrences: pps at 0, astExprs at 1, values at 2 and
	 * appValues at 3, leaving its counter at 4.
	 */
	public static final int silver_langutil_pps__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_values__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_appValues__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs = count_inh__ON__ASTExprs++;
	public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr = count_inh__ON__NamedASTExpr++;
	public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs = count_inh__ON__NamedASTExprs++;
	/**
	 * These fields read and advance core.reflect.Init's counters, which starts core.reflect.Init's
	 * class initialization if it has not run yet. If count_inh__ON__AST is k here, givenStrategy
	 * gets k and tailStrategy gets k + 5, and the counter ends at k + 6.
	 */
	public static final int silver_rewrite_givenStrategy__ON__core_reflect_AST = core.reflect.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_productionName__ON__core_reflect_AST = core.reflect.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_childStrategies__ON__core_reflect_AST = core.reflect.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_annotationStrategies__ON__core_reflect_AST = core.reflect.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_headStrategy__ON__core_reflect_AST = core.reflect.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_tailStrategy__ON__core_reflect_AST = core.reflect.Init.count_inh__ON__AST++;
	/**
	 * AST's synthesized occurrences draw on a separate counter from its inherited ones, so their
	 * numbers may equal the indices above without any clash.
	 */
	public static final int silver_rewrite_allResult__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_oneResult__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_someResult__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_traversalResult__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_consListCongruenceResult__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_nilListCongruenceResult__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_givenStrategy__ON__core_reflect_ASTs = core.reflect.Init.count_inh__ON__ASTs++;
	public static final int silver_rewrite_childStrategies__ON__core_reflect_ASTs = core.reflect.Init.count_inh__ON__ASTs++;
	public static final int silver_rewrite_allResult__ON__core_reflect_ASTs = core.reflect.Init.count_syn__ON__ASTs++;
	public static final int silver_rewrite_oneResult__ON__core_reflect_ASTs = core.reflect.Init.count_syn__ON__ASTs++;
	public static final int silver_rewrite_someResult__ON__core_reflect_ASTs = core.reflect.Init.count_syn__ON__ASTs++;
	public static final int silver_rewrite_traversalResult__ON__core_reflect_ASTs = core.reflect.Init.count_syn__ON__ASTs++;
	public static final int silver_rewrite_givenStrategy__ON__core_reflect_NamedASTs = core.reflect.Init.count_inh__ON__NamedASTs++;
	public static final int silver_rewrite_annotationStrategies__ON__core_reflect_NamedASTs = core.reflect.Init.count_inh__ON__NamedASTs++;
	public static final int silver_rewrite_allResult__ON__core_reflect_NamedASTs = core.reflect.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_oneResult__ON__core_reflect_NamedASTs = core.reflect.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_someResult__ON__core_reflect_NamedASTs = core.reflect.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_traversalResult__ON__core_reflect_NamedASTs = core.reflect.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_bindings__ON__core_reflect_NamedASTs = core.reflect.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_givenStrategy__ON__core_reflect_NamedAST = core.reflect.Init.count_inh__ON__NamedAST++;
	public static final int silver_rewrite_annotationStrategies__ON__core_reflect_NamedAST = core.reflect.Init.count_inh__ON__NamedAST++;
	public static final int silver_rewrite_allResult__ON__core_reflect_NamedAST = core.reflect.Init.count_syn__ON__NamedAST++;
	public static final int silver_rewrite_oneResult__ON__core_reflect_NamedAST = core.reflect.Init.count_syn__ON__NamedAST++;
	public static final int silver_rewrite_someResult__ON__core_reflect_NamedAST = core.reflect.Init.count_syn__ON__NamedAST++;
	public static final int silver_rewrite_traversalResult__ON__core_reflect_NamedAST = core.reflect.Init.count_syn__ON__NamedAST++;

	// Locals.
	public static final int term__ON__silver_rewrite_all = count_local__ON__silver_rewrite_all++;
	public static final int term__ON__silver_rewrite_one = count_local__ON__silver_rewrite_one++;
	public static final int term__ON__silver_rewrite_some = count_local__ON__silver_rewrite_some++;
	public static final int term__ON__silver_rewrite_traversal = count_local__ON__silver_rewrite_traversal++;
	public static final int term__ON__silver_rewrite_consListCongruence = count_local__ON__silver_rewrite_consListCongruence++;
	public static final int term__ON__silver_rewrite_nilListCongruence = count_local__ON__silver_rewrite_nilListCongruence++;
	/**
	 * st takes the first value of rewriteASTExpr's local counter, index 0.
	 */
	public static final int st__ON__silver_rewrite_rewriteASTExpr = count_local__ON__silver_rewrite_rewriteASTExpr++;
}
