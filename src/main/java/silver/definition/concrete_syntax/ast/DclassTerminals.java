/*
 * Singleton decorator that passes each given production class to decorateAutoCopy for the
 * classTerminals attribute.
 */
package silver.definition.concrete_syntax.ast;

public class DclassTerminals extends common.Decorator {
	public static final DclassTerminals singleton = new DclassTerminals();
	
	@Override
	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:definition:concrete_syntax:ast:classTerminals");
	}
}
