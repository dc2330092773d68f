/*
 * Checks the ide grammar's file-system functions against a temporary project folder, set up once
 * per class, holding a file, a subfolder, a dot-file and a symbolic link to the file. Each
 * function is invoked with the shared IOToken. value() decorates the returned IOVal at the top and
 * reads its iovalue attribute. resource() turns an absolute path into an ide resource, which the
 * tests pass back into getAbsolutePath, the resource predicates and delete.
 */
package ide;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import common.ConsCell;
import common.IOToken;
import common.Lazy;
import common.StringCatter;
import common.TopNode;
import core.NIOVal;

/**
 * The ide functions on a project folder of this machine, through the host stand-in.
 */
class IdeResourceTest {

	/**
	 * Static, so one folder is shared by every test in the class, including the files that
	 * deleteThereAndNotThere adds.
	 */
	@TempDir
	static Path project;

	static final IOToken io = IOToken.singleton;

	@BeforeAll
	static void init() throws IOException {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		Files.writeString(project.resolve("a.txt"), "a");
		Files.createDirectory(project.resolve("sub"));
		Files.writeString(project.resolve(".hidden"), "");
		// Files.createSymbolicLink throws where the file system or account does not permit links,
		// which fails setup for the whole class.
		Files.createSymbolicLink(project.resolve("link"), project.resolve("a.txt"));
	}

	static Object value(final NIOVal v) {
		// A null inherited array is passed because only synthesized attributes are read from the
		// IOVal.
		return v.decorate(TopNode.singleton, (Lazy[]) null).synthesized(core.Init.core_iovalue__ON__core_IOVal);
	}

	static Object resource(final String name) {
		return value(PgetIdeResource.invoke(new StringCatter(project.resolve(name).toString()), io));
	}

	static String path(final Object resource) {
		return value(PgetAbsolutePath.invoke(resource, io)).toString();
	}

	@Test
	void projectPathAndMembers() {
		final File folder = project.toFile();
		assertEquals(folder.getAbsolutePath(), value(PgetProjectPath.invoke(folder, io)).toString());

		final Object members = value(PgetProjectMembers.invoke(folder, io));
		assertInstanceOf(core.Pjust.class, members);
		final List<String> names = new ArrayList<>();
		for (final Object r : (ConsCell) ((core.Pjust) members).getChild(0)) {
			names.add(new File(path(r)).getName());
		}
		// The order is compared exactly, so the members must come back in this order, with the
		// dot-file and the link included.
		assertEquals(List.of(".hidden", "a.txt", "link", "sub"), names);
		// A folder that does not exist yields nothing instead of an empty list.
		assertInstanceOf(core.Pnothing.class, value(PgetProjectMembers.invoke(new File(folder, "none"), io)));
	}

	@Test
	void resourceTests() {
		assertEquals(project.resolve("sub").toAbsolutePath().toString(), path(resource("sub")));
		final List<Boolean> expected = new ArrayList<>(), found = new ArrayList<>();
		// name, exists, folder, hidden, linked
		final Object[][] cases = {
			{"a.txt", true, false, false, false},
			{"sub", true, true, false, false},
			{".hidden", true, false, true, false},
			{"link", true, false, false, true},
			{"none", false, false, false, false},
		};
		// Each case adds four expected and four found booleans in the same order, so a single list
		// comparison shows every mismatch at once.
		for (final Object[] c : cases) {
			final Object r = resource((String) c[0]);
			for (int i = 1; i < 5; i++) {
				expected.add((Boolean) c[i]);
			}
			found.add((Boolean) value(PresourceExists.invoke(r, io)));
			found.add((Boolean) value(PresourceIsFolder.invoke(r, io)));
			found.add((Boolean) value(PresourceIsHidden.invoke(r, io)));
			found.add((Boolean) value(PresourceIsLinked.invoke(r, io)));
		}
		assertEquals(expected, found);
	}

	@Test
	void deleteThereAndNotThere() throws IOException {
		Files.createDirectories(project.resolve("gone/inner"));
		Files.writeString(project.resolve("gone/inner/x.txt"), "x");
		final Object gone = resource("gone");
		// gone holds a nested folder with a file, so true means the whole tree went; a second
		// delete of the same resource finds nothing and returns false.
		assertEquals(true, value(Pdelete.invoke(gone, io)));
		assertFalse(Files.exists(project.resolve("gone")));
		assertEquals(false, value(Pdelete.invoke(gone, io)));
	}
}
