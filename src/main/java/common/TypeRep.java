package common;

/**
 * The run-time representation of a type, for reflection and for checking the types of children.
 */
public abstract class TypeRep {

	/**
	 * Makes two types equal by binding their type variables; false where they can't be.
	 */
	public static boolean unify(final TypeRep a, final TypeRep b) {
		// Both sides are resolved first, so bound variables compare by what they stand for.
		final TypeRep x = a.resolve(), y = b.resolve();
		// Identity covers a variable met with itself, which must not be bound to itself or resolve
		// would never end.
		if (x == y) {
			return true;
		}
		if (x instanceof VarTypeRep) {
			((VarTypeRep) x).bind(y);
			return true;
		}
		if (y instanceof VarTypeRep) {
			((VarTypeRep) y).bind(x);
			return true;
		}
		return x.unifyWith(y);
	}

	static boolean unifyAll(final TypeRep[] a, final TypeRep[] b) {
		// Lists of different lengths fail before any pair is unified.
		if (a.length != b.length) {
			return false;
		}
		for (int i = 0; i < a.length; i++) {
			if (!unify(a[i], b[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * This type with bound variables followed.
	 */
	TypeRep resolve() {
		return this;
	}

	/**
	 * Unifies with another type that is not a variable.
	 */
	protected abstract boolean unifyWith(TypeRep other);

	static String join(final TypeRep[] types) {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < types.length; i++) {
			sb.append(i == 0 ? "" : " ").append(types[i]);
		}
		return sb.toString();
	}
}
