package silver.translation.java.type;

import common.DecoratedNode;
import common.TopNode;

import silver.definition.type.NType;

/**
 * Runtime setup of the grammar silver:translation:java:type: the attribute transType on Type, the
 * Java type that a type of the compiled language is translated to. The equations of transType are
 * not in this build (see the README); this class only gives the attribute its slot and name.
 */
public class Init {
	static private boolean preInit = false;
	static private boolean init = false;
	static private boolean postInit = false;

	public static void initAllStatics() {
		// Each flag is set before the dependencies are called, so each phase runs once even when
		// it is reached again through another grammar.
		if(preInit) return;
		preInit = true;
		core.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;
		setupInheritedAttributes();
		core.Init.init();
		silver.definition.type.Init.init();
	}

	public static void postInit() {
		if(postInit) return;
		postInit = true;
		core.Init.postInit();
		silver.definition.type.Init.postInit();
	}

	private static void setupInheritedAttributes() {
		// This writes at an index into an array sized when NType loads. The index below must
		// therefore be taken before NType is loaded.
		NType.occurs_syn[silver_translation_java_type_transType__ON__silver_definition_type_Type] = "silver:translation:java:type:transType";
	}

	/**
	 * Takes the next synthesized slot on Type. The number depends on the order in which grammar
	 * classes load.
	 */
	public static final int silver_translation_java_type_transType__ON__silver_definition_type_Type = silver.definition.type.Init.count_syn__ON__Type++;

	static final DecoratedNode context;

	static {
		context = TopNode.singleton;
	}
}
