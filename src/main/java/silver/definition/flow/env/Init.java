package silver.definition.flow.env;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:definition:flow:env. The three phases run in order
 * (initAllStatics, init, postInit), each at most once, and each first runs the same phase of the
 * grammars this one builds on.
 */
public class Init {
	// Set before a phase does its work, so a cycle of grammars calling back returns at once.
	private static boolean preInit = false;
	/**
	 * Like preInit, these flags are set before the phase's work runs, so a grammar cycle that
	 * calls back in stops at the check.
	 */
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the Init classes of the grammars this one builds on, so that every attribute index is
	 * claimed before any table sized by a count is made.
	 */
	public static void initAllStatics() {
		// The flag is set before the calls below. A grammar that reaches this one again through
		// its own initAllStatics returns immediately.
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.definition.flow.ast.Init.initAllStatics();
		silver.driver.util.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// The names must be in place before other grammars' equations can refer to these slots.
		setupInheritedAttributes();
		core.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.definition.flow.ast.Init.init();
		silver.driver.util.Init.init();
		init();
		// Equations are stored only after every grammar this one builds on has finished its own
		// init.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of this grammar's nonterminals to its productions.
	 */
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.definition.flow.ast.Init.postInit();
		silver.driver.util.Init.postInit();
		postInit();

	}

	private static void setupInheritedAttributes() {
		// This writes into another production's table at an index claimed below. The index must be
		// below that table's length.
		PgetHostSynsFor.occurs_local[extractHostSynName__ON__silver_definition_flow_env_getHostSynsFor] = "silver:definition:flow:env:getHostSynsFor:local:extractHostSynName";
		// These write into other grammars' occurs arrays, at slots this grammar claimed on their
		// counters. Those arrays must be created after the claims, which initAllStatics ensures.
		silver.definition.core.NAGDcl.occurs_syn[silver_definition_flow_env_flowDefs__ON__silver_definition_core_AGDcl] = "silver:definition:flow:env:flowDefs";
		silver.definition.core.NExpr.occurs_inh[silver_definition_flow_env_flowEnv__ON__silver_definition_core_Expr] = "silver:definition:flow:env:flowEnv";
		NFlowEnv.occurs_inh[silver_definition_flow_env_hostSynTree__ON__silver_definition_flow_env_FlowEnv] = "silver:definition:flow:env:hostSynTree";
		silver.driver.util.NInterfaceItem.occurs_syn[silver_definition_flow_env_maybeFlowDefs__ON__silver_driver_util_InterfaceItem] = "silver:definition:flow:env:maybeFlowDefs";
		NFlowEnv.occurs_inh[silver_definition_flow_env_prodGraphTree__ON__silver_definition_flow_env_FlowEnv] = "silver:definition:flow:env:prodGraphTree";
		NFlowEnv.occurs_inh[silver_definition_flow_env_specTree__ON__silver_definition_flow_env_FlowEnv] = "silver:definition:flow:env:specTree";
	}

	private static void initProductionAttributeDefinitions() {
		// An interface item that does not hold this kind of information gives nothing().
		silver.driver.util.NInterfaceItem.defaultSynthesizedAttributes[silver_definition_flow_env_maybeFlowDefs__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// The host synthesized attribute tree holds hostSynFlowDef(nt, attr) under nt; the name
		// wanted is the attribute.
		PgetHostSynsFor.localAttributes[extractHostSynName__ON__silver_definition_flow_env_getHostSynsFor] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// The local's value is a function, String ::= FlowDef, not a string, so it can be
				// mapped over the tree's entries.
				return new common.NodeFactory<common.StringCatter>() {
					@Override
					public final common.StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
						// The argument may arrive as a thunk, so it is forced before the type
						// test.
						final Object d = common.Util.demand(children[0]);
						if(d instanceof silver.definition.flow.ast.PhostSynFlowDef) {
							return ((silver.definition.flow.ast.PhostSynFlowDef)d).getChild_attr();
						}
						// Any other FlowDef ends in an error. The cast only satisfies the declared
						// result type.
						return (common.StringCatter)core.Perror.invoke(new common.StringCatter("Internal compiler error: not a host synthesized attribute flow definition"));
					}
					@Override
					public final common.FunctionTypeRep getType() {
						return new common.FunctionTypeRep(new common.BaseTypeRep("String"), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowDef", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
					}
				};
			}
		};
		// PflowDefsInterfaceItem stores its own equations as part of this same phase.
		PflowDefsInterfaceItem.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions
	public static int count_inh__ON__FlowEnv = 0;
	public static int count_syn__ON__FlowEnv = 0;
	public static int count_local__ON__silver_definition_flow_env_flowDefsInterfaceItem = 0;
	public static int count_local__ON__silver_definition_flow_env_getFlowTypeSpecFor = 0;
	public static int count_local__ON__silver_definition_flow_env_getGraphContribsFor = 0;
	public static int count_local__ON__silver_definition_flow_env_getHostSynsFor = 0;
	public static int count_local__ON__silver_definition_flow_env_getNonSuspectAttrsForProd = 0;
	public static int count_local__ON__silver_definition_flow_env_getSpecifiedSynsForNt = 0;
	public static int count_local__ON__silver_definition_flow_env_lookupFwd = 0;
	public static int count_local__ON__silver_definition_flow_env_lookupSyn = 0;

	// attribute occurrence and local indices
	public static final int extractHostSynName__ON__silver_definition_flow_env_getHostSynsFor = count_local__ON__silver_definition_flow_env_getHostSynsFor++;
	/**
	 * This claims the next slot on another grammar's counter. The value depends on how many claims
	 * that counter has taken before this class loads.
	 */
	public static final int silver_definition_flow_env_flowDefs__ON__silver_definition_core_AGDcl = silver.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_definition_flow_env_flowEnv__ON__silver_definition_core_Expr = silver.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_definition_flow_env_hostSynTree__ON__silver_definition_flow_env_FlowEnv = count_inh__ON__FlowEnv++;
	public static final int silver_definition_flow_env_maybeFlowDefs__ON__silver_driver_util_InterfaceItem = silver.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_definition_flow_env_prodGraphTree__ON__silver_definition_flow_env_FlowEnv = count_inh__ON__FlowEnv++;
	public static final int silver_definition_flow_env_specTree__ON__silver_definition_flow_env_FlowEnv = count_inh__ON__FlowEnv++;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;
}
