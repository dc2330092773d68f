/*
 * Singleton decorator that passes a production class and the full name of the recVarTotalEnv
 * attribute to decorateAutoCopy.
 */
package silver.extension.strategyattr;

import common.Decorator;

public class DrecVarTotalEnv extends Decorator {
	public static final DrecVarTotalEnv singleton = new DrecVarTotalEnv();
	public void decorate(Class prod) {
		decorateAutoCopy(prod, "silver:extension:strategyattr:recVarTotalEnv");
	}
}
