/*
 * Abstract base for location-annotated nodes of one nonterminal. Its static tables are sized once
 * from Init's counters, filled by Init and read back through the final getters by index. The
 * core:location annotation is stored as given and passed through Util.demand on first read.
 */
package silver.reflect.concretesyntax;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

public abstract class NAST_c extends Node implements Alocation
{
	public static final int num_inh_attrs = Init.count_inh__ON__AST_c;
	public static final int num_syn_attrs = Init.count_syn__ON__AST_c;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	

	private Object anno_core_location;

	protected NAST_c(Object a_core_location)
	{
		anno_core_location = a_core_location;
	}

	@Override
	public final NLocation getAnno_core_location() {
		// The demanded result is written back to the field, so later calls pass the stored result
		// rather than the original; a value that is not an NLocation fails the cast with
		// ClassCastException.
		return (NLocation)(anno_core_location = Util.demand(anno_core_location));
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	public final Lazy getDefaultSynthesized(int index) {
		return defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) {
		return occurs_inh[index];
	}
	public final String getNameOfSynAttr(int index) {
		return occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[]{"core:location"};
	}

	public final Object getAnno(String name) {
		if (name.equals("core:location")) return getAnno_core_location();
		else throw new SilverInternalError("Invalid annotation " + name);
	}
}
