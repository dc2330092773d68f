/*
 * Wraps the monadicallyUsedExpr function, which takes nine arguments, for the runtime. The
 * arguments are a list of expressions, then the environment, substitution, block context, grammar
 * name, compiled-grammar tree, command arguments, flow environment and a Type. A node instance
 * stores each argument lazily, and getChild demands it on first access and writes it back. Only
 * the three nonterminal children, substitution, block context and Type, get inherited-attribute
 * arrays. The static invoke, called by the shared factory with the arguments in index order, ends
 * each call in a TraceException around a SilverError, so no Boolean is returned and no argument is
 * demanded.
 */
package silver.extension.implicit_monads;

/**
 * Function: <code>silver:extension:implicit_monads:monadicallyUsedExpr</code>
 * <p>
 * Signature: <code>... ::= elist::[Expr] env::Decorated Env sub::Substitution f::BlockContext gn::String cg::EnvTree&lt;Decorated RootSpec&gt; c::Decorated CmdArgs fe::Decorated FlowEnv em::Type</code>
 * <p>
 * Whether the expressions elist, decorated with the given inherited values, are used
 * monadically (mcaseExpr_c's local monadInExprs, which nothing reads). Its result type,
 * Boolean, follows from its name.
 * It has no body in this build, so calling it is an error.
 */
public final class PmonadicallyUsedExpr extends common.FunctionNode {
	/**
	 * Child positions 0 through 8 give the parameter order. Both getChild switches, childTypes,
	 * the factory's children array and the type rep's parameter list follow it.
	 */
	public static final int i_elist = 0;
	public static final int i_env = 1;
	public static final int i_sub = 2;
	public static final int i_f = 3;
	public static final int i_gn = 4;
	public static final int i_cg = 5;
	public static final int i_c = 6;
	public static final int i_fe = 7;
	public static final int i_em = 8;
	/**
	 * Runtime classes in index order. The list is a ConsCell, each decorated argument (env, c, fe)
	 * is a DecoratedNode, the string is a StringCatter, and the generic EnvTree is typed only as
	 * Object.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.ConsCell.class, common.DecoratedNode.class, silver.definition.type.NSubstitution.class, silver.definition.core.NBlockContext.class, common.StringCatter.class, Object.class, common.DecoratedNode.class, common.DecoratedNode.class, silver.definition.type.NType.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_monadicallyUsedExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Nine slots, one per child. The static block fills only i_sub, i_f and i_em, so
	 * getChildInheritedAttributes returns null for the list, decorated, string and EnvTree
	 * children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[9][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each array is sized by that nonterminal's inherited-attribute count, giving one lazy
		// slot per inherited attribute the child can receive.
		childInheritedAttributes[i_sub] = new common.Lazy[silver.definition.type.NSubstitution.num_inh_attrs];
		childInheritedAttributes[i_f] = new common.Lazy[silver.definition.core.NBlockContext.num_inh_attrs];
		childInheritedAttributes[i_em] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Each of the nine fields holds its argument as given, possibly unevaluated, until the
	 * matching getter stores the demanded value.
	 */
	private Object child_elist;
	private Object child_env;
	private Object child_sub;
	private Object child_f;
	private Object child_gn;
	private Object child_cg;
	private Object child_c;
	private Object child_fe;
	private Object child_em;

	/**
	 * The parameters come in the same order as the index constants. The fields are only assigned
	 * here, and nothing is demanded.
	 */
	public PmonadicallyUsedExpr(final Object c_elist, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_em) {
		this.child_elist = c_elist;
		this.child_env = c_env;
		this.child_sub = c_sub;
		this.child_f = c_f;
		this.child_gn = c_gn;
		this.child_cg = c_cg;
		this.child_c = c_c;
		this.child_fe = c_fe;
		this.child_em = c_em;
	}

	public final common.ConsCell getChild_elist() {
		// Demands the list argument and keeps the result in the field. After that,
		// getChildLazy(i_elist) returns the demanded ConsCell.
		return (common.ConsCell) (child_elist = common.Util.demand(child_elist));
	}

	public final common.DecoratedNode getChild_env() {
		return (common.DecoratedNode) (child_env = common.Util.demand(child_env));
	}

	public final silver.definition.type.NSubstitution getChild_sub() {
		return (silver.definition.type.NSubstitution) (child_sub = common.Util.demand(child_sub));
	}

	public final silver.definition.core.NBlockContext getChild_f() {
		return (silver.definition.core.NBlockContext) (child_f = common.Util.demand(child_f));
	}

	public final common.StringCatter getChild_gn() {
		return (common.StringCatter) (child_gn = common.Util.demand(child_gn));
	}

	public final Object getChild_cg() {
		// The cast to Object checks nothing. Its only effect is writing demand's result back into
		// child_cg.
		return (Object) (child_cg = common.Util.demand(child_cg));
	}

	public final common.DecoratedNode getChild_c() {
		return (common.DecoratedNode) (child_c = common.Util.demand(child_c));
	}

	public final common.DecoratedNode getChild_fe() {
		return (common.DecoratedNode) (child_fe = common.Util.demand(child_fe));
	}

	public final silver.definition.type.NType getChild_em() {
		return (silver.definition.type.NType) (child_em = common.Util.demand(child_em));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_elist: return getChild_elist();
		case i_env: return getChild_env();
		case i_sub: return getChild_sub();
		case i_f: return getChild_f();
		case i_gn: return getChild_gn();
		case i_cg: return getChild_cg();
		case i_c: return getChild_c();
		case i_fe: return getChild_fe();
		case i_em: return getChild_em();
		// Indexes outside 0 to 8 fall through to null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Each case returns the stored field without demanding it. This is the original argument
		// until the matching getChild call has run.
		case i_elist: return child_elist;
		case i_env: return child_env;
		case i_sub: return child_sub;
		case i_f: return child_f;
		case i_gn: return child_gn;
		case i_cg: return child_cg;
		case i_c: return child_c;
		case i_fe: return child_fe;
		case i_em: return child_em;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 9; }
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
	public String getName() { return "silver:extension:implicit_monads:monadicallyUsedExpr"; }

	public static Boolean invoke(final Object a_elist, final Object a_env, final Object a_sub, final Object a_f, final Object a_gn, final Object a_cg, final Object a_c, final Object a_fe, final Object a_em) {
		// The catch wraps this SilverError in a TraceException naming the function. Because of
		// that, invoke never returns, and none of its nine arguments is read.
		try {
			throw new common.exceptions.SilverError("silver:extension:implicit_monads:monadicallyUsedExpr is not part of this build: its body is not in the first commit");
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:implicit_monads:monadicallyUsedExpr", t);
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Passes children[0] through children[8] positionally, matching i_elist to i_em.
			// namedNotApplicable is ignored.
			return PmonadicallyUsedExpr.invoke(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The first parameter is a ListTypeRep of Expr. The decorated parameters are written
			// as base reps whose names carry the Decorated prefix, and EnvTree carries the
			// decorated RootSpec type as its one type argument. The result is Boolean, and there
			// are no named parameters.
			return new common.FunctionTypeRep(new common.BaseTypeRep("Boolean", new common.TypeRep[0]), new common.TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0])), new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:Substitution", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:BlockContext", new common.TypeRep[0]), new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:env:EnvTree", new common.TypeRep[] {new common.BaseTypeRep("Decorated silver:driver:util:RootSpec", new common.TypeRep[0])}), new common.BaseTypeRep("Decorated silver:util:cmdargs:CmdArgs", new common.TypeRep[0]), new common.BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:implicit_monads:monadicallyUsedExpr"; }
	}
}
