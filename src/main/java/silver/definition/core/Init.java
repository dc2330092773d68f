/*
 * Sets up the grammar silver:definition:core in three phases and holds the numbering of its
 * attribute slots. When this class loads, its static initializers give each attribute occurrence
 * an index by post-incrementing its nonterminal's counter, with inherited and synthesized
 * occurrences counted separately. setupInheritedAttributes then writes each occurrence's full name
 * into the nonterminal class's occurs_inh or occurs_syn table at that index and registers autocopy
 * decorators. Next, each production installs its equations. Last, postInit applies the collected
 * decorators to the production classes. The counters are public and mutable so other grammars can
 * add occurrences to these nonterminals, just as this grammar adds its own to DclInfo.
 */
package silver.definition.core;

import common.Decorator;
import common.DecoratedNode;

/**
 * Initialization of the grammar silver:definition:core: the base syntax of the compiled language
 * (declarations, production statements, expressions, names). initAllStatics, init and postInit each
 * run at most once and must be called in that order.
 */
public class Init {
	/**
	 * Each flag is set before its phase's work, so a grammar that imports this one back returns at
	 * once instead of looping.
	 */
	private static boolean preInit = false;
	/**
	 * Kept separate from preInit, so a grammar that is already past initAllStatics can still enter
	 * init exactly once.
	 */
	private static boolean init = false;
	/**
	 * Set on first entry, so the applyDecorators calls below run at most once through this class.
	 */
	private static boolean postInit = false;

	/**
	 * Forces the static initialization of the imported grammars' Inits; the counters of every grammar
	 * must be complete before any nonterminal or production class sizes its tables from them.
	 */
	public static void initAllStatics() {
		if (preInit) { return; } else { preInit = true; }
		// Calling another grammar's initAllStatics loads that grammar's Init class, which runs its
		// static initializers and so adds its occurrences to any counters it shares with this
		// grammar. This class's own initializers have already run, because calling this static
		// method loaded it.
		silver.definition.env.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		core.Init.initAllStatics();
	}

	/**
	 * Names this grammar's slots first, lets the imported grammars run, and installs this grammar's
	 * equations last.
	 */
	public static void init() {
		if (init) { return; } else { init = true; }
		// This is the first time this class touches the nonterminal classes such as NAGDcl and
		// NExpr. If initAllStatics had not run before it, a grammar loaded later could still be
		// raising counters after those classes read them.
		setupInheritedAttributes();

		silver.definition.env.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.langutil.Init.init();
		core.Init.init();

		// Runs only after every imported grammar's init has returned, so their slot names and
		// decorator registrations are all in place before this grammar's productions install
		// equations.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init: applies the autocopy decorators (frame, grammarName, env, config)
	 * registered for each nonterminal to its productions.
	 */
	public static void postInit() {
		if (postInit) { return; } else { postInit = true; }
		// Imported grammars apply their decorators first, and this grammar's own applications
		// follow.
		silver.definition.env.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.langutil.Init.postInit();
		core.Init.postInit();

		// Each call pairs one nonterminal's decorator list with one of its production classes.
		// Paccess is paired with NExpr, so it gets the four decorators that
		// setupInheritedAttributes added to that list (Dframe, DgrammarName, Dconfig and Denv)
		// plus any that other grammars added during their init.
		Decorator.applyDecorators(NExpr.decorators, Paccess.class);
		Decorator.applyDecorators(NExpr.decorators, Pand.class);
		Decorator.applyDecorators(NAnnoExpr.decorators, PannoExpr.class);
		// AGDcl productions get DgrammarName and Denv from this grammar. compiledGrammars is also
		// inherited on AGDcl but has no decorator registered here, so it is not autocopied through
		// this list.
		Decorator.applyDecorators(NAGDcl.decorators, PappendAGDcl.class);
		Decorator.applyDecorators(NExpr.decorators, Papplication.class);
		Decorator.applyDecorators(NExpr.decorators, PapplicationEmpty.class);
		Decorator.applyDecorators(NExpr.decorators, PapplicationExpr.class);
		Decorator.applyDecorators(NAGDcl.decorators, PaspectProductionDcl.class);
		// No occurrences or decorators are registered in this class for AspectProductionLHS,
		// AspectProductionSignature, AspectRHS or AspectRHSElem. These calls therefore apply only
		// what other code put into those lists.
		Decorator.applyDecorators(NAspectProductionLHS.decorators, PaspectProductionLHSFull.class);
		Decorator.applyDecorators(NAspectProductionSignature.decorators, PaspectProductionSignature.class);
		Decorator.applyDecorators(NAspectRHS.decorators, PaspectRHSElemCons.class);
		Decorator.applyDecorators(NAspectRHSElem.decorators, PaspectRHSElemFull.class);
		Decorator.applyDecorators(NAspectRHS.decorators, PaspectRHSElemNil.class);
		Decorator.applyDecorators(NAGDcl.decorators, PattributeDclInh.class);
		Decorator.applyDecorators(NAGDcl.decorators, PattributeDclSyn.class);
		// ProductionStmt productions receive the same four decorators as Expr productions: frame,
		// grammarName, config and env.
		Decorator.applyDecorators(NProductionStmt.decorators, PattributeDef.class);
		Decorator.applyDecorators(NExpr.decorators, PbaseExpr.class);
		Decorator.applyDecorators(NDefLHS.decorators, PconcreteDefLHS.class);
		Decorator.applyDecorators(NAGDcls.decorators, PconsAGDcls.class);
		Decorator.applyDecorators(NImportStmts.decorators, PconsImportStmts.class);
		Decorator.applyDecorators(NExpr.decorators, PdecorateExprWith.class);
		Decorator.applyDecorators(NAGDcl.decorators, PdefaultAttributionDcl.class);
		Decorator.applyDecorators(NAGDcl.decorators, PdefsAGDcl.class);
		Decorator.applyDecorators(NAGDcl.decorators, PemptyAGDcl.class);
		Decorator.applyDecorators(NAnnoAppExprs.decorators, PemptyAnnoAppExprs.class);
		Decorator.applyDecorators(NAppExprs.decorators, PemptyAppExprs.class);
		Decorator.applyDecorators(NExpr.decorators, Peqeq.class);
		Decorator.applyDecorators(NAGDcl.decorators, PerrorAGDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PerrorAttributeDef.class);
		Decorator.applyDecorators(NAGDcl.decorators, PerrorAttributionDcl.class);
		Decorator.applyDecorators(NDefLHS.decorators, PerrorDefLHS.class);
		Decorator.applyDecorators(NExpr.decorators, PerrorExpr.class);
		// This class registers only synthesized occurrences on QNameLookup and no decorator, so
		// whatever PerrorLookup receives here comes from lists filled elsewhere.
		Decorator.applyDecorators(NQNameLookup.decorators, PerrorLookup.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PerrorProductionStmt.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PerrorValueDef.class);
		Decorator.applyDecorators(NExprInh.decorators, PexprInh.class);
		Decorator.applyDecorators(NExprInhs.decorators, PexprInhsCons.class);
		Decorator.applyDecorators(NExprInhs.decorators, PexprInhsEmpty.class);
		Decorator.applyDecorators(NExprLHSExpr.decorators, PexprLhsExpr.class);
		Decorator.applyDecorators(NExpr.decorators, PexprRef.class);
		Decorator.applyDecorators(NExprs.decorators, PexprsSingle.class);
		Decorator.applyDecorators(NExpr.decorators, PfalseConst.class);
		Decorator.applyDecorators(NAGDcl.decorators, PfunctionDcl.class);
		Decorator.applyDecorators(NFunctionLHS.decorators, PfunctionLHS.class);
		Decorator.applyDecorators(NFunctionSignature.decorators, PfunctionSignature.class);
		// BlockContext has only synthesized occurrences from this grammar and no decorator
		// registered here.
		Decorator.applyDecorators(NBlockContext.decorators, PglobalExprContext.class);
		Decorator.applyDecorators(NExpr.decorators, PifThenElse.class);
		Decorator.applyDecorators(NImportStmt.decorators, PimportStmt.class);
		Decorator.applyDecorators(NExpr.decorators, PinhDecoratedAccessHandler.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PinheritedAttributeDef.class);
		Decorator.applyDecorators(NExpr.decorators, PintConst.class);
		Decorator.applyDecorators(NAGDcl.decorators, PjarNameDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PlocalAttributeDcl.class);
		Decorator.applyDecorators(NExpr.decorators, Pminus.class);
		Decorator.applyDecorators(NAppExpr.decorators, PmissingAppExpr.class);
		Decorator.applyDecorators(NModuleExpr.decorators, PmoduleAll.class);
		Decorator.applyDecorators(NModuleName.decorators, PmoduleName.class);
		Decorator.applyDecorators(NExpr.decorators, Pmultiply.class);
		Decorator.applyDecorators(NName.decorators, PnameIdLower.class);
		Decorator.applyDecorators(NNameList.decorators, PnameListCons.class);
		Decorator.applyDecorators(NNameList.decorators, PnameListOne.class);
		Decorator.applyDecorators(NAGDcls.decorators, PnilAGDcls.class);
		Decorator.applyDecorators(NNonterminalModifierList.decorators, PnonterminalModifierSingle.class);
		Decorator.applyDecorators(NNonterminalModifiers.decorators, PnonterminalModifierSome.class);
		Decorator.applyDecorators(NNonterminalModifierList.decorators, PnonterminalModifiersCons.class);
		Decorator.applyDecorators(NNonterminalModifiers.decorators, PnonterminalModifiersNone.class);
		Decorator.applyDecorators(NExpr.decorators, Pnot.class);
		Decorator.applyDecorators(NAppExprs.decorators, PoneAppExprs.class);
		Decorator.applyDecorators(NExpr.decorators, Por.class);
		Decorator.applyDecorators(NExpr.decorators, Pplus.class);
		Decorator.applyDecorators(NExpr.decorators, PplusPlus.class);
		Decorator.applyDecorators(NAppExpr.decorators, PpresentAppExpr.class);
		Decorator.applyDecorators(NProductionBody.decorators, PproductionBody.class);
		Decorator.applyDecorators(NAGDcl.decorators, PproductionDcl.class);
		Decorator.applyDecorators(NProductionRHS.decorators, PproductionRHSCons.class);
		Decorator.applyDecorators(NProductionRHSElem.decorators, PproductionRHSElem.class);
		Decorator.applyDecorators(NProductionRHSElem.decorators, PproductionRHSElemType.class);
		Decorator.applyDecorators(NProductionRHS.decorators, PproductionRHSNil.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PproductionStmtAppend.class);
		Decorator.applyDecorators(NProductionStmts.decorators, PproductionStmtsNil.class);
		Decorator.applyDecorators(NProductionStmts.decorators, PproductionStmtsSnoc.class);
		// QNameAttrOccur has two inherited occurrences, attrFor and env, and only env has a
		// decorator, so attrFor is not autocopied through this list.
		Decorator.applyDecorators(NQNameAttrOccur.decorators, PqNameAttrOccur.class);
		// All three QName productions get Denv, the one decorator this class adds to NQName.
		Decorator.applyDecorators(NQName.decorators, PqNameCons.class);
		Decorator.applyDecorators(NQName.decorators, PqNameError.class);
		Decorator.applyDecorators(NQName.decorators, PqNameId.class);
		Decorator.applyDecorators(NQNameType.decorators, PqNameTypeId.class);
		Decorator.applyDecorators(NExpr.decorators, PreifyFunctionLiteral.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PreturnDef.class);
		// This class adds nothing to Root: its counters stay at zero here, and NRoot.decorators
		// holds only what other code added.
		Decorator.applyDecorators(NRoot.decorators, Proot.class);
		Decorator.applyDecorators(NAnnoAppExprs.decorators, PsnocAnnoAppExprs.class);
		Decorator.applyDecorators(NAppExprs.decorators, PsnocAppExprs.class);
		Decorator.applyDecorators(NExpr.decorators, PstringConst.class);
		Decorator.applyDecorators(NExpr.decorators, PsynDecoratedAccessHandler.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PsynthesizedAttributeDef.class);
		Decorator.applyDecorators(NExpr.decorators, PtrueConst.class);
		// Ends this grammar's applications. Every production decorated above is also initialized
		// in initProductionAttributeDefinitions.
		Decorator.applyDecorators(NProductionStmt.decorators, PvalueEq.class);
	}

	/**
	 * Records the name of every occurrence slot and registers the autocopy decorators of the
	 * inherited ones. Loading the nonterminal classes here is safe: the counters are final once every
	 * grammar's statics have run.
	 */
	private static void setupInheritedAttributes() {
		// Each line stores an attribute's full name at the slot index computed by the initializers
		// below. The counters start at zero in this class's initializer, so on AGDcl the inherited
		// table gets grammarName at 0, compiledGrammars at 1 and env at 2.
		NAGDcl.occurs_inh[silver_definition_core_grammarName__ON__silver_definition_core_AGDcl] = "silver:definition:core:grammarName";
		// Registered next to the slot name so that postInit applies DgrammarName to every AGDcl
		// production. On AGDcl, decorators are added only for grammarName and env.
		NAGDcl.decorators.add(DgrammarName.singleton);
		NAGDcl.occurs_inh[silver_definition_env_compiledGrammars__ON__silver_definition_core_AGDcl] = "silver:definition:env:compiledGrammars";
		// Synthesized names go to occurs_syn, which has its own index space, so defs at 0 does not
		// collide with grammarName at 0 in occurs_inh.
		NAGDcl.occurs_syn[silver_definition_env_defs__ON__silver_definition_core_AGDcl] = "silver:definition:env:defs";
		NAGDcl.occurs_inh[silver_definition_env_env__ON__silver_definition_core_AGDcl] = "silver:definition:env:env";
		NAGDcl.decorators.add(silver.definition.env.Denv.singleton);
		NAGDcl.occurs_syn[silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = "silver:definition:env:moduleNames";
		NAGDcl.occurs_syn[silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl] = "silver:definition:env:occursDefs";
		// errors and unparse take synthesized slots 3 and 4 on AGDcl, after defs, moduleNames and
		// occursDefs at 0 to 2.
		NAGDcl.occurs_syn[silver_langutil_errors__ON__silver_definition_core_AGDcl] = "silver:langutil:errors";
		NAGDcl.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_AGDcl] = "silver:langutil:unparse";
		NAGDcls.occurs_syn[silver_langutil_errors__ON__silver_definition_core_AGDcls] = "silver:langutil:errors";
		NAGDcls.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_AGDcls] = "silver:langutil:unparse";
		// AnnoAppExprs has three inherited occurrences (appExprApplied 0, funcAnnotations 1,
		// remainingFuncAnnotations 2) and registers none of them for autocopy.
		NAnnoAppExprs.occurs_inh[silver_definition_core_appExprApplied__ON__silver_definition_core_AnnoAppExprs] = "silver:definition:core:appExprApplied";
		NAnnoAppExprs.occurs_inh[silver_definition_core_funcAnnotations__ON__silver_definition_core_AnnoAppExprs] = "silver:definition:core:funcAnnotations";
		NAnnoAppExprs.occurs_inh[silver_definition_core_remainingFuncAnnotations__ON__silver_definition_core_AnnoAppExprs] = "silver:definition:core:remainingFuncAnnotations";
		NAnnoAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_AnnoAppExprs] = "silver:langutil:unparse";
		// AppExprs has inherited slots appExprApplied 0 and appExprTypereps 1, and synthesized
		// slots errors 0 and unparse 1.
		NAppExprs.occurs_inh[silver_definition_core_appExprApplied__ON__silver_definition_core_AppExprs] = "silver:definition:core:appExprApplied";
		NAppExprs.occurs_inh[silver_definition_core_appExprTypereps__ON__silver_definition_core_AppExprs] = "silver:definition:core:appExprTypereps";
		NAppExprs.occurs_syn[silver_langutil_errors__ON__silver_definition_core_AppExprs] = "silver:langutil:errors";
		NAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_AppExprs] = "silver:langutil:unparse";
		// BlockContext has only synthesized slots here: lhsNtName 0, signature 1 and fullName 2.
		NBlockContext.occurs_syn[silver_definition_core_lhsNtName__ON__silver_definition_core_BlockContext] = "silver:definition:core:lhsNtName";
		NBlockContext.occurs_syn[silver_definition_core_signature__ON__silver_definition_core_BlockContext] = "silver:definition:core:signature";
		NBlockContext.occurs_syn[silver_definition_env_fullName__ON__silver_definition_core_BlockContext] = "silver:definition:env:fullName";
		// defLHSattr is the single inherited slot of DefLHS and gets no decorator. The four
		// synthesized slots found, typerep, errors and unparse take 0 to 3.
		NDefLHS.occurs_inh[silver_definition_core_defLHSattr__ON__silver_definition_core_DefLHS] = "silver:definition:core:defLHSattr";
		NDefLHS.occurs_syn[silver_definition_core_found__ON__silver_definition_core_DefLHS] = "silver:definition:core:found";
		NDefLHS.occurs_syn[silver_definition_type_typerep__ON__silver_definition_core_DefLHS] = "silver:definition:type:typerep";
		NDefLHS.occurs_syn[silver_langutil_errors__ON__silver_definition_core_DefLHS] = "silver:langutil:errors";
		NDefLHS.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_DefLHS] = "silver:langutil:unparse";
		// Expr carries five inherited slots: frame 0, grammarName 1, compiledGrammars 2, config 3
		// and env 4. Decorators are added for every one of them except compiledGrammars, in the
		// order Dframe, DgrammarName, Dconfig, Denv.
		NExpr.occurs_inh[silver_definition_core_frame__ON__silver_definition_core_Expr] = "silver:definition:core:frame";
		NExpr.decorators.add(Dframe.singleton);
		NExpr.occurs_inh[silver_definition_core_grammarName__ON__silver_definition_core_Expr] = "silver:definition:core:grammarName";
		NExpr.decorators.add(DgrammarName.singleton);
		NExpr.occurs_inh[silver_definition_env_compiledGrammars__ON__silver_definition_core_Expr] = "silver:definition:env:compiledGrammars";
		NExpr.occurs_inh[silver_definition_env_config__ON__silver_definition_core_Expr] = "silver:definition:env:config";
		NExpr.decorators.add(silver.definition.env.Dconfig.singleton);
		NExpr.occurs_inh[silver_definition_env_env__ON__silver_definition_core_Expr] = "silver:definition:env:env";
		NExpr.decorators.add(silver.definition.env.Denv.singleton);
		// The synthesized slots on Expr are typerep 0, errors 1 and unparse 2.
		NExpr.occurs_syn[silver_definition_type_typerep__ON__silver_definition_core_Expr] = "silver:definition:type:typerep";
		NExpr.occurs_syn[silver_langutil_errors__ON__silver_definition_core_Expr] = "silver:langutil:errors";
		NExpr.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_Expr] = "silver:langutil:unparse";
		NExprInh.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_ExprInh] = "silver:langutil:unparse";
		NExprInhs.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_ExprInhs] = "silver:langutil:unparse";
		// Exprs has synthesized slots rawExprs 0 and unparse 1.
		NExprs.occurs_syn[silver_definition_core_rawExprs__ON__silver_definition_core_Exprs] = "silver:definition:core:rawExprs";
		NExprs.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_Exprs] = "silver:langutil:unparse";
		// The same attribute name occurs on Name, QName and QNameAttrOccur, with a separate slot
		// in each table: it is 0 on Name, 3 on QName and 2 on QNameAttrOccur.
		NName.occurs_syn[silver_definition_core_name__ON__silver_definition_core_Name] = "silver:definition:core:name";
		NName.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_Name] = "silver:langutil:unparse";
		NNameList.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_NameList] = "silver:langutil:unparse";
		NNonterminalModifier.occurs_syn[silver_langutil_errors__ON__silver_definition_core_NonterminalModifier] = "silver:langutil:errors";
		NNonterminalModifier.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_NonterminalModifier] = "silver:langutil:unparse";
		NNonterminalModifierList.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_NonterminalModifierList] = "silver:langutil:unparse";
		NNonterminalModifiers.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_NonterminalModifiers] = "silver:langutil:unparse";
		// Inherited and synthesized occurrences are interleaved here, but each counter advances on
		// its own. The inherited slots are frame 0, grammarName 1, config 2 and env 3; the
		// synthesized ones are productionAttributes 0, defs 1, errors 2 and unparse 3.
		NProductionStmt.occurs_inh[silver_definition_core_frame__ON__silver_definition_core_ProductionStmt] = "silver:definition:core:frame";
		NProductionStmt.decorators.add(Dframe.singleton);
		NProductionStmt.occurs_inh[silver_definition_core_grammarName__ON__silver_definition_core_ProductionStmt] = "silver:definition:core:grammarName";
		NProductionStmt.decorators.add(DgrammarName.singleton);
		NProductionStmt.occurs_syn[silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] = "silver:definition:core:productionAttributes";
		NProductionStmt.occurs_inh[silver_definition_env_config__ON__silver_definition_core_ProductionStmt] = "silver:definition:env:config";
		NProductionStmt.decorators.add(silver.definition.env.Dconfig.singleton);
		NProductionStmt.occurs_syn[silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] = "silver:definition:env:defs";
		NProductionStmt.occurs_inh[silver_definition_env_env__ON__silver_definition_core_ProductionStmt] = "silver:definition:env:env";
		NProductionStmt.decorators.add(silver.definition.env.Denv.singleton);
		NProductionStmt.occurs_syn[silver_langutil_errors__ON__silver_definition_core_ProductionStmt] = "silver:langutil:errors";
		NProductionStmt.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = "silver:langutil:unparse";
		// QName's synthesized slots run lookupAttribute 0, lookupType 1, lookupValue 2, name 3,
		// qNameType 4 and unparse 5. Its one inherited slot, env, is 0.
		NQName.occurs_syn[silver_definition_core_lookupAttribute__ON__silver_definition_core_QName] = "silver:definition:core:lookupAttribute";
		NQName.occurs_syn[silver_definition_core_lookupType__ON__silver_definition_core_QName] = "silver:definition:core:lookupType";
		NQName.occurs_syn[silver_definition_core_lookupValue__ON__silver_definition_core_QName] = "silver:definition:core:lookupValue";
		NQName.occurs_syn[silver_definition_core_name__ON__silver_definition_core_QName] = "silver:definition:core:name";
		NQName.occurs_syn[silver_definition_core_qNameType__ON__silver_definition_core_QName] = "silver:definition:core:qNameType";
		NQName.occurs_inh[silver_definition_env_env__ON__silver_definition_core_QName] = "silver:definition:env:env";
		NQName.decorators.add(silver.definition.env.Denv.singleton);
		NQName.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_QName] = "silver:langutil:unparse";
		// QNameAttrOccur's synthesized slots are attrDcl 0, found 1, name 2, dcl 3, typerep 4,
		// errors 5 and unparse 6, and its inherited slots are attrFor 0 and env 1.
		NQNameAttrOccur.occurs_syn[silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur] = "silver:definition:core:attrDcl";
		NQNameAttrOccur.occurs_inh[silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur] = "silver:definition:core:attrFor";
		NQNameAttrOccur.occurs_syn[silver_definition_core_found__ON__silver_definition_core_QNameAttrOccur] = "silver:definition:core:found";
		NQNameAttrOccur.occurs_syn[silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur] = "silver:definition:core:name";
		NQNameAttrOccur.occurs_syn[silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur] = "silver:definition:env:dcl";
		NQNameAttrOccur.occurs_inh[silver_definition_env_env__ON__silver_definition_core_QNameAttrOccur] = "silver:definition:env:env";
		NQNameAttrOccur.decorators.add(silver.definition.env.Denv.singleton);
		NQNameAttrOccur.occurs_syn[silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur] = "silver:definition:type:typerep";
		NQNameAttrOccur.occurs_syn[silver_langutil_errors__ON__silver_definition_core_QNameAttrOccur] = "silver:langutil:errors";
		NQNameAttrOccur.occurs_syn[silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur] = "silver:langutil:unparse";
		// QNameLookup's six synthesized slots run 0 to 5 in the order listed. It has no inherited
		// occurrence here.
		NQNameLookup.occurs_syn[silver_definition_core_dcls__ON__silver_definition_core_QNameLookup] = "silver:definition:core:dcls";
		NQNameLookup.occurs_syn[silver_definition_core_found__ON__silver_definition_core_QNameLookup] = "silver:definition:core:found";
		NQNameLookup.occurs_syn[silver_definition_env_dcl__ON__silver_definition_core_QNameLookup] = "silver:definition:env:dcl";
		NQNameLookup.occurs_syn[silver_definition_env_fullName__ON__silver_definition_core_QNameLookup] = "silver:definition:env:fullName";
		NQNameLookup.occurs_syn[silver_definition_env_typeScheme__ON__silver_definition_core_QNameLookup] = "silver:definition:env:typeScheme";
		NQNameLookup.occurs_syn[silver_langutil_errors__ON__silver_definition_core_QNameLookup] = "silver:langutil:errors";
		// These names go into the table of DclInfo, a nonterminal of silver:definition:env, at the
		// indices this class took from that grammar's counter. They therefore sit after whatever
		// DclInfo occurrences had been counted before.
		silver.definition.env.NDclInfo.occurs_syn[silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = "silver:definition:core:attrDefDispatcher";
		silver.definition.env.NDclInfo.occurs_syn[silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = "silver:definition:core:attributionDispatcher";
		silver.definition.env.NDclInfo.occurs_syn[silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = "silver:definition:core:decoratedAccessHandler";
		silver.definition.env.NDclInfo.occurs_syn[silver_definition_core_defDispatcher__ON__silver_definition_env_DclInfo] = "silver:definition:core:defDispatcher";
		silver.definition.env.NDclInfo.occurs_syn[silver_definition_core_defLHSDispatcher__ON__silver_definition_env_DclInfo] = "silver:definition:core:defLHSDispatcher";
		silver.definition.env.NDclInfo.occurs_syn[silver_definition_core_refDispatcher__ON__silver_definition_env_DclInfo] = "silver:definition:core:refDispatcher";
		silver.definition.env.NDclInfo.occurs_syn[silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = "silver:definition:core:undecoratedAccessHandler";
	}

	/**
	 * Installs the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		// Calls each production class's static initProductionAttributeDefinitions. The first such
		// call also loads the class, which sizes static arrays such as localAttributes from the
		// counters at that moment, as PsyntaxDisambiguationGroup shows.
		Paccess.initProductionAttributeDefinitions();
		Pand.initProductionAttributeDefinitions();
		PannoExpr.initProductionAttributeDefinitions();
		PappendAGDcl.initProductionAttributeDefinitions();
		Papplication.initProductionAttributeDefinitions();
		PapplicationEmpty.initProductionAttributeDefinitions();
		PapplicationExpr.initProductionAttributeDefinitions();
		PaspectProductionDcl.initProductionAttributeDefinitions();
		PaspectProductionLHSFull.initProductionAttributeDefinitions();
		PaspectProductionSignature.initProductionAttributeDefinitions();
		PaspectRHSElemCons.initProductionAttributeDefinitions();
		PaspectRHSElemFull.initProductionAttributeDefinitions();
		PaspectRHSElemNil.initProductionAttributeDefinitions();
		PattributeDclInh.initProductionAttributeDefinitions();
		PattributeDclSyn.initProductionAttributeDefinitions();
		PattributeDef.initProductionAttributeDefinitions();
		PbaseExpr.initProductionAttributeDefinitions();
		PconcreteDefLHS.initProductionAttributeDefinitions();
		PconsAGDcls.initProductionAttributeDefinitions();
		PconsImportStmts.initProductionAttributeDefinitions();
		PdecorateExprWith.initProductionAttributeDefinitions();
		PdefaultAttributionDcl.initProductionAttributeDefinitions();
		PdefsAGDcl.initProductionAttributeDefinitions();
		PemptyAGDcl.initProductionAttributeDefinitions();
		PemptyAnnoAppExprs.initProductionAttributeDefinitions();
		PemptyAppExprs.initProductionAttributeDefinitions();
		Peqeq.initProductionAttributeDefinitions();
		PerrorAGDcl.initProductionAttributeDefinitions();
		PerrorAttributeDef.initProductionAttributeDefinitions();
		PerrorAttributionDcl.initProductionAttributeDefinitions();
		PerrorDefLHS.initProductionAttributeDefinitions();
		PerrorExpr.initProductionAttributeDefinitions();
		PerrorLookup.initProductionAttributeDefinitions();
		PerrorProductionStmt.initProductionAttributeDefinitions();
		PerrorValueDef.initProductionAttributeDefinitions();
		PexprInh.initProductionAttributeDefinitions();
		PexprInhsCons.initProductionAttributeDefinitions();
		PexprInhsEmpty.initProductionAttributeDefinitions();
		PexprLhsExpr.initProductionAttributeDefinitions();
		PexprRef.initProductionAttributeDefinitions();
		PexprsSingle.initProductionAttributeDefinitions();
		PfalseConst.initProductionAttributeDefinitions();
		PfunctionDcl.initProductionAttributeDefinitions();
		PfunctionLHS.initProductionAttributeDefinitions();
		PfunctionSignature.initProductionAttributeDefinitions();
		PglobalExprContext.initProductionAttributeDefinitions();
		PifThenElse.initProductionAttributeDefinitions();
		PimportStmt.initProductionAttributeDefinitions();
		PinhDecoratedAccessHandler.initProductionAttributeDefinitions();
		PinheritedAttributeDef.initProductionAttributeDefinitions();
		PintConst.initProductionAttributeDefinitions();
		PjarNameDcl.initProductionAttributeDefinitions();
		PlocalAttributeDcl.initProductionAttributeDefinitions();
		Pminus.initProductionAttributeDefinitions();
		PmissingAppExpr.initProductionAttributeDefinitions();
		PmoduleAll.initProductionAttributeDefinitions();
		PmoduleName.initProductionAttributeDefinitions();
		Pmultiply.initProductionAttributeDefinitions();
		PnameIdLower.initProductionAttributeDefinitions();
		PnameListCons.initProductionAttributeDefinitions();
		PnameListOne.initProductionAttributeDefinitions();
		PnilAGDcls.initProductionAttributeDefinitions();
		PnonterminalModifierSingle.initProductionAttributeDefinitions();
		PnonterminalModifierSome.initProductionAttributeDefinitions();
		PnonterminalModifiersCons.initProductionAttributeDefinitions();
		PnonterminalModifiersNone.initProductionAttributeDefinitions();
		Pnot.initProductionAttributeDefinitions();
		PoneAppExprs.initProductionAttributeDefinitions();
		Por.initProductionAttributeDefinitions();
		Pplus.initProductionAttributeDefinitions();
		PplusPlus.initProductionAttributeDefinitions();
		PpresentAppExpr.initProductionAttributeDefinitions();
		PproductionBody.initProductionAttributeDefinitions();
		PproductionDcl.initProductionAttributeDefinitions();
		PproductionRHSCons.initProductionAttributeDefinitions();
		PproductionRHSElem.initProductionAttributeDefinitions();
		PproductionRHSElemType.initProductionAttributeDefinitions();
		PproductionRHSNil.initProductionAttributeDefinitions();
		PproductionStmtAppend.initProductionAttributeDefinitions();
		PproductionStmtsNil.initProductionAttributeDefinitions();
		PproductionStmtsSnoc.initProductionAttributeDefinitions();
		PqNameAttrOccur.initProductionAttributeDefinitions();
		PqNameCons.initProductionAttributeDefinitions();
		PqNameError.initProductionAttributeDefinitions();
		PqNameId.initProductionAttributeDefinitions();
		PqNameTypeId.initProductionAttributeDefinitions();
		PreifyFunctionLiteral.initProductionAttributeDefinitions();
		PreturnDef.initProductionAttributeDefinitions();
		Proot.initProductionAttributeDefinitions();
		PsnocAnnoAppExprs.initProductionAttributeDefinitions();
		PsnocAppExprs.initProductionAttributeDefinitions();
		PstringConst.initProductionAttributeDefinitions();
		PsynDecoratedAccessHandler.initProductionAttributeDefinitions();
		PsynthesizedAttributeDef.initProductionAttributeDefinitions();
		PtrueConst.initProductionAttributeDefinitions();
		// Last production hook. This method is called from init only after the imported grammars'
		// init calls have returned.
		PvalueEq.initProductionAttributeDefinitions();
	}

	/* Nonterminal counters: every grammar that puts an attribute on one of these increments them. */
	public static int count_inh__ON__AGDcl = 0;
	public static int count_syn__ON__AGDcl = 0;
	public static int count_inh__ON__AGDcls = 0;
	public static int count_syn__ON__AGDcls = 0;
	public static int count_inh__ON__AnnoAppExprs = 0;
	public static int count_syn__ON__AnnoAppExprs = 0;
	/**
	 * Among others, AnnoExpr, AppExpr and the Aspect function and production nonterminals get no
	 * occurrence from this grammar. Their counters stay at zero unless another grammar raises
	 * them.
	 */
	public static int count_inh__ON__AnnoExpr = 0;
	public static int count_syn__ON__AnnoExpr = 0;
	public static int count_inh__ON__AppExpr = 0;
	public static int count_syn__ON__AppExpr = 0;
	public static int count_inh__ON__AppExprs = 0;
	public static int count_syn__ON__AppExprs = 0;
	public static int count_inh__ON__AspectFunctionLHS = 0;
	public static int count_syn__ON__AspectFunctionLHS = 0;
	public static int count_inh__ON__AspectFunctionSignature = 0;
	public static int count_syn__ON__AspectFunctionSignature = 0;
	public static int count_inh__ON__AspectProductionLHS = 0;
	public static int count_syn__ON__AspectProductionLHS = 0;
	public static int count_inh__ON__AspectProductionSignature = 0;
	public static int count_syn__ON__AspectProductionSignature = 0;
	public static int count_inh__ON__AspectRHS = 0;
	public static int count_syn__ON__AspectRHS = 0;
	public static int count_inh__ON__AspectRHSElem = 0;
	public static int count_syn__ON__AspectRHSElem = 0;
	public static int count_inh__ON__BlockContext = 0;
	public static int count_syn__ON__BlockContext = 0;
	public static int count_inh__ON__DefLHS = 0;
	public static int count_syn__ON__DefLHS = 0;
	/**
	 * After this class's initializers, the Expr counters stand at 5 inherited and 3 synthesized,
	 * before any other grammar adds to them.
	 */
	public static int count_inh__ON__Expr = 0;
	public static int count_syn__ON__Expr = 0;
	public static int count_inh__ON__ExprInh = 0;
	public static int count_syn__ON__ExprInh = 0;
	public static int count_inh__ON__ExprInhs = 0;
	public static int count_syn__ON__ExprInhs = 0;
	public static int count_inh__ON__ExprLHSExpr = 0;
	public static int count_syn__ON__ExprLHSExpr = 0;
	public static int count_inh__ON__Exprs = 0;
	public static int count_syn__ON__Exprs = 0;
	public static int count_inh__ON__FunctionLHS = 0;
	public static int count_syn__ON__FunctionLHS = 0;
	public static int count_inh__ON__FunctionSignature = 0;
	public static int count_syn__ON__FunctionSignature = 0;
	/**
	 * GrammarDcl, ModuleStmts and ProductionSignature also receive no occurrence in this class.
	 */
	public static int count_inh__ON__GrammarDcl = 0;
	public static int count_syn__ON__GrammarDcl = 0;
	public static int count_inh__ON__ImportStmt = 0;
	public static int count_syn__ON__ImportStmt = 0;
	public static int count_inh__ON__ImportStmts = 0;
	public static int count_syn__ON__ImportStmts = 0;
	public static int count_inh__ON__ModuleExpr = 0;
	public static int count_syn__ON__ModuleExpr = 0;
	public static int count_inh__ON__ModuleName = 0;
	public static int count_syn__ON__ModuleName = 0;
	public static int count_inh__ON__ModuleStmts = 0;
	public static int count_syn__ON__ModuleStmts = 0;
	public static int count_inh__ON__Name = 0;
	public static int count_syn__ON__Name = 0;
	public static int count_inh__ON__NameList = 0;
	public static int count_syn__ON__NameList = 0;
	public static int count_inh__ON__NonterminalModifier = 0;
	public static int count_syn__ON__NonterminalModifier = 0;
	public static int count_inh__ON__NonterminalModifierList = 0;
	public static int count_syn__ON__NonterminalModifierList = 0;
	public static int count_inh__ON__NonterminalModifiers = 0;
	public static int count_syn__ON__NonterminalModifiers = 0;
	public static int count_inh__ON__ProductionBody = 0;
	public static int count_syn__ON__ProductionBody = 0;
	public static int count_inh__ON__ProductionRHS = 0;
	public static int count_syn__ON__ProductionRHS = 0;
	public static int count_inh__ON__ProductionRHSElem = 0;
	public static int count_syn__ON__ProductionRHSElem = 0;
	public static int count_inh__ON__ProductionSignature = 0;
	public static int count_syn__ON__ProductionSignature = 0;
	/**
	 * After this class's initializers, ProductionStmt stands at 4 inherited and 4 synthesized.
	 */
	public static int count_inh__ON__ProductionStmt = 0;
	public static int count_syn__ON__ProductionStmt = 0;
	public static int count_inh__ON__ProductionStmts = 0;
	public static int count_syn__ON__ProductionStmts = 0;
	public static int count_inh__ON__QName = 0;
	public static int count_syn__ON__QName = 0;
	public static int count_inh__ON__QNameAttrOccur = 0;
	public static int count_syn__ON__QNameAttrOccur = 0;
	public static int count_inh__ON__QNameLookup = 0;
	public static int count_syn__ON__QNameLookup = 0;
	public static int count_inh__ON__QNameType = 0;
	public static int count_syn__ON__QNameType = 0;
	/**
	 * Root stays at zero in this class.
	 */
	public static int count_inh__ON__Root = 0;
	public static int count_syn__ON__Root = 0;

	/* Local counters of the productions and functions (other grammars add locals to some). */
	public static int count_local__ON__silver_definition_core_access = 0;
	/**
	 * Some of the names here, such as accessBounceDecorate or mkFunctionInvocation, have no call
	 * in initProductionAttributeDefinitions.
	 */
	public static int count_local__ON__silver_definition_core_accessBounceDecorate = 0;
	public static int count_local__ON__silver_definition_core_and = 0;
	public static int count_local__ON__silver_definition_core_annoExpr = 0;
	public static int count_local__ON__silver_definition_core_appendAGDcl = 0;
	public static int count_local__ON__silver_definition_core_application = 0;
	public static int count_local__ON__silver_definition_core_applicationEmpty = 0;
	public static int count_local__ON__silver_definition_core_applicationExpr = 0;
	public static int count_local__ON__silver_definition_core_aspectProductionDcl = 0;
	public static int count_local__ON__silver_definition_core_aspectProductionLHSFull = 0;
	public static int count_local__ON__silver_definition_core_aspectProductionSignature = 0;
	public static int count_local__ON__silver_definition_core_aspectRHSElemCons = 0;
	public static int count_local__ON__silver_definition_core_aspectRHSElemFull = 0;
	public static int count_local__ON__silver_definition_core_aspectRHSElemNil = 0;
	public static int count_local__ON__silver_definition_core_attributeDclInh = 0;
	public static int count_local__ON__silver_definition_core_attributeDclSyn = 0;
	public static int count_local__ON__silver_definition_core_attributeDef = 0;
	public static int count_local__ON__silver_definition_core_attributeSection = 0;
	public static int count_local__ON__silver_definition_core_attributionDcl = 0;
	public static int count_local__ON__silver_definition_core_baseExpr = 0;
	public static int count_local__ON__silver_definition_core_concreteDefLHS = 0;
	public static int count_local__ON__silver_definition_core_consAGDcls = 0;
	public static int count_local__ON__silver_definition_core_consImportStmts = 0;
	public static int count_local__ON__silver_definition_core_decorateExprWith = 0;
	public static int count_local__ON__silver_definition_core_defaultAttributionDcl = 0;
	public static int count_local__ON__silver_definition_core_defsAGDcl = 0;
	public static int count_local__ON__silver_definition_core_emptyAGDcl = 0;
	public static int count_local__ON__silver_definition_core_emptyAnnoAppExprs = 0;
	public static int count_local__ON__silver_definition_core_emptyAppExprs = 0;
	public static int count_local__ON__silver_definition_core_eqeq = 0;
	public static int count_local__ON__silver_definition_core_errorAGDcl = 0;
	public static int count_local__ON__silver_definition_core_errorAttributeDef = 0;
	public static int count_local__ON__silver_definition_core_errorAttributionDcl = 0;
	public static int count_local__ON__silver_definition_core_errorDefLHS = 0;
	public static int count_local__ON__silver_definition_core_errorExpr = 0;
	public static int count_local__ON__silver_definition_core_errorLookup = 0;
	public static int count_local__ON__silver_definition_core_errorProductionStmt = 0;
	public static int count_local__ON__silver_definition_core_errorValueDef = 0;
	public static int count_local__ON__silver_definition_core_exprInh = 0;
	public static int count_local__ON__silver_definition_core_exprInhsCons = 0;
	public static int count_local__ON__silver_definition_core_exprInhsEmpty = 0;
	public static int count_local__ON__silver_definition_core_exprLhsExpr = 0;
	public static int count_local__ON__silver_definition_core_exprRef = 0;
	public static int count_local__ON__silver_definition_core_exprsSingle = 0;
	public static int count_local__ON__silver_definition_core_falseConst = 0;
	public static int count_local__ON__silver_definition_core_forwardInh = 0;
	public static int count_local__ON__silver_definition_core_forwardsTo = 0;
	public static int count_local__ON__silver_definition_core_functionDcl = 0;
	public static int count_local__ON__silver_definition_core_functionLHS = 0;
	public static int count_local__ON__silver_definition_core_functionSignature = 0;
	public static int count_local__ON__silver_definition_core_globalExprContext = 0;
	public static int count_local__ON__silver_definition_core_ifThenElse = 0;
	public static int count_local__ON__silver_definition_core_importStmt = 0;
	public static int count_local__ON__silver_definition_core_inhDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_definition_core_inheritedAttributeDef = 0;
	public static int count_local__ON__silver_definition_core_intConst = 0;
	public static int count_local__ON__silver_definition_core_jarNameDcl = 0;
	public static int count_local__ON__silver_definition_core_localAttributeDcl = 0;
	public static int count_local__ON__silver_definition_core_localValueDef = 0;
	public static int count_local__ON__silver_definition_core_makeAppendAGDclOfAGDcls = 0;
	public static int count_local__ON__silver_definition_core_minus = 0;
	public static int count_local__ON__silver_definition_core_missingAppExpr = 0;
	public static int count_local__ON__silver_definition_core_mkAnnoExpr = 0;
	public static int count_local__ON__silver_definition_core_mkFullFunctionInvocation = 0;
	public static int count_local__ON__silver_definition_core_mkFunctionInvocation = 0;
	public static int count_local__ON__silver_definition_core_mkStrFunctionInvocation = 0;
	public static int count_local__ON__silver_definition_core_moduleAll = 0;
	public static int count_local__ON__silver_definition_core_moduleName = 0;
	public static int count_local__ON__silver_definition_core_multiply = 0;
	public static int count_local__ON__silver_definition_core_name = 0;
	public static int count_local__ON__silver_definition_core_nameIdLower = 0;
	public static int count_local__ON__silver_definition_core_nameListCons = 0;
	public static int count_local__ON__silver_definition_core_nameListOne = 0;
	public static int count_local__ON__silver_definition_core_nilAGDcls = 0;
	public static int count_local__ON__silver_definition_core_nonterminalModifierSingle = 0;
	public static int count_local__ON__silver_definition_core_nonterminalModifierSome = 0;
	public static int count_local__ON__silver_definition_core_nonterminalModifiersCons = 0;
	public static int count_local__ON__silver_definition_core_nonterminalModifiersNone = 0;
	public static int count_local__ON__silver_definition_core_not = 0;
	public static int count_local__ON__silver_definition_core_oneAppExprs = 0;
	public static int count_local__ON__silver_definition_core_or = 0;
	public static int count_local__ON__silver_definition_core_plus = 0;
	public static int count_local__ON__silver_definition_core_plusPlus = 0;
	public static int count_local__ON__silver_definition_core_presentAppExpr = 0;
	public static int count_local__ON__silver_definition_core_productionBody = 0;
	public static int count_local__ON__silver_definition_core_productionDcl = 0;
	public static int count_local__ON__silver_definition_core_productionRHSCons = 0;
	public static int count_local__ON__silver_definition_core_productionRHSElem = 0;
	public static int count_local__ON__silver_definition_core_productionRHSElemType = 0;
	public static int count_local__ON__silver_definition_core_productionRHSNil = 0;
	public static int count_local__ON__silver_definition_core_productionStmtAppend = 0;
	public static int count_local__ON__silver_definition_core_productionStmtsNil = 0;
	public static int count_local__ON__silver_definition_core_productionStmtsSnoc = 0;
	public static int count_local__ON__silver_definition_core_qName = 0;
	public static int count_local__ON__silver_definition_core_qNameAttrOccur = 0;
	public static int count_local__ON__silver_definition_core_qNameCons = 0;
	public static int count_local__ON__silver_definition_core_qNameError = 0;
	public static int count_local__ON__silver_definition_core_qNameId = 0;
	public static int count_local__ON__silver_definition_core_qNameTypeId = 0;
	public static int count_local__ON__silver_definition_core_reifyFunctionLiteral = 0;
	public static int count_local__ON__silver_definition_core_returnDef = 0;
	public static int count_local__ON__silver_definition_core_root = 0;
	public static int count_local__ON__silver_definition_core_snocAnnoAppExprs = 0;
	public static int count_local__ON__silver_definition_core_snocAppExprs = 0;
	public static int count_local__ON__silver_definition_core_stringConst = 0;
	public static int count_local__ON__silver_definition_core_synDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_definition_core_synthesizedAttributeDef = 0;
	public static int count_local__ON__silver_definition_core_trueConst = 0;
	/**
	 * Last local counter. Any grammar that adds locals to valueEq must do so before PvalueEq
	 * loads.
	 */
	public static int count_local__ON__silver_definition_core_valueEq = 0;

	/* Attribute occurrences. */
	/* silver:definition:core:AGDcl */
	public static final int silver_definition_core_grammarName__ON__silver_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_definition_env_compiledGrammars__ON__silver_definition_core_AGDcl = count_inh__ON__AGDcl++;
	/**
	 * Synthesized indices are counted separately, so defs takes 0 even though two inherited slots
	 * come before it.
	 */
	public static final int silver_definition_env_defs__ON__silver_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_definition_env_env__ON__silver_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_langutil_errors__ON__silver_definition_core_AGDcl = count_syn__ON__AGDcl++;
	/**
	 * After this line AGDcl stands at 3 inherited and 5 synthesized from this grammar.
	 */
	public static final int silver_langutil_unparse__ON__silver_definition_core_AGDcl = count_syn__ON__AGDcl++;
	/* silver:definition:core:AGDcls */
	public static final int silver_langutil_errors__ON__silver_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_AGDcls = count_syn__ON__AGDcls++;
	/* silver:definition:core:AnnoAppExprs */
	public static final int silver_definition_core_appExprApplied__ON__silver_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_definition_core_funcAnnotations__ON__silver_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_definition_core_remainingFuncAnnotations__ON__silver_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
	/* silver:definition:core:AppExprs */
	public static final int silver_definition_core_appExprApplied__ON__silver_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_definition_core_appExprTypereps__ON__silver_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_langutil_errors__ON__silver_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_AppExprs = count_syn__ON__AppExprs++;
	/* silver:definition:core:BlockContext */
	public static final int silver_definition_core_lhsNtName__ON__silver_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_definition_core_signature__ON__silver_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_definition_env_fullName__ON__silver_definition_core_BlockContext = count_syn__ON__BlockContext++;
	/* silver:definition:core:DefLHS */
	public static final int silver_definition_core_defLHSattr__ON__silver_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_definition_core_found__ON__silver_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_definition_type_typerep__ON__silver_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_langutil_errors__ON__silver_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_DefLHS = count_syn__ON__DefLHS++;
	/* silver:definition:core:Expr */
	public static final int silver_definition_core_frame__ON__silver_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_definition_core_grammarName__ON__silver_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_definition_env_compiledGrammars__ON__silver_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_definition_env_config__ON__silver_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_definition_env_env__ON__silver_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_definition_type_typerep__ON__silver_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_langutil_errors__ON__silver_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_Expr = count_syn__ON__Expr++;
	/* silver:definition:core:ExprInh */
	public static final int silver_langutil_unparse__ON__silver_definition_core_ExprInh = count_syn__ON__ExprInh++;
	/* silver:definition:core:ExprInhs */
	public static final int silver_langutil_unparse__ON__silver_definition_core_ExprInhs = count_syn__ON__ExprInhs++;
	/* silver:definition:core:Exprs */
	public static final int silver_definition_core_rawExprs__ON__silver_definition_core_Exprs = count_syn__ON__Exprs++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_Exprs = count_syn__ON__Exprs++;
	/* silver:definition:core:Name */
	public static final int silver_definition_core_name__ON__silver_definition_core_Name = count_syn__ON__Name++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_Name = count_syn__ON__Name++;
	/* silver:definition:core:NameList */
	public static final int silver_langutil_unparse__ON__silver_definition_core_NameList = count_syn__ON__NameList++;
	/* silver:definition:core:NonterminalModifier */
	public static final int silver_langutil_errors__ON__silver_definition_core_NonterminalModifier = count_syn__ON__NonterminalModifier++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_NonterminalModifier = count_syn__ON__NonterminalModifier++;
	/* silver:definition:core:NonterminalModifierList */
	public static final int silver_langutil_unparse__ON__silver_definition_core_NonterminalModifierList = count_syn__ON__NonterminalModifierList++;
	/* silver:definition:core:NonterminalModifiers */
	public static final int silver_langutil_unparse__ON__silver_definition_core_NonterminalModifiers = count_syn__ON__NonterminalModifiers++;
	/* silver:definition:core:ProductionStmt */
	public static final int silver_definition_core_frame__ON__silver_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_definition_core_grammarName__ON__silver_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_definition_env_config__ON__silver_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_definition_env_defs__ON__silver_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_definition_env_env__ON__silver_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_langutil_errors__ON__silver_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	/* silver:definition:core:QName */
	public static final int silver_definition_core_lookupAttribute__ON__silver_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_definition_core_lookupType__ON__silver_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_definition_core_lookupValue__ON__silver_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_definition_core_name__ON__silver_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_definition_core_qNameType__ON__silver_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_definition_env_env__ON__silver_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_QName = count_syn__ON__QName++;
	/* silver:definition:core:QNameAttrOccur */
	public static final int silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_definition_core_found__ON__silver_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_definition_env_env__ON__silver_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_langutil_errors__ON__silver_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	/* silver:definition:core:QNameLookup */
	public static final int silver_definition_core_dcls__ON__silver_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_definition_core_found__ON__silver_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_definition_env_dcl__ON__silver_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_definition_env_fullName__ON__silver_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_definition_env_typeScheme__ON__silver_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_langutil_errors__ON__silver_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	/* silver:definition:env:DclInfo */
	public static final int silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_definition_core_defDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_definition_core_defLHSDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_definition_core_refDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;

	/**
	 * Package-visible constant holding common.TopNode.singleton. It is fixed when this class
	 * loads.
	 */
	static final DecoratedNode context = common.TopNode.singleton;
}
