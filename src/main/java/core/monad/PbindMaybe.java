/*
 * Implements monadic bind for Maybe values as a callable function node. The static invoke does the
 * work. It forces the Maybe argument and decorates it to learn whether it is a just. On a just it
 * passes the contained value, lazily, to the given function. Otherwise it returns a fresh nothing.
 * Factory lets callers reach invoke through the generic NodeFactory interface and reports the
 * function's polymorphic type, while the node class only holds the two argument thunks for tree
 * traversal.
 */
package core.monad;

/**
 * Function core:monad:bindMaybe: f applied to the value of a just; nothing gives nothing.
 */
public final class PbindMaybe extends common.FunctionNode {

	public static final int i_m = 0;
	public static final int i_f = 1;
	/**
	 * Child classes in index order: position 0 (i_m) is the Maybe and position 1 (i_f) the
	 * function, matching getChild and Factory.invoke.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {core.NMaybe.class, common.NodeFactory.class};
	/**
	 * The arrays below are sized by this counter's value at the moment this class is first
	 * initialized.
	 */
	public static final int num_local_attrs = core.monad.Init.count_local__ON__core_monad_bindMaybe;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_m;
	private Object child_f;

	public PbindMaybe(final Object c_m, final Object c_f) {
		this.child_m = c_m;
		this.child_f = c_f;
	}

	public final core.NMaybe getChild_m() {
		// Forces the stored thunk and writes the result back into the field, so later calls return
		// the cached value without demanding again.
		return (core.NMaybe)(child_m = common.Util.demand(child_m));
	}

	public final common.NodeFactory getChild_f() {
		return (common.NodeFactory)(child_f = common.Util.demand(child_f));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_m();
		case 1: return getChild_f();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field as stored, which may still be an unevaluated thunk if getChild_m has
		// not run yet.
		case 0: return child_m;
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
	public String getName() { return "core:monad:bindMaybe"; }

	public static core.NMaybe invoke(final Object c_m, final Object c_f) {
		try {
			final core.NMaybe m = (core.NMaybe)common.Util.demand(c_m);
			final common.DecoratedNode dm = m.decorate();
			if(((Boolean)dm.synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue()) {
				// The function argument is forced only on a just. It receives one argument, the
				// fromJust value taken lazily from the decorated node, and no annotations. For
				// example, m = just(3) with f = returnMaybe gives just(3).
				return (core.NMaybe)common.Util.demand(((common.NodeFactory<Object>)common.Util.demand(c_f)).invoke(new Object[] {dm.contextSynthesizedLazy(core.Init.core_fromJust__ON__core_Maybe)}, null));
			}
			// On nothing, c_f is never demanded, so the function argument is never evaluated at
			// all.
			return new core.Pnothing();
		} catch(final Throwable t) {
			// Any failure, including a failed cast of either argument, is wrapped with the
			// function name for the trace.
			throw new common.exceptions.TraceException("Error while evaluating function core:monad:bindMaybe", t);
		}
	}

	public static final common.NodeFactory<core.NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NMaybe> {
		@Override
		public final core.NMaybe invoke(final Object[] children, final Object[] annotations) {
			return PbindMaybe.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			// Builds the type (Maybe<b> ::= Maybe<a> (Maybe<b> ::= a)): the result type comes
			// first, then the two parameter types, with no annotations. Fresh variables are made
			// on each call, so separate callers unify independently.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_b}), new common.TypeRep[] {new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a}), new common.FunctionTypeRep(new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_b}), new common.TypeRep[] {tv_a}, new String[0], new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:monad:bindMaybe"; }
	}
}
