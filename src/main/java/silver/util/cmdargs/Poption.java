/*
 * Defines the option production of Flag, whose single child is a NodeFactory expected to have type
 * String, CmdArgs -> CmdArgs. It differs from flag only in that extra leading String parameter,
 * which appears in getType, reify and Factory.getType. The production installs no attribute
 * definitions, though Init.init still calls its empty initializer. The constructor and
 * Factory.invoke store the child unchecked, while reify checks the result type, the child count
 * and that there are no annotations before rebuilding the child. hasForward is false, and
 * evalForward only throws.
 */
package silver.util.cmdargs;

/**
 * Production option: a switch followed by one value. Its child builds the command line from that
 * value and the rest of it, e.g. option(includeRTJarFlag) for --include-jar.
 */
public final class Poption extends NFlag {

	/**
	 * Child index used as the switch label in getChild and getChildLazy.
	 */
	public static final int i_prod = 0;

	/**
	 * Only NodeFactory is recorded for slot 0; its parameter list is checked in getType and reify.
	 */
	public static final Class<?>[] childTypes = {common.NodeFactory.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_option;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Sized from NFlag.num_syn_attrs when this class loads; nothing is installed, so every slot
	 * stays null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_prod;

	public Poption(final Object c_prod) {
		super();
		child_prod = c_prod;
	}

	/**
	 * Generic arguments are erased at run time, so this cast only checks that the value is a
	 * NodeFactory. The demanded value is written back to the field for later calls.
	 */
	public final common.NodeFactory<NCmdArgs> getChild_prod() { return (common.NodeFactory<NCmdArgs>)((child_prod = common.Util.demand(child_prod))); }

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_prod: return this.getChild_prod();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_prod: return child_prod;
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
		throw new common.exceptions.SilverInternalError("Production silver:util:cmdargs:option erroneously claimed to forward");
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
	public String getName() { return "silver:util:cmdargs:option"; }

	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Unifies the demanded child's reflected type with String, CmdArgs -> CmdArgs.
			// Parameter order is String first, then CmdArgs, so a factory taking them the other
			// way round does not match this shape. A false result throws SilverInternalError, and
			// any SilverException raised in this block is rethrown naming child prod.
			if(!common.TypeRep.unify(new common.FunctionTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {})}, new String[] {}, new common.TypeRep[] {}), common.Reflection.getType(this.getChild_prod()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:util:cmdargs:option'", e);
		}
		return new common.BaseTypeRep("silver:util:cmdargs:Flag", new common.TypeRep[] {});
	}

	/**
	 * Empty, yet Init.init calls it, so a definition added here is installed without touching
	 * Init.
	 */
	static void initProductionAttributeDefinitions() {

	}

	public static Poption reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Runs only with assertions enabled; the checks after it always run.
		assert annotationNames.length == annotationASTs.length;

		final common.TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:Flag", new common.TypeRep[] {});
		// The requested type must unify with Flag, the same result type flag reports.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:option AST.");
		}

		// Exactly one child AST is accepted, matching getNumberOfChildren.
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:util:cmdargs:option expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = new String[] {};
		// Only an empty array of annotation names passes.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:util:cmdargs:option expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_prod = null;
		try {
			// The child AST is rebuilt at the two-parameter function type. A failure is wrapped
			// with the production name, child name prod, a child count of 1 and index 0.
			c_prod = common.Reflection.reify(new common.FunctionTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {})}, new String[] {}, new common.TypeRep[] {}), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:util:cmdargs:option", "prod", 1, 0, e);
		}

		return new Poption(c_prod);
	}

	public static final common.NodeFactory<NFlag> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NFlag> {

		public Factory() { super(); }

		@Override
		public final NFlag invoke(final Object[] children, final Object[] annotations) {
			// children[0] is stored without a type check or demand; annotations are not read.
			return new Poption(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Reports Flag built from a String, CmdArgs -> CmdArgs function, matching what getType
			// and reify require of the child.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:util:cmdargs:Flag", new common.TypeRep[] {}), new common.TypeRep[] {new common.FunctionTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {})}, new String[] {}, new common.TypeRep[] {})}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:util:cmdargs:option"; }
	}
}
