/*
 * Starts from the evaluated base Maybe and combines it with each piece through PorElse, left to
 * right in index order; with no pieces the base is returned.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeAllGrammarDependencies extends common.CollectionAttribute {
	public CAmaybeAllGrammarDependencies(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
