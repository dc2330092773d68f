/*
 * Abstract base for a node kind whose instances all share static attribute tables sized from the
 * counts in Init. Subclasses inherit final accessors for the counts, the attribute names and the
 * default synthesized attributes. They also inherit a core:location annotation that is accepted
 * unevaluated and demanded lazily.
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

public abstract class NTypeExpr extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__TypeExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__TypeExpr;

	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * Shared by every instance of every subclass. getDefaultSynthesized returns null for any slot
	 * that was never filled.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];


	protected NTypeExpr(final Object location) {	
		this.coreLocation = location;
	}

	private Object coreLocation;

	@Override
	public final NLocation getAnno_core_location() {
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
		// The name is compared exactly, so a null name throws from equals before the internal
		// error is reached.
		if (name.equals("core:location")) return getAnno_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}


}
