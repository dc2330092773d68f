/*
 * Represents a call node of the makeArg function, typed as taking a location, an already decorated
 * Env, an already decorated QName and a NamedSignatureElement, and returning an Expr. The four
 * arguments are stored as given. Each typed getter forces its argument and keeps the result, while
 * getChildLazy returns the stored field as it stands. Factory.invoke passes children 0 to 3 by
 * position to the static invoke, which direct callers use as well.
 */
package silver.extension.autoattr;

/**
 * Function: <code>silver:extension:autoattr:makeArg</code>
 * <p>
 * Signature: <code>Expr ::= l::Location env::Decorated Env attr::Decorated QName
 *   input::NamedSignatureElement</code>
 * <p>
 * The argument that propagateFunctor passes for one input of the production (its locals at,
 * attrOccursOnHead and validTypeHead are defined in Init). It has no body in this build, so
 * calling it is an error; its factory is partially applied as usual.
 */
public final class PmakeArg extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int i_env = 1;
	public static final int i_attr = 2;
	public static final int i_input = 3;
	/**
	 * env and attr are held as DecoratedNode at runtime rather than as Env or QName nodes, because
	 * the signature takes them already decorated.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {core.NLocation.class, common.DecoratedNode.class, common.DecoratedNode.class, silver.definition.env.NNamedSignatureElement.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_makeArg;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inner arrays exist only for l and input. env and attr are decorated already and get none, so
	 * their entries stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_l] = new common.Lazy[core.NLocation.num_inh_attrs];
		childInheritedAttributes[i_input] = new common.Lazy[silver.definition.env.NNamedSignatureElement.num_inh_attrs];
	}

	private Object child_l;
	private Object child_env;
	private Object child_attr;
	private Object child_input;

	public PmakeArg(final Object c_l, final Object c_env, final Object c_attr, final Object c_input) {
		this.child_l = c_l;
		this.child_env = c_env;
		this.child_attr = c_attr;
		this.child_input = c_input;
	}

	public final core.NLocation getChild_l() {
		return (core.NLocation) (child_l = common.Util.demand(child_l));
	}

	public final common.DecoratedNode getChild_env() {
		// The decorated env comes back as a plain DecoratedNode, with no Env-specific type at this
		// level.
		return (common.DecoratedNode) (child_env = common.Util.demand(child_env));
	}

	public final common.DecoratedNode getChild_attr() {
		return (common.DecoratedNode) (child_attr = common.Util.demand(child_attr));
	}

	public final silver.definition.env.NNamedSignatureElement getChild_input() {
		return (silver.definition.env.NNamedSignatureElement) (child_input = common.Util.demand(child_input));
	}

	@Override
	public Object getChild(final int index) {
		// Indices outside 0 to 3 return null.
		switch (index) {
		case i_l: return getChild_l();
		case i_env: return getChild_env();
		case i_attr: return getChild_attr();
		case i_input: return getChild_input();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Nothing is forced here. The result is the constructor argument until the matching getter
		// has replaced it.
		switch (index) {
		case i_l: return child_l;
		case i_env: return child_env;
		case i_attr: return child_attr;
		case i_input: return child_input;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }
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
	public String getName() { return "silver:extension:autoattr:makeArg"; }

	public static silver.definition.core.NExpr invoke(final Object a_l, final Object a_env, final Object a_attr, final Object a_input) {
		// Any Throwable raised in the body is caught and rethrown as a TraceException naming
		// makeArg, with the original passed along.
		try {
			throw new common.exceptions.SilverError("silver:extension:autoattr:makeArg is not part of this build: its body is not in the first commit");
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:autoattr:makeArg", t);
		}
	}

	public static final common.NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Reads children 0 to 3 by position; the second array is not read.
			return PmakeArg.invoke(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The two decorated parameters are described as base types named with a "Decorated "
			// prefix and no type arguments; the other parameters and the Expr result use their
			// plain names.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[0]), new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:env:NamedSignatureElement", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:autoattr:makeArg"; }
	}
}
