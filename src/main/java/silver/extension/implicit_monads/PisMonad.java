/*
 * Wraps the isMonad function, which takes one Type argument, for the runtime. A node instance
 * holds that argument lazily and hands it out through getChild, and the static invoke is what the
 * shared factory calls with the argument array. Every call of invoke, direct or through the
 * factory, ends in a TraceException whose cause is a SilverError, so no Boolean is produced and
 * the argument is not demanded.
 */
package silver.extension.implicit_monads;

/**
 * Function: <code>silver:extension:implicit_monads:isMonad</code>
 * <p>
 * Signature: <code>Boolean ::= ty::Type</code>
 * <p>
 * Whether ty is a monad type, as the implicit-monad checks ask before treating a value as monadic.
 * It has no body in this build, so calling it is an error.
 */
public final class PisMonad extends common.FunctionNode {
	/**
	 * Position of the single child, used as the index by getChild, getChildLazy and
	 * childInheritedAttributes.
	 */
	public static final int i_ty = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {silver.definition.type.NType.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_isMonad;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child. The static block fills it with an array sized by Type's count of
	 * inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_ty] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Holds the argument exactly as passed, possibly unevaluated, until getChild_ty overwrites it.
	 */
	private Object child_ty;

	public PisMonad(final Object c_ty) {
		this.child_ty = c_ty;
	}

	public final silver.definition.type.NType getChild_ty() {
		// Writes demand's result back into child_ty, so after the first call getChildLazy returns
		// that result instead of the original argument.
		return (silver.definition.type.NType) (child_ty = common.Util.demand(child_ty));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_ty: return getChild_ty();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_ty: return child_ty;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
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
	public String getName() { return "silver:extension:implicit_monads:isMonad"; }

	public static Boolean invoke(final Object a_ty) {
		// The catch takes the SilverError thrown just above and rethrows it inside a
		// TraceException that names this function. a_ty is never read.
		try {
			throw new common.exceptions.SilverError("silver:extension:implicit_monads:isMonad is not part of this build: its body is not in the first commit");
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:implicit_monads:isMonad", t);
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the Type argument. namedNotApplicable is ignored because the type has
			// no named parameters.
			return PisMonad.invoke(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Result Boolean, one positional parameter of type Type, and empty arrays for named
			// parameter names and types.
			return new common.FunctionTypeRep(new common.BaseTypeRep("Boolean", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:implicit_monads:isMonad"; }
	}
}
