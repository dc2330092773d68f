package silver.definition.type.syntax;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * Terminal of the keyword Decorated, the decorated form of a type.
 */
public class TDecorated_tkwd extends Terminal {
	/**
	 * This is made by the lexer, with its virtual location and start and end offsets. The other
	 * constructor takes a lexeme and a location already built.
	 */
	public TDecorated_tkwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TDecorated_tkwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:definition:type:syntax:Decorated_tkwd";
	}
	/**
	 * The lexer classes of this terminal are not known in this build: none are listed.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// The array is built once, on the first call, and every instance shares it. It is always
		// empty.
		if(lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}
}
