/*
 * Defines the innermost production on Strategy: a node holding one child strategy s that defines
 * no attributes of its own and instead forwards to a strategy term built from s and a fresh
 * innermost node over the same s. Child access, the type check, reflective rebuilding in reify and
 * construction through the factory all go through the single child_s field. The static Lazy tables
 * are shared by every instance and sized from counts in Init and NStrategy.
 */
package silver.rewrite;

import common.NodeFactory;

import core.reflect.NAST;

// Decorable rule: silver:rewrite:innermost
public final class Pinnermost extends NStrategy {

public static final int i_s = 0;

public static final Class<?>[] childTypes = {NStrategy.class};

public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_innermost;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
static {
	// One slot because there is one child, sized for all NStrategy inherited attributes so
	// equations for the child can be stored by attribute index.
	childInheritedAttributes[0] = new common.Lazy[NStrategy.num_inh_attrs];
}

private Object child_s;
	public Pinnermost(final Object p_s) {
		super();
		this.child_s = p_s;
	}
	public final NStrategy getChild_s() {
		// Storing the demanded value back into child_s means later calls, and getChildLazy, see
		// the already demanded child instead of the original lazy value.
		return (NStrategy)(this.child_s = common.Util.demand(this.child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_s;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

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
		// Must agree with evalForward, which builds the forward tree here instead of throwing.
		return true;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Builds bottomUp(try(sequence(s, innermost(s)))), where both occurrences of s are child 0
		// of context in undecorated form. Every layer is wrapped in a Thunk, so the inner nodes,
		// including the new Pinnermost, are only constructed when demanded; building this forward
		// does not itself build the forward of the inner innermost node.
		return new PbottomUp(new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public Object eval() {
                return new Ptry(new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public Object eval() {
                        return new Psequence(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)),
                                new common.Thunk(new common.Thunk.Evaluable() {
                                    @Override
                                    public Object eval() {
                                        return new Pinnermost(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)));
                                    }
                                }));
                    }
                }));
            }
        }));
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
	public String getName() {
		return "silver:rewrite:innermost";
	}

	@Override
	public final common.BaseTypeRep getType() {
		try {
		// The demanded child must unify with Strategy; a mismatch throws SilverInternalError, and
		// SilverException failures are rethrown as a TraceException naming child 's' of this
		// production.
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]),
			common.Reflection.getType(this.getChild_s())
		)) throw new common.exceptions.SilverInternalError("Unification failed.");

		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:innermost'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
	}

	/**
	 * Fills no slots in the attribute tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks run in a fixed order: the requested type must unify with Strategy, there must be
	 * exactly one child AST, and no annotations; only then is the child reified. Two child ASTs,
	 * for example, fail with 'expected 1 child(ren), but got 2.' before either is examined.
	 */
	public static Pinnermost reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:innermost AST.");
		}

		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:rewrite:innermost expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[0];
		// Equality with an empty array means any annotation name at all is rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:innermost expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_s = null;
		try {
			c_s = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), childASTs[0]);

		} catch(common.exceptions.SilverException e) {
			// Child reification failures are wrapped with the production and child names so the
			// trace shows where they arose.
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:innermost", "s", 1, 0, e);
		}

		return new Pinnermost(c_s);
	}

	public static final NodeFactory<NStrategy> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategy> {

		@Override
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			// Uses children[0] as given, possibly still lazy, and ignores annotations, skipping
			// every check that reify makes.
			return new Pinnermost(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(
				new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]),
				new common.TypeRep[]{new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0])},
				new String[0],
				new common.TypeRep[0]
			);
		}

		@Override
		public final String toString() {
			return "silver:rewrite:innermost";
		}
	}

}
