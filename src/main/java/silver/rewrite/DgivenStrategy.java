/*
 * Hands each production class given to decorate to decorateAutoCopy with
 * silver:rewrite:givenStrategy, and singleton holds the shared instance.
 */
package silver.rewrite;

import common.Decorator;

public class DgivenStrategy extends Decorator {

	public DgivenStrategy() {
		super();
	}

	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:rewrite:givenStrategy");
	}

	public static final DgivenStrategy singleton = new DgivenStrategy();
}
