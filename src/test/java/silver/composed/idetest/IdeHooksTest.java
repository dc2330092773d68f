/*
 * Calls the IDE hook functions of silver.composed.idetest the way the host calls them, against a
 * temporary project holding grammar a:b with the single file One.sv. Helpers convert between Java
 * and Silver values: list builds Silver lists, props builds IDE property lists from name/value
 * pairs, strings reads lists back, and messages runs an IOVal's IO and returns the text of each
 * error. The tests cover property lookups, system messages, the compiler argument list, jar
 * export, and the analyze and generate paths, which report One.sv through the driver's parse
 * errors.
 */
package silver.composed.idetest;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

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
import core.NIOVal;

/**
 * The functions the IDE host calls, called as it calls them (a project is a folder of this machine
 * through the IDE stand-in), after the init phases of every grammar in the build.
 */
class IdeHooksTest {

	@TempDir
	static Path project;

	@BeforeAll
	static void init() throws IOException {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		Files.createDirectories(project.resolve("a/b"));
		Files.writeString(project.resolve("a/b/One.sv"), "grammar a:b;");
	}

	static ConsCell list(final Object... s) {
		ConsCell l = ConsCell.nil;
		// The list is built from the end, prepending each element, so it keeps argument order:
		// list("a", "b") is cons("a", cons("b", nil)). Strings become StringCatter; other objects
		// go in as they are.
		for (int i = s.length - 1; i >= 0; i--) {
			l = new ConsCell(s[i] instanceof String ? new StringCatter((String) s[i]) : s[i], l);
		}
		return l;
	}

	/** IDE properties from name, value pairs. */
	static ConsCell props(final String... nv) {
		// A trailing name without a value is dropped by the integer division: props("a", "1", "b")
		// gives one property.
		final Object[] p = new Object[nv.length / 2];
		for (int i = 0; i < p.length; i++) {
			p[i] = new ide.PmakeIdeProperty(new StringCatter(nv[2 * i]), new StringCatter(nv[2 * i + 1]));
		}
		return list(p);
	}

	static List<String> strings(final Object l) {
		final List<String> r = new ArrayList<>();
		for (final Object o : (ConsCell) l) {
			r.add(o.toString());
		}
		return r;
	}

	/** The messages of an IOVal<[Message]>, each as its text, after running its IO. */
	static List<String> messages(final NIOVal v) {
		final DecoratedNode d = v.decorate(TopNode.singleton, (Lazy[]) null);
		// io is forced before iovalue so the IO actually runs; the export test depends on this to
		// find the copied jar afterwards.
		d.synthesized(core.Init.core_io__ON__core_IOVal);
		final List<String> r = new ArrayList<>();
		for (final Object m : (ConsCell) d.synthesized(core.Init.core_iovalue__ON__core_IOVal)) {
			// Every message must be an err; a warning or any other kind fails here.
			assertInstanceOf(silver.langutil.Perr.class, m);
			r.add(((Node) m).getChild(silver.langutil.Perr.i_message).toString());
		}
		return r;
	}

	@Test
	void grammarToCompileAndStubForNewFile() {
		// grammar_to_compile appears twice, but only the first value, x:y, is returned, and the
		// stub declares that grammar.
		final ConsCell p = props("a", "1", "grammar_to_compile", "x:y", "grammar_to_compile", "z");
		assertEquals(List.of("x:y"), strings(PgetGrammarToCompile.invoke(p)));
		assertEquals("grammar x:y;\n\n", PgetStubForNewFile.invoke(p).toString());
		// Without the property the result is an empty list, and with no properties at all the stub
		// is the empty string.
		assertEquals(List.of(), strings(PgetGrammarToCompile.invoke(props("a", "1"))));
		assertEquals("", PgetStubForNewFile.invoke(ConsCell.nil).toString());
	}

	@Test
	void enableMWDA() {
		// The first enable_mwda wins, and the next line shows the match is case-sensitive: "True"
		// counts as false.
		assertTrue(PgetEnableMWDA.invoke(props("x", "true", "enable_mwda", "true", "enable_mwda", "false")));
		assertFalse(PgetEnableMWDA.invoke(props("enable_mwda", "True")));
		assertFalse(PgetEnableMWDA.invoke(ConsCell.nil));
	}

	@Test
	void sysMessagesAreErrorsInOrder() {
		final ConsCell m = PgetSysMessages.invoke(list("a", "b"));
		assertEquals(2, m.length());
		// The second message carries "b", so input order is kept.
		assertEquals("b", ((Node) m.tail().head()).getChild(silver.langutil.Perr.i_message).toString());
		assertEquals(0, PgetSysMessages.invoke(ConsCell.nil).length());
	}

	@Test
	void argStringsOfAProject() {
		final DecoratedNode v = PgetArgStrings.invoke(props("grammar_to_compile", "a:b"), project.toFile(), IOToken.singleton).decorate(TopNode.singleton, (Lazy[]) null);
		// The grammar path is the project, build.xml and export.jar sit under its bin folder, and
		// the grammar comes last; the expected paths are joined with '/'.
		assertEquals(List.of("-I", project.toString(), "--build-xml-location", project + "/bin/build.xml", "-o", project + "/bin/export.jar", "a:b"), strings(v.synthesized(core.Init.core_iovalue__ON__core_IOVal)));
	}

	@Test
	void exportCopiesTheBuiltJar(@TempDir final Path p) throws IOException {
		final File proj = p.toFile();
		// Three stages: no build.xml, then build.xml but no jar, then both, after which the jar is
		// copied into the project root.
		assertEquals(List.of("build.xml doesn't exist. Has the project been successfully built before?"), messages(Pexport.invoke(proj, ConsCell.nil, IOToken.singleton)));
		Files.createDirectories(p.resolve("bin"));
		Files.writeString(p.resolve("bin/build.xml"), "<project/>");
		assertEquals(List.of("Ant failed to generate the jar."), messages(Pexport.invoke(proj, ConsCell.nil, IOToken.singleton)));
		Files.writeString(p.resolve("bin/export.jar"), "jar");
		assertEquals(List.of(), messages(Pexport.invoke(proj, ConsCell.nil, IOToken.singleton)));
		assertEquals("jar", Files.readString(p.resolve("export.jar")));
	}

	static List<String> analyze(final String... args) {
		return messages(PideAnalyze.invoke(list((Object[]) args), silver.composed.Default.PsvParse.factory, IOToken.singleton));
	}

	@Test
	void ideAnalyzeReportsEachKindOfError() {
		// Each call trips a different check: an unknown flag, a missing path folder, no grammar,
		// and a grammar that is not found; the last call finds a:b and gets one message naming
		// One.sv.
		assertEquals(List.of("Parsing failed during build. If source code/resources are changed outside IDE, refresh and rebuild is needed."), analyze("--bogus"));
		assertEquals(List.of("The grammar path folder " + project.resolve("missing") + " does not exist."), analyze("-I", project.resolve("missing").toString(), "a:b"));
		assertEquals(List.of("No grammar is specified for compilation. Check configuration for this project."), analyze("-I", project.toString()));
		assertEquals(List.of("The specified grammar \"a:c\" could not be found. Check configuration for this project."), analyze("-I", project.toString(), "a:c"));
		final List<String> parse = analyze("-I", project.toString(), "a:b");
		assertEquals(1, parse.size());
		assertTrue(parse.get(0).contains(project.resolve("a/b/One.sv").toString()), parse.get(0));
	}

	@Test
	void analyzeAProject() {
		final List<String> m = messages(Panalyze.invoke(project.toFile(), props("grammar_to_compile", "a:b"), IOToken.singleton));
		assertEquals(1, m.size());
		assertTrue(m.get(0).contains(project.resolve("a/b/One.sv").toString()), m.get(0));
		// With no properties there is no grammar to compile, and that error is reported.
		assertEquals(List.of("No grammar is specified for compilation. Check configuration for this project."), messages(Panalyze.invoke(project.toFile(), ConsCell.nil, IOToken.singleton)));
	}

	@Test
	void generateRunsTheDriverOnTheProject() {
		// System.out is swapped to capture the driver's printing, and the finally block restores
		// it even when the assertion throws.
		final PrintStream out = System.out;
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			assertEquals(List.of(), messages(Pgenerate.invoke(project.toFile(), props("grammar_to_compile", "a:b"), IOToken.singleton)));
		} finally {
			System.setOut(out);
		}
		// generate reports no messages, yet the parse errors of a:b still appear on standard
		// output.
		assertTrue(buf.toString().startsWith("Parse errors in grammar \"a:b\"") && buf.toString().contains(project.resolve("a/b/One.sv").toString()), buf.toString());
	}
}
