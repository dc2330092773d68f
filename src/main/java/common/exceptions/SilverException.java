package common.exceptions;

/**
 * Base of every exception that the runtime and the generated code raise.
 */
public class SilverException extends RuntimeException {

	public SilverException(final String message) {
		super(message);
	}

	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * The innermost cause of a chain of wrapped exceptions.
	 */
	public static Throwable getRootCause(Throwable t) {
		// t must not be null. The check against t itself ends a chain whose cause is the same
		// exception.
		while (t.getCause() != null && t.getCause() != t) {
			t = t.getCause();
		}
		return t;
	}
}
