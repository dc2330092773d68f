/*
 * Implements core:orElse, which chooses between two Maybe values. invoke demands l, decorates it
 * and reads its isJust attribute; when that is true, l is returned as given, otherwise r is
 * demanded and returned as it is, so the result can still be a nothing. The node form holds both
 * arguments and demands each on typed access. Factory exposes the type Maybe a, Maybe a to Maybe a
 * with one shared variable, so both arguments and the result have the same element type.
 */
package core;

/**
 * Function core:orElse: l when it is a just, otherwise r.
 */
public final class PorElse extends common.FunctionNode {

	public static final int i_l = 0;
	public static final int i_r = 1;
	/**
	 * Both children are Maybe nodes; getChild_l and getChild_r cast to NMaybe.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {core.NMaybe.class, core.NMaybe.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_orElse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_l;
	private Object child_r;

	public PorElse(final Object c_l, final Object c_r) {
		this.child_l = c_l;
		this.child_r = c_r;
	}

	public final core.NMaybe getChild_l() {
		return (core.NMaybe)(child_l = common.Util.demand(child_l));
	}

	public final core.NMaybe getChild_r() {
		return (core.NMaybe)(child_r = common.Util.demand(child_r));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_l();
		case 1: return getChild_r();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_l;
		case 1: return child_r;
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
	public String getName() { return "core:orElse"; }

	public static core.NMaybe invoke(final Object c_l, final Object c_r) {
		try {
			// l is demanded in every case, since its isJust decides the result. Example: when l is
			// a nothing, isJust is false and r is returned; when l is a just, l itself is
			// returned.
			final core.NMaybe l = (core.NMaybe)common.Util.demand(c_l);
			// r is looked at only when l is nothing.
			return ((Boolean)l.decorate().synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue() ? l : (core.NMaybe)common.Util.demand(c_r);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:orElse", t);
		}
	}

	public static final common.NodeFactory<core.NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NMaybe> {
		@Override
		public final core.NMaybe invoke(final Object[] children, final Object[] annotations) {
			// children[0] is l and children[1] is r.
			return PorElse.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// tv_a appears three times, so the element type fixed by any one argument also fixes
			// the others.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a}), new common.TypeRep[] {new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a}), new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {tv_a})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:orElse"; }
	}
}
