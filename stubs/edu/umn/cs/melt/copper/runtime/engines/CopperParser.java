/*
 * Stand-in for the parser-generator runtime's parser base type: what the runtime's
 * Util.callCopperParser needs of a generated parser. Not the real runtime library.
 */
package edu.umn.cs.melt.copper.runtime.engines;

import java.io.IOException;
import java.io.Reader;

public abstract class CopperParser<ROOT, EXCEPT extends Exception> {

	/**
	 * Parses the whole input; {@code inputName} is the file name that locations report.
	 */
	public abstract ROOT parse(Reader input, String inputName) throws IOException, EXCEPT;
}
