package silver.translation.java.core;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

public class CAsetupInh extends CollectionAttribute {

	public CAsetupInh(final int occ) {
		super(occ);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		// With no pieces the base text is returned unchanged; each piece wraps the text built so
		// far as its left part.
		StringCatter val = (StringCatter)getBase().eval(context);

		// Joins the base and then each piece's text in piece order.
		for (int i = 0; i < getPieces().size(); i++) {
			val = new StringCatter(val, (StringCatter)((Lazy)getPieces().get(i)).eval(context));
		}
		return val;
	}
}
