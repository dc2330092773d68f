package silver.definition.concrete_syntax;

import common.ConsCell;
import common.Lazy;

/**
 * Collects the concrete-syntax declarations an AG declaration contributes: a list, joined by append.
 */
public class CAsyntaxAst extends common.CollectionAttribute {
	/**
	 * index is the slot of this attribute, passed through unchanged to CollectionAttribute.
	 */
	public CAsyntaxAst(int index) { super(index); }

	@Override
	public Object eval(final common.DecoratedNode context) {
		// The base comes first and each piece is appended after it, in the order added.
		ConsCell l = (ConsCell)getBase().eval(context);
		// With no pieces the base list is returned as it is, and each piece is evaluated only when
		// the loop reaches it.
		for(int i = 0; i < getPieces().size(); i++) {
			l = common.AppendCell.append(l, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
