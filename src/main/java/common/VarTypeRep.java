package common;

/**
 * A type variable; unification binds it to a type.
 */
public class VarTypeRep extends TypeRep {

	private TypeRep bound;

	void bind(final TypeRep t) {
		bound = t;
	}

	@Override
	TypeRep resolve() {
		// Follows chains of bound variables to the end; a bound to b bound to Integer resolves to
		// Integer.
		return bound == null ? this : bound.resolve();
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		// Only reached for an unbound variable, which unify binds before calling this.
		return false;
	}

	@Override
	public String toString() {
		final TypeRep r = resolve();
		// An unbound variable prints with its identity hash, so distinct variables usually print
		// differently.
		return r == this ? "a" + Integer.toHexString(System.identityHashCode(this)) : r.toString();
	}
}
