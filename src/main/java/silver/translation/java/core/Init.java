/*
 * Gives this grammar's attributes their slot numbers on the nonterminals they occur on, records
 * their full names at those slots, and runs the three start-up phases across the grammars it
 * depends on. The slots are taken when the class loads: each post-increments that nonterminal's
 * counter in the owning grammar's Init, so each attribute gets the next free index there.
 * initAllStatics, init and postInit each run their body once. Each sets its flag before calling
 * the other grammars, so any call that comes back here during the chain returns at once.
 */
package silver.translation.java.core;

import common.DecoratedNode;
import common.TopNode;

import silver.definition.core.NAGDcl;
import silver.definition.core.NBlockContext;
import silver.definition.core.NDefLHS;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.env.NDclInfo;

/**
 * Runtime setup of the grammar silver:translation:java:core: the slots and names of the
 * translation attributes that other grammars define equations for (translation, lazyTranslation,
 * setupInh, genFiles, className, attrOccursIndex). This grammar's own equations for them are not
 * in this build (see the README).
 */
public class Init {
	static private boolean preInit = false;
	static private boolean init = false;
	static private boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;
		core.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.translation.java.type.Init.initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;
		// The names are written into the occurs_syn tables before the dependencies' init runs. The
		// slot fields used as indices were already fixed when this class loaded.
		setupInheritedAttributes();
		core.Init.init();
		silver.definition.type.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.translation.java.type.Init.init();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;
		core.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.translation.java.type.Init.postInit();
	}

	/**
	 * Stores each attribute's full name at its slot in the occurs_syn table of the nonterminal it
	 * occurs on. translation occurs on three nonterminals, so its name is written three times,
	 * once at each slot.
	 */
	private static void setupInheritedAttributes() {
		NDclInfo.occurs_syn[silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo] = "silver:translation:java:core:attrOccursIndex";
		NBlockContext.occurs_syn[silver_translation_java_core_className__ON__silver_definition_core_BlockContext] = "silver:translation:java:core:className";
		NAGDcl.occurs_syn[silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl] = "silver:translation:java:core:genFiles";
		NExpr.occurs_syn[silver_translation_java_core_translation__ON__silver_definition_core_Expr] = "silver:translation:java:core:translation";
		NExpr.occurs_syn[silver_translation_java_core_lazyTranslation__ON__silver_definition_core_Expr] = "silver:translation:java:core:lazyTranslation";
		NProductionStmt.occurs_syn[silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt] = "silver:translation:java:core:translation";
		NProductionStmt.occurs_syn[silver_translation_java_core_setupInh__ON__silver_definition_core_ProductionStmt] = "silver:translation:java:core:setupInh";
		NDefLHS.occurs_syn[silver_translation_java_core_translation__ON__silver_definition_core_DefLHS] = "silver:translation:java:core:translation";
	}

	/**
	 * These start at zero, and makeName's and wrapLazy's local-attribute arrays take their lengths
	 * from them.
	 */
	public static int count_local__ON__silver_translation_java_core_makeName = 0;
	public static int count_local__ON__silver_translation_java_core_wrapLazy = 0;
	public static final int silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo = silver.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_translation_java_core_className__ON__silver_definition_core_BlockContext = silver.definition.core.Init.count_syn__ON__BlockContext++;
	public static final int silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl = silver.definition.core.Init.count_syn__ON__AGDcl++;
	/**
	 * Static initializers run in text order, so translation and lazyTranslation take consecutive
	 * Expr slots. If the counter stands at 5 when this class loads, translation gets 5,
	 * lazyTranslation gets 6, and the counter is left at 7.
	 */
	public static final int silver_translation_java_core_translation__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_translation_java_core_lazyTranslation__ON__silver_definition_core_Expr = silver.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt = silver.definition.core.Init.count_syn__ON__ProductionStmt++;
	public static final int silver_translation_java_core_setupInh__ON__silver_definition_core_ProductionStmt = silver.definition.core.Init.count_syn__ON__ProductionStmt++;
	public static final int silver_translation_java_core_translation__ON__silver_definition_core_DefLHS = silver.definition.core.Init.count_syn__ON__DefLHS++;

	/**
	 * The shared top-level context, set to TopNode.singleton when the class loads.
	 */
	static final DecoratedNode context;

	static {
		context = TopNode.singleton;
	}
}
