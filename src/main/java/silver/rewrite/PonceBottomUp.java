/*
 * Defines a rewrite-strategy node with one child strategy s that forwards instead of computing
 * attributes itself. evalForward builds a choice whose first alternative applies one to a fresh
 * copy of this same production over s, and whose second alternative is s itself. The child is
 * stored lazily and forced on first access through getChild_s. Static tables indexed by attribute
 * number are shared by every instance. The nested Factory and reify build instances from a child
 * array or from reflected ASTs.
 */
package silver.rewrite;

public final class PonceBottomUp extends silver.rewrite.NStrategy {

	public static final int i_s = 0;

	/**
	 * Holds either an unevaluated child value or, once getChild_s has run, the forced NStrategy;
	 * getChildLazy hands out whatever is stored at that moment.
	 */
	private Object s;

	/**
	 * Forces the child with common.Util.demand and writes the result back into s, so later calls
	 * and getChildLazy see the evaluated value.
	 */
	public final silver.rewrite.NStrategy getChild_s() {
		return (silver.rewrite.NStrategy)(this.s = common.Util.demand(this.s));
	}
	/**
	 * Index 0 is the only valid child; any other index returns null rather than throwing.
	 */
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_s();
			
			default: return null;
		}
	}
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
		return new silver.rewrite.Pchoice(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.rewrite.Pone(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.rewrite.PonceBottomUp(common.Thunk.transformUndecorate(context.childDecoratedLazy(0))); }})); }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)));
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
		return "silver:rewrite:onceBottomUp";
	}


	public PonceBottomUp(final Object s) {
		super();
		this.s = s;
	}

	@Override
	public final common.BaseTypeRep getType() {
		// Calling getChild_s here means asking for the type evaluates s. A failed unification, or
		// any SilverException from the child, is rethrown as a TraceException naming child s; on
		// success the fixed Strategy type is returned.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:onceBottomUp'", se);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
	}


	//Initialize the Attribute Definitions for this Production
	static void initProductionAttributeDefinitions() {}

	/**
	 * The local-attribute count is read from Init at class initialization; the arrays below are
	 * sized from it, so this field must stay declared before them.
	 */
	public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_onceBottomUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NStrategy.num_syn_attrs];
	/**
	 * One slot per child; the inner array for child 0 is allocated in the static block below,
	 * sized by NStrategy's inherited-attribute count.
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
	 * Builds nodes from a positional child array: children[0] becomes s and annotations are
	 * ignored. Its getType reports Strategy -> Strategy with no named parameters.
	 */
	public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
		@Override
		public final silver.rewrite.NStrategy invoke(final Object[] children, final Object[] annotations) {
			return new PonceBottomUp(children[0]);
		}
		
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0])}, new String[]{}, new common.TypeRep[]{});
		}

		@Override
		public final String toString() {return "silver:rewrite:onceBottomUp";}
	}

	/**
	 * Checks run in order: the requested type must unify with Strategy, exactly one child AST must
	 * be given, and annotationNames must equal the empty array, so any annotation at all fails.
	 * The child is then reified as a Strategy; a failure is rethrown as ChildReifyTraceException
	 * with child name s, child count 1 and index 0.
	 */
	public static PonceBottomUp reify(final common.TypeRep reifyType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Only enforced when the JVM runs with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
		if (!common.TypeRep.unify(reifyType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + reifyType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:onceBottomUp AST.");
		if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:rewrite:onceBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[]{};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:onceBottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object s = null;
		try{
			s = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), childASTs[0]);
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:onceBottomUp", "s", 1, 0, se);
		}
		return new PonceBottomUp(s);
	}

}
