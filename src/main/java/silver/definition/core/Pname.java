/*
 * Implements the function name: invoke wraps its two arguments into a nameIdLower node. The
 * IdLower_t token is built from the text and location inside a Thunk, and the same location is
 * also passed on as that node's location annotation. The Factory lets callers reach invoke through
 * an argument array, and its getType reports the String, Location to Name signature. An instance
 * of this class only holds the two arguments and hands them out either as stored or demanded.
 */
package silver.definition.core;

/**
 * Function: <code>silver:definition:core:name</code>
 * <p>
 * Signature: <code>Name ::= n::String l::Location</code>
 * <p>
 * A lower-case identifier name with the given text, its token and the name both placed at l.
 */
public final class Pname extends common.FunctionNode {
	public static final int i_n = 0;
	public static final int i_l = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, core.NLocation.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_name;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by child: only the l slot gets an array, sized by the inherited attributes of
	 * Location, while the String child n keeps a null entry.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_l] = new common.Lazy[core.NLocation.num_inh_attrs];
	}

	private Object child_n;
	private Object child_l;
	public Pname(final Object c_n, final Object c_l) {
		super();
		this.child_n = c_n;
		this.child_l = c_l;
	}
	public final common.StringCatter getChild_n() {
		// Demanding writes the result back into child_n, so later calls return the evaluated value
		// and getChildLazy then sees it instead of the original thunk.
		return (common.StringCatter) (child_n = common.Util.demand(child_n));
	}
	public final core.NLocation getChild_l() {
		return (core.NLocation) (child_l = common.Util.demand(child_l));
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_n: return getChild_n();
		case i_l: return getChild_l();
		// Any index other than 0 or 1 yields null rather than an exception.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_n: return child_n;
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
	public String getName() { return "silver:definition:core:name"; }

	public static NName invoke(final Object a_n, final Object a_l) {
		try {
			// The token is made inside the Evaluable, so a_n and a_l are demanded only when eval
			// runs; a_l itself is passed on undemanded as the annotation.
			return new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new TIdLower_t((common.StringCatter) common.Util.demand(a_n), (core.NLocation) common.Util.demand(a_l));
				}
			}), a_l);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:definition:core:name", t);
		}
	}


	public static final common.NodeFactory<NName> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NName> {
		@Override
		public final NName invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the text and children[1] the location; the second array is not read.
			return Pname.invoke(children[0], children[1]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:definition:core:name"; }
	}
}
