/*
 * Sets up grammar silver:langutil:pp through three entry points, initAllStatics, init and
 * postInit. Each is guarded by its own flag, so repeated calls do nothing, and each delegates to
 * the matching core.Init method. init installs the pp productions' attribute equations after
 * core.Init.init has run.
 */
package silver.langutil.pp;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar silver:langutil:pp: documents built from text and cat, rendered by show.
 */
public class Init {
	public static void initAllStatics() {
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
	}
	public static void init() {
		if(init) { return; } else { init = true; }
		setupInheritedAttributes();
		core.Init.init();
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		Ptext.initProductionAttributeDefinitions();
		Pcat.initProductionAttributeDefinitions();
	}

	/**
	 * These counts start at zero and are not final; the pp node classes copy them into final
	 * fields when they load, so any change must happen before then.
	 */
	public static int count_inh__ON__Document = 0;
	public static int count_syn__ON__Document = 0;
	public static int count_local__ON__silver_langutil_pp_text = 0;
	public static int count_local__ON__silver_langutil_pp_cat = 0;
	public static int count_local__ON__silver_langutil_pp_show = 0;
	public static int count_local__ON__silver_langutil_pp_ppImplode = 0;
	public static int count_local__ON__silver_langutil_pp_parens = 0;
	public static int count_local__ON__silver_langutil_pp_brackets = 0;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
}
