/*
 * Evaluates the base Maybe, then combines the running value with each piece through PorElse, left
 * to right; with zero pieces the result is the base.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeOccursDefs extends common.CollectionAttribute {
	public CAmaybeOccursDefs(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
