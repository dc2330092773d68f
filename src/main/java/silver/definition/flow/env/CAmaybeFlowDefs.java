/*
 * Computes a collection attribute of Maybe type by folding the base and each piece, in index
 * order, through PorElse.
 */
package silver.definition.flow.env;

public class CAmaybeFlowDefs extends common.CollectionAttribute {

	public CAmaybeFlowDefs(final int index) {
		super(index);
	}

	@Override
	public Object eval(final common.DecoratedNode context) {
		core.NMaybe result = (core.NMaybe) getBase().eval(context);

		for (int i = 0; i < getPieces().size(); i++) {
			// The running result is always the first argument, so the base goes in first and each
			// piece follows.
			result = core.PorElse.invoke(result, (core.NMaybe) getPieces().get(i).eval(context));
		}

		return result;
	}

}
