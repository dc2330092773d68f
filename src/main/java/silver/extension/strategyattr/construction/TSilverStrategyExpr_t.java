/*
 * Declares a terminal token type that stores its lexeme and location through Terminal's
 * constructors. It is tagged with the core reserved and keyword lexer classes rather than the
 * strategy ones.
 */
package silver.extension.strategyattr.construction;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TSilverStrategyExpr_t extends Terminal {

	public TSilverStrategyExpr_t(final String lexeme, final VirtualLocation loc, final int pos, final int posEnd) {
		super(lexeme, loc, pos, posEnd);
	}

	/**
	 * Second way to create the token, from a StringCatter lexeme and an NLocation, with no start
	 * or end offsets passed.
	 */
	public TSilverStrategyExpr_t(final StringCatter lexeme, final NLocation loc) {
		super(lexeme, loc);
	}

	public java.lang.String getName() {
		return "silver:extension:strategyattr:construction:SilverStrategyExpr_t";
	}

	private static String[] lexerclasses = null;

	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[2];
			lexerclasses[ 0 ] = "silver:definition:core:RESERVED";
			lexerclasses[ 1 ] = "silver:definition:core:KEYWORD";
		}
		return lexerclasses;
	}

}
