package silver.util.cmdargs;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar silver:util:cmdargs: the parsed command line (CmdArgs) and what a switch does (Flag).
 * Grammars that add a switch declare its production on CmdArgs, an attribute on CmdArgs counted
 * from count_syn__ON__CmdArgs, and its default on endCmdArgs.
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
		// This writes at an index into NCmdArgs.occurs_syn, which is sized from
		// count_syn__ON__CmdArgs when NCmdArgs loads. Every grammar's increment must happen before
		// that.
		NCmdArgs.occurs_syn[silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs] = "silver:util:cmdargs:cmdRemaining";
	}

	private static void initProductionAttributeDefinitions() {
		// Runs in init() after setupInheritedAttributes and core.Init.init(). The equation arrays
		// are filled only then.
		PendCmdArgs.initProductionAttributeDefinitions();
		Pflag.initProductionAttributeDefinitions();
		Poption.initProductionAttributeDefinitions();
	}

	public static int count_inh__ON__CmdArgs = 0;
	public static int count_syn__ON__CmdArgs = 0;
	public static int count_inh__ON__Flag = 0;
	public static int count_syn__ON__Flag = 0;
	public static int count_local__ON__silver_util_cmdargs_endCmdArgs = 0;
	public static int count_local__ON__silver_util_cmdargs_flag = 0;
	public static int count_local__ON__silver_util_cmdargs_option = 0;

	// attr occurrence indices
	public final static int silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs = count_syn__ON__CmdArgs++;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
}
