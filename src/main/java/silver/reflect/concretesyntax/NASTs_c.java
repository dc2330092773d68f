/*
 * Abstract base for nodes of a nonterminal that carries no annotations; its static tables are
 * sized from Init's counters when the class initializes, shared by every subclass node, and
 * indexed straight through the final getters.
 */
package silver.reflect.concretesyntax;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NASTs_c extends Node 
{
	public static final int num_inh_attrs = Init.count_inh__ON__ASTs_c;
	public static final int num_syn_attrs = Init.count_syn__ON__ASTs_c;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	

	protected NASTs_c()
	{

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
		return new String[]{};
	}

	public final Object getAnno(String name) {
		// With no annotations declared, every name is rejected, core:location included, by
		// throwing SilverInternalError.
		throw new SilverInternalError("Invalid annotation " + name);
	}
}
