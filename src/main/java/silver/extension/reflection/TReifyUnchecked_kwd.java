/*
 * Terminal token for the reflection extension with a fixed qualified name and the same two lexer
 * classes; it can be built from lexer positions or from a string and a location.
 */
package silver.extension.reflection;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TReifyUnchecked_kwd extends Terminal {

	public TReifyUnchecked_kwd(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme,vl,index,endIndex);
	}

	public TReifyUnchecked_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme,location);
	}
	
	@Override
	public String getName() {
		return "silver:extension:reflection:ReifyUnchecked_kwd";
	}

	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Built once, on the first call, and stored statically, so all instances share one array
		// and later calls skip the allocation.
		if (lexerclasses == null) {
			lexerclasses = new String[] { "silver:definition:core:RESERVED", "silver:definition:core:BUILTIN" };
		}
		return lexerclasses;
	}
}
