/*
 * Folds a Maybe-valued collection: evaluates the base, then passes the running value and each
 * piece, in index order, to PorElse.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeCondBuild extends common.CollectionAttribute {
	public CAmaybeCondBuild(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
