/*
 * Sets up grammar silver:driver in the runtime's three start-up phases and defines the driver's
 * attributes. When the class loads, its static initializers hand out numbered slots: three
 * synthesized attributes on CmdArgs and the locals of parseArgs and cmdLineRun. init() names those
 * slots and creates the flags and flagdescs collections before the dependencies run their init,
 * then fills each slot with a Lazy body. cmdLineRun's locals chain lazily: argResult from
 * parseArgs, then the grammar path, the grammar's folder and the parse errors, each IO step taking
 * the IO of the one before. Its run local picks the first check that fails, and exitWith prints
 * that check's message.
 */
package silver.driver;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import core.NIOVal;
import core.Pcons;
import core.Pexit;
import core.Phead;
import core.Pimplode;
import core.Pioval;
import core.Pnull;
import core.Ppair;
import core.Pprint;

import silver.util.cmdargs.NCmdArgs;
import silver.util.cmdargs.PendCmdArgs;
import silver.util.cmdargs.Pflag;
import silver.util.cmdargs.Poption;

/**
 * Grammar silver:driver: the command line (parseArgs, with the flags and flagdescs collections to
 * which every grammar of the build adds its switches) and the driver (cmdLineRun) that runs a
 * build from it. Exit codes of cmdLineRun: 0 --help, 1 bad command line or no grammar given, 2 a
 * folder of the grammar path that does not exist, 3 grammar not found on the grammar path, 4 files
 * of the grammar that do not parse, 5 all files parsed (what comes after parsing is not in this
 * build).
 */
public class Init {
	/**
	 * Each phase has its own flag, set before the dependencies are called. A phase therefore runs
	 * once however many grammars reach it, and a call that loops back into this grammar while the
	 * phase is running returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * First phase: only the dependencies' statics are set up; this grammar sets nothing of its own
	 * here.
	 */
	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;
		core.Init.initAllStatics();
		silver.util.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.driver.util.Init.initAllStatics();
	}

	/**
	 * The order matters. Slots are named and collections made first, then the dependencies run
	 * their init and may add pieces to flags and flagdescs, and only then are this grammar's own
	 * bodies installed.
	 */
	public static void init() {
		if(init) return;
		init = true;
		// The flags and flagdescs collections are made here, before the dependencies run their
		// init, so that every grammar that adds a switch finds them in place.
		setupInheritedAttributes();
		core.Init.init();
		silver.util.Init.init();
		silver.util.cmdargs.Init.init();
		silver.driver.util.Init.init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Third phase, after every grammar's init. The dependencies go first, then the decorators
	 * registered on CmdArgs are applied to this grammar's three flag productions, so those
	 * productions take part in whatever the decorators supply.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;
		core.Init.postInit();
		silver.util.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.driver.util.Init.postInit();
		Decorator.applyDecorators(NCmdArgs.decorators, PoutFlag.class);
		Decorator.applyDecorators(NCmdArgs.decorators, PhelpFlag.class);
		Decorator.applyDecorators(NCmdArgs.decorators, PincludeFlag.class);
	}

	/**
	 * Records the full name of each slot index declared at the end of this class. Locals that get
	 * decorated (a of parseArgs, and benvResult, grammarLocation and parseErrors of cmdLineRun)
	 * also get an inherited-attribute array sized by their nonterminal's count, left empty because
	 * nothing is passed down to them.
	 */
	private static void setupInheritedAttributes() {
		NCmdArgs.occurs_syn[silver_driver_outName__ON__silver_util_cmdargs_CmdArgs] = "silver:driver:outName";
		NCmdArgs.occurs_syn[silver_driver_displayHelp__ON__silver_util_cmdargs_CmdArgs] = "silver:driver:displayHelp";
		NCmdArgs.occurs_syn[silver_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = "silver:driver:searchPath";
		PparseArgs.occurs_local[flags__ON__silver_driver_parseArgs] = "silver:driver:parseArgs:local:flags";
		PparseArgs.occurs_local[flagdescs__ON__silver_driver_parseArgs] = "silver:driver:parseArgs:local:flagdescs";
		PparseArgs.occurs_local[usage__ON__silver_driver_parseArgs] = "silver:driver:parseArgs:local:usage";
		PparseArgs.occurs_local[interpretation__ON__silver_driver_parseArgs] = "silver:driver:parseArgs:local:interpretation";
		PparseArgs.occurs_local[a__ON__silver_driver_parseArgs] = "silver:driver:parseArgs:local:a";
		PparseArgs.localInheritedAttributes[a__ON__silver_driver_parseArgs] = new Lazy[NCmdArgs.num_inh_attrs];
		PparseArgs.occurs_local[result__ON__silver_driver_parseArgs] = "silver:driver:parseArgs:local:result";
		// These two are collection objects rather than plain Lazies. setBase below gives the
		// driver's entries, other grammars add pieces in their init, and CAflags/CAflagdescs join
		// base and pieces when the local is evaluated.
		PparseArgs.localAttributes[flags__ON__silver_driver_parseArgs] = new CAflags(flags__ON__silver_driver_parseArgs);
		PparseArgs.localAttributes[flagdescs__ON__silver_driver_parseArgs] = new CAflagdescs(flagdescs__ON__silver_driver_parseArgs);
		PcmdLineRun.occurs_local[argResult__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:argResult";
		PcmdLineRun.occurs_local[a__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:a";
		PcmdLineRun.occurs_local[buildGrammar__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:buildGrammar";
		PcmdLineRun.occurs_local[benvResult__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:benvResult";
		PcmdLineRun.localInheritedAttributes[benvResult__ON__silver_driver_cmdLineRun] = new Lazy[core.NIOVal.num_inh_attrs];
		PcmdLineRun.occurs_local[envErrors__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:envErrors";
		PcmdLineRun.occurs_local[grammarPath__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:grammarPath";
		PcmdLineRun.occurs_local[grammarLocation__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:grammarLocation";
		PcmdLineRun.localInheritedAttributes[grammarLocation__ON__silver_driver_cmdLineRun] = new Lazy[core.NIOVal.num_inh_attrs];
		PcmdLineRun.occurs_local[parseErrors__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:parseErrors";
		PcmdLineRun.localInheritedAttributes[parseErrors__ON__silver_driver_cmdLineRun] = new Lazy[core.NIOVal.num_inh_attrs];
		PcmdLineRun.occurs_local[run__ON__silver_driver_cmdLineRun] = "silver:driver:cmdLineRun:local:run";
	}

	/**
	 * Fills the slots named above. Every body is a Lazy that is evaluated only when another body
	 * demands it, so the order at run time follows what run asks for, not the order written here.
	 */
	private static void initProductionAttributeDefinitions() {
		// No output name, no --help and no -I folder unless a switch says so.
		PendCmdArgs.synthesizedAttributes[silver_driver_outName__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}};
		PendCmdArgs.synthesizedAttributes[silver_driver_displayHelp__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return false;
		}};
		PendCmdArgs.synthesizedAttributes[silver_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}};
		PoutFlag.initProductionAttributeDefinitions();
		PhelpFlag.initProductionAttributeDefinitions();
		PincludeFlag.initProductionAttributeDefinitions();

		// The driver's own switches; the other grammars add theirs as pieces.
		((CollectionAttribute)PparseArgs.localAttributes[flags__ON__silver_driver_parseArgs]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// A list of three pairs, each a switch as typed with the flag object that interprets
			// it, built from the factory of the production that records the switch. -o and -I are
			// built with Poption and --help with Pflag, matching the descriptions below, where
			// only -o and -I take a value.
			return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return new Ppair(new StringCatter("-o"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new Poption(PoutFlag.factory);
				}}));
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new Ppair(new StringCatter("--help"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						return new Pflag(PhelpFlag.factory);
					}}));
				}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
						return new Ppair(new StringCatter("-I"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return new Poption(PincludeFlag.factory);
						}}));
					}}), ConsCell.nil);
				}}));
			}}));
		}});
		((CollectionAttribute)PparseArgs.localAttributes[flagdescs__ON__silver_driver_parseArgs]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// One tab-indented line per switch. The order differs from flags and matters only for
			// the usage text; lines from other grammars' pieces follow these three.
			return Pcons.invoke(new StringCatter("\t-I <folder> : look for grammars in this folder too (before those of GRAMMAR_PATH)"), Pcons.invoke(new StringCatter("\t-o <file>   : the name of the jar to build"), Pcons.invoke(new StringCatter("\t--help      : show this text"), ConsCell.nil)));
		}});
		// Example with no pieces from other grammars: the header, then the three description lines
		// joined by newlines, then one final newline.
		PparseArgs.localAttributes[usage__ON__silver_driver_parseArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new StringCatter(new StringCatter("Usage: Main [options] grammar:to:build\n\nFlag options:\n"), new StringCatter((StringCatter)Pimplode.invoke(new StringCatter("\n"), context.localAsIsLazy(flagdescs__ON__silver_driver_parseArgs)), new StringCatter("\n")));
		}};
		// interpretCmdArgs matches the raw arguments against every switch in flags, the driver's
		// and those other grammars added. Its value is left(message) or right(undecorated
		// CmdArgs), as the casts in a and result below expect.
		PparseArgs.localAttributes[interpretation__ON__silver_driver_parseArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PinterpretCmdArgs.invoke(context.localAsIsLazy(flags__ON__silver_driver_parseArgs), context.childAsIsLazy(PparseArgs.i_args));
		}};
		// The arguments, read only when the interpretation succeeded.
		PparseArgs.localAttributes[a__ON__silver_driver_parseArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The CmdArgs is decorated through localDecorated in result, using the empty inherited
			// array made in setupInheritedAttributes.
			return (NCmdArgs)((Node)context.localAsIs(interpretation__ON__silver_driver_parseArgs)).getChild(0);
		}};
		// left(error, then the usage text) for a bad command line, left(usage text) for --help,
		// else right(the decorated arguments).
		PparseArgs.localAttributes[result__ON__silver_driver_parseArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The help test reads a, so it is reached only after the left case is ruled out. A bad
			// command line that also contains --help therefore gets the error message, not the
			// plain usage.
			return (context.localAsIs(interpretation__ON__silver_driver_parseArgs) instanceof core.Pleft) ? new core.Pleft(new StringCatter((StringCatter)((Node)context.localAsIs(interpretation__ON__silver_driver_parseArgs)).getChild(0), new StringCatter(new StringCatter("\n\n"), (StringCatter)context.localAsIs(usage__ON__silver_driver_parseArgs))))
				: ((Boolean)context.localDecorated(a__ON__silver_driver_parseArgs).synthesized(silver_driver_displayHelp__ON__silver_util_cmdargs_CmdArgs)).booleanValue() ? new core.Pleft(context.localAsIsLazy(usage__ON__silver_driver_parseArgs))
				: new core.Pright(context.localDecoratedLazy(a__ON__silver_driver_parseArgs));
		}};

		// On success, parseArgs's right holds the decorated arguments, which a below casts
		// straight to DecoratedNode.
		PcmdLineRun.localAttributes[argResult__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PparseArgs.invoke(context.childAsIsLazy(PcmdLineRun.i_args));
		}};
		// The decorated arguments, read only when parseArgs gave right.
		PcmdLineRun.localAttributes[a__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return (DecoratedNode)((Node)context.localAsIs(argResult__ON__silver_driver_cmdLineRun)).getChild(0);
		}};
		// The first argument that is not a switch, or "" when there is none.
		PcmdLineRun.localAttributes[buildGrammar__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// remaining is shared by the null test and the head, so cmdRemaining is read once.
			// Only the head counts: with remaining [x:y, z] the grammar is x:y and z plays no part
			// here.
			final Thunk<Object> remaining = new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return ((DecoratedNode)context.localAsIs(a__ON__silver_driver_cmdLineRun)).synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs);
			}});
			return Pnull.invoke(remaining).booleanValue() ? new StringCatter("") : (StringCatter)Phead.invoke(remaining);
		}};
		// This is demanded only after run has seen argResult is right, so a is valid when
		// determineGrammarPath reads its searchPath.
		PcmdLineRun.localAttributes[benvResult__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PdetermineGrammarPath.invoke(context.localAsIsLazy(a__ON__silver_driver_cmdLineRun), context.childAsIsLazy(PcmdLineRun.i_ioin));
		}};
		// On right the list is empty; run tests it for the exit-code-2 branch.
		PcmdLineRun.localAttributes[envErrors__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final Node v = (Node)context.localDecorated(benvResult__ON__silver_driver_cmdLineRun).synthesized(core.Init.core_iovalue__ON__core_IOVal);
			return v instanceof core.Pleft ? v.getChild(0) : ConsCell.nil;
		}};
		PcmdLineRun.localAttributes[grammarPath__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Takes child 0 without checking for right. It is demanded only through
			// grammarLocation and the not-found message, both reached after run has seen envErrors
			// empty.
			return ((Node)context.localDecorated(benvResult__ON__silver_driver_cmdLineRun).synthesized(core.Init.core_iovalue__ON__core_IOVal)).getChild(0);
		}};
		PcmdLineRun.localAttributes[grammarLocation__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The grammar name becomes a relative path through grammarToPath and is looked up over
			// the grammar path. The lookup starts from the IO left by determineGrammarPath, so the
			// folder checks happen first.
			return PfindGrammarLocation.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return silver.driver.util.PgrammarToPath.invoke(context.localAsIsLazy(buildGrammar__ON__silver_driver_cmdLineRun));
			}}), context.localAsIsLazy(grammarPath__ON__silver_driver_cmdLineRun), context.localDecorated(benvResult__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
		}};
		PcmdLineRun.localAttributes[parseErrors__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Child 0 of the just, read only after run has ruled out nothing. Parsing starts from
			// the IO left by findGrammarLocation.
			return PparseGrammarFiles.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return ((Node)context.localDecorated(grammarLocation__ON__silver_driver_cmdLineRun).synthesized(core.Init.core_iovalue__ON__core_IOVal)).getChild(0);
			}}), context.childAsIsLazy(PcmdLineRun.i_svParser), context.localDecorated(grammarLocation__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
		}};
		// The checks in order: the command line, the build environment, the grammar given, the
		// grammar found on the grammar path, its files parsed. The first that fails prints its
		// message and gives the exit code.
		PcmdLineRun.localAttributes[run__ON__silver_driver_cmdLineRun] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// g quotes the grammar for the messages. It is built before the branches, but
			// buildGrammar, which reads a, is evaluated only when argResult is right, because a is
			// not valid on left.
			final String g = "\"" + (context.localAsIs(argResult__ON__silver_driver_cmdLineRun) instanceof core.Pleft ? "" : context.localAsIs(buildGrammar__ON__silver_driver_cmdLineRun).toString()) + "\"";
			if(context.localAsIs(argResult__ON__silver_driver_cmdLineRun) instanceof core.Pleft) {
				// Exit code 0 when the raw arguments contain exactly "--help", otherwise 1. The
				// text is the left's message (error plus usage, or usage alone), printed on the
				// caller's IO since no other IO has happened yet.
				return exitWith(silver.util.Pcontains.invoke(new StringCatter("--help"), context.childAsIsLazy(PcmdLineRun.i_args)).booleanValue() ? 0 : 1,
					new StringCatter((StringCatter)((Node)context.localAsIs(argResult__ON__silver_driver_cmdLineRun)).getChild(0), new StringCatter("\n")), context.childAsIsLazy(PcmdLineRun.i_ioin));
			} else if(!Pnull.invoke(context.localAsIsLazy(envErrors__ON__silver_driver_cmdLineRun)).booleanValue()) {
				// Every missing folder is listed, one per line, on the IO left after the folder
				// checks.
				return exitWith(2, new StringCatter(Pimplode.invoke(new StringCatter("\n"), context.localAsIsLazy(envErrors__ON__silver_driver_cmdLineRun)), new StringCatter("\n")),
					context.localDecorated(benvResult__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
			} else if(context.localAsIs(buildGrammar__ON__silver_driver_cmdLineRun).toString().isEmpty()) {
				// buildGrammar is empty only when no argument is left after the switches; the IO
				// is still the one after the folder checks.
				return exitWith(1, new StringCatter("No grammar to build was given. Run with --help to see the options.\n"),
					context.localDecorated(benvResult__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
			} else if(context.localDecorated(grammarLocation__ON__silver_driver_cmdLineRun).synthesized(core.Init.core_iovalue__ON__core_IOVal) instanceof core.Pnothing) {
				// Example: a path [lib, src] gives ":\n\tlib\n\tsrc\n" after the sentence. An
				// empty path gives the hint about -I and GRAMMAR_PATH instead.
				final ConsCell path = (ConsCell)context.localAsIs(grammarPath__ON__silver_driver_cmdLineRun);
				return exitWith(3, new StringCatter("The grammar " + g + " could not be found on the grammar path"
						+ (path.nil() ? ", which is empty (give folders with -I or in GRAMMAR_PATH).\n" : ":\n\t" + Pimplode.invoke(new StringCatter("\n\t"), path) + "\n")),
					context.localDecorated(grammarLocation__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
			} else if(!Pnull.invoke(context.localDecorated(parseErrors__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_iovalue__ON__core_IOVal)).booleanValue()) {
				// One error per line under a header naming the grammar, printed on the IO left
				// after parsing; the last branch uses that IO too.
				return exitWith(4, new StringCatter(new StringCatter("Parse errors in grammar " + g + ":\n"), new StringCatter(Pimplode.invoke(new StringCatter("\n"), context.localDecorated(parseErrors__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_iovalue__ON__core_IOVal)), new StringCatter("\n"))),
					context.localDecorated(parseErrors__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
			} else {
				// Only a real parser of the language gets here; what comes after parsing (the
				// grammars' environment, checks and translation) is not in this build.
				return exitWith(5, new StringCatter("The files of grammar " + g + " parse, but building grammars after parsing is not part of this build.\n"),
					context.localDecorated(parseErrors__ON__silver_driver_cmdLineRun).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
			}
		}};
	}

	/**
	 * Prints the text after the given IO and gives the exit code with the IO of the print.
	 */
	static NIOVal exitWith(final int code, final StringCatter text, final Object io) {
		// The Thunk defers the print until the IO of the returned IOVal is demanded. The code is
		// the IOVal's value and can be read without printing.
		return new Pioval(new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return Pprint.invoke(text, io);
		}}), Integer.valueOf(code));
	}

	/**
	 * The local counters are declared before the index constants below. Static initializers run in
	 * text order, so each constant's ++ acts on a counter already set to zero and is not
	 * overwritten later. The functions read these counts to size their arrays, which loads this
	 * class and runs all of its initializers first.
	 */
	public static int count_local__ON__silver_driver_parseArgs = 0;
	public static int count_local__ON__silver_driver_cmdLineRun = 0;
	public static int count_local__ON__silver_driver_interpretCmdArgs = 0;
	public static int count_local__ON__silver_driver_outFlag = 0;
	public static int count_local__ON__silver_driver_helpFlag = 0;
	public static int count_local__ON__silver_driver_includeFlag = 0;
	public static int count_local__ON__silver_driver_findGrammarLocation = 0;
	public static int count_local__ON__silver_driver_parseGrammarFiles = 0;
	public static int count_local__ON__silver_driver_determineGrammarPath = 0;

	/**
	 * Slots are handed out in text order. The three CmdArgs attributes take the next free indexes
	 * of the counter kept by silver.util.cmdargs.Init. Locals are numbered from zero per function:
	 * parseArgs runs flags=0 to result=5, leaving its count at 6, and cmdLineRun runs argResult=0
	 * to run=8, leaving 9.
	 */
	public static final int silver_driver_outName__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_driver_displayHelp__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_driver_searchPath__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int flags__ON__silver_driver_parseArgs = count_local__ON__silver_driver_parseArgs++;
	public static final int flagdescs__ON__silver_driver_parseArgs = count_local__ON__silver_driver_parseArgs++;
	public static final int usage__ON__silver_driver_parseArgs = count_local__ON__silver_driver_parseArgs++;
	public static final int interpretation__ON__silver_driver_parseArgs = count_local__ON__silver_driver_parseArgs++;
	public static final int a__ON__silver_driver_parseArgs = count_local__ON__silver_driver_parseArgs++;
	public static final int result__ON__silver_driver_parseArgs = count_local__ON__silver_driver_parseArgs++;
	public static final int argResult__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;
	public static final int a__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;
	public static final int buildGrammar__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;
	public static final int benvResult__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;
	public static final int envErrors__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;
	public static final int grammarPath__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;
	public static final int grammarLocation__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;
	public static final int parseErrors__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;
	public static final int run__ON__silver_driver_cmdLineRun = count_local__ON__silver_driver_cmdLineRun++;

	static final DecoratedNode context = TopNode.singleton;
}
