/*
 * Defines the core:ioval production, an NIOVal node pairing an IO token with a value. Instances
 * hold both children unevaluated until getChild_io or getChild_iovalue demands them. Decorated
 * nodes read the io and iovalue attributes through the synthesized table, which
 * initProductionAttributeDefinitions fills with lazies that return the children. The node never
 * forwards. reify rebuilds an instance from two AST child trees after checking the expected type,
 * the child count and the annotations, and the factory builds one directly from unevaluated
 * children.
 */
package core;

/**
 * Production core:ioval: the IO token after an action, with the value the action gave.
 */
public final class Pioval extends core.NIOVal {

	/**
	 * Child positions, matching childTypes, getChild and the reify order.
	 */
	public static final int i_io = 0;
	public static final int i_iovalue = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.IOToken.class, Object.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_ioval;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These are sized by num_inh_attrs and num_syn_attrs, which are inherited because they are
	 * used unqualified. The arrays are static, so every instance shares them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_io;
	private Object child_iovalue;

	public Pioval(final Object c_io, final Object c_iovalue) {
		super();
		this.child_io = c_io;
		this.child_iovalue = c_iovalue;
	}

	public final common.IOToken getChild_io() {
		// The demanded token replaces the stored child, so getChildLazy returns it afterwards.
		return (common.IOToken)(child_io = common.Util.demand(child_io));
	}

	public final Object getChild_iovalue() {
		return (Object)(child_iovalue = common.Util.demand(child_iovalue));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_io();
		case 1: return getChild_iovalue();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_io;
		case 1: return child_iovalue;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * This returns false, and evalForward throws an internal error if it is called anyway, so the
	 * two must be changed together.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:ioval erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "core:ioval"; }

	@Override
	public final common.BaseTypeRep getType() {
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		try {
			// Demands the io child and requires its type to unify with core:IO. A failure is
			// rethrown naming the child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:IO", new common.TypeRep[] {}), common.Reflection.getType(getChild_io()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'io' of production 'core:ioval'", e); }
		try {
			// tv_a is bound to the value's runtime type, so an Integer value yields an IOVal of
			// Integer.
			if(!common.TypeRep.unify(tv_a, common.Reflection.getType(getChild_iovalue()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'iovalue' of production 'core:ioval'", e); }
		return new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {tv_a});
	}

	static void initProductionAttributeDefinitions() {
		// These slots stay null until this static setup runs. The two attributes return children 0
		// and 1 through childAsIs.
		synthesizedAttributes[core.Init.core_io__ON__core_IOVal] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(0);
			}
		};
		synthesizedAttributes[core.Init.core_iovalue__ON__core_IOVal] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(1);
			}
		};
	}

	public static Pioval reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		// This is checked only when Java assertions are enabled.
		assert annotationNames.length == annotationTrees.length;
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.TypeRep actualType = new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {tv_a});
		// Unifying first binds tv_a from expectedType. For example, expecting an IOVal of String
		// makes the value child below reify as a String.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:ioval AST.");
		}
		// Exactly two child trees are accepted, one per child.
		if(childTrees.length != 2) {
			throw new common.exceptions.SilverError("Production core:ioval expected 2 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// The production takes no annotations, so only an empty name array passes.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:ioval expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_io = null;
		try {
			c_io = common.Reflection.reify(new common.BaseTypeRep("core:IO", new common.TypeRep[] {}), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:ioval", "io", 2, 0, e); }
		Object c_iovalue = null;
		try {
			// The child is reified at tv_a, which the unification above may already have bound.
			c_iovalue = common.Reflection.reify(tv_a, childTrees[1]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:ioval", "iovalue", 2, 1, e); }
		return new Pioval(c_io, c_iovalue);
	}

	public static final common.NodeFactory<core.NIOVal> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NIOVal> {
		@Override
		public final core.NIOVal invoke(final Object[] children, final Object[] annotations) {
			// Children are passed on unevaluated, and nothing is demanded until a getter asks.
			return new Pioval(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The type is (core:IO, a) -> IOVal of a, with a fresh type variable per call.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {tv_a}), new common.TypeRep[] {new common.BaseTypeRep("core:IO", new common.TypeRep[] {}), tv_a}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:ioval"; }
	}
}
