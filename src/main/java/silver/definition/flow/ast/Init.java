package silver.definition.flow.ast;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:definition:flow:ast. The three phases run in order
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
		core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// Writing into NFlowDef.occurs_syn and NFlowDefs.occurs_syn loads those classes, which
		// fixes their table sizes from the counts at that moment. The indices are static fields of
		// this class, so they are already claimed here.
		setupInheritedAttributes();
		core.Init.init();
		init();
		// This runs last, after the grammars this one builds on have run init. Equations are
		// therefore stored only once every slot is named.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of this grammar's nonterminals to its productions.
	 */
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		postInit();

	}

	private static void setupInheritedAttributes() {
		// Each name goes into the slot of its occurrence index, for example flowEdges at 0 and
		// suspectFlowEdges at 4 of NFlowDef. specContribs is at 0 of the separate NFlowDefs table.
		NFlowDef.occurs_syn[silver_definition_flow_ast_flowEdges__ON__silver_definition_flow_ast_FlowDef] = "silver:definition:flow:ast:flowEdges";
		NFlowDef.occurs_syn[silver_definition_flow_ast_fwdInhTreeContribs__ON__silver_definition_flow_ast_FlowDef] = "silver:definition:flow:ast:fwdInhTreeContribs";
		NFlowDef.occurs_syn[silver_definition_flow_ast_hostSynTreeContribs__ON__silver_definition_flow_ast_FlowDef] = "silver:definition:flow:ast:hostSynTreeContribs";
		NFlowDef.occurs_syn[silver_definition_flow_ast_prodGraphContribs__ON__silver_definition_flow_ast_FlowDef] = "silver:definition:flow:ast:prodGraphContribs";
		NFlowDefs.occurs_syn[silver_definition_flow_ast_specContribs__ON__silver_definition_flow_ast_FlowDefs] = "silver:definition:flow:ast:specContribs";
		NFlowDef.occurs_syn[silver_definition_flow_ast_suspectFlowEdges__ON__silver_definition_flow_ast_FlowDef] = "silver:definition:flow:ast:suspectFlowEdges";
	}

	private static void initProductionAttributeDefinitions() {
		PanonEqVertex.initProductionAttributeDefinitions();
		PanonVertex.initProductionAttributeDefinitions();
		PfwdInhEq.initProductionAttributeDefinitions();
		PhostSynFlowDef.initProductionAttributeDefinitions();
		PlhsInhVertex.initProductionAttributeDefinitions();
		PlhsSynVertex.initProductionAttributeDefinitions();
		PlhsVertexTypeProd.initProductionAttributeDefinitions();
		PlocalEqVertex.initProductionAttributeDefinitions();
		PlocalVertex.initProductionAttributeDefinitions();
		PrhsVertex.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions
	public static int count_inh__ON__FlowDef = 0;
	/**
	 * These counts must stay above the index fields. Static initializers run in text order, and
	 * each index reads its count and then bumps it.
	 */
	public static int count_syn__ON__FlowDef = 0;
	public static int count_inh__ON__FlowDefs = 0;
	public static int count_syn__ON__FlowDefs = 0;
	public static int count_inh__ON__FlowVertex = 0;
	public static int count_syn__ON__FlowVertex = 0;
	public static int count_inh__ON__VertexType = 0;
	public static int count_syn__ON__VertexType = 0;
	public static int count_local__ON__silver_definition_flow_ast_anonEqVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_anonVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_compareFlowVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_crossnames = 0;
	public static int count_local__ON__silver_definition_flow_ast_forwardEqVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_forwardVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_fwdInhEq = 0;
	public static int count_local__ON__silver_definition_flow_ast_hostSynFlowDef = 0;
	public static int count_local__ON__silver_definition_flow_ast_lhsInhVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_lhsSynVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_lhsVertexTypeProd = 0;
	public static int count_local__ON__silver_definition_flow_ast_localEqVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_localVertex = 0;
	public static int count_local__ON__silver_definition_flow_ast_rhsVertex = 0;

	// attribute occurrence and local indices
	public static final int silver_definition_flow_ast_flowEdges__ON__silver_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	/**
	 * On FlowDef, flowEdges took 0; these take 1, 2 and 3, and suspectFlowEdges takes 4, leaving
	 * count_syn__ON__FlowDef at 5. specContribs is the first on FlowDefs and gets 0.
	 */
	public static final int silver_definition_flow_ast_fwdInhTreeContribs__ON__silver_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_definition_flow_ast_hostSynTreeContribs__ON__silver_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_definition_flow_ast_prodGraphContribs__ON__silver_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_definition_flow_ast_specContribs__ON__silver_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
	public static final int silver_definition_flow_ast_suspectFlowEdges__ON__silver_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;

	// globals
	/**
	 * The vertex type of the left-hand side. A thunk, so that the nonterminal class is not loaded
	 * (and its tables sized) before every grammar has claimed its attribute indices.
	 */
	public static final common.Thunk<NVertexType> lhsVertexType = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() {
		@Override public final NVertexType eval() {
			return new PlhsVertexTypeProd();
		}
	});

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;
}
