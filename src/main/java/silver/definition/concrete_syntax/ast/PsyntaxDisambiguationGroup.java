/*
 * Builds and inspects tree nodes for one kind of SyntaxDcl that has four children: a String n, a
 * list of Strings terms, a Boolean applicableToSubsets and a String acode. A node holds each child
 * exactly as it was passed in, and the child's getter demands the value on first use. The
 * attribute equation tables are static, so every instance shares them, and they are indexed by
 * slot numbers that come from the package's Init counters. reify rebuilds a node from a reflective
 * AST after checking its type, child count and annotations, while Factory builds one from a plain
 * child array. This production never forwards.
 */
package silver.definition.concrete_syntax.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

// top::SyntaxDcl ::= n::String terms::[String] applicableToSubsets::Boolean acode::String
/**
 * A disambiguation group: the function named n that chooses among the terminals terms, with its code acode.
 */
public final class PsyntaxDisambiguationGroup extends NSyntaxDcl {

	/**
	 * Child positions. They match the cases of getChild and getChildLazy, the order of childASTs
	 * in reify and the order of children in Factory.invoke.
	 */
	public static final int i_n = 0;
	public static final int i_terms = 1;
	public static final int i_applicableToSubsets = 2;
	public static final int i_acode = 3;

	/**
	 * Runtime classes of the children in index order. terms is given only as Object, although
	 * getChild_terms casts it to ConsCell.
	 */
	public static final Class<?>[] childTypes = { common.StringCatter.class, Object.class, Boolean.class, common.StringCatter.class };

	/**
	 * Read once, when this class loads, so the counter in this package's Init must be complete by
	 * then. The local arrays below are sized from it and are never resized.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_syntaxDisambiguationGroup;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * num_inh_attrs and num_syn_attrs are not declared here; they resolve through NSyntaxDcl. Each
	 * table is shared by all instances of this production and indexed by attribute slot.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child (4). Rows start null, and getChildInheritedAttributes hands a row back as
	 * it is.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each field keeps whatever the constructor received, possibly unevaluated, until its getter
	 * replaces it with the demanded value.
	 */
	private Object child_n;
	private Object child_terms;
	private Object child_applicableToSubsets;
	private Object child_acode;

	/**
	 * Stores the arguments without forcing or checking them, so a child of the wrong class only
	 * shows up later, as a ClassCastException in its getter or as a failure in getType.
	 */
	public PsyntaxDisambiguationGroup(final Object c_n, final Object c_terms, final Object c_applicableToSubsets, final Object c_acode) {
		super();
		this.child_n = c_n;
		this.child_terms = c_terms;
		this.child_applicableToSubsets = c_applicableToSubsets;
		this.child_acode = c_acode;
	}

	public final common.StringCatter getChild_n() {
		// Writes the result of Util.demand back into the field, so later calls reuse it and
		// getChildLazy returns it from then on. The cast throws ClassCastException if the value is
		// not a StringCatter.
		return (common.StringCatter) (child_n = Util.demand(child_n));
	}
	public final ConsCell getChild_terms() {
		return (ConsCell) (child_terms = Util.demand(child_terms));
	}
	public final Boolean getChild_applicableToSubsets() {
		return (Boolean) (child_applicableToSubsets = Util.demand(child_applicableToSubsets));
	}
	public final common.StringCatter getChild_acode() {
		return (common.StringCatter) (child_acode = Util.demand(child_acode));
	}

	@Override
	public Object getChild(final int index) {
		// Goes through the getters, so the child is demanded. An index outside 0 to 3 gives null
		// rather than an exception.
		switch(index) {
			case 0: return getChild_n();
			case 1: return getChild_terms();
			case 2: return getChild_applicableToSubsets();
			case 3: return getChild_acode();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without demanding it: before any getter call this is what the
		// constructor received, and afterwards it is the demanded value.
		switch(index) {
			case 0: return child_n;
			case 1: return child_terms;
			case 2: return child_applicableToSubsets;
			case 3: return child_acode;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * Because hasForward is false, a caller that asks for the forward anyway gets the
	 * SilverInternalError below.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup"; }

	@Override
	public final BaseTypeRep getType() {
		// Checks the children in order n, terms, applicableToSubsets, acode, forcing each one. A
		// SilverException raised while checking a child is wrapped in a TraceException that names
		// that child, so the first bad child ends the whole check.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_n()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
		}
		try {
			// The declared type of terms is a list of String, which the child's runtime type must
			// unify with.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(getChild_terms()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_applicableToSubsets()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'applicableToSubsets' of production 'silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_acode()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'acode' of production 'silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
		}
		// Reached only when all four unifications succeed. The result is SyntaxDcl with an empty
		// array of type arguments.
		return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PsyntaxDisambiguationGroup reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0]);
		// This runs before the child-count check, so a request for another type fails first even
		// if the child count is also wrong.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup AST.");
		// For example, three child ASTs produce "expected 4 child(ren), but got 3."
		if(childASTs.length != 4)
			throw new SilverError("Production silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup expected 4 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {};
		// Arrays.equals against an empty array holds only when annotationNames has length zero, so
		// any annotation at all is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_n = null;
		// Children are reified in order 0 to 3, each at its declared type. A failure is wrapped in
		// ChildReifyTraceException together with the production name, the child name, the count 4
		// and the index, and the later children are not attempted.
		try {
			c_n = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "n", 4, 0, e);
		}
		Object c_terms = null;
		try {
			c_terms = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "terms", 4, 1, e);
		}
		Object c_applicableToSubsets = null;
		try {
			c_applicableToSubsets = Reflection.reify(new BaseTypeRep("Boolean"), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "applicableToSubsets", 4, 2, e);
		}
		Object c_acode = null;
		try {
			c_acode = Reflection.reify(new BaseTypeRep("String"), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "acode", 4, 3, e);
		}
		return new PsyntaxDisambiguationGroup(c_n, c_terms, c_applicableToSubsets, c_acode);
	}

	/**
	 * A single shared factory for this production.
	 */
	public static final NodeFactory<NSyntaxDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxDcl> {
		@Override
		public final NSyntaxDcl invoke(final Object[] children, final Object[] annotations) {
			// Passes children 0 to 3 unforced and ignores annotations. An array with fewer than
			// four children throws ArrayIndexOutOfBoundsException.
			return new PsyntaxDisambiguationGroup(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Function type taking String, a list of String, Boolean and String, returning
			// SyntaxDcl, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("String")), new BaseTypeRep("Boolean"), new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:concrete_syntax:ast:syntaxDisambiguationGroup"; }
	}
}
