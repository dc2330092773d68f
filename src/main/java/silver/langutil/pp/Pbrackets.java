/*
 * Exposes a one-argument function that encloses a document in square brackets by building cat and
 * text nodes; the class itself only records its single child for the node interface. Callers go
 * through the static invoke or through Factory, which forwards children[0] to it, and neither of
 * them constructs a Pbrackets.
 */
package silver.langutil.pp;

/**
 * Encloses a document in square brackets.
 */
public final class Pbrackets extends common.FunctionNode {
	public static final int i_d = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { NDocument.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_brackets;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// The lone child is a document, so its slot gets a table sized by NDocument's
		// inherited-attribute count.
		childInheritedAttributes[i_d] = new common.Lazy[NDocument.num_inh_attrs];
	}
	private Object child_d;

	public Pbrackets(final Object c_d) {
		super();
		this.child_d = c_d;
	}

	public final NDocument getChild_d() {
		// Keeps the demanded value in the field, so getChildLazy then returns it.
		return (NDocument)(child_d = common.Util.demand(child_d));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_d: return getChild_d();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_d: return child_d;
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
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:langutil:pp:brackets"; }

	public static NDocument invoke(final Object child_d) {
		try {
			// Builds cat(text "[", cat(d, text "]")) and leaves d undemanded; for a d that renders
			// as x, show gives "[x]".
			return new Pcat(new Ptext(new common.StringCatter("[")), new Pcat(child_d, new Ptext(new common.StringCatter("]"))));
		} catch(final Throwable t) {
			// Any Throwable raised while building the nodes is rethrown as a TraceException naming
			// this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:brackets", t);
		}
	}

	public static final common.NodeFactory<? extends NDocument> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NDocument> {
		@Override
		public final NDocument invoke(final Object[] children, final Object[] annotations) {
			return Pbrackets.invoke(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Declares the function type Document to Document, with no annotations.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]) }, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:langutil:pp:brackets"; }
	}
}
