package common;

/**
 * A value computed on first demand and then kept.
 */
public class Thunk<T> implements Lazy {

	/**
	 * The computation of a thunk.
	 */
	public interface Evaluable<T> {
		T eval();
	}

	private Evaluable<T> body;
	private T value;

	public Thunk(final Evaluable<T> body) {
		this.body = body;
	}

	public final T eval() {
		if (body != null) {
			final Evaluable<T> b = body;
			value = b.eval();
			// A value that is itself a thunk is forced too, so eval always gives a value.
			while (value instanceof Thunk) {
				value = ((Thunk<T>) value).eval();
			}
			// body is cleared only after a value is computed; if it throws, the next eval runs it
			// again.
			body = null;
		}
		return value;
	}

	/**
	 * A thunk is also an equation whose value does not depend on the context.
	 */
	@Override
	public final Object eval(final DecoratedNode context) {
		return eval();
	}

	/**
	 * A thunk of the undecorated form of a (possibly lazy) decorated node.
	 */
	public static <T> Thunk<T> transformUndecorate(final Object decorated) {
		// The demand and the cast happen only when the thunk is forced.
		return new Thunk<T>(() -> (T) ((DecoratedNode) Util.demand(decorated)).undecorate());
	}
}
