/*
 * Abstract base for Either tree nodes, where every instance reads the same static per-type tables
 * through final getters, so all Either nodes report identical attribute counts, names and
 * defaults.
 */
package core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * @see core:Either
 */
public abstract class NEither extends Node {

	/**
	 * Both counts are fixed when the class initializes and size every array below, so valid
	 * indexes run from zero to the count minus one.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Either;
	public static final int num_syn_attrs = Init.count_syn__ON__Either;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators =
		new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes =
		new Lazy[num_syn_attrs];

	protected NEither() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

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
		// Every name, null included, ends here because the type declares no annotations.
		throw new SilverInternalError("Invalid annotation " + name);
	}
}
