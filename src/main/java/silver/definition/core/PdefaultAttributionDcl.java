/*
 * Represents one node of the defaultAttributionDcl production, with four children (an already
 * decorated QName at, two BracketedOptTypeExprs attl and nttl, and an undecorated QName nt) plus a
 * location annotation, and types itself as an AGDcl. The typed getters demand each child on first
 * access and write the result back into its field. Attribute lookups index into static tables
 * shared by all instances. reify rebuilds a node from reflected ASTs after checking the result
 * type, child count and annotation names, and Factory builds one from positional arrays; the node
 * never forwards.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:defaultAttributionDcl</code>
 * <p>
 * Children: (Decorated QName at; BracketedOptTypeExprs attl; QName nt; BracketedOptTypeExprs nttl), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PdefaultAttributionDcl extends NAGDcl {
	/**
	 * These indices are shared by the constructor, childTypes, getChild, getChildLazy and reify.
	 * attl and nttl have the same type at positions 1 and 3, so swapping them would still pass
	 * every type check here.
	 */
	public static final int i_at = 0;
	public static final int i_attl = 1;
	public static final int i_nt = 2;
	public static final int i_nttl = 3;
	/**
	 * Entry 0 is DecoratedNode rather than NQName because at is supplied already decorated.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.DecoratedNode.class, silver.definition.type.syntax.NBracketedOptTypeExprs.class, NQName.class, silver.definition.type.syntax.NBracketedOptTypeExprs.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_defaultAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * The static block leaves slot i_at null, so this production holds no inherited-attribute
	 * table for the decorated child; slots 1 to 3 get arrays.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// attl and nttl get separate arrays of the same size, so entries stored for one child
		// never appear in the other's table.
		childInheritedAttributes[i_attl] = new common.Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_nt] = new common.Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_nttl] = new common.Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}

	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;

	public PdefaultAttributionDcl(final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_core_location) {
		// The location annotation is handed to NAGDcl rather than kept here.
		super(a_core_location);
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}

	public final common.DecoratedNode getChild_at() {
		// Writes demand's result back into child_at; the cast throws ClassCastException if the
		// demanded value is not a DecoratedNode.
		return (common.DecoratedNode) (child_at = common.Util.demand(child_at));
	}

	public final silver.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
		return (silver.definition.type.syntax.NBracketedOptTypeExprs) (child_attl = common.Util.demand(child_attl));
	}

	public final NQName getChild_nt() {
		return (NQName) (child_nt = common.Util.demand(child_nt));
	}

	public final silver.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
		return (silver.definition.type.syntax.NBracketedOptTypeExprs) (child_nttl = common.Util.demand(child_nttl));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 to 3 returns null instead of throwing.
		switch (index) {
		case i_at: return getChild_at();
		case i_attl: return getChild_attl();
		case i_nt: return getChild_nt();
		case i_nttl: return getChild_nttl();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns each field as currently stored, without demanding it: the constructor argument,
		// or the demanded value once its getter has run.
		switch (index) {
		case i_at: return child_at;
		case i_attl: return child_attl;
		case i_nt: return child_nt;
		case i_nttl: return child_nttl;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * No forward is declared, so evalForward throws if it is ever called.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:defaultAttributionDcl erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	/**
	 * occurs_local starts empty and nothing in this class fills it, so the index must be below
	 * num_local_attrs and the result may be null.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:definition:core:defaultAttributionDcl"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// at is checked against the single base-type name "Decorated
		// silver:definition:core:QName", while nt below uses plain QName; the two types differ
		// only by that prefix inside the name string.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_at()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:definition:core:defaultAttributionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), common.Reflection.getType(getChild_attl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:definition:core:defaultAttributionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_nt()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:definition:core:defaultAttributionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), common.Reflection.getType(getChild_nttl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:definition:core:defaultAttributionDcl'", e);
		}
		// Once all four children unify, the result is always AGDcl with no type arguments.
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with AGDcl, the
	 * child count must be 4 and the annotations exactly core:location.
	 */
	public static PdefaultAttributionDcl reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Enforced only with assertions enabled; the Arrays.equals test below is what fixes the
		// annotation names at runtime.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		// Unifying the requested type with AGDcl first means that, for example, asking for an Expr
		// fails before any child AST is read.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:defaultAttributionDcl AST.");
		}
		// An AST with six children fails here with "got 6", before any child is reified.
		if (childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:definition:core:defaultAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Only the exact one-element array holding core:location passes, because Arrays.equals
		// compares length, order and content.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:defaultAttributionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_at = null;
		// Children are reified in index order against the same types getType checks, and the first
		// failure stops the walk; the failure carries the child name, the total of 4 and the
		// failing index, for example 2 for nt.
		try {
			c_at = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:defaultAttributionDcl", "at", 4, 0, e);
		}
		Object c_attl = null;
		try {
			c_attl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:defaultAttributionDcl", "attl", 4, 1, e);
		}
		Object c_nt = null;
		try {
			c_nt = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:defaultAttributionDcl", "nt", 4, 2, e);
		}
		Object c_nttl = null;
		try {
			c_nttl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:defaultAttributionDcl", "nttl", 4, 3, e);
		}
		Object a_core_location = null;
		try {
			// annotationASTs[0] is read as core:Location, matching the annotation type in
			// Factory.getType.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:defaultAttributionDcl", "core:location", e);
		}
		// Arguments follow constructor order, with attl second and nttl fourth.
		return new PdefaultAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_core_location);
	}

	/**
	 * A single factory instance is shared for building this production as an NAGDcl.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Maps positionally: children[0] to at through children[3] to nttl, and annotations[0]
			// to the location. Extra entries are ignored, and shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			return new PdefaultAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The parameter types follow child index order and must match getType and reify,
			// including the Decorated prefix on the first.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:defaultAttributionDcl"; }
	}
}
