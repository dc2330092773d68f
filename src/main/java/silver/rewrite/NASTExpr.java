/*
 * Abstract base for the productions of the ASTExpr nonterminal. The attribute counts come from
 * Init, and the static name arrays and the default-synthesized table are sized from those counts
 * and indexed by attribute number. Every subclass shares that one set of tables. Instances carry
 * no annotations: getAnnoNames returns an empty array, and getAnno throws for any name.
 */
package silver.rewrite;

import common.Lazy;

public abstract class NASTExpr extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__ASTExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__ASTExpr;

	/**
	 * Entries start null, so a name lookup returns null until something stores a name. An index
	 * outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[NASTExpr.num_inh_attrs];
	public static final String[] occurs_syn = new String[NASTExpr.num_syn_attrs];

	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

	protected NASTExpr() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NASTExpr.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NASTExpr.num_syn_attrs;
	}

	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

	public final Lazy getDefaultSynthesized(int att) {
		return defaultSynthesizedAttributes[att];
	}

	public final String getNameOfInhAttr(int inhAttrIndex) {
		return NASTExpr.occurs_inh[inhAttrIndex];
	}

	public final String getNameOfSynAttr(int synAttrIndex) {
		return NASTExpr.occurs_syn[synAttrIndex];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation "
				+ name);
	}

}
