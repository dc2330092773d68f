package common;

/**
 * A function value: it builds a T from positional children and annotations (named arguments).
 */
public abstract class NodeFactory<T> {

	public abstract T invoke(final Object[] children, final Object[] annotations);

	public abstract FunctionTypeRep getType();

	/**
	 * This function with the positional parameters at {@code indices} bound to {@code args}; the
	 * result takes the other positional parameters, in order, and all the named ones.
	 */
	public NodeFactory<T> invokePartial(final int[] indices, final Object[] args) {
		// Named parameters stay open; a later invokeNamedPartial can bind them.
		return new PartialNodeFactory<T>(this, indices, args, new int[0], new int[0], new Object[0]);
	}

	/**
	 * This function with the named parameters at {@code converted} turned into positional ones
	 * (after the positional parameters, in that order) and those at {@code namedIndices} bound to
	 * {@code namedArgs}; either array may be null for none.
	 */
	public NodeFactory<T> invokeNamedPartial(final int[] converted, final int[] namedIndices, final Object[] namedArgs) {
		// Null arrays become empty ones, so the loops in invoke need no null checks.
		return new PartialNodeFactory<T>(this, new int[0], new Object[0], converted == null ? new int[0] : converted,
				namedIndices == null ? new int[0] : namedIndices, namedArgs == null ? new Object[0] : namedArgs);
	}

	private static final class PartialNodeFactory<T> extends NodeFactory<T> {
		private final NodeFactory<T> f;
		private final int[] indices, converted, namedIndices;
		private final Object[] args, namedArgs;

		PartialNodeFactory(final NodeFactory<T> f, final int[] indices, final Object[] args, final int[] converted,
				final int[] namedIndices, final Object[] namedArgs) {
			this.f = f;
			this.indices = indices;
			this.args = args;
			this.converted = converted;
			this.namedIndices = namedIndices;
			this.namedArgs = namedArgs;
		}

		@Override
		public T invoke(final Object[] children, final Object[] annotations) {
			final FunctionTypeRep type = f.getType();
			// Children fill the open positional slots left to right, then the converted named
			// slots. For params (a, b, c) with indices {1}, children [x, y] give (x, args[0], y).
			final Object[] positional = new Object[type.params.length];
			final boolean[] positionalBound = new boolean[positional.length];
			for (int i = 0; i < indices.length; i++) {
				positional[indices[i]] = args[i];
				positionalBound[indices[i]] = true;
			}
			// g counts the children used by both this loop and the converted loop below.
			int g = 0;
			for (int i = 0; i < positional.length; i++) {
				if (!positionalBound[i]) positional[i] = children[g++];
			}
			final Object[] named = new Object[type.namedParamNames.length];
			final boolean[] namedBound = new boolean[named.length];
			for (int i = 0; i < namedIndices.length; i++) {
				named[namedIndices[i]] = namedArgs[i];
				namedBound[namedIndices[i]] = true;
			}
			for (final int c : converted) {
				named[c] = children[g++];
				namedBound[c] = true;
			}
			// Annotations fill only the named slots still open, in name order.
			for (int i = 0, a = 0; i < named.length; i++) {
				if (!namedBound[i]) named[i] = annotations[a++];
			}
			return f.invoke(positional, named);
		}

		private static int[] concat(final int[] a, final int[] b) {
			final int[] r = java.util.Arrays.copyOf(a, a.length + b.length);
			System.arraycopy(b, 0, r, a.length, b.length);
			return r;
		}

		@Override
		public FunctionTypeRep getType() {
			final FunctionTypeRep t = f.getType();
			// Open positional parameters keep their order and converted ones follow them, matching
			// the order in which invoke takes children.
			final java.util.List<TypeRep> params = new java.util.ArrayList<>(java.util.Arrays.asList(open(t.params, indices)));
			for (final int c : converted) {
				params.add(t.namedParamTypes[c]);
			}
			// Converted parameters are no longer named, so they leave the named lists just as
			// bound ones do.
			final int[] boundNamed = concat(namedIndices, converted);
			return new FunctionTypeRep(t.result, params.toArray(new TypeRep[0]),
					open(t.namedParamNames, boundNamed), open(t.namedParamTypes, boundNamed));
		}

		/**
		 * Removes from the highest index down, so one removal doesn't shift the indices still to
		 * go. remove takes an int here, so it removes by position.
		 */
		private static <E> E[] open(final E[] all, final int[] bound) {
			final java.util.List<E> result = new java.util.ArrayList<>(java.util.Arrays.asList(all));
			final int[] sorted = bound.clone();
			java.util.Arrays.sort(sorted);
			for (int i = sorted.length - 1; i >= 0; i--) {
				result.remove(sorted[i]);
			}
			// copyOf(all, 0) gives an array of the same runtime element type as all.
			return result.toArray(java.util.Arrays.copyOf(all, 0));
		}
	}
}
