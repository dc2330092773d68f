/*
 * Appends two lists as a function node: the static invoke forces l1 and hands both lists to
 * AppendCell.append, and the Factory lets the program call it through a NodeFactory. The node part
 * stores its two children unforced and gives them out by index, with local tables sized from
 * core.Init's counter for append.
 */
package core;

/**
 * Function core:append: the elements of l1 followed by those of l2.
 */
public final class Pappend extends common.FunctionNode {

	/**
	 * Child indices; they match the cases of getChild and getChildLazy and the order of
	 * childTypes.
	 */
	public static final int i_l1 = 0;
	public static final int i_l2 = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.ConsCell.class, common.ConsCell.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_append;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, two here, each left null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_l1;
	private Object child_l2;

	public Pappend(final Object c_l1, final Object c_l2) {
		this.child_l1 = c_l1;
		this.child_l2 = c_l2;
	}

	public final common.ConsCell getChild_l1() {
		// The forced value is written back into the field, so later calls return it without
		// evaluating again.
		return (common.ConsCell)(child_l1 = common.Util.demand(child_l1));
	}

	public final common.ConsCell getChild_l2() {
		return (common.ConsCell)(child_l2 = common.Util.demand(child_l2));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_l1();
		case 1: return getChild_l2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_l1;
		case 1: return child_l2;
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
	public String getName() { return "core:append"; }

	public static common.ConsCell invoke(final Object c_l1, final Object c_l2) {
		try {
			// The cells of l1 are copied as they are walked; l2 is shared and forced only at the end of l1.
			return common.AppendCell.append((common.ConsCell)common.Util.demand(c_l1), c_l2);
		} catch(final Throwable t) {
			// Any Throwable, including one raised while l1 is forced, is wrapped with this
			// function's name so the cause chain reads as a trace.
			throw new common.exceptions.TraceException("Error while evaluating function core:append", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; the children go to invoke as they are, still unforced.
			return Pappend.invoke(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// One type variable is made per call and used for the result and both arguments, so
			// all three lists share an element type.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.FunctionTypeRep(new common.ListTypeRep(tv_a), new common.TypeRep[] {new common.ListTypeRep(tv_a), new common.ListTypeRep(tv_a)}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:append"; }
	}
}
