package common.exceptions;

/**
 * Wraps a failure with the name of the function, attribute or child being evaluated, so that the
 * chain of causes reads as a trace.
 */
public class TraceException extends SilverException {

	public TraceException(final String message) {
		super(message);
	}

	/**
	 * The message names what was being evaluated, and the cause holds the failure beneath it.
	 */
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
