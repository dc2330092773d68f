/*
 * Singleton decorator that passes a production class and the index attribute's full name to
 * decorateAutoCopy.
 */
package silver.extension.strategyattr;

import common.Decorator;

public class Dindex extends Decorator {
	public static final Dindex singleton = new Dindex();
	public void decorate(Class prod) {
		decorateAutoCopy(prod, "silver:extension:strategyattr:index");
	}
}
