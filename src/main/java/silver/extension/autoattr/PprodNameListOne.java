/*
 * Builds the one-name form of a production-name list: a node with a single QName child, which may
 * still be unevaluated, plus a location annotation passed to the superclass. The attribute tables
 * are static arrays shared by every instance, and the instance accessors only index into them, so
 * anything stored there applies to every node of this production. Nodes are created by the
 * constructor, by the positional Factory.invoke, or by reify, which validates reflected ASTs
 * before calling the constructor. getType forces the child to check its type.
 */
package silver.extension.autoattr;

import core.reflect.NAST;

/**
 * Production: <code>silver:extension:autoattr:prodNameListOne</code>
 * <p>
 * Children: (QName h), annotation location
 * <p>
 * A one-element production-name list. Its errors base (empty) is installed by Init.
 * Its structure follows its callers and siblings. It has no equations of its own, so it
 * defines no attribute and does not forward.
 */
public final class PprodNameListOne extends silver.extension.autoattr.NProdNameList {
	/**
	 * Index of the h child, used by getChild, getChildLazy and childInheritedAttributes; it must
	 * stay within these length-1 tables.
	 */
	public static final int i_h = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {silver.definition.core.NQName.class};

	/**
	 * The local count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike; if it is zero, getLocal and getNameOfLocalAttr throw
	 * ArrayIndexOutOfBoundsException for any key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_prodNameListOne;
	/**
	 * Names read by getNameOfLocalAttr; this class writes no entries, so each one starts as null.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.extension.autoattr.NProdNameList.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.extension.autoattr.NProdNameList.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Gives child h one slot for each inherited attribute QName declares; the outer array has
		// only this entry because there is one child.
		childInheritedAttributes[i_h] = new common.Lazy[silver.definition.core.NQName.num_inh_attrs];
	}

	/**
	 * Holds either the child value or an unevaluated thunk until getChild_h forces it.
	 */
	private Object child_h;

	public PprodNameListOne(final Object c_h, final Object a_core_location) {
		super(a_core_location);
		this.child_h = c_h;
	}

	public final silver.definition.core.NQName getChild_h() {
		// Forcing and assigning in one expression caches the result, so later calls skip
		// evaluation and getChildLazy also sees the forced value.
		return (silver.definition.core.NQName) (child_h = common.Util.demand(child_h));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_h: return getChild_h();
		// An out-of-range index yields null rather than an exception, so callers must bound it by
		// getNumberOfChildren.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the field as stored without forcing it; before the first getChild_h this may
		// still be the thunk.
		case i_h: return child_h;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Callers must check this before evalForward, which here only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:prodNameListOne erroneously claimed to forward");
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
	public String getName() { return "silver:extension:autoattr:prodNameListOne"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// getChild_h forces the child here, so an evaluation failure also arrives as a
			// SilverException and gets the same child-named trace as a failed unification.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:extension:autoattr:prodNameListOne'", e);
		}
		return new common.BaseTypeRep("silver:extension:autoattr:ProdNameList", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with ProdNameList, the
	 * child count must be 1 and the annotations exactly core:location.
	 */
	public static PprodNameListOne reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This runs only with assertions enabled; otherwise a shorter annotationASTs array fails
		// later, at annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:autoattr:ProdNameList", new common.TypeRep[0]);
		// The result type is checked before the child count and annotations, so a wrong target
		// type is the error reported even if those are also wrong.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:prodNameListOne AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:prodNameListOne expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals requires the same length and order, so a missing, extra or differently
		// named annotation fails; {"core:location", "x"} is rejected here.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:prodNameListOne expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_h = null;
		try {
			c_h = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// Passes the production, the child name, the total child count 1 and the failing index
			// 0, so the trace pinpoints the child.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:prodNameListOne", "h", 1, 0, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:prodNameListOne", "core:location", e);
		}
		return new PprodNameListOne(c_h, a_core_location);
	}

	public static final common.NodeFactory<silver.extension.autoattr.NProdNameList> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.extension.autoattr.NProdNameList> {
		@Override
		public final silver.extension.autoattr.NProdNameList invoke(final Object[] children, final Object[] annotations) {
			// Nothing checks lengths: children[0] and annotations[0] are taken by position, in the
			// order getType below lists them.
			return new PprodNameListOne(children[0], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Matches the constructor: the result is ProdNameList, there is one QName child, and
			// the single annotation is core:location of type Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:autoattr:ProdNameList", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:autoattr:prodNameListOne"; }
	}
}
