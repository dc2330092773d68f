/*
 * Runs the driver's cmdLineRun on Silver argument lists and checks its exit code and captured
 * output. The codes are 0 for help, 1 for a bad command line, 2 for a missing path folder, 3 for a
 * grammar that is not found and 4 for parse errors. The temporary folder holds grammar a:b, with a
 * source file and a text file, and a/nosrc, with only a text file. parseArgs is also called
 * directly to show that one CmdArgs carries the flags of several grammars.
 */
package silver.driver;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TopNode;

/**
 * The driver run as the program runs it: cmdLineRun on a command line, with the parser of
 * silver:composed:Default (the stand-in that parses nothing); the exit code and what it prints.
 */
class CmdLineRunTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void init() throws IOException {
		// The init phases of every grammar in the build, as the program's start runs them: all
		// grammars must count their attributes before the first tree is made.
		silver.composed.idetest.Init.initAllStatics();
		silver.composed.idetest.Init.init();
		silver.composed.idetest.Init.postInit();
		Files.createDirectories(dir.resolve("a/b"));
		Files.writeString(dir.resolve("a/b/One.sv"), "grammar a:b;");
		// notes.txt must not be parsed; filesOfTheGrammarFoundAreParsed checks that it never
		// appears in the output.
		Files.writeString(dir.resolve("a/b/notes.txt"), "not a source file");
		Files.createDirectories(dir.resolve("a/nosrc"));
		// a/nosrc exists, but with no source file it does not count as a grammar.
		Files.writeString(dir.resolve("a/nosrc/notes.txt"), "no source file here");
	}

	static ConsCell list(final String... s) {
		ConsCell l = ConsCell.nil;
		for (int i = s.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(s[i]), l);
		}
		return l;
	}

	/** The exit code, then what was printed. */
	static Object[] run(final String... args) {
		final PrintStream out = System.out;
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			// Decorated at the top with no inherited attributes; the IOVal needs none.
			final DecoratedNode r = PcmdLineRun.invoke(list(args), silver.composed.Default.PsvParse.factory, IOToken.singleton).decorate(TopNode.singleton, (Lazy[]) null);
			// Forcing io performs the printing; iovalue is then the exit code.
			r.synthesized(core.Init.core_io__ON__core_IOVal);
			// buf is read only after the IO has run, and the PrintStream's autoflush means printed
			// lines have already reached it.
			return new Object[] {r.synthesized(core.Init.core_iovalue__ON__core_IOVal), buf.toString()};
		} finally {
			System.setOut(out);
		}
	}

	@Test
	void helpPrintsTheUsageOfEveryFlag() {
		final Object[] r = run("--help");
		assertEquals(0, r[0]);
		final String text = (String) r[1];
		assertTrue(text.startsWith("Usage: Main [options] grammar:to:build"), text);
		assertTrue(text.contains("-I <folder>") && text.contains("-o <file>") && text.contains("--help"), text);
	}

	@Test
	void badCommandLinesExitWithOneAndTheUsage() {
		Object[] r = run("--bogus", "a:b");
		assertEquals(1, r[0]);
		// The flag error is followed by a blank line and then the full usage.
		assertTrue(((String) r[1]).startsWith("Unknown flag: --bogus\n\nUsage:"), (String) r[1]);
		r = run("a:b", "-I");
		assertEquals(1, r[0]);
		// -I is the last argument, so it has no value.
		assertTrue(((String) r[1]).startsWith("Missing value for option -I"), (String) r[1]);
		r = run();
		assertEquals(1, r[0]);
		// An empty argument list means no grammar.
		assertEquals("No grammar to build was given. Run with --help to see the options.\n", r[1]);
	}

	@Test
	void flagsOfOtherGrammarsAreRead() {
		// The switches of silver.translation.java.driver and silver.definition.flow.driver, with the driver's own.
		final Node r = PparseArgs.invoke(list("--one-jar", "g:h", "--build-xml-location", "b.xml", "--dump-flow-graph", "-o", "x.jar"));
		assertInstanceOf(core.Pright.class, r);
		// A right holds the decorated CmdArgs.
		final DecoratedNode a = (DecoratedNode) r.getChild(0);
		assertEquals(true, a.synthesized(silver.translation.java.driver.Init.silver_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs));
		assertEquals(false, a.synthesized(silver.translation.java.driver.Init.silver_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs));
		// Location options are lists with one string per occurrence.
		assertEquals("[b.xml]", ((ConsCell) a.synthesized(silver.translation.java.driver.Init.silver_translation_java_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs)).toList().toString());
		assertEquals(true, a.synthesized(silver.definition.flow.driver.Init.silver_definition_flow_driver_dumpFlowGraph__ON__silver_util_cmdargs_CmdArgs));
		assertEquals("[x.jar]", ((ConsCell) a.synthesized(Init.silver_driver_outName__ON__silver_util_cmdargs_CmdArgs)).toList().toString());
		// g:h stays in cmdRemaining even though it sits between flags.
		assertEquals("[g:h]", ((ConsCell) a.synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs)).toList().toString());
		// The help text lists the flags of the other grammars as well.
		assertTrue(((String) run("--help")[1]).contains("\t--one-jar  : include runtime libraries in the jar\n"));
	}

	@Test
	void grammarPathFoldersMustExist() {
		final Object[] r = run("-I", dir.resolve("missing").toString(), "a:b");
		assertEquals(2, r[0]);
		assertEquals("The grammar path folder " + dir.resolve("missing") + " does not exist.\n", r[1]);
	}

	@Test
	void grammarNotOnTheGrammarPath() {
		// a/nosrc is a folder, but without a source file it holds no grammar.
		for (final String g : new String[] {"a:c", "a:nosrc"}) {
			final Object[] r = run("-I", dir.toString(), g);
			assertEquals(3, r[0]);
			// Each path folder is listed on its own tab-indented line.
			assertEquals("The grammar \"" + g + "\" could not be found on the grammar path:\n\t" + dir + "\n", r[1]);
		}
		// Only checked when GRAMMAR_PATH is unset, because a run without -I then has an empty
		// grammar path.
		if (System.getenv("GRAMMAR_PATH") == null) {
			assertTrue(((String) run("a:b")[1]).contains("which is empty"));
		}
	}

	@Test
	void filesOfTheGrammarFoundAreParsed() {
		// The trailing slash on the folder still finds a:b.
		final Object[] r = run("-I", dir + "/", "a:b");
		assertEquals(4, r[0]);
		final String text = (String) r[1];
		assertTrue(text.startsWith("Parse errors in grammar \"a:b\":\n"), text);
		assertTrue(text.contains(dir.resolve("a/b/One.sv").toString()), text);
		assertFalse(text.contains("notes.txt"), text);
	}
}
