/*
 * Forces an IO action and then returns a value, so an effect can be attached to an ordinary
 * expression. invoke demands act first and throws away the token it yields, then demands val and
 * returns it unchanged. The node class holds both arguments unforced until asked for, and Factory
 * exposes invoke through NodeFactory with the type (a, core:IO) -> a.
 */
package core;

/**
 * Function core:unsafeTrace: runs the IO action act, then gives val.
 */
public final class PunsafeTrace extends common.FunctionNode {

	public static final int i_val = 0;
	public static final int i_act = 1;
	/**
	 * Object for val because the function accepts a value of any type.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class, common.IOToken.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_unsafeTrace;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_val;
	private Object child_act;

	public PunsafeTrace(final Object c_val, final Object c_act) {
		this.child_val = c_val;
		this.child_act = c_act;
	}

	public final Object getChild_val() {
		// The cast to Object changes nothing; the demanded value is cached like the other child.
		return (Object)(child_val = common.Util.demand(child_val));
	}

	public final common.IOToken getChild_act() {
		return (common.IOToken)(child_act = common.Util.demand(child_act));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_val();
		case 1: return getChild_act();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_val;
		case 1: return child_act;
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
	public String getName() { return "core:unsafeTrace"; }

	public static Object invoke(final Object c_val, final Object c_act) {
		try {
			// The action is run first, then the value is given back unchanged.
			common.Util.demand(c_act);
			// Example: with act a trace that prints and val a thunk for 5, the print happens
			// before 5 is computed and returned.
			return common.Util.demand(c_val);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:unsafeTrace", t);
		}
	}

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		@Override
		public final Object invoke(final Object[] children, final Object[] annotations) {
			// children[0] is the value and children[1] the action, in the order of i_val and
			// i_act.
			return PunsafeTrace.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The same type variable stands for the parameter val and the result, so the result
			// type is whatever val's type is.
			return new common.FunctionTypeRep(tv_a, new common.TypeRep[] {tv_a, new common.BaseTypeRep("core:IO", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:unsafeTrace"; }
	}
}
