/*
 * Builds a function-application Expr with no named arguments by handing off to
 * PmkFullFunctionInvocation. Callers reach it through the static invoke or through Factory, whose
 * invoke passes the first three positional children on unchanged. The instance side stores three
 * children and forces each one on first access, but the static invoke builds no instance of this
 * class.
 */
package silver.definition.core;

/**
 * Function: <code>silver:definition:core:mkFunctionInvocation</code>
 * <p>
 * Signature: <code>Expr ::= l::Location e::Expr es::[Expr]</code>
 * <p>
 * Applies e to the arguments es with no annotation arguments, all at l.
 */
public final class PmkFunctionInvocation extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int i_e = 1;
	public static final int i_es = 2;
	/**
	 * The list argument es is typed only as ConsCell here; the element type Expr appears only in
	 * Factory.getType.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {core.NLocation.class, NExpr.class, common.ConsCell.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_mkFunctionInvocation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Rows are created only for l and e. Row i_es stays null, so
		// getChildInheritedAttributes(2) returns null.
		childInheritedAttributes[i_l] = new common.Lazy[core.NLocation.num_inh_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
	}

	private Object child_l;
	private Object child_e;
	private Object child_es;
	public PmkFunctionInvocation(final Object c_l, final Object c_e, final Object c_es) {
		super();
		this.child_l = c_l;
		this.child_e = c_e;
		this.child_es = c_es;
	}
	public final core.NLocation getChild_l() {
		// Writing the demanded value back means getChildLazy returns it afterwards instead of the
		// original argument; the same holds for the other two getters.
		return (core.NLocation) (child_l = common.Util.demand(child_l));
	}
	public final NExpr getChild_e() {
		return (NExpr) (child_e = common.Util.demand(child_e));
	}
	public final common.ConsCell getChild_es() {
		return (common.ConsCell) (child_es = common.Util.demand(child_es));
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_l: return getChild_l();
		case i_e: return getChild_e();
		case i_es: return getChild_es();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_l: return child_l;
		case i_e: return child_e;
		case i_es: return child_es;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 3; }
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
	public String getName() { return "silver:definition:core:mkFunctionInvocation"; }

	public static NExpr invoke(final Object a_l, final Object a_e, final Object a_es) {
		try {
			// The only thing added beyond PmkFullFunctionInvocation.invoke is the fixed
			// common.ConsCell.nil fourth argument.
			return PmkFullFunctionInvocation.invoke(a_l, a_e, a_es, common.ConsCell.nil);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:definition:core:mkFunctionInvocation", t);
		}
	}


	public static final common.NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PmkFunctionInvocation.invoke(children[0], children[1], children[2]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// The empty name and type arrays record that the function takes no annotations; the
			// third parameter is a list of Expr, built with ListTypeRep.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]))}, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:definition:core:mkFunctionInvocation"; }
	}
}
