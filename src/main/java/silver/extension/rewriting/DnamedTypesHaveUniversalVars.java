/*
 * Single shared decorator whose decorate passes a production class and the
 * namedTypesHaveUniversalVars attribute name to decorateAutoCopy.
 */
package silver.extension.rewriting;

import common.Decorator;

@SuppressWarnings("all")
public class DnamedTypesHaveUniversalVars extends Decorator {
	public static final DnamedTypesHaveUniversalVars singleton = new DnamedTypesHaveUniversalVars();
	public void decorate(final Class production) {
		decorateAutoCopy(production, "silver:extension:rewriting:namedTypesHaveUniversalVars");
	}
}
