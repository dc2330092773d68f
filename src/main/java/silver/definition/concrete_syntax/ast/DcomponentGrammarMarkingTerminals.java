/*
 * Singleton decorator that passes each given production class to decorateAutoCopy for the
 * componentGrammarMarkingTerminals attribute, named by its full grammar path.
 */
package silver.definition.concrete_syntax.ast;

public class DcomponentGrammarMarkingTerminals extends common.Decorator {
	public static final DcomponentGrammarMarkingTerminals singleton = new DcomponentGrammarMarkingTerminals();
	
	@Override
	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:definition:concrete_syntax:ast:componentGrammarMarkingTerminals");
	}
}
