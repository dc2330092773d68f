/*
 * One shared decorator that has a production class auto-copy the nonterminalName attribute.
 */
package silver.definition.core;

import common.Decorator;

public class DnonterminalName extends Decorator {
	public static final DnonterminalName singleton = new DnonterminalName();

	@Override
	public void decorate(final Class production) {
		decorateAutoCopy(production, "silver:definition:core:nonterminalName");
	}
}
