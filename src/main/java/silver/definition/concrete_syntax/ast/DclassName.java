/*
 * Singleton decorator that passes each given production class to decorateAutoCopy for the
 * className attribute.
 */
package silver.definition.concrete_syntax.ast;

public class DclassName extends common.Decorator {
	public static final DclassName singleton = new DclassName();
	
	@Override
	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:definition:concrete_syntax:ast:className");
	}
}
