package silver.driver;

import common.ConsCell;
import common.Lazy;

public class CAflags extends common.CollectionAttribute {
	public CAflags(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		// The driver's own entries (the base) come first, then each grammar's piece in the order the
		// grammars ran their init.
		ConsCell l = (ConsCell)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			// Each piece is appended after the running list, so entries keep the order of base,
			// then pieces.
			l = common.AppendCell.append(l, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
