/*
 * Evaluates the base list, then appends each piece's list in index order, so pieces p0 and p1 give
 * base ++ p0 ++ p1, and no pieces give the base.
 */
package silver.driver.util;

import common.ConsCell;
import common.Lazy;

public class CAinterfaceErrors extends common.CollectionAttribute {
	public CAinterfaceErrors(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		ConsCell l = (ConsCell)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = common.AppendCell.append(l, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
