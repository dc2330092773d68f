/*
 * Singleton decorator that passes a production class and the full name of the inlinedStrategies
 * attribute to decorateAutoCopy.
 */
package silver.extension.strategyattr;

import common.Decorator;

public class DinlinedStrategies extends Decorator {
	public static final DinlinedStrategies singleton = new DinlinedStrategies();
	public void decorate(Class prod) {
		decorateAutoCopy(prod, "silver:extension:strategyattr:inlinedStrategies");
	}
}
