package silver.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal for the AllBottomUp_t token. It belongs to the Strategy and KEYWORD lexer classes.
 */
public class TAllBottomUp_t extends Terminal {
	/**
	 * Constructs the terminal from a lexeme recognized by the scanner.
	 * 
	 * @param lexeme
	 *            The lexeme for the constructed <code>Terminal</code>.
	 * @param vl
	 *            The <code>VirtualLocation</code> for the constructed
	 *            <code>Terminal</code>.
	 * @param begin
	 *            The index at which the lexeme begins.
	 * @param end
	 *            The index at which the lexeme ends.
	 */
	public TAllBottomUp_t(String lexeme, VirtualLocation vl, int begin, int end) {
		super(lexeme, vl, begin, end);
	}

	public TAllBottomUp_t(StringCatter lexeme, NLocation loc) {
		super(lexeme, loc);
	}

	public String getName() {
		return "silver:extension:strategyattr:AllBottomUp_t";
	}

	/**
	 * This array is built on first use and then shared by all instances. Concurrent first calls
	 * may each build their own identical array.
	 */
	private static String[] lexerclasses = null;

	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] { "silver:extension:strategyattr:Strategy", "silver:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
}
