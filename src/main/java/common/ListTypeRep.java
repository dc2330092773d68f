package common;

/**
 * The type of a list with its element type.
 */
public class ListTypeRep extends TypeRep {

	public final TypeRep elemType;

	public ListTypeRep(final TypeRep elemType) {
		this.elemType = elemType;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		// Element types unify recursively, so [[a]] against [[Integer]] binds a to Integer.
		return other instanceof ListTypeRep && unify(elemType, ((ListTypeRep) other).elemType);
	}

	@Override
	public String toString() {
		return "[" + elemType + "]";
	}
}
