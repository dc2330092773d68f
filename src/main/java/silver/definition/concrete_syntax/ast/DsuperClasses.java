/*
 * Singleton decorator that passes each given production class to decorateAutoCopy for the
 * superClasses attribute.
 */
package silver.definition.concrete_syntax.ast;

public class DsuperClasses extends common.Decorator {
	public static final DsuperClasses singleton = new DsuperClasses();
	
	@Override
	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:definition:concrete_syntax:ast:superClasses");
	}
}
