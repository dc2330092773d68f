/*
 * Exposes a function from a width and a document to a string, rendering the document by expanding
 * cat nodes and appending the text of each text node in left-to-right order. The static invoke
 * does the work with a StringBuilder and a stack, and Factory passes children[0] as the width and
 * children[1] as the document. The class's own fields and accessors serve the generic node
 * interface.
 */
package silver.langutil.pp;

/**
 * Renders a document to a string for a line width of the given number of characters.
 */
public final class Pshow extends common.FunctionNode {
	public static final int i_width = 0;
	public static final int i_d = 1;
	/**
	 * The width comes first and is an Integer; the document is second.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { Integer.class, NDocument.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_show;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Only the document child, at index 1, gets an inherited-attribute table; the width slot
		// stays null.
		childInheritedAttributes[i_d] = new common.Lazy[NDocument.num_inh_attrs];
	}
	private Object child_width;
	private Object child_d;

	public Pshow(final Object c_width, final Object c_d) {
		super();
		this.child_width = c_width;
		this.child_d = c_d;
	}

	public final Integer getChild_width() {
		return (Integer)(child_width = common.Util.demand(child_width));
	}
	public final NDocument getChild_d() {
		return (NDocument)(child_d = common.Util.demand(child_d));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_width: return getChild_width();
			case i_d: return getChild_d();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_width: return child_width;
			case i_d: return child_d;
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
	public String getName() { return "silver:langutil:pp:show"; }

	public static common.StringCatter invoke(final Object child_width, final Object child_d) {
		try {
			// The document is walked left to right with an explicit stack, so a long chain of cat
			// nodes does not deepen the Java stack. A document of text and cat nodes has no place
			// where a line may break, so it renders on one line whatever the width.
			common.Util.demand(child_width);
			final StringBuilder sb = new StringBuilder();
			final java.util.ArrayDeque<NDocument> todo = new java.util.ArrayDeque<NDocument>();
			// The stack starts with the demanded root; an empty-text document, such as ppImplode
			// of an empty list, yields an empty string.
			todo.push((NDocument)common.Util.demand(child_d));
			while(!todo.isEmpty()) {
				final NDocument d = todo.pop();
				if(d instanceof Pcat) {
					// d2 is pushed before d1, so d1 is popped and rendered first: cat(text a,
					// cat(text b, text c)) pops a, then expands the inner cat, giving abc.
					todo.push(((Pcat)d).getChild_d2());
					todo.push(((Pcat)d).getChild_d1());
				} else if(d instanceof Ptext) {
					// Appends the string form of the text node's child, with nothing added between
					// pieces.
					sb.append(((Ptext)d).getChild_s().toString());
				} else {
					// Any document node other than cat or text stops rendering with an internal
					// error, which the catch below wraps.
					throw new common.exceptions.SilverInternalError("show: unknown document production " + d.getName());
				}
			}
			return new common.StringCatter(sb.toString());
		} catch(final Throwable t) {
			// Every failure, including one from demanding a child, is rethrown with a message
			// naming show.
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:pp:show", t);
		}
	}

	public static final common.NodeFactory<? extends common.StringCatter> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final Object[] children, final Object[] annotations) {
			return Pshow.invoke(children[0], children[1]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Declares the type Integer and Document to String.
			return new common.FunctionTypeRep(new common.BaseTypeRep("String"), new common.TypeRep[] { new common.BaseTypeRep("Integer"), new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]) }, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:langutil:pp:show"; }
	}
}
