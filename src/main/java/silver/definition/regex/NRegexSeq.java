package silver.definition.regex;

import common.Decorator;
import common.Lazy;

import java.util.LinkedList;

/**
 * Base class for every RegexSeq production; array sizes come from counts in Init, so attribute
 * indexes stay valid only while those counts match the arrays filled elsewhere.
 */
public abstract class NRegexSeq extends common.Node {
	// Number of inherited attributes which can occur on this class
	public static final int num_inh_attrs = Init.count_inh__ON__RegexSeq;
	// Number of synthesized attributes which can occur on this class
	public static final int num_syn_attrs = Init.count_syn__ON__RegexSeq;
	// Names of the inherited attributes, by index
	public static final String[] occurs_inh = new String[num_inh_attrs];
	// Names of the synthesized attributes, by index
	public static final String[] occurs_syn = new String[num_syn_attrs];
	// Holds all decorators for this node type
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	// The default generator for each synthesized attribute if not performing defining a value
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected NRegexSeq() { }
	/**
	 * Fixed per nonterminal, not per node, so all productions share one index space for inherited
	 * attributes.
	 */
	public final int getNumberOfInhAttrs()
	{
		return num_inh_attrs;
	}
	public final int getNumberOfSynAttrs()
	{
		return num_syn_attrs;
	}
	/**
	 * No bounds check; an index outside 0..num_syn_attrs-1 throws ArrayIndexOutOfBoundsException,
	 * and an unset slot yields null.
	 */
	public final common.Lazy getDefaultSynthesized(int index)
	{
		return defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index)
	{
		return occurs_inh[index];
	}
	public final String getNameOfSynAttr(int index)
	{
		return occurs_syn[index];
	}
	/**
	 * This nonterminal carries no annotations, so a fresh empty array is returned on each call.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}
	/**
	 * Any name is invalid here because getAnnoNames is always empty, so this always throws.
	 */
	public final Object getAnno(String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
}
