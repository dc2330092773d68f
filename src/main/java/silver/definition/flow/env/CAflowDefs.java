/*
 * Computes a collection attribute by starting from its base list and appending each contributed
 * piece's list in index order.
 */
package silver.definition.flow.env;

public class CAflowDefs extends common.CollectionAttribute {

	public CAflowDefs(final int index) {
		super(index);
	}

	@Override
	public Object eval(final common.DecoratedNode context) {
		common.ConsCell result = (common.ConsCell) getBase().eval(context);

		for (int i = 0; i < getPieces().size(); i++) {
			// Each piece is evaluated in the same context and appended after everything gathered
			// so far.
			result = common.AppendCell.append(result, (common.ConsCell) getPieces().get(i).eval(context));
		}

		return result;
	}

}
