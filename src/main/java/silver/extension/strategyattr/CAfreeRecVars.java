/*
 * Collection attribute whose value is a list built from its base list followed by each contributed
 * piece's list, joined in piece index order.
 */
package silver.extension.strategyattr;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAfreeRecVars extends CollectionAttribute {
	public CAfreeRecVars(int ind) {
		super(ind);
	}
	public Object eval(DecoratedNode context) {
		ConsCell result = (ConsCell)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); ++i) {
			// Order matters: each piece is appended after everything gathered so far, so the base
			// list's items come first.
			result = AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return result;
	}
}
