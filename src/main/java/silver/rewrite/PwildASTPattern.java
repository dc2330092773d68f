/*
 * A pattern with no children that prints as "_" and yields an empty substitution, so it matches
 * any value without binding a name or reading matchWith. Like the other productions, its static
 * attribute tables are shared by all instances and filled by initProductionAttributeDefinitions
 * before decoration looks them up. reify accepts a reflected AST only when the type is ASTPattern,
 * there are no children and there are no annotations.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import core.Pjust;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PwildASTPattern extends NASTPattern {
	/**
	 * Empty because the production has no children.
	 */
	public static final Class<?>[] childTypes = {
	};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_wildASTPattern;
  public static final String[] occurs_local = new String [PwildASTPattern.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy [NASTPattern.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [NASTPattern.num_syn_attrs];
  /**
   * Zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for every key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[PwildASTPattern.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PwildASTPattern.num_local_attrs][];
  public PwildASTPattern() {
    super();
  }
  public Object getChild(final int index) {
    // With no cases, every index returns null; the same holds for getChildLazy.
    switch(index) {
    default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 0;
  }
  public Lazy getSynthesized(final int index) {
    return PwildASTPattern.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PwildASTPattern.localInheritedAttributes[key];
  }
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PwildASTPattern.childInheritedAttributes[key];
	}
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:wildASTPattern erroneously claimed to forward");
  }
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
  public Lazy getLocal(final int key) {
    return PwildASTPattern.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:rewrite:wildASTPattern";
  }
  /**
   * No child type to check, so the type is returned directly.
   */
  public final BaseTypeRep getType() {
    return new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);
  }

  /*package*/ static void initProductionAttributeDefinitions() {
      PwildASTPattern.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
        	// Always the text "_", whatever the context.
        	return new Ptext(new StringCatter("_")); }};
      PwildASTPattern.synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
        	// Just of the empty list: the match succeeds with no bindings, and the context is not
        	// consulted.
        	return new Pjust(ConsCell.nil); }};
  }

	public static PwildASTPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:wildASTPattern AST.");
		}
		// Any child is an error; for example one child gives "expected 0 child(ren), but got 1."
		if(childASTs.length != 0) {
			throw new common.exceptions.SilverError("Production silver:rewrite:wildASTPattern expected 0 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[0];
		// Only an empty annotationNames array passes this check.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:wildASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		return new PwildASTPattern();
	}

  public static final NodeFactory<NASTPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTPattern> {
    /**
     * Ignores both arrays; a non-empty children array is not rejected here, unlike in reify.
     */
    public final NASTPattern invoke(final Object[] children, final Object[] annotations) {
      return new PwildASTPattern();
    }
    public final FunctionTypeRep getType() {
      // Empty parameter array: a constructor taking no arguments and returning ASTPattern.
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]), new TypeRep[0], new String[0], new TypeRep[0]);
    }
    public final String toString() { return "silver:rewrite:wildASTPattern"; }
  }
}
