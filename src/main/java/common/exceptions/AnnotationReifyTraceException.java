package common.exceptions;

/**
 * A failure to reify an annotation of a production.
 */
public class AnnotationReifyTraceException extends TraceException {

	public AnnotationReifyTraceException(final String production, final String annotation, final Throwable cause) {
		// The cause holds the failure; this message only says where it happened.
		super("While reifying annotation " + annotation + " of production " + production, cause);
	}
}
