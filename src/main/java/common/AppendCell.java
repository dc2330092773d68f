package common;

/**
 * List append that copies the cells of the first list only when they are walked.
 */
public final class AppendCell {

	private AppendCell() {}

	public static ConsCell append(final ConsCell l1, final Object l2) {
		// An empty first list gives the second one itself, not a copy.
		if (l1.nil()) {
			return (ConsCell) Util.demand(l2);
		}
		// The tail is a thunk, so a cell is copied only when reached.
		return new ConsCell(l1.head(), new Thunk<ConsCell>(() -> append(l1.tail(), l2)));
	}
}
