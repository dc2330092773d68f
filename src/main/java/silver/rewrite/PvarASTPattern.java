/*
 * A pattern node holding a variable name in its one string child; matching it always succeeds and
 * binds that name to the value being matched. Its substitution attribute returns Just a
 * one-element list pairing the name with the inherited matchWith value, and pp prints the name.
 * The static attribute tables are shared by all instances and must be filled by
 * initProductionAttributeDefinitions before decoration reads them. reify rebuilds a node from a
 * reflected AST after checking its type, that there is one child and that there are no
 * annotations.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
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

import core.Pcons;
import core.Pjust;
import core.Ppair;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PvarASTPattern extends NASTPattern {
	/**
	 * Position of the name child, used as index 0 by getChild, getChildLazy and the attribute
	 * definitions.
	 */
	public static final int i_n = 0;
	public static final Class<?>[] childTypes = {
		StringCatter.class
	};
  /**
   * Length shared by the three local-attribute tables; a key at or above it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_varASTPattern;
  public static final String[] occurs_local = new String [PvarASTPattern.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy [NASTPattern.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [NASTPattern.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PvarASTPattern.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PvarASTPattern.num_local_attrs][];
	/**
	 * May hold an unevaluated value until getChild_n demands and caches it.
	 */
	private Object child_n;
  public PvarASTPattern(final Object c_n) {
    super();
    this.child_n = c_n;
  }
  public final StringCatter getChild_n() {
    // Caches the demanded value in child_n; the cast throws ClassCastException if the child is not
    // a StringCatter.
    return (StringCatter)(this.child_n = Util.demand(this.child_n));
  }
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_n();
    default: return null;
    }
  }
  /**
   * Returns the child without demanding it; other indexes yield null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_n;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return PvarASTPattern.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PvarASTPattern.localInheritedAttributes[key];
  }
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PvarASTPattern.childInheritedAttributes[key];
	}
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:varASTPattern erroneously claimed to forward");
  }
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
  public Lazy getLocal(final int key) {
    return PvarASTPattern.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:rewrite:varASTPattern";
  }
  public final BaseTypeRep getType() {
    try {
      // Evaluates the child to confirm it is a String; any SilverException along the way is
      // rethrown as a TraceException naming child n.
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:rewrite:varASTPattern'", ex);
    }
    return new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);
  }

  /*package*/ static void initProductionAttributeDefinitions() {
      PvarASTPattern.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
        	// Pretty-prints the pattern as its variable name.
        	return new Ptext(context.childAsIsLazy(0)); }};
      PvarASTPattern.synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
        	// Always Just, never nothing: the result is the list [(name, matchWith)], built from
        	// unevaluated parts, so neither the name nor the inherited value is demanded until the
        	// pair is read.
        	return new Pjust(new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
            	return new Ppair(context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)); }}),
            	ConsCell.nil); }})); }};
  }

	public static PvarASTPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);
		// Rejects a reflected AST whose expected type is not ASTPattern before looking at
		// children.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:varASTPattern AST.");
		}
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:rewrite:varASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[0];
		// Any annotation name fails, since the expected list is empty.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:varASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_n = null;
		try {
		// Failure to reify the child as a String is rethrown as a ChildReifyTraceException naming
		// this production and child n.
		c_n = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		}
		catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:varASTPattern", "n", 1, 0, ex);
		}
		return new PvarASTPattern(c_n);
	}

  public static final NodeFactory<NASTPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTPattern> {
    /**
     * Stores children[0] as given and ignores annotations; the array length is not checked here,
     * unlike in reify.
     */
    public final NASTPattern invoke(final Object[] children, final Object[] annotations) {
      return new PvarASTPattern(children[0]);
    }
    public final FunctionTypeRep getType() {
      // Constructor type: one String parameter, result ASTPattern, no annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String") }, new String[0], new TypeRep[0]);
    }
    public final String toString() { return "silver:rewrite:varASTPattern"; }
  }
}
