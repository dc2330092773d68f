/*
 * Builds a string collection value by starting from the base value and joining each contribution
 * onto it, one after another.
 */
package silver.definition.concrete_syntax.ast;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

public class CAsubmitsXML extends CollectionAttribute {
	public CAsubmitsXML(int index) {
		super(index);
	}
	@Override
	public Object eval(final DecoratedNode context) {
			Object result = ((StringCatter)(getBase().eval(context)));

			// Pieces are evaluated in list order against the same context, so a base "a" with
			// pieces "b" and "c" becomes ("a" joined "b") joined "c"; with no pieces the base
			// comes back unchanged.
			for(int i = 0; i < getPieces().size(); ++i) {
				result = new StringCatter(((StringCatter)result), ((StringCatter)((Lazy)(getPieces().get(i))).eval(context)));

			}
			return result;
	}
}
