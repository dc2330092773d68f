/*
 * Singleton decorator that passes a production class and the full name of the recVarNameEnv
 * attribute to decorateAutoCopy.
 */
package silver.extension.strategyattr;

import common.Decorator;

public class DrecVarNameEnv extends Decorator {
	public static final DrecVarNameEnv singleton = new DrecVarNameEnv();
	public void decorate(Class prod) {
		decorateAutoCopy(prod, "silver:extension:strategyattr:recVarNameEnv");
	}
}
