/*
 * Backs core:implode. The static invoke demands the separator and the list, converts each element
 * with toString, and appends everything into one StringBuilder, returning the text as a
 * StringCatter. The factory's invoke forwards both children to it. Node instances keep each child
 * unevaluated until its getter demands it.
 */
package core;

/**
 * Function core:implode: the strings of the list joined with sep between them.
 */
public final class Pimplode extends common.FunctionNode {

	/**
	 * Child positions, in the order of childTypes and of the getChild switches.
	 */
	public static final int i_sep = 0;
	public static final int i_l = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_implode;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_sep;
	private Object child_l;

	public Pimplode(final Object c_sep, final Object c_l) {
		this.child_sep = c_sep;
		this.child_l = c_l;
	}

	public final common.StringCatter getChild_sep() {
		// The demanded separator replaces the stored child, so later calls and getChildLazy see
		// it.
		return (common.StringCatter)(child_sep = common.Util.demand(child_sep));
	}

	public final common.ConsCell getChild_l() {
		return (common.ConsCell)(child_l = common.Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_sep();
		case 1: return getChild_l();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_sep;
		case 1: return child_l;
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
	public String getName() { return "core:implode"; }

	public static common.StringCatter invoke(final Object c_sep, final Object c_l) {
		try {
			// The separator is demanded before the list is looked at, so it is evaluated even when
			// the list is empty.
			final String sep = common.Util.demand(c_sep).toString();
			final StringBuilder sb = new StringBuilder();
			// first keeps the separator out of the front. With sep ", " and the list a, b, c the
			// result is "a, b, c". One element gives that element alone, and an empty list gives
			// the empty string.
			boolean first = true;
			for(final Object x : (common.ConsCell)common.Util.demand(c_l)) {
				if(!first) sb.append(sep);
				// Elements become text through toString. A null element fails here and is wrapped
				// below.
				sb.append(x.toString());
				first = false;
			}
			return new common.StringCatter(sb.toString());
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:implode", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final Object[] children, final Object[] annotations) {
			return Pimplode.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The type is (String, [String]) -> String, so no type variable is needed.
			return new common.FunctionTypeRep(new common.BaseTypeRep("String"), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:implode"; }
	}
}
