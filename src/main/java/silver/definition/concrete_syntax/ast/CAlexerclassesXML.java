/*
 * Builds a string-valued collection attribute by concatenation. The base comes first and each
 * contributed piece follows in list order, so base a with pieces b and c yields abc.
 */
package silver.definition.concrete_syntax.ast;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

public class CAlexerclassesXML extends CollectionAttribute {

    public CAlexerclassesXML(final int occ) {
        super(occ);
    }

    @Override
    public Object eval(final DecoratedNode context) {
        StringCatter val = (StringCatter)getBase().eval(context);

        // Each piece is a Lazy evaluated against the same node as the base.
        for (int i = 0; i < getPieces().size(); i++) {
            val = new StringCatter(val, (StringCatter)((Lazy)getPieces().get(i)).eval(context));
        }
        return val;
    }
}
