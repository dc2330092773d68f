/*
 * Defines the endCmdArgs production of CmdArgs, a node with one child that is a list of strings.
 * Its only attribute definition, installed by initProductionAttributeDefinitions into the static
 * synthesizedAttributes table, makes cmdRemaining give back that child. Nodes come from the
 * constructor, from Factory.invoke, or from reify, which checks the result type, the child count
 * and that there are no annotations before rebuilding the child from its AST. hasForward is false,
 * and evalForward only throws.
 */
package silver.util.cmdargs;

/**
 * Production endCmdArgs: the end of the command line, holding the arguments that no flag took,
 * in order. Each grammar that adds a flag attribute gives it its default here.
 */
public final class PendCmdArgs extends NCmdArgs {

	/**
	 * Serves both as the switch label in the child getters and as the child index read by the
	 * cmdRemaining definition.
	 */
	public static final int i_l = 0;

	public static final Class<?>[] childTypes = {common.ConsCell.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_endCmdArgs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Sized once from NCmdArgs.num_syn_attrs when this class loads and shared by every endCmdArgs
	 * node; an attribute index at or above that size fails with ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_l;

	public PendCmdArgs(final Object c_l) {
		super();
		child_l = c_l;
	}

	/**
	 * Writes the demanded value back into the field before casting, so later calls reuse it and
	 * getChildLazy returns it.
	 */
	public final common.ConsCell getChild_l() { return (common.ConsCell)((child_l = common.Util.demand(child_l))); }

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_l: return this.getChild_l();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_l: return child_l;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Only reached if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:util:cmdargs:endCmdArgs erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:util:cmdargs:endCmdArgs"; }

	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Demands the child and unifies its reflected type with [String]. A false result
			// throws SilverInternalError, and any SilverException raised in this block is rethrown
			// as a TraceException naming child l.
			if(!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_l()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:util:cmdargs:endCmdArgs'", e);
		}
		return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
		// The definition is stored in the static table, so a single call covers every endCmdArgs
		// node; Init.init makes that call after setupInheritedAttributes, and it must happen
		// before cmdRemaining is read.
		synthesizedAttributes[Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Uses child index i_l through the decorated context, so for endCmdArgs(["x","y"])
				// cmdRemaining yields that list child.
				return context.childAsIs(i_l);
			}
		};
	}

	public static PendCmdArgs reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This check runs only when the JVM has assertions enabled; the checks below always run.
		assert annotationNames.length == annotationASTs.length;

		final common.TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {});
		// The requested type must unify with CmdArgs before anything else is checked.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:endCmdArgs AST.");
		}

		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:util:cmdargs:endCmdArgs expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = new String[] {};
		// Arrays.equals against a zero-length array means only an empty list of names passes.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:util:cmdargs:endCmdArgs expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_l = null;
		try {
			// The child is rebuilt at type [String]. A failure is wrapped with the production
			// name, child name l, a child count of 1 and index 0.
			c_l = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("String")), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:util:cmdargs:endCmdArgs", "l", 1, 0, e);
		}

		return new PendCmdArgs(c_l);
	}

	public static final common.NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NCmdArgs> {

		public Factory() { super(); }

		@Override
		public final NCmdArgs invoke(final Object[] children, final Object[] annotations) {
			// children[0] is stored without a type check or demand; annotations are not read.
			return new PendCmdArgs(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), new common.TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:util:cmdargs:endCmdArgs"; }
	}
}
