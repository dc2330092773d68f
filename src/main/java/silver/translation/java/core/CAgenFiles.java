package silver.translation.java.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAgenFiles extends CollectionAttribute {

	public CAgenFiles(final int occ) {
		super(occ);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		// The base is evaluated first; with no pieces the loop does not run and the base list is
		// returned as is.
		ConsCell val = (ConsCell)getBase().eval(context);

		// Appends each piece's list of (file name, contents) pairs after the base, in piece order.
		for (int i = 0; i < getPieces().size(); i++) {
			val = AppendCell.append(val, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
		}
		return val;
	}
}
