/*
 * Models a childless ASTExpr placeholder that prints as "_" and whose value attribute always calls
 * Perror with a message saying it may only occur inside applyASTExpr arguments. It uses the same
 * static per-attribute tables as other expression nodes, so initProductionAttributeDefinitions
 * must run before either attribute is requested. reify accepts it only with zero children and no
 * annotations, and Factory builds an instance regardless of what it is given.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.Perror;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PmissingArgASTExpr extends NASTExpr {
	public static final Class<?>[] childTypes = {};
	
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_missingArgASTExpr;
	public static final String[] occurs_local = new String[PmissingArgASTExpr.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * Has zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for any
	 * index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[PmissingArgASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmissingArgASTExpr.num_local_attrs][];
	
	public PmissingArgASTExpr(
		) {
		super();
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			// With no children, every index returns null.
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
	public final int getNumberOfChildren() {
		return 0;
	}
	
	@Override
	public Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:missingArgASTExpr erroneously claimed to forward");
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
		return PmissingArgASTExpr.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PmissingArgASTExpr.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:rewrite:missingArgASTExpr";
	}
	
	@Override
	public final BaseTypeRep getType() {
		// No children need unifying, so the ASTExpr type is returned directly.
		return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
	}
	
	static void initProductionAttributeDefinitions() {
		
		PmissingArgASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			
			@Override
			public final Object eval(final DecoratedNode context) {
						// Renders the placeholder as a single underscore.
						return new Ptext(
							new StringCatter("_")
						);
			}
		};
		
		// Every time the value attribute is demanded, it calls Perror with the message below
		// rather than producing a value.
		PmissingArgASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			
			@Override
			public final Object eval(final DecoratedNode context) {
						return (NAST)
							Perror.invoke(
								new StringCatter("missingArgASTExpr can only occur inside applyASTExpr arguments")
							);
			}
		};
		
	}
	
	public static PmissingArgASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:missingArgASTExpr AST.");
		}
		
		// Rejects any child ASTs, because this production has none.
		if(childASTs.length != 0) {
			throw new SilverError("Production silver:rewrite:missingArgASTExpr expected 0 child(ren), but got "+ childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames =  {};
		// The expected annotation list is empty, so any supplied annotation name causes an error.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:missingArgASTExpr expected " +
				Util.namesToString(expectedAnnotationNames, "no") +
				" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		return new PmissingArgASTExpr();
	}
	
	public static final NodeFactory<NASTExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NASTExpr> {
		public Factory() { super(); }
		
		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Ignores both the children and annotations arrays and always builds a new
			// placeholder.
			return new PmissingArgASTExpr();
		}
		
		@Override
		public final FunctionTypeRep getType() {
			// Describes a function with no arguments and no annotations that returns ASTExpr.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), new TypeRep[] {  }, new String[] {  }, new TypeRep[] {  });
		}
		
		@Override
		public final String toString() {
			return "silver:rewrite:missingArgASTExpr";
		}
	}
	
}
