/*
 * Keeps the elements of a list for which a Boolean-valued function gives true, in their original
 * order. The class offers this three ways: as a tree node, as a static invoke, and as a shared
 * factory. The node holds its two arguments as they were passed, and its typed getters demand them
 * on first access. invoke does the work: it finds one matching element at a time and puts the
 * search over the rest of the list in a Thunk. The Factory maps positional children onto invoke
 * and describes the function's type.
 */
package core;

/**
 * Function core:filter: the elements for which f is true, in their order.
 */
public final class Pfilter extends common.FunctionNode {

	/**
	 * Child positions. They match the cases in getChild and getChildLazy and the order of
	 * childTypes.
	 */
	public static final int i_f = 0;
	public static final int i_l = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.NodeFactory.class, common.ConsCell.class};
	/**
	 * The count comes from core.Init. occurs_local, localAttributes and localInheritedAttributes
	 * are all this long and share one key, which the getters below index with no check beyond
	 * Java's own bounds check.
	 */
	public static final int num_local_attrs = core.Init.count_local__ON__core_filter;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_f;
	private Object child_l;

	public Pfilter(final Object c_f, final Object c_l) {
		this.child_f = c_f;
		this.child_l = c_l;
	}

	public final common.NodeFactory getChild_f() {
		// The demanded value is written back into the field, so later calls, and getChildLazy, get
		// it instead of the argument first passed.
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
	public String getName() { return "core:filter"; }

	public static common.ConsCell invoke(final Object c_f, final Object c_l) {
		try {
			final common.NodeFactory<Object> f = (common.NodeFactory<Object>)common.Util.demand(c_f);
			final common.ConsCell l = (common.ConsCell)common.Util.demand(c_l);
			common.ConsCell c = l;
			// Skips every leading element that f rejects. An empty list, or a list where f rejects
			// every element, ends at nil. Example: filter(isEven, [1, 3, 4, 5]) drops 1 and 3,
			// then stops at 4.
			while(!c.nil()) {
				final Object h = c.head();
				final common.ConsCell rest = c.tail();
				// The result of f is cast to Boolean. Any other result throws, and the catch below
				// wraps that error.
				if(((Boolean)f.invoke(new Object[] {h}, null)).booleanValue()) {
					// Only the first match is found now. The rest is a Thunk that calls invoke
					// again on the tail with the original c_f. So the next search, and any call of
					// f on later elements, happens only when that tail is needed.
					return new common.ConsCell(h, new common.Thunk<Object>(() -> Pfilter.invoke(c_f, rest)));
				}
				c = rest;
			}
			return common.ConsCell.nil;
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:filter", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return Pfilter.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// Builds (a -> Boolean, [a]) -> [a]. The one tv_a object is shared, which ties the
			// element type of f's argument, the input list and the result together.
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {new common.FunctionTypeRep(new common.BaseTypeRep("Boolean"), new common.TypeRep[] {tv_a}, new String[0], new common.TypeRep[0]), new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:filter"; }
	}
}
