package common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import common.exceptions.SilverError;
import common.exceptions.SilverExit;

import core.NIOVal;
import core.Pioval;

/**
 * The token that sequences IO: each action takes the token and gives it (or an IOVal holding it)
 * back, so actions run in the order their tokens are demanded.
 */
public final class IOToken {

	/**
	 * The only instance: the constructor is private and the token holds no state.
	 */
	public static final IOToken singleton = new IOToken();

	private IOToken() {}

	private NIOVal val(final Object value) {
		// Pairs the value with this token, so the next action can take the token from the IOVal.
		return new Pioval(this, value);
	}

	public NIOVal isFile(final StringCatter path) {
		return val(new File(path.toString()).isFile());
	}

	public NIOVal isDirectory(final StringCatter path) {
		return val(new File(path.toString()).isDirectory());
	}

	/**
	 * Deletes each file of the list; the value is true where all of them were deleted.
	 */
	public NIOVal deleteFiles(final ConsCell paths) {
		boolean all = true;
		for (final Object p : paths) {
			// &= rather than &&, so every file is tried even after a failure.
			all &= new File(p.toString()).delete();
		}
		return val(all);
	}

	/**
	 * Deletes a folder with all it holds; a path that is not there is left as it is.
	 */
	public IOToken deleteTree(final StringCatter path) {
		final Path root = Paths.get(path.toString());
		if (!Files.exists(root)) {
			return this;
		}
		// try-with-resources closes the walk stream.
		try (Stream<Path> walk = Files.walk(root)) {
			// Reverse order puts each path before its parent folder, so folders are empty when
			// deleted; failed deletes are ignored.
			walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		} catch (final IOException e) {
			throw new SilverError("Could not delete " + path, e);
		}
		return this;
	}

	/**
	 * Deletes the files (not the folders) directly in a folder; the value is true where all of
	 * them were deleted.
	 */
	public NIOVal deleteDirFiles(final StringCatter path) {
		boolean all = true;
		// null where the path is no folder or cannot be listed; the value is then true.
		final File[] files = new File(path.toString()).listFiles(File::isFile);
		if (files != null) {
			for (final File f : files) {
				all &= f.delete();
			}
		}
		return val(all);
	}

	/**
	 * The text of a file; a file that cannot be read is an error.
	 */
	public NIOVal readFile(final StringCatter path) {
		try {
			// The whole file is read into memory and decoded as UTF-8.
			return val(new StringCatter(new String(Files.readAllBytes(Paths.get(path.toString())), StandardCharsets.UTF_8)));
		} catch (final IOException e) {
			throw new SilverError("Could not read " + path, e);
		}
	}

	/**
	 * The names of the entries of a folder, sorted; the empty list where it is not a folder.
	 */
	public NIOVal listContents(final StringCatter path) {
		final String[] names = new File(path.toString()).list();
		ConsCell result = ConsCell.nil;
		if (names != null) {
			// Sorted by String order so the listing does not depend on the file system; building
			// back to front keeps that order.
			java.util.Arrays.sort(names);
			for (int i = names.length - 1; i >= 0; i--) {
				result = new ConsCell(new StringCatter(names[i]), result);
			}
		}
		return val(result);
	}

	/**
	 * The value of an environment variable, "" where it is not set.
	 */
	public NIOVal envVar(final StringCatter name) {
		final String v = System.getenv(name.toString());
		// An unset variable and an empty one both give "".
		return val(new StringCatter(v == null ? "" : v));
	}

	/**
	 * Makes a folder and the folders above it; the value is true where it was made.
	 */
	public NIOVal mkdir(final StringCatter path) {
		// mkdirs gives false where the folder already exists.
		return val(new File(path.toString()).mkdirs());
	}

	/**
	 * The time a file was last changed, in seconds since the epoch; 0 where it is not there.
	 */
	public NIOVal fileTime(final StringCatter path) {
		// lastModified is in milliseconds and 0 for a missing file, e.g. 1700000000123 ms gives
		// 1700000000.
		return val((int) (new File(path.toString()).lastModified() / 1000));
	}

	public IOToken writeFile(final StringCatter path, final StringCatter content) {
		try {
			// Creates the file or truncates an existing one; the folders above must exist.
			Files.write(Paths.get(path.toString()), content.toString().getBytes(StandardCharsets.UTF_8));
		} catch (final IOException e) {
			throw new SilverError("Could not write " + path, e);
		}
		return this;
	}

	public IOToken copyFile(final StringCatter from, final StringCatter to) {
		try {
			// An existing target is replaced; the folders above it must exist.
			Files.copy(Paths.get(from.toString()), Paths.get(to.toString()), StandardCopyOption.REPLACE_EXISTING);
		} catch (final IOException e) {
			throw new SilverError("Could not copy " + from + " to " + to, e);
		}
		return this;
	}

	public IOToken print(final StringCatter s) {
		System.out.print(s.toString());
		// Flushed so the text is out before any later output or exit.
		System.out.flush();
		return this;
	}

	public IOToken exit(final int code) {
		// Never returns normally: exiting is an exception, so callers unwind. The return type lets
		// it stand where a token is expected.
		throw new SilverExit(code);
	}
}
