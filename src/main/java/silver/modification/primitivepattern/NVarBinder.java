/*
 * Abstract base for tree nodes of kind VarBinder. Static per-kind tables, sized by the Init
 * counts, hold attribute names, decorators and default synthesized entries, and subclasses share
 * them. Each instance keeps one location annotation, resolved lazily through getAnno_core_location
 * and also reachable by name through getAnno.
 */
package silver.modification.primitivepattern;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

public abstract class NVarBinder extends common.Node implements Alocation{

	public static final int num_inh_attrs = Init.count_inh__ON__VarBinder;
	public static final int num_syn_attrs = Init.count_syn__ON__VarBinder;
	
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	
	public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();
	
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	
	private Object anno_core_location;

	protected  NVarBinder(Object a_core_location) {
		anno_core_location = a_core_location;
	}


	public final int getNumberOfInhAttrs() {return num_inh_attrs;}
	public final int getNumberOfSynAttrs() {return num_syn_attrs;}
	
	/**
	 * The index must be below num_syn_attrs or ArrayIndexOutOfBoundsException is thrown. An entry
	 * that was never assigned comes back as null.
	 */
	public final common.Lazy getDefaultSynthesized(int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(int index) {
		return occurs_syn[index];
	}

	@Override
	public final NLocation getAnno_core_location() {
		// Whatever common.Util.demand returns replaces the stored object, so repeat calls pass
		// demand that earlier result.
		return (NLocation) (anno_core_location = common.Util.demand(anno_core_location));
	}
	
	public final String[] getAnnoNames() {
		return new String[] {
			"core:location"
		};
	}
	
	/**
	 * Names other than "core:location" raise SilverInternalError. A null name fails with
	 * NullPointerException.
	 */
	public final Object getAnno(String name) {
		if (name.equals("core:location")) {
			return getAnno_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

}
