/*
 * Represents one node of the equalityInhDcl production, a DclInfo with four children: two strings,
 * a location and a type variable. The constructor stores each child as given. Each typed getter
 * forces its child and keeps the forced value in its field; getChild goes through those getters,
 * while getChildLazy hands back whatever the field holds. The static attribute tables are sized
 * from Init and from NDclInfo's attribute counts, and every instance shares them; this class
 * itself puts nothing into them. getType, reify and Factory.getType all use the same four child
 * types, and reify and Factory both end in the constructor.
 */
package silver.extension.autoattr;

import core.reflect.NAST;

/**
 * Production: <code>silver:extension:autoattr:equalityInhDcl</code>
 * <p>
 * Children: (String sg; Location sl; String fn; TyVar tyVar)
 * <p>
 * The environment entry of the inherited half of an equality attribute, made by equalityAttributeDcl
 * with a fresh type variable.
 * Its structure follows its callers and siblings. It has no equations of its own, so it
 * defines no attribute and does not forward.
 */
public final class PequalityInhDcl extends silver.definition.env.NDclInfo {
	/**
	 * Child positions. getChild, getChildLazy, reify's childASTs order and Factory's children
	 * array all use this order, so sg is 0 and tyVar is 3.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_tyVar = 3;
	/**
	 * Runtime classes of the four children in index order; both String children are carried as
	 * StringCatter.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, core.NLocation.class, common.StringCatter.class, silver.definition.type.NTyVar.class};

	/**
	 * Init supplies the local count, which sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike, so any local key passed in must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_equalityInhDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so there is one per production and every node shares it. They are
	 * sized by NDclInfo's attribute counts so that any attribute index of the nonterminal fits,
	 * and slots nobody fills stay null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_syn_attrs];
	/**
	 * One slot per child, 4 in all. Only the nonterminal children get an inner array in the static
	 * block, so the entries for sg and fn stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each inner array is sized by the child's own nonterminal, here Location and TyVar,
		// because a child's inherited attributes are indexed by that child's type.
		childInheritedAttributes[i_sl] = new common.Lazy[core.NLocation.num_inh_attrs];
		childInheritedAttributes[i_tyVar] = new common.Lazy[silver.definition.type.NTyVar.num_inh_attrs];
	}

	/**
	 * Each field holds whatever the constructor was given until its getter replaces it with the
	 * demanded value.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_tyVar;

	public PequalityInhDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_tyVar) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_tyVar = c_tyVar;
	}

	public final common.StringCatter getChild_sg() {
		// The demanded value is written back to the field, so later getter calls and getChildLazy
		// see that value rather than the original argument.
		return (common.StringCatter) (child_sg = common.Util.demand(child_sg));
	}

	public final core.NLocation getChild_sl() {
		return (core.NLocation) (child_sl = common.Util.demand(child_sl));
	}

	public final common.StringCatter getChild_fn() {
		return (common.StringCatter) (child_fn = common.Util.demand(child_fn));
	}

	public final silver.definition.type.NTyVar getChild_tyVar() {
		return (silver.definition.type.NTyVar) (child_tyVar = common.Util.demand(child_tyVar));
	}

	@Override
	public Object getChild(final int index) {
		// Indices outside 0 to 3 return null rather than throwing.
		switch (index) {
		case i_sg: return getChild_sg();
		case i_sl: return getChild_sl();
		case i_fn: return getChild_fn();
		case i_tyVar: return getChild_tyVar();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field without forcing it. Before the typed getter has run, this is the value
		// given to the constructor; afterwards it is the demanded one.
		switch (index) {
		case i_sg: return child_sg;
		case i_sl: return child_sl;
		case i_fn: return child_fn;
		case i_tyVar: return child_tyVar;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }
	/**
	 * Looks up the shared static table. An index at or beyond NDclInfo.num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException, and a slot nobody filled yields null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Because hasForward returns false, evalForward is reached only by a caller that skips that
	 * check, so it raises an internal error instead of producing a node.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:equalityInhDcl erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	/**
	 * getLocal, getNumberOfLocalAttrs and getNameOfLocalAttr all read the static tables whose
	 * length comes from Init's count.
	 */
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:extension:autoattr:equalityInhDcl"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// The four checks run in child order, and each forces its child through the getter. The
		// first failing check ends the method, so later children are not checked here.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_sg()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:equalityInhDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), common.Reflection.getType(getChild_sl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:equalityInhDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:extension:autoattr:equalityInhDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[0]), common.Reflection.getType(getChild_tyVar()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tyVar' of production 'silver:extension:autoattr:equalityInhDcl'", e);
		}
		// Once all children unify, the node's own type is DclInfo with no type arguments, the same
		// result Factory.getType declares.
		return new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with DclInfo, the
	 * child count must be 4 and the annotations none.
	 */
	public static PequalityInhDcl reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when the JVM runs with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[0]);
		// Checks run in a fixed order: result type, child count, then annotation names, all before
		// any child is reified. For example, three child ASTs fail with "expected 4 child(ren),
		// but got 3."
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:equalityInhDcl AST.");
		}
		if (childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:equalityInhDcl expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// The names are compared with an empty array, so any annotation name at all makes reify
		// fail.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:equalityInhDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		// Children are reified in index order. A failure reports the child's name, the total of 4
		// and its index, so a bad fn is reported as child 2 of 4.
		Object c_sg = null;
		try {
			c_sg = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:equalityInhDcl", "sg", 4, 0, e);
		}
		Object c_sl = null;
		try {
			c_sl = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:equalityInhDcl", "sl", 4, 1, e);
		}
		Object c_fn = null;
		try {
			c_fn = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:equalityInhDcl", "fn", 4, 2, e);
		}
		Object c_tyVar = null;
		try {
			c_tyVar = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[0]), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:equalityInhDcl", "tyVar", 4, 3, e);
		}
		// The reified children go into the constructor in index order.
		return new PequalityInhDcl(c_sg, c_sl, c_fn, c_tyVar);
	}

	/**
	 * A shared factory instance, through which other code builds this production from arrays
	 * instead of calling the constructor.
	 */
	public static final common.NodeFactory<silver.definition.env.NDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.env.NDclInfo> {
		@Override
		public final silver.definition.env.NDclInfo invoke(final Object[] children, final Object[] annotations) {
			// Children are taken by position 0 to 3, and the annotations array is not read. A
			// children array shorter than 4 throws ArrayIndexOutOfBoundsException.
			return new PequalityInhDcl(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Declares the signature String, Location, String, TyVar to DclInfo, with empty
			// annotation name and type arrays, matching the checks in getType and reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[0])}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:extension:autoattr:equalityInhDcl"; }
	}
}
