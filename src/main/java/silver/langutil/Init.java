/*
 * Numbers the two synthesized attributes of Message and the unparse attribute of core's Location,
 * names those slots, and installs the equations of err, wrn, nested and of Location's loc
 * production. Each of the three entry points also calls core's matching step. Each flag is set
 * before any work, so a repeated or cyclic call returns at once.
 */
package silver.langutil;

import common.DecoratedNode;
import common.TopNode;

/**
 * Grammar silver:langutil: messages (err, wrn, nested), messagesToString, and the unparse
 * attribute on core:Location that messages use to say where they are.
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
		// These names fill the tables that getNameOfSynAttr reads, at the indices numbered further
		// down in this class.
		NMessage.occurs_syn[silver_langutil_severity__ON__silver_langutil_Message] = "silver:langutil:severity";
		NMessage.occurs_syn[silver_langutil_output__ON__silver_langutil_Message] = "silver:langutil:output";
		core.NLocation.occurs_syn[silver_langutil_unparse__ON__core_Location] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		Perr.initProductionAttributeDefinitions();
		Pwrn.initProductionAttributeDefinitions();
		Pnested.initProductionAttributeDefinitions();
		// A location unparses as "<filename>:<line>:<column>", from children 0, 1 and 2 of loc.
		core.Ploc.synthesizedAttributes[silver_langutil_unparse__ON__core_Location] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Children are read undecorated with childAsIs: child 0 as a StringCatter, and
				// children 1 and 2 as Integers turned into text. For "A.sv", 3 and 7 the result is
				// "A.sv:3:7".
				return new common.StringCatter((common.StringCatter)context.childAsIs(0), new common.StringCatter(new common.StringCatter(":"), new common.StringCatter(new common.StringCatter(String.valueOf((Integer)context.childAsIs(1))), new common.StringCatter(new common.StringCatter(":"), new common.StringCatter(String.valueOf((Integer)context.childAsIs(2)))))));
			}
		};
	}

	// Counters stay above the indices that are numbered from them.
	public static int count_inh__ON__Message = 0;
	public static int count_syn__ON__Message = 0;
	public static int count_local__ON__silver_langutil_err = 0;
	public static int count_local__ON__silver_langutil_wrn = 0;
	public static int count_local__ON__silver_langutil_nested = 0;
	public static int count_local__ON__silver_langutil_messagesToString = 0;

	/**
	 * Java runs these initializers in text order, after the counters above are set to 0. So
	 * severity takes index 0, output takes index 1, and count_syn__ON__Message ends at 2.
	 */
	public static final int silver_langutil_severity__ON__silver_langutil_Message = count_syn__ON__Message++;
	public static final int silver_langutil_output__ON__silver_langutil_Message = count_syn__ON__Message++;
	/**
	 * This index comes from core's Location counter, and the increment moves that counter on so
	 * that the next attribute numbered from it gets a different slot.
	 */
	public static final int silver_langutil_unparse__ON__core_Location = core.Init.count_syn__ON__Location++;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
}
