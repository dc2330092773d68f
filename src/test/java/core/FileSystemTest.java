/*
 * Tests core's file-system functions against a JUnit temporary directory. Some are called through
 * invoke with the IO token and read back through the IOVal's value attribute. Others are built as
 * IO monad actions and decorated the way a program runs them, with the token as their incoming
 * state and the result read from stateVal and stateOut.
 */
package core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Util;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileSystemTest {

	@TempDir
	Path dir;

	@BeforeAll
	static void init() {
		// Initializing core.monad also initializes the grammars it depends on, including core,
		// whose attribute indexes the helpers read.
		core.monad.Init.initAllStatics();
		core.monad.Init.init();
		core.monad.Init.postInit();
	}

	private static StringCatter s(final Object path) {
		return new StringCatter(path.toString());
	}

	private static Object value(final NIOVal v) {
		// Decorates the IOVal and reads its iovalue synthesized attribute, which holds what the IO
		// function produced.
		return v.decorate().synthesized(Init.core_iovalue__ON__core_IOVal);
	}

	/** Runs an IO monad action as a program does: decorated with the token as stateIn. */
	private static DecoratedNode run(final Node action) {
		// populateInh builds an inherited-attribute array sized for IOMonad, with only stateIn
		// set, to a lazy value that returns the IO token.
		return action.decorate(common.TopNode.singleton, Util.populateInh(core.monad.NIOMonad.num_inh_attrs,
				new int[] {core.monad.Init.core_monad_stateIn__ON__core_monad_IOMonad},
				new Lazy[] {context -> IOToken.singleton}));
	}

	@Test
	void fileAndDirectoryTests() throws IOException {
		final Path file = Files.writeString(dir.resolve("a.txt"), "x");
		assertEquals(true, value(PisFile.invoke(s(file), IOToken.singleton)));
		assertEquals(false, value(PisFile.invoke(s(dir), IOToken.singleton)));
		assertEquals(true, value(PisDirectory.invoke(s(dir), IOToken.singleton)));
		assertEquals(false, value(PisDirectory.invoke(s(file), IOToken.singleton)));
		// A path that does not exist is reported as not a file rather than raising an error.
		assertEquals(false, value(PisFile.invoke(s(dir.resolve("missing")), IOToken.singleton)));
	}

	@Test
	void deleteFilesAndTree() throws IOException {
		final Path a = Files.writeString(dir.resolve("a"), "1"), b = Files.writeString(dir.resolve("b"), "2");
		assertEquals(true, value(PdeleteFiles.invoke(ConsCell.fromList(Arrays.asList(s(a), s(b))), IOToken.singleton)));
		assertFalse(Files.exists(a) || Files.exists(b));
		// Deleting a file that is already gone yields false.
		assertEquals(false, value(PdeleteFiles.invoke(ConsCell.fromList(Arrays.asList(s(a))), IOToken.singleton)));

		final Path tree = dir.resolve("t");
		Files.createDirectories(tree.resolve("x/y"));
		Files.writeString(tree.resolve("x/y/f"), "3");
		// deleteTree hands back the token it was given, and the whole nested tree must be gone
		// afterwards.
		assertSame(IOToken.singleton, PdeleteTree.invoke(s(tree), IOToken.singleton));
		assertFalse(Files.exists(tree));
	}

	@Test
	void mkdirAndFileTimeThroughTheIOMonad() throws IOException {
		final Path made = dir.resolve("p/q");
		final DecoratedNode mk = run(new core.monad.PmkdirM(s(made)));
		assertEquals(true, mk.synthesized(core.monad.Init.core_monad_stateVal__ON__core_monad_IOMonad));
		assertSame(IOToken.singleton, mk.synthesized(core.monad.Init.core_monad_stateOut__ON__core_monad_IOMonad));
		assertTrue(Files.isDirectory(made));
		// Making a directory that already exists yields false through stateVal.
		assertEquals(false, run(new core.monad.PmkdirM(s(made))).synthesized(core.monad.Init.core_monad_stateVal__ON__core_monad_IOMonad));

		final File f = Files.writeString(dir.resolve("f"), "x").toFile();
		// Setting the time to 1_500_000_000_000 ms must succeed, so that the check below reads the
		// time this test set.
		assertTrue(f.setLastModified(1_500_000_000_000L));
		// fileTime reports seconds: 1_500_000_000_000 ms divided by 1000 is 1_500_000_000.
		assertEquals(1_500_000_000, run(new core.monad.PfileTimeM(s(f))).<Integer>synthesized(core.monad.Init.core_monad_stateVal__ON__core_monad_IOMonad));
	}
}
