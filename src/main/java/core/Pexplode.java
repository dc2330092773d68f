/*
 * Builds and evaluates calls to core:explode, a node with the separator sep and the string s.
 * invoke demands both and turns them into Java strings. It collects the pieces in an ArrayList and
 * converts them to a cons list with fromList only at the end. An empty s and an empty sep are
 * handled before the main search loop. The Factory runs invoke from an argument array and gives
 * the type list of String from String and String.
 */
package core;

/**
 * Function core:explode: the pieces of s between occurrences of sep (empty pieces kept); an empty
 * string has no pieces.
 */
public final class Pexplode extends common.FunctionNode {

	public static final int i_sep = 0;
	public static final int i_s = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, common.StringCatter.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_explode;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_sep;
	private Object child_s;

	public Pexplode(final Object c_sep, final Object c_s) {
		this.child_sep = c_sep;
		this.child_s = c_s;
	}

	public final common.StringCatter getChild_sep() {
		return (common.StringCatter)(child_sep = common.Util.demand(child_sep));
	}

	public final common.StringCatter getChild_s() {
		return (common.StringCatter)(child_s = common.Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_sep();
		case 1: return getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_sep;
		case 1: return child_s;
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
	public String getName() { return "core:explode"; }

	public static common.ConsCell invoke(final Object c_sep, final Object c_s) {
		try {
			// The separator is demanded before s, following the child order.
			final String sep = common.Util.demand(c_sep).toString();
			final String s = common.Util.demand(c_s).toString();
			final java.util.List<common.StringCatter> parts = new java.util.ArrayList<>();
			// Checked before the separator, so an empty s gives nil even when sep is empty too.
			if(s.isEmpty()) {
				return common.ConsCell.nil;
			}
			// Without this branch the loop below would never end, since indexOf finds an empty
			// string at from and from would not advance; for example, "abc" yields ["a", "b",
			// "c"].
			if(sep.isEmpty()) {
				// With an empty separator, each character is a piece.
				for(int i = 0; i < s.length(); i++) parts.add(new common.StringCatter(s.substring(i, i + 1)));
				return common.ConsCell.fromList(parts);
			}
			int from = 0;
			// Trace for sep = "," and s = "a,,b": at 1 adds "a" and sets from to 2; at 2 adds ""
			// and sets from to 3; no further match, and the line after the loop adds "b", giving
			// ["a", "", "b"].
			for(int at = s.indexOf(sep); at >= 0; at = s.indexOf(sep, from)) {
				parts.add(new common.StringCatter(s.substring(from, at)));
				// The search resumes after the whole separator, so matches never overlap: sep "aa"
				// in "aaa" splits once, giving ["", "a"].
				from = at + sep.length();
			}
			// The last piece is always added, so an s ending in sep yields a trailing empty piece
			// ("a," gives ["a", ""]), and an s without sep yields a single piece equal to s.
			parts.add(new common.StringCatter(s.substring(from)));
			return common.ConsCell.fromList(parts);
		} catch(final Throwable t) {
			// Any failure while demanding or splitting is rethrown wrapped with the function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function core:explode", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; children[0] is the separator and children[1] the string.
			return Pexplode.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("String")), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:explode"; }
	}
}
