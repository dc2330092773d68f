/*
 * Keeps static, per-kind attribute tables sized from the Init counts and shared by every subclass
 * instance, while each instance carries only its location, the single annotation that getAnnoNames
 * lists and getAnno returns.
 */
package silver.modification.copper;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

/**
 * A list of terminal names in a precedence declaration.
 */
public abstract class NTermPrecList extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__TermPrecList;
	public static final int num_syn_attrs = Init.count_syn__ON__TermPrecList;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	private Object anno_core_location;

	protected NTermPrecList(final Object a_core_location) {
		anno_core_location = a_core_location;
	}

	@Override
	public final NLocation getAnno_core_location() {
		// The field is overwritten with what Util.demand returns, so later calls give Util.demand
		// that stored value instead of the original argument; a value that is not an NLocation
		// fails the cast.
		return (NLocation) (anno_core_location = Util.demand(anno_core_location));
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Index lookups go straight to the shared arrays, so any index outside the count reported by
	 * the matching getNumberOf method throws ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	public final String[] getAnnoNames() {
		return new String[] {"core:location"};
	}

	public final Object getAnno(final String name) {
		// A null name throws NullPointerException, and every other name than core:location falls
		// through to the SilverInternalError.
		if (name.equals("core:location")) {
			return getAnno_core_location();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}
}
