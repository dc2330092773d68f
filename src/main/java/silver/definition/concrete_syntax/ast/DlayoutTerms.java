/*
 * Singleton decorator that passes each given production class to decorateAutoCopy for the
 * layoutTerms attribute.
 */
package silver.definition.concrete_syntax.ast;

public class DlayoutTerms extends common.Decorator {
	public static final DlayoutTerms singleton = new DlayoutTerms();
	
	@Override
	public void decorate(Class production) {
		decorateAutoCopy(production, "silver:definition:concrete_syntax:ast:layoutTerms");
	}
}
