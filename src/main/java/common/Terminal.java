package common;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * A terminal (token): its lexeme and where it stands.
 */
public abstract class Terminal {

	public final StringCatter lexeme;
	public final NLocation location;

	/**
	 * A terminal as the parser finds it: {@code index} and {@code endIndex} are its character
	 * offsets in the input.
	 */
	public Terminal(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
		this.lexeme = new StringCatter(lexeme);
		// The end position is counted from the lexeme's own characters.
		this.location = toLocation(location, index, endIndex, lexeme);
	}

	public Terminal(final StringCatter lexeme, final NLocation location) {
		this.lexeme = lexeme;
		this.location = location;
	}

	public abstract String getName();

	/**
	 * The line the terminal starts on.
	 */
	public int getLine() {
		// This reads the location given, whether it came from the parser or was passed in.
		return (Integer) location.getChild(core.Ploc.i_line);
	}

	public abstract String[] getLexerClasses();

	/**
	 * The location of a text starting at {@code start}; its end line and column follow from the
	 * text's line breaks.
	 */
	public static NLocation toLocation(final VirtualLocation start, final int index, final int endIndex, final String text) {
		int endLine = start.getLine(), endColumn = start.getColumn();
		for (int i = 0; i < text.length(); i++) {
			// Only '\n' counts as a line break; '\r' moves the column on like any other character.
			if (text.charAt(i) == '\n') {
				endLine++;
				endColumn = 0;
			} else {
				endColumn++;
			}
		}
		return new core.Ploc(new StringCatter(start.getFileName()), start.getLine(), start.getColumn(),
				endLine, endColumn, index, endIndex);
	}

	@Override
	public String toString() {
		return getName() + " '" + lexeme + "'";
	}
}
