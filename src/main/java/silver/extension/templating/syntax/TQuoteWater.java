/*
 * Token type for quote water, built either from lexer position data or from a StringCatter lexeme
 * with a Location, and reporting one lexer class.
 */
package silver.extension.templating.syntax;

public class TQuoteWater extends common.Terminal {
	public TQuoteWater(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TQuoteWater(final common.StringCatter lexeme, final core.NLocation loc) {
		super(lexeme, loc);
	}
	public java.lang.String getName() { return "silver:extension:templating:syntax:QuoteWater"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// The array is created lazily on first use and then shared by every instance, so callers
		// must not modify the returned array.
		if( lexerclasses == null ) {
			lexerclasses = new String[] { "silver:definition:core:LITERAL" };
		}
		return lexerclasses;
	}
}
