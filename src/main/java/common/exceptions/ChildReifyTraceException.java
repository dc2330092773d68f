package common.exceptions;

/**
 * A failure to reify child number {@code index} (of {@code count}) of a production.
 */
public class ChildReifyTraceException extends TraceException {

	public ChildReifyTraceException(final String production, final String child, final int count, final int index, final Throwable cause) {
		// The index is zero-based and the message one-based: index 0 of count 3 reads "child 1 of
		// 3".
		super("While reifying child " + (index + 1) + " of " + count + " (" + child + ") of production " + production, cause);
	}
}
