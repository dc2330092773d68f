package common;

import java.util.ArrayList;

/**
 * The equation of a collection attribute: a base value and the pieces that grammars add to it,
 * combined by the subclass's {@link #eval}.
 */
public abstract class CollectionAttribute implements Lazy {

	/**
	 * null until setBase is called.
	 */
	private Lazy base;
	/**
	 * Kept in the order they are added; how they combine is up to eval.
	 */
	private final ArrayList<Lazy> pieces = new ArrayList<>();

	public CollectionAttribute() {}

	/**
	 * @param occurrence the index of the attribute this collects (kept for the subclasses' names)
	 */
	public CollectionAttribute(final int occurrence) {}

	public Lazy getBase() {
		return base;
	}

	public void setBase(final Lazy base) {
		this.base = base;
	}

	public ArrayList<Lazy> getPieces() {
		return pieces;
	}

	/**
	 * There is no duplicate check: a piece added twice counts twice.
	 */
	public void addPiece(final Lazy piece) {
		pieces.add(piece);
	}
}
