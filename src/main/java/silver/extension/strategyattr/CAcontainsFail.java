/*
 * Collection attribute whose value is the logical OR of its base value and every contributed
 * piece, each evaluated in the given node's context.
 */
package silver.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;

public class CAcontainsFail extends CollectionAttribute {
	public CAcontainsFail(int ind) {
		super(ind);
	}
	public Object eval(DecoratedNode context) {
		Boolean result = (Boolean)getBase().eval(context);
		for (int i = 0; i < getPieces().size(); ++i) {
			// Because || short-circuits, once result is true the later pieces are skipped; with no
			// pieces the base value alone is returned.
			result = result || (Boolean)((Lazy)getPieces().get(i)).eval(context);
		}
		return result;
	}
}
