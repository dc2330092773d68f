package common;

import common.exceptions.SilverError;

/**
 * An undecorated tree node: a production (or function) applied to its children. Its attribute
 * equations live in static tables of its production class and are read through the methods here;
 * a {@link DecoratedNode} evaluates them.
 */
public abstract class Node {

	protected Node() {}

	/**
	 * This node decorated with the given inherited equations, evaluated in {@code parent}.
	 */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
		return new DecoratedNode(this, parent, inhs, null);
	}

	/**
	 * This node decorated at the top, with no inherited attributes.
	 */
	public DecoratedNode decorate() {
		// TopNode throws on any inherited lookup, so decoration at the top passes no table.
		return decorate(TopNode.singleton, null);
	}

	public abstract String getName();

	public abstract int getNumberOfChildren();

	public abstract Object getChild(int index);

	public abstract Object getChildLazy(int index);

	public abstract Lazy[] getChildInheritedAttributes(int index);

	public abstract int getNumberOfInhAttrs();

	public abstract String getNameOfInhAttr(int index);

	public abstract int getNumberOfSynAttrs();

	public abstract String getNameOfSynAttr(int index);

	public abstract Lazy getSynthesized(int index);

	public abstract Lazy getDefaultSynthesized(int index);

	public abstract int getNumberOfLocalAttrs();

	public abstract String getNameOfLocalAttr(int index);

	public abstract Lazy getLocal(int index);

	public abstract Lazy[] getLocalInheritedAttributes(int index);

	public abstract boolean hasForward();

	public abstract Node evalForward(DecoratedNode context);

	public abstract Lazy getForwardInheritedAttributes(int index);

	public abstract String[] getAnnoNames();

	public abstract Object getAnno(String name);

	public abstract TypeRep getType();

	@Override
	public String toString() {
		// Printing shows only the production name, not the children or attributes.
		return getName();
	}

	/**
	 * This builds the error but does not throw it; missing("forward", n) on add gives "forward of
	 * add has no equation".
	 */
	static SilverError missing(final String what, final Node n) {
		return new SilverError(what + " of " + n.getName() + " has no equation");
	}
}
