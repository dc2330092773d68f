/*
 * Folds a list-valued collection attribute, starting from the base list and joining each
 * contributed piece after it with AppendCell.append.
 */
package silver.definition.concrete_syntax.ast;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAallProductions extends CollectionAttribute {

    public CAallProductions(final int occ) {
        super(occ);
    }

    @Override
    public Object eval(final DecoratedNode context) {
        ConsCell val = (ConsCell)getBase().eval(context);

        // Pieces are taken in index order; an empty piece list leaves the base value as the
        // result.
        for (int i = 0; i < getPieces().size(); i++) {
            val = AppendCell.append(val, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
        }
        return val;
    }
}
