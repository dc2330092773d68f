/*
 * Abstract base for IOVal nodes, holding static per-type tables that every instance reads through
 * final getters, so subclasses cannot change the counts, names or defaults they report.
 */
package core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * @see core:IOVal
 */
public abstract class NIOVal extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__IOVal;
	public static final int num_syn_attrs = Init.count_syn__ON__IOVal;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * Slots start null, and getDefaultSynthesized returns whatever is stored, so an index nothing
	 * has filled yields null rather than an error.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NIOVal() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * An index outside zero to num_syn_attrs minus one throws ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final String[] getAnnoNames() {
		return new String[]{};
	}

	@Override
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}
}
