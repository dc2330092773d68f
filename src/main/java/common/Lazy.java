package common;

/**
 * An equation: a value computed in the context of a decorated node (the node that defines it).
 */
public interface Lazy {
	/**
	 * Thunk ignores the context and computes its value only once.
	 */
	Object eval(DecoratedNode context);
}
