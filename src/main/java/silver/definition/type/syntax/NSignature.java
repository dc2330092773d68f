/*
 * Abstract node base that fixes its inherited and synthesized attribute counts from Init. It
 * answers attribute-name and default-attribute lookups from static arrays sized by those counts.
 * Its single annotation, core:location, is kept as passed to the constructor and only demanded
 * when first requested. The demanded value is then stored in place of the original.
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

public abstract class NSignature extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__Signature;
	public static final int num_syn_attrs = Init.count_syn__ON__Signature;

	/**
	 * Entries start null. getNameOfInhAttr returns whatever has been stored at the index, and it
	 * throws if the index is outside the count.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];


	protected NSignature(final Object location) {	
		this.coreLocation = location;
	}

	private Object coreLocation;

	@Override
	public final NLocation getAnno_core_location() {
		// Storing the demanded result back means every later call reuses the value already in the
		// field.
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
		throw new SilverInternalError("Invalid annotation " + name);
	}


}
