/*
 * Defines a tree node with one child, a lazily held list of DclInfo values, which does not
 * forward. Its only attribute set in the code shown is the base value of the maybeOccursDefs
 * collection attribute, which wraps that child in Pjust. The attribute tables are static, so every
 * instance shares them. initProductionAttributeDefinitions must fill the maybeOccursDefs slot
 * before getSynthesized can return it. Nodes are built by reify from an AST, which validates type,
 * child count and annotations first, or by Factory from a plain child array.
 */
package silver.driver.util;

import common.CollectionAttribute;
import common.DecoratedNode;

import core.Pjust;

public final class PoccursDefsInterfaceItem extends NInterfaceItem {

	public static final int i_val = 0;

	public static final Class<?>[] childTypes = {DecoratedNode.class};

	/**
	 * Static tables are indexed by the attribute numbers in Init and shared by all instances.
	 * childInheritedAttributes has one row for the single child. Rows and slots stay null until
	 * initialization code stores a Lazy in them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_occursDefsInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Holds either an unevaluated thunk or its forced value; getChild_val overwrites it with the
	 * forced result so evaluation happens at most once.
	 */
	private Object child_val;

	public PoccursDefsInterfaceItem(final Object c_val) {
		super();
		child_val = c_val;
	}
	/**
	 * common.Util.demand forces the stored value, and the assignment caches it back into child_val
	 * before the cast to ConsCell.
	 */
	public final common.ConsCell getChild_val() { return (common.ConsCell)((child_val = common.Util.demand(child_val))); }

	/**
	 * Index 0 (i_val) yields the forced child; any other index yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_val: return this.getChild_val();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, returns whatever child_val currently holds, possibly an unforced thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_val: return child_val;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Because this returns false, evalForward is not expected to be called; if it is, it throws an
	 * internal error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:driver:util:occursDefsInterfaceItem erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:driver:util:occursDefsInterfaceItem"; }
	/**
	 * Forces the child and unifies its runtime type with the list-of-DclInfo type; a mismatch
	 * raises SilverInternalError, which is rethrown as a TraceException naming child 'val'.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		final common.TypeRep alpha;

		try {
			alpha = new common.ListTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {}));
			if(!common.TypeRep.unify(alpha, common.Reflection.getType(this.getChild_val()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:driver:util:occursDefsInterfaceItem'", e);
		}

		return new common.BaseTypeRep("silver:driver:util:InterfaceItem", new common.TypeRep[] {});
	}

	/**
	 * The collection attribute object is created only if its slot is empty, so repeated calls
	 * reuse it, while setBase runs on every call. The base value is Pjust around child 0 taken
	 * as-is and lazily, so it is neither decorated nor forced here.
	 */
	static void initProductionAttributeDefinitions() {
	
		if(synthesizedAttributes[Init.silver_driver_util_maybeOccursDefs__ON__silver_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_driver_util_maybeOccursDefs__ON__silver_driver_util_InterfaceItem] = new CAmaybeOccursDefs(Init.silver_driver_util_maybeOccursDefs__ON__silver_driver_util_InterfaceItem);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_driver_util_maybeOccursDefs__ON__silver_driver_util_InterfaceItem]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new Pjust(context.childAsIsLazy(0));
				}
			});
	}

	/**
	 * Checks run in order: result type unification, exactly one child, then an empty annotation
	 * list. For example, two child ASTs fail with "expected 1 child(ren), but got 2."
	 */
	public static PoccursDefsInterfaceItem reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		final common.TypeRep givenType = new common.BaseTypeRep("silver:driver:util:InterfaceItem", new common.TypeRep[] {});
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:occursDefsInterfaceItem AST.");
		}

		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:driver:util:occursDefsInterfaceItem expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		}
		
       	final String[] expectedAnnotationNames = new String[] {};
        // Arrays.equals against an empty array fails for any supplied annotation name, and also
        // for a null array.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        	throw new common.exceptions.SilverError("Production silver:driver:util:occursDefsInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
		
		Object c_val = null;
		try {
			// Failures while rebuilding the child are wrapped with the child name "val", child
			// count 1 and index 0.
			c_val = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {})), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:driver:util:occursDefsInterfaceItem", "val", 1, 0, e);
		}

		return new PoccursDefsInterfaceItem(c_val);
	}

	public static final common.NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NInterfaceItem> {

		public Factory() { super(); }

		@Override
		public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
			return new PoccursDefsInterfaceItem(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			final common.TypeRep alpha = new common.ListTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {}));

			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:driver:util:InterfaceItem", new common.TypeRep[] {}), new common.TypeRep[] {alpha}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:driver:util:occursDefsInterfaceItem"; }
	}
}
