/*
 * Defines a parser terminal whose instances carry a lexeme and a source location, built either
 * from Copper runtime positions or from a StringCatter with an NLocation. It reports a fixed
 * qualified name and two lexer class names.
 */
package silver.extension.strategyattr.construction;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TAntiquoteStrategyExpr_t extends Terminal {

	public TAntiquoteStrategyExpr_t(final String lexeme, final VirtualLocation loc, final int pos, final int posEnd) {
		super(lexeme, loc, pos, posEnd);
	}

	public TAntiquoteStrategyExpr_t(final StringCatter lexeme, final NLocation loc) {
		super(lexeme, loc);
	}

	public java.lang.String getName() {
		return "silver:extension:strategyattr:construction:AntiquoteStrategyExpr_t";
	}

	/**
	 * Filled on the first getLexerClasses call and then shared by every instance of this terminal.
	 */
	private static String[] lexerclasses = null;

	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[2];
			lexerclasses[ 0 ] = "silver:extension:strategyattr:Strategy";
			lexerclasses[ 1 ] = "silver:extension:silverconstruction:Antiquote";
		}
		return lexerclasses;
	}

}
