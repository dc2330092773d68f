/*
 * Evaluates the base Maybe and folds the pieces into it one at a time through PorElse, in index
 * order, with the accumulated value as the first argument.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeGrammarSource extends common.CollectionAttribute {
	public CAmaybeGrammarSource(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
