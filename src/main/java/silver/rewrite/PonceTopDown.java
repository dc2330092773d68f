/*
 * Defines a rewrite-strategy node with one child strategy s that forwards rather than defining
 * attributes itself. evalForward builds a choice whose first alternative is s and whose second is
 * one applied to a fresh copy of this production over s. The child is held lazily and forced on
 * first access, and static attribute tables are shared by all instances. The nested Factory and
 * reify build instances from a child array or from reflected ASTs.
 */
package silver.rewrite;

public final class PonceTopDown extends silver.rewrite.NStrategy {

	public static final int i_s = 0;

	/**
	 * Holds either the unevaluated child or, after getChild_s runs, the forced NStrategy.
	 */
	private Object s;

	/**
	 * Demanding writes the result back into s, so later calls find the already-forced value.
	 */
	public final silver.rewrite.NStrategy getChild_s() {
		return (silver.rewrite.NStrategy)(this.s = common.Util.demand(this.s));
	}
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_s();
			
			default: return null;
		}
	}
	/**
	 * Hands out s as stored, forced or not; only index 0 exists and other indices give null.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.s;
			
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public final common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public final boolean hasForward() {
		return true;
	}

	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		return new silver.rewrite.Pchoice(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.rewrite.Pone(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.rewrite.PonceTopDown(common.Thunk.transformUndecorate(context.childDecoratedLazy(0))); }})); }}));
	}

	@Override
	public final common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public final common.Lazy getLocal(final int index) {
		return localAttributes[index];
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
	public final String getName() {
		return "silver:rewrite:onceTopDown";
	}


	public PonceTopDown(final Object s) {
		super();
		this.s = s;
	}

	@Override
	public final common.BaseTypeRep getType() {
		// Calls getChild_s, so asking for the type forces the child. A failed unify, or a
		// SilverException from the child, becomes a TraceException naming child s.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:onceTopDown'", se);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
	}


	//Initialize the Attribute Definitions for this Production
	static void initProductionAttributeDefinitions() {}

	/**
	 * Taken from Init when the class initializes; the arrays after it depend on this value being
	 * set first.
	 */
	public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_onceTopDown;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];
	/**
	 * One slot for child s, filled by the static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	}

	public static final Class<?>[] childTypes = {silver.rewrite.NStrategy.class};
	public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();
	/**
	 * Creates nodes from children[0] alone; annotations are accepted but unused. Its getType
	 * describes Strategy -> Strategy.
	 */
	public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
		@Override
		public final silver.rewrite.NStrategy invoke(final Object[] children, final Object[] annotations) {
			return new PonceTopDown(children[0]);
		}
		
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0])}, new String[]{}, new common.TypeRep[]{});
		}

		@Override
		public final String toString() {return "silver:rewrite:onceTopDown";}
	}

	/**
	 * Rejects, in this order, a requested type that does not unify with Strategy, a child count
	 * other than one, and any annotation name at all. The single child is reified as Strategy, and
	 * a failure there is wrapped as ChildReifyTraceException for child s at index 0 of 1.
	 */
	public static PonceTopDown reify(final common.TypeRep reifyType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Only enforced when the JVM runs with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
		if (!common.TypeRep.unify(reifyType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + reifyType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:onceTopDown AST.");
		if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:rewrite:onceTopDown expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[]{};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:onceTopDown expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object s = null;
		try{
			s = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), childASTs[0]);
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:onceTopDown", "s", 1, 0, se);
		}
		return new PonceTopDown(s);
	}

}
