/*
 * Starts from the base Maybe and applies PorElse with every piece in index order, the accumulated
 * value always first; no pieces leave the base unchanged.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeOptionalGrammars extends common.CollectionAttribute {
	public CAmaybeOptionalGrammars(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
