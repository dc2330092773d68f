/*
 * Concatenates lists: evaluates the base, then appends every piece's evaluated list in index
 * order, so earlier pieces come first and no pieces return the base.
 */
package silver.driver.util;

import common.ConsCell;
import common.Lazy;

public class CArecheckGrammars extends common.CollectionAttribute {
	public CArecheckGrammars(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		ConsCell l = (ConsCell)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = common.AppendCell.append(l, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
