/*
 * Joins a list of documents into one document by building nested cat nodes, with the separator
 * between neighbours. invoke inspects only the list cells it needs, demands the head only for a
 * one-element list, and delays the rest of the list in a thunk, so each later part is built when
 * show or another reader demands it. Factory passes children[0] as the separator and children[1]
 * as the list.
 */
package silver.langutil.pp;

/**
 * Joins a list of documents, putting the separator document between each two of them.
 */
public final class PppImplode extends common.FunctionNode {
	public static final int i_sep = 0;
	public static final int i_ds = 1;
	/**
	 * The separator is a document and the list is a cons cell, in that order.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { NDocument.class, common.ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_ppImplode;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Only the separator gets an inherited-attribute table; the list slot stays null.
		childInheritedAttributes[i_sep] = new common.Lazy[NDocument.num_inh_attrs];
	}
	private Object child_sep;
	private Object child_ds;

	public PppImplode(final Object c_sep, final Object c_ds) {
		super();
		this.child_sep = c_sep;
		this.child_ds = c_ds;
	}

	public final NDocument getChild_sep() {
		// The demanded value is stored back, so getChildLazy returns it afterwards.
		return (NDocument)(child_sep = common.Util.demand(child_sep));
	}
	public final common.ConsCell getChild_ds() {
		return (common.ConsCell)(child_ds = common.Util.demand(child_ds));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_sep: return getChild_sep();
			case i_ds: return getChild_ds();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_sep: return child_sep;
			case i_ds: return child_ds;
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
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:langutil:pp:ppImplode"; }

	public static NDocument invoke(final Object child_sep, final Object child_ds) {
		try {
			// The documents of ds in order with sep between each two of them: [a, b, c] gives
			// cat(a, cat(sep, cat(b, cat(sep, c)))). An empty list gives the empty text.
			final common.ConsCell ds = (common.ConsCell)common.Util.demand(child_ds);
			if(ds.nil()) {
				return new Ptext(new common.StringCatter(""));
			}
			// A one-element list returns that element itself, with no separator: [a] gives a.
			if(ds.tail().nil()) {
				return (NDocument)common.Util.demand(ds.head());
			}
			// The tail is wrapped in a thunk rather than joined now, so each call builds only one
			// level and the rest is built when the thunk is demanded; errors from later elements
			// are then wrapped by that nested invoke's own TraceException.
			return new Pcat(ds.head(), new Pcat(child_sep, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return PppImplode.invoke(child_sep, ds.tail());
				}
			})));
		} catch(final Throwable t) {
			// Catches failures from this level only, such as a list cell or a head that fails to
			// demand.
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:ppImplode", t);
		}
	}

	public static final common.NodeFactory<? extends NDocument> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NDocument> {
		@Override
		public final NDocument invoke(final Object[] children, final Object[] annotations) {
			return PppImplode.invoke(children[0], children[1]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Declares the type Document and list of Document to Document.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0])) }, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:langutil:pp:ppImplode"; }
	}
}
