/*
 * Abstract base for StrategyExpr_c nodes with a single location annotation, stored unforced and
 * resolved on first read through Util.demand. The attribute counts come from Init, and the name
 * tables, decorator list and default synthesized attributes are static, so every subclass shares
 * one copy.
 */
package silver.extension.strategyattr;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

@SuppressWarnings("unused") public abstract class NStrategyExpr_c extends Node implements Alocation 
{
private Object anno_core_location;
protected NStrategyExpr_c(final Object ann_core_location) {
	super();
	this.anno_core_location = ann_core_location;
}
/**
 * The demanded result is written back into the field, so the location is resolved at most once per
 * node.
 */
public final NLocation getAnno_core_location() { return (NLocation)(anno_core_location = Util.demand(anno_core_location)); }
public static final int num_inh_attrs = Init.count_inh__ON__StrategyExpr_c;
public static final int num_syn_attrs = Init.count_syn__ON__StrategyExpr_c;
/**
 * Entries start null; the getters below index these arrays without bounds checks of their own.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
@Override public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
@Override public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
@Override public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
@Override public final String[] getAnnoNames() { return new String[] { "core:location", }; }
@Override
public final Object getAnno(String name) {
	// Names are matched exactly, so only the fully qualified "core:location" succeeds.
	if(name.equals("core:location"))
		return getAnno_core_location();
	throw new SilverInternalError("Invalid annotation " + name);
}
}
