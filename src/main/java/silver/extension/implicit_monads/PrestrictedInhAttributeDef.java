/*
 * Represents one restricted inherited attribute definition statement as a tree node. The node has
 * a decorated left-hand side dl, a decorated attribute occurrence attr and an expression e, plus a
 * location annotation handed to the superclass. Children are held as possibly unevaluated objects
 * and forced on first typed access. The attribute tables are static arrays shared by every
 * instance and indexed by attribute number. getType, reify and Factory.getType describe the same
 * three child types in the same order, so a change to one child's type must be made in all three
 * places.
 */
package silver.extension.implicit_monads;

import core.reflect.NAST;

/**
 * Production: <code>silver:extension:implicit_monads:restrictedInhAttributeDef</code>
 * <p>
 * Children: (Decorated DefLHS dl; Decorated QNameAttrOccur attr; Expr e), annotation location
 * <p>
 * The definition of a restricted inherited attribute: what the definition dispatcher of a
 * restrictedInhDcl gives, with the children of its sibling restrictedSynAttributeDef.
 * Its structure follows its callers and siblings. It has no equations of its own, so it
 * defines no attribute and does not forward.
 */
public final class PrestrictedInhAttributeDef extends silver.definition.core.NProductionStmt {
	/**
	 * Positions of the children: dl at 0, attr at 1, e at 2. getChild, getChildLazy and
	 * childInheritedAttributes use these indices, and reify and Factory.invoke depend on the same
	 * order.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * Runtime classes of the children by position; dl and attr are already decorated nodes, so
	 * only e is an undecorated NExpr.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.DecoratedNode.class, common.DecoratedNode.class, silver.definition.core.NExpr.class};

	/**
	 * Read once when the class is initialized, so Init's counter must hold its final value by
	 * then; the local tables below are sized from it and never grow afterwards.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_restrictedInhAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Tables shared by every instance of this production, indexed by the attribute numbers of
	 * ProductionStmt.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * One slot per child, but only the slot for e gets an array below; the slots for dl and attr
	 * stay null, so getChildInheritedAttributes returns null for indices 0 and 1.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Sized to Expr's inherited attribute count so an equation for any inherited attribute of
		// e can be stored at its index.
		childInheritedAttributes[i_e] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each holds either the child value or a not-yet-evaluated form until its getter replaces it
	 * with the demanded result.
	 */
	private Object child_dl;
	private Object child_attr;
	private Object child_e;

	/**
	 * Stores the children without evaluating them; the location goes to NProductionStmt.
	 */
	public PrestrictedInhAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_core_location) {
		super(a_core_location);
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}

	public final common.DecoratedNode getChild_dl() {
		// Writing the demanded value back into the field makes later calls reuse it instead of
		// evaluating again.
		return (common.DecoratedNode) (child_dl = common.Util.demand(child_dl));
	}

	public final common.DecoratedNode getChild_attr() {
		return (common.DecoratedNode) (child_attr = common.Util.demand(child_attr));
	}

	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (child_e = common.Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child at the given index; any index outside 0 to 2 gives null rather than an
		// exception.
		switch (index) {
		case i_dl: return getChild_dl();
		case i_attr: return getChild_attr();
		case i_e: return getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored form as is, without forcing, so the result may be an unevaluated
		// child until a getter has run.
		switch (index) {
		case i_dl: return child_dl;
		case i_attr: return child_attr;
		case i_e: return child_e;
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
	/**
	 * Always false, so evalForward must not be reached; if it is called anyway, it throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:implicit_monads:restrictedInhAttributeDef erroneously claimed to forward");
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
	public String getName() { return "silver:extension:implicit_monads:restrictedInhAttributeDef"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Calling getChild_dl forces the child, so getType evaluates all three children in order
		// and stops at the first one that fails.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:DefLHS", new common.TypeRep[0]), common.Reflection.getType(getChild_dl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:extension:implicit_monads:restrictedInhAttributeDef'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), common.Reflection.getType(getChild_attr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:extension:implicit_monads:restrictedInhAttributeDef'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:implicit_monads:restrictedInhAttributeDef'", e);
		}
		// Every child matched, so the node's own type is ProductionStmt with no type parameters.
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
	public static PrestrictedInhAttributeDef reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; the annotation names and their ASTs must pair
		// up by position.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
		// The requested type must unify with ProductionStmt; asking for an Expr here raises the
		// error before any child is examined.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:restrictedInhAttributeDef AST.");
		}
		// For example, two child ASTs give the message "expected 3 child(ren), but got 2."
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:restrictedInhAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals compares both length and order, so an empty annotation list or any extra
		// name fails, and annotationASTs[0] below is always the location.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:restrictedInhAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_dl = null;
		try {
			// Each child is reified against its declared type; on failure the error is rewrapped
			// with the production, the child name, the child count 3 and the position, here 0.
			c_dl = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:DefLHS", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:restrictedInhAttributeDef", "dl", 3, 0, e);
		}
		Object c_attr = null;
		try {
			c_attr = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:restrictedInhAttributeDef", "attr", 3, 1, e);
		}
		Object c_e = null;
		try {
			c_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:restrictedInhAttributeDef", "e", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// The single annotation is rebuilt as a core:Location and passed to the constructor,
			// as Factory.invoke does with annotations[0].
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:implicit_monads:restrictedInhAttributeDef", "core:location", e);
		}
		// Children go to the constructor in dl, attr, e order, matching the index constants.
		return new PrestrictedInhAttributeDef(c_dl, c_attr, c_e, a_core_location);
	}

	/**
	 * Shared instance through which nodes of this production are built from positional arrays.
	 */
	public static final common.NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NProductionStmt> {
		@Override
		public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Maps children by position (0 to dl, 1 to attr, 2 to e) and takes the location from
			// annotations[0]; unlike reify, it checks neither types nor counts.
			return new PrestrictedInhAttributeDef(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Function type ProductionStmt over the three child types, with one named annotation
			// core:location of type Location; it must stay in step with getType and reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("Decorated silver:definition:core:DefLHS", new common.TypeRep[0]), new common.BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:implicit_monads:restrictedInhAttributeDef"; }
	}
}
