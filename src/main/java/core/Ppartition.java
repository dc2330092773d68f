/*
 * Splits a list into two by a predicate and returns them as a pair. The node class keeps the two
 * arguments lazily, while the static invoke does the work, and the Factory lets the function be
 * passed around and called as a value with an argument array. Invoke forces the predicate and the
 * list, calls the predicate once per element in list order, and collects matches and non-matches
 * into separate buffers before turning each into a list.
 */
package core;

/**
 * Function core:partition: the pair of the elements for which f is true and those for which it is
 * false, each in order.
 */
public final class Ppartition extends common.FunctionNode {

	public static final int i_f = 0;
	public static final int i_l = 1;
	/**
	 * Runtime classes expected for the predicate and list children, in index order.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.NodeFactory.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_partition;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Each child field holds the argument as given until its getter forces it and stores the
	 * result back.
	 */
	private Object child_f;
	private Object child_l;

	public Ppartition(final Object c_f, final Object c_l) {
		this.child_f = c_f;
		this.child_l = c_l;
	}

	public final common.NodeFactory getChild_f() {
		return (common.NodeFactory)(child_f = common.Util.demand(child_f));
	}

	public final common.ConsCell getChild_l() {
		return (common.ConsCell)(child_l = common.Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_f();
		case 1: return getChild_l();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_f;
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
	public String getName() { return "core:partition"; }

	public static core.NPair invoke(final Object c_f, final Object c_l) {
		try {
			// The predicate's result is cast to Boolean for each element; any other result type
			// fails at that cast, and the catch below rewraps the error.
			final common.NodeFactory<Object> f = (common.NodeFactory<Object>)common.Util.demand(c_f);
			final java.util.List<Object> yes = new java.util.ArrayList<>(), no = new java.util.ArrayList<>();
			// Each element goes to exactly one buffer, appended in list order; for example, with f
			// = isEven and l = [1,2,3,4], yes becomes [2,4] and no becomes [1,3]. An empty list
			// gives two empty buffers.
			for(final Object x : (common.ConsCell)common.Util.demand(c_l)) {
				(((Boolean)f.invoke(new Object[] {x}, null)).booleanValue() ? yes : no).add(x);
			}
			return new core.Ppair(common.ConsCell.fromList(yes), common.ConsCell.fromList(no));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:partition", t);
		}
	}

	public static final common.NodeFactory<core.NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NPair> {
		@Override
		public final core.NPair invoke(final Object[] children, final Object[] annotations) {
			return Ppartition.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Type is (a -> Boolean, [a]) -> core:Pair<[a], [a]>, with one fresh variable shared
			// by the predicate, the list and both halves.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.ListTypeRep(tv_a), new common.ListTypeRep(tv_a)}), new common.TypeRep[] {new common.FunctionTypeRep(new common.BaseTypeRep("Boolean"), new common.TypeRep[] {tv_a}, new String[0], new common.TypeRep[0]), new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:partition"; }
	}
}
