/*
 * Wraps a value of any type as an ASTExpr leaf in a single lazily held child x. Both synthesized
 * equations pass the still-unforced child to silver:reflect's reflect. value is the resulting AST,
 * and pp is that AST's own pretty-print, so the two attributes describe the same reflected tree.
 * The type checks in getType, reify and Factory use a fresh type variable, so the child may have
 * any type while the node itself is always an ASTExpr. reify first checks the expected type, arity
 * and annotations, and Factory builds a node directly from a child array.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import core.reflect.NAST;

public final class PanyASTExpr extends NASTExpr {

public static final int i_x = 0;
/**
 * The child slot is declared as Object because x may hold a value of any type.
 */
public static final Class<?> childTypes[] = {Object.class};
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_anyASTExpr;
public static final String[] occurs_local = new String[PanyASTExpr.num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[PanyASTExpr.num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[PanyASTExpr.num_local_attrs][];

  private Object child_x;
  /**
   * The result of Util.demand is written back into the field, so later calls see that stored value
   * instead of the original argument.
   */
  public final Object getChild_x() { return (Object)(child_x = Util.demand(child_x)); }

  public PanyASTExpr(final Object c_x) {
    child_x = c_x;
  }
  /**
   * Forces x for index i_x; any other index gives null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_x: return getChild_x();
      default: return null;
    }
  }
  /**
   * Returns x as stored, possibly still unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_x: return child_x;
      default: return null;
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
   * The production does not forward, so evalForward throws if it is ever called.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:anyASTExpr erroneously claimed to forward");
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
    return "silver:rewrite:anyASTExpr";
  }

  /**
   * Unifies the forced child's type with a fresh type variable, which accepts any type. A
   * SilverException raised while getting that type is rewrapped with the child's name, and the
   * result is ASTExpr whatever x holds.
   */
  @Override
  public final common.BaseTypeRep getType() {
    final common.VarTypeRep freshTypeVar337 = new common.VarTypeRep();
    try {
      if (!common.TypeRep.unify(freshTypeVar337, common.Reflection.getType(getChild_x()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException __silver_e) {
      throw new common.exceptions.TraceException("While constructing type of child 'x' of production 'silver:rewrite:anyASTExpr'", __silver_e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Must run before either attribute is demanded, since getSynthesized only reads the slots filled
   * here.
   */
  static void initProductionAttributeDefinitions() {
    PanyASTExpr.synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new PanyASTExpr.silver_langutil_pp__ON__silver_rewrite_ASTExpr_anyASTExpr();
    PanyASTExpr.synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new PanyASTExpr.silver_rewrite_value__ON__silver_rewrite_ASTExpr_anyASTExpr();
  }

/**
 * Reflects the unforced child into an AST, decorates it with this context and no extra inherited
 * attributes, and returns that AST's pp from silver:langutil:reflect.
 */
public static final class silver_langutil_pp__ON__silver_rewrite_ASTExpr_anyASTExpr implements Lazy {
private silver_langutil_pp__ON__silver_rewrite_ASTExpr_anyASTExpr() {}

@Override
public final Object eval(final DecoratedNode context) {
  return (silver.langutil.pp.NDocument)
  (silver.reflect.Preflect.invoke((context.childAsIsLazy(PanyASTExpr.i_x)))).decorate(context, (Lazy[])null).synthesized(silver.langutil.reflect.Init.silver_langutil_pp__ON__core_reflect_AST);
}
}

/**
 * Returns the reflected AST of x itself, which is the same tree that pp renders.
 */
public static final class silver_rewrite_value__ON__silver_rewrite_ASTExpr_anyASTExpr implements Lazy {
private silver_rewrite_value__ON__silver_rewrite_ASTExpr_anyASTExpr() {}

@Override
public final Object eval(final DecoratedNode context) {
  return silver.reflect.Preflect.invoke((context.childAsIsLazy(PanyASTExpr.i_x)));
}
}

  public static PanyASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;

    // The fresh variable lets the child AST reify as any type; only resultType is constrained to
    // ASTExpr.
    final common.VarTypeRep freshTypeVar337 = new common.VarTypeRep();
    final TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
    if (!common.TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:anyASTExpr AST.");
    }

    // The AST must carry exactly one child, and that child becomes x.
    if (childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:anyASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[] {  };
    // No annotations are accepted, so only an empty name array matches.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
     throw new SilverError("Production silver:rewrite:anyASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_x = null;
    try {
      // A reify failure is rewrapped with the production name, the child name, the arity and the
      // index.
      c_x = (Object)Reflection.reify((freshTypeVar337), childASTs[PanyASTExpr.i_x]);
    } catch (common.exceptions.SilverException __silver_e) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:anyASTExpr", "x", 1, PanyASTExpr.i_x, __silver_e);
    }

    return new PanyASTExpr(c_x);
  }

  public static final NodeFactory<NASTExpr> factory = new Factory();

  /**
   * invoke ignores annotations and uses children[0] as x. getType makes a new type variable on
   * each call, giving the signature a → ASTExpr for any a.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      return new PanyASTExpr(children[0]);
    }

    public final common.FunctionTypeRep getType() {
      final common.VarTypeRep freshTypeVar337 = new common.VarTypeRep();
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:ASTExpr"), new TypeRep[] {(freshTypeVar337)}, new String[] {  }, new TypeRep[] {  });
    }
    
    public final String toString() {
      return "silver:rewrite:anyASTExpr";
    }
  }
}
