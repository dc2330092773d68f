/*
 * Records which of the grammar core's attribute slots belong to which synthesized attribute, and
 * starts the registration of its productions' equations. Static int counters hand out slot numbers
 * as the class is initialized: each final slot constant takes the current value of its
 * nonterminal's counter and bumps it, and production classes size their tables from the local
 * counters when they load. The three guarded entry points, initAllStatics, init and postInit, each
 * do their work at most once; init names the claimed slots on the nonterminal classes before
 * calling each production's own registration.
 */
package core;

/**
 * The grammar core: the standard library of lists, strings, Maybe, Either, Pair, IO values,
 * locations and parse results.
 */
public class Init {

	/**
	 * Each flag is set before its method does any work, so a second call, including one made again
	 * during the same setup, returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the static data of the grammars this one imports. Counters of attribute slots are
	 * complete only when every grammar's Init has been loaded, so no nonterminal class is touched here.
	 */
	public static void initAllStatics() {
		// Apart from setting its flag, this method does no work.
		if(preInit) { return; } else { preInit = true; }
	}

	/**
	 * Names the slots this grammar claims, then registers its equations once its imports are set up.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		setupInheritedAttributes();
		// Calling a static method loads each production class if it is not yet loaded, so their
		// static tables are built here at the latest.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		// postInit has no work beyond its guard.
		if(postInit) { return; } else { postInit = true; }
	}

	private static void setupInheritedAttributes() {
		// Each name is written at the index of its slot constant, so the slot a node reads, as
		// RawTreeMap.fst does with core_fst__ON__core_Pair, and the name stored for it refer to
		// the same attribute; Pair's slots are 0 and 1, so NPair.occurs_syn gets "core:fst" at 0
		// and "core:snd" at 1.
		NPair.occurs_syn[core_fst__ON__core_Pair] = "core:fst";
		NPair.occurs_syn[core_snd__ON__core_Pair] = "core:snd";
		NMaybe.occurs_syn[core_isJust__ON__core_Maybe] = "core:isJust";
		NMaybe.occurs_syn[core_fromJust__ON__core_Maybe] = "core:fromJust";
		NIOVal.occurs_syn[core_io__ON__core_IOVal] = "core:io";
		NIOVal.occurs_syn[core_iovalue__ON__core_IOVal] = "core:iovalue";
		// The three ParseResult attributes take slots 0, 1 and 2 in the order their constants are
		// declared below.
		NParseResult.occurs_syn[core_parseSuccess__ON__core_ParseResult] = "core:parseSuccess";
		NParseResult.occurs_syn[core_parseErrors__ON__core_ParseResult] = "core:parseErrors";
		NParseResult.occurs_syn[core_parseTree__ON__core_ParseResult] = "core:parseTree";
	}

	private static void initProductionAttributeDefinitions() {
		Pioval.initProductionAttributeDefinitions();
		Pjust.initProductionAttributeDefinitions();
		Pleft.initProductionAttributeDefinitions();
		Ploc.initProductionAttributeDefinitions();
		Pnothing.initProductionAttributeDefinitions();
		Ppair.initProductionAttributeDefinitions();
		PparseFailed.initProductionAttributeDefinitions();
		PparseSucceeded.initProductionAttributeDefinitions();
		Pright.initProductionAttributeDefinitions();
		PsyntaxError.initProductionAttributeDefinitions();
		Punit.initProductionAttributeDefinitions();
	}

	// Slot counters. Each must be declared before the fields that take slots from it, since static
	// fields are initialized in the order of the text.
	public static int count_inh__ON__Either = 0;
	/**
	 * The inh and syn counters start at zero and are public and not final, so a class loaded later
	 * can take further slots from them; a constant that takes a slot keeps the value the counter
	 * had at that moment.
	 */
	public static int count_syn__ON__Either = 0;
	public static int count_inh__ON__IOVal = 0;
	public static int count_syn__ON__IOVal = 0;
	public static int count_inh__ON__List = 0;
	public static int count_syn__ON__List = 0;
	public static int count_inh__ON__Location = 0;
	public static int count_syn__ON__Location = 0;
	public static int count_inh__ON__Maybe = 0;
	public static int count_syn__ON__Maybe = 0;
	public static int count_inh__ON__Pair = 0;
	public static int count_syn__ON__Pair = 0;
	public static int count_inh__ON__ParseError = 0;
	public static int count_syn__ON__ParseError = 0;
	public static int count_inh__ON__ParseResult = 0;
	public static int count_syn__ON__ParseResult = 0;
	public static int count_inh__ON__TerminalDescriptor = 0;
	public static int count_syn__ON__TerminalDescriptor = 0;
	public static int count_inh__ON__Unit = 0;
	public static int count_syn__ON__Unit = 0;
	/**
	 * No local counter is raised in this class, so a production whose class loads now reads zero,
	 * as Pappend does for num_local_attrs, and builds tables of that length; raising a counter
	 * later does not resize tables already built.
	 */
	public static int count_local__ON__core_ioval = 0;
	public static int count_local__ON__core_just = 0;
	public static int count_local__ON__core_left = 0;
	public static int count_local__ON__core_loc = 0;
	public static int count_local__ON__core_nothing = 0;
	public static int count_local__ON__core_pair = 0;
	public static int count_local__ON__core_parseFailed = 0;
	public static int count_local__ON__core_parseSucceeded = 0;
	public static int count_local__ON__core_right = 0;
	public static int count_local__ON__core_syntaxError = 0;
	public static int count_local__ON__core_unit = 0;
	public static int count_local__ON__core_all = 0;
	public static int count_local__ON__core_any = 0;
	public static int count_local__ON__core_append = 0;
	public static int count_local__ON__core_bogusLoc = 0;
	public static int count_local__ON__core_concat = 0;
	public static int count_local__ON__core_cons = 0;
	public static int count_local__ON__core_containsBy = 0;
	public static int count_local__ON__core_copyFile = 0;
	public static int count_local__ON__core_deleteDirFiles = 0;
	public static int count_local__ON__core_deleteFiles = 0;
	public static int count_local__ON__core_deleteTree = 0;
	public static int count_local__ON__core_drop = 0;
	public static int count_local__ON__core_envVar = 0;
	public static int count_local__ON__core_error = 0;
	public static int count_local__ON__core_escapeString = 0;
	public static int count_local__ON__core_exit = 0;
	public static int count_local__ON__core_explode = 0;
	public static int count_local__ON__core_fileTime = 0;
	public static int count_local__ON__core_filter = 0;
	public static int count_local__ON__core_flatMap = 0;
	public static int count_local__ON__core_foldl = 0;
	public static int count_local__ON__core_foldr = 0;
	public static int count_local__ON__core_foldr1 = 0;
	public static int count_local__ON__core_fromMaybe = 0;
	public static int count_local__ON__core_fromRight = 0;
	public static int count_local__ON__core_fst = 0;
	public static int count_local__ON__core_genInt = 0;
	public static int count_local__ON__core_groupBy = 0;
	public static int count_local__ON__core_head = 0;
	public static int count_local__ON__core_implode = 0;
	public static int count_local__ON__core_indexOf = 0;
	public static int count_local__ON__core_init = 0;
	public static int count_local__ON__core_isAlpha = 0;
	public static int count_local__ON__core_isDigit = 0;
	public static int count_local__ON__core_isDirectory = 0;
	public static int count_local__ON__core_isFile = 0;
	public static int count_local__ON__core_isLower = 0;
	public static int count_local__ON__core_isSpace = 0;
	public static int count_local__ON__core_last = 0;
	public static int count_local__ON__core_lastIndexOf = 0;
	public static int count_local__ON__core_listContents = 0;
	public static int count_local__ON__core_listLength = 0;
	public static int count_local__ON__core_lookupBy = 0;
	public static int count_local__ON__core_map = 0;
	public static int count_local__ON__core_mkdir = 0;
	public static int count_local__ON__core_nubBy = 0;
	public static int count_local__ON__core_null = 0;
	public static int count_local__ON__core_orElse = 0;
	public static int count_local__ON__core_partition = 0;
	public static int count_local__ON__core_positionOf = 0;
	public static int count_local__ON__core_print = 0;
	public static int count_local__ON__core_range = 0;
	public static int count_local__ON__core_readFile = 0;
	public static int count_local__ON__core_removeBy = 0;
	public static int count_local__ON__core_repeat = 0;
	public static int count_local__ON__core_sflatMap = 0;
	public static int count_local__ON__core_snd = 0;
	public static int count_local__ON__core_sortBy = 0;
	public static int count_local__ON__core_stringEq = 0;
	public static int count_local__ON__core_substring = 0;
	public static int count_local__ON__core_tail = 0;
	public static int count_local__ON__core_take = 0;
	public static int count_local__ON__core_terminalIdEq = 0;
	public static int count_local__ON__core_terminalIdLte = 0;
	public static int count_local__ON__core_terminalSetEq = 0;
	public static int count_local__ON__core_terminalSubset = 0;
	public static int count_local__ON__core_unescapeString = 0;
	public static int count_local__ON__core_unionsBy = 0;
	public static int count_local__ON__core_unsafeIO = 0;
	public static int count_local__ON__core_unsafeTrace = 0;
	public static int count_local__ON__core_writeFile = 0;
	public static int count_local__ON__core_zipWith = 0;

	/**
	 * The postfix ++ returns the old value: count_syn__ON__Pair is 0, so core_fst gets 0 and the
	 * counter becomes 1; core_snd then gets 1 and leaves the counter at 2, the number of Pair
	 * synthesized slots this grammar claims.
	 */
	public static final int core_fst__ON__core_Pair = count_syn__ON__Pair++;
	public static final int core_snd__ON__core_Pair = count_syn__ON__Pair++;
	/**
	 * Maybe, IOVal and ParseResult count the same way from their own counters, so slot numbers are
	 * unique only within one nonterminal: core_isJust and core_io are both 0.
	 */
	public static final int core_isJust__ON__core_Maybe = count_syn__ON__Maybe++;
	public static final int core_fromJust__ON__core_Maybe = count_syn__ON__Maybe++;
	public static final int core_io__ON__core_IOVal = count_syn__ON__IOVal++;
	public static final int core_iovalue__ON__core_IOVal = count_syn__ON__IOVal++;
	public static final int core_parseSuccess__ON__core_ParseResult = count_syn__ON__ParseResult++;
	public static final int core_parseErrors__ON__core_ParseResult = count_syn__ON__ParseResult++;
	public static final int core_parseTree__ON__core_ParseResult = count_syn__ON__ParseResult++;
}
