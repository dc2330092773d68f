/*
 * Abstract base for the list node, mirroring the single-declaration class but reading its sizes
 * from the FFIDefs counts in Init. The static name and default tables are shared across instances
 * and reached through the final getters. The location annotation is kept untyped until first read,
 * then cast to NLocation. The annotation names array is rebuilt on each call.
 */
package silver.modification.ffi;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

/**
 * A list of FFI declarations.
 */
public abstract class NFFIDefs extends Node implements Alocation {
	
	public static final int num_inh_attrs = Init.count_inh__ON__FFIDefs;
	public static final int num_syn_attrs = Init.count_syn__ON__FFIDefs;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * Holds one Lazy slot per synthesized attribute, and getDefaultSynthesized reads it by that
	 * index.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	private Object coreLocation;

	protected NFFIDefs(final Object coreLocation) {
		this.coreLocation = coreLocation;
	}
	
	@Override
	public final NLocation getAnno_core_location() {
		// The cast assumes Util.demand yields an NLocation, and any other type fails with
		// ClassCastException here.
		return (NLocation) (coreLocation = Util.demand(coreLocation));
	}
	
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}
	
	public final String[] getAnnoNames() {
		return new String[] {"core:location"};
	}

	/**
	 * An attrName of null throws NullPointerException at equals, before the error branch is
	 * reached.
	 */
	public final Object getAnno(final String attrName) {
		if (attrName.equals("core:location"))
			return getAnno_core_location();
		else
			throw new SilverInternalError("Invalid annotation " + attrName);
	}
	
}
