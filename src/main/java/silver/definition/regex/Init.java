package silver.definition.regex;

import common.DecoratedNode;
import common.TopNode;

/**
 * Initialization of the grammar silver:definition:regex: the regular expressions of terminal
 * declarations.
 */
public class Init {
	/**
	 * Each flag makes its phase run at most once. It is set before the imported grammars are called,
	 * so a grammar that imports this one back returns at once instead of looping.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Runs the static initializers of the imported grammars; their counters must be complete before
	 * any nonterminal class sizes its tables from them.
	 */
	public static void initAllStatics() {
		// A second call, including one that comes back through an import cycle, does nothing.
		if(preInit) {
			return;
		}
		preInit = true;

		core.Init.initAllStatics();
	}

	/**
	 * Names the slots first, then lets the imported grammars run, and stores this grammar's equations
	 * last.
	 */
	public static void init() {
		if(init) {
			return;
		}
		init = true;

		// No attribute occurrences are declared on this grammar's nonterminals here, so there are
		// no slot names to set.
		setupInheritedAttributes();

		core.Init.init();

		initProductionAttributeDefinitions();
	}

	/**
	 * Runs core's post-initialization once; no decorators are applied for this grammar's
	 * nonterminals.
	 */
	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;

		core.Init.postInit();
	}

	private static void setupInheritedAttributes() {
	}

	/**
	 * Stores the equations of every production of this grammar.
	 */
	private static void initProductionAttributeDefinitions() {
	}

	// Attribute counts of the nonterminals declared here (annotations not included). Other grammars
	// add their occurrences on these nonterminals to the same counters.
	public static int count_inh__ON__Regex = 0;
	/**
	 * None of these counters is incremented in this file, so each stays 0 here and the tables
	 * sized from them are empty unless another grammar adds occurrences.
	 */
	public static int count_syn__ON__Regex = 0;
	public static int count_inh__ON__RegexSeq = 0;
	public static int count_syn__ON__RegexSeq = 0;
	public static int count_inh__ON__RegexItem = 0;
	public static int count_syn__ON__RegexItem = 0;
	public static int count_inh__ON__RegexRepetition = 0;
	public static int count_syn__ON__RegexRepetition = 0;
	public static int count_inh__ON__RegexCharSet = 0;
	public static int count_syn__ON__RegexCharSet = 0;
	public static int count_inh__ON__RegexCharSetItem = 0;
	public static int count_syn__ON__RegexCharSetItem = 0;
	public static int count_inh__ON__RegexChar = 0;
	public static int count_syn__ON__RegexChar = 0;

	// Local counters of the productions and functions declared here.

	// Attribute occurrence indices. Static initializers run in textual order, so the counters above
	// are declared first.

	static final DecoratedNode context = TopNode.singleton;
}
