/*
 * Evaluates the base Maybe, then folds every piece into it with PorElse, keeping the running value
 * on the left; an empty piece list returns the base.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeDeclaredName extends common.CollectionAttribute {
	public CAmaybeDeclaredName(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
