/*
 * Hands each production class given to decorate to decorateAutoCopy with
 * silver:rewrite:childStrategies, and singleton holds the shared instance.
 */
package silver.rewrite;

import common.Decorator;

public class DchildStrategies extends Decorator {

	public DchildStrategies() {
		super();
	}

	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:rewrite:childStrategies");
	}

	public static final DchildStrategies singleton = new DchildStrategies();
}
