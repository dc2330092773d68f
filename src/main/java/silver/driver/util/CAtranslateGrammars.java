/*
 * Evaluates the base list in the given context and appends each piece's list behind it in index
 * order; for pieces p0 and p1 the result is base ++ p0 ++ p1.
 */
package silver.driver.util;

import common.ConsCell;
import common.Lazy;

public class CAtranslateGrammars extends common.CollectionAttribute {
	public CAtranslateGrammars(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		ConsCell l = (ConsCell)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = common.AppendCell.append(l, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
