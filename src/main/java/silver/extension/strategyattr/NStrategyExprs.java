/*
 * Abstract base for StrategyExprs nodes, which carry no annotations. Attribute counts come from
 * Init, and the static name tables, decorator list and default synthesized attributes are shared
 * by every subclass of this node.
 */
package silver.extension.strategyattr;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

@SuppressWarnings("unused") public abstract class NStrategyExprs extends Node 
{
protected NStrategyExprs() {
	super();
}
public static final int num_inh_attrs = Init.count_inh__ON__StrategyExprs;
public static final int num_syn_attrs = Init.count_syn__ON__StrategyExprs;
/**
 * Entries start null and are indexed directly by the getters, so out-of-range indices throw.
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
 * Empty, since this node declares no annotations.
 */
@Override public final String[] getAnnoNames() { return new String[] {  }; }
@Override
public final Object getAnno(String name) {
	// With no annotations defined, every name given here throws, including an empty one.
	throw new SilverInternalError("Invalid annotation " + name);
}
}
