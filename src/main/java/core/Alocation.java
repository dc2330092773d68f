package core;

/**
 * A node that carries the annotation core:location, the place in a source text it comes from.
 */
public interface Alocation {

	/**
	 * Lets code read a node's location without knowing which production built the node.
	 */
	NLocation getAnno_core_location();
}
