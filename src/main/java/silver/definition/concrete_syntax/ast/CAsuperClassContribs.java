/*
 * Builds a list collection value by starting from the base list and appending each contribution
 * after it.
 */
package silver.definition.concrete_syntax.ast;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAsuperClassContribs extends CollectionAttribute {
	public CAsuperClassContribs(int index) {
		super(index);
	}
	@Override
	public Object eval(final DecoratedNode context) {
			Object result = ((ConsCell)(getBase().eval(context)));

			// Each piece is evaluated against the same context and appended after everything
			// gathered so far, so base [x] with pieces [y] and [z] gives [x, y, z]; with no pieces
			// the base list is returned.
			for(int i = 0; i < getPieces().size(); ++i) {
				result = AppendCell.append(((ConsCell)result), ((ConsCell)((Lazy)(getPieces().get(i))).eval(context)));

			}
			return result;
	}
}
