/*
 * Token type for a literal newline, built either from lexer position data or from a StringCatter
 * lexeme with a Location.
 */
package silver.extension.templating.syntax;

public class TLiteralNewline extends common.Terminal {
	public TLiteralNewline(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TLiteralNewline(final common.StringCatter lexeme, final core.NLocation loc) {
		super(lexeme, loc);
	}
	public java.lang.String getName() { return "silver:extension:templating:syntax:LiteralNewline"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// The array is created on first call and then shared by all instances, so callers must not
		// modify the returned array.
		if( lexerclasses == null ) {
			lexerclasses = new String[] { "silver:definition:core:LITERAL" };
		}
		return lexerclasses;
	}
}
