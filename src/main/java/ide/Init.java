/*
 * Sets up this grammar's static tables in three phases, each guarded by a flag so it runs once and
 * each handing off to core.Init. Class loading runs the counter and index fields in text order.
 * count_syn__ON__IdeProperty starts at 0, propName takes 0 and propValue takes 1, leaving 2.
 * NIdeProperty then sizes its tables from that count.
 */
package ide;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar ide: the functions through which a language works with the IDE host (projects and their
 * resources) and the properties the host hands over.
 */
public class Init {
	public static void initAllStatics() {
		// The flag is set before any work, so a repeated or cyclic call returns at once.
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
	}
	public static void init() {
		if(init) { return; } else { init = true; }
		// Writing into NIdeProperty.occurs_syn loads that class and fixes its table sizes. By then
		// this class's own counter and index fields have already run.
		setupInheritedAttributes();
		core.Init.init();
		// Equations are stored last, after core's init has run.
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
	}

	private static void setupInheritedAttributes() {
		NIdeProperty.occurs_syn[ide_propName__ON__ide_IdeProperty] = "ide:propName";
		NIdeProperty.occurs_syn[ide_propValue__ON__ide_IdeProperty] = "ide:propValue";
	}

	private static void initProductionAttributeDefinitions() {
		PmakeIdeProperty.initProductionAttributeDefinitions();
	}

	/**
	 * No inherited attributes occur on IdeProperty, so this stays 0 and NIdeProperty.num_inh_attrs
	 * is 0.
	 */
	public static int count_inh__ON__IdeProperty = 0;
	public static int count_syn__ON__IdeProperty = 0;
	/**
	 * None of these functions has locals; each count stays 0, so their local tables are empty.
	 */
	public static int count_local__ON__ide_getProjectPath = 0;
	public static int count_local__ON__ide_getProjectMembers = 0;
	public static int count_local__ON__ide_getIdeResource = 0;
	public static int count_local__ON__ide_getAbsolutePath = 0;
	public static int count_local__ON__ide_resourceExists = 0;
	public static int count_local__ON__ide_resourceIsFolder = 0;
	public static int count_local__ON__ide_resourceIsHidden = 0;
	public static int count_local__ON__ide_resourceIsLinked = 0;
	public static int count_local__ON__ide_delete = 0;
	public static int count_local__ON__ide_refreshProject = 0;
	public static int count_local__ON__ide_makeIdeProperty = 0;

	// attr occurrence indices
	public final static int ide_propName__ON__ide_IdeProperty = count_syn__ON__IdeProperty++;
	public final static int ide_propValue__ON__ide_IdeProperty = count_syn__ON__IdeProperty++;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
}
