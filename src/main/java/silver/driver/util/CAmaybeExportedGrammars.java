/*
 * Builds the value from the evaluated base and then PorElse with each piece, left to right in
 * index order; with zero pieces the base is returned.
 */
package silver.driver.util;

import common.Lazy;

public class CAmaybeExportedGrammars extends common.CollectionAttribute {
	public CAmaybeExportedGrammars(int index) { super(index); }
	
	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
