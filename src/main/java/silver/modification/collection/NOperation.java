/*
 * Abstract base for Operation nodes, holding static attribute tables sized from Init counts and
 * shared by all its productions; the final getters read them by index, and since the nonterminal
 * has no annotations, getAnnoNames is empty and getAnno rejects every name.
 */
package silver.modification.collection;

import common.Decorator;
import common.Lazy;
import common.Node;

import java.util.LinkedList;

/**
 * The operation a collection attribute uses to combine its contributions.
 */
public abstract class NOperation extends Node {
	/**
	 * Valid attribute indices run from 0 to count minus one; any other index makes the getters
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Operation;
	public static final int num_syn_attrs = Init.count_syn__ON__Operation;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NOperation() {
		super();
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	public final String[] getAnnoNames() {
		return new String[] {};
	}

	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
}
