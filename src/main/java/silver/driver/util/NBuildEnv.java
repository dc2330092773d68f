/*
 * Abstract base for BuildEnv nodes whose attribute metadata lives in static arrays shared by every
 * instance. The array sizes are fixed from Init's counts when the class initializes, and the
 * accessors index the arrays directly. An index outside 0 to count-1 therefore throws
 * ArrayIndexOutOfBoundsException, and any slot never assigned reads as null.
 */
package silver.driver.util;

import java.util.LinkedList;

public abstract class NBuildEnv extends common.Node{
	public static final int num_inh_attrs = Init.count_inh__ON__BuildEnv;
	public static final int num_syn_attrs = Init.count_syn__ON__BuildEnv;
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected NBuildEnv() {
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
