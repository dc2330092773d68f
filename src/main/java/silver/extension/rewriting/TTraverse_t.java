/*
 * Token type for the Traverse_t terminal, the first child of the traverse expression node, created
 * from a lexer match or from a lexeme and a Location.
 */
package silver.extension.rewriting;

public class TTraverse_t extends common.Terminal {
	public TTraverse_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int l, final int c) {
		super(lexeme, vl, l, c);
	}
	public TTraverse_t(final common.StringCatter lexeme, final core.NLocation loc) {
		super(lexeme, loc);
	}

	public String getName() {
		return "silver:extension:rewriting:Traverse_t";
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
