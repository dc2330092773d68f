/*
 * Represents a call node of the makeAnnoArg function, typed as taking a location, a base-name
 * string and a NamedSignatureElement and returning a Pair of String and Expr. Arguments are stored
 * as given, and each typed getter forces its argument and keeps the forced value. getChildLazy
 * returns the stored field unforced. The static invoke serves both direct callers and
 * Factory.invoke, which passes the children by position.
 */
package silver.extension.autoattr;

/**
 * Function: <code>silver:extension:autoattr:makeAnnoArg</code>
 * <p>
 * Signature: <code>Pair&lt;String Expr&gt; ::= l::Location baseName::String
 *   input::NamedSignatureElement</code>
 * <p>
 * The annotation argument that propagateFunctor and the strategy traversals pass for one
 * annotation of the production (its local annoName, the last part of the input's name, is defined
 * in Init). It has no body in this build, so calling it is an error; its factory is partially
 * applied as usual.
 */
public final class PmakeAnnoArg extends common.FunctionNode {
	/**
	 * Argument positions used by getChild, getChildLazy and Factory.invoke; for example, baseName
	 * is 1.
	 */
	public static final int i_l = 0;
	public static final int i_baseName = 1;
	public static final int i_input = 2;
	public static final Class<?>[] childTypes = new Class<?>[] {core.NLocation.class, common.StringCatter.class, silver.definition.env.NNamedSignatureElement.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_makeAnnoArg;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Three slots, one per argument. The static block gives inner arrays only to l and input, so
	 * the entry for the String baseName stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_l] = new common.Lazy[core.NLocation.num_inh_attrs];
		childInheritedAttributes[i_input] = new common.Lazy[silver.definition.env.NNamedSignatureElement.num_inh_attrs];
	}

	private Object child_l;
	private Object child_baseName;
	private Object child_input;

	public PmakeAnnoArg(final Object c_l, final Object c_baseName, final Object c_input) {
		this.child_l = c_l;
		this.child_baseName = c_baseName;
		this.child_input = c_input;
	}

	public final core.NLocation getChild_l() {
		// The demanded value is stored back in the field, so getChildLazy afterwards returns it
		// instead of the constructor argument.
		return (core.NLocation) (child_l = common.Util.demand(child_l));
	}

	public final common.StringCatter getChild_baseName() {
		return (common.StringCatter) (child_baseName = common.Util.demand(child_baseName));
	}

	public final silver.definition.env.NNamedSignatureElement getChild_input() {
		return (silver.definition.env.NNamedSignatureElement) (child_input = common.Util.demand(child_input));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0, 1 or 2 yields null.
		switch (index) {
		case i_l: return getChild_l();
		case i_baseName: return getChild_baseName();
		case i_input: return getChild_input();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it.
		switch (index) {
		case i_l: return child_l;
		case i_baseName: return child_baseName;
		case i_input: return child_input;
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
	public String getName() { return "silver:extension:autoattr:makeAnnoArg"; }

	public static core.NPair invoke(final Object a_l, final Object a_baseName, final Object a_input) {
		// Any Throwable raised in the body is caught and rethrown as a TraceException that names
		// this function and passes the original along.
		try {
			throw new common.exceptions.SilverError("silver:extension:autoattr:makeAnnoArg is not part of this build: its body is not in the first commit");
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:autoattr:makeAnnoArg", t);
		}
	}

	public static final common.NodeFactory<core.NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NPair> {
		@Override
		public final core.NPair invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PmakeAnnoArg.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Reports the signature Location, String, NamedSignatureElement to Pair of String and
			// Expr, with empty annotation arrays.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0])}), new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:env:NamedSignatureElement", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:autoattr:makeAnnoArg"; }
	}
}
