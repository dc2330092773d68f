/*
 * Represents the empty end of an expression list, a node with no children and no forward. Each of
 * its four synthesized list attributes (pps, astExprs, values, appValues) is the empty list,
 * whatever the context. The static attribute tables are shared by every instance and are filled by
 * initProductionAttributeDefinitions. reify accepts only a reflected AST with zero children and no
 * annotations, and Factory builds a node without looking at its arguments.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

public final class PnilASTExpr extends NASTExprs {

	/**
	 * Empty because this production has no children.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExprs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExprs.num_syn_attrs];
	/**
	 * Zero rows, so a lookup with any key throws ArrayIndexOutOfBoundsException instead of
	 * returning a table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Every index gives null, since there are no children.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PnilASTExpr.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PnilASTExpr.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PnilASTExpr.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Attributes come directly from the tables below, never from a forward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:nilASTExpr erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PnilASTExpr.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PnilASTExpr.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PnilASTExpr.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PnilASTExpr.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:nilASTExpr";
	}

	@Override
	public final BaseTypeRep getType() {
		return new BaseTypeRep("silver:rewrite:ASTExprs");
	}

	static void initProductionAttributeDefinitions() {
		// Returns the empty list without consulting the context, so list-building attributes of
		// the enclosing list end here.
		PnilASTExpr.synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// Also the empty list, so converting an empty expression list gives no ASTs.
		PnilASTExpr.synthesizedAttributes[Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// Evaluated values of an empty list are likewise the empty list.
		PnilASTExpr.synthesizedAttributes[Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// Same empty-list result for the appValues list.
		PnilASTExpr.synthesizedAttributes[Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
	}

	/**
	 * Validates a reflected AST for this production: the result type must unify with ASTExprs, and
	 * there must be no children and no annotations.
	 */
	public static PnilASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExprs");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:rewrite:nilASTExpr AST.");
		}

		// Check the number of children:
		if (childASTs.length != 0) {
			// Any child at all is rejected; a reflected AST with one child reports "expected 0
			// child(ren), but got 1."
			throw new SilverError("Production silver:rewrite:nilASTExpr expected " + 0 + " child(ren), but got " + childASTs.length + '.');
		}

		// Check the annotation names:
		final String[] expectedAnnotationNames = new String[] {};
		// The expected names are an empty array, so only an empty annotation list passes.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:nilASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
		}

		return new PnilASTExpr();
	}

	public static final NodeFactory<NASTExprs> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExprs> {
		public Factory() {}
		@Override
		public final NASTExprs invoke(final Object[] children, final Object[] annotations) {
			// Both arrays are ignored, since the node has no children or annotations to store.
			return new PnilASTExpr();
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				new BaseTypeRep("silver:rewrite:ASTExprs"),
				new TypeRep[] {
				},
				new String[] {
				},
				new TypeRep[] {
				});
		}
		@Override
		public final String toString() {
			return "silver:rewrite:nilASTExpr";
		}
	}
}
