/*
 * Token type for the Rule_t terminal, created from a lexer match (lexeme, virtual location, line,
 * column) or from a lexeme and a Location.
 */
package silver.extension.rewriting;

public class TRule_t extends common.Terminal {
	public TRule_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int l, final int c) {
		super(lexeme, vl, l, c);
	}
	public TRule_t(final common.StringCatter lexeme, final core.NLocation loc) {
		super(lexeme, loc);
	}

	public String getName() {
		return "silver:extension:rewriting:Rule_t";
	}

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		// Built on first call and shared by all instances, marking this terminal as RESERVED and
		// KEYWORD.
		if (lexerclasses==null) lexerclasses = new String[]{"silver:definition:core:RESERVED","silver:definition:core:KEYWORD"};
		return lexerclasses;
	}
}
