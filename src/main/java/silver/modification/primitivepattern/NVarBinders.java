/*
 * Abstract base for tree nodes of kind VarBinders. Static arrays sized by the Init counts for this
 * kind keep attribute names, decorators and default synthesized entries, and every subclass
 * instance shares them. Each instance holds a single location annotation, obtained through
 * getAnno_core_location directly or through getAnno by name.
 */
package silver.modification.primitivepattern;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

public abstract class NVarBinders extends common.Node implements Alocation{

	public static final int num_inh_attrs = Init.count_inh__ON__VarBinders;
	public static final int num_syn_attrs = Init.count_syn__ON__VarBinders;
	
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	
	public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();
	
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	
	private Object anno_core_location;
	
	
	protected NVarBinders(Object a_core_location) {
		anno_core_location = a_core_location;
	}
	
	
	@Override
	public final NLocation getAnno_core_location() {
		// The result of common.Util.demand is stored back into the field before the cast, so the
		// next call hands demand that result rather than the original argument.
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
	 * Matching is exact on "core:location". Any other name throws SilverInternalError, and null
	 * throws NullPointerException.
	 */
	public final Object getAnno(String name) {
		if (name.equals("core:location")) {
			return getAnno_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

}
