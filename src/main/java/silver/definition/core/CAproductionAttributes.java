/*
 * Evaluates a list-valued collection attribute: the base list in the node's context comes first,
 * then every contributed piece's list is appended in turn, in index order.
 */
package silver.definition.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAproductionAttributes extends CollectionAttribute {

	public CAproductionAttributes(final int index) {
		super(index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		ConsCell result = (ConsCell)getBase().eval(context);
		// No pieces means the base list is the result.
		for(int i = 0; i < getPieces().size(); i++)
			result = (ConsCell) AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		return result;
	}
}
