package silver.definition.core;

import common.Decorator;

/**
 * Autocopy decorator of silver:definition:core:frame: each child whose nonterminal has this
 * inherited attribute gets the value of the production's own, where the production gives it no
 * equation.
 */
public class Dframe extends Decorator {
	public static final Dframe singleton = new Dframe();
	@Override
	public void decorate(final Class production) {
		decorateAutoCopy(production, "silver:definition:core:frame");
	}
}
