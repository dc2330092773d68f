/*
 * Pairs an annotation name with the AST of its value as one NamedAST node. Both children are
 * stored as given and demanded on first access, with the demanded value written back. Only the
 * value child gets an inherited-attribute table, because the name is a plain string. getType
 * checks the name as String and the value as AST, and reify rebuilds the pair from an AST after
 * validating it, while Factory exposes the constructor generically.
 */
package core.reflect;

/**
 * Production core:reflect:namedAST: an annotation name with the AST of its value.
 */
public final class PnamedAST extends core.reflect.NNamedAST {

	/**
	 * Name and value positions; they must match the constructor order and childTypes, where the
	 * name is a StringCatter and the value an NAST.
	 */
	public static final int i_n = 0;
	public static final int i_v = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, core.reflect.NAST.class};
	public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_namedAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Two rows, but only the value row is filled below; row i_n stays null, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		// A nonterminal child is decorated with a table of its own inherited attributes.
		childInheritedAttributes[i_v] = new common.Lazy[core.reflect.NAST.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Each field holds its constructor argument until the matching getter stores the demanded
	 * value in it.
	 */
	private Object child_n;
	private Object child_v;

	public PnamedAST(final Object c_n, final Object c_v) {
		super();
		this.child_n = c_n;
		this.child_v = c_v;
	}

	/**
	 * Stores the demanded value before casting, so later calls and getChildLazy see it; a
	 * non-StringCatter throws ClassCastException.
	 */
	public final common.StringCatter getChild_n() {
		return (common.StringCatter)(child_n = common.Util.demand(child_n));
	}

	public final core.reflect.NAST getChild_v() {
		return (core.reflect.NAST)(child_v = common.Util.demand(child_v));
	}

	/**
	 * Indices 0 and 1 are demanded through the getters; any other index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_n();
		case 1: return getChild_v();
		default: return null;
		}
	}

	/**
	 * Returns the fields as stored, without demanding: raw arguments before any getter call,
	 * demanded values afterwards.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_n;
		case 1: return child_v;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Never forwards, so evalForward throws if a caller calls it anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:reflect:namedAST erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "core:reflect:namedAST"; }

	/**
	 * Forces both children: the name is unified with String and the value with AST. A
	 * SilverException for either is rethrown as a TraceException naming n or v, and NamedAST is
	 * returned only after both checks pass.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_n()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'core:reflect:namedAST'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {}), common.Reflection.getType(getChild_v()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'core:reflect:namedAST'", e); }
		return new common.BaseTypeRep("core:reflect:NamedAST", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * The checks, in order, are type against NamedAST, exactly two child trees and no annotations.
	 * For example, one child tree fails with expected 2 child(ren), but got 1.
	 */
	public static PnamedAST reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.TypeRep actualType = new common.BaseTypeRep("core:reflect:NamedAST", new common.TypeRep[] {});
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:reflect:namedAST AST.");
		}
		if(childTrees.length != 2) {
			throw new common.exceptions.SilverError("Production core:reflect:namedAST expected 2 child(ren), but got " + childTrees.length + ".");
		}
		// Any annotation name, or a null annotationNames array, fails the comparison with this
		// empty array.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:reflect:namedAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_n = null;
		try {
			// The name is reified first as a String; its failure carries child n, count 2 and
			// index 0, so the value is never reified.
			c_n = common.Reflection.reify(new common.BaseTypeRep("String"), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:reflect:namedAST", "n", 2, 0, e); }
		Object c_v = null;
		try {
			// The value is reified as AST, and any failure is reported with child v and index 1.
			c_v = common.Reflection.reify(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {}), childTrees[1]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:reflect:namedAST", "v", 2, 1, e); }
		return new PnamedAST(c_n, c_v);
	}

	public static final common.NodeFactory<core.reflect.NNamedAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.reflect.NNamedAST> {
		@Override
		public final core.reflect.NNamedAST invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored and the array is not length-checked; fewer than two children
			// throws ArrayIndexOutOfBoundsException.
			return new PnamedAST(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Function type from String and AST to NamedAST, with no annotation names or types.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:NamedAST", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:reflect:namedAST"; }
	}
}
