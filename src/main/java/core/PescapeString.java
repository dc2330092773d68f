/*
 * Builds and evaluates calls to core:escapeString, a one-child node holding the string s. invoke
 * demands s, copies it one char at a time into a StringBuilder and replaces each of seven
 * characters with a two-character escape. The Factory exposes it as String to String.
 */
package core;

/**
 * Function core:escapeString: s with backslashes, double quotes and control characters written as
 * escape sequences.
 */
public final class PescapeString extends common.FunctionNode {

	public static final int i_s = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_escapeString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_s;

	public PescapeString(final Object c_s) {
		this.child_s = c_s;
	}

	public final common.StringCatter getChild_s() {
		// Keeps the demanded value in child_s, so getChildLazy returns it afterwards.
		return (common.StringCatter)(child_s = common.Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_s;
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
	public String getName() { return "core:escapeString"; }

	public static common.StringCatter invoke(final Object c_s) {
		try {
			final String s = common.Util.demand(c_s).toString();
			// The capacity is only a starting size; the builder grows when escapes lengthen the
			// text, at most to twice the input length.
			final StringBuilder sb = new StringBuilder(s.length());
			// The inverse of unescapeString: each character it reads after a backslash is written that way.
			for(int i = 0; i < s.length(); i++) {
				final char c = s.charAt(i);
				// Example: the input a"b followed by a newline gives a\"b\n, with a real backslash
				// before the quote and before the n, four characters longer than the input.
				switch(c) {
				// The backslash has to be escaped itself, or a backslash followed by n in the
				// input could not be told apart from an escaped newline.
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\t': sb.append("\\t"); break;
				case '\r': sb.append("\\r"); break;
				case '\b': sb.append("\\b"); break;
				case '\f': sb.append("\\f"); break;
				// Every char not listed above, including other control characters and non-ASCII
				// text, is copied unchanged.
				default: sb.append(c);
				}
			}
			return new common.StringCatter(sb.toString());
		} catch(final Throwable t) {
			// Any failure, including one from demanding s, is rethrown wrapped with the function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function core:escapeString", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final Object[] children, final Object[] annotations) {
			return PescapeString.invoke(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("String"), new common.TypeRep[] {new common.BaseTypeRep("String")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:escapeString"; }
	}
}
