/*
 * A function call is presented as a Node with no attributes, forward or annotations. Both
 * attribute counts are zero, so a DecoratedNode for a call is sized only by its children and
 * locals. Requests for attribute names or equations, forward equations, annotation values or a
 * type throw SilverInternalError.
 */
package common;

import common.exceptions.SilverInternalError;

/**
 * A function call as a node: children are the arguments, locals its local definitions. It has no
 * attributes of its own.
 */
public abstract class FunctionNode extends Node {

	@Override
	public int getNumberOfInhAttrs() {
		return 0;
	}

	@Override
	public String getNameOfInhAttr(final int index) {
		throw new SilverInternalError("Functions have no inherited attributes");
	}

	@Override
	public int getNumberOfSynAttrs() {
		return 0;
	}

	@Override
	public String getNameOfSynAttr(final int index) {
		throw new SilverInternalError("Functions have no synthesized attributes");
	}

	@Override
	public Lazy getSynthesized(final int index) {
		throw new SilverInternalError("Functions have no synthesized attributes");
	}

	@Override
	public Lazy getDefaultSynthesized(final int index) {
		throw new SilverInternalError("Functions have no synthesized attributes");
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Functions do not forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		throw new SilverInternalError("Functions do not forward");
	}

	@Override
	public String[] getAnnoNames() {
		// An empty name list, so code listing annotations finds none and never reaches getAnno.
		return new String[0];
	}

	@Override
	public Object getAnno(final String name) {
		throw new SilverInternalError("Functions have no annotations");
	}

	@Override
	public TypeRep getType() {
		throw new SilverInternalError("A function call has no type of its own");
	}
}
