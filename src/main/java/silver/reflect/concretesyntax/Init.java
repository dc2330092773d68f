/*
 * Runs this grammar's start-up in three phases, initAllStatics, init and postInit. Each phase is
 * guarded to run once and cascades into the matching phase of five other grammars' Init classes.
 * The static counters hand out dense slot numbers for synthesized attributes and production locals
 * while the class initializes. The four node base classes size their tables from the final counts.
 * init names those slots before the dependencies run and installs production attribute definitions
 * after them; postInit then pairs each production class with a nonterminal base class's decorator
 * list.
 */
package silver.reflect.concretesyntax;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.TopNode;

import core.NEither;

public class Init {
	// Prevent clobbering different phases of init when imported grammars import this grammar
	private static boolean preInit = false;
	/**
	 * Each phase has its own flag, so finishing one phase marks only that phase done, and the
	 * others still run when called.
	 */
	private static boolean init = false;
	private static boolean postInit = false;


/**
 * First phase: it only cascades to the dependencies; this class's own counters and index constants
 * are set by Java's static field initializers, not here.
 */
public static void initAllStatics() {
	// Prevent clobbering different phases of init when imported grammars import this grammar
	if (preInit) {return;}
	// Set before any dependency is called, not after, so if the chain of grammar imports leads
	// back here the nested call sees true and returns instead of recursing.
	preInit = true;
	
	// Dependencies run in this fixed order; because each is guarded by its own flag, a grammar
	// reached along several import paths still runs its phase only once.
	silver.langutil.reflect.Init.initAllStatics();
	core.reflect.Init.initAllStatics();
	core.Init.initAllStatics();
	silver.reflect.Init.initAllStatics();
	silver.langutil.Init.initAllStatics();
	initAllStatics();
}

/**
 * Second phase: slot names are filled before the dependencies' init, and this grammar's production
 * attribute definitions are installed only after every dependency's init has returned.
 */
public static void init() {
	// Prevent clobbering different phases of init when imported grammars import this grammar
	if (init) {return;}
	init = true;
	
	// Touching NAST_c and the other base classes here forces their class initialization, which
	// sizes occurs_syn from Init's finished counters before any slot is written.
	setupInheritedAttributes();
	
	silver.langutil.reflect.Init.init();
	core.reflect.Init.init();
	core.Init.init();
	silver.reflect.Init.init();
	silver.langutil.Init.init();
	init();
	initProductionAttributeDefinitions();
}

/**
 * Third phase: after the dependencies' postInit it passes 17 production classes to
 * Decorator.applyDecorators, twelve with NAST_c's list, two each with NASTs_c's and
 * NNamedASTs_c's, and one with NNamedAST_c's.
 */
public static void postInit() {
	// Prevent clobbering different phases of init when imported grammars import this grammar
	if (postInit) {return;}
	postInit = true;
	
	silver.langutil.reflect.Init.postInit();
	core.reflect.Init.postInit();
	core.Init.postInit();
	silver.reflect.Init.postInit();
	silver.langutil.Init.postInit();
	postInit();
	// Each production class listed here also appears, in the same order, in
	// initProductionAttributeDefinitions.
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0.class);
	Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.class);
	Decorator.applyDecorators(NASTs_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0.class);
	Decorator.applyDecorators(NASTs_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.class);
	Decorator.applyDecorators(NNamedASTs_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0.class);
	Decorator.applyDecorators(NNamedASTs_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.class);
	Decorator.applyDecorators(NNamedAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0.class);
}

/**
 * Fills the synthesized-attribute name tables, three slots per nonterminal, with the qualified
 * names that getNameOfSynAttr later returns, and allocates storage for the one production local
 * declared below.
 */
private static void setupInheritedAttributes() {
	// Indices must stay below NAST_c.num_syn_attrs, here 3, which sized occurs_syn, or the write
	// throws ArrayIndexOutOfBoundsException.
	NAST_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:unparse";
	NAST_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:ast";
	NAST_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:errors";
	
	// Setup local, lhs, and rhs storage
	
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.localInheritedAttributes[Init.locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy[NEither.num_inh_attrs];
	// The name goes into occurs_local under the same slot index, so the storage above and its
	// qualified name stay paired.
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.occurs_local[Init.locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0:local:locReifyRes";
	
	NASTs_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:unparse";
	NASTs_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:ast";
	NASTs_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:errors";
	
	NNamedASTs_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:unparse";
	NNamedASTs_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:ast";
	NNamedASTs_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:errors";
	
	NNamedAST_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:unparse";
	NNamedAST_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:ast";
	NNamedAST_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:errors";
}

/**
 * Asks each of the 17 production classes to install its attribute definitions; init calls this
 * last, after setupInheritedAttributes and every dependency's init.
 */
private static void initProductionAttributeDefinitions() {
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.initProductionAttributeDefinitions();
	Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0.initProductionAttributeDefinitions();
}

	// Attribute counts for different categories of nodes (NOT including annotations)
public static int count_inh__ON__AST_c = 0;
/**
 * Counters start at 0 and must be declared above the constants that increment them, since Java
 * runs static initializers in text order; each ends at the number of slots handed out, and the
 * base classes copy that final value.
 */
public static int count_syn__ON__AST_c = 0;
	// Local counters
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 = 0;
/**
 * Every nonterminal has its own pair of counters, so numbering restarts at 0 for each;
 * silver:langutil:unparse, for example, takes slot 0 on all four.
 */
public static int count_inh__ON__ASTs_c = 0;
public static int count_syn__ON__ASTs_c = 0;
	// Local counters
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 = 0;
public static int count_inh__ON__NamedASTs_c = 0;
public static int count_syn__ON__NamedASTs_c = 0;
	// Local counters
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 = 0;
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 = 0;
public static int count_inh__ON__NamedAST_c = 0;
public static int count_syn__ON__NamedAST_c = 0;
	// Local counters
public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 = 0;


// Numbers for syn attributes for occurrence silver:reflect:concretesyntax:AST
public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
/**
 * Each post-increment yields the old count and then bumps it: unparse takes 0, ast 1 and errors 2.
 * That leaves count_syn__ON__AST_c at 3, the length NAST_c gives occurs_syn and
 * defaultSynthesizedAttributes.
 */
public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
	// locReifyRes
public static final int locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 = count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0++;
// Numbers for syn attributes for occurrence silver:reflect:concretesyntax:ASTs
public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
/**
 * The same 0, 1, 2 sequence repeats for ASTs_c, NamedASTs_c and NamedAST_c, each leaving its syn
 * counter at 3.
 */
public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
// Numbers for syn attributes for occurrence silver:reflect:concretesyntax:NamedASTs
public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
// Numbers for syn attributes for occurrence silver:reflect:concretesyntax:NamedAST
public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;

/**
 * Package-private, so only classes in this package see it; it holds TopNode's shared singleton as
 * a DecoratedNode.
 */
static final DecoratedNode context = TopNode.singleton;
}
