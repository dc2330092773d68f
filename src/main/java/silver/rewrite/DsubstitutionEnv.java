/*
 * Hands each production class given to decorate to decorateAutoCopy with
 * silver:rewrite:substitutionEnv, and singleton holds the shared instance.
 */
package silver.rewrite;

import common.Decorator;

public class DsubstitutionEnv extends Decorator {

	public DsubstitutionEnv() {
		super();
	}

	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:rewrite:substitutionEnv");
	}

	public static final DsubstitutionEnv singleton = new DsubstitutionEnv();
}
