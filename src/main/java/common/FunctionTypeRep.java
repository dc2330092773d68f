/*
 * The type of a function, used in unification and printing. Two function types unify only when
 * their named parameter names match in the same order and their result, positional parameter and
 * named parameter types all unify. toString prints the form "(result ::= params; name::type ...)".
 */
package common;

/**
 * The type of a function: its result, its positional parameters and its named parameters.
 */
public class FunctionTypeRep extends TypeRep {

	public final TypeRep result;
	public final TypeRep[] params;
	public final String[] namedParamNames;
	public final TypeRep[] namedParamTypes;

	public FunctionTypeRep(final TypeRep result, final TypeRep[] params, final String[] namedParamNames, final TypeRep[] namedParamTypes) {
		this.result = result;
		this.params = params;
		this.namedParamNames = namedParamNames;
		this.namedParamTypes = namedParamTypes;
	}

	@Override
	protected boolean unifyWith(final TypeRep other) {
		if (!(other instanceof FunctionTypeRep)) {
			return false;
		}
		final FunctionTypeRep o = (FunctionTypeRep) other;
		// Named parameter names are compared with Arrays.equals before any type is unified, so the
		// same names in another order do not unify.
		return java.util.Arrays.equals(namedParamNames, o.namedParamNames) && unify(result, o.result)
				&& unifyAll(params, o.params) && unifyAll(namedParamTypes, o.namedParamTypes);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("(").append(result).append(" ::= ").append(join(params));
		// The semicolon and named part are printed only when there are named parameters.
		if (namedParamNames.length > 0) {
			sb.append(";");
			for (int i = 0; i < namedParamNames.length; i++) {
				sb.append(" ").append(namedParamNames[i]).append("::").append(namedParamTypes[i]);
			}
		}
		return sb.append(")").toString();
	}
}
