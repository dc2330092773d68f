/*
 * Defines a rewrite-strategy node with two child strategies s1 and s2 that forwards instead of
 * defining attributes itself. evalForward builds an outer choice whose second alternative is s2.
 * Its first alternative is an inner choice: s1, followed by one applied to a fresh copy of this
 * production over the same s1 and s2. Both children are held lazily and forced on first access,
 * and getType forces and checks them in order. The nested Factory and reify construct instances
 * from a two-element child array or from reflected ASTs.
 */
package silver.rewrite;

public final class PonceDownUp extends silver.rewrite.NStrategy {

	public static final int i_s1 = 0;

	/**
	 * Like s2, holds the raw child until getChild_s1 forces it and stores the result back here.
	 */
	private Object s1;

	public final silver.rewrite.NStrategy getChild_s1() {
		return (silver.rewrite.NStrategy)(this.s1 = common.Util.demand(this.s1));
	}
	public static final int i_s2 = 1;

	private Object s2;

	public final silver.rewrite.NStrategy getChild_s2() {
		return (silver.rewrite.NStrategy)(this.s2 = common.Util.demand(this.s2));
	}
	/**
	 * Indices 0 and 1 map to s1 and s2; anything else, including negative values, returns null.
	 */
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_s1();
			case 1: return this.getChild_s2();
			
			default: return null;
		}
	}
	/**
	 * Returns the stored values without forcing them, so a caller can pass on a child that has not
	 * been evaluated yet.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.s1;
			case 1: return this.s2;
			
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return new silver.rewrite.Pchoice(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.rewrite.Pchoice(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.rewrite.Pone(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.rewrite.PonceDownUp(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)),common.Thunk.transformUndecorate(context.childDecoratedLazy(1))); }})); }})); }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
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
		return "silver:rewrite:onceDownUp";
	}


	public PonceDownUp(final Object s1, final Object s2) {
		super();
		this.s1 = s1;
		this.s2 = s2;
	}

	@Override
	public final common.BaseTypeRep getType() {
		// s1 is checked before s2, so if both children are wrong the TraceException names s1; each
		// check forces its child.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:onceDownUp'", se);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:onceDownUp'", se);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
	}


	//Initialize the Attribute Definitions for this Production
	static void initProductionAttributeDefinitions() {}

	/**
	 * Read from Init during class initialization; every local-attribute array below is sized from
	 * it, which is why it precedes them.
	 */
	public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_onceDownUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];
	/**
	 * Two slots, one per child, each filled in the static block with an array sized by NStrategy's
	 * inherited-attribute count. These static arrays are shared by every PonceDownUp instance.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	}

	public static final Class<?>[] childTypes = {silver.rewrite.NStrategy.class, silver.rewrite.NStrategy.class};
	public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
		@Override
		public final silver.rewrite.NStrategy invoke(final Object[] children, final Object[] annotations) {
			// children[0] becomes s1 and children[1] becomes s2; a shorter array throws
			// ArrayIndexOutOfBoundsException, and annotations are not read.
			return new PonceDownUp(children[0], children[1]);
		}
		
		@Override
		public final common.FunctionTypeRep getType() {
			// Reports a function of two Strategy arguments returning Strategy, with no named
			// parameters.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0])}, new String[]{}, new common.TypeRep[]{});
		}

		@Override
		public final String toString() {return "silver:rewrite:onceDownUp";}
	}

	/**
	 * Validates before building anything: the requested type must unify with Strategy, childASTs
	 * must hold exactly two entries, and annotationNames must equal the empty array. Children are
	 * reified in order, s1 then s2, so a bad first child stops before the second is tried. Each
	 * failure is wrapped with the child name, the count 2 and its index.
	 */
	public static PonceDownUp reify(final common.TypeRep reifyType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
		if (!common.TypeRep.unify(reifyType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + reifyType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:onceDownUp AST.");
		if (childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:rewrite:onceDownUp expected 2 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[]{};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:onceDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object s1 = null;
		Object s2 = null;
		try{
			s1 = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), childASTs[0]);
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:onceDownUp", "s1", 2, 0, se);
		}
		try{
			s2 = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), childASTs[1]);
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:onceDownUp", "s2", 2, 1, se);
		}
		return new PonceDownUp(s1, s2);
	}

}
