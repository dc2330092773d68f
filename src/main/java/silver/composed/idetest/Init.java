/*
 * Drives start-up for the whole build and holds the definitions of the locals of the IDE entry
 * functions. Each of the three phases (initAllStatics, init, postInit) calls every grammar's
 * matching phase in one fixed order, guarded by a flag so repeat calls return at once. init first
 * registers the names and inherited-attribute tables of this grammar's locals, then runs every
 * grammar's init, and finally installs a Lazy for each local. The static int fields at the end
 * assign each local a slot by post-incrementing its function's counter, and those slots index the
 * tables that the Lazy definitions fill. analyze and generate turn a project into argument strings
 * and pass them to ideAnalyze or ideGenerate, which run the driver's parsing steps through IO
 * values threaded from one step to the next.
 */
package silver.composed.idetest;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import core.NIOVal;
import core.Pcons;
import core.Phead;
import core.Pioval;
import core.PisFile;
import core.Pnull;

/**
 * Grammar silver:composed:idetest: the program's start (main) and the functions through which the
 * IDE host runs the compiler (analyze, generate, export, ...). Its init runs the init phases of
 * every grammar in the build.
 */
public class Init {
	/**
	 * One flag per phase. Each flag is set before the phase does any work, so a grammar that calls
	 * back into the same phase returns immediately instead of looping.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Every grammar of the build, in the order their phases run. A grammar joins the build by
	 * joining this chain (in all three phases).
	 */
	public static void initAllStatics() {
		// Returning early on a repeat call keeps every grammar's initAllStatics to a single run.
		if(preInit) return;
		preInit = true;
		// Grammars are started in the order listed, so a grammar's statics are ready before those
		// of any grammar listed after it. The same order is repeated in init and postInit.
		core.Init.initAllStatics();
		core.monad.Init.initAllStatics();
		core.reflect.Init.initAllStatics();
		lib.extcore.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.reflect.Init.initAllStatics();
		silver.reflect.concretesyntax.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
		ide.Init.initAllStatics();
		silver.util.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.util.raw.treeset.Init.initAllStatics();
		silver.util.raw.treemap.Init.initAllStatics();
		silver.util.raw.graph.Init.initAllStatics();
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.definition.regex.Init.initAllStatics();
		silver.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.definition.concrete_syntax.Init.initAllStatics();
		silver.definition.flow.ast.Init.initAllStatics();
		silver.definition.flow.env.Init.initAllStatics();
		silver.analysis.typechecking.core.Init.initAllStatics();
		silver.driver.util.Init.initAllStatics();
		silver.driver.Init.initAllStatics();
		silver.composed.Default.Init.initAllStatics();
		silver.modification.autocopyattr.Init.initAllStatics();
		silver.modification.collection.Init.initAllStatics();
		silver.modification.collection.java.Init.initAllStatics();
		silver.modification.let_fix.Init.initAllStatics();
		silver.modification.lambda_fn.Init.initAllStatics();
		silver.modification.typedecl.Init.initAllStatics();
		silver.modification.ffi.Init.initAllStatics();
		silver.modification.impide.spec.Init.initAllStatics();
		silver.modification.copper.Init.initAllStatics();
		silver.modification.primitivepattern.Init.initAllStatics();
		silver.translation.java.type.Init.initAllStatics();
		silver.translation.java.core.Init.initAllStatics();
		silver.translation.java.driver.Init.initAllStatics();
		silver.definition.flow.driver.Init.initAllStatics();
		silver.analysis.warnings.flow.Init.initAllStatics();
		silver.metatranslation.Init.initAllStatics();
		silver.extension.patternmatching.Init.initAllStatics();
		silver.extension.list.Init.initAllStatics();
		silver.extension.convenience.Init.initAllStatics();
		silver.extension.constructparser.Init.initAllStatics();
		silver.extension.templating.Init.initAllStatics();
		silver.extension.templating.syntax.Init.initAllStatics();
		silver.extension.testing.Init.initAllStatics();
		silver.extension.treegen.Init.initAllStatics();
		silver.extension.deprecation.Init.initAllStatics();
		silver.extension.monad.Init.initAllStatics();
		silver.extension.autoattr.Init.initAllStatics();
		silver.extension.autoattr.convenience.Init.initAllStatics();
		silver.extension.implicit_monads.Init.initAllStatics();
		silver.extension.rewriting.Init.initAllStatics();
		silver.extension.reflection.Init.initAllStatics();
		silver.extension.astconstruction.Init.initAllStatics();
		silver.extension.silverconstruction.Init.initAllStatics();
		silver.extension.strategyattr.Init.initAllStatics();
		silver.extension.strategyattr.construction.Init.initAllStatics();
		silver.extension.strategyattr.convenience.Init.initAllStatics();
	}

	/**
	 * The flag is set first, as in initAllStatics, so a re-entrant call does nothing.
	 */
	public static void init() {
		if(init) return;
		init = true;
		// This grammar's local names and tables are registered before any grammar's init runs. Its
		// Lazy definitions are installed only after all of them have run.
		setupInheritedAttributes();
		core.Init.init();
		core.monad.Init.init();
		core.reflect.Init.init();
		lib.extcore.Init.init();
		silver.langutil.pp.Init.init();
		silver.langutil.Init.init();
		silver.langutil.reflect.Init.init();
		silver.reflect.concretesyntax.Init.init();
		silver.reflect.Init.init();
		silver.rewrite.Init.init();
		ide.Init.init();
		silver.util.Init.init();
		silver.util.cmdargs.Init.init();
		silver.util.raw.treeset.Init.init();
		silver.util.raw.treemap.Init.init();
		silver.util.raw.graph.Init.init();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.definition.regex.Init.init();
		silver.definition.concrete_syntax.ast.Init.init();
		silver.definition.concrete_syntax.Init.init();
		silver.definition.flow.ast.Init.init();
		silver.definition.flow.env.Init.init();
		silver.analysis.typechecking.core.Init.init();
		silver.driver.util.Init.init();
		silver.driver.Init.init();
		silver.composed.Default.Init.init();
		silver.modification.autocopyattr.Init.init();
		silver.modification.collection.Init.init();
		silver.modification.collection.java.Init.init();
		silver.modification.let_fix.Init.init();
		silver.modification.lambda_fn.Init.init();
		silver.modification.typedecl.Init.init();
		silver.modification.ffi.Init.init();
		silver.modification.impide.spec.Init.init();
		silver.modification.copper.Init.init();
		silver.modification.primitivepattern.Init.init();
		silver.translation.java.type.Init.init();
		silver.translation.java.core.Init.init();
		silver.translation.java.driver.Init.init();
		silver.definition.flow.driver.Init.init();
		silver.analysis.warnings.flow.Init.init();
		silver.metatranslation.Init.init();
		silver.extension.patternmatching.Init.init();
		silver.extension.list.Init.init();
		silver.extension.convenience.Init.init();
		silver.extension.constructparser.Init.init();
		silver.extension.templating.Init.init();
		silver.extension.templating.syntax.Init.init();
		silver.extension.testing.Init.init();
		silver.extension.treegen.Init.init();
		silver.extension.deprecation.Init.init();
		silver.extension.monad.Init.init();
		silver.extension.autoattr.Init.init();
		silver.extension.autoattr.convenience.Init.init();
		silver.extension.implicit_monads.Init.init();
		silver.extension.rewriting.Init.init();
		silver.extension.reflection.Init.init();
		silver.extension.astconstruction.Init.init();
		silver.extension.silverconstruction.Init.init();
		silver.extension.strategyattr.Init.init();
		silver.extension.strategyattr.construction.Init.init();
		silver.extension.strategyattr.convenience.Init.init();
		// Installs the Lazy bodies for this grammar's locals, keyed by the slot fields at the end
		// of the class.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs every grammar's postInit in the same order as the other two phases. There is no
	 * grammar-specific step here.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;
		core.Init.postInit();
		core.monad.Init.postInit();
		core.reflect.Init.postInit();
		lib.extcore.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.reflect.Init.postInit();
		silver.reflect.concretesyntax.Init.postInit();
		silver.reflect.Init.postInit();
		silver.rewrite.Init.postInit();
		ide.Init.postInit();
		silver.util.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.util.raw.treeset.Init.postInit();
		silver.util.raw.treemap.Init.postInit();
		silver.util.raw.graph.Init.postInit();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.definition.regex.Init.postInit();
		silver.definition.concrete_syntax.ast.Init.postInit();
		silver.definition.concrete_syntax.Init.postInit();
		silver.definition.flow.ast.Init.postInit();
		silver.definition.flow.env.Init.postInit();
		silver.analysis.typechecking.core.Init.postInit();
		silver.driver.util.Init.postInit();
		silver.driver.Init.postInit();
		silver.composed.Default.Init.postInit();
		silver.modification.autocopyattr.Init.postInit();
		silver.modification.collection.Init.postInit();
		silver.modification.collection.java.Init.postInit();
		silver.modification.let_fix.Init.postInit();
		silver.modification.lambda_fn.Init.postInit();
		silver.modification.typedecl.Init.postInit();
		silver.modification.ffi.Init.postInit();
		silver.modification.impide.spec.Init.postInit();
		silver.modification.copper.Init.postInit();
		silver.modification.primitivepattern.Init.postInit();
		silver.translation.java.type.Init.postInit();
		silver.translation.java.core.Init.postInit();
		silver.translation.java.driver.Init.postInit();
		silver.definition.flow.driver.Init.postInit();
		silver.analysis.warnings.flow.Init.postInit();
		silver.metatranslation.Init.postInit();
		silver.extension.patternmatching.Init.postInit();
		silver.extension.list.Init.postInit();
		silver.extension.convenience.Init.postInit();
		silver.extension.constructparser.Init.postInit();
		silver.extension.templating.Init.postInit();
		silver.extension.templating.syntax.Init.postInit();
		silver.extension.testing.Init.postInit();
		silver.extension.treegen.Init.postInit();
		silver.extension.deprecation.Init.postInit();
		silver.extension.monad.Init.postInit();
		silver.extension.autoattr.Init.postInit();
		silver.extension.autoattr.convenience.Init.postInit();
		silver.extension.implicit_monads.Init.postInit();
		silver.extension.rewriting.Init.postInit();
		silver.extension.reflection.Init.postInit();
		silver.extension.astconstruction.Init.postInit();
		silver.extension.silverconstruction.Init.postInit();
		silver.extension.strategyattr.Init.postInit();
		silver.extension.strategyattr.construction.Init.postInit();
		silver.extension.strategyattr.convenience.Init.postInit();
	}

	/**
	 * For each local, stores its qualified name at its slot. Locals that are later decorated as
	 * IOVal or Maybe also get a Lazy[] sized by that nonterminal's inherited-attribute count.
	 * Locals holding lists, strings or already decorated values get no table.
	 */
	private static void setupInheritedAttributes() {
		// Names the synthesized attribute foldableRanges in Root's occurrence table, at the slot
		// reserved by the field further down.
		silver.definition.core.NRoot.occurs_syn[silver_composed_idetest_foldableRanges__ON__silver_definition_core_Root] = "silver:composed:idetest:foldableRanges";
		PgetStubForNewFile.occurs_local[gram__ON__silver_composed_idetest_getStubForNewFile] = "silver:composed:idetest:getStubForNewFile:local:gram";
		// gram holds a Maybe, so its table is sized by Maybe's inherited attributes.
		PgetStubForNewFile.localInheritedAttributes[gram__ON__silver_composed_idetest_getStubForNewFile] = new Lazy[core.NMaybe.num_inh_attrs];
		PgetArgStrings.occurs_local[gen_path__ON__silver_composed_idetest_getArgStrings] = "silver:composed:idetest:getArgStrings:local:gen_path";
		PgetArgStrings.localInheritedAttributes[gen_path__ON__silver_composed_idetest_getArgStrings] = new Lazy[NIOVal.num_inh_attrs];
		// compile_args is a list, so it gets a name but no inherited-attribute table.
		PgetArgStrings.occurs_local[compile_args__ON__silver_composed_idetest_getArgStrings] = "silver:composed:idetest:getArgStrings:local:compile_args";
		Pexport.occurs_local[path__ON__silver_composed_idetest_export] = "silver:composed:idetest:export:local:path";
		Pexport.localInheritedAttributes[path__ON__silver_composed_idetest_export] = new Lazy[NIOVal.num_inh_attrs];
		Pexport.occurs_local[jarFile__ON__silver_composed_idetest_export] = "silver:composed:idetest:export:local:jarFile";
		Pexport.occurs_local[targetFile__ON__silver_composed_idetest_export] = "silver:composed:idetest:export:local:targetFile";
		Pexport.occurs_local[fileExists__ON__silver_composed_idetest_export] = "silver:composed:idetest:export:local:fileExists";
		Pexport.localInheritedAttributes[fileExists__ON__silver_composed_idetest_export] = new Lazy[NIOVal.num_inh_attrs];
		Pexport.occurs_local[jarExists__ON__silver_composed_idetest_export] = "silver:composed:idetest:export:local:jarExists";
		Pexport.localInheritedAttributes[jarExists__ON__silver_composed_idetest_export] = new Lazy[NIOVal.num_inh_attrs];
		Panalyze.occurs_local[argStrings__ON__silver_composed_idetest_analyze] = "silver:composed:idetest:analyze:local:argStrings";
		Panalyze.localInheritedAttributes[argStrings__ON__silver_composed_idetest_analyze] = new Lazy[NIOVal.num_inh_attrs];
		Panalyze.occurs_local[ru__ON__silver_composed_idetest_analyze] = "silver:composed:idetest:analyze:local:ru";
		Panalyze.localInheritedAttributes[ru__ON__silver_composed_idetest_analyze] = new Lazy[NIOVal.num_inh_attrs];
		Pgenerate.occurs_local[argStrings__ON__silver_composed_idetest_generate] = "silver:composed:idetest:generate:local:argStrings";
		Pgenerate.localInheritedAttributes[argStrings__ON__silver_composed_idetest_generate] = new Lazy[NIOVal.num_inh_attrs];
		Pgenerate.occurs_local[ru__ON__silver_composed_idetest_generate] = "silver:composed:idetest:generate:local:ru";
		Pgenerate.localInheritedAttributes[ru__ON__silver_composed_idetest_generate] = new Lazy[NIOVal.num_inh_attrs];
		PideGenerate.occurs_local[actions__ON__silver_composed_idetest_ideGenerate] = "silver:composed:idetest:ideGenerate:local:actions";
		PideGenerate.localInheritedAttributes[actions__ON__silver_composed_idetest_ideGenerate] = new Lazy[NIOVal.num_inh_attrs];
		// argResult, argErrors, a, envErrors, grammarPath, buildGrammar, unit and messages are
		// registered by name only. benvResult, grammarLocation and buildrun are IOVals and also
		// get tables.
		PideAnalyze.occurs_local[argResult__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:argResult";
		PideAnalyze.occurs_local[argErrors__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:argErrors";
		PideAnalyze.occurs_local[a__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:a";
		PideAnalyze.occurs_local[benvResult__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:benvResult";
		PideAnalyze.localInheritedAttributes[benvResult__ON__silver_composed_idetest_ideAnalyze] = new Lazy[NIOVal.num_inh_attrs];
		PideAnalyze.occurs_local[envErrors__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:envErrors";
		PideAnalyze.occurs_local[grammarPath__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:grammarPath";
		PideAnalyze.occurs_local[buildGrammar__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:buildGrammar";
		PideAnalyze.occurs_local[grammarLocation__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:grammarLocation";
		PideAnalyze.localInheritedAttributes[grammarLocation__ON__silver_composed_idetest_ideAnalyze] = new Lazy[NIOVal.num_inh_attrs];
		PideAnalyze.occurs_local[unit__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:unit";
		PideAnalyze.occurs_local[buildrun__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:buildrun";
		PideAnalyze.localInheritedAttributes[buildrun__ON__silver_composed_idetest_ideAnalyze] = new Lazy[NIOVal.num_inh_attrs];
		PideAnalyze.occurs_local[messages__ON__silver_composed_idetest_ideAnalyze] = "silver:composed:idetest:ideAnalyze:local:messages";
	}

	private static void initProductionAttributeDefinitions() {
		// The grammar of a new file is the grammar the project compiles, if the properties give one.
		PgetStubForNewFile.localAttributes[gram__ON__silver_composed_idetest_getStubForNewFile] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The same thunk is passed to both Pnull and Phead. PgetGrammarToCompile runs only
			// when it is demanded, and the head is taken only for a non-empty list.
			final Thunk<Object> grammars = new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return PgetGrammarToCompile.invoke(context.childAsIsLazy(PgetStubForNewFile.i_args));
			}});
			// Example: if the grammars are ["a:b", "c"], gram is just "a:b"; an empty list gives
			// nothing.
			return Pnull.invoke(grammars).booleanValue() ? new core.Pnothing() : new core.Pjust(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Phead.invoke(grammars);
			}}));
		}};
		// The generated files of a project go to its folder bin/.
		PgetArgStrings.localAttributes[gen_path__ON__silver_composed_idetest_getArgStrings] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Uses getArgStrings' project and io children, in that order.
			return genPath(context, PgetArgStrings.i_project, PgetArgStrings.i_io);
		}};
		// The project's folder is where its grammars are found; the build file and the jar of the
		// build go to the generated files, where export looks for them. The grammar is the one the
		// properties name.
		PgetArgStrings.localAttributes[compile_args__ON__silver_composed_idetest_getArgStrings] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// gen_path's value is the bin folder path, ending in "/bin/". Every element of the
			// list below is built from it.
			final DecoratedNode gen = context.localDecorated(gen_path__ON__silver_composed_idetest_getArgStrings);
			// Builds the list "-I", the project folder, "--build-xml-location", bin + "build.xml",
			// "-o", bin + JAR_NAME, followed by the grammar names as the tail. For the project
			// "/p" this gives "-I", "/p", "--build-xml-location", "/p/bin/build.xml", "-o",
			// "/p/bin/export.jar", then the grammars.
			return Pcons.invoke(new StringCatter("-I"), Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return projectOf(gen);
			}}), Pcons.invoke(new StringCatter("--build-xml-location"), Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// No separator is added, because the bin path already ends with a slash.
				return new StringCatter((StringCatter)gen.synthesized(core.Init.core_iovalue__ON__core_IOVal), new StringCatter("build.xml"));
			}}), Pcons.invoke(new StringCatter("-o"), Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return new StringCatter((StringCatter)gen.synthesized(core.Init.core_iovalue__ON__core_IOVal), new StringCatter(JAR_NAME));
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return PgetGrammarToCompile.invoke(context.childAsIsLazy(PgetArgStrings.i_args));
			}})))))));
		}};
		// This is the same bin-folder computation, but on export's project and i children.
		Pexport.localAttributes[path__ON__silver_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return genPath(context, Pexport.i_project, Pexport.i_i);
		}};
		Pexport.localAttributes[jarFile__ON__silver_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// For the bin folder "/p/bin/", jarFile is "/p/bin/export.jar".
			return new StringCatter((StringCatter)context.localDecorated(path__ON__silver_composed_idetest_export).synthesized(core.Init.core_iovalue__ON__core_IOVal), new StringCatter(JAR_NAME));
		}};
		// The jar is exported to the project's own folder.
		Pexport.localAttributes[targetFile__ON__silver_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// projectOf strips the "/bin/" suffix, so for "/p/bin/" the target is "/p/export.jar".
			return new StringCatter(projectOf(context.localDecorated(path__ON__silver_composed_idetest_export)), new StringCatter(new StringCatter("/"), new StringCatter(JAR_NAME)));
		}};
		Pexport.localAttributes[fileExists__ON__silver_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Checks for build.xml in the bin folder, using the IO token that comes out of reading
			// the project path.
			return PisFile.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return new StringCatter((StringCatter)context.localDecorated(path__ON__silver_composed_idetest_export).synthesized(core.Init.core_iovalue__ON__core_IOVal), new StringCatter("build.xml"));
			}}), context.localDecorated(path__ON__silver_composed_idetest_export).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
		}};
		Pexport.localAttributes[jarExists__ON__silver_composed_idetest_export] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Uses the IO token produced by the fileExists check. The IO order is therefore: read
			// the project path, then check build.xml, then check the jar.
			return PisFile.invoke(context.localAsIsLazy(jarFile__ON__silver_composed_idetest_export), context.localDecorated(fileExists__ON__silver_composed_idetest_export).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
		}};
		// analyze and generate run ideAnalyze and ideGenerate on the project's arguments.
		Panalyze.localAttributes[argStrings__ON__silver_composed_idetest_analyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Builds analyze's argument strings from its args, project and i children.
			return PgetArgStrings.invoke(context.childAsIsLazy(Panalyze.i_args), context.childAsIsLazy(Panalyze.i_project), context.childAsIsLazy(Panalyze.i_i));
		}};
		Panalyze.localAttributes[ru__ON__silver_composed_idetest_analyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// ideAnalyze receives the argument list (the IOVal's value), the svParse factory as
			// its parser, and the IO token left after the arguments were computed.
			return PideAnalyze.invoke(context.localDecorated(argStrings__ON__silver_composed_idetest_analyze).contextSynthesizedLazy(core.Init.core_iovalue__ON__core_IOVal), silver.composed.Default.PsvParse.factory, context.localDecorated(argStrings__ON__silver_composed_idetest_analyze).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
		}};
		Pgenerate.localAttributes[argStrings__ON__silver_composed_idetest_generate] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PgetArgStrings.invoke(context.childAsIsLazy(Pgenerate.i_args), context.childAsIsLazy(Pgenerate.i_project), context.childAsIsLazy(Pgenerate.i_i));
		}};
		Pgenerate.localAttributes[ru__ON__silver_composed_idetest_generate] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Mirrors analyze but calls PideGenerate.
			return PideGenerate.invoke(context.localDecorated(argStrings__ON__silver_composed_idetest_generate).contextSynthesizedLazy(core.Init.core_iovalue__ON__core_IOVal), silver.composed.Default.PsvParse.factory, context.localDecorated(argStrings__ON__silver_composed_idetest_generate).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
		}};
		// Generating is a run of the driver on the same arguments.
		PideGenerate.localAttributes[actions__ON__silver_composed_idetest_ideGenerate] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Runs the driver's command-line run with ideGenerate's own args, parser and IO
			// children, unchanged.
			return silver.driver.PcmdLineRun.invoke(context.childAsIsLazy(PideGenerate.i_args), context.childAsIsLazy(PideGenerate.i_svParser), context.childAsIsLazy(PideGenerate.i_ioin));
		}};
		// ideAnalyze reads the arguments and the grammar path as the driver does.
		PideAnalyze.localAttributes[argResult__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Parses the raw argument list. The result is either a Pleft or the parsed arguments.
			return silver.driver.PparseArgs.invoke(context.childAsIsLazy(PideAnalyze.i_args));
		}};
		PideAnalyze.localAttributes[argErrors__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// A Pleft becomes a one-element list of its payload, and anything else gives an empty
			// list. The cast to Node throws if argResult is not a node.
			final Node r = (Node)context.localAsIs(argResult__ON__silver_composed_idetest_ideAnalyze);
			return r instanceof core.Pleft ? Pcons.invoke(r.getChild(0), ConsCell.nil) : ConsCell.nil;
		}};
		PideAnalyze.localAttributes[a__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Precondition: argResult is not a Pleft. Child 0 is taken as the decorated parsed
			// arguments, and the cast fails otherwise. The value is computed only when demanded.
			return (DecoratedNode)((Node)context.localAsIs(argResult__ON__silver_composed_idetest_ideAnalyze)).getChild(0);
		}};
		PideAnalyze.localAttributes[benvResult__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The grammar path is determined from the parsed arguments, starting from ideAnalyze's
			// input IO token.
			return silver.driver.PdetermineGrammarPath.invoke(context.localAsIsLazy(a__ON__silver_composed_idetest_ideAnalyze), context.childAsIsLazy(PideAnalyze.i_ioin));
		}};
		PideAnalyze.localAttributes[envErrors__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Unlike argErrors, a Pleft payload is returned as it stands rather than wrapped in a
			// list, and any other value gives an empty list.
			final Node v = (Node)context.localDecorated(benvResult__ON__silver_composed_idetest_ideAnalyze).synthesized(core.Init.core_iovalue__ON__core_IOVal);
			return v instanceof core.Pleft ? v.getChild(0) : ConsCell.nil;
		}};
		PideAnalyze.localAttributes[grammarPath__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Child 0 of benvResult's value is taken whatever its constructor is, so this is the
			// grammar path only when determineGrammarPath succeeded.
			return ((Node)context.localDecorated(benvResult__ON__silver_composed_idetest_ideAnalyze).synthesized(core.Init.core_iovalue__ON__core_IOVal)).getChild(0);
		}};
		PideAnalyze.localAttributes[buildGrammar__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The arguments left over after the options, read from the parsed command-line
			// arguments.
			final Thunk<Object> remaining = new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return ((DecoratedNode)context.localAsIs(a__ON__silver_composed_idetest_ideAnalyze)).synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs);
			}});
			// The first leftover argument, or "" if there are none. For the leftovers ["a:b",
			// "x"], buildGrammar is "a:b".
			return Pnull.invoke(remaining).booleanValue() ? new StringCatter("") : (StringCatter)Phead.invoke(remaining);
		}};
		// No grammar given is looked for as the grammar "", which is not found.
		PideAnalyze.localAttributes[grammarLocation__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// An empty grammar name skips the lookup entirely and yields nothing, carrying
			// benvResult's IO token forward. Otherwise the grammar name is converted to a path and
			// searched for along grammarPath.
			return ((StringCatter)context.localAsIs(buildGrammar__ON__silver_composed_idetest_ideAnalyze)).toString().isEmpty() ? new Pioval(context.localDecorated(benvResult__ON__silver_composed_idetest_ideAnalyze).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal), new core.Pnothing())
				: silver.driver.PfindGrammarLocation.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return silver.driver.util.PgrammarToPath.invoke(context.localAsIsLazy(buildGrammar__ON__silver_composed_idetest_ideAnalyze));
				}}), context.localAsIsLazy(grammarPath__ON__silver_composed_idetest_ideAnalyze), context.localDecorated(benvResult__ON__silver_composed_idetest_ideAnalyze).contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal));
		}};
		// The build run: the files of the grammar found, parsed. Its value is what keeps the grammar
		// from being built: the parse errors of its files, or, when all parse, that what comes
		// after parsing is not in this build (as the driver reports it).
		PideAnalyze.localAttributes[buildrun__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Forcing location here makes its IO run before any file is parsed.
			final DecoratedNode location = context.localDecorated(grammarLocation__ON__silver_composed_idetest_ideAnalyze);
			// When no location was found, no files are parsed. The result is an empty list
			// carrying location's IO token.
			if(!(location.synthesized(core.Init.core_iovalue__ON__core_IOVal) instanceof core.Pjust)) {
				return new Pioval(location.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal), ConsCell.nil);
			}
			// The found location is taken lazily from the Pjust. The file parser runs with
			// ideAnalyze's svParser child and is decorated with this node as parent.
			final DecoratedNode parsed = silver.driver.PparseGrammarFiles.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return ((Node)location.synthesized(core.Init.core_iovalue__ON__core_IOVal)).getChild(0);
			}}), context.childAsIsLazy(PideAnalyze.i_svParser), location.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal)).decorate(context, (Lazy[])null);
			// The IO token after parsing is passed on. The value is computed lazily.
			return new Pioval(parsed.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				final ConsCell errors = (ConsCell)parsed.synthesized(core.Init.core_iovalue__ON__core_IOVal);
				// Non-empty parse errors are returned as they are. Otherwise the result is a
				// one-element list holding a message that quotes buildGrammar, for example "a:b".
				return !errors.nil() ? errors : Pcons.invoke(new StringCatter("The files of grammar \"" + context.localAsIs(buildGrammar__ON__silver_composed_idetest_ideAnalyze) + "\" parse, but building grammars after parsing is not part of this build."), ConsCell.nil);
			}}));
		}};
		// The compilation unit: the grammar found (as a RootSpec holding what keeps it from being
		// built) or none, with the arguments as its config. The build environment (home and
		// generated-files folders) is not part of this build; nothing that ideAnalyze reads needs it.
		PideAnalyze.localAttributes[unit__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// A grammar enters the unit only when a location was found. In that case it is a
			// single error root spec, built from buildrun's messages and the grammar name;
			// otherwise the list is empty.
			final Object grammars = context.localDecorated(grammarLocation__ON__silver_composed_idetest_ideAnalyze).synthesized(core.Init.core_iovalue__ON__core_IOVal) instanceof core.Pjust
				? new silver.driver.util.PconsGrammars(new silver.driver.util.PerrorRootSpec(context.localDecorated(buildrun__ON__silver_composed_idetest_ideAnalyze).contextSynthesizedLazy(core.Init.core_iovalue__ON__core_IOVal), context.localAsIsLazy(buildGrammar__ON__silver_composed_idetest_ideAnalyze)), new silver.driver.util.PnilGrammars())
				: new silver.driver.util.PnilGrammars();
			// The Compilation gets the grammar list, an empty second grammar list and the grammar
			// name. Its fourth argument is a thunk that calls core.Perror only if something
			// demands it.
			return new silver.driver.util.Pcompilation(grammars, new silver.driver.util.PnilGrammars(), context.localAsIsLazy(buildGrammar__ON__silver_composed_idetest_ideAnalyze), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return core.Perror.invoke(new StringCatter("The build environment is not part of this build."));
			}})).decorate(context, common.Util.populateInh(silver.driver.util.NCompilation.num_inh_attrs, new int[] {silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode ctx) {
				return context.localAsIs(a__ON__silver_composed_idetest_ideAnalyze);
			}}}));
		}};
		// Parse errors have no place in a file here, so they become messages at the system location.
		PideAnalyze.localAttributes[messages__ON__silver_composed_idetest_ideAnalyze] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// buildrun's list of strings is turned into messages by PgetSysMessages.
			return PgetSysMessages.invoke(context.localDecorated(buildrun__ON__silver_composed_idetest_ideAnalyze).contextSynthesizedLazy(core.Init.core_iovalue__ON__core_IOVal));
		}};
	}

	/**
	 * The name of the jar that a build from the IDE makes and that export copies.
	 */
	static final String JAR_NAME = "export.jar";

	/**
	 * The folder of the project's generated files (its folder bin/), read with the given IO.
	 */
	static NIOVal genPath(final DecoratedNode context, final int project, final int io) {
		// Gets the project path with the given child indices as its project and IO arguments,
		// decorated with context as parent.
		final DecoratedNode path = ide.PgetProjectPath.invoke(context.childAsIsLazy(project), context.childAsIsLazy(io)).decorate(context, (Lazy[])null);
		// The IO token after the path read is carried forward, and the value is the path with
		// "/bin/" appended. For "/p" the value is "/p/bin/".
		return new Pioval(path.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return new StringCatter((StringCatter)path.synthesized(core.Init.core_iovalue__ON__core_IOVal), new StringCatter("/bin/"));
		}}));
	}

	/**
	 * The project's folder, from the folder of its generated files.
	 */
	static StringCatter projectOf(final DecoratedNode genPath) {
		// Precondition: the value ends with "/bin/", as genPath produces it. The last 5 characters
		// are dropped, so "/p/bin/" becomes "/p". A value shorter than 5 characters throws
		// StringIndexOutOfBoundsException.
		final String gen = genPath.synthesized(core.Init.core_iovalue__ON__core_IOVal).toString();
		return new StringCatter(gen.substring(0, gen.length() - "/bin/".length()));
	}

	/**
	 * Where messages that belong to no file are placed.
	 */
	public static final Thunk<Object> system_location = new Thunk(new Thunk.Evaluable() { public final Object eval() {
		// A location with the file name "System" and -1 in all six numeric positions.
		return new core.Ploc(new StringCatter("System"), -1, -1, -1, -1, -1, -1);
	}});

	/**
	 * Each counter starts at 0 and is declared before the slot fields that increment it. Java runs
	 * static initializers in textual order, so moving a counter below its slots would reset it to
	 * 0 after they had been assigned.
	 */
	public static int count_local__ON__silver_composed_idetest_main = 0;
	public static int count_local__ON__silver_composed_idetest_getStubForNewFile = 0;
	public static int count_local__ON__silver_composed_idetest_getGrammarToCompile = 0;
	public static int count_local__ON__silver_composed_idetest_getEnableMWDA = 0;
	public static int count_local__ON__silver_composed_idetest_getSysMessages = 0;
	public static int count_local__ON__silver_composed_idetest_getArgStrings = 0;
	public static int count_local__ON__silver_composed_idetest_export = 0;
	public static int count_local__ON__silver_composed_idetest_analyze = 0;
	public static int count_local__ON__silver_composed_idetest_generate = 0;
	public static int count_local__ON__silver_composed_idetest_ideAnalyze = 0;
	public static int count_local__ON__silver_composed_idetest_ideGenerate = 0;
	public static int count_local__ON__silver_composed_idetest_fold = 0;

	/**
	 * Reserves the next synthesized-attribute slot on Root by incrementing
	 * silver.definition.core.Init's shared counter.
	 */
	public static final int silver_composed_idetest_foldableRanges__ON__silver_definition_core_Root = silver.definition.core.Init.count_syn__ON__Root++;
	/**
	 * Each slot is its function's counter value before the increment. getStubForNewFile gets gram
	 * at 0, and its counter ends at 1.
	 */
	public static final int gram__ON__silver_composed_idetest_getStubForNewFile = count_local__ON__silver_composed_idetest_getStubForNewFile++;
	public static final int gen_path__ON__silver_composed_idetest_getArgStrings = count_local__ON__silver_composed_idetest_getArgStrings++;
	public static final int compile_args__ON__silver_composed_idetest_getArgStrings = count_local__ON__silver_composed_idetest_getArgStrings++;
	/**
	 * export's slots are path 0, jarFile 1, targetFile 2, fileExists 3 and jarExists 4, leaving
	 * the count at 5.
	 */
	public static final int path__ON__silver_composed_idetest_export = count_local__ON__silver_composed_idetest_export++;
	public static final int jarFile__ON__silver_composed_idetest_export = count_local__ON__silver_composed_idetest_export++;
	public static final int targetFile__ON__silver_composed_idetest_export = count_local__ON__silver_composed_idetest_export++;
	public static final int fileExists__ON__silver_composed_idetest_export = count_local__ON__silver_composed_idetest_export++;
	public static final int jarExists__ON__silver_composed_idetest_export = count_local__ON__silver_composed_idetest_export++;
	public static final int argStrings__ON__silver_composed_idetest_analyze = count_local__ON__silver_composed_idetest_analyze++;
	public static final int ru__ON__silver_composed_idetest_analyze = count_local__ON__silver_composed_idetest_analyze++;
	public static final int argStrings__ON__silver_composed_idetest_generate = count_local__ON__silver_composed_idetest_generate++;
	public static final int ru__ON__silver_composed_idetest_generate = count_local__ON__silver_composed_idetest_generate++;
	public static final int actions__ON__silver_composed_idetest_ideGenerate = count_local__ON__silver_composed_idetest_ideGenerate++;
	/**
	 * ideAnalyze's slots follow the order of these fields, not the order used in
	 * setupInheritedAttributes: argResult 0 through grammarPath 5, grammarLocation 6, buildGrammar
	 * 7, unit 8, buildrun 9, messages 10, for a count of 11.
	 */
	public static final int argResult__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int argErrors__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int a__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int benvResult__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int envErrors__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int grammarPath__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int grammarLocation__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int buildGrammar__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int unit__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int buildrun__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;
	public static final int messages__ON__silver_composed_idetest_ideAnalyze = count_local__ON__silver_composed_idetest_ideAnalyze++;

	static final DecoratedNode context = TopNode.singleton;
}
