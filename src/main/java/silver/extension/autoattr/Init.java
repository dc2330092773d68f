/*
 * Registers the attribute tables for the silver:extension:autoattr grammar in three phases, each
 * guarded so that it runs once, and each also running the same phase of the listed dependency
 * grammars. The static index fields at the end claim slot numbers in attribute arrays, some from
 * counters owned by other grammars' Init classes. init first writes attribute names and allocates
 * local inherited-attribute arrays in those slots. It then installs equations (default synthesized
 * values, locals, collection bases) and has each production class install its own. postInit
 * attaches this grammar's productions to the decorator lists of the nonterminals they build.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import core.NLocation;
import core.PbogusLoc;
import core.Pcons;
import core.Perror;
import core.Pexplode;
import core.Plast;
import core.Pnull;

import silver.analysis.typechecking.core.NTypeCheck;
import silver.definition.core.DgrammarName;
import silver.definition.core.NAGDcl;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQName;
import silver.definition.core.Pand;
import silver.definition.core.PmkFunctionInvocation;
import silver.definition.core.Pmultiply;
import silver.definition.core.Por;
import silver.definition.core.Pplus;
import silver.definition.core.PplusPlus;
import silver.definition.core.PqName;
import silver.definition.core.TAnd_t;
import silver.definition.core.TMultiply_t;
import silver.definition.core.TOr_t;
import silver.definition.core.TPlusPlus_t;
import silver.definition.core.TPlus_t;
import silver.definition.env.Dconfig;
import silver.definition.env.Denv;
import silver.definition.env.NDclInfo;
import silver.definition.env.PgetOccursDcl;
import silver.definition.env.PinhDcl;
import silver.definition.flow.driver.NProductionGraph;
import silver.definition.type.NType;
import silver.langutil.CAerrors;
import silver.modification.collection.NOperation;
import silver.modification.collection.PaddOperation;
import silver.modification.collection.PbandOperation;
import silver.modification.collection.PborOperation;
import silver.modification.collection.PfunctionOperation;
import silver.modification.collection.PmulOperation;
import silver.modification.collection.PplusPlusOperationList;
import silver.modification.collection.PplusPlusOperationString;

/**
 * Never instantiated; all state is static, made of three phase flags plus the slot counters and
 * indices at the end. postInit passes NProdNameList.decorators to applyDecorators, and init is
 * what adds the config, grammarName and env decorators to that list. init therefore has to run
 * before postInit for those three to be in the list that postInit reads.
 */
public class Init {
	/**
	 * Each flag is set on the first call of its phase, so later calls to that phase return without
	 * doing anything.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		// The flag is set before the dependency calls rather than after them, so a call that comes
		// back into this method while they run returns at once instead of recursing.
		if (preInit) { return; } else {preInit = true; }
		silver.definition.flow.env.Init.initAllStatics();
		silver.analysis.typechecking.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		core.Init.initAllStatics();
		silver.extension.autoattr.convenience.Init.initAllStatics();
		silver.metatranslation.Init.initAllStatics();
		silver.extension.patternmatching.Init.initAllStatics();
		silver.modification.let_fix.Init.initAllStatics();
		silver.modification.collection.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.definition.flow.driver.Init.initAllStatics();
		silver.driver.util.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		// Same guard as initAllStatics: the flag is set before any work, so a reentrant call
		// returns immediately.
		if (init) { return; } else {init = true; }
		// Runs before the dependency init calls and before any equation is installed. It only
		// fills name slots, allocates nested Lazy arrays and adds decorators, so the equations
		// installed later can write into arrays that already exist, such as the env slot of
		// makeArg's at local.
		setupInheritedAttributes();

		silver.definition.flow.env.Init.init();
		silver.analysis.typechecking.core.Init.init();
		silver.langutil.Init.init();
		core.Init.init();
		silver.extension.autoattr.convenience.Init.init();
		silver.metatranslation.Init.init();
		silver.extension.patternmatching.Init.init();
		silver.modification.let_fix.Init.init();
		silver.modification.collection.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.type.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.definition.flow.driver.Init.init();
		silver.driver.util.Init.init();
		init();
		
		// Equation installation comes last, after every listed dependency has finished its own
		// init and after setupInheritedAttributes has allocated the arrays that these equations
		// index into.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		// Same once-only guard as the other two phases, set before the dependency postInit calls.
		if (postInit) { return; } else {postInit = true; }
		silver.definition.flow.env.Init.postInit();
		silver.analysis.typechecking.core.Init.postInit();
		silver.langutil.Init.postInit();
		core.Init.postInit();
		silver.extension.autoattr.convenience.Init.postInit();
		silver.metatranslation.Init.postInit();
		silver.extension.patternmatching.Init.postInit();
		silver.modification.let_fix.Init.postInit();
		silver.modification.collection.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.definition.flow.driver.Init.postInit();
		silver.driver.util.Init.postInit();
		postInit();

		// Each applyDecorators call pairs a nonterminal's decorator list with one production class
		// of this grammar that builds that nonterminal. This first group covers the DclInfo
		// productions: functor, monoid, equality, unification and threaded declarations.
		Decorator.applyDecorators(NDclInfo.decorators, PfunctorDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PmonoidDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PequalityInhDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PequalitySynDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PunificationInhDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PunificationSynPartialDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PunificationSynDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PthreadedInhDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PthreadedSynDcl.class);
		// NAGDcl and NProductionStmt entries are grouped by feature (threaded, equality, monoid,
		// unification, functor, propagate), not by nonterminal. Whatever decorators each list
		// holds at this point are what get applied.
		Decorator.applyDecorators(NAGDcl.decorators, PthreadedAttributeDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateThreadedInh.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateThreadedSyn.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PthreadDcl_c.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PthreadInhDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PthreadSynDcl.class);
		// This grammar adds no decorators to the ChildNameList or ChildName lists in
		// setupInheritedAttributes, since neither has an inherited attribute claimed here.
		Decorator.applyDecorators(NChildNameList.decorators, PidSingle.class);
		Decorator.applyDecorators(NChildNameList.decorators, PidCons.class);
		Decorator.applyDecorators(NChildName.decorators, PidName.class);
		Decorator.applyDecorators(NChildName.decorators, PidForward.class);
		Decorator.applyDecorators(NAGDcl.decorators, PequalityAttributeDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateEqualityInh.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateEqualitySyn.class);
		Decorator.applyDecorators(NAGDcl.decorators, PmonoidAttributeDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateMonoid.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateInh.class);
		Decorator.applyDecorators(NAGDcl.decorators, PunificationAttributeDcl.class);
		Decorator.applyDecorators(NAGDcl.decorators, PunificationInhAttributionDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateUnificationSynPartial.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateUnificationSyn.class);
		Decorator.applyDecorators(NAGDcl.decorators, PfunctorAttributeDcl.class);
		Decorator.applyDecorators(NAGDcl.decorators, PfunctorAttributionDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateFunctor.class);
		Decorator.applyDecorators(NAGDcl.decorators, PpropagateOnNTListExcludingDcl_c.class);
		Decorator.applyDecorators(NAGDcl.decorators, PpropagateOnNTListDcl_c.class);
		Decorator.applyDecorators(NAGDcl.decorators, PpropagateOnNTListDcl.class);
		Decorator.applyDecorators(NAGDcl.decorators, PpropagateOnOneNTDcl.class);
		Decorator.applyDecorators(NAGDcl.decorators, PpropagateAspectDcl.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateAttrList.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateOneAttr.class);
		Decorator.applyDecorators(NProductionStmt.decorators, PpropagateError.class);
		// The ProdNameList list holds the config, grammarName and env decorators that
		// setupInheritedAttributes added, and here they are applied to all three list productions:
		// nil, one and cons.
		Decorator.applyDecorators(NProdNameList.decorators, PprodNameListNil.class);
		Decorator.applyDecorators(NProdNameList.decorators, PprodNameListOne.class);
		Decorator.applyDecorators(NProdNameList.decorators, PprodNameListCons.class);
	}

	/**
	 * For each slot claimed by the index fields below, records the full name of the attribute in
	 * that slot. Each local that is itself decorated gets a nested Lazy array, sized by the
	 * inherited-attribute count of the local's nonterminal type. Every write uses the named index
	 * constant, so reordering the index fields keeps names and slots matched.
	 */
	private static void setupInheritedAttributes() {
		// DclInfo belongs to another grammar. Its name array is written at indices that were taken
		// from that grammar's shared counter when this class was initialized.
		NDclInfo.occurs_syn[silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = "silver:extension:autoattr:propagateDispatcher";
		NDclInfo.occurs_syn[silver_extension_autoattr_emptyVal__ON__silver_definition_env_DclInfo] = "silver:extension:autoattr:emptyVal";


		// Local names take the form production:local:name, one entry for each local index declared
		// for that production.
		PthreadedAttributeDcl.occurs_local[inhFName__ON__silver_extension_autoattr_threadedAttributeDcl] = "silver:extension:autoattr:threadedAttributeDcl:local:inhFName";
		PthreadedAttributeDcl.occurs_local[synFName__ON__silver_extension_autoattr_threadedAttributeDcl] = "silver:extension:autoattr:threadedAttributeDcl:local:synFName";
		PpropagateThreadedInh.occurs_local[lhsName__ON__silver_extension_autoattr_propagateThreadedInh] = "silver:extension:autoattr:propagateThreadedInh:local:lhsName";
		PpropagateThreadedSyn.occurs_local[lhsName__ON__silver_extension_autoattr_propagateThreadedSyn] = "silver:extension:autoattr:propagateThreadedSyn:local:lhsName";
		PthreadInhDcl.occurs_local[lhsName__ON__silver_extension_autoattr_threadInhDcl] = "silver:extension:autoattr:threadInhDcl:local:lhsName";
		PthreadSynDcl.occurs_local[lhsName__ON__silver_extension_autoattr_threadSynDcl] = "silver:extension:autoattr:threadSynDcl:local:lhsName";
		// ChildNameList and ChildName are nonterminals of this grammar that carry only synthesized
		// attributes here: unparse, plus ids or id.
		NChildNameList.occurs_syn[silver_langutil_unparse__ON__silver_extension_autoattr_ChildNameList] = "silver:langutil:unparse";
		NChildNameList.occurs_syn[silver_extension_autoattr_ids__ON__silver_extension_autoattr_ChildNameList] = "silver:extension:autoattr:ids";
		NChildName.occurs_syn[silver_langutil_unparse__ON__silver_extension_autoattr_ChildName] = "silver:langutil:unparse";
		NChildName.occurs_syn[silver_extension_autoattr_id__ON__silver_extension_autoattr_ChildName] = "silver:extension:autoattr:id";

		PequalityAttributeDcl.occurs_local[inhFName__ON__silver_extension_autoattr_equalityAttributeDcl] = "silver:extension:autoattr:equalityAttributeDcl:local:inhFName";
		PequalityAttributeDcl.occurs_local[synFName__ON__silver_extension_autoattr_equalityAttributeDcl] = "silver:extension:autoattr:equalityAttributeDcl:local:synFName";
		// propagateEqualityInh has a single local, numChildren, at index 0 of its own counter.
		PpropagateEqualityInh.occurs_local[numChildren__ON__silver_extension_autoattr_propagateEqualityInh] = "silver:extension:autoattr:propagateEqualityInh:local:numChildren";

		PmonoidAttributeDcl.occurs_local[fName__ON__silver_extension_autoattr_monoidAttributeDcl] = "silver:extension:autoattr:monoidAttributeDcl:local:fName";
		// errCheck1 is decorated with TypeCheck's inherited attributes, so its nested array has
		// length NTypeCheck.num_inh_attrs. Any inherited index on that local has to be below that
		// length.
		PmonoidAttributeDcl.localInheritedAttributes[errCheck1__ON__silver_extension_autoattr_monoidAttributeDcl] = new common.Lazy[NTypeCheck.num_inh_attrs];
		PmonoidAttributeDcl.occurs_local[errCheck1__ON__silver_extension_autoattr_monoidAttributeDcl] = "silver:extension:autoattr:monoidAttributeDcl:local:errCheck1";
		PmonoidAttributeDcl.occurs_local[myFlow__ON__silver_extension_autoattr_monoidAttributeDcl] = "silver:extension:autoattr:monoidAttributeDcl:local:myFlow";
		PmonoidAttributeDcl.occurs_local[myProds__ON__silver_extension_autoattr_monoidAttributeDcl] = "silver:extension:autoattr:monoidAttributeDcl:local:myProds";
		// myFlowGraph works the same way, with an array sized by ProductionGraph's
		// inherited-attribute count.
		PmonoidAttributeDcl.localInheritedAttributes[myFlowGraph__ON__silver_extension_autoattr_monoidAttributeDcl] = new common.Lazy[NProductionGraph.num_inh_attrs];
		PmonoidAttributeDcl.occurs_local[myFlowGraph__ON__silver_extension_autoattr_monoidAttributeDcl] = "silver:extension:autoattr:monoidAttributeDcl:local:myFlowGraph";
		// appendProd is a synthesized attribute that this grammar adds to the collection grammar's
		// Operation nonterminal. Its equations for six Operation productions are installed in
		// initProductionAttributeDefinitions.
		NOperation.occurs_syn[silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation] = "silver:extension:autoattr:appendProd";
		
		PpropagateMonoid.occurs_local[attrFullName__ON__silver_extension_autoattr_propagateMonoid] = "silver:extension:autoattr:propagateMonoid:local:attrFullName";
		PpropagateMonoid.occurs_local[inputsWithAttr__ON__silver_extension_autoattr_propagateMonoid] = "silver:extension:autoattr:propagateMonoid:local:inputsWithAttr";
		// res is an Expr local decorated with Expr's inherited attributes, so it gets an array of
		// NExpr.num_inh_attrs slots.
		PpropagateMonoid.localInheritedAttributes[res__ON__silver_extension_autoattr_propagateMonoid] = new common.Lazy[NExpr.num_inh_attrs];
		PpropagateMonoid.occurs_local[res__ON__silver_extension_autoattr_propagateMonoid] = "silver:extension:autoattr:propagateMonoid:local:res";
		
		// propagateInh's two locals, attrFullName and inputsWithAttr, take indices 0 and 1 of its
		// counter.
		PpropagateInh.occurs_local[attrFullName__ON__silver_extension_autoattr_propagateInh] = "silver:extension:autoattr:propagateInh:local:attrFullName";
		PpropagateInh.occurs_local[inputsWithAttr__ON__silver_extension_autoattr_propagateInh] = "silver:extension:autoattr:propagateInh:local:inputsWithAttr";

		// unificationAttributeDcl keeps three function-name locals, one each for the inherited,
		// partial synthesized and synthesized parts.
		PunificationAttributeDcl.occurs_local[inhFName__ON__silver_extension_autoattr_unificationAttributeDcl] = "silver:extension:autoattr:unificationAttributeDcl:local:inhFName";
		PunificationAttributeDcl.occurs_local[synPartialFName__ON__silver_extension_autoattr_unificationAttributeDcl] = "silver:extension:autoattr:unificationAttributeDcl:local:synPartialFName";
		PunificationAttributeDcl.occurs_local[synFName__ON__silver_extension_autoattr_unificationAttributeDcl] = "silver:extension:autoattr:unificationAttributeDcl:local:synFName";

		PfunctorAttributeDcl.occurs_local[fName__ON__silver_extension_autoattr_functorAttributeDcl] = "silver:extension:autoattr:functorAttributeDcl:local:fName";

		// propagateFunctor's locals are inputs at 0 and annotations at 1.
		PpropagateFunctor.occurs_local[inputs__ON__silver_extension_autoattr_propagateFunctor] = "silver:extension:autoattr:propagateFunctor:local:inputs";
		PpropagateFunctor.occurs_local[annotations__ON__silver_extension_autoattr_propagateFunctor] = "silver:extension:autoattr:propagateFunctor:local:annotations";


	
		// The at local of makeArg is a QName that needs an env. The array allocated here has one
		// entry filled in initProductionAttributeDefinitions, at the QName env index, with child
		// 1.
		PmakeArg.localInheritedAttributes[at__ON__silver_extension_autoattr_makeArg] = new common.Lazy[NQName.num_inh_attrs];
		PmakeArg.occurs_local[at__ON__silver_extension_autoattr_makeArg] = "silver:extension:autoattr:makeArg:local:at";
		// attrOccursOnHead and validTypeHead are plain locals with no inherited attributes, so
		// they get only a name.
		PmakeArg.occurs_local[attrOccursOnHead__ON__silver_extension_autoattr_makeArg] = "silver:extension:autoattr:makeArg:local:attrOccursOnHead";
		PmakeArg.occurs_local[validTypeHead__ON__silver_extension_autoattr_makeArg] = "silver:extension:autoattr:makeArg:local:validTypeHead";
		PmakeAnnoArg.occurs_local[annoName__ON__silver_extension_autoattr_makeAnnoArg] = "silver:extension:autoattr:makeAnnoArg:local:annoName";

		PpropagateOnOneNTDcl.occurs_local[includedProds__ON__silver_extension_autoattr_propagateOnOneNTDcl] = "silver:extension:autoattr:propagateOnOneNTDcl:local:includedProds";
		// dcl is an AGDcl local that is itself decorated, so it gets an array sized by AGDcl's
		// inherited-attribute count.
		PpropagateOnOneNTDcl.localInheritedAttributes[dcl__ON__silver_extension_autoattr_propagateOnOneNTDcl] = new common.Lazy[NAGDcl.num_inh_attrs];
		PpropagateOnOneNTDcl.occurs_local[dcl__ON__silver_extension_autoattr_propagateOnOneNTDcl] = "silver:extension:autoattr:propagateOnOneNTDcl:local:dcl";

		// ProdNameList is declared in this grammar. Each inherited attribute name is written at
		// its slot and immediately followed by adding that attribute's decorator singleton to the
		// nonterminal's list, in the order config, grammarName, env.
		NProdNameList.occurs_inh[silver_definition_env_config__ON__silver_extension_autoattr_ProdNameList] = "silver:definition:env:config";
		NProdNameList.decorators.add(Dconfig.singleton);
		NProdNameList.occurs_inh[silver_definition_core_grammarName__ON__silver_extension_autoattr_ProdNameList] = "silver:definition:core:grammarName";
		NProdNameList.decorators.add(DgrammarName.singleton);
		NProdNameList.occurs_inh[silver_definition_env_env__ON__silver_extension_autoattr_ProdNameList] = "silver:definition:env:env";
		NProdNameList.decorators.add(Denv.singleton);
		// The three synthesized attributes of ProdNameList are unparse, names and errors. errors
		// gets collection equations later in initProductionAttributeDefinitions.
		NProdNameList.occurs_syn[silver_langutil_unparse__ON__silver_extension_autoattr_ProdNameList] = "silver:langutil:unparse";
		NProdNameList.occurs_syn[silver_definition_core_names__ON__silver_extension_autoattr_ProdNameList] = "silver:definition:core:names";
		NProdNameList.occurs_syn[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList] = "silver:langutil:errors";
		
	}

	/**
	 * Installs equations as Lazy objects whose eval computes an attribute from the DecoratedNode
	 * it is given. Nothing in this method evaluates them. Defaults, overrides on other grammars'
	 * productions, locals and collection bases are written directly here, between calls that let
	 * each production class of this grammar install its own equations.
	 */
	private static void initProductionAttributeDefinitions() {

		// This default applies to any DclInfo production without its own equation. The dispatcher
		// is PpropagateError's factory rather than a built statement, so declaration kinds that do
		// not override it map to PpropagateError, while PinhDcl below maps to PpropagateInh.
		NDclInfo.defaultSynthesizedAttributes[silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PpropagateError.factory.invokeNamedPartial(new int[]{0},null,null);
			}
		};
		// There is no real default here. The value is a Perror call carrying the message, so
		// demanding emptyVal on a declaration that did not define it reports an internal compiler
		// error instead of yielding an expression.
		NDclInfo.defaultSynthesizedAttributes[silver_extension_autoattr_emptyVal__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NExpr)Perror.invoke(new StringCatter("Internal compiler error: must be defined for all monoid attribute declarations"));
			}
		};
		// Overrides the default above only for PinhDcl, writing into PinhDcl's own synthesized
		// table at the same DclInfo slot index.
		PinhDcl.synthesizedAttributes[silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PpropagateInh.factory.invokeNamedPartial(new int[]{0},null,null);
			}
		};

		PfunctorDcl.initProductionAttributeDefinitions();
		PmonoidDcl.initProductionAttributeDefinitions();
		PequalityInhDcl.initProductionAttributeDefinitions();
		PequalitySynDcl.initProductionAttributeDefinitions();
		PunificationInhDcl.initProductionAttributeDefinitions();
		PunificationSynPartialDcl.initProductionAttributeDefinitions();
		PunificationSynDcl.initProductionAttributeDefinitions();
		PthreadedInhDcl.initProductionAttributeDefinitions();
		PthreadedSynDcl.initProductionAttributeDefinitions();

		PthreadedAttributeDcl.initProductionAttributeDefinitions();
		PpropagateThreadedInh.initProductionAttributeDefinitions();
		PpropagateThreadedSyn.initProductionAttributeDefinitions();
		PthreadDcl_c.initProductionAttributeDefinitions();
		PthreadInhDcl.initProductionAttributeDefinitions();
		PthreadSynDcl.initProductionAttributeDefinitions();
		PidSingle.initProductionAttributeDefinitions();
		PidCons.initProductionAttributeDefinitions();
		PidName.initProductionAttributeDefinitions();
		PidForward.initProductionAttributeDefinitions();
		PequalityAttributeDcl.initProductionAttributeDefinitions();
		PpropagateEqualityInh.initProductionAttributeDefinitions();
		PpropagateEqualitySyn.initProductionAttributeDefinitions();
		PmonoidAttributeDcl.initProductionAttributeDefinitions();
		

		// For an operation given by a function, appendProd is a factory of three positional
		// arguments, two Expr operands and a Location. It builds a call of that function on both
		// operands.
		PfunctionOperation.synthesizedAttributes[silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new NodeFactory<NExpr>() { public final NExpr invoke(final Object[] args, final Object[] namedArgs) {
					// The arguments are read positionally and are forced with Util.demand only
					// inside the thunks below, so e1 and e2 stay unevaluated until the argument
					// list is walked.
					final Object e1 = args[0];
					final Object e2 = args[1];
					final Object l = args[2];
					// Child 0 of the function operation, undecorated, becomes the invoked
					// function, and the argument list is built lazily as cons(e1, cons(e2, nil)).
					// For example, function f, operands a and b and location l give the expression
					// f(a, b) at l.
					return (NExpr)PmkFunctionInvocation.invoke(Util.<NLocation>demand(l), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						return Pcons.invoke(Util.<NExpr>demand(e1), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return Pcons.invoke(Util.<NExpr>demand(e2), ConsCell.nil);
						}}));
					}}));
				}

				// Reports the type (Expr, Expr, Location) -> Expr, matching the three args that
				// invoke reads. Changing invoke's arity without changing this would make the
				// reported type disagree with the code.
				public final FunctionTypeRep getType() { return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("core:Location", new TypeRep[0])}, new String[0], new TypeRep[0]); }

				public final String toString() {
					return "lambda at silver:extension:autoattr:Monoid.sv:64:19";
				}
			};}
		};
		// For string ++, the value is the PplusPlus factory with argument position 1, the operator
		// token, already filled, which leaves the operands open. Operands x and y then give the
		// expression x ++ y.
		PplusPlusOperationString.synthesizedAttributes[silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The token is built lazily inside a Thunk with PbogusLoc, so the generated
				// operator token carries no source position of its own.
				return PplusPlus.factory.invokePartial(new int[]{1},new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new TPlusPlus_t(new StringCatter("++"), PbogusLoc.invoke());
				}})}).invokeNamedPartial(new int[]{0},null,null);
			}
		};
		// List ++ builds exactly the same expression shape as string ++. Which of the two applies
		// depends only on which Operation production was decorated.
		PplusPlusOperationList.synthesizedAttributes[silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PplusPlus.factory.invokePartial(new int[]{1},new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new TPlusPlus_t(new StringCatter("++"), PbogusLoc.invoke());
				}})}).invokeNamedPartial(new int[]{0},null,null);
			}
		};
		// The same pattern is used for ||, &&, + and *: position 1 holds a fresh token for the
		// operator, and the remaining positions stay open for the operands.
		PborOperation.synthesizedAttributes[silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Por.factory.invokePartial(new int[]{1},new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new TOr_t(new StringCatter("||"), PbogusLoc.invoke());
				}})}).invokeNamedPartial(new int[]{0},null,null);
			}
		};
		PbandOperation.synthesizedAttributes[silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pand.factory.invokePartial(new int[]{1},new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new TAnd_t(new StringCatter("&&"), PbogusLoc.invoke());
				}})}).invokeNamedPartial(new int[]{0},null,null);
			}
		};
		PaddOperation.synthesizedAttributes[silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pplus.factory.invokePartial(new int[]{1},new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new TPlus_t(new StringCatter("+"), PbogusLoc.invoke());
				}})}).invokeNamedPartial(new int[]{0},null,null);
			}
		};
		// For PmulOperation, operands 2 and 3 yield the expression 2 * 3, not the number 6.
		// appendProd builds syntax and does not compute.
		PmulOperation.synthesizedAttributes[silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pmultiply.factory.invokePartial(new int[]{1},new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new TMultiply_t(new StringCatter("*"), PbogusLoc.invoke());
				}})}).invokeNamedPartial(new int[]{0},null,null);
			}
		};

		PpropagateMonoid.initProductionAttributeDefinitions();
		PpropagateInh.initProductionAttributeDefinitions();
		PunificationAttributeDcl.initProductionAttributeDefinitions();
		PunificationInhAttributionDcl.initProductionAttributeDefinitions();
		PpropagateUnificationSynPartial.initProductionAttributeDefinitions();
		PpropagateUnificationSyn.initProductionAttributeDefinitions();
		PfunctorAttributeDcl.initProductionAttributeDefinitions();
		PfunctorAttributionDcl.initProductionAttributeDefinitions();
		PpropagateFunctor.initProductionAttributeDefinitions();

		// at is a QName built from child 0, undecorated, and the elementName of child 3, a
		// NamedSignatureElement. An element named x therefore yields a QName x.
		PmakeArg.localAttributes[at__ON__silver_extension_autoattr_makeArg] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PqName.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childDecoratedSynthesizedLazy(3, silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement));
			}
		};
		// at gets its env from child 1, taken as-is and cast to a DecoratedNode, rather than from
		// an env built here. This write depends on the array that setupInheritedAttributes
		// allocated for this local.
		PmakeArg.localInheritedAttributes[at__ON__silver_extension_autoattr_makeArg][silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_QName] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (common.DecoratedNode)context.childAsIs(1);
			}
		};
		// True when an occurs declaration is found for the attribute named by child 2 on the type
		// of child 3, searching the env in child 1. Pnull gives true for an empty result, and the
		// negation turns it around: if no declaration is found, the list is empty and this local
		// is false.
		PmakeArg.localAttributes[attrOccursOnHead__ON__silver_extension_autoattr_makeArg] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return !Pnull.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return PgetOccursDcl.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// The attribute's full name comes from looking up child 2 as an attribute,
						// taking the found DclInfo and decorating it with this node as parent and
						// a null inherited-attribute array.
						return (StringCatter)((NDclInfo)((common.DecoratedNode)((common.DecoratedNode)context.childAsIs(2)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// The type name comes from child 3's typerep, decorated the same way, with
						// this node as parent and no inherited attributes.
						return (StringCatter)((NType)context.childDecorated(3).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type);
					}}), context.childAsIsLazy(1));
				}}));
			}
		};
		// True when child 3's type is decorable, read from isDecorable on its typerep, which is
		// decorated with this node as parent and no inherited attributes.
		PmakeArg.localAttributes[validTypeHead__ON__silver_extension_autoattr_makeArg] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (Boolean)((NType)context.childDecorated(3).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.type.Init.silver_definition_type_isDecorable__ON__silver_definition_type_Type);
			}
		};
		
		// annoName is the last colon-separated segment of child 2's elementName. For example,
		// foo:bar:baz explodes to foo, bar, baz and gives baz, while a name with no colon comes
		// back unchanged.
		PmakeAnnoArg.localAttributes[annoName__ON__silver_extension_autoattr_makeAnnoArg] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (StringCatter)Plast.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return Pexplode.invoke(new StringCatter(":"), context.childDecoratedSynthesizedLazy(2, silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement));
				}}));
			}
		};

		// These propagate-on declarations install their equations after the makeArg and
		// makeAnnoArg locals above.
		PpropagateOnNTListExcludingDcl_c.initProductionAttributeDefinitions();
		PpropagateOnNTListDcl_c.initProductionAttributeDefinitions();
		PpropagateOnNTListDcl.initProductionAttributeDefinitions();
		PpropagateOnOneNTDcl.initProductionAttributeDefinitions();
	
		PpropagateAspectDcl.initProductionAttributeDefinitions();
		PpropagateAttrList.initProductionAttributeDefinitions();
		PpropagateOneAttr.initProductionAttributeDefinitions();
		PpropagateError.initProductionAttributeDefinitions();

		// errors on ProdNameList is a collection attribute, so each list production's table slot
		// holds a CAerrors. A new CAerrors is created only when the slot is still null, so an
		// existing one is kept rather than replaced.
		if(PprodNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]==null){((Object[])PprodNameListCons.synthesizedAttributes)[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]=new CAerrors(silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList);}
		((CollectionAttribute)PprodNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]).setBase(new common.Lazy() {
			// In the cons case, the base value is the errors of child 2, so a list's own errors
			// start from the errors of that child.
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)context.childDecorated(2).synthesized(silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList);
			}
		});
		if(PprodNameListOne.synthesizedAttributes[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]==null){((Object[])PprodNameListOne.synthesizedAttributes)[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]=new CAerrors(silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList);}
		((CollectionAttribute)PprodNameListOne.synthesizedAttributes[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]).setBase(new common.Lazy() {
			// A single-element list starts from no errors (nil). A chain of cons nodes therefore
			// ends in this empty base.
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)ConsCell.nil;
			}
		});
		if(PprodNameListNil.synthesizedAttributes[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]==null){((Object[])PprodNameListNil.synthesizedAttributes)[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]=new CAerrors(silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList);}
		((CollectionAttribute)PprodNameListNil.synthesizedAttributes[silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]).setBase(new common.Lazy() {
			// The empty list also starts from nil, so an empty ProdNameList has an empty base.
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)ConsCell.nil;
			}
		});
		// Runs after the three base equations above, so the CAerrors objects in those slots
		// already exist when the list production classes install their equations.
		PprodNameListNil.initProductionAttributeDefinitions();
		PprodNameListOne.initProductionAttributeDefinitions();
		PprodNameListCons.initProductionAttributeDefinitions();
	}
	
	
	/* Local indices */
	/* silver:extension:autoattr:functorDcl */
	public static int count_local__ON__silver_extension_autoattr_functorDcl = 0;
	/* silver:extension:autoattr:monoidDcl */
	public static int count_local__ON__silver_extension_autoattr_monoidDcl = 0;
	/* silver:extension:autoattr:equalityInhDcl */
	public static int count_local__ON__silver_extension_autoattr_equalityInhDcl = 0;
	/* silver:extension:autoattr:equalitySynDcl */
	public static int count_local__ON__silver_extension_autoattr_equalitySynDcl = 0;
	/* silver:extension:autoattr:unificationInhDcl */
	public static int count_local__ON__silver_extension_autoattr_unificationInhDcl = 0;
	/* silver:extension:autoattr:unificationSynPartialDcl */
	public static int count_local__ON__silver_extension_autoattr_unificationSynPartialDcl = 0;
	/* silver:extension:autoattr:unificationSynDcl */
	public static int count_local__ON__silver_extension_autoattr_unificationSynDcl = 0;
	/* silver:extension:autoattr:threadedInhDcl */
	public static int count_local__ON__silver_extension_autoattr_threadedInhDcl = 0;
	/* silver:extension:autoattr:threadedSynDcl */
	public static int count_local__ON__silver_extension_autoattr_threadedSynDcl = 0;
	/* silver:extension:autoattr:threadedAttributeDcl */
	public static int count_local__ON__silver_extension_autoattr_threadedAttributeDcl = 0;
	/* silver:extension:autoattr:propagateThreadedInh */
	public static int count_local__ON__silver_extension_autoattr_propagateThreadedInh = 0;
	/* silver:extension:autoattr:propagateThreadedSyn */
	public static int count_local__ON__silver_extension_autoattr_propagateThreadedSyn = 0;
	/* silver:extension:autoattr:threadDcl_c */
	public static int count_local__ON__silver_extension_autoattr_threadDcl_c = 0;
	/* silver:extension:autoattr:threadInhDcl */
	public static int count_local__ON__silver_extension_autoattr_threadInhDcl = 0;
	/* silver:extension:autoattr:threadSynDcl */
	public static int count_local__ON__silver_extension_autoattr_threadSynDcl = 0;
	/* silver:extension:autoattr:ChildNameList */
	public static int count_inh__ON__ChildNameList = 0;
	/**
	 * Counters are declared above the index fields, so each one is initialized to 0 before any
	 * index field increments it. ChildNameList's synthesized slots become unparse 0 and ids 1. Its
	 * inherited counter is never incremented in this class and stays 0.
	 */
	public static int count_syn__ON__ChildNameList = 0;
	/* silver:extension:autoattr:idSingle */
	public static int count_local__ON__silver_extension_autoattr_idSingle = 0;
	/* silver:extension:autoattr:idCons */
	public static int count_local__ON__silver_extension_autoattr_idCons = 0;
	/* silver:extension:autoattr:ChildName */
	public static int count_inh__ON__ChildName = 0;
	/**
	 * ChildName follows the same pattern: unparse is 0 and id is 1.
	 */
	public static int count_syn__ON__ChildName = 0;
	/* silver:extension:autoattr:idName */
	public static int count_local__ON__silver_extension_autoattr_idName = 0;
	/* silver:extension:autoattr:idForward */
	public static int count_local__ON__silver_extension_autoattr_idForward = 0;
	/* silver:extension:autoattr:equalityAttributeDcl */
	public static int count_local__ON__silver_extension_autoattr_equalityAttributeDcl = 0;
	/* silver:extension:autoattr:propagateEqualityInh */
	public static int count_local__ON__silver_extension_autoattr_propagateEqualityInh = 0;
	/* silver:extension:autoattr:propagateEqualitySyn */
	public static int count_local__ON__silver_extension_autoattr_propagateEqualitySyn = 0;
	/* silver:extension:autoattr:monoidAttributeDcl */
	public static int count_local__ON__silver_extension_autoattr_monoidAttributeDcl = 0;
	/* silver:extension:autoattr:propagateMonoid */
	public static int count_local__ON__silver_extension_autoattr_propagateMonoid = 0;
	/* silver:extension:autoattr:propagateInh */
	public static int count_local__ON__silver_extension_autoattr_propagateInh = 0;
	/* silver:extension:autoattr:unificationAttributeDcl */
	public static int count_local__ON__silver_extension_autoattr_unificationAttributeDcl = 0;
	/* silver:extension:autoattr:unificationInhAttributionDcl */
	public static int count_local__ON__silver_extension_autoattr_unificationInhAttributionDcl = 0;
	/* silver:extension:autoattr:propagateUnificationSynPartial */
	public static int count_local__ON__silver_extension_autoattr_propagateUnificationSynPartial = 0;
	/* silver:extension:autoattr:propagateUnificationSyn */
	public static int count_local__ON__silver_extension_autoattr_propagateUnificationSyn = 0;
	/* silver:extension:autoattr:functorAttributeDcl */
	public static int count_local__ON__silver_extension_autoattr_functorAttributeDcl = 0;
	/* silver:extension:autoattr:functorAttributionDcl */
	public static int count_local__ON__silver_extension_autoattr_functorAttributionDcl = 0;
	/* silver:extension:autoattr:propagateFunctor */
	public static int count_local__ON__silver_extension_autoattr_propagateFunctor = 0;
	/* silver:extension:autoattr:makeArg */
	public static int count_local__ON__silver_extension_autoattr_makeArg = 0;
	/* silver:extension:autoattr:makeAnnoArg */
	public static int count_local__ON__silver_extension_autoattr_makeAnnoArg = 0;
	/* silver:extension:autoattr:propagateOnNTListExcludingDcl_c */
	public static int count_local__ON__silver_extension_autoattr_propagateOnNTListExcludingDcl_c = 0;
	/* silver:extension:autoattr:propagateOnNTListDcl_c */
	public static int count_local__ON__silver_extension_autoattr_propagateOnNTListDcl_c = 0;
	/* silver:extension:autoattr:propagateOnNTListDcl */
	public static int count_local__ON__silver_extension_autoattr_propagateOnNTListDcl = 0;
	/* silver:extension:autoattr:propagateOnOneNTDcl */
	public static int count_local__ON__silver_extension_autoattr_propagateOnOneNTDcl = 0;
	/* silver:extension:autoattr:propagateAspectDcl */
	public static int count_local__ON__silver_extension_autoattr_propagateAspectDcl = 0;
	/* silver:extension:autoattr:propagateAttrList */
	public static int count_local__ON__silver_extension_autoattr_propagateAttrList = 0;
	/* silver:extension:autoattr:propagateOneAttr */
	public static int count_local__ON__silver_extension_autoattr_propagateOneAttr = 0;
	/* silver:extension:autoattr:propagateError */
	public static int count_local__ON__silver_extension_autoattr_propagateError = 0;
	/* silver:extension:autoattr:ProdNameList */
	public static int count_inh__ON__ProdNameList = 0;
	/**
	 * Both ProdNameList counters end at 3 within this class: config, grammarName and env take
	 * inherited slots 0 to 2, and unparse, names and errors take synthesized slots 0 to 2.
	 */
	public static int count_syn__ON__ProdNameList = 0;
	/* silver:extension:autoattr:prodNameListNil */
	public static int count_local__ON__silver_extension_autoattr_prodNameListNil = 0;
	/* silver:extension:autoattr:prodNameListOne */
	public static int count_local__ON__silver_extension_autoattr_prodNameListOne = 0;
	/* silver:extension:autoattr:prodNameListCons */
	public static int count_local__ON__silver_extension_autoattr_prodNameListCons = 0;
			
	/* silver:definition:env:DclInfo */
	public static final int silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	/**
	 * These two take the next free slots of the DclInfo synthesized counter owned by
	 * silver.definition.env.Init. Their numbers depend on how many slots were claimed before this
	 * class was initialized, and they stay fixed from then on.
	 */
	public static final int silver_extension_autoattr_emptyVal__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
		
	/* silver:extension:autoattr:threadedAttributeDcl */
	public static final int inhFName__ON__silver_extension_autoattr_threadedAttributeDcl = count_local__ON__silver_extension_autoattr_threadedAttributeDcl++;
	/**
	 * Local indices are per production. threadedAttributeDcl's counter gives inhFName 0 and
	 * synFName 1, while every other production starts again at 0 from its own counter.
	 */
	public static final int synFName__ON__silver_extension_autoattr_threadedAttributeDcl = count_local__ON__silver_extension_autoattr_threadedAttributeDcl++;
	/* silver:extension:autoattr:propagateThreadedInh */
	public static final int lhsName__ON__silver_extension_autoattr_propagateThreadedInh = count_local__ON__silver_extension_autoattr_propagateThreadedInh++;
	/* silver:extension:autoattr:propagateThreadedSyn */
	public static final int lhsName__ON__silver_extension_autoattr_propagateThreadedSyn = count_local__ON__silver_extension_autoattr_propagateThreadedSyn++;	
	/* silver:extension:autoattr:threadInhDcl */
	public static final int lhsName__ON__silver_extension_autoattr_threadInhDcl = count_local__ON__silver_extension_autoattr_threadInhDcl++;
	/* silver:extension:autoattr:threadSynDcl */
	public static final int lhsName__ON__silver_extension_autoattr_threadSynDcl = count_local__ON__silver_extension_autoattr_threadSynDcl++;
			
	/* silver:extension:autoattr:ChildNameList */
	public static final int silver_langutil_unparse__ON__silver_extension_autoattr_ChildNameList = count_syn__ON__ChildNameList++;
	public static final int silver_extension_autoattr_ids__ON__silver_extension_autoattr_ChildNameList = count_syn__ON__ChildNameList++;
	
	/* silver:extension:autoattr:ChildName */
	public static final int silver_langutil_unparse__ON__silver_extension_autoattr_ChildName = count_syn__ON__ChildName++;
	public static final int silver_extension_autoattr_id__ON__silver_extension_autoattr_ChildName = count_syn__ON__ChildName++;
		
	/* silver:extension:autoattr:equalityAttributeDcl */
	public static final int inhFName__ON__silver_extension_autoattr_equalityAttributeDcl = count_local__ON__silver_extension_autoattr_equalityAttributeDcl++;
	/**
	 * The equalityAttributeDcl locals take inhFName 0 and synFName 1.
	 */
	public static final int synFName__ON__silver_extension_autoattr_equalityAttributeDcl = count_local__ON__silver_extension_autoattr_equalityAttributeDcl++;
	/* silver:extension:autoattr:propagateEqualityInh */
	public static final int numChildren__ON__silver_extension_autoattr_propagateEqualityInh = count_local__ON__silver_extension_autoattr_propagateEqualityInh++;
	
	/* silver:extension:autoattr:monoidAttributeDcl */
	public static final int fName__ON__silver_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_extension_autoattr_monoidAttributeDcl++;
	/**
	 * monoidAttributeDcl's five locals take 0 to 4 in declaration order: fName 0, errCheck1 1,
	 * myFlow 2, myProds 3, myFlowGraph 4. setupInheritedAttributes indexes through these
	 * constants, so reordering the lines renumbers the slots without mismatching any names.
	 */
	public static final int errCheck1__ON__silver_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_extension_autoattr_monoidAttributeDcl++;
	public static final int myFlow__ON__silver_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_extension_autoattr_monoidAttributeDcl++;
	public static final int myProds__ON__silver_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_extension_autoattr_monoidAttributeDcl++;
	public static final int myFlowGraph__ON__silver_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_extension_autoattr_monoidAttributeDcl++;
	/* silver:modification:collection:Operation */
	public static final int silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation = silver.modification.collection.Init.count_syn__ON__Operation++;
	/* silver:extension:autoattr:propagateMonoid */
	public static final int attrFullName__ON__silver_extension_autoattr_propagateMonoid = count_local__ON__silver_extension_autoattr_propagateMonoid++;
	/**
	 * propagateMonoid gives attrFullName 0, inputsWithAttr 1 and res 2. res is the local that gets
	 * an Expr inherited-attribute array.
	 */
	public static final int inputsWithAttr__ON__silver_extension_autoattr_propagateMonoid = count_local__ON__silver_extension_autoattr_propagateMonoid++;
	public static final int res__ON__silver_extension_autoattr_propagateMonoid = count_local__ON__silver_extension_autoattr_propagateMonoid++;
	
	/* silver:extension:autoattr:propagateInh */
	public static final int attrFullName__ON__silver_extension_autoattr_propagateInh = count_local__ON__silver_extension_autoattr_propagateInh++;
	public static final int inputsWithAttr__ON__silver_extension_autoattr_propagateInh = count_local__ON__silver_extension_autoattr_propagateInh++;
	
	/* silver:extension:autoattr:unificationAttributeDcl */
	public static final int inhFName__ON__silver_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_extension_autoattr_unificationAttributeDcl++;
	/**
	 * unificationAttributeDcl gives inhFName 0, synPartialFName 1 and synFName 2.
	 */
	public static final int synPartialFName__ON__silver_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_extension_autoattr_unificationAttributeDcl++;
	public static final int synFName__ON__silver_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_extension_autoattr_unificationAttributeDcl++;
	
	/* silver:extension:autoattr:functorAttributeDcl */
	public static final int fName__ON__silver_extension_autoattr_functorAttributeDcl = count_local__ON__silver_extension_autoattr_functorAttributeDcl++;
	/* silver:extension:autoattr:propagateFunctor */
	public static final int inputs__ON__silver_extension_autoattr_propagateFunctor = count_local__ON__silver_extension_autoattr_propagateFunctor++;
	public static final int annotations__ON__silver_extension_autoattr_propagateFunctor = count_local__ON__silver_extension_autoattr_propagateFunctor++;

	/* silver:extension:autoattr:makeArg */
	public static final int at__ON__silver_extension_autoattr_makeArg = count_local__ON__silver_extension_autoattr_makeArg++;
	/**
	 * makeArg gives at 0, attrOccursOnHead 1 and validTypeHead 2. Only at has a nested
	 * inherited-attribute array.
	 */
	public static final int attrOccursOnHead__ON__silver_extension_autoattr_makeArg = count_local__ON__silver_extension_autoattr_makeArg++;
	public static final int validTypeHead__ON__silver_extension_autoattr_makeArg = count_local__ON__silver_extension_autoattr_makeArg++;
	/* silver:extension:autoattr:makeAnnoArg */
	public static final int annoName__ON__silver_extension_autoattr_makeAnnoArg = count_local__ON__silver_extension_autoattr_makeAnnoArg++;
	/* silver:extension:autoattr:propagateOnOneNTDcl */
	public static final int includedProds__ON__silver_extension_autoattr_propagateOnOneNTDcl = count_local__ON__silver_extension_autoattr_propagateOnOneNTDcl++;	
	/**
	 * propagateOnOneNTDcl gives includedProds 0 and dcl 1. dcl is the local with an AGDcl
	 * inherited-attribute array.
	 */
	public static final int dcl__ON__silver_extension_autoattr_propagateOnOneNTDcl = count_local__ON__silver_extension_autoattr_propagateOnOneNTDcl++;
	
	
	/* silver:extension:autoattr:ProdNameList */
	public static final int silver_definition_env_config__ON__silver_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
	/**
	 * With the counter starting at 0, config is 0, grammarName is 1 and env is 2. These are the
	 * positions where setupInheritedAttributes writes the names paired with the three decorators.
	 */
	public static final int silver_definition_core_grammarName__ON__silver_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
	public static final int silver_definition_env_env__ON__silver_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
	public static final int silver_langutil_unparse__ON__silver_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
	public static final int silver_definition_core_names__ON__silver_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
	/**
	 * errors is synthesized slot 2, the slot in each list production's table that holds the
	 * CAerrors collection.
	 */
	public static final int silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;

	
	/**
	 * Holds the TopNode singleton. Inside the Lazy bodies above, the eval parameter named context
	 * shadows this field.
	 */
	static final DecoratedNode context = common.TopNode.singleton;

}
