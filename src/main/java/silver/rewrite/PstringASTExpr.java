/*
 * Represents an ASTExpr node with a single string child and no forward.
 * initProductionAttributeDefinitions fills two slots of the shared synthesized table. The pp slot
 * escapes the string and wraps it as text, and the value slot wraps the same string in a
 * PstringAST reflection node. Until that method runs, both slots hold null, because the table is
 * only allocated in this class. The child is stored possibly unevaluated and is forced on first
 * access through getChild_s.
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

import core.PescapeString;
import core.reflect.NAST;
import core.reflect.PstringAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PstringASTExpr extends NASTExpr {

  public static final int i_s = 0;
  /**
   * The single child is a StringCatter; getType checks that its reflected type unifies with
   * String.
   */
  public static final Class<?>[] childTypes = new Class<?>[] { StringCatter.class };
  
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_stringASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, indexed by child position as in getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  

  private Object child_s;

  public PstringASTExpr(final Object c_s) {
    super();
    child_s = c_s;
  }

  public final StringCatter getChild_s() {
    // Forces the child and caches the forced value in child_s, so repeated calls evaluate it only
    // once.
    return (StringCatter) (child_s = Util.demand(child_s));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_s:
      return getChild_s();
    default:
      // Index 0 is the only child, so any other index returns null.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_s:
      return child_s;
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
    // There is no forward, so every attribute must come from the synthesized table. evalForward
    // throws if it is ever reached.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:stringASTExpr erroneously claimed to forward");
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
    return "silver:rewrite:stringASTExpr";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces the child and requires its type to unify with String. A SilverException from the
      // check is rethrown as a TraceException naming child s. The returned type is ASTExpr
      // whatever the child's value.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:stringASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
  }

  static void initProductionAttributeDefinitions() {
    // pp equation: the child is taken through childAsIsLazy and escaped inside a thunk handed to
    // Ptext, so computing pp does not itself force the escaping.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return new Ptext(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return PescapeString.invoke(context.childAsIsLazy(i_s));
      }
    }));
  }
};

    // value equation: wraps the same unforced child in PstringAST, so this node reflects to a
    // string AST carrying exactly its own string.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return new PstringAST(context.childAsIsLazy(i_s));
  }
};

  }

  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      // Annotations are ignored; only children[0] becomes the child.
      return new PstringASTExpr(children[i_s]);
    }

    @Override
    public final String toString() {
      return "silver:rewrite:stringASTExpr";
    }

    @Override
    public final FunctionTypeRep getType() {
      // Function type from one String argument to ASTExpr, with no annotations.
      return new FunctionTypeRep(
          new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]),
          new TypeRep[] { new BaseTypeRep("String") },
          new String[] {},
          new TypeRep[] {});
    }
  }

  /**
   * Checks that the requested type unifies with ASTExpr, that exactly one child AST is given and
   * that the annotation names array is empty. Any failure throws SilverError before anything is
   * built; for example, zero child ASTs report "expected 1 child(ren), but got 0."
   */
  public static PstringASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    // First, check the type:
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);

    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:stringASTExpr AST.");
    }

    // Check the length of the child ASTs:
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:rewrite:stringASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
    }

    // Check that no annotations are present:
    final String[] expectedAnnotationNames = new String[] {};
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:stringASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
    }

    // Finally, build our actual object
    Object c_s = null;
    try {
      // Reifies the child as a String right away, so a non-string AST fails here. The failure is
      // wrapped with child name s, child count 1 and index 0.
      c_s = Reflection.reify(new BaseTypeRep("String"), childASTs[0]); // typecheck, then reflect
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:stringASTExpr", "s", 1, 0, e);
    }

    return new PstringASTExpr(c_s);
  }
}
