/*
 * Evaluates the base list and appends each piece's list after it in index order, giving base ++ p0
 * ++ p1 for two pieces; no pieces return the base.
 */
package silver.driver.util;

import common.ConsCell;
import common.Lazy;

public class CApostOps extends common.CollectionAttribute {
	public CApostOps(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		ConsCell l = (ConsCell)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = common.AppendCell.append(l, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
