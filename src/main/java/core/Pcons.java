/*
 * Builds a list cell from a head and a tail without forcing either: invoke only calls the ConsCell
 * constructor, and the Factory routes program calls to it. The node part keeps the two children
 * unforced and forces each one only when its getter is called.
 */
package core;

/**
 * Function core:cons: the list with head h in front of the list t.
 */
public final class Pcons extends common.FunctionNode {

	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * The head's class is Object because the element type can be anything; only the tail is known
	 * to be a list.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {Object.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_cons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_h;
	private Object child_t;

	public Pcons(final Object c_h, final Object c_t) {
		this.child_h = c_h;
		this.child_t = c_t;
	}

	public final Object getChild_h() {
		// The forced value is stored back in the field, so later calls return the stored value.
		return (Object)(child_h = common.Util.demand(child_h));
	}

	public final common.ConsCell getChild_t() {
		return (common.ConsCell)(child_t = common.Util.demand(child_t));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		// Indices past 1 give null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_h;
		case 1: return child_t;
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
	public String getName() { return "core:cons"; }

	public static common.ConsCell invoke(final Object c_h, final Object c_t) {
		try {
			// Both the head and the tail stay unevaluated until the cell is walked.
			return new common.ConsCell(c_h, c_t);
		} catch(final Throwable t) {
			// Same wrapping as the other core functions, so the trace names core:cons.
			throw new common.exceptions.TraceException("Error while evaluating function core:cons", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			// The children pass straight through unforced, so a cell built through the Factory is
			// just as lazy as one built by invoke.
			return Pcons.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The head has the type variable itself and the tail and result are lists of it, so
			// cons keeps the element type.
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {tv_a, new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:cons"; }
	}
}
