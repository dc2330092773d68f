/*
 * Abstract base for AppExprs nodes. Static tables (counts from Init, attribute names, decorators,
 * default synthesized equations) are shared by all subclass instances, while each node holds only
 * the core:location annotation. All tables are indexed by attribute number below the matching
 * count.
 */
package silver.definition.core;

import common.Node;
import common.Util;

public abstract class NAppExprs extends Node implements core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__AppExprs;
	public static final int num_syn_attrs = Init.count_syn__ON__AppExprs;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Slot i is the default for synthesized attribute i; null means no default was stored.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	private Object anno_core_location;
	/**
	 * Demands the stored value and writes it back, so the field holds the resolved location
	 * afterwards.
	 */
	@Override public final core.NLocation getAnno_core_location() {
		return (core.NLocation)(anno_core_location = Util.demand(anno_core_location));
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

	@Override
	public final String[] getAnnoNames() { return new String[]{"core:location"}; }

	/**
	 * A name other than core:location throws SilverInternalError; a null name throws
	 * NullPointerException.
	 */
	@Override
	public final Object getAnno(final String name) {
		if(name.equals("core:location")) return getAnno_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	protected NAppExprs(final Object a_core_location) { anno_core_location = a_core_location; }

}
