/*
 * Autocopy decorator for the inherited attribute grammarName; Init adds its singleton to several
 * nonterminal decorator lists.
 */
package silver.definition.core;

import common.Decorator;

public class DgrammarName extends Decorator {
	public static final DgrammarName singleton = new DgrammarName();

	@Override
	public void decorate(final Class production) {
		decorateAutoCopy(production, "silver:definition:core:grammarName");
	}
}
