/*
 * Defines a Strategy production with one strategy child s that defines no attributes of its own
 * and forwards everything. When decorated, the runtime calls evalForward, which builds a Pchoice
 * of the child s and a fresh Pid; every attribute is answered by that forward node. getType, reify
 * and the factory only check or build the single child, each requiring exactly one Strategy.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.Thunk;
import common.TypeRep;

import core.reflect.NAST;

import java.util.Arrays;

public final class Ptry extends NStrategy {
	public static final int i_s = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { NStrategy.class};
	public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_try;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child, filled in the static block so lookups for child 0 find an
	 * array of num_inh_attrs slots.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}

	private Object s;
	/**
	 * The child may arrive as a thunk; getChild_s forces it once and stores the value back in the
	 * field.
	 */
	public Ptry(final Object s ) {
		super();
		this.s = s;

	}
	public final NStrategy getChild_s() {
		return (NStrategy) (s = common.Util.demand(s));
	}

	/**
	 * Only index 0 names a child; any other index yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_s:
			return getChild_s();
		default:
			return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_s:
			return s;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Returning true makes the runtime take attributes from the node built by evalForward, which
	 * is why initProductionAttributeDefinitions has no entries.
	 */
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		// The forward reuses the child's decorated form, undecorated lazily, as the first choice
		// and a new Pid as the second; with s = fail, the forward is choice(fail, id).
		return new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				return new silver.rewrite.Pid();
			}
		}));
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:rewrite:try";
	}
	/**
	 * The one child must unify with Strategy; a mismatch is rewrapped with the child name 's' for
	 * the trace.
	 */
	public final BaseTypeRep getType() {
		// Set up child types, unify, and get stitched type
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:try'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
	}
	/**
	 * Rebuilds the node from a reflected AST: resultType must unify with Strategy, exactly one
	 * child AST is needed, and any annotation name is rejected.
	 */
	public static Ptry reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:try AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:rewrite:try expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:try expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object s = null;
		try {
			// A failure in reifying the child is reported with its name 's', the count 1 and index
			// 0.
			s = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:try", "s", 1, 0, e);
		}
		return new Ptry(s);
	}

	// Node factory
	public static final common.NodeFactory<NStrategy> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NStrategy> {
		/**
		 * Annotations are ignored, and the first child is passed through unforced.
		 */
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			return new Ptry(children[0]);
		}
		public final common.FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}
		public final String toString() {
			return "silver:rewrite:try";
		}
	}

}
