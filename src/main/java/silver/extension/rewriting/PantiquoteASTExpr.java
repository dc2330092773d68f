/*
 * Production node of type ASTExpr that wraps a single Expr child and defines a pretty-print
 * attribute for it. Instances come from the constructor, from the static factory, or from reify,
 * which rebuilds one from a generic AST after checking its type, child count and annotations. The
 * child is stored lazily and forced on first access. Attribute equations live in static tables
 * shared by all instances, and initProductionAttributeDefinitions must fill them before decoration
 * reads them.
 */
package silver.extension.rewriting;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Perror;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.rewrite.NASTExpr;

public final class PantiquoteASTExpr extends NASTExpr {
	/**
	 * Index of child e, used by getChild, getChildLazy and as the row of childInheritedAttributes.
	 */
	public static final int i_e = 0;

	/**
	 * Java class of each child in child-index order; the single entry is for e.
	 */
	public static final Class<?>[] childTypes = { /* e::(Expr) */
			NExpr.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_antiquoteASTExpr;

	/**
	 * Local attribute names, read by getNameOfLocalAttr with the same key that indexes
	 * localAttributes.
	 */
	public static final String[] occurs_local = new String[PantiquoteASTExpr.num_local_attrs];

	/**
	 * These tables are static, so one set of equations serves every instance; any entry not
	 * assigned stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Child e gets one slot per inherited attribute of Expr, so this row is indexed by Expr's
		// inherited-attribute numbers.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[PantiquoteASTExpr.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[PantiquoteASTExpr.num_local_attrs][];

	/**
	 * Holds whatever the constructor received, possibly not yet evaluated; getChild_e overwrites
	 * it with the forced value.
	 */
	private Object child_e;

	public PantiquoteASTExpr(final Object c_e) {
		super();
		this.child_e = c_e;
	}

	/**
	 * Forces the child with Util.demand and writes the result back, so later calls reuse it; a
	 * value that is not an NExpr fails the cast with ClassCastException.
	 */
	public final NExpr getChild_e() {
		return (NExpr) (child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 names a child; any other index returns null instead of throwing.
		switch (index) {
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, returns child_e as stored without forcing it.
		switch (index) {
		case i_e:
			return child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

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
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		return (NASTExpr) Perror.invoke(new StringCatter("no forward"));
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
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:extension:rewriting:antiquoteASTExpr";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:extension:rewriting:antiquoteASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	static void initProductionAttributeDefinitions() {
		// Defines the pp attribute of ASTExpr for this production; each piece sits in a Thunk, so
		// it is built only when demanded. The parts come in order: text "antiquoteASTExpr {", the
		// child's unparse, then text "}".
		synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Pcat(new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Ptext(new StringCatter("antiquoteASTExpr {"));
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Pcat(new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// Child 0 is e; its unparse attribute is handed to Ptext still
								// lazy.
								return new Ptext(context.childDecoratedSynthesizedLazy(0, silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ptext(new StringCatter("}"));
							}
						}));
					}
				}));
			}
		};
	}

	/**
	 * Rebuilds this production from a generic AST. The checks run in a fixed order (result type,
	 * child count, annotations), and the first one that fails throws SilverError before any child
	 * is reified or a node is created.
	 */
	public static PantiquoteASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled; annotationNames and annotationASTs are
		// parallel arrays.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		// The requested type must unify with ASTExpr, so a request for Strategy, for example, is
		// rejected here.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:antiquoteASTExpr AST.");
		}
		// Exactly one child AST is accepted; zero or two both throw.
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:extension:rewriting:antiquoteASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {};
		// No annotations are expected, so any non-empty annotationNames fails the comparison with
		// the empty array.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:rewriting:antiquoteASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_e = null;
		// The child is reified as Expr, and a SilverException is wrapped with the production and
		// child name so the error points at e.
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr"), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:antiquoteASTExpr", "e", 1, 0, e);
		}
		return new PantiquoteASTExpr(c_e);
	}

	/**
	 * Shared factory that builds this production from already-built children.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			return new PantiquoteASTExpr(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr"), new TypeRep[] { new BaseTypeRep("silver:definition:core:Expr") }, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:extension:rewriting:antiquoteASTExpr";
		}
	}
}
