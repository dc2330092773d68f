/*
 * Evaluates a list-valued collection attribute by taking the base list in the given context and
 * appending each contributed piece's list to the running result, in index order.
 */
package silver.definition.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAuniqueSignificantExpression extends CollectionAttribute {

	public CAuniqueSignificantExpression(final int index) {
		super(index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		ConsCell result = (ConsCell)getBase().eval(context);
		// An empty pieces list leaves the base list as the final value.
		for(int i = 0; i < getPieces().size(); i++)
			result = (ConsCell) AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		return result;
	}
}
