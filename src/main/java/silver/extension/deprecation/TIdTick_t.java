/*
 * Token of a single terminal kind, built from lexer output with location and index range or from a
 * string and location, reporting a fixed name and one lexer class.
 */
package silver.extension.deprecation;

import common.StringCatter;
import common.Terminal;

import core.NLocation;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TIdTick_t extends Terminal {

    public TIdTick_t(final String lexeme, final VirtualLocation location, final int index, final int endIndex) {
        super(lexeme, location, index, endIndex);
    }

    public TIdTick_t(final StringCatter lexeme, final NLocation location) {
        super(lexeme, location);
    }

    @Override
    public String getName() {
        return "silver:extension:deprecation:IdTick_t";
    }

    @Override
    public String[] getLexerClasses() {
        // The array is built on the first call and cached in a static field, so every instance
        // returns the same array object.
        if (lexerclasses == null)
            lexerclasses = new String[]{"silver:definition:core:IDENTIFIER"};
        return lexerclasses;
    }

    private static String[] lexerclasses = null;

}
