/*
 * Starts Main in a separate JVM on this classpath and checks its merged output and exit code. The
 * grammar path lists a missing folder before the real one, so the first run exits with 2. After
 * that folder is created, the same ProcessBuilder runs again and exits with 4 on a:b's parse
 * errors.
 */
package silver.composed.idetest;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program's start, run as a program: java -cp <classes> silver.composed.idetest.Main, with the
 * grammar path in the environment; its output and exit code.
 */
class MainTest {

	@Test
	void startRunsTheDriverAndExitsWithItsCode(@TempDir final Path dir) throws Exception {
		Files.createDirectories(dir.resolve("a/b"));
		Files.writeString(dir.resolve("a/b/One.sv"), "grammar a:b;");
		// The child's whole classpath is the location Main was loaded from.
		final String classes = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		final ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, "silver.composed.idetest.Main", "a:b");
		pb.environment().put("GRAMMAR_PATH", dir.resolve("none") + ":" + dir);
		pb.redirectErrorStream(true);
		final Process p = pb.start();
		// The output is read to its end before waitFor, so the child cannot block on a full pipe.
		final String out = new String(p.getInputStream().readAllBytes());
		assertEquals(2, p.waitFor(), out);
		assertEquals("The grammar path folder " + dir.resolve("none") + " does not exist.\n", out);
		Files.createDirectories(dir.resolve("none"));
		final Process q = pb.start();
		final String out2 = new String(q.getInputStream().readAllBytes());
		assertEquals(4, q.waitFor(), out2);
		assertTrue(out2.startsWith("Parse errors in grammar \"a:b\":\n") && out2.contains(dir.resolve("a/b/One.sv").toString()), out2);
	}
}
