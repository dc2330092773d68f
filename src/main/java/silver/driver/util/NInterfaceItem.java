/*
 * Abstract base for InterfaceItem nodes whose attribute metadata sits in static arrays shared by
 * every instance. The arrays are sized from Init's counts when the class initializes. The
 * accessors read slots directly by index, so an index beyond the count throws
 * ArrayIndexOutOfBoundsException, and any slot never filled returns null.
 */
package silver.driver.util;

import java.util.LinkedList;

public abstract class NInterfaceItem extends common.Node{
	public static final int num_inh_attrs = Init.count_inh__ON__InterfaceItem;
	public static final int num_syn_attrs = Init.count_syn__ON__InterfaceItem;
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected NInterfaceItem() {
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
		String[] s = {};
		
		return s;
	}
	@Override
	public final Object getAnno(final String s) {
		
		throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
	}
}
