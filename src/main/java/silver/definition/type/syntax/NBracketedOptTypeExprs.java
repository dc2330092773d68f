/*
 * Abstract base for syntax nodes that carry one core:location annotation. Attribute counts come
 * from Init, and name tables and default synthesized attributes are held in static arrays that
 * every instance shares. The location may be passed in unevaluated; it is demanded when first
 * read. Index lookups read those arrays directly, so an index at or above the matching count
 * throws an array bounds exception.
 */
package silver.definition.type.syntax;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

public abstract class NBracketedOptTypeExprs extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__BracketedOptTypeExprs;
	public static final int num_syn_attrs = Init.count_syn__ON__BracketedOptTypeExprs;

	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];


	protected NBracketedOptTypeExprs(final Object location) {	
		this.coreLocation = location;
	}

	private Object coreLocation;

	@Override
	public final NLocation getAnno_core_location() {
		// The demanded value is written back over the stored field before the cast. Later calls
		// therefore start from the evaluated location rather than the constructor argument.
		return (NLocation)(this.coreLocation = Util.demand(this.coreLocation));
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }

	@Override
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	@Override
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }

	@Override
	public final String[] getAnnoNames() { return new String[] { "core:location" }; }

	@Override
	public final Object getAnno(String name) {
		if (name.equals("core:location")) return getAnno_core_location();
		// Any name other than core:location is an internal error, which matches the single name
		// getAnnoNames reports.
		throw new SilverInternalError("Invalid annotation " + name);
	}


}
