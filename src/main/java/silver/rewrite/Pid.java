/*
 * Defines the identity rewriting strategy as a Strategy node with no children. Its result
 * attribute yields the term it is given, wrapped in core.Pjust, and its pp attribute prints id().
 * The attribute evaluators sit in static arrays that every instance shares, and
 * initProductionAttributeDefinitions fills them, so that method must run before any attribute is
 * demanded. Besides the constructor, reify and the Factory also build nodes, and neither of them
 * takes children or annotations.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class Pid extends NStrategy {
	/**
	 * Empty because the production has no children; childInheritedAttributes below is empty to
	 * match.
	 */
	public static final Class<?>[] childTypes = { };
	/**
	 * The count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_id;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
	/**
	 * Indexed by the Init attribute indices for Strategy. A slot stays null until
	 * initProductionAttributeDefinitions assigns it, and getSynthesized returns that null for any
	 * slot never filled.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = { };
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	@Override
	public Object getChild(final int index) {
		// No case is listed, so every index yields null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 0; }

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// The array has no rows, so any key is out of range and Java raises
		// ArrayIndexOutOfBoundsException.
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Always throws, matching hasForward reporting false.
		throw new SilverInternalError("Production silver:rewrite:id erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() {
		return "silver:rewrite:id";
	}

	@Override
	public final BaseTypeRep getType() {
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	// Attribute definitions for this production
	static void initProductionAttributeDefinitions() {
		// silver:langutil:pp
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context0) {
				return new silver.langutil.pp.Ptext(new common.StringCatter("id()"));
			}
		};
		// silver:rewrite:result
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context0) {
				// Passes the inherited term on as a Lazy without forcing it, so the strategy
				// succeeds with the subject unchanged; for example, term t gives just(t).
				final Lazy context1subterm = context0.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy);
				return new core.Pjust(context1subterm);
			}
		};
	}


	// Static reify method
	public static Pid reify(
			final TypeRep resultType,
			final core.reflect.NAST[] childASTs,
			final String[] annotationNames,
			final core.reflect.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		// resultType must unify with Strategy; any other requested type raises SilverError before
		// the children are checked.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:id AST.");
		}

		// Any nonempty childASTs array is rejected, since the production has no children.
		if(childASTs.length != 0) {
			throw new SilverError("Production silver:rewrite:id expected 0 child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = new String[] { };
		// Only an empty list of annotation names passes; a single name is enough to raise
		// SilverError.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:id expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		return new Pid();
	}

	// Factory for constructing this production
	public static final NodeFactory<NStrategy> factory = new Factory();
	/**
	 * invoke ignores both its children and its annotations arrays; getType describes a function
	 * with no parameters and no annotations that returns Strategy.
	 */
	public static final class Factory extends NodeFactory<NStrategy> {
		// Child-less constructor
		@Override
		public final NStrategy invoke(final Object[] children, final Object[] annotations) { return new Pid(); }
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy"), new TypeRep[] { }, new String[] { }, new TypeRep[] { });
		}
		@Override
		public final String toString() { return "silver:rewrite:id"; }
	}
}
