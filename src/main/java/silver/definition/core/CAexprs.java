/*
 * Evaluates a list-valued collection attribute: it takes the base list in the node's context and
 * appends each contributed piece's list after it, in index order.
 */
package silver.definition.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAexprs extends CollectionAttribute {

	public CAexprs(final int index) {
		super(index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		ConsCell result = (ConsCell)getBase().eval(context);
		// With no pieces, the base list is returned unchanged.
		for(int i = 0; i < getPieces().size(); i++)
			result = (ConsCell) AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		return result;
	}
}
