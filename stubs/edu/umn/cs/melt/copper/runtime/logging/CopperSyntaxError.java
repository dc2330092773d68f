/*
 * Stand-in for the parser-generator runtime's syntax error: raised by a parser where the input
 * does not fit its grammar, with the place of the error. Not the real runtime library.
 */
package edu.umn.cs.melt.copper.runtime.logging;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class CopperSyntaxError extends Exception {

	private final VirtualLocation location;
	private final int index;

	public CopperSyntaxError(final VirtualLocation location, final int index, final String message) {
		super(message);
		this.location = location;
		this.index = index;
	}

	public VirtualLocation getVirtualLocation() {
		return location;
	}

	/**
	 * The character offset of the error in the input.
	 */
	public int getIndex() {
		return index;
	}
}
