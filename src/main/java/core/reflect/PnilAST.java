/*
 * Represents the empty list among the reflective AST lists: a node with no children, no
 * annotations and no forward. Its per-production tables are static and shared by every instance.
 * They are sized from counters in core.reflect.Init and in the nonterminal class when the class
 * loads. Nodes come from the constructor, from factory.invoke, which ignores its arguments, or
 * from reify, which first checks that a reflected tree really describes this production.
 */
package core.reflect;

/**
 * Production core:reflect:nilAST: the empty list of ASTs.
 */
public final class PnilAST extends core.reflect.NASTs {

	public static final Class<?>[] childTypes = new Class<?>[] {};
	/**
	 * Read once, when the class is first loaded, so the local tables keep whatever count
	 * core.reflect.Init held at that moment.
	 */
	public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_nilAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Length zero because there are no children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];


	public PnilAST() {
		super();
	}

	@Override
	public Object getChild(final int index) {
		// Every index falls to the default, so each request yields null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 0; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// hasForward answers false, so this is reached only by a caller that ignores that answer;
		// it throws rather than hand back a node.
		throw new common.exceptions.SilverInternalError("Production core:reflect:nilAST erroneously claimed to forward");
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
	public String getName() { return "core:reflect:nilAST"; }

	@Override
	public final common.BaseTypeRep getType() {
		return new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks run in a fixed order: type, then child count, then annotation names. The first
	 * failure is thrown as a SilverError. For example, a call with one child tree and a matching
	 * type passes the first check and fails with "expected 0 child(ren), but got 1".
	 */
	public static PnilAST reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		// Checked only when the JVM runs with assertions enabled.
		assert annotationNames.length == annotationTrees.length;
		final common.TypeRep actualType = new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[] {});
		// The caller's expected type must agree with this production's fixed type before the
		// children are looked at.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:reflect:nilAST AST.");
		}
		if(childTrees.length != 0) {
			throw new common.exceptions.SilverError("Production core:reflect:nilAST expected 0 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// Arrays.equals against an empty array accepts only an empty array, so any annotation
		// name, or a null array, fails here.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:reflect:nilAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		return new PnilAST();
	}

	public static final common.NodeFactory<core.reflect.NASTs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.reflect.NASTs> {
		@Override
		public final core.reflect.NASTs invoke(final Object[] children, final Object[] annotations) {
			// Neither array is read, so any arguments, even null, give a fresh empty list.
			return new PnilAST();
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// No parameters and no annotations; the result type is core:reflect:ASTs.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[] {}), new common.TypeRep[] {}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:reflect:nilAST"; }
	}
}
