/*
 * Singleton decorator that passes each given production class to decorateAutoCopy for the
 * parserAttributeAspects attribute, named by grammar path.
 */
package silver.definition.concrete_syntax.ast;

public class DparserAttributeAspects extends common.Decorator {
	public static final DparserAttributeAspects singleton = new DparserAttributeAspects();
	
	@Override
	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:definition:concrete_syntax:ast:parserAttributeAspects");
	}
}
