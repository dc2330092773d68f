/*
 * Abstract base for tree nodes of kind PrimPatterns. Static arrays sized from the Init counts for
 * this kind hold attribute names, decorators and default synthesized entries, and all instances
 * share them. Each instance stores one location annotation, which is read through
 * getAnno_core_location or the name-keyed getAnno.
 */
package silver.modification.primitivepattern;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

public abstract class NPrimPatterns extends common.Node implements Alocation{

	public static final int num_inh_attrs = Init.count_inh__ON__PrimPatterns;
	public static final int num_syn_attrs = Init.count_syn__ON__PrimPatterns;
	
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	
	public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();
	
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	
	private Object anno_core_location;
	
	
	protected  NPrimPatterns(Object a_core_location) {
		anno_core_location = a_core_location;
	}
	
	
	@Override
	public final NLocation getAnno_core_location() {
		// The field is overwritten with whatever common.Util.demand returns, so each call after
		// the first passes demand the earlier result instead of the constructor argument.
		return (NLocation) (anno_core_location = common.Util.demand(anno_core_location));
	}

	public final int getNumberOfInhAttrs() {return num_inh_attrs;}
	public final int getNumberOfSynAttrs() {return num_syn_attrs;}
	
	public final common.Lazy getDefaultSynthesized(int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(int index) {
		return occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[] {
			"core:location"
		};
	}

	/**
	 * Only "core:location" is accepted. Other names throw SilverInternalError, and null throws
	 * NullPointerException, because equals is called on the argument.
	 */
	public final Object getAnno(String name) {
		if (name.equals("core:location")) {
			return getAnno_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
}
