/*
 * Abstract base for the productions of the ASTPattern nonterminal. Static arrays sized by the
 * counts in Init hold the attribute names and the default synthesized equations, and one copy is
 * shared across all subclasses. Each getter indexes straight into those arrays. No annotations
 * exist: getAnnoNames yields an empty array, and getAnno throws an internal error naming the
 * requested annotation.
 */
package silver.rewrite;

import common.Lazy;

public abstract class NASTPattern extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__ASTPattern;
	public static final int num_syn_attrs = Init.count_syn__ON__ASTPattern;

	public static final String[] occurs_inh = new String[NASTPattern.num_inh_attrs];
	public static final String[] occurs_syn = new String[NASTPattern.num_syn_attrs];

	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

	protected NASTPattern() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NASTPattern.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NASTPattern.num_syn_attrs;
	}

	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NASTPattern.num_syn_attrs];

	public final Lazy getDefaultSynthesized(int att) {
		return defaultSynthesizedAttributes[att];
	}

	public final String getNameOfInhAttr(int inhAttrIndex) {
		return NASTPattern.occurs_inh[inhAttrIndex];
	}

	public final String getNameOfSynAttr(int synAttrIndex) {
		return NASTPattern.occurs_syn[synAttrIndex];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * No name passes, which is consistent with the empty array from getAnnoNames, so any call here
	 * signals a caller error.
	 */
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation "
				+ name);
	}

}
