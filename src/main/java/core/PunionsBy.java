/*
 * Merges a list of lists into one list that holds no two elements eq calls equal, keeping the
 * first-seen occurrence of each. Unlike the lazy list functions, invoke forces the outer list,
 * every inner list and every comparison before it returns, and it collects the kept elements in a
 * java.util.ArrayList. The node class keeps both arguments unforced until asked for, and Factory
 * exposes invoke through NodeFactory with the type (a, a -> Boolean), [[a]] -> [a].
 */
package core;

/**
 * Function core:unionsBy: the union by eq of a list of lists, each element once, in first-seen order.
 */
public final class PunionsBy extends common.FunctionNode {

	public static final int i_eq = 0;
	public static final int i_ls = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.NodeFactory.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_unionsBy;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_eq;
	private Object child_ls;

	public PunionsBy(final Object c_eq, final Object c_ls) {
		this.child_eq = c_eq;
		this.child_ls = c_ls;
	}

	public final common.NodeFactory getChild_eq() {
		return (common.NodeFactory)(child_eq = common.Util.demand(child_eq));
	}

	public final common.ConsCell getChild_ls() {
		return (common.ConsCell)(child_ls = common.Util.demand(child_ls));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_eq();
		case 1: return getChild_ls();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_eq;
		case 1: return child_ls;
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
	public String getName() { return "core:unionsBy"; }

	public static common.ConsCell invoke(final Object c_eq, final Object c_ls) {
		try {
			// eq is demanded once and reused for every comparison; it must be a NodeFactory whose
			// result is a Boolean, or the casts below fail and the error is wrapped.
			final common.NodeFactory<Object> eq = (common.NodeFactory<Object>)common.Util.demand(c_eq);
			final java.util.List<Object> result = new java.util.ArrayList<>();
			// Each element of each list, in order, is added unless an equal one is already there.
			for(final Object l : (common.ConsCell)common.Util.demand(c_ls)) {
				// The label lets a match found in the inner loop skip straight to the next
				// candidate x without adding it.
				outer:
				for(final Object x : (common.ConsCell)common.Util.demand(l)) {
					for(final Object y : result) {
						// The kept element y is passed first and the candidate x second, so an eq
						// that is not symmetric is always asked whether a kept element equals the
						// new one. Each candidate is compared with every kept element, so the work
						// grows with the square of the result size.
						if(((Boolean)eq.invoke(new Object[] {y, x}, null)).booleanValue()) continue outer;
					}
					result.add(x);
				}
			}
			// Example with eq as integer equality: [[1, 2], [2, 3, 1]] keeps 1 and 2 from the
			// first list, skips 2, adds 3 and skips 1, giving [1, 3 order kept as 1, 2, 3]. An
			// empty outer list, or inner lists that are all empty, give an empty ArrayList here.
			return common.ConsCell.fromList(result);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:unionsBy", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			return PunionsBy.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {new common.FunctionTypeRep(new common.BaseTypeRep("Boolean"), new common.TypeRep[] {tv_a, tv_a}, new String[0], new common.TypeRep[0]), new common.ListTypeRep(new common.ListTypeRep(tv_a))}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:unionsBy"; }
	}
}
