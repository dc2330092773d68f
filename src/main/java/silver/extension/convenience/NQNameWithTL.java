/*
 * Base of the QNameWithTL productions, such as PqNameWithTL. It holds static tables of attribute
 * counts, names, decorators and default equations that all its productions share, and it has no
 * annotations.
 */
package silver.extension.convenience;

/**
 * Nonterminal <code>silver:extension:convenience:QNameWithTL</code>: a name with its type
 * arguments (possibly none).
 * The static tables are sized by the counts in Init and shared by every production.
 */
public abstract class NQNameWithTL extends common.Node {

	/**
	 * Read from Init once, when this class is initialized; Init.initAllStatics must have finished
	 * every increment before then, or the tables come out too small.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNameWithTL;
	public static final int num_syn_attrs = Init.count_syn__ON__QNameWithTL;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected NQNameWithTL() { super(); }

	@Override
	public final String[] getAnnoNames() { return new String[]{}; }

	@Override
	public final Object getAnno(final String name) {
		// This nonterminal has no annotation, so every name ends here, matching the empty array
		// from getAnnoNames.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override
	public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	@Override
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	@Override
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
}
