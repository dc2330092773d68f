/*
 * Folds a list from the right, nesting calls of a two-argument function around a start value. It
 * is exposed as a tree node, a static invoke and a factory. The node's getters demand each stored
 * argument once and write the result back. invoke demands the list, then calls f on the head and
 * on the fold of the tail, both still unevaluated, and demands f's result. The tail's fold is
 * computed by a further invoke only when f uses its second argument.
 */
package core;

/**
 * Function core:foldr: f(x1, f(x2, ... f(xn, i))), folding from the right.
 */
public final class Pfoldr extends common.FunctionNode {

	public static final int i_f = 0;
	public static final int i_i = 1;
	public static final int i_l = 2;
	public static final Class<?>[] childTypes = new Class<?>[] {common.NodeFactory.class, Object.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_foldr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_f;
	/**
	 * These hold the arguments exactly as passed until a getter replaces them with the demanded
	 * value.
	 */
	private Object child_i;
	private Object child_l;

	public Pfoldr(final Object c_f, final Object c_i, final Object c_l) {
		this.child_f = c_f;
		this.child_i = c_i;
		this.child_l = c_l;
	}

	public final common.NodeFactory getChild_f() {
		return (common.NodeFactory)(child_f = common.Util.demand(child_f));
	}

	public final Object getChild_i() {
		return (Object)(child_i = common.Util.demand(child_i));
	}

	public final common.ConsCell getChild_l() {
		return (common.ConsCell)(child_l = common.Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_f();
		case 1: return getChild_i();
		case 2: return getChild_l();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_f;
		case 1: return child_i;
		case 2: return child_l;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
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
	public String getName() { return "core:foldr"; }

	public static Object invoke(final Object c_f, final Object c_i, final Object c_l) {
		try {
			final common.ConsCell l = (common.ConsCell)common.Util.demand(c_l);
			// An empty list returns the demanded start value without demanding f. Otherwise, for
			// example, foldr(-, 0, [1, 2]) computes 1 - (2 - 0) = -1, with the inner call made
			// only when the outer f demands it.
			if(l.nil()) {
				return common.Util.demand(c_i);
			}
			// The fold of the rest is passed unevaluated, so a function that ignores its second argument
			// stops the walk (as && and || do).
			return common.Util.demand(((common.NodeFactory<Object>)common.Util.demand(c_f)).invoke(new Object[] {new common.Thunk<Object>(() -> l.head()), new common.Thunk<Object>(() -> Pfoldr.invoke(c_f, c_i, l.tail()))}, null));
		} catch(final Throwable t) {
			// A failure deep in the list runs through each enclosing call's catch as it propagates
			// out of the outer f. So it may be wrapped again at every level.
			throw new common.exceptions.TraceException("Error while evaluating function core:foldr", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final Object[] children, final Object[] annotations) {
			return Pfoldr.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			// Builds ((a, b) -> b, b, [a]) -> b. Elements are type a, and the start value, f's
			// second argument and all results are type b.
			return new common.FunctionTypeRep(tv_b, new common.TypeRep[] {new common.FunctionTypeRep(tv_b, new common.TypeRep[] {tv_a, tv_b}, new String[0], new common.TypeRep[0]), tv_b, new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:foldr"; }
	}
}
