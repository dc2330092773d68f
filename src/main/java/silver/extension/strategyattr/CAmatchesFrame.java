/*
 * Collection attribute whose value is the logical OR of its base value and every contributed
 * piece, evaluated in the given node's context.
 */
package silver.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;

public class CAmatchesFrame extends CollectionAttribute {
	public CAmatchesFrame(int ind) {
		super(ind);
	}
	public Object eval(DecoratedNode context) {
		Boolean result = (Boolean)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); ++i) {
			// || short-circuits, so pieces after the first true one are not evaluated; zero pieces
			// yields just the base value.
			result = result || (Boolean)((Lazy)getPieces().get(i)).eval(context);
		}
		return result;
	}
}
