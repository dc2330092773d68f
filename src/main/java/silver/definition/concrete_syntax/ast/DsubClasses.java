/*
 * Singleton decorator that passes each given production class to decorateAutoCopy for the
 * subClasses attribute.
 */
package silver.definition.concrete_syntax.ast;

public class DsubClasses extends common.Decorator {
	public static final DsubClasses singleton = new DsubClasses();
	
	@Override
	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:definition:concrete_syntax:ast:subClasses");
	}
}
