/*
 * Base class for every ChildNameList node. It holds the static attribute tables its productions
 * share and the core:location annotation every node carries. The tables are sized from Init
 * counters when this class loads, so those counts must be complete by then.
 */
package silver.extension.autoattr;

/**
 * Nonterminal <code>silver:extension:autoattr:ChildNameList</code>
 * A comma-separated list of child names (idSingle, idCons); ids is the list of names it holds.
 */
public abstract class NChildNameList extends common.Node implements core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__ChildNameList;
	public static final int num_syn_attrs = Init.count_syn__ON__ChildNameList;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Decorators registered against this nonterminal. A grammar's postInit hands such lists to
	 * Decorator.applyDecorators together with a production class.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Holds either a pending value or the forced location.
	 */
	private Object anno_core_location;
	@Override public final core.NLocation getAnno_core_location() {
		// Forces the annotation once and stores the result, so repeated reads give the same
		// location.
		return (core.NLocation)(anno_core_location = common.Util.demand(anno_core_location));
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

	/**
	 * Returns a fresh one-element array each time.
	 */
	@Override
	public final String[] getAnnoNames() { return new String[]{"core:location"}; }

	@Override
	public final Object getAnno(final String name) {
		if(name.equals("core:location")) return getAnno_core_location();
		// Unknown annotation names throw SilverInternalError instead of returning null.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Subclasses pass the location through here, and it may still be pending.
	 */
	protected NChildNameList(final Object a_core_location) { anno_core_location = a_core_location; }
}
