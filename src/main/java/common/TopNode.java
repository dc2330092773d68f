package common;

import common.exceptions.SilverError;

/**
 * The context above every tree: it has no attributes, children or locals of its own.
 */
public final class TopNode extends DecoratedNode {

	/**
	 * One shared instance is the parent of every decoration made at the top.
	 */
	public static final TopNode singleton = new TopNode();

	private TopNode() {
		// With no node or tables, every attribute lookup overridden here throws instead.
		super(null, null, null, null);
	}

	@Override
	public <T> T inherited(final int attribute) {
		throw new SilverError("The top of the tree has no inherited attributes");
	}

	@Override
	public <T> T synthesized(final int attribute) {
		throw new SilverError("The top of the tree has no synthesized attributes");
	}

	@Override
	public String toString() {
		return "top";
	}
}
