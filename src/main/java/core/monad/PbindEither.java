/*
 * Chains computations over core:Either. invoke demands the Either; for a right it applies f to the
 * unforced value inside and returns f's demanded result, and any other Either is returned as it
 * is. The node class holds its two arguments unforced until asked for, and Factory exposes invoke
 * through NodeFactory with the type (Either a b, b -> Either a c) -> Either a c.
 */
package core.monad;

/**
 * Function core:monad:bindEither: f applied to the value of a right; a left is the result itself.
 */
public final class PbindEither extends common.FunctionNode {

	public static final int i_e = 0;
	public static final int i_f = 1;
	/**
	 * f must arrive as a NodeFactory, since invoke casts it to one.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {core.NEither.class, common.NodeFactory.class};
	public static final int num_local_attrs = core.monad.Init.count_local__ON__core_monad_bindEither;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_e;
	private Object child_f;

	public PbindEither(final Object c_e, final Object c_f) {
		this.child_e = c_e;
		this.child_f = c_f;
	}

	public final core.NEither getChild_e() {
		return (core.NEither)(child_e = common.Util.demand(child_e));
	}

	public final common.NodeFactory getChild_f() {
		return (common.NodeFactory)(child_f = common.Util.demand(child_f));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_e();
		case 1: return getChild_f();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_e;
		case 1: return child_f;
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
	public String getName() { return "core:monad:bindEither"; }

	public static core.NEither invoke(final Object c_e, final Object c_f) {
		try {
			final core.NEither e = (core.NEither)common.Util.demand(c_e);
			// A left stops the chain and is passed on as it is.
			if(e instanceof core.Pright) {
				// f gets the right's child from getChildLazy(0), so the wrapped value is not
				// forced here. f itself is demanded only on this branch. Its result is demanded
				// and cast to NEither, and a result of any other type fails the cast.
				return (core.NEither)common.Util.demand(((common.NodeFactory<Object>)common.Util.demand(c_f)).invoke(new Object[] {e.getChildLazy(0)}, null));
			}
			// The same object is returned, not a copy. Example: a left holding an error message
			// comes back unchanged and f is never demanded; a right holding 3 with f as x ->
			// right(x + 1) gives a right holding 4.
			return e;
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:monad:bindEither", t);
		}
	}

	public static final common.NodeFactory<core.NEither> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NEither> {
		@Override
		public final core.NEither invoke(final Object[] children, final Object[] annotations) {
			return PbindEither.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			final common.VarTypeRep tv_c = new common.VarTypeRep();
			// The left type a is shared by input, f's result and output, while the right type
			// changes from b to c.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv_a, tv_c}), new common.TypeRep[] {new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv_a, tv_b}), new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[] {tv_a, tv_c}), new common.TypeRep[] {tv_b}, new String[0], new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:monad:bindEither"; }
	}
}
