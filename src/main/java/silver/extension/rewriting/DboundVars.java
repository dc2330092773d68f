/*
 * Single shared decorator that hands a production class to decorateAutoCopy with the boundVars
 * attribute name.
 */
package silver.extension.rewriting;

import common.Decorator;

@SuppressWarnings("all")
public class DboundVars extends Decorator {
	public static final DboundVars singleton = new DboundVars();
	public void decorate(final Class production) {
		decorateAutoCopy(production, "silver:extension:rewriting:boundVars");
	}
}
