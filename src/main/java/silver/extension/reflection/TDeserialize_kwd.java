/*
 * Terminal token for the reflection extension that reports a fixed qualified name and two lexer
 * classes; one constructor takes a lexer position and index range, the other a prebuilt location.
 */
package silver.extension.reflection;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TDeserialize_kwd extends Terminal {

	public TDeserialize_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme,vl,index,endIndex);
	}

	public TDeserialize_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme,location);
	}
	
	@Override
	public String getName() {
		return "silver:extension:reflection:Deserialize_kwd";
	}

	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// The array is built on the first call and kept in a static field, so every instance of
		// this terminal receives the same array object.
		if (lexerclasses == null) {
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:BUILTIN" };
		}
		return lexerclasses;
	}
}
