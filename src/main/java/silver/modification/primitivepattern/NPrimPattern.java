/*
 * Abstract base for tree nodes of kind PrimPattern. Static arrays sized from the Init counts hold
 * per-kind attribute names, decorators and default synthesized entries, and every subclass
 * instance shares them. Each instance carries one location annotation, reached through getAnno or
 * getAnno_core_location.
 */
package silver.modification.primitivepattern;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

public abstract class NPrimPattern extends common.Node implements Alocation{

	public static final int num_inh_attrs = Init.count_inh__ON__PrimPattern;
	public static final int num_syn_attrs = Init.count_syn__ON__PrimPattern;
	
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	
	public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();
	
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	
	private Object anno_core_location;
	
	
	protected  NPrimPattern(Object a_core_location) {
		anno_core_location = a_core_location;
	}
	
	
	@Override
	public final NLocation getAnno_core_location() {
		// The stored object is passed through common.Util.demand, and the result is written back
		// to the field, so later calls hand demand that result rather than the constructor
		// argument.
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
	 * Only the exact string "core:location" matches. Any other name raises SilverInternalError,
	 * and a null name throws NullPointerException from equals.
	 */
	public final Object getAnno(String name) {
		if (name.equals("core:location")) {
			return getAnno_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

}
