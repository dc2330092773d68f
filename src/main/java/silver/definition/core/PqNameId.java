/*
 * Builds a QName node that holds one Name child and a location annotation, and exposes that node
 * to the generic runtime through index-based accessors. The constructor stores the child exactly
 * as passed. getChild_id runs the child through common.Util.demand and writes the result back,
 * while getChildLazy returns whatever is stored at that moment. Attribute lookups read static
 * tables that all instances share. getType checks a node that already exists, reify checks
 * reflected ASTs before it calls the constructor, and the nested Factory builds the node from
 * positional arrays.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:qNameId</code>
 * <p>
 * Children: (Name id), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PqNameId extends NQName {
	/**
	 * Slot of the Name child, used by getChild, getChildLazy and childInheritedAttributes; it must
	 * stay below getNumberOfChildren().
	 */
	public static final int i_id = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {NName.class};

	/**
	 * Sizes the three local tables below, so any key passed to getLocal,
	 * getLocalInheritedAttributes or getNameOfLocalAttr must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_qNameId;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every PqNameId shares them, indexed by attribute number; their
	 * entries start as null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NQName.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NQName.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Gives the Name child an array with one entry per inherited attribute of NName; without
		// it, getChildInheritedAttributes(i_id) would return null.
		childInheritedAttributes[i_id] = new common.Lazy[NName.num_inh_attrs];
	}

	/**
	 * Holds either the constructor argument or, once getChild_id has run, the demanded result.
	 */
	private Object child_id;

	public PqNameId(final Object c_id, final Object a_core_location) {
		super(a_core_location);
		this.child_id = c_id;
	}

	/**
	 * Writing back means later calls, and getChildLazy, see the demanded value; the cast throws
	 * ClassCastException if that value is not an NName.
	 */
	public final NName getChild_id() {
		return (NName) (child_id = common.Util.demand(child_id));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_id: return getChild_id();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_id: return child_id;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
	/**
	 * An index at or above NQName.num_syn_attrs throws ArrayIndexOutOfBoundsException, and an
	 * entry never set returns null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Callers must check this first, since evalForward throws instead of returning a node.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:qNameId erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:qNameId"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// getChild_id demands the child here, so computing the type evaluates a child that was
			// passed unevaluated.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(getChild_id()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:definition:core:qNameId'", e);
		}
		// The result is the fixed parameterless QName, whatever the child's type.
		return new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with QName, the
	 * child count must be 1 and the annotations exactly core:location.
	 */
	public static PqNameId reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Takes effect only with assertions enabled; the name check below then fixes both arrays
		// at length one.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]);
		// The type is checked before the child count, so a wrong result type is reported even when
		// the count is also wrong.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:qNameId AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:definition:core:qNameId expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals compares length and order, so an empty array or an extra annotation name
		// both fail.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:qNameId expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_id = null;
		try {
			c_id = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// The 1 and 0 are the total child count and this child's index.
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:qNameId", "id", 1, 0, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:qNameId", "core:location", e);
		}
		return new PqNameId(c_id, a_core_location);
	}

	public static final common.NodeFactory<NQName> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NQName> {
		@Override
		public final NQName invoke(final Object[] children, final Object[] annotations) {
			return new PqNameId(children[0], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// A function from Name to QName with one named annotation, core:location of type
			// Location, the same shape that reify accepts.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:qNameId"; }
	}
}
