/*
 * Sets up the grammar silver:definition:env in three phases, initAllStatics, init and postInit,
 * each guarded by its own flag and each forwarding to the same three imported grammars in the same
 * order. The static fields give every attribute occurrence and every local a fixed index when the
 * class loads, by post-incrementing a counter kept per nonterminal or per production.
 * setupInheritedAttributes then writes each occurrence's full name into its nonterminal's or
 * production's table at that index. init stores the production equations once the imported
 * grammars have run, and postInit hands each production the decorators of its nonterminal.
 */
package silver.definition.env;

import common.Decorator;
import common.DecoratedNode;
import common.Lazy;
import common.TopNode;

/**
 * Initialization of the grammar silver:definition:env: declarations (DclInfo), definitions,
 * environments and named signatures.
 */
public class Init {
	/**
	 * Each flag makes its phase run at most once. It is set before the imported grammars are called,
	 * so a grammar that imports this one back returns at once instead of looping.
	 */
	private static boolean preInit = false;
	/**
	 * Kept apart from preInit because init never calls initAllStatics; each phase tracks only its
	 * own repeat calls.
	 */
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

		// Entering this method has already run this class's own static initializers, so every
		// index constant below is set; these calls do the same for core, silver.definition.type
		// and silver.util.raw.treemap, in that order.
		core.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.util.raw.treemap.Init.initAllStatics();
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

		setupInheritedAttributes();

		core.Init.init();
		silver.definition.type.Init.init();
		silver.util.raw.treemap.Init.init();

		initProductionAttributeDefinitions();
	}

	/**
	 * Like the other phases, it sets its flag before the imported calls, and the imported grammars
	 * reach their own postInit before any decorator is applied to this grammar's productions.
	 */
	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;

		core.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.util.raw.treemap.Init.postInit();

		// Each production gets the decorators (autocopy attributes) registered on its nonterminal.
		Decorator.applyDecorators(NDclInfo.decorators, PinhDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PlexTyVarDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PntDcl.class);
		Decorator.applyDecorators(NDclInfo.decorators, PprodDcl.class);
		// From here the decorator list depends on the nonterminal: the three Def productions use
		// NDef's, then one production each for EnvScope, NamedSignature and NamedSignatureElement.
		// With the four DclInfo ones above, these are the same ten productions whose equations
		// init stores.
		Decorator.applyDecorators(NDef.decorators, PattrDef.class);
		Decorator.applyDecorators(NDef.decorators, PtypeDef.class);
		Decorator.applyDecorators(NDef.decorators, PtypeValueDef.class);
		Decorator.applyDecorators(NEnvScope.decorators, PenvScope.class);
		Decorator.applyDecorators(NNamedSignature.decorators, PnamedSignature.class);
		Decorator.applyDecorators(NNamedSignatureElement.decorators, PnamedSignatureElement.class);
	}

	/**
	 * Writes each occurrence's full name at its index, so every table slot this grammar declares
	 * is named. Synthesized, inherited and local indices come from separate counters and therefore
	 * overlap: sourceGrammar is synthesized slot 0 and givenNonterminalType is inherited slot 0 of
	 * DclInfo, and both are written here without clashing.
	 */
	private static void setupInheritedAttributes() {
		NDclInfo.occurs_syn[silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = "silver:definition:env:sourceGrammar";
		NDclInfo.occurs_syn[silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = "silver:definition:env:sourceLocation";
		NDclInfo.occurs_syn[silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = "silver:definition:env:fullName";
		NDclInfo.occurs_syn[silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = "silver:definition:env:typeScheme";
		NDclInfo.occurs_syn[silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo] = "silver:definition:env:namedSignature";
		NDclInfo.occurs_syn[silver_definition_env_attrOccurring__ON__silver_definition_env_DclInfo] = "silver:definition:env:attrOccurring";
		NDclInfo.occurs_syn[silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = "silver:definition:env:isSynthesized";
		NDclInfo.occurs_syn[silver_definition_env_isInherited__ON__silver_definition_env_DclInfo] = "silver:definition:env:isInherited";
		NDclInfo.occurs_syn[silver_definition_env_isAnnotation__ON__silver_definition_env_DclInfo] = "silver:definition:env:isAnnotation";
		NDclInfo.occurs_syn[silver_definition_env_hasForward__ON__silver_definition_env_DclInfo] = "silver:definition:env:hasForward";
		NDclInfo.occurs_inh[silver_definition_env_givenNonterminalType__ON__silver_definition_env_DclInfo] = "silver:definition:env:givenNonterminalType";
		// Def uses the same layout: five synthesized slots, 0 to 4, then filterFn and mapFn as
		// inherited slots 0 and 1.
		NDef.occurs_syn[silver_definition_env_dcl__ON__silver_definition_env_Def] = "silver:definition:env:dcl";
		NDef.occurs_syn[silver_definition_env_typeList__ON__silver_definition_env_Def] = "silver:definition:env:typeList";
		NDef.occurs_syn[silver_definition_env_valueList__ON__silver_definition_env_Def] = "silver:definition:env:valueList";
		NDef.occurs_syn[silver_definition_env_filterDef__ON__silver_definition_env_Def] = "silver:definition:env:filterDef";
		NDef.occurs_syn[silver_definition_env_mapDef__ON__silver_definition_env_Def] = "silver:definition:env:mapDef";
		NDef.occurs_inh[silver_definition_env_filterFn__ON__silver_definition_env_Def] = "silver:definition:env:filterFn";
		NDef.occurs_inh[silver_definition_env_mapFn__ON__silver_definition_env_Def] = "silver:definition:env:mapFn";
		// The name dcl also occurs on Def, but EnvItem has its own table and counter, so this dcl
		// is slot 0 of EnvItem, independent of Def's dcl at slot 0.
		NEnvItem.occurs_syn[silver_definition_env_dcl__ON__silver_definition_env_EnvItem] = "silver:definition:env:dcl";
		NEnvScope.occurs_syn[silver_definition_env_envTrees__ON__silver_definition_env_EnvScope] = "silver:definition:env:envTrees";
		NNamedSignature.occurs_syn[silver_definition_env_fullName__ON__silver_definition_env_NamedSignature] = "silver:definition:env:fullName";
		NNamedSignature.occurs_syn[silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature] = "silver:definition:env:inputElements";
		NNamedSignature.occurs_syn[silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature] = "silver:definition:env:outputElement";
		NNamedSignature.occurs_syn[silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature] = "silver:definition:env:namedInputElements";
		NNamedSignature.occurs_syn[silver_definition_env_inputNames__ON__silver_definition_env_NamedSignature] = "silver:definition:env:inputNames";
		// typerep belongs to silver:definition:type, yet its slot on NamedSignature comes from
		// this grammar's counter: after fullName, inputElements, outputElement, namedInputElements
		// and inputNames, it takes index 5.
		NNamedSignature.occurs_syn[silver_definition_type_typerep__ON__silver_definition_env_NamedSignature] = "silver:definition:type:typerep";
		NNamedSignatureElement.occurs_syn[silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement] = "silver:definition:env:elementName";
		NNamedSignatureElement.occurs_syn[silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement] = "silver:definition:type:typerep";
		// The reverse case: typeName is declared by this grammar on Type, a nonterminal of
		// silver.definition.type, so the name goes into NType's table at an index drawn from that
		// grammar's counter.
		silver.definition.type.NType.occurs_syn[silver_definition_env_typeName__ON__silver_definition_type_Type] = "silver:definition:env:typeName";
		// Local slots use the production's own table; tvs takes index 0 of ntDcl's locals.
		PntDcl.occurs_local[tvs__ON__silver_definition_env_ntDcl] = "silver:definition:env:ntDcl:local:tvs";
		// Besides its name, the local subst gets an array of Lazy sized by
		// NSubstitution.num_inh_attrs, stored at subst's index 0; tvs gets no such array here.
		PunifyNamedSignature.localInheritedAttributes[subst__ON__silver_definition_env_unifyNamedSignature] = new Lazy[silver.definition.type.NSubstitution.num_inh_attrs];
		PunifyNamedSignature.occurs_local[subst__ON__silver_definition_env_unifyNamedSignature] = "silver:definition:env:unifyNamedSignature:local:subst";
	}

	/**
	 * Stores the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		// These are the same ten productions that postInit decorates, listed alphabetically;
		// PunifyNamedSignature, whose local is named above, appears in neither list.
		PattrDef.initProductionAttributeDefinitions();
		PenvScope.initProductionAttributeDefinitions();
		PinhDcl.initProductionAttributeDefinitions();
		PlexTyVarDcl.initProductionAttributeDefinitions();
		PnamedSignature.initProductionAttributeDefinitions();
		PnamedSignatureElement.initProductionAttributeDefinitions();
		PntDcl.initProductionAttributeDefinitions();
		PprodDcl.initProductionAttributeDefinitions();
		PtypeDef.initProductionAttributeDefinitions();
		PtypeValueDef.initProductionAttributeDefinitions();
	}

	// Attribute counts of the nonterminals declared here (annotations not included). Other grammars
	// add their occurrences on these nonterminals to the same counters.
	public static int count_inh__ON__DclInfo = 0;
	/**
	 * Each counter starts at 0 and rises by one for every index taken from it below. Defs and Env
	 * take none in this class, so their counters stay 0 here, while DclInfo ends at 10 synthesized
	 * and 1 inherited.
	 */
	public static int count_syn__ON__DclInfo = 0;
	public static int count_inh__ON__Def = 0;
	public static int count_syn__ON__Def = 0;
	public static int count_inh__ON__Defs = 0;
	public static int count_syn__ON__Defs = 0;
	public static int count_inh__ON__Env = 0;
	public static int count_syn__ON__Env = 0;
	public static int count_inh__ON__EnvItem = 0;
	public static int count_syn__ON__EnvItem = 0;
	public static int count_inh__ON__EnvScope = 0;
	public static int count_syn__ON__EnvScope = 0;
	public static int count_inh__ON__NamedSignature = 0;
	public static int count_syn__ON__NamedSignature = 0;
	public static int count_inh__ON__NamedSignatureElement = 0;
	public static int count_syn__ON__NamedSignatureElement = 0;

	// Local counters of the productions and functions declared here.
	public static int count_local__ON__silver_definition_env_attrDef = 0;
	/**
	 * Of these, only ntDcl and unifyNamedSignature take an index below, and each ends at 1; the
	 * others stay 0 unless another grammar adds to them.
	 */
	public static int count_local__ON__silver_definition_env_defaultEnvItem = 0;
	public static int count_local__ON__silver_definition_env_directBuildTree = 0;
	public static int count_local__ON__silver_definition_env_emptyEnv = 0;
	public static int count_local__ON__silver_definition_env_envScope = 0;
	public static int count_local__ON__silver_definition_env_getAttrDcl = 0;
	public static int count_local__ON__silver_definition_env_getAttrDclAll = 0;
	public static int count_local__ON__silver_definition_env_getAttrsOn = 0;
	public static int count_local__ON__silver_definition_env_getKnownProds = 0;
	public static int count_local__ON__silver_definition_env_getOccursDcl = 0;
	public static int count_local__ON__silver_definition_env_getTypeDcl = 0;
	public static int count_local__ON__silver_definition_env_getTypeDclAll = 0;
	public static int count_local__ON__silver_definition_env_getValueDcl = 0;
	public static int count_local__ON__silver_definition_env_getValueDclAll = 0;
	public static int count_local__ON__silver_definition_env_inhDcl = 0;
	public static int count_local__ON__silver_definition_env_lexTyVarDcl = 0;
	public static int count_local__ON__silver_definition_env_lexTyVarDef = 0;
	public static int count_local__ON__silver_definition_env_mapNamedSignature = 0;
	public static int count_local__ON__silver_definition_env_mapNamedSignatureElement = 0;
	public static int count_local__ON__silver_definition_env_namedSignature = 0;
	public static int count_local__ON__silver_definition_env_namedSignatureElement = 0;
	public static int count_local__ON__silver_definition_env_newScopeEnv = 0;
	public static int count_local__ON__silver_definition_env_ntDcl = 0;
	public static int count_local__ON__silver_definition_env_ntDef = 0;
	public static int count_local__ON__silver_definition_env_prodDcl = 0;
	public static int count_local__ON__silver_definition_env_searchEnvTree = 0;
	public static int count_local__ON__silver_definition_env_typeDef = 0;
	public static int count_local__ON__silver_definition_env_typeValueDef = 0;
	public static int count_local__ON__silver_definition_env_unifyNamedSignature = 0;

	// Attribute occurrence indices. Static initializers run in textual order, so the counters above
	// are declared first.
	public static final int silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	/**
	 * The post-increment returns the counter before raising it, so sourceGrammar got 0 and this
	 * gets 1. hasForward ends up at 9, which leaves count_syn__ON__DclInfo at 10, the number of
	 * DclInfo synthesized slots declared here.
	 */
	public static final int silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_fullName__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_attrOccurring__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_isInherited__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_isAnnotation__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_hasForward__ON__silver_definition_env_DclInfo = count_syn__ON__DclInfo++;
	public static final int silver_definition_env_givenNonterminalType__ON__silver_definition_env_DclInfo = count_inh__ON__DclInfo++;
	/**
	 * A new counter restarts at 0: dcl is slot 0 of Def even though DclInfo already used ten
	 * slots.
	 */
	public static final int silver_definition_env_dcl__ON__silver_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_definition_env_typeList__ON__silver_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_definition_env_valueList__ON__silver_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_definition_env_filterDef__ON__silver_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_definition_env_mapDef__ON__silver_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_definition_env_filterFn__ON__silver_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_definition_env_mapFn__ON__silver_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_definition_env_dcl__ON__silver_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_definition_env_envTrees__ON__silver_definition_env_EnvScope = count_syn__ON__EnvScope++;
	public static final int silver_definition_env_fullName__ON__silver_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_definition_env_inputNames__ON__silver_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_definition_type_typerep__ON__silver_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	/**
	 * Reading silver.definition.type.Init's counter makes the JVM initialize that class first if
	 * it has not run yet, so this index comes after any Type slots already taken from that
	 * counter.
	 */
	public static final int silver_definition_env_typeName__ON__silver_definition_type_Type = silver.definition.type.Init.count_syn__ON__Type++;

	// Local indices.
	public static final int tvs__ON__silver_definition_env_ntDcl = count_local__ON__silver_definition_env_ntDcl++;
	/**
	 * Index 0 of unifyNamedSignature's locals, which holds both the Lazy array and the name of
	 * subst.
	 */
	public static final int subst__ON__silver_definition_env_unifyNamedSignature = count_local__ON__silver_definition_env_unifyNamedSignature++;

	/**
	 * Package-private, so only classes of silver.definition.env can read this TopNode singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
