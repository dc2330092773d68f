package silver.definition.flow.driver;

import java.util.LinkedList;

/**
 * The flow graph of one production (or function, or global expression): its vertices and edges,
 * the edges that are suspect, and the points where other graphs are stitched in.
 */
public abstract class NProductionGraph extends common.Node {
	/**
	 * These counts from Init size occurs_inh, occurs_syn and defaultSynthesizedAttributes. Indices
	 * passed to the getters below must be below them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionGraph;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionGraph;
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	/**
	 * A static list, so it is shared by every production of this nonterminal.
	 */
	public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected NProductionGraph() {
		super();
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override
	public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	@Override
	public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override
	public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override
	public final String[] getAnnoNames() {
		// This nonterminal has no annotations, so the name list is always empty and getAnno throws
		// for every name.
		String[] s = {};
		return s;
	}
	@Override
	public final Object getAnno(final String s) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
	}
}
