/*
 * Computes a boolean collection attribute as the logical or of the base value and every
 * contributed piece.
 */
package silver.definition.concrete_syntax.ast;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;

public class CAmarking extends CollectionAttribute {

    public CAmarking(final int occ) {
        super(occ);
    }

    @Override
    public Object eval(final DecoratedNode context) {
        Boolean val = (Boolean)getBase().eval(context);

        // Because || short-circuits, once val is true the remaining Lazy pieces are never
        // evaluated.
        for (int i = 0; i < getPieces().size(); i++) {
            val = val || (Boolean)((Lazy)getPieces().get(i)).eval(context);
        }
        return val;
    }
}
