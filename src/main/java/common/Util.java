package common;

import java.io.IOException;
import java.io.StringReader;

import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import edu.umn.cs.melt.copper.runtime.engines.CopperParser;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

/**
 * Helpers that the generated code calls.
 */
public final class Util {

	private Util() {}

	/**
	 * Forces a lazy value: a thunk is evaluated (once; it keeps its value), anything else is the
	 * value itself.
	 */
	public static <T> T demand(final Object o) {
		Object v = o;
		// Loops because a thunk's value may itself be a thunk.
		while (v instanceof Thunk) {
			v = ((Thunk<?>) v).eval();
		}
		return (T) v;
	}

	/**
	 * The names joined by ", ", or {@code ifEmpty} when there are none.
	 */
	public static String namesToString(final String[] names, final String ifEmpty) {
		// The empty-array case returns ifEmpty instead of "".
		return names.length == 0 ? ifEmpty : String.join(", ", names);
	}

	/**
	 * An inherited-attribute table of size {@code n} with {@code lazies[i]} at {@code indices[i]}.
	 */
	public static Lazy[] populateInh(final int n, final int[] indices, final Lazy[] lazies) {
		// Slots with no equation stay null.
		final Lazy[] result = new Lazy[n];
		for (int i = 0; i < indices.length; i++) {
			result[indices[i]] = lazies[i];
		}
		return result;
	}

	public static boolean isAlpha(final String s) {
		// allMatch is true for an empty stream, so "" counts as alpha, digit, lower and space.
		return s.chars().allMatch(Character::isLetter);
	}

	public static boolean isDigit(final String s) {
		return s.chars().allMatch(Character::isDigit);
	}

	public static boolean isLower(final String s) {
		return s.chars().allMatch(Character::isLowerCase);
	}

	public static boolean isSpace(final String s) {
		return s.chars().allMatch(Character::isWhitespace);
	}

	/**
	 * Replaces the escapes \\ \" \' \n \t \r \b \f by the characters they stand for. Any other
	 * character after a backslash, or a backslash at the end, is an error.
	 */
	public static StringCatter unescapeString(final StringCatter s) {
		final String str = s.toString();
		final StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			final char c = str.charAt(i);
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			// The index moves past the backslash; a backslash at the end has no escape character
			// after it.
			if (++i == str.length()) {
				throw new SilverError("Unterminated escape sequence at the end of \"" + str + "\"");
			}
			final char e = str.charAt(i);
			switch (e) {
				case '\\': sb.append('\\'); break;
				case '"': sb.append('"'); break;
				case '\'': sb.append('\''); break;
				case 'n': sb.append('\n'); break;
				case 't': sb.append('\t'); break;
				case 'r': sb.append('\r'); break;
				case 'b': sb.append('\b'); break;
				case 'f': sb.append('\f'); break;
				default: throw new SilverError("Illegal escape sequence \\" + e + " in \"" + str + "\"");
			}
		}
		return new StringCatter(sb.toString());
	}

	/**
	 * Runs a generated parser on a string and wraps the outcome as a core:ParseResult: the tree on
	 * success, the message and the location of the error on a syntax error.
	 */
	public static Object callCopperParser(final CopperParser<?, ?> parser, final Object string, final Object file) {
		final String text = demand(string).toString();
		final String fileName = demand(file).toString();
		try {
			return new core.PparseSucceeded(parser.parse(new StringReader(text), fileName));
		} catch (final IOException e) {
			throw new SilverInternalError("Reading a string failed", e);
		} catch (final SilverException e) {
			throw e;
		} catch (final Exception e) {
			// Only a syntax error becomes a parseFailed; any other parser failure is a
			// SilverError.
			if (!(e instanceof CopperSyntaxError)) {
				throw new SilverError("Parser error in " + fileName + ": " + e.getMessage(), e);
			}
			final CopperSyntaxError se = (CopperSyntaxError) e;
			final StringCatter message = new StringCatter(se.getMessage());
			// The error location has no extent: start and end index are equal and the text is
			// empty.
			return new core.PparseFailed(message, new core.PsyntaxError(message,
					Terminal.toLocation(se.getVirtualLocation(), se.getIndex(), se.getIndex(), "")));
		}
	}

	/**
	 * Prints the message of each cause in a chain, and the stack trace of a root cause that does
	 * not come from the running program's own errors.
	 */
	public static void printStackCauses(final Throwable t) {
		System.err.println("An error occurred. Its causes, outermost first:");
		Throwable c = t;
		while (c != null) {
			System.err.println(c.getMessage());
			// Only the innermost cause gets a stack trace, and only when it is not a
			// SilverException.
			if (!(c instanceof SilverException) && c.getCause() == null) {
				c.printStackTrace();
			}
			// A throwable that is its own cause ends the walk.
			c = c.getCause() == c ? null : c.getCause();
		}
	}
}
