/*
 * Combines a Maybe-valued collection attribute by folding PorElse from left to right. The base
 * value is the first operand, followed by each contributed piece in index order.
 */
package silver.definition.concrete_syntax.ast;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;

import core.NMaybe;
import core.PorElse;

public class CAproductionOperator extends CollectionAttribute {

    public CAproductionOperator(final int occ) {
        super(occ);
    }

    @Override
    public Object eval(final DecoratedNode context) {
        NMaybe val = (NMaybe)getBase().eval(context);

        // With no pieces the base value comes back as is.
        for (int i = 0; i < getPieces().size(); i++) {
            val = PorElse.invoke(val, (NMaybe)((Lazy)getPieces().get(i)).eval(context));
        }
        return val;
    }
}
