/*
 * Builds a tree node of type ProductionRHSElem from three children (a Name, a ColonColon_t token
 * and a TypeExpr) plus a location annotation. Children are stored as plain objects. Each typed
 * getter forces its child through demand and writes the result back into the field. The static
 * arrays are attribute slots that every instance shares, sized from Init and NProductionRHSElem
 * counts. getChild and getSynthesized read from them by index. Instances come either from reify,
 * which validates reflected ASTs first, or from Factory.invoke, which takes ready values in fixed
 * positional order.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:productionRHSElem</code>
 * <p>
 * Children: (Name id; ColonColon_t _G_1; TypeExpr t), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PproductionRHSElem extends NProductionRHSElem {
	/**
	 * Child indices; they must agree with the constructor's argument order, childTypes, getChild,
	 * getChildLazy and the positions Factory.invoke reads from its children array.
	 */
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	/**
	 * Child classes listed in index order, so childTypes[i_t] is the TypeExpr class.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {NName.class, TColonColon_t.class, silver.definition.type.syntax.NTypeExpr.class};

	/**
	 * Local attribute count from Init; it sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so valid keys for all three run from 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_productionRHSElem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the nonterminal's attribute numbers, so the array lengths come from
	 * NProductionRHSElem rather than from this production.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionRHSElem.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionRHSElem.num_syn_attrs];
	/**
	 * One outer slot per child; the static block fills only id and t, so the entry at i__G_1 stays
	 * null and getChildInheritedAttributes(i__G_1) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each inner array is sized by the child's own inherited-attribute count, for example
		// NName.num_inh_attrs for the id child.
		childInheritedAttributes[i_id] = new common.Lazy[NName.num_inh_attrs];
		childInheritedAttributes[i_t] = new common.Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}

	/**
	 * Held as Object so a child can be stored before it is demanded; the typed getters replace the
	 * field with the demanded value.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_t;

	public PproductionRHSElem(final Object c_id, final Object c__G_1, final Object c_t, final Object a_core_location) {
		// The location goes to the superclass; children are stored as given, with no forcing or
		// type check at construction.
		super(a_core_location);
		this.child_id = c_id;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}

	public final NName getChild_id() {
		// Assigning the demanded value back to child_id means later calls, and getChildLazy, see
		// the forced value; the cast throws ClassCastException if it is not an NName.
		return (NName) (child_id = common.Util.demand(child_id));
	}

	public final TColonColon_t getChild__G_1() {
		return (TColonColon_t) (child__G_1 = common.Util.demand(child__G_1));
	}

	public final silver.definition.type.syntax.NTypeExpr getChild_t() {
		return (silver.definition.type.syntax.NTypeExpr) (child_t = common.Util.demand(child_t));
	}

	@Override
	public Object getChild(final int index) {
		// Indices outside 0 to 2 give null rather than an exception, so getChild(3) returns null.
		switch (index) {
		case i_id: return getChild_id();
		case i__G_1: return getChild__G_1();
		case i_t: return getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field without demanding it: before a typed getter runs this is the
		// constructor argument, afterwards the forced value.
		switch (index) {
		case i_id: return child_id;
		case i__G_1: return child__G_1;
		case i_t: return child_t;
		default: return null;
		}
	}

	/**
	 * Fixed at 3, matching the outer length of childInheritedAttributes and the three index
	 * constants.
	 */
	@Override
	public final int getNumberOfChildren() { return 3; }
	/**
	 * No range check; an index at or beyond NProductionRHSElem.num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Returning false tells callers not to forward; evalForward below throws if it is reached
	 * anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:productionRHSElem erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:productionRHSElem"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Each child gets its own try block so a failure is wrapped in a TraceException naming
		// that child; calling the getter here also forces the child.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(getChild_id()))) {
				// A false unify result is turned into an exception so it passes through the same
				// catch and trace wrapping as exceptions thrown during unification.
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:definition:core:productionRHSElem'", e);
		}
		try {
			// This type is built without a type-argument array, unlike the Name and TypeExpr
			// checks.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:productionRHSElem'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0]), common.Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:definition:core:productionRHSElem'", e);
		}
		// Reached only after all three children unify.
		return new common.BaseTypeRep("silver:definition:core:ProductionRHSElem", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with ProductionRHSElem, the
	 * child count must be 3 and the annotations exactly core:location.
	 */
	public static PproductionRHSElem reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only with assertions enabled; because the name check below requires exactly one
		// annotation, a shorter annotationASTs would instead fail at annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionRHSElem", new common.TypeRep[0]);
		// The result type is checked before childASTs is touched, so a mismatch fails without
		// reifying any child.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:productionRHSElem AST.");
		}
		// The count is checked before childASTs[0] to [2] are indexed, so a two-element array
		// gives a SilverError, not an index exception.
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:definition:core:productionRHSElem expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals demands the same length and order: an empty array, an extra annotation or
		// a null array all fail here.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:productionRHSElem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_id = null;
		try {
			// On failure the trace records the production, child name id, child count 3 and
			// position 0.
			c_id = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:productionRHSElem", "id", 3, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:productionRHSElem", "_G_1", 3, 1, e);
		}
		Object c_t = null;
		try {
			c_t = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:productionRHSElem", "t", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// Index 0 is core:location because the name check above allows only that single
			// annotation.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:productionRHSElem", "core:location", e);
		}
		// Arguments follow the child index order, with the annotation last.
		return new PproductionRHSElem(c_id, c__G_1, c_t, a_core_location);
	}

	public static final common.NodeFactory<NProductionRHSElem> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProductionRHSElem> {
		@Override
		public final NProductionRHSElem invoke(final Object[] children, final Object[] annotations) {
			// Reads positions directly: children 0 to 2 become id, _G_1 and t, and annotations[0]
			// becomes location. There is no type or length check, so short arrays throw
			// ArrayIndexOutOfBoundsException.
			return new PproductionRHSElem(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the constructor as a function: it returns ProductionRHSElem, takes three
			// child types in index order, and takes one annotation named core:location of type
			// core:Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionRHSElem", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ColonColon_t"), new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:productionRHSElem"; }
	}
}
