package common.exceptions;

/**
 * Raised to end the program with an exit code; the start catches it in the cause chain.
 */
public class SilverExit extends SilverException {

	private final int exitCode;

	/**
	 * The message repeats the code, so the code stays readable when this is wrapped in a trace.
	 */
	public SilverExit(final int exitCode) {
		super("Exit with code " + exitCode);
		this.exitCode = exitCode;
	}

	public int getExitCode() {
		return exitCode;
	}
}
