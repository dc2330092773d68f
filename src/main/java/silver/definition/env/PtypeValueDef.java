/*
 * Models a Def entry that carries one EnvItem child and lists it as both a type and a value. The
 * child is stored lazily and forced on first access. The static tables indexed by Init constants
 * are shared by every instance. The synthesized entries are filled by
 * initProductionAttributeDefinitions, so they stay null until it has run. Nodes are built by the
 * constructor, by reify from an AST with type and arity checks, or by Factory from an argument
 * array.
 */
package silver.definition.env;

public final class PtypeValueDef extends NDef {
	/**
	 * Index of child d; the attribute bodies pass it to childDecorated, and it matches case 0 in
	 * getChild and getChildLazy.
	 */
	public static final int i_d = 0;
	public static final Class<?>[] childTypes = {NEnvItem.class};
	/**
	 * Local attribute count taken from Init; occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_typeValueDef;
	public static final String[] occurs_local = new String[PtypeValueDef.num_local_attrs];
	/**
	 * Tables are static, so one set of attribute definitions serves every PtypeValueDef instance.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDef.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDef.num_syn_attrs];
	/**
	 * One slot per child; the static block sizes slot 0 by EnvItem's inherited attribute count.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static {
		childInheritedAttributes[0] = new common.Lazy[NEnvItem.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[PtypeValueDef.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PtypeValueDef.num_local_attrs][];
	public PtypeValueDef(final Object c_d) {
		super();
		// The argument may be a thunk or a value; it is kept as given until getChild_d forces it.
		this.child_d = c_d;
	}
	private Object child_d;
	public final NEnvItem getChild_d() {
		// Whatever demand returns is written back into child_d, so later calls reuse it and
		// getChildLazy then returns the same object.
		return (NEnvItem)(this.child_d = common.Util.demand(this.child_d));
	}
	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than an exception.
		switch (index) {
		case 0: return this.getChild_d();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Unlike getChild, this returns the stored object without forcing it.
		case 0: return this.child_d;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		return PtypeValueDef.synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PtypeValueDef.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PtypeValueDef.childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:env:typeValueDef erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PtypeValueDef.forwardInheritedAttributes[index];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return PtypeValueDef.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PtypeValueDef.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PtypeValueDef.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:definition:env:typeValueDef";
	}
	@Override
	public final common.BaseTypeRep getType() {
		// Checking for local type consistency.
		// Checking consistency between inherited and host type defs and child's decorated type
		final common.BaseTypeRep typeRep_d;
		// Forces child d and unifies its runtime type with EnvItem; any SilverException, including
		// the unification failure, is rethrown with child d named.
		try {
			typeRep_d = new common.BaseTypeRep("silver:definition:env:EnvItem", new common.TypeRep[0]);
			if(!common.TypeRep.unify(typeRep_d, common.Reflection.getType(this.getChild_d())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:definition:env:typeValueDef'", e);
		}
		// Checking final (host, if forward) type def
		return new common.BaseTypeRep("silver:definition:env:Def", new common.TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// dcl passes the child's own dcl through unchanged.
		PtypeValueDef.synthesizedAttributes[Init.silver_definition_env_dcl__ON__silver_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return (NDclInfo)(context.childDecorated(PtypeValueDef.i_d).synthesized(Init.silver_definition_env_dcl__ON__silver_definition_env_EnvItem));
			}
		};
		// typeList and valueList are built the same way, each the one-element list [child], so the
		// item shows up in both lookups.
		PtypeValueDef.synthesizedAttributes[Init.silver_definition_env_typeList__ON__silver_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return core.Pcons.invoke(common.Thunk.transformUndecorate(context.childDecoratedLazy(PtypeValueDef.i_d)), common.ConsCell.nil);
			}
		};
		PtypeValueDef.synthesizedAttributes[Init.silver_definition_env_valueList__ON__silver_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return core.Pcons.invoke(common.Thunk.transformUndecorate(context.childDecoratedLazy(PtypeValueDef.i_d)), common.ConsCell.nil);
			}
		};
		PtypeValueDef.synthesizedAttributes[Init.silver_definition_env_filterDef__ON__silver_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Calls the inherited filterFn with the undecorated child and unboxes its Boolean
				// result.
				return ((Boolean)((common.NodeFactory<Boolean>)(context.inherited(Init.silver_definition_env_filterFn__ON__silver_definition_env_Def))).invoke(new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(PtypeValueDef.i_d))}, null));
			}
		};
		PtypeValueDef.synthesizedAttributes[Init.silver_definition_env_mapDef__ON__silver_definition_env_Def] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The new node's child is a thunk, so mapFn is not called until that child is
				// demanded.
				return new PtypeValueDef(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return (NEnvItem)(((NEnvItem)((common.NodeFactory<NEnvItem>)(context.inherited(Init.silver_definition_env_mapFn__ON__silver_definition_env_Def))).invoke(new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(PtypeValueDef.i_d))}, null)));
					}
				}));
			}
		};
	}
	public static final PtypeValueDef reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Checked only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:env:Def", new common.TypeRep[0]);
		// Fails when the requested result type does not unify with Def.
		if(!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:env:typeValueDef AST.");
		if(childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:definition:env:typeValueDef expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] {};
		// No annotations are accepted; for example, names {"location"} differ from the empty array
		// and fail.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:definition:env:typeValueDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object c_d = null;
		try {
			// Reifies the single child as an EnvItem; errors are rethrown tagged with child d, 1
			// child and index 0.
			c_d = common.Reflection.reify(new common.BaseTypeRep("silver:definition:env:EnvItem", new common.TypeRep[0]), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:env:typeValueDef", "d", 1, 0, e);
		}
		return new PtypeValueDef(c_d);
	}
	public static final class Factory extends common.NodeFactory<NDef> {
		public Factory() { super(); }
		@Override
		public final NDef invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; only children[0] is used.
			return new PtypeValueDef(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// The function type is EnvItem to Def, with no named parameters.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:env:Def", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:env:EnvItem", new common.TypeRep[0])}, new String[] {}, new common.TypeRep[0]);
		}
		@Override
		public final String toString() {
			return "silver:definition:env:typeValueDef";
		}
	}
	public static final common.NodeFactory<NDef> factory = new Factory();
}
