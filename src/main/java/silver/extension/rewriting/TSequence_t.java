/*
 * Token type for the Sequence_t terminal, created from a lexer match (lexeme, virtual location,
 * line, column) or from a lexeme and a Location.
 */
package silver.extension.rewriting;

public class TSequence_t extends common.Terminal {
	public TSequence_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int l, final int c) {
		super(lexeme, vl, l, c);
	}
	public TSequence_t(final common.StringCatter lexeme, final core.NLocation loc) {
		super(lexeme, loc);
	}

	public String getName() {
		return "silver:extension:rewriting:Sequence_t";
	}

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		// Created once and shared by all instances; empty because this terminal is in no lexer
		// class.
		if (lexerclasses==null) lexerclasses = new String[]{};
		return lexerclasses;
	}
}
