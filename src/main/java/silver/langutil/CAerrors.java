package silver.langutil;

import common.ConsCell;
import common.Lazy;

/**
 * The errors collection attribute: a list of messages, the base first and then each contribution
 * in the order it was added.
 */
public class CAerrors extends common.CollectionAttribute {
	public CAerrors(int index) { super(index); }

	@Override
	public Object eval(final common.DecoratedNode context) {
		ConsCell l = (ConsCell)getBase().eval(context);
		// With no pieces the base is returned as evaluated; every piece is evaluated against the
		// same context.
		for(int i = 0; i < getPieces().size(); i++) {
			l = common.AppendCell.append(l, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
