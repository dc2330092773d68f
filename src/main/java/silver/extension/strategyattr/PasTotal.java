/*
 * Represents a call to asTotal with a type child t and an expression child e, held unforced until
 * read, so the call can sit in a tree and be built through its factory. Each child accessor forces
 * its child and keeps the forced value in its field. The static attribute tables are sized from
 * Init counts and shared by every instance. Calling the function, directly or through
 * Factory.invoke, always ends in a TraceException.
 */
package silver.extension.strategyattr;

import common.Lazy;

/**
 * Function node for asTotal(t, e): the counterpart of asPartial, used where a strategy's partial
 * translation e (of type Maybe<t>) must stand where a value of type t, the output type of the
 * enclosing production, is expected. It has no body in this build, so invoke reports an error
 * instead of building an expression.
 */
public final class PasTotal extends common.FunctionNode {

	/**
	 * Child indexes used by getChild and getChildLazy; they follow the order of childTypes and of
	 * the factory's argument types.
	 */
	public static final int i_t = 0;
	public static final int i_e = 1;
	public static final Class<?>[] childTypes = {
		silver.definition.type.NType.class,
		silver.definition.core.NExpr.class
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_asTotal;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Each row is sized by its own child's nonterminal, so row 0 holds Type inherited
		// attributes and row 1 holds Expr ones.
		childInheritedAttributes[0] = new Lazy[silver.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child_t;
	private Object child_e;

	public PasTotal(final Object c_t, final Object c_e) {
		super();
		this.child_t = c_t;
		this.child_e = c_e;
	}

	public final silver.definition.type.NType getChild_t() {
		// The field is overwritten with what Util.demand returns, so after this call getChildLazy
		// returns that value instead of the constructor argument.
		return (silver.definition.type.NType) (this.child_t = common.Util.demand(this.child_t));
	}

	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (this.child_e = common.Util.demand(this.child_e));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_t: return this.getChild_t();
		case i_e: return this.getChild_e();
		// Any index other than 0 or 1 yields null rather than throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_t: return this.child_t;
		case i_e: return this.child_e;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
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

	public String getName() {
		return "silver:extension:strategyattr:asTotal";
	}

	public static silver.definition.core.NExpr invoke(final Object c_t, final Object c_e) {
		// The SilverError is caught at once and rethrown as a TraceException with it as the cause,
		// so callers always see a TraceException naming the function.
		try {
			throw new common.exceptions.SilverError("silver:extension:strategyattr:asTotal: the body of this function is not in this build");
		} catch(Throwable __t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:strategyattr:asTotal", __t);
		}
	}

	public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {

		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			// children must hold at least two entries: index 0 goes to t and index 1 to e.
			// annotations is not read.
			return PasTotal.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The type is (Type, Expr) -> Expr with no annotations, hence the two empty arrays.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}),
				new common.TypeRep[] {
					new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {}),
					new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {})
				},
				new String[] { },
				new common.TypeRep[] { });
		}

		@Override
		public final String toString() {
			return "silver:extension:strategyattr:asTotal";
		}
	}
	public static final common.NodeFactory<? extends silver.definition.core.NExpr> factory = new Factory();
}
