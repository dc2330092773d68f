package common;

/**
 * A pattern match: its cases, evaluated against a scrutinee in a context.
 */
public abstract class PatternLazy<S, T> {

	/**
	 * The scrutinee is passed in, so one instance serves every matched value.
	 */
	public abstract T eval(DecoratedNode context, S scrutinee);
}
