/*
 * Sets up the static attribute tables of the collection grammar at startup. When the class loads,
 * the index declarations at the bottom take numbers from counters, one per nonterminal or
 * production, some of which belong to the env grammar's Init. init first writes this grammar's
 * attribute names into their slots, then runs the dependencies' init, and only then has each
 * production store its equations. postInit runs the dependencies' postInit before it attaches
 * nonterminal decorators to this grammar's productions. Each phase runs at most once.
 */
package silver.modification.collection;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:modification:collection (collection attributes).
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
		// Calling each dependency triggers its Init class loading, which claims that grammar's own
		// indices. The counters this class draws on, such as env's DclInfo counter, therefore hold
		// their values before this class adds its own.
		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// The names go into the occurs arrays before any dependency's init runs, at the indices
		// fixed when this class was loaded.
		setupInheritedAttributes();
		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		init();
		// Runs last, after every dependency's init has returned. Each production class loaded here
		// sizes its tables from this class's counters, which are already final because the index
		// declarations ran when this class was initialized, before any of its static methods.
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
		postInit();

		// Runs only after every dependency's postInit. Each call pairs one production with the
		// decorators list of the nonterminal it belongs to: Operation, ProductionStmt, AGDcl or
		// NameOrBOperator.
		Decorator.applyDecorators(NOperation.decorators, PaddOperation.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PappendCollectionValueDef.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PattrContainsBase.class);
		Decorator.applyDecorators(NOperation.decorators, PbandOperation.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PbaseCollectionValueDef.class);
		Decorator.applyDecorators(NOperation.decorators, PborOperation.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PcollectionAttributeDclInh.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PcollectionAttributeDclProd.class);
		Decorator.applyDecorators(silver.definition.core.NAGDcl.decorators, PcollectionAttributeDclSyn.class);
		Decorator.applyDecorators(NOperation.decorators, PfunctionOperation.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PinhAppendColAttributeDef.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PinhBaseColAttributeDef.class);
		Decorator.applyDecorators(NOperation.decorators, PmulOperation.class);
		Decorator.applyDecorators(NNameOrBOperator.decorators, PmulOperator.class);
		Decorator.applyDecorators(NOperation.decorators, PplusPlusOperationList.class);
		Decorator.applyDecorators(NOperation.decorators, PplusPlusOperationString.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PsynAppendColAttributeDef.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PsynBaseColAttributeDef.class);
		Decorator.applyDecorators(silver.definition.core.NProductionStmt.decorators, PvalContainsBase.class);
	}

	private static void setupInheritedAttributes() {
		// The names are stored at the slots claimed below; fName is local 0 of
		// collectionAttributeDclProd.
		PcollectionAttributeDclProd.occurs_local[fName__ON__silver_modification_collection_collectionAttributeDclProd] = "silver:modification:collection:collectionAttributeDclProd:local:fName";
		// NameOrBOperator's synthesized slots in declaration order: errors at 0, unparse at 1, and
		// operation at 2.
		NNameOrBOperator.occurs_syn[silver_langutil_errors__ON__silver_modification_collection_NameOrBOperator] = "silver:langutil:errors";
		NNameOrBOperator.occurs_syn[silver_langutil_unparse__ON__silver_modification_collection_NameOrBOperator] = "silver:langutil:unparse";
		// The four DclInfo entries get consecutive indices from env's counter, starting at
		// whatever value it held when this class was loaded.
		silver.definition.env.NDclInfo.occurs_syn[silver_modification_collection_attrAppendDefDispatcher__ON__silver_definition_env_DclInfo] = "silver:modification:collection:attrAppendDefDispatcher";
		silver.definition.env.NDclInfo.occurs_syn[silver_modification_collection_attrBaseDefDispatcher__ON__silver_definition_env_DclInfo] = "silver:modification:collection:attrBaseDefDispatcher";
		silver.definition.env.NDclInfo.occurs_syn[silver_modification_collection_baseDefDispatcher__ON__silver_definition_env_DclInfo] = "silver:modification:collection:baseDefDispatcher";
		silver.definition.env.NDclInfo.occurs_syn[silver_modification_collection_operation__ON__silver_definition_env_DclInfo] = "silver:modification:collection:operation";
		NNameOrBOperator.occurs_syn[silver_modification_collection_operation__ON__silver_modification_collection_NameOrBOperator] = "silver:modification:collection:operation";
		// operatorForType is the only inherited attribute claimed here on NameOrBOperator, so it
		// takes inherited index 0.
		NNameOrBOperator.occurs_inh[silver_modification_collection_operatorForType__ON__silver_modification_collection_NameOrBOperator] = "silver:modification:collection:operatorForType";

	}

	private static void initProductionAttributeDefinitions() {
		// Each production fills its own equation tables; the order only affects which class is
		// loaded first.
		PaddOperation.initProductionAttributeDefinitions();
		PappendCollectionValueDef.initProductionAttributeDefinitions();
		PattrContainsBase.initProductionAttributeDefinitions();
		PbandOperation.initProductionAttributeDefinitions();
		PbaseCollectionValueDef.initProductionAttributeDefinitions();
		PborOperation.initProductionAttributeDefinitions();
		PcollectionAttributeDclInh.initProductionAttributeDefinitions();
		PcollectionAttributeDclProd.initProductionAttributeDefinitions();
		PcollectionAttributeDclSyn.initProductionAttributeDefinitions();
		PfunctionOperation.initProductionAttributeDefinitions();
		PinhAppendColAttributeDef.initProductionAttributeDefinitions();
		PinhBaseColAttributeDef.initProductionAttributeDefinitions();
		PmulOperation.initProductionAttributeDefinitions();
		PmulOperator.initProductionAttributeDefinitions();
		PplusPlusOperationList.initProductionAttributeDefinitions();
		PplusPlusOperationString.initProductionAttributeDefinitions();
		PsynAppendColAttributeDef.initProductionAttributeDefinitions();
		PsynBaseColAttributeDef.initProductionAttributeDefinitions();
		PvalContainsBase.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions and functions
	public static int count_inh__ON__NameOrBOperator = 0;
	/**
	 * Static fields initialize in text order, so every counter is zero before the index
	 * declarations below raise it. For example, the syn counter for NameOrBOperator ends at 3
	 * after errors, unparse and operation take 0, 1 and 2.
	 */
	public static int count_syn__ON__NameOrBOperator = 0;
	public static int count_inh__ON__Operation = 0;
	public static int count_syn__ON__Operation = 0;
	public static int count_local__ON__silver_modification_collection_addOperation = 0;
	public static int count_local__ON__silver_modification_collection_appendCollectionValueDef = 0;
	public static int count_local__ON__silver_modification_collection_attrContainsBase = 0;
	public static int count_local__ON__silver_modification_collection_bandOperation = 0;
	public static int count_local__ON__silver_modification_collection_baseCollectionValueDef = 0;
	public static int count_local__ON__silver_modification_collection_borOperation = 0;
	public static int count_local__ON__silver_modification_collection_collectionAttributeDclInh = 0;
	public static int count_local__ON__silver_modification_collection_collectionAttributeDclProd = 0;
	public static int count_local__ON__silver_modification_collection_collectionAttributeDclSyn = 0;
	public static int count_local__ON__silver_modification_collection_functionOperation = 0;
	public static int count_local__ON__silver_modification_collection_inhAppendColAttributeDef = 0;
	public static int count_local__ON__silver_modification_collection_inhBaseColAttributeDef = 0;
	public static int count_local__ON__silver_modification_collection_mulOperation = 0;
	public static int count_local__ON__silver_modification_collection_mulOperator = 0;
	public static int count_local__ON__silver_modification_collection_plusPlusOperationList = 0;
	public static int count_local__ON__silver_modification_collection_plusPlusOperationString = 0;
	public static int count_local__ON__silver_modification_collection_synAppendColAttributeDef = 0;
	public static int count_local__ON__silver_modification_collection_synBaseColAttributeDef = 0;
	public static int count_local__ON__silver_modification_collection_valContainsBase = 0;

	// attribute occurrence and local indices
	public static final int fName__ON__silver_modification_collection_collectionAttributeDclProd = count_local__ON__silver_modification_collection_collectionAttributeDclProd++;
	/**
	 * Each index is the counter's value before the post-increment, so consecutive claims on one
	 * counter never collide.
	 */
	public static final int silver_langutil_errors__ON__silver_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
	public static final int silver_langutil_unparse__ON__silver_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
	/**
	 * These four advance env's DclInfo counter, so DclInfo tables sized from it must be created
	 * after this class loads.
	 */
	public static final int silver_modification_collection_attrAppendDefDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_modification_collection_attrBaseDefDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_modification_collection_baseDefDispatcher__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_modification_collection_operation__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	/**
	 * Gets 2 rather than following the DclInfo entries, because it draws on NameOrBOperator's own
	 * syn counter, after errors and unparse.
	 */
	public static final int silver_modification_collection_operation__ON__silver_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
	/**
	 * Inherited and synthesized indices come from separate counters, so this 0 does not clash with
	 * errors' 0.
	 */
	public static final int silver_modification_collection_operatorForType__ON__silver_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;

	static final DecoratedNode context = TopNode.singleton;
}
