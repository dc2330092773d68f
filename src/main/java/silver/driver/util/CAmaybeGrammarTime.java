/*
 * Starts from the base Maybe and, for each piece in index order, replaces the running value with
 * PorElse of it and that piece; no pieces means the base.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeGrammarTime extends common.CollectionAttribute {
	public CAmaybeGrammarTime(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
