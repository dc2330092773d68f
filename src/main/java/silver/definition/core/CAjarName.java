/*
 * Evaluates a Maybe-valued collection attribute by folding the base value with each contributed
 * piece through PorElse, left to right, in the node's context.
 */
package silver.definition.core;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;

import core.NMaybe;
import core.PorElse;

public class CAjarName extends CollectionAttribute {

	public CAjarName(final int index) {
		super(index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		NMaybe result = (NMaybe)getBase().eval(context);
		// With no pieces, the base Maybe is returned unchanged.
		for(int i = 0; i < getPieces().size(); i++)
			result = (NMaybe) PorElse.invoke(result, ((NMaybe)((Lazy)getPieces().get(i)).eval(context)));
		return result;
	}
}
