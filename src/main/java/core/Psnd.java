/*
 * Implements core:snd as a function node with a single pair argument. invoke does not take the
 * pair apart itself. It decorates the demanded pair and reads the synthesized attribute
 * core_snd__ON__core_Pair from it. Factory.invoke passes children[0] to invoke and ignores
 * annotations.
 */
package core;

/**
 * Function core:snd: the second component of a pair.
 */
public final class Psnd extends common.FunctionNode {

	public static final int i_p = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {core.NPair.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_snd;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_p;

	public Psnd(final Object c_p) {
		this.child_p = c_p;
	}

	public final core.NPair getChild_p() {
		// The demanded pair replaces the stored argument, so getChildLazy returns the pair after
		// this call.
		return (core.NPair)(child_p = common.Util.demand(child_p));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_p();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_p;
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
	public String getName() { return "core:snd"; }

	public static Object invoke(final Object c_p) {
		try {
			// The pair is decorated first because the second component is read as a synthesized
			// attribute of the decorated node, not of the bare one.
			return ((core.NPair)common.Util.demand(c_p)).decorate().synthesized(core.Init.core_snd__ON__core_Pair);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:snd", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final Object[] children, final Object[] annotations) {
			return Psnd.invoke(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// There are two fresh type variables, and only the second, tv_b, is also the result
			// type. So for a Pair of Integer and String the result type is String.
			final common.VarTypeRep tv_b = new common.VarTypeRep();
			return new common.FunctionTypeRep(tv_b, new common.TypeRep[] {new common.BaseTypeRep("core:Pair", new common.TypeRep[] {tv_a, tv_b})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:snd"; }
	}
}
