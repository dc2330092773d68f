/*
 * Wires this grammar's Java-translation driver into the shared attribute-evaluation tables at
 * startup. It claims index slots for its command-line settings and for locals on the compilation,
 * genJava, writeAll and writeSpec productions, then installs the lazy equations that fill those
 * slots. The three public phases (initAllStatics, then init, then postInit) each forward the same
 * phase to the Init classes of the grammars this one depends on, and a boolean guard makes each
 * phase run once. The installed equations turn parsed flags into build settings, assemble an Ant
 * build.xml text from them, and schedule build-file and Java generation as post-compilation
 * operations.
 */
package silver.translation.java.driver;

import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import core.NIOVal;
import core.NMaybe;
import core.Pappend;
import core.Pcons;
import core.PdeleteDirFiles;
import core.Pexit;
import core.Phead;
import core.Pimplode;
import core.PisDirectory;
import core.Pmap;
import core.Pmkdir;
import core.Pnull;
import core.Ppair;
import core.Pprint;
import core.PsflatMap;
import core.Ptail;

import silver.driver.PparseArgs;
import silver.driver.util.CApostOps;
import silver.driver.util.NDriverAction;
import silver.driver.util.Pcompilation;
import silver.driver.util.PgrammarToPath;
import silver.translation.java.core.PmakeName;
import silver.util.cmdargs.NCmdArgs;
import silver.util.cmdargs.PendCmdArgs;
import silver.util.cmdargs.Pflag;
import silver.util.cmdargs.Poption;

public class Init {
	/**
	 * Each guard is set before its phase does any work. A repeated or re-entrant call returns at
	 * once, including the call each phase makes to itself at the end of its dependency list, and
	 * so does a call that cycles back through a dependency. A phase that throws partway is not
	 * retried on a later call.
	 */
	static private boolean preInit = false;
	static private boolean init = false;
	static private boolean postInit = false;
	
	/**
	 * By the time this body runs, Java has already initialized this class, so the static index
	 * fields below have already claimed their slots from the shared counters.
	 */
	public static void initAllStatics() { if(preInit) return; preInit = true; 
		
		silver.definition.flow.env.Init.initAllStatics();
      silver.analysis.typechecking.core.Init.initAllStatics();
      silver.langutil.Init.initAllStatics();
      silver.driver.util.Init.initAllStatics();
      
      core.Init.initAllStatics();
      
      silver.util.cmdargs.Init.initAllStatics();
      silver.util.Init.initAllStatics();
      silver.definition.core.Init.initAllStatics();
      silver.definition.env.Init.initAllStatics();
      silver.driver.Init.initAllStatics();
      silver.translation.java.core.Init.initAllStatics();
      initAllStatics();
	}
	
	/**
	 * Order matters here. setupInheritedAttributes creates the names and the collection-attribute
	 * objects for this grammar's compilation locals before any dependency's init runs.
	 * initProductionAttributeDefinitions runs only after all of them, because it casts slots such
	 * as parseArgs' flags and flagdescs to CollectionAttribute and adds pieces, which needs those
	 * slots to already be filled.
	 */
	public static void init()
	{ if(init) return; init = true;
		
		setupInheritedAttributes();

		silver.definition.flow.env.Init.init();
      silver.analysis.typechecking.core.Init.init();
      silver.langutil.Init.init();
      silver.driver.util.Init.init();
      
      core.Init.init();
      
      silver.util.cmdargs.Init.init();
      silver.util.Init.init();
      silver.definition.core.Init.init();
      silver.definition.env.Init.init();
      silver.driver.Init.init();
      silver.translation.java.core.Init.init();
      init();

		initProductionAttributeDefinitions();
	}
	
	/**
	 * Runs last among the phases, after every dependency's postInit, so decorator lists gathered
	 * during the earlier phases are complete before they are applied here.
	 */
	public static void postInit() {
		if(postInit) return; postInit = true;
		
		silver.definition.flow.env.Init.postInit();
      silver.analysis.typechecking.core.Init.postInit();
      silver.langutil.Init.postInit();
      silver.driver.util.Init.postInit();
      core.Init.postInit();
      silver.util.cmdargs.Init.postInit();
      silver.util.Init.postInit();
      silver.definition.core.Init.postInit();
      silver.definition.env.Init.postInit();
      silver.driver.Init.postInit();
      silver.translation.java.core.Init.postInit();
      postInit();
		
		// Applies the decorators collected on the CmdArgs and DriverAction nonterminals to each
		// production this grammar defines on them: five flag productions and the two driver
		// actions.
		Decorator.applyDecorators(NCmdArgs.decorators, PxjFlag.class);
		Decorator.applyDecorators(NCmdArgs.decorators, PonejarFlag.class);
		Decorator.applyDecorators(NCmdArgs.decorators, PrelativejarFlag.class);
		Decorator.applyDecorators(NCmdArgs.decorators, PincludeRTJarFlag.class);
		Decorator.applyDecorators(NCmdArgs.decorators, PbuildXmlFlag.class);
		Decorator.applyDecorators(NDriverAction.decorators, PgenJava.class);
		Decorator.applyDecorators(NDriverAction.decorators, PgenBuild.class);
	}
	
	/**
	 * Records a fully qualified name for each attribute occurrence at the index claimed for it in
	 * the static fields. It also creates a fresh CollectionAttribute object for seven of the
	 * compilation locals, so that bases and pieces can be attached to them later in
	 * initProductionAttributeDefinitions.
	 */
	private static void setupInheritedAttributes() {
		NCmdArgs.occurs_syn[silver_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs] = "silver:translation:java:driver:noJavaGeneration";
		NCmdArgs.occurs_syn[silver_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs] = "silver:translation:java:driver:buildSingleJar";
		NCmdArgs.occurs_syn[silver_translation_java_driver_relativeJar__ON__silver_util_cmdargs_CmdArgs] = "silver:translation:java:driver:relativeJar";
		NCmdArgs.occurs_syn[silver_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs] = "silver:translation:java:driver:includeRTJars";
		NCmdArgs.occurs_syn[silver_translation_java_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs] = "silver:translation:java:driver:buildXmlLocation";
		Pcompilation.occurs_local[buildXmlLocation__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:buildXmlLocation";
		Pcompilation.occurs_local[extraTopLevelDecls__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:extraTopLevelDecls";
		// A collection evaluates its base first, then appends each added piece in the order the
		// pieces were added; every part must evaluate to a ConsCell. For example, a base of []
		// with pieces [a] and then [b] yields [a, b]. The same evaluator is repeated for every
		// collection local below.
		Pcompilation.localAttributes[extraTopLevelDecls__ON__silver_driver_util_compilation] = new CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				ConsCell result = (ConsCell)(getBase().eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		Pcompilation.occurs_local[extraDistDeps__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:extraDistDeps";
		Pcompilation.localAttributes[extraDistDeps__ON__silver_driver_util_compilation] = new CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				ConsCell result = (ConsCell)(getBase().eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		Pcompilation.occurs_local[extraJarsDeps__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:extraJarsDeps";
		Pcompilation.localAttributes[extraJarsDeps__ON__silver_driver_util_compilation] = new CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				ConsCell result = (ConsCell)(getBase().eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		Pcompilation.occurs_local[extraGrammarsDeps__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:extraGrammarsDeps";
		Pcompilation.localAttributes[extraGrammarsDeps__ON__silver_driver_util_compilation] = new CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				ConsCell result = (ConsCell)(getBase().eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		Pcompilation.occurs_local[classpathCompiler__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:classpathCompiler";
		Pcompilation.localAttributes[classpathCompiler__ON__silver_driver_util_compilation] = new CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				ConsCell result = (ConsCell)(getBase().eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		Pcompilation.occurs_local[classpathRuntime__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:classpathRuntime";
		Pcompilation.localAttributes[classpathRuntime__ON__silver_driver_util_compilation] = new CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				ConsCell result = (ConsCell)(getBase().eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		Pcompilation.occurs_local[extraManifestAttributes__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:extraManifestAttributes";
		Pcompilation.localAttributes[extraManifestAttributes__ON__silver_driver_util_compilation] = new CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				ConsCell result = (ConsCell)(getBase().eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
				}
				return result;
			}
		};
		Pcompilation.occurs_local[outputFile__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:outputFile";
		Pcompilation.occurs_local[buildXml__ON__silver_driver_util_compilation] = "silver:driver:util:compilation:local:buildXml";
		PgenJava.occurs_local[pr__ON__silver_translation_java_driver_genJava] = "silver:translation:java:driver:genJava:local:pr";
		PwriteAll.occurs_local[now__ON__silver_translation_java_driver_writeAll] = "silver:translation:java:driver:writeAll:local:now";
		PwriteAll.occurs_local[recurse__ON__silver_translation_java_driver_writeAll] = "silver:translation:java:driver:writeAll:local:recurse";
		PwriteSpec.occurs_local[srcPath__ON__silver_translation_java_driver_writeSpec] = "silver:translation:java:driver:writeSpec:local:srcPath";
		PwriteSpec.occurs_local[binPath__ON__silver_translation_java_driver_writeSpec] = "silver:translation:java:driver:writeSpec:local:binPath";
		// mkiotest and mksrc are IOVal locals that are later decorated through localDecorated, so
		// each gets an inherited-attribute array sized to IOVal's inherited attribute count. No
		// entries are filled here.
		PwriteSpec.localInheritedAttributes[mkiotest__ON__silver_translation_java_driver_writeSpec] = new Lazy[NIOVal.num_inh_attrs];
		PwriteSpec.occurs_local[mkiotest__ON__silver_translation_java_driver_writeSpec] = "silver:translation:java:driver:writeSpec:local:mkiotest";
		PwriteSpec.localInheritedAttributes[mksrc__ON__silver_translation_java_driver_writeSpec] = new Lazy[NIOVal.num_inh_attrs];
		PwriteSpec.occurs_local[mksrc__ON__silver_translation_java_driver_writeSpec] = "silver:translation:java:driver:writeSpec:local:mksrc";
		PwriteSpec.occurs_local[clean__ON__silver_translation_java_driver_writeSpec] = "silver:translation:java:driver:writeSpec:local:clean";
		PwriteSpec.occurs_local[printio__ON__silver_translation_java_driver_writeSpec] = "silver:translation:java:driver:writeSpec:local:printio";
	}
	
	/**
	 * Installs the default values of the CmdArgs settings, this grammar's command-line flags and
	 * help text, the compilation locals and postOps contribution, and the locals of writeAll and
	 * writeSpec.
	 */
	private static void initProductionAttributeDefinitions() {
		// At the end of the argument list the three switches default to false and the two
		// list-valued settings default to the empty list. So with no flags given, Java is
		// generated, no single jar is built, jar paths keep their directories, no extra runtime
		// jars are added, and build.xml is used as the location.
		PendCmdArgs.synthesizedAttributes[silver_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return false;
		}};
		PendCmdArgs.synthesizedAttributes[silver_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return false;
		}};
		PendCmdArgs.synthesizedAttributes[silver_translation_java_driver_relativeJar__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return false;
		}};
		PendCmdArgs.synthesizedAttributes[silver_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}};
		PendCmdArgs.synthesizedAttributes[silver_translation_java_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}};
		// Each flag production installs its own equations, which are expected to override these
		// defaults when its flag is parsed.
		PxjFlag.initProductionAttributeDefinitions();
		PonejarFlag.initProductionAttributeDefinitions();
		PrelativejarFlag.initProductionAttributeDefinitions();
		PincludeRTJarFlag.initProductionAttributeDefinitions();
		PbuildXmlFlag.initProductionAttributeDefinitions();
		((CollectionAttribute)PparseArgs.localAttributes[silver.driver.Init.flags__ON__silver_driver_parseArgs]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return new Ppair(new StringCatter("--dont-translate"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new Pflag(PxjFlag.factory);
				}}));
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new Ppair(new StringCatter("--onejar"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						return new Pflag(PonejarFlag.factory);
					}}));
				}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
						return new Ppair(new StringCatter("--one-jar"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return new Pflag(PonejarFlag.factory);
						}}));
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return new Ppair(new StringCatter("--relative-jar"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
								return new Pflag(PrelativejarFlag.factory);
							}}));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
								return new Ppair(new StringCatter("--include-jar"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
									return new Poption(PincludeRTJarFlag.factory);
								}}));
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
								return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
									return new Ppair(new StringCatter("--build-xml-location"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
										return new Poption(PbuildXmlFlag.factory);
									}}));
								}}), ConsCell.nil);
							}}));
						}}));
					}}));
				}}));
			}}));
		}});
		((CollectionAttribute)PparseArgs.localAttributes[silver.driver.Init.flagdescs__ON__silver_driver_parseArgs]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			// Contributes only one description line, for --one-jar; the leading tab character is
			// part of the text.
			return Pcons.invoke(new StringCatter("	--one-jar  : include runtime libraries in the jar"), ConsCell.nil);
		}});
		// Uses build.xml when the configured location list is empty; otherwise it takes the list's
		// head. For example, a configured list of [out/b.xml] gives out/b.xml. The list is fetched
		// twice, once for the empty check and once for Phead.
		Pcompilation.localAttributes[buildXmlLocation__ON__silver_driver_util_compilation] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return Pnull.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return (ConsCell)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver_translation_java_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs));
			}})).booleanValue() ? new StringCatter("build.xml") : ((StringCatter)(Phead.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return (ConsCell)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver_translation_java_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs));
			}}))));
		}};
		// postOps may already have been created by another grammar's init. The attribute is
		// created only when the slot is still null, so pieces added by other grammars are kept
		// alongside the one added below.
		if(Pcompilation.synthesizedAttributes[silver.driver.util.Init.silver_driver_util_postOps__ON__silver_driver_util_Compilation] == null)
			Pcompilation.synthesizedAttributes[silver.driver.util.Init.silver_driver_util_postOps__ON__silver_driver_util_Compilation] = new CApostOps(silver.driver.util.Init.silver_driver_util_postOps__ON__silver_driver_util_Compilation);
		((CollectionAttribute)Pcompilation.synthesizedAttributes[silver.driver.util.Init.silver_driver_util_postOps__ON__silver_driver_util_Compilation]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			// Contributes [genBuild] when Java generation is switched off, and [genBuild, genJava]
			// otherwise. The build action always comes first in this piece.
			return Pappend.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new PgenBuild(context.localAsIsLazy(buildXmlLocation__ON__silver_driver_util_compilation), context.localAsIsLazy(buildXml__ON__silver_driver_util_compilation));
				}}), ConsCell.nil);
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// When noJavaGeneration is true, the second list is empty and no genJava action is
				// created at all.
				return ((Boolean)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs))).booleanValue() ? ConsCell.nil : Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					// genJava receives the configuration, the grammarsToTranslate local, and the
					// silverGen output directory taken from child 3, the build environment.
					return new PgenJava(context.contextInheritedLazy(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation), context.localAsIsLazy(silver.driver.util.Init.grammarsToTranslate__ON__silver_driver_util_compilation), context.childDecoratedSynthesizedLazy(3, silver.driver.util.Init.silver_driver_util_silverGen__ON__silver_driver_util_BuildEnv));
				}}), ConsCell.nil);
			}}));
		}});
		((CollectionAttribute)Pcompilation.localAttributes[extraTopLevelDecls__ON__silver_driver_util_compilation]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// No top-level declarations are added by default; other grammars may add pieces, which
			// end up between the path definitions and the init target in build.xml.
			return ConsCell.nil;
		}});
		((CollectionAttribute)Pcompilation.localAttributes[extraDistDeps__ON__silver_driver_util_compilation]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// The dist target depends on jars unless Java generation is off. In that case dist
			// gets an empty depends list unless other grammars add pieces.
			return ((Boolean)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs))).booleanValue() ? ConsCell.nil : Pcons.invoke(new StringCatter("jars"), ConsCell.nil);
		}});
		((CollectionAttribute)Pcompilation.localAttributes[extraJarsDeps__ON__silver_driver_util_compilation]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// Together with the extraGrammarsDeps base, this sets up the default target chain
			// dist, then jars, then grammars, then init, through each target's depends attribute.
			return Pcons.invoke(new StringCatter("grammars"), ConsCell.nil);
		}});
		((CollectionAttribute)Pcompilation.localAttributes[extraGrammarsDeps__ON__silver_driver_util_compilation]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			return Pcons.invoke(new StringCatter("init"), ConsCell.nil);
		}});
		((CollectionAttribute)Pcompilation.localAttributes[classpathCompiler__ON__silver_driver_util_compilation]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// The compiler classpath has no default entries beyond what compile.classpath already
			// includes in build.xml.
			return ConsCell.nil;
		}});
		((CollectionAttribute)Pcompilation.localAttributes[classpathRuntime__ON__silver_driver_util_compilation]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// ${sh} is the Ant property that build.xml defines from the build environment's
			// silverHome, so the runtime jar path is resolved by Ant and not here.
			return Pcons.invoke(new StringCatter("${sh}/jars/SilverRuntime.jar"), ConsCell.nil);
		}});
		((CollectionAttribute)Pcompilation.localAttributes[classpathRuntime__ON__silver_driver_util_compilation]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			// Appends the jars given through --include-jar. With no such flag the default is an
			// empty list, and the runtime classpath stays as the single runtime jar.
			return (ConsCell)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs));
		}});
		((CollectionAttribute)Pcompilation.localAttributes[extraManifestAttributes__ON__silver_driver_util_compilation]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// ${user.name} is a standard Ant property. ${TIME} is set by the tstamp format in the
			// generated init target, which jars reaches through its dependency chain.
			return Pcons.invoke(new StringCatter("<attribute name='Built-By' value='${user.name}' />"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Pcons.invoke(new StringCatter("<attribute name='Implementation-Version' value='${TIME}' />"), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// Main-Class is the name PmakeName gives for child 2 followed by .Main.
						return new StringCatter(new StringCatter("<attribute name='Main-Class' value='"), new StringCatter(PmakeName.invoke(context.childAsIsLazy(2)), new StringCatter(".Main' />")));
					}}), ConsCell.nil);
				}}));
			}}));
		}});
		((CollectionAttribute)Pcompilation.localAttributes[extraManifestAttributes__ON__silver_driver_util_compilation]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			// The Class-Path entry is added only when not building a single jar. Its value
			// ${man.classpath} is the property produced by the pathconvert step in the generated
			// jars target.
			return ((Boolean)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs))).booleanValue() ? ConsCell.nil : Pcons.invoke(new StringCatter("<attribute name='Class-Path' value='${man.classpath}' />"), ConsCell.nil);
		}});
		// A non-empty outName list wins, and its head is used exactly as given, with no .jar
		// suffix added. Otherwise the grammars' jarName is used when it is Just, or else the name
		// PmakeName gives for child 2. Only in these last two cases is .jar appended, so a jarName
		// of foo gives foo.jar.
		Pcompilation.localAttributes[outputFile__ON__silver_driver_util_compilation] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return !Pnull.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return (ConsCell)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver.driver.Init.silver_driver_outName__ON__silver_util_cmdargs_CmdArgs));
			}})).booleanValue() ? ((StringCatter)(Phead.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return (ConsCell)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver.driver.Init.silver_driver_outName__ON__silver_util_cmdargs_CmdArgs));
			}})))) : new StringCatter(((Boolean)(((NMaybe)(context.childDecorated(0).synthesized(silver.driver.util.Init.silver_definition_core_jarName__ON__silver_driver_util_Grammars))).decorate(context, (Lazy[])null).synthesized(core.Init.core_isJust__ON__core_Maybe))).booleanValue() ? ((StringCatter)(((NMaybe)(context.childDecorated(0).synthesized(silver.driver.util.Init.silver_definition_core_jarName__ON__silver_driver_util_Grammars))).decorate(context, (Lazy[])null).synthesized(core.Init.core_fromJust__ON__core_Maybe))) : PmakeName.invoke(context.childAsIsLazy(2)), new StringCatter(".jar"));
		}};
		// Builds the whole Ant project as one nested string. It defines the jg, sh, bin and src
		// properties, then lib.classpath from classpathRuntime, then compile.classpath, then the
		// extra top-level declarations, then the init, dist, jars and grammars targets. Child 2 is
		// used as both the project name and the description text.
		Pcompilation.localAttributes[buildXml__ON__silver_driver_util_compilation] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// compile.classpath holds ${src}, then everything in lib.classpath, then the
			// classpathCompiler entries, then each silverHostGen directory with bin/ appended.
			return new StringCatter(new StringCatter("<project name='"), new StringCatter(((StringCatter)(context.childAsIs(2))), new StringCatter(new StringCatter("' default='dist' basedir='.'>\n"), new StringCatter(new StringCatter("  <description>Generated build script for the grammar "), new StringCatter(((StringCatter)(context.childAsIs(2))), new StringCatter(new StringCatter("</description>\n\n"), new StringCatter(new StringCatter("  <property environment='env'/>\n"), new StringCatter(new StringCatter("  <property name='jg' location='"), new StringCatter(((StringCatter)(context.childDecorated(3).synthesized(silver.driver.util.Init.silver_driver_util_silverGen__ON__silver_driver_util_BuildEnv))), new StringCatter(new StringCatter("'/>\n"), new StringCatter(new StringCatter("  <property name='sh' location='"), new StringCatter(((StringCatter)(context.childDecorated(3).synthesized(silver.driver.util.Init.silver_driver_util_silverHome__ON__silver_driver_util_BuildEnv))), new StringCatter(new StringCatter("'/>\n"), new StringCatter(new StringCatter("  <property name='bin' location='${jg}/bin'/>\n"), new StringCatter(new StringCatter("  <property name='src' location='${jg}/src'/>\n\n"), new StringCatter(new StringCatter("  <path id='lib.classpath'>\n"), new StringCatter(PsflatMap.invoke(PpathLocation.factory, context.localAsIsLazy(classpathRuntime__ON__silver_driver_util_compilation)), new StringCatter(new StringCatter("  </path>\n\n"), new StringCatter(new StringCatter("  <path id='compile.classpath'>\n"), new StringCatter(new StringCatter("    <pathelement location='${src}' />\n"), new StringCatter(new StringCatter("    <path refid='lib.classpath'/>\n"), new StringCatter(PsflatMap.invoke(PpathLocation.factory, context.localAsIsLazy(classpathCompiler__ON__silver_driver_util_compilation)), new StringCatter(PsflatMap.invoke(PpathLocation.factory, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// The text is joined with no separator inserted, so a host directory of /a/ gives
				// /a/bin/ while /a would give /abin/.
				return Pmap.invoke(new NodeFactory<StringCatter>() { public final StringCatter invoke(final Object[] args, final Object[] namedArgs) {
					final Object s = (args[0]);
					return new StringCatter(((StringCatter)(Util.demand(s))), new StringCatter("bin/"));
				}

				// Describes the lambda as a function from one String to a String, with no named
				// parameters.
				public final FunctionTypeRep getType() {
					return (FunctionTypeRep)new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[] { new BaseTypeRep("String") }, new String[] {}, new TypeRep[] {});
				}

				// Returns a fixed label naming where the lambda is defined, used when the function
				// value is printed.
				public final String toString() {
					return "lambda at silver:translation:java:driver:BuildProcess.sv:144:31";
				}}, context.childDecoratedSynthesizedLazy(3, silver.driver.util.Init.silver_driver_util_silverHostGen__ON__silver_driver_util_BuildEnv));
			}})), new StringCatter(new StringCatter("  </path>\n\n"), new StringCatter(Pimplode.invoke(new StringCatter("\n\n"), context.localAsIsLazy(extraTopLevelDecls__ON__silver_driver_util_compilation)), new StringCatter(new StringCatter("\n\n"), new StringCatter(new StringCatter("  <target name='init'>\n"), new StringCatter(new StringCatter("    <tstamp>\n"), new StringCatter(new StringCatter("      <format property='TIME' pattern='yyyy.MM.dd.HH.mm.ss'/>\n"), new StringCatter(new StringCatter("    </tstamp>\n"), new StringCatter(new StringCatter("    <mkdir dir='${bin}'/>\n"), new StringCatter(new StringCatter("  </target>\n\n"), new StringCatter(new StringCatter("  <target name='dist' depends='"), new StringCatter(Pimplode.invoke(new StringCatter(", "), context.localAsIsLazy(extraDistDeps__ON__silver_driver_util_compilation)), new StringCatter(new StringCatter("'>\n"), new StringCatter(new StringCatter("  </target>\n\n"), new StringCatter(new StringCatter("  <target name='jars' depends='"), new StringCatter(Pimplode.invoke(new StringCatter(", "), context.localAsIsLazy(extraJarsDeps__ON__silver_driver_util_compilation)), new StringCatter(new StringCatter("'>\n"), new StringCatter(new StringCatter("    <pathconvert refid='lib.classpath' pathsep=' ' property='man.classpath'>\n"), new StringCatter(((Boolean)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver_translation_java_driver_relativeJar__ON__silver_util_cmdargs_CmdArgs))).booleanValue() ? new StringCatter("      <flattenmapper />\n") : new StringCatter("      <filtermapper><replacestring from=' ' to='%20' /></filtermapper>\n"), new StringCatter(new StringCatter("    </pathconvert>\n"), new StringCatter(new StringCatter("    <jar destfile='"), new StringCatter(((StringCatter)(context.localAsIs(outputFile__ON__silver_driver_util_compilation))), new StringCatter(new StringCatter("' zip64Mode='as-needed'>\n"), new StringCatter(PsflatMap.invoke(PincludeClassFiles.factory, context.localAsIsLazy(silver.driver.util.Init.grammarsRelevant__ON__silver_driver_util_compilation)), new StringCatter(new StringCatter("      <manifest>\n"), new StringCatter(new StringCatter("        "), new StringCatter(Pimplode.invoke(new StringCatter("\n        "), context.localAsIsLazy(extraManifestAttributes__ON__silver_driver_util_compilation)), new StringCatter(new StringCatter("\n"), new StringCatter(new StringCatter("      </manifest>\n"), new StringCatter(((Boolean)(((DecoratedNode)(context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation))).synthesized(silver_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs))).booleanValue() ? Pimplode.invoke(new StringCatter(""), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// Only for a single jar are the runtime classpath entries turned into zipfileset
				// elements inside the jar task. Otherwise this part is the empty string, and the
				// manifest Class-Path entry refers to the jars instead.
				return Pmap.invoke(Pzipfileset.factory, context.localAsIsLazy(classpathRuntime__ON__silver_driver_util_compilation));
			}})) : new StringCatter(""), new StringCatter(new StringCatter("    </jar>\n"), new StringCatter(new StringCatter("  </target>\n\n"), new StringCatter(new StringCatter("  <target name='grammars' depends='"), new StringCatter(Pimplode.invoke(new StringCatter(", "), context.localAsIsLazy(extraGrammarsDeps__ON__silver_driver_util_compilation)), new StringCatter(new StringCatter("'>\n"), new StringCatter(new StringCatter("    <javac debug='on' classpathref='compile.classpath' srcdir='${src}' destdir='${bin}' includeantruntime='false'>\n"), new StringCatter(PsflatMap.invoke(PincludeJavaFiles.factory, context.localAsIsLazy(silver.driver.util.Init.grammarsDependedUpon__ON__silver_driver_util_compilation)), new StringCatter(new StringCatter("    </javac>\n"), new StringCatter(new StringCatter("  </target>\n"), new StringCatter("</project>\n"))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))));
		}};
		// The two driver actions install their own equations after the compilation locals they
		// read are defined.
		PgenJava.initProductionAttributeDefinitions();
		PgenBuild.initProductionAttributeDefinitions();
		// Writes the head of the spec list in child 2, threading the IO value from child 0 and
		// using child 3 as the output root. Phead fails on an empty list, so this local must only
		// be demanded when child 2 is non-empty.
		PwriteAll.localAttributes[now__ON__silver_translation_java_driver_writeAll] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PwriteSpec.invoke(context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return (DecoratedNode)(Phead.invoke(context.childAsIsLazy(2)));
			}}), context.childAsIsLazy(3));
		}};
		// Continues with the tail of the list and passes now as the incoming IO. Each spec's
		// directory work is therefore sequenced after the previous spec's work.
		PwriteAll.localAttributes[recurse__ON__silver_translation_java_driver_writeAll] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PwriteAll.invoke(context.localAsIsLazy(now__ON__silver_translation_java_driver_writeAll), context.childAsIsLazy(1), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Ptail.invoke(context.childAsIsLazy(2));
			}}), context.childAsIsLazy(3));
		}};
		// Joins child 2, src/ and the path that PgrammarToPath derives from child 1's declared
		// name. No separator is added, so child 2 must already end with one; for example, /gen/
		// gives /gen/src/ followed by the grammar path.
		PwriteSpec.localAttributes[srcPath__ON__silver_translation_java_driver_writeSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new StringCatter(((StringCatter)(context.childAsIs(2))), new StringCatter(new StringCatter("src/"), PgrammarToPath.invoke(context.childAsIsSynthesizedLazy(1, silver.driver.util.Init.silver_definition_env_declaredName__ON__silver_driver_util_RootSpec))));
		}};
		// Built the same way as srcPath, but under bin/ instead of src/.
		PwriteSpec.localAttributes[binPath__ON__silver_translation_java_driver_writeSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new StringCatter(((StringCatter)(context.childAsIs(2))), new StringCatter(new StringCatter("bin/"), PgrammarToPath.invoke(context.childAsIsSynthesizedLazy(1, silver.driver.util.Init.silver_definition_env_declaredName__ON__silver_driver_util_RootSpec))));
		}};
		// The first IO step checks whether the source directory exists, starting from the IO value
		// given in child 0.
		PwriteSpec.localAttributes[mkiotest__ON__silver_translation_java_driver_writeSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PisDirectory.invoke(context.localAsIsLazy(srcPath__ON__silver_translation_java_driver_writeSpec), context.childAsIsLazy(0));
		}};
		// When the directory already exists, the test result is reused as is, so its true value
		// carries through. Otherwise mkdir is called with the IO that follows the test, and its
		// boolean result reports whether the creation worked.
		PwriteSpec.localAttributes[mksrc__ON__silver_translation_java_driver_writeSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ((Boolean)(context.localDecorated(mkiotest__ON__silver_translation_java_driver_writeSpec).synthesized(core.Init.core_iovalue__ON__core_IOVal))).booleanValue() ? (NIOVal)(context.localDecorated(mkiotest__ON__silver_translation_java_driver_writeSpec).undecorate()) : Pmkdir.invoke(context.localAsIsLazy(srcPath__ON__silver_translation_java_driver_writeSpec), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return (IOToken)(context.localDecorated(mkiotest__ON__silver_translation_java_driver_writeSpec).synthesized(core.Init.core_io__ON__core_IOVal));
			}}));
		}};
		// Deletes the files in the bin directory first and then those in the src directory. Each
		// deletion is threaded from the IO after mksrc, so both run only after the directory
		// exists or has been created.
		PwriteSpec.localAttributes[clean__ON__silver_translation_java_driver_writeSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ((IOToken)(PdeleteDirFiles.invoke(context.localAsIsLazy(srcPath__ON__silver_translation_java_driver_writeSpec), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return (IOToken)(PdeleteDirFiles.invoke(context.localAsIsLazy(binPath__ON__silver_translation_java_driver_writeSpec), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return (IOToken)(context.localDecorated(mksrc__ON__silver_translation_java_driver_writeSpec).synthesized(core.Init.core_io__ON__core_IOVal));
				}})).decorate(context, (Lazy[])null).synthesized(core.Init.core_io__ON__core_IOVal));
			}}))).decorate(context, (Lazy[])null).synthesized(core.Init.core_io__ON__core_IOVal));
		}};
		// When the source directory exists or was created, prints a tab, then the grammar's
		// declared name in brackets, then a newline, after the clean step. Otherwise the clean
		// step is never forced: the error is printed and the process exits with code -5.
		PwriteSpec.localAttributes[printio__ON__silver_translation_java_driver_writeSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ((Boolean)(context.localDecorated(mksrc__ON__silver_translation_java_driver_writeSpec).synthesized(core.Init.core_iovalue__ON__core_IOVal))).booleanValue() ? Pprint.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return new StringCatter(new StringCatter("\t["), new StringCatter(((StringCatter)(((DecoratedNode)(context.childAsIs(1))).synthesized(silver.driver.util.Init.silver_definition_env_declaredName__ON__silver_driver_util_RootSpec))), new StringCatter("]\n")));
			}}), context.localAsIsLazy(clean__ON__silver_translation_java_driver_writeSpec)) : Pexit.invoke(Integer.valueOf(-5), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Pprint.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					// The message names the source path that could not be created and tells the
					// user to run with --clean next time.
					return new StringCatter(new StringCatter("\nUnrecoverable Error: Unable to create directory: "), new StringCatter(((StringCatter)(context.localAsIs(srcPath__ON__silver_translation_java_driver_writeSpec))), new StringCatter("\nWarning: if some interface file writes were successful, but others not, Silver's temporaries are in an inconsistent state. Use the --clean flag next run.\n\n")));
				}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return (IOToken)(context.localDecorated(mksrc__ON__silver_translation_java_driver_writeSpec).synthesized(core.Init.core_io__ON__core_IOVal));
				}}));
			}}));
		}};
	}
	
	/**
	 * These per-production local counters must stay above the index fields. Static fields
	 * initialize in textual order, so the post-increments below start from 0. By the end of this
	 * class's initialization, genJava has claimed 1 slot, writeAll 2 and writeSpec 6, while the
	 * other counters here stay at 0.
	 */
	public static int count_local__ON__silver_translation_java_driver_xjFlag = 0;
	public static int count_local__ON__silver_translation_java_driver_onejarFlag = 0;
	public static int count_local__ON__silver_translation_java_driver_relativejarFlag = 0;
	public static int count_local__ON__silver_translation_java_driver_includeRTJarFlag = 0;
	public static int count_local__ON__silver_translation_java_driver_buildXmlFlag = 0;
	public static int count_local__ON__silver_translation_java_driver_genJava = 0;
	public static int count_local__ON__silver_translation_java_driver_genBuild = 0;
	public static int count_local__ON__silver_translation_java_driver_writeAll = 0;
	public static int count_local__ON__silver_translation_java_driver_writeSpec = 0;
	public static int count_local__ON__silver_translation_java_driver_writeFiles = 0;
	public static int count_local__ON__silver_translation_java_driver_zipfileset = 0;
	public static int count_local__ON__silver_translation_java_driver_pathLocation = 0;
	public static int count_local__ON__silver_translation_java_driver_includeJavaFiles = 0;
	public static int count_local__ON__silver_translation_java_driver_includeClassFiles = 0;
	/**
	 * Each index takes the current value of the shared CmdArgs synthesized-attribute counter and
	 * advances it. For example, if the counter stands at 7 when this class initializes, these five
	 * fields get 7 through 11 and the counter ends at 12. The exact values therefore depend on the
	 * order in which classes are initialized.
	 */
	public static final int silver_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_translation_java_driver_relativeJar__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_translation_java_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	/**
	 * These ten compilation locals claim consecutive slots from the shared compilation counter in
	 * the same way. setupInheritedAttributes and the later equations then use these indices
	 * directly as array positions.
	 */
	public static final int buildXmlLocation__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int extraTopLevelDecls__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int extraDistDeps__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int extraJarsDeps__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int extraGrammarsDeps__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int classpathCompiler__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int classpathRuntime__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int extraManifestAttributes__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int outputFile__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	public static final int buildXml__ON__silver_driver_util_compilation = silver.driver.util.Init.count_local__ON__silver_driver_util_compilation++;
	/**
	 * These locals draw from this class's own counters above, not from a shared counter.
	 */
	public static final int pr__ON__silver_translation_java_driver_genJava = count_local__ON__silver_translation_java_driver_genJava++;
	public static final int now__ON__silver_translation_java_driver_writeAll = count_local__ON__silver_translation_java_driver_writeAll++;
	public static final int recurse__ON__silver_translation_java_driver_writeAll = count_local__ON__silver_translation_java_driver_writeAll++;
	public static final int srcPath__ON__silver_translation_java_driver_writeSpec = count_local__ON__silver_translation_java_driver_writeSpec++;
	public static final int binPath__ON__silver_translation_java_driver_writeSpec = count_local__ON__silver_translation_java_driver_writeSpec++;
	public static final int mkiotest__ON__silver_translation_java_driver_writeSpec = count_local__ON__silver_translation_java_driver_writeSpec++;
	public static final int mksrc__ON__silver_translation_java_driver_writeSpec = count_local__ON__silver_translation_java_driver_writeSpec++;
	public static final int clean__ON__silver_translation_java_driver_writeSpec = count_local__ON__silver_translation_java_driver_writeSpec++;
	public static final int printio__ON__silver_translation_java_driver_writeSpec = count_local__ON__silver_translation_java_driver_writeSpec++;
	
	/**
	 * Set once in the static initializer to the TopNode singleton and never reassigned.
	 */
	static final DecoratedNode context;
	
	static {
		context = TopNode.singleton;
	}
}
