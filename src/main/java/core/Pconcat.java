/*
 * Flattens a list of lists lazily: invoke forces only the outer list, then hands its first inner
 * list to AppendCell.append with the rest put off in a Thunk that calls invoke again on the tail.
 * The node part keeps its one child unforced, and the Factory passes program calls straight to
 * invoke.
 */
package core;

/**
 * Function core:concat: the lists joined in order.
 */
public final class Pconcat extends common.FunctionNode {

	public static final int i_ls = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_concat;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_ls;

	public Pconcat(final Object c_ls) {
		this.child_ls = c_ls;
	}

	public final common.ConsCell getChild_ls() {
		return (common.ConsCell)(child_ls = common.Util.demand(child_ls));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_ls();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_ls;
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
	public String getName() { return "core:concat"; }

	public static common.ConsCell invoke(final Object c_ls) {
		try {
			final common.ConsCell ls = (common.ConsCell)common.Util.demand(c_ls);
			// An empty outer list gives nil; this is where each chain of thunks ends.
			if(ls.nil()) {
				return common.ConsCell.nil;
			}
			// The rest is put off: for [[1,2],[],[3]] the result starts with 1 and 2, and only
			// walking past 2 forces the Thunk, which calls invoke on [[],[3]]; that appends [] to
			// another Thunk, whose call gives 3 and then nil from the empty tail.
			return common.AppendCell.append((common.ConsCell)ls.head(), new common.Thunk<Object>(() -> Pconcat.invoke(ls.tail())));
		} catch(final Throwable t) {
			// A Thunk forced later runs its own invoke, so a failure in a later inner list is
			// wrapped by the call for that level, not by this one.
			throw new common.exceptions.TraceException("Error while evaluating function core:concat", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return Pconcat.invoke(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The argument is a list of lists of the type variable, and the result a list of it.
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {new common.ListTypeRep(new common.ListTypeRep(tv_a))}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:concat"; }
	}
}
