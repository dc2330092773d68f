/*
 * Combines the base Maybe with each piece in index order through PorElse, so the result is
 * orElse(orElse(base, p0), p1) for two pieces.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeDefs extends common.CollectionAttribute {
	public CAmaybeDefs(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
