/*
 * A tree node for a variable reference, whose single child holds the name as a StringCatter; its
 * two attribute definitions print that name and look it up. The static tables are shared by every
 * instance and indexed by numbers from Init. initProductionAttributeDefinitions must fill
 * synthesizedAttributes before getSynthesized is asked for pp or value, since unfilled slots stay
 * null. Nodes come from the constructor or factory with a possibly unevaluated child, or from
 * reify, which checks a reflected AST's type, arity and annotations before rebuilding the child as
 * a String.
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

import core.Perror;
import core.PfromMaybe;
import core.PlookupBy;
import core.PstringEq;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PvarASTExpr extends NASTExpr {
	/**
	 * Position of the name child; it matches case 0 in getChild and getChildLazy and the
	 * childAsIs(0) calls in the attribute definitions.
	 */
	public static final int i_n = 0;
	public static final Class<?>[] childTypes = {
		StringCatter.class
	};
  /**
   * occurs_local, localAttributes and localInheritedAttributes all take this length, so a key
   * outside 0..num_local_attrs-1 throws ArrayIndexOutOfBoundsException in the getters below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_varASTExpr;
  public static final String[] occurs_local = new String [PvarASTExpr.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy [NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [NASTExpr.num_syn_attrs];
  /**
   * One row for the single child; the row stays null unless something else assigns it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PvarASTExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PvarASTExpr.num_local_attrs][];
	/**
	 * Holds whatever the constructor received, possibly not yet evaluated, until getChild_n stores
	 * the demanded value here.
	 */
	private Object child_n;
  public PvarASTExpr(final Object c_n) {
    super();
    this.child_n = c_n;
  }
  public final StringCatter getChild_n() {
    // The result of Util.demand is written back into child_n, so later calls start from the stored
    // value; the cast throws ClassCastException if the child is not a StringCatter.
    return (StringCatter)(this.child_n = Util.demand(this.child_n));
  }
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_n();
    // Any index other than 0 yields null rather than an exception.
    default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      // Returns the field as stored, without demanding it, so the attribute definitions can pass
      // the name on unevaluated.
      return this.child_n;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return PvarASTExpr.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PvarASTExpr.localInheritedAttributes[key];
  }
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PvarASTExpr.childInheritedAttributes[key];
	}
  public boolean hasForward() { return false; }
  /**
   * Only reached if a caller ignores hasForward returning false.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:varASTExpr erroneously claimed to forward");
  }
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
  public Lazy getLocal(final int key) {
    return PvarASTExpr.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:rewrite:varASTExpr";
  }
  public final BaseTypeRep getType() {
    try {
      // Demands the child to check that it is a String; a failed unification, or any
      // SilverException raised while evaluating the child, is rethrown as a TraceException naming
      // child n.
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:rewrite:varASTExpr'", ex);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
  }

  /*package*/ static void initProductionAttributeDefinitions() {
      PvarASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
        	// Pretty-prints the variable as text of its own name, passed unevaluated.
        	return new Ptext(context.childAsIsLazy(0)); }};
      PvarASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
        	// lookupBy with stringEq searches the inherited substitutionEnv for the name, and
        	// fromMaybe returns the found value or else the default thunk. The default calls error
        	// with, for a name x, "Unbound variable x". Because it sits inside a Thunk, that error
        	// is only raised when the lookup finds nothing.
        	return (NAST) PfromMaybe.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return (NAST) Perror.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
            	return new StringCatter(new StringCatter("Unbound variable "), (StringCatter)context.childAsIs(0)); }})); }}),
            new Thunk(new Thunk.Evaluable() { public final Object eval() {
            	return PlookupBy.invoke(PstringEq.factory, context.childAsIsLazy(0),
            		context.contextInheritedLazy(Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr)); }})); }};
  }

	public static PvarASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checks run in this order: result type, child count, annotations; for example two child
		// ASTs fail with "expected 1 child(ren), but got 2."
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:varASTExpr AST.");
		}
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:rewrite:varASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[0];
		// Only an empty annotationNames array passes; any annotation name is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:varASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_n = null;
		try {
		// A failure to reify the child as a String is rethrown as a ChildReifyTraceException
		// carrying the production and child name.
		c_n = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		}
		catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:varASTExpr", "n", 1, 0, ex);
		}
		return new PvarASTExpr(c_n);
	}

  /**
   * Shared factory; invoke ignores annotations and stores children[0] unevaluated.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      return new PvarASTExpr(children[0]);
    }
    public final FunctionTypeRep getType() {
      // Describes the constructor as taking one String and returning ASTExpr, with no annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String") }, new String[0], new TypeRep[0]);
    }
    public final String toString() { return "silver:rewrite:varASTExpr"; }
  }
}
