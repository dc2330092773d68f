/*
 * Abstract base for StrategyExpr nodes carrying two annotations, location and genName. Each
 * annotation is stored unforced and resolved with Util.demand on first read. Attribute counts come
 * from Init, and the static name tables, decorator list and default synthesized attributes are
 * shared by every subclass. getAnno maps a qualified annotation name to its getter.
 */
package silver.extension.strategyattr;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

@SuppressWarnings("unused") public abstract class NStrategyExpr extends Node implements Alocation, AgenName 
{
/**
 * Typed Object so it can hold either a pending value or the resolved NLocation; the getter
 * replaces it with the demanded result.
 */
private Object anno_core_location;
private Object anno_silver_extension_strategyattr_genName;
protected NStrategyExpr(final Object ann_core_location, final Object ann_silver_extension_strategyattr_genName) {
	super();
	this.anno_core_location = ann_core_location;
	this.anno_silver_extension_strategyattr_genName = ann_silver_extension_strategyattr_genName;
}
/**
 * Assigning the demanded value back to the field means later reads reuse it instead of demanding
 * again.
 */
public final NLocation getAnno_core_location() { return (NLocation)(anno_core_location = Util.demand(anno_core_location)); }
public final StringCatter getAnno_silver_extension_strategyattr_genName() { return (StringCatter)(anno_silver_extension_strategyattr_genName = Util.demand(anno_silver_extension_strategyattr_genName)); }
public static final int num_inh_attrs = Init.count_inh__ON__StrategyExpr;
public static final int num_syn_attrs = Init.count_syn__ON__StrategyExpr;
/**
 * Start with null entries and are indexed directly by the getters below, so an index outside
 * 0..num-1 throws ArrayIndexOutOfBoundsException.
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
/**
 * A fresh array each call, so changing the returned array does not affect this node.
 */
@Override public final String[] getAnnoNames() { return new String[] { "core:location", "silver:extension:strategyattr:genName", }; }
@Override
public final Object getAnno(String name) {
	if(name.equals("core:location"))
		return getAnno_core_location();
	if(name.equals("silver:extension:strategyattr:genName"))
		return getAnno_silver_extension_strategyattr_genName();
	// Any name other than the two above ends here, for example "location" without its "core:"
	// prefix.
	throw new SilverInternalError("Invalid annotation " + name);
}
}
