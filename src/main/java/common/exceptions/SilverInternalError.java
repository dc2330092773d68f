package common.exceptions;

/**
 * A state that correctly generated code never reaches.
 */
public class SilverInternalError extends SilverException {

	/**
	 * A sibling of SilverError under SilverException, so a handler can tell the two apart.
	 */
	public SilverInternalError(final String message) {
		super(message);
	}

	public SilverInternalError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
