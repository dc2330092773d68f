/*
 * Collection attribute whose value is the base list with each contributed piece's list appended in
 * index order, every piece evaluated in the given node's context.
 */
package silver.extension.strategyattr;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAtotalRefs extends CollectionAttribute {
	public CAtotalRefs(int ind) {
		super(ind);
	}
	public Object eval(DecoratedNode context) {
		ConsCell result = (ConsCell)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); ++i) {
			// Each append puts the piece's list after what has been gathered so far; no pieces
			// means the base list is returned.
			result = AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return result;
	}
}
