/*
 * Wraps the monadBind function, which takes a Type and a Location, for the runtime. A node
 * instance keeps both arguments in fields that start lazy and are demanded on first access through
 * getChild. The static invoke is the entry point that the shared factory calls with the arguments
 * in index order. Each call of invoke ends in a TraceException around a SilverError, so no Expr is
 * built and neither argument is demanded.
 */
package silver.extension.implicit_monads;

/**
 * Function: <code>silver:extension:implicit_monads:monadBind</code>
 * <p>
 * Signature: <code>Expr ::= ty::Type l::Location</code>
 * <p>
 * The bind function of the monad ty, as an expression at l.
 * It has no body in this build, so calling it is an error.
 */
public final class PmonadBind extends common.FunctionNode {
	/**
	 * Child positions: 0 for the type and 1 for the location. The getChild switches, childTypes
	 * and childInheritedAttributes all follow this order.
	 */
	public static final int i_ty = 0;
	public static final int i_l = 1;
	/**
	 * Runtime class of each child in index order, here Type then Location.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {silver.definition.type.NType.class, core.NLocation.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_monadBind;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two slots, one per child. Each is given an array sized by that child nonterminal's
	 * inherited-attribute count in the static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_ty] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[i_l] = new common.Lazy[core.NLocation.num_inh_attrs];
	}

	/**
	 * Both fields start as whatever the caller passed, possibly unevaluated, and are overwritten
	 * by their getters.
	 */
	private Object child_ty;
	private Object child_l;

	public PmonadBind(final Object c_ty, final Object c_l) {
		this.child_ty = c_ty;
		this.child_l = c_l;
	}

	public final silver.definition.type.NType getChild_ty() {
		// Storing demand's result back means later getChildLazy calls return the demanded value,
		// not the original argument.
		return (silver.definition.type.NType) (child_ty = common.Util.demand(child_ty));
	}

	public final core.NLocation getChild_l() {
		return (core.NLocation) (child_l = common.Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_ty: return getChild_ty();
		case i_l: return getChild_l();
		// An index outside 0 and 1 gives null rather than an exception.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_ty: return child_ty;
		case i_l: return child_l;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:extension:implicit_monads:monadBind"; }

	public static silver.definition.core.NExpr invoke(final Object a_ty, final Object a_l) {
		// The catch also covers the SilverError thrown on the previous line, so callers always
		// receive a TraceException naming this function, with the SilverError as its cause.
		try {
			throw new common.exceptions.SilverError("silver:extension:implicit_monads:monadBind is not part of this build: its body is not in the first commit");
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:implicit_monads:monadBind", t);
		}
	}

	public static final common.NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Positional mapping: children[0] to a_ty and children[1] to a_l. Named arguments are
			// not used.
			return PmonadBind.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes Expr as the result and Type, Location as the two positional parameters.
			// There are no named parameters.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[0]), new common.BaseTypeRep("core:Location", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:implicit_monads:monadBind"; }
	}
}
