/*
 * Represents a list literal in the rewrite expression tree over a single ASTExprs child. It
 * defines only its printed form here, a bracketed, comma-separated rendering of the children.
 * Everything else is delegated to a forward tree that evalForward builds by folding the child's
 * astExprs into consListASTExpr and nilListASTExpr nodes. Nodes come from the constructor, the
 * factory, or reify, which checks the requested type, the single child and the absence of
 * annotations.
 */
package silver.rewrite;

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

import core.Pfoldr;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

public final class PlistASTExpr extends NASTExpr {

	public static final int i_vals = 0;
	public static final Class<?>[] childTypes = { NASTExprs.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_listASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * No forward inherited attribute is assigned in this class, so every slot here stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NASTExprs.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Stores the child either finished or still unevaluated; getChild_vals forces it with
	 * Util.demand and caches the result back in this field.
	 */
	private Object child_vals;	 

	public final NASTExprs getChild_vals() {
		return (NASTExprs) (child_vals = Util.demand(child_vals));
	}

	public PlistASTExpr(final Object c_vals) {
		super();
		this.child_vals = c_vals;
	}

	/**
	 * Index 0 is the only valid child; any other index yields null from both child accessors.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_vals:
				return getChild_vals();
			default:
				return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			case i_vals:
				return this.child_vals;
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
	 * Because this returns true, evalForward is called to supply the forward tree.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Folds right over the child's astExprs list, starting from an empty nilListASTExpr; for
		// astExprs [e1, e2] the forward is consListASTExpr(e1, consListASTExpr(e2,
		// nilListASTExpr())).
		return ((NASTExpr) Pfoldr.invoke(PconsListASTExpr.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				return (new PnilListASTExpr());
			}
		}), context.childDecoratedSynthesizedLazy(i_vals, Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs)));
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

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:listASTExpr";
	}

	/**
	 * Confirms the child's runtime type unifies with ASTExprs and names the child in any failure
	 * before returning ASTExpr.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]), Reflection.getType(getChild_vals()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'vals' of production 'silver:rewrite:listASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
	}

	/**
	 * Fills the synthesized table; the pp slot is null until this has run.
	 */
	static void initProductionAttributeDefinitions() {

		// Prints "[" then the child's pps joined with ", " then "]"; children printing as 1 and 2
		// render as [1, 2].
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				return (new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new Ptext(new StringCatter("["));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return (PppImplode.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {

									@Override
									public final Object eval() {
										return new Ptext(new StringCatter(", "));
									}
								}), context.childDecoratedSynthesizedLazy(i_vals, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs)));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return new Ptext(new StringCatter("]"));
							}
						}));
					}
				})));
			}
		};
	}

	/**
	 * Rebuilds this production from reflected ASTs, requiring that the requested type unifies with
	 * ASTExpr, that there is exactly one child AST, and that there are no annotations.
	 */
	public static PlistASTExpr reify(TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production " + "silver:rewrite:listASTExpr" + " AST.");
			}

		// count of children
		if (childASTs.length != 1) {
		    throw new SilverError("Production " + "silver:rewrite:listASTExpr" + " expected " +
		    	1 + " child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = new String[] { };
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production " + "silver:rewrite:listASTExpr" + " expected " +
			Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
			Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_vals;
	    try {
	        c_vals = Reflection.reify(
	            new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]),
	            childASTs[0]);
	    } catch (final SilverException e) {
	        // Failure is reported with the production name, child name vals, child count 1 and
	        // index 0.
	        throw new ChildReifyTraceException("silver:rewrite:listASTExpr", "vals", 1, 0, e);
	    }

		return new PlistASTExpr(c_vals);
	}

	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {

		public Factory() {}

		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Only children[0] is used; annotations are ignored.
			return new PlistASTExpr(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]),
				new TypeRep[] { new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]) },
				new String[] {},
				new TypeRep[] {});
		}

		public final String toString() {
			return "silver:rewrite:listASTExpr";
		}
	}
}
