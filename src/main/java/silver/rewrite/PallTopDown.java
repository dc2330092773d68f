/*
 * Defines a strategy node with one Strategy child s whose attribute-definition hook is empty, so
 * its meaning comes from forwarding. evalForward builds Pchoice(s, Pall(PallTopDown(s))), putting
 * the child strategy first and the recursive application second. The child is stored unevaluated
 * and forced on first access through getChild_s; getType forces it to check that it unifies with
 * Strategy. Nodes are made directly, from an argument array by the shared Factory, or by reify
 * from a reflected AST once its shape is checked.
 */
package silver.rewrite;

public final class PallTopDown extends silver.rewrite.NStrategy {
	public static final int i_s = 0;

	public static final Class<?>[] childTypes = {
		silver.rewrite.NStrategy.class
	};

	/**
	 * Size of the local-attribute tables below, read from Init when the class loads; occurs_local,
	 * localAttributes and localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_allTopDown;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares one set of entries, sized by the counts
	 * NStrategy declares.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static {
		childInheritedAttributes[0] /* s */ = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PallTopDown.num_local_attrs][];

	private Object child_s;
	/**
	 * Writes the demanded value back into child_s, so the first call forces the child and later
	 * calls, and getChildLazy, see the forced form.
	 */
	public final NStrategy getChild_s() {
		return (NStrategy)(child_s = common.Util.demand(child_s));
	}

	public PallTopDown(final Object c_s) {
		super();
		this.child_s = c_s;
	}

	/**
	 * Any index other than 0 yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_s: return getChild_s();
			default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch(i) {
			case i_s: return child_s;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public final common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	public final common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public final common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

	public boolean hasForward() { return true; }

	/**
	 * The child is the first operand here, the reverse of PallBottomUp's order. Pall and the
	 * recursive PallTopDown exist only inside thunks, so they are built only when demanded.
	 */
	public final common.Node evalForward(final common.DecoratedNode context) {
		return new silver.rewrite.Pchoice(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk(new common.Thunk.Evaluable() {

			public final Object eval() {
				return new silver.rewrite.Pall(new common.Thunk(new common.Thunk.Evaluable() {

					public final Object eval() {
						// The same child s, taken lazily from the decorated context and
						// undecorated, so the recursive node carries this node's strategy.
						return new silver.rewrite.PallTopDown(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
					}
				}));
			}
		}));
	}

	public final common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return PallTopDown.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return PallTopDown.occurs_local[i];
	}

	public final String getName() {
		return "silver:rewrite:allTopDown";
	}

	/**
	 * A failed unification, or any SilverException raised while demanding the child, is rethrown
	 * as a TraceException naming child s.
	 */
	public final common.BaseTypeRep getType() {
		// Run a typecheck to try to unify the child with its declared type.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}), common.Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:allTopDown'", se);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{});
	}

	/**
	 * Empty, so this production adds no entries to the static attribute tables here.
	 */
	static void initProductionAttributeDefinitions() {
		
	}
	public final static common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();

public final static class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {

	public Factory() {}

	/**
	 * Only children[0] is used; annotations are ignored because the production declares none.
	 */
	public final silver.rewrite.NStrategy invoke(final Object[] children, final Object[] annotations) {
		return new silver.rewrite.PallTopDown(children[0]);
	}

	public final common.FunctionTypeRep getType() {
		return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}), new common.TypeRep[]{
			new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{})
		}, new String[]{}, new common.TypeRep[]{});
	}

	public final String toString(){ return "silver:rewrite:allTopDown"; }
}

/**
 * Checks run in order: resultType must unify with Strategy, there must be exactly one child AST,
 * and there must be no annotation names. For example, zero child ASTs fail with "expected 1
 * child(ren), but got 0."
 */
public static silver.rewrite.PallTopDown reify(final common.TypeRep resultType,final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {

	assert annotationNames.length == annotationASTs.length;

	// ensure that this matches.
	common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{});
	if (!common.TypeRep.unify(resultType, givenType)) {
		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:allTopDown AST.");
	}

	if (childASTs.length != 1) {
		throw new common.exceptions.SilverError("Production silver:rewrite:allTopDown expected 1 child(ren), but got " + childASTs.length + ".");
	}

	String[] expectedAnnotationNames = new String[]{};
	// Comparing against an empty array means any annotation name at all fails the check.
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new common.exceptions.SilverError("Production silver:rewrite:allTopDown expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	}

	Object c_s = null;
	try {
		c_s = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}), childASTs[0]);
	} catch (common.exceptions.SilverException se) {
		// The wrapper records production name, child name s, child count 1 and index 0, so the
		// trace points at the failing child.
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:allTopDown", "s", 1, 0, se);
	}

	return new silver.rewrite.PallTopDown(c_s);
}


}
