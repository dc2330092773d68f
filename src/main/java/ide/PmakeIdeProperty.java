/*
 * Builds an IdeProperty from two String children, name and value, held lazily until first asked
 * for. Init.init calls initProductionAttributeDefinitions, which fills the shared table with
 * equations for the two synthesized attributes, propName and propValue. Each equation returns the
 * matching child as it is. Nodes come from the constructor, from factory.invoke, or from reify,
 * which checks a reflected tree and reifies each child as a String before building the node.
 */
package ide;

/**
 * Production makeIdeProperty: the property with the given name and value.
 */
public final class PmakeIdeProperty extends NIdeProperty {

	/**
	 * Child positions used by getChild, getChildLazy and the attribute equations: name is 0, value
	 * is 1.
	 */
	public static final int i_name = 0;
	public static final int i_value = 1;

	public static final Class<?>[] childTypes = {common.StringCatter.class, common.StringCatter.class};

	public static final int num_local_attrs = Init.count_local__ON__ide_makeIdeProperty;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, two in all; the rows start null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_name;
	private Object child_value;

	public PmakeIdeProperty(final Object c_name, final Object c_value) {
		super();
		child_name = c_name;
		child_value = c_value;
	}

	/**
	 * Demands the stored child and writes the result back into the field. The cast throws
	 * ClassCastException if the value is not a StringCatter.
	 */
	public final common.StringCatter getChild_name() { return (common.StringCatter)((child_name = common.Util.demand(child_name))); }

	/**
	 * Same as for name: the demanded value replaces the stored one before the cast.
	 */
	public final common.StringCatter getChild_value() { return (common.StringCatter)((child_value = common.Util.demand(child_value))); }

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_name: return this.getChild_name();
			case i_value: return this.getChild_value();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_name: return child_name;
			case i_value: return child_value;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 2; }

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
		throw new common.exceptions.SilverInternalError("Production ide:makeIdeProperty erroneously claimed to forward");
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
	public String getName() { return "ide:makeIdeProperty"; }

	@Override
	public final common.BaseTypeRep getType() {
		// Forces each child and checks that its runtime type unifies with String. Any
		// SilverException, including the one thrown on a failed unification, is wrapped in a
		// TraceException naming the child, such as "child 'value'".
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_name()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'name' of production 'ide:makeIdeProperty'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_value()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'value' of production 'ide:makeIdeProperty'", e);
		}
		return new common.BaseTypeRep("ide:IdeProperty", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
		// Fills the slot Init gave propName, 0 on IdeProperty; the equation returns child 0.
		synthesizedAttributes[Init.ide_propName__ON__ide_IdeProperty] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_name);
			}
		};
		// Slot 1 on IdeProperty; returns child 1, the value.
		synthesizedAttributes[Init.ide_propValue__ON__ide_IdeProperty] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_value);
			}
		};
	}

	public static PmakeIdeProperty reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		final common.TypeRep givenType = new common.BaseTypeRep("ide:IdeProperty", new common.TypeRep[] {});
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production ide:makeIdeProperty AST.");
		}

		// Exactly two children are needed; one child fails here with "expected 2 child(ren), but
		// got 1".
		if(childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production ide:makeIdeProperty expected " + 2 + " child(ren), but got " + childASTs.length + ".");
		}

		// This production takes no annotations, so only an empty name array passes.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production ide:makeIdeProperty expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		// Children are reified in order, name and then value, each against String. A failure on
		// the value reports count 2 and index 1, so the trace points at the second child.
		Object c_name = null;
		try {
			c_name = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("ide:makeIdeProperty", "name", 2, 0, e);
		}
		Object c_value = null;
		try {
			c_value = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("ide:makeIdeProperty", "value", 2, 1, e);
		}

		return new PmakeIdeProperty(c_name, c_value);
	}

	public static final common.NodeFactory<NIdeProperty> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIdeProperty> {

		public Factory() { super(); }

		@Override
		public final NIdeProperty invoke(final Object[] children, final Object[] annotations) {
			// Reads positions 0 and 1 directly. A shorter array throws
			// ArrayIndexOutOfBoundsException; extra entries and the annotations are ignored.
			return new PmakeIdeProperty(children[0], children[1]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Two String parameters, no annotations, result ide:IdeProperty.
			return new common.FunctionTypeRep(new common.BaseTypeRep("ide:IdeProperty", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() { return "ide:makeIdeProperty"; }
	}
}
