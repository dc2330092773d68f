package common.exceptions;

/**
 * An error of the running program: a call of error(), a failed reify, a missing equation.
 */
public class SilverError extends SilverException {

	/**
	 * Used for errors that have no underlying exception, such as a call of error().
	 */
	public SilverError(final String message) {
		super(message);
	}

	public SilverError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
