/*
 * Turns a location and a ":"-separated string into a qualified-name tree by splitting the string
 * and building the nodes from left to right. Only the outermost node is made eagerly; each name
 * part and each remaining suffix sits in a thunk and is built when demanded. Every node, name and
 * colon token in the tree shares the same location l.
 */
package silver.definition.core;

/**
 * Function: <code>silver:definition:core:qName</code>
 * <p>
 * Signature: <code>QName ::= l::Location s::String</code>
 * <p>
 * The qualified name written s, placed at l: each ":"-separated part but the last becomes a
 * qNameCons, the last a qNameId, so "a:b:c" names a:b:c as if it had been parsed.
 */
public final class PqName extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int i_s = 1;
	/**
	 * The String argument is represented at run time as a StringCatter.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {core.NLocation.class, common.StringCatter.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_qName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Only l gets an inherited-attribute row; s is a plain string, so its row stays null.
		childInheritedAttributes[i_l] = new common.Lazy[core.NLocation.num_inh_attrs];
	}

	private Object child_l;
	private Object child_s;
	/**
	 * No annotation goes to the superclass constructor.
	 */
	public PqName(final Object c_l, final Object c_s) {
		super();
		this.child_l = c_l;
		this.child_s = c_s;
	}
	public final core.NLocation getChild_l() {
		return (core.NLocation) (child_l = common.Util.demand(child_l));
	}
	public final common.StringCatter getChild_s() {
		return (common.StringCatter) (child_s = common.Util.demand(child_s));
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_l: return getChild_l();
		case i_s: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_l: return child_l;
		case i_s: return child_s;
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
	public String getName() { return "silver:definition:core:qName"; }

	public static NQName invoke(final Object a_l, final Object a_s) {
		try {
			// The limit of -1 keeps trailing empty parts. For example, "a:b:c" becomes
			// ["a","b","c"] and "a:" becomes ["a",""]; the empty string "" becomes [""], so parts
			// always has at least one element.
			final String[] parts = common.Util.<common.StringCatter>demand(a_s).toString().split(":", -1);
			return build(a_l, parts, 0);
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:definition:core:qName", t);
		}
	}

	/**
	 * The qualified name made of parts[from..], each part a name at l.
	 */
	private static NQName build(final Object l, final String[] parts, final int from) {
		// The last part ends the chain as a qNameId. Since parts is never empty, from always
		// reaches parts.length - 1. For ["a","b","c"], calls with from 0 and 1 make qNameCons
		// nodes and the call with from 2 makes qNameId("c").
		if (from == parts.length - 1) {
			return new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() { return Pname.invoke(new common.StringCatter(parts[from]), l); }
			}), l);
		}
		return new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			// The part is copied into a fresh StringCatter and made into a Name only when this
			// child is demanded.
			public final Object eval() { return Pname.invoke(new common.StringCatter(parts[from]), l); }
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			// The colon token is built from the text ":" and the same location l, forced here as
			// an NLocation.
			public final Object eval() { return new TColon_t(new common.StringCatter(":"), (core.NLocation) common.Util.demand(l)); }
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			// The rest of the chain is built by a recursive call that runs only when child q is
			// demanded, so long names do not build every node up front.
			public final Object eval() { return build(l, parts, from + 1); }
		}), l);
	}

	public static final common.NodeFactory<NQName> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NQName> {
		@Override
		public final NQName invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the location and children[1] the string, in signature order; the
			// named-argument array is not read.
			return PqName.invoke(children[0], children[1]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// The signature is (Location, String) to QName with no named parameters, matching the
			// order invoke reads.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("String")}, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:definition:core:qName"; }
	}
}
