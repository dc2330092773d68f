/*
 * Abstract node base for syntax roots, keeping inherited and synthesized attribute counts and
 * per-index name and default tables in static fields that every instance reads.
 */
package silver.definition.concrete_syntax.ast;

public abstract class NSyntaxRoot extends common.Node {
protected NSyntaxRoot() {
	super();
}

public static final int num_inh_attrs = Init.count_inh__ON__SyntaxRoot;

public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public static final int num_syn_attrs = Init.count_syn__ON__SyntaxRoot;

public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int _iatt) {
	return defaultSynthesizedAttributes[_iatt];
}
/**
 * One slot per inherited attribute; getNameOfInhAttr returns the slot directly, null if it was
 * never filled.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];

public final String getNameOfInhAttr(final int _iatt) {
	return occurs_inh[_iatt];
}
public static final String[] occurs_syn = new String[num_syn_attrs];

public final String getNameOfSynAttr(final int _iatt) {
	return occurs_syn[_iatt];
}

/**
 * A single static list shared by every node of this nonterminal; it starts empty.
 */
public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
public final String[] getAnnoNames() {
	return new String[] {};
}

/**
 * Every name is invalid here, since this node declares no annotations.
 */
public final Object getAnno(final String name) {
	throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}
}
