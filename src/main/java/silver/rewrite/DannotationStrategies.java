/*
 * Passes each production class given to decorate to decorateAutoCopy with the name
 * silver:rewrite:annotationStrategies, and singleton holds the shared instance.
 */
package silver.rewrite;

import common.Decorator;

public class DannotationStrategies extends Decorator {

	public DannotationStrategies() {
		super();
	}

	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:rewrite:annotationStrategies");
	}

	public static final DannotationStrategies singleton = new DannotationStrategies();
}
