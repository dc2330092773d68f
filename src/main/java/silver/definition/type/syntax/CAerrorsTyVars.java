/*
 * Evaluates a collection attribute for a node: it takes the base list, then appends each
 * contributed piece's list after it, in the index order of getPieces().
 */
package silver.definition.type.syntax;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAerrorsTyVars extends CollectionAttribute {
	public CAerrorsTyVars(final int slot) {
		super(slot);
	}

	public Object eval(final DecoratedNode context) {
		ConsCell result = (ConsCell) this.getBase().eval(context);
		for (int i = 0; i < this.getPieces().size(); i++) {
			result = AppendCell.append(result, (ConsCell) ((Lazy) this.getPieces().get(i)).eval(context));
		}
		return result;
	}

}
