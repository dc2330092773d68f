/*
 * Function messagesToString. invoke wraps the list in a node of this class and decorates it. That
 * decorated node then serves as the parent when each message is decorated to read its output
 * attribute. Factory lets callers invoke it from an argument array, and getType describes it as a
 * list of Message to String.
 */
package silver.langutil;

/**
 * Renders a list of messages as text, one message after another.
 */
public final class PmessagesToString extends common.FunctionNode {
	public static final int i_msgs = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { common.ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_messagesToString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	private Object child_msgs;

	public PmessagesToString(final Object c_msgs) {
		super();
		this.child_msgs = c_msgs;
	}

	/**
	 * demand forces the list if it is still delayed and stores the value back in the field.
	 */
	public final common.ConsCell getChild_msgs() {
		return (common.ConsCell)(child_msgs = common.Util.demand(child_msgs));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_msgs: return getChild_msgs();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_msgs: return child_msgs;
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
	public String getName() { return "silver:langutil:messagesToString"; }

	public static common.StringCatter invoke(final Object child_msgs) {
		try {
			// The output of each message, in list order, joined by newlines; no messages give "".
			final common.DecoratedNode context = new PmessagesToString(child_msgs).decorate();
			final StringBuilder sb = new StringBuilder();
			// The list is walked from head to tail until nil. With outputs "a" and "b" the result
			// is "a\nb".
			for(common.ConsCell l = (common.ConsCell)context.childAsIs(i_msgs); !l.nil(); l = l.tail()) {
				// A newline is added only once sb already holds text, so the result never starts
				// with one.
				if(sb.length() > 0) {
					sb.append("\n");
				}
				// Each head is forced with demand before the cast. It is then decorated with no
				// inherited attributes supplied, and its output is turned into a String.
				sb.append(((NMessage)common.Util.demand(l.head())).decorate(context, (common.Lazy[])null).synthesized(Init.silver_langutil_output__ON__silver_langutil_Message).toString());
			}
			return new common.StringCatter(sb.toString());
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:langutil:messagesToString", t);
		}
	}

	public static final common.NodeFactory<? extends common.StringCatter> factory = new Factory();
	/**
	 * Passes children[0] to invoke and ignores annotations.
	 */
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final Object[] children, final Object[] annotations) {
			return PmessagesToString.invoke(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("String"), new common.TypeRep[] { new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0])) }, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:langutil:messagesToString"; }
	}
}
