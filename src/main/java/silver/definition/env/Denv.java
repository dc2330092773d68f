package silver.definition.env;

import common.Decorator;

/**
 * Autocopy decorator of silver:definition:env:env: each child whose nonterminal has this inherited
 * attribute gets the value of the production's own, where the production gives it no equation.
 */
public class Denv extends Decorator {
	/**
	 * Shared instance; this class has no fields of its own, so one object serves every production.
	 */
	public static final Denv singleton = new Denv();
	@Override
	public void decorate(final Class production) {
		decorateAutoCopy(production, "silver:definition:env:env");
	}
}
