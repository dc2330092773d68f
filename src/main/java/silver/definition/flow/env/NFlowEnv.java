package silver.definition.flow.env;

/**
 * Attribute counts, names and default equations are shared static tables sized from Init, so every
 * index passed below must fall in 0..count-1.
 */
public abstract class NFlowEnv extends common.Node  {
	
	protected NFlowEnv() {
		super();
	}

	/** Number of inherited attributes */
	public static final int num_inh_attrs = Init.count_inh__ON__FlowEnv;
	/** Number of synthesized attributes */
	public static final int num_syn_attrs = Init.count_syn__ON__FlowEnv;

	/** Names of inherited attributes */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/** Names of synthesized attributes */
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/** Decorators registered for this nonterminal. */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

	/** Any default syn attr equations may be here in this array. */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	@Override
	public final int getNumberOfInhAttrs() { // inherited from common.Node
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() { // inherited from common.Node
		return num_syn_attrs;
	}

	@Override
	public final common.Lazy getDefaultSynthesized(final int index) { // inherited from common.Node
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) { // inherited from common.Node
		return occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) { // inherited from common.Node
		return occurs_syn[index];
	}

	/**
	 * This nonterminal declares no annotations, so the list is empty and any lookup by name
	 * throws.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
}
