/*
 * Wraps the accessBounceDecorate function as a node with four children and a static invoke entry
 * point. Every call, through invoke directly or through Factory.invoke, ends in a TraceException
 * that names the function. As with productions, children may be stored unforced and are forced by
 * getters that write the forced value back. The local and inherited attribute tables are static,
 * so all instances share them.
 */
package silver.definition.core;

/**
 * Function: <code>silver:definition:core:accessBounceDecorate</code>
 * <p>
 * Signature: <code>Expr ::= target::(Expr ::= Decorated Expr Decorated QNameAttrOccur Location)
 *   e::Decorated Expr q::Decorated QNameAttrOccur l::Location</code>
 * <p>
 * The access handler for a value of undecorated type: it decorates the value and hands it on to
 * target. It has no body in this build, so calling it is an error;
 * partial applications of its factory (the dispatchers) are built as usual.
 */
public final class PaccessBounceDecorate extends common.FunctionNode {
	public static final int i_target = 0;
	public static final int i_e = 1;
	public static final int i_q = 2;
	public static final int i_l = 3;
	/**
	 * Runtime class per child: target is a NodeFactory, e and q are decorated nodes, and l is an
	 * NLocation.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.NodeFactory.class, common.DecoratedNode.class, common.DecoratedNode.class, core.NLocation.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_accessBounceDecorate;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Four rows, one per child. Only the row for l is allocated below, so the rows for target, e
	 * and q stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_l] = new common.Lazy[core.NLocation.num_inh_attrs];
	}

	private Object child_target;
	private Object child_e;
	private Object child_q;
	private Object child_l;
	/**
	 * There are no annotations, so super() takes no location; the four children are stored
	 * unforced.
	 */
	public PaccessBounceDecorate(final Object c_target, final Object c_e, final Object c_q, final Object c_l) {
		super();
		this.child_target = c_target;
		this.child_e = c_e;
		this.child_q = c_q;
		this.child_l = c_l;
	}
	public final common.NodeFactory getChild_target() {
		// Each getter stores the demanded value back, so getChildLazy afterwards returns that
		// value instead of the original argument.
		return (common.NodeFactory) (child_target = common.Util.demand(child_target));
	}
	public final common.DecoratedNode getChild_e() {
		return (common.DecoratedNode) (child_e = common.Util.demand(child_e));
	}
	public final common.DecoratedNode getChild_q() {
		return (common.DecoratedNode) (child_q = common.Util.demand(child_q));
	}
	public final core.NLocation getChild_l() {
		return (core.NLocation) (child_l = common.Util.demand(child_l));
	}
	@Override
	public Object getChild(final int index) {
		// Forces the requested child; an index outside 0 to 3 gives null.
		switch (index) {
		case i_target: return getChild_target();
		case i_e: return getChild_e();
		case i_q: return getChild_q();
		case i_l: return getChild_l();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_target: return child_target;
		case i_e: return child_e;
		case i_q: return child_q;
		case i_l: return child_l;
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
	public String getName() { return "silver:definition:core:accessBounceDecorate"; }

	public static NExpr invoke(final Object a_target, final Object a_e, final Object a_q, final Object a_l) {
		// The SilverError is thrown inside the try, so the catch, which takes any Throwable, wraps
		// it in a TraceException naming the function. The four arguments are never read.
		try {
			throw new common.exceptions.SilverError("silver:definition:core:accessBounceDecorate is not part of this build");
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:definition:core:accessBounceDecorate", t);
		}
	}


	public static final common.NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PaccessBounceDecorate.invoke(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// The result is Expr. The first parameter is itself a function type from Decorated
			// Expr, Decorated QNameAttrOccur and Location to Expr, and those same three types
			// follow it. Neither level has any named parameters.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("Decorated silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), new common.BaseTypeRep("core:Location", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]), new common.BaseTypeRep("Decorated silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), new common.BaseTypeRep("core:Location", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:definition:core:accessBounceDecorate"; }
	}
}
