package silver.extension.autoattr;

/**
 * Keyword terminal for Propagate_kwd (the word "propagate"), in the KEYWORD lexer class like the
 * other declaration keywords of this grammar.
 */
public class TPropagate_kwd extends common.Terminal {
	/**
	 * Takes the lexeme with its virtual location and start and end offsets.
	 */
	public TPropagate_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TPropagate_kwd(final common.StringCatter lexeme, final core.NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:extension:autoattr:Propagate_kwd";
	}

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		// Built on first call and then shared by every instance of this terminal, so a caller must
		// not change the returned array.
		if (lexerclasses == null) lexerclasses = new String[]{"silver:definition:core:KEYWORD"};
		return lexerclasses;
	}
}
