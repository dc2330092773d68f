/*
 * Represents one production-statement node with two String children, one already decorated QName
 * child, and a location annotation that is passed to the NProductionStmt superclass. Each child is
 * stored as given, possibly unevaluated, and is forced on its first typed access. The static
 * attribute tables belong to the production and are shared by every instance; this class puts
 * nothing into them. Instances come from the constructor, from the shared Factory working on
 * positional arrays, or from reify, which checks the result type, the child count and the
 * annotation names before it rebuilds each child in index order.
 */
package silver.extension.autoattr;

import core.reflect.NAST;

/**
 * Production: <code>silver:extension:autoattr:propagateUnificationSyn</code>
 * <p>
 * Children: (String inh; String synPartial; Decorated QName syn), annotation location
 * <p>
 * The propagate statement of a unification attribute's synthesized half: unificationSynDcl's
 * dispatcher fixes inh and synPartial and leaves syn and the location open.
 * Its structure follows its callers and siblings. It has no equations of its own, so it
 * defines no attribute and does not forward.
 */
public final class PpropagateUnificationSyn extends silver.definition.core.NProductionStmt {
	/**
	 * Child positions used by getChild, getChildLazy and the childInheritedAttributes slots. They
	 * must match the constructor's parameter order, the Factory's children array and the order
	 * reify reads childASTs.
	 */
	public static final int i_inh = 0;
	public static final int i_synPartial = 1;
	public static final int i_syn = 2;
	/**
	 * Runtime classes of the children in index order. The syn child is a DecoratedNode because the
	 * QName arrives already decorated.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, common.StringCatter.class, common.DecoratedNode.class};

	/**
	 * Local attribute count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes. A count of zero makes every local lookup throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateUnificationSyn;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by ProductionStmt's inherited attribute count even though hasForward returns false, so
	 * getForwardInheritedAttributes has a slot for each valid index.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * One row per child (3). No row is allocated here, so getChildInheritedAttributes returns null
	 * for keys 0 to 2.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Each child field holds either the value itself or a deferred computation until a getter
	 * demands it.
	 */
	private Object child_inh;
	private Object child_synPartial;
	private Object child_syn;

	/**
	 * The constructor stores the children without evaluating them, so a failing child surfaces
	 * only when it is first read.
	 */
	public PpropagateUnificationSyn(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_core_location) {
		super(a_core_location);
		this.child_inh = c_inh;
		this.child_synPartial = c_synPartial;
		this.child_syn = c_syn;
	}

	public final common.StringCatter getChild_inh() {
		// Util.demand evaluates the stored object and writes the result back, so later calls
		// return the cached value without evaluating again. A value of another type fails at the
		// cast with ClassCastException.
		return (common.StringCatter) (child_inh = common.Util.demand(child_inh));
	}

	public final common.StringCatter getChild_synPartial() {
		return (common.StringCatter) (child_synPartial = common.Util.demand(child_synPartial));
	}

	public final common.DecoratedNode getChild_syn() {
		return (common.DecoratedNode) (child_syn = common.Util.demand(child_syn));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child. An index outside 0 to 2 returns null instead of throwing.
		switch (index) {
		case i_inh: return getChild_inh();
		case i_synPartial: return getChild_synPartial();
		case i_syn: return getChild_syn();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it. Before the matching getter has run, this
		// may still be the deferred computation.
		switch (index) {
		case i_inh: return child_inh;
		case i_synPartial: return child_synPartial;
		case i_syn: return child_syn;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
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
		throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:propagateUnificationSyn erroneously claimed to forward");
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
	public String getName() { return "silver:extension:autoattr:propagateUnificationSyn"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Children are forced and checked in index order, and the first failure stops the method.
		// For example, if inh is not a String, synPartial and syn are never demanded. The
		// SilverInternalError thrown inside the try is itself caught and wrapped, so every failure
		// reaches the caller as a TraceException that names the child.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:propagateUnificationSyn'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_synPartial()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:extension:autoattr:propagateUnificationSyn'", e);
		}
		try {
			// The expected type of syn is the Decorated QName type with an empty argument list,
			// the same type reify and Factory.getType use.
			if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_syn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:propagateUnificationSyn'", e);
		}
		// The result is the nonterminal type, not a type of this production.
		return new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with ProductionStmt, the
	 * child count must be 3 and the annotations exactly core:location.
	 */
	public static PpropagateUnificationSyn reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled. With assertions off, a shorter annotationASTs
		// array shows up later as an index error at annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
		// Unification may bind type variables in resultType. A mismatch throws SilverError naming
		// both types.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateUnificationSyn AST.");
		}
		// For example, two child ASTs give "expected 3 child(ren), but got 2."
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateUnificationSyn expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals needs the same length and order, so only the array {"core:location"}
		// passes. An empty array, or a second annotation, fails here before any child is reified.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateUnificationSyn expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_inh = null;
		try {
			// Each child is reified against its declared type. A failure is wrapped with the child
			// name, the total of 3 and its position, here 0.
			c_inh = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateUnificationSyn", "inh", 3, 0, e);
		}
		Object c_synPartial = null;
		try {
			c_synPartial = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateUnificationSyn", "synPartial", 3, 1, e);
		}
		Object c_syn = null;
		try {
			c_syn = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateUnificationSyn", "syn", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// Index 0 relies on the name check above and the length assert, which together leave
			// exactly one annotation AST.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:propagateUnificationSyn", "core:location", e);
		}
		// The reified values are passed already evaluated, so the getters only cast them.
		return new PpropagateUnificationSyn(c_inh, c_synPartial, c_syn, a_core_location);
	}

	/**
	 * A single stateless factory shared by every caller that builds this production by position.
	 */
	public static final common.NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NProductionStmt> {
		@Override
		public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Maps positions straight to constructor parameters: children[0] to children[2] in
			// index order, and annotations[0] as the location. Shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			return new PpropagateUnificationSyn(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Signature of the production: three child types, one annotation core:location of type
			// core:Location, and result ProductionStmt. It must stay in step with getType and
			// reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String"), new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:autoattr:propagateUnificationSyn"; }
	}
}
