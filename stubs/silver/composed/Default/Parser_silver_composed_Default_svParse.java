/*
 * Stand-in for the generated parser of the compiled language (the parser that the grammar
 * silver:composed:Default declares as svParse). That parser and most of the grammar it is built
 * from are not in this build, so this stand-in parses nothing: every input is reported as not
 * parseable, as a syntax error at its start (a parse failure, not an exception), so that the
 * driver's own handling of parse failures runs.
 */
package silver.composed.Default;

import java.io.Reader;

import edu.umn.cs.melt.copper.runtime.engines.CopperParser;
import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

public class Parser_silver_composed_Default_svParse extends CopperParser<silver.definition.core.NRoot, CopperSyntaxError> {

	@Override
	public silver.definition.core.NRoot parse(final Reader input, final String inputName) throws CopperSyntaxError {
		// Unlike the generated parser, this throws for every input, including input that fits the
		// grammar.
		throw new CopperSyntaxError(new VirtualLocation(inputName, 1, 0), 0,
				"The parser of the compiled language is not part of this build, so " + inputName + " cannot be parsed.");
	}
}
