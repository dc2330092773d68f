/*
 * Combines a list-valued collection attribute: the base list, evaluated in the node's context, is
 * followed by each contributed piece's list, appended one after another in index order.
 */
package silver.definition.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAimportedOccursDefs extends CollectionAttribute {

	public CAimportedOccursDefs(final int index) {
		super(index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		ConsCell result = (ConsCell)getBase().eval(context);
		// If no pieces were contributed, the base list comes back as is.
		for(int i = 0; i < getPieces().size(); i++)
			result = (ConsCell) AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		return result;
	}
}
