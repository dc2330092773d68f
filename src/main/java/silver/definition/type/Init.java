package silver.definition.type;

import common.Decorator;
import common.DecoratedNode;
import common.TopNode;

/**
 * Initialization of the grammar silver:definition:type: the types, type variables, type schemes
 * and substitutions of the compiled language.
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

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;

		core.Init.postInit();

		// Each production gets the decorators (autocopy attributes) registered on its nonterminal.
		Decorator.applyDecorators(NNamedArgType.decorators, PnamedArgType.class);
		Decorator.applyDecorators(NPolyType.decorators, PmonoType.class);
		Decorator.applyDecorators(NPolyType.decorators, PpolyType.class);
		Decorator.applyDecorators(NType.decorators, PboolType.class);
		Decorator.applyDecorators(NType.decorators, PdecoratedType.class);
		Decorator.applyDecorators(NType.decorators, PerrorType.class);
		Decorator.applyDecorators(NType.decorators, PfloatType.class);
		Decorator.applyDecorators(NType.decorators, PintType.class);
		Decorator.applyDecorators(NType.decorators, PnonterminalType.class);
		Decorator.applyDecorators(NType.decorators, PskolemType.class);
		Decorator.applyDecorators(NType.decorators, PstringType.class);
		Decorator.applyDecorators(NType.decorators, PterminalIdType.class);
		Decorator.applyDecorators(NType.decorators, PvarType.class);
	}

	private static void setupInheritedAttributes() {
		// The index constants were assigned when Init was initialized, before this method could
		// run. Touching NType here first sizes NType.occurs_syn from the counter, so for Type it
		// has at least 3 slots (indices 0 to 2).
		NType.occurs_syn[silver_definition_type_freeVariables__ON__silver_definition_type_Type] = "silver:definition:type:freeVariables";
		NType.occurs_syn[silver_definition_type_isDecorable__ON__silver_definition_type_Type] = "silver:definition:type:isDecorable";
		NType.occurs_syn[silver_definition_type_namedTypes__ON__silver_definition_type_Type] = "silver:definition:type:namedTypes";
		NPolyType.occurs_syn[silver_definition_type_typerep__ON__silver_definition_type_PolyType] = "silver:definition:type:typerep";
		NPolyType.occurs_syn[silver_definition_type_boundVars__ON__silver_definition_type_PolyType] = "silver:definition:type:boundVars";
		NPolyType.occurs_syn[silver_definition_type_arity__ON__silver_definition_type_PolyType] = "silver:definition:type:arity";
		NSubstitution.occurs_syn[silver_definition_type_failure__ON__silver_definition_type_Substitution] = "silver:definition:type:failure";
		NNamedArgType.occurs_syn[silver_definition_type_argName__ON__silver_definition_type_NamedArgType] = "silver:definition:type:argName";
	}

	/**
	 * Stores the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
		// Runs after core.Init.init(). A production that is left out here keeps null in its
		// equation slots.
		PboolType.initProductionAttributeDefinitions();
		PdecoratedType.initProductionAttributeDefinitions();
		PerrorType.initProductionAttributeDefinitions();
		PfloatType.initProductionAttributeDefinitions();
		PintType.initProductionAttributeDefinitions();
		PmonoType.initProductionAttributeDefinitions();
		PnamedArgType.initProductionAttributeDefinitions();
		PnonterminalType.initProductionAttributeDefinitions();
		PpolyType.initProductionAttributeDefinitions();
		PskolemType.initProductionAttributeDefinitions();
		PstringType.initProductionAttributeDefinitions();
		PterminalIdType.initProductionAttributeDefinitions();
		PvarType.initProductionAttributeDefinitions();
	}

	// Attribute counts of the nonterminals declared here (annotations not included). Other grammars
	// add their occurrences on these nonterminals to the same counters.
	public static int count_inh__ON__Type = 0;
	/**
	 * Public and mutable, because each occurrence index below is taken by post-incrementing one of
	 * these.
	 */
	public static int count_syn__ON__Type = 0;
	public static int count_inh__ON__PolyType = 0;
	public static int count_syn__ON__PolyType = 0;
	public static int count_inh__ON__Substitution = 0;
	public static int count_syn__ON__Substitution = 0;
	public static int count_inh__ON__TyVar = 0;
	public static int count_syn__ON__TyVar = 0;
	public static int count_inh__ON__NamedArgType = 0;
	public static int count_syn__ON__NamedArgType = 0;

	// Local counters of the productions and functions declared here.
	public static int count_local__ON__silver_definition_type_boolType = 0;
	/**
	 * Each sizes the local tables of its production or function. None is incremented in this file,
	 * so each is 0 when those classes load.
	 */
	public static int count_local__ON__silver_definition_type_decoratedType = 0;
	public static int count_local__ON__silver_definition_type_errorSubstitution = 0;
	public static int count_local__ON__silver_definition_type_errorType = 0;
	public static int count_local__ON__silver_definition_type_floatType = 0;
	public static int count_local__ON__silver_definition_type_freshTyVar = 0;
	public static int count_local__ON__silver_definition_type_freshTyVars = 0;
	public static int count_local__ON__silver_definition_type_freshType = 0;
	public static int count_local__ON__silver_definition_type_freshenType = 0;
	public static int count_local__ON__silver_definition_type_intType = 0;
	public static int count_local__ON__silver_definition_type_mapNamedArgType = 0;
	public static int count_local__ON__silver_definition_type_mapNamedRenameSubst = 0;
	public static int count_local__ON__silver_definition_type_mapRenameSubst = 0;
	public static int count_local__ON__silver_definition_type_monoType = 0;
	public static int count_local__ON__silver_definition_type_namedArgType = 0;
	public static int count_local__ON__silver_definition_type_nonterminalType = 0;
	public static int count_local__ON__silver_definition_type_performRenaming = 0;
	public static int count_local__ON__silver_definition_type_performSubstitution = 0;
	public static int count_local__ON__silver_definition_type_polyType = 0;
	public static int count_local__ON__silver_definition_type_prettyType = 0;
	public static int count_local__ON__silver_definition_type_skolemType = 0;
	public static int count_local__ON__silver_definition_type_stringType = 0;
	public static int count_local__ON__silver_definition_type_terminalIdType = 0;
	public static int count_local__ON__silver_definition_type_tyVarEqual = 0;
	public static int count_local__ON__silver_definition_type_varType = 0;
	public static int count_local__ON__silver_definition_type_zipVarsAndTypesIntoSubstitution = 0;

	// Attribute occurrence indices. Static initializers run in textual order, so the counters above
	// are declared first.
	public static final int silver_definition_type_freeVariables__ON__silver_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_definition_type_isDecorable__ON__silver_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_definition_type_namedTypes__ON__silver_definition_type_Type = count_syn__ON__Type++;
	public static final int silver_definition_type_typerep__ON__silver_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_definition_type_boundVars__ON__silver_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_definition_type_arity__ON__silver_definition_type_PolyType = count_syn__ON__PolyType++;
	public static final int silver_definition_type_failure__ON__silver_definition_type_Substitution = count_syn__ON__Substitution++;
	public static final int silver_definition_type_argName__ON__silver_definition_type_NamedArgType = count_syn__ON__NamedArgType++;

	static final DecoratedNode context = TopNode.singleton;
}
