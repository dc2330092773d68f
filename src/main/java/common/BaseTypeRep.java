package common;

/**
 * A named type (a nonterminal, a primitive, a decorated nonterminal) with its type arguments.
 */
public class BaseTypeRep extends TypeRep {

	public final String name;
	public final TypeRep[] params;

	public BaseTypeRep(final String name, final TypeRep... params) {
		this.name = name;
		this.params = params;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		// Names must match exactly, and the arguments are unified in order.
		return other instanceof BaseTypeRep && name.equals(((BaseTypeRep) other).name)
				&& unifyAll(params, ((BaseTypeRep) other).params);
	}

	@Override
	public String toString() {
		// With no arguments there are no brackets, e.g. "Integer" but "Maybe<Integer>".
		return params.length == 0 ? name : name + "<" + join(params) + ">";
	}
}
