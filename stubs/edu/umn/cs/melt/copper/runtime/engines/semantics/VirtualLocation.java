/*
 * Stand-in for the parser-generator runtime's VirtualLocation: where a token starts (file name,
 * line and column), as the generated terminals and parsers use it. Not the real runtime library.
 */
package edu.umn.cs.melt.copper.runtime.engines.semantics;

public class VirtualLocation {

	private final String fileName;
	private final int line;
	private final int column;

	public VirtualLocation(final String fileName, final int line, final int column) {
		this.fileName = fileName;
		this.line = line;
		this.column = column;
	}

	public String getFileName() {
		return fileName;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}
}
