/*
 * Folds pieces into the evaluated base with PorElse, in index order, so two pieces yield
 * orElse(orElse(base, p0), p1); an empty piece list returns the base.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeModuleNames extends common.CollectionAttribute {
	public CAmaybeModuleNames(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
