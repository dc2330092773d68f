/*
 * Single shared decorator that passes a production class and the decRuleExprsIn attribute name to
 * decorateAutoCopy.
 */
package silver.extension.rewriting;

import common.Decorator;

@SuppressWarnings("all")
public class DdecRuleExprsIn extends Decorator {
	public static final DdecRuleExprsIn singleton = new DdecRuleExprsIn();
	public void decorate(final Class production) {
		decorateAutoCopy(production, "silver:extension:rewriting:decRuleExprsIn");
	}
}
