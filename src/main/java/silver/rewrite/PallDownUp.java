/*
 * Defines a strategy node with two Strategy children, s1 and s2, whose attribute-definition hook
 * is empty, so its meaning comes from forwarding. evalForward builds Pchoice(Pchoice(s1,
 * Pall(PallDownUp(s1, s2))), s2), nesting s1 and the recursive application inside the first
 * operand and leaving s2 as the second. Each child is stored unevaluated and forced on first
 * access through its getter; getType forces both in order, s1 then s2, to check that each unifies
 * with Strategy. Nodes are made directly, from a two-element argument array by the shared Factory,
 * or by reify from a reflected AST once its shape is checked.
 */
package silver.rewrite;

public final class PallDownUp extends silver.rewrite.NStrategy {
	/**
	 * Child indices: s1 is 0 and s2 is 1, matching the rows of childInheritedAttributes, the order
	 * of childTypes and the Factory's argument order.
	 */
	public static final int i_s1 = 0;

	public static final int i_s2 = 1;

	public static final Class<?>[] childTypes = {
		silver.rewrite.NStrategy.class,
		silver.rewrite.NStrategy.class
	};

	/**
	 * Size of the local-attribute tables below, read from Init when the class loads; occurs_local,
	 * localAttributes and localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_allDownUp;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares one set of entries, sized by the counts
	 * NStrategy declares.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];

	/**
	 * One row per child; each row holds inherited-attribute slots sized like NStrategy's.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		childInheritedAttributes[0] /* s1 */ = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
		childInheritedAttributes[1] /* s2 */ = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PallDownUp.num_local_attrs][];

	private Object child_s1;
	/**
	 * Writes the demanded value back into the field, so the first call forces the child and later
	 * calls, and getChildLazy, see the forced form; getChild_s2 works the same way for s2.
	 */
	public final NStrategy getChild_s1() {
		return (NStrategy)(child_s1 = common.Util.demand(child_s1));
	}
	private Object child_s2;
	public final NStrategy getChild_s2() {
		return (NStrategy)(child_s2 = common.Util.demand(child_s2));
	}

	public PallDownUp(final Object c_s1, final Object c_s2) {
		super();
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}

	/**
	 * Indices other than 0 and 1 yield null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_s1: return getChild_s1();
			case i_s2: return getChild_s2();
			default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch(i) {
			case i_s1: return child_s1;
			case i_s2: return child_s2;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	public final common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	public final common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public final common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

	public boolean hasForward() { return true; }

	/**
	 * With s1 = A and s2 = B, the forward is choice(choice(A, all(allDownUp(A, B))), B). Each
	 * nested node sits in a thunk, so the inner Pchoice and the recursive PallDownUp are built
	 * only when demanded.
	 */
	public final common.Node evalForward(final common.DecoratedNode context) {
		return new silver.rewrite.Pchoice(new common.Thunk(new common.Thunk.Evaluable() {

			public final Object eval() {
				return new silver.rewrite.Pchoice(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), new common.Thunk(new common.Thunk.Evaluable() {

					public final Object eval() {
						return new silver.rewrite.Pall(new common.Thunk(new common.Thunk.Evaluable() {

							public final Object eval() {
								// The recursive node receives both children again in the same
								// order, taken lazily from the context and undecorated, so every
								// level applies the same A and B.
								return new silver.rewrite.PallDownUp(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
							}
						}));
					}
				}));
			}
		}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
	}

	public final common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return PallDownUp.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return PallDownUp.occurs_local[i];
	}

	public final String getName() {
		return "silver:rewrite:allDownUp";
	}

	/**
	 * Both children are demanded and checked, s1 before s2; a failure in either is rethrown as a
	 * TraceException naming that child, so an error in s1 stops before s2 is forced.
	 */
	public final common.BaseTypeRep getType() {
		// Run a typecheck to try to unify the child with its declared type.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}), common.Reflection.getType(this.getChild_s1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:allDownUp'", se);
		}
		// Run a typecheck to try to unify the child with its declared type.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}), common.Reflection.getType(this.getChild_s2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:allDownUp'", se);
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

	public final silver.rewrite.NStrategy invoke(final Object[] children, final Object[] annotations) {
		// Positional: children[0] becomes s1 and children[1] becomes s2; annotations are ignored
		// because the production declares none.
		return new silver.rewrite.PallDownUp(children[0], children[1]);
	}

	public final common.FunctionTypeRep getType() {
		// Type (Strategy, Strategy) -> Strategy, with no annotation names or types.
		return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}), new common.TypeRep[]{
			new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}),
			new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{})
		}, new String[]{}, new common.TypeRep[]{});
	}

	public final String toString(){ return "silver:rewrite:allDownUp"; }
}

/**
 * Checks run in order: resultType must unify with Strategy, there must be exactly two child ASTs,
 * and there must be no annotation names. For example, one child AST fails with "expected 2
 * child(ren), but got 1."
 */
public static silver.rewrite.PallDownUp reify(final common.TypeRep resultType,final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {

	assert annotationNames.length == annotationASTs.length;

	// ensure that this matches.
	common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{});
	if (!common.TypeRep.unify(resultType, givenType)) {
		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:allDownUp AST.");
	}

	if (childASTs.length != 2) {
		throw new common.exceptions.SilverError("Production silver:rewrite:allDownUp expected 2 child(ren), but got " + childASTs.length + ".");
	}

	String[] expectedAnnotationNames = new String[]{};
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new common.exceptions.SilverError("Production silver:rewrite:allDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	}

	Object c_s1 = null;
	Object c_s2 = null;
	try {
		c_s1 = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}), childASTs[0]);
	} catch (common.exceptions.SilverException se) {
		// The wrapper records production name, child name, child count 2 and that child's index (0
		// here, 1 for s2), so the trace points at the failing child; s2 is not reified if s1
		// fails.
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:allDownUp", "s1", 2, 0, se);
	}
	try {
		c_s2 = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[]{}), childASTs[1]);
	} catch (common.exceptions.SilverException se) {
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:allDownUp", "s2", 2, 1, se);
	}

	return new silver.rewrite.PallDownUp(c_s1, c_s2);
}


}
