/*
 * Represents a logical-and node of an ASTExpr tree with two ASTExpr children, a and b, which are
 * stored as given and forced on first access. Behaviour lives in static tables shared by every
 * instance: initProductionAttributeDefinitions fills the synthesized slots, and the getters read
 * those tables by index. The pp attribute renders both children inside parentheses joined by " &&
 * ". The value attribute evaluates a, and if it is a booleanAST it either short-circuits to false
 * or yields b's value. reify rebuilds a node from reflected ASTs after checking type, arity and
 * annotations, and Factory builds one from raw children.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import core.reflect.NAST;
import core.reflect.PbooleanAST;

public final class PandASTExpr extends NASTExpr {

/**
 * Child slot indices shared by the child getters, the per-child inherited-attribute tables and the
 * value equation's lookups of each child.
 */
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Declared type of each child slot, in index order, so a is slot 0 and b is slot 1.
 */
public static final Class<?> childTypes[] = {NASTExpr.class, NASTExpr.class};
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_andASTExpr;
/**
 * Local attribute names indexed by local slot and read by getNameOfLocalAttr; the size comes from
 * the local count in Init.
 */
public static final String[] occurs_local = new String[PandASTExpr.num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];

/**
 * One table for all instances of this production, indexed by Init's synthesized-attribute numbers;
 * it is filled only by initProductionAttributeDefinitions, which must run before getSynthesized is
 * used.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

/**
 * One inherited-attribute table per child, each sized to ASTExpr's inherited-attribute count;
 * getChildInheritedAttributes selects one by child index.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
  childInheritedAttributes[i_a] = new Lazy[NASTExpr.num_inh_attrs];
  childInheritedAttributes[i_b] = new Lazy[NASTExpr.num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[PandASTExpr.num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[PandASTExpr.num_local_attrs][];

  private Object child_a;
  /**
   * The result of Util.demand is written back into the field, so later calls see that stored value
   * instead of the original constructor argument.
   */
  public final NASTExpr getChild_a() { return (NASTExpr)(child_a = Util.demand(child_a)); }
  private Object child_b;
  public final NASTExpr getChild_b() { return (NASTExpr)(child_b = Util.demand(child_b)); }

  public PandASTExpr(final Object c_a, final Object c_b) {
    child_a = c_a;
    child_b = c_b;
  }
  /**
   * Forces the requested child; any index other than i_a or i_b gives null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_a: return getChild_a();
      case i_b: return getChild_b();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the caller may receive an unevaluated value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_a: return child_a;
      case i_b: return child_b;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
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
   * The production does not forward, so evalForward is never expected to be reached and throws if
   * it is called.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:andASTExpr erroneously claimed to forward");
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
    return "silver:rewrite:andASTExpr";
  }

  /**
   * Forces both children and checks that each one's runtime type unifies with ASTExpr. A failed
   * unification, or a SilverException raised while getting the type, is rethrown as a
   * TraceException naming the child.
   */
  @Override
  public final common.BaseTypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException __silver_e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:andASTExpr'", __silver_e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException __silver_e) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:andASTExpr'", __silver_e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Installs the pp and value equations at the slots Init assigns them; attributes demanded before
   * this runs find empty slots.
   */
  static void initProductionAttributeDefinitions() {
    PandASTExpr.synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new PandASTExpr.silver_langutil_pp__ON__silver_rewrite_ASTExpr_andASTExpr();
    PandASTExpr.synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new PandASTExpr.silver_rewrite_value__ON__silver_rewrite_ASTExpr_andASTExpr();
  }

/**
 * Builds a right-nested chain of cat documents: "(", then a's pp, then " && ", then b's pp, then
 * ")". Every piece sits in a Thunk, so nothing renders until the document is consumed. For
 * example, if a prints x and b prints y, the result reads (x && y).
 */
public static final class silver_langutil_pp__ON__silver_rewrite_ASTExpr_andASTExpr implements Lazy {
private silver_langutil_pp__ON__silver_rewrite_ASTExpr_andASTExpr() {}

@Override
public final Object eval(final DecoratedNode context) {
  return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
              return new silver.langutil.pp.Ptext(new common.StringCatter("("));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
              return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(PandASTExpr.i_a, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
              return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
              return new silver.langutil.pp.Ptext(new common.StringCatter(" && "));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
              return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(PandASTExpr.i_b, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
              return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
              }
            }));
              }
            }));
              }
            }));
              }
            }));
}
}

/**
 * Computes the and of the two children with short-circuiting: b's value is requested only when a's
 * value is booleanAST true.
 */
public static final class silver_rewrite_value__ON__silver_rewrite_ASTExpr_andASTExpr implements Lazy {
private silver_rewrite_value__ON__silver_rewrite_ASTExpr_andASTExpr() {}

@Override
public final Object eval(final DecoratedNode context) {
  return new Thunk(new Thunk.Evaluable() {
  public final core.reflect.NAST eval() {
  // Fallback shared by both failure branches below; forcing it calls core.Perror with the message
  // "Invalid values".
  final Thunk fail = new Thunk(new Thunk.Evaluable() {
  public final core.reflect.NAST eval() {
  return (core.reflect.NAST)
  (new Thunk(new Thunk.Evaluable() {
  public final core.reflect.NAST eval() {
  new Thunk<core.reflect.NAST>(new Thunk.Evaluable<core.reflect.NAST>() {
  public final core.reflect.NAST eval() {
  return (core.reflect.NAST)core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:130:4\n"));
  }
}
);
return (core.reflect.NAST)core.Perror.invoke(new common.StringCatter("Invalid values"));
  }
}
)).eval();
}
}
);
return (core.reflect.NAST)
  (new Thunk(new Thunk.Evaluable() {
  public final core.reflect.NAST eval() {
    // Child a's value attribute, deferred until the matcher below decorates it with this context
    // and no extra inherited attributes.
    final Thunk subject = new Thunk(new Thunk.Evaluable() {
  public final core.reflect.NAST eval() {
  return (core.reflect.NAST)
  (context.childDecorated(PandASTExpr.i_a).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
}
});
// Tests whether the scrutinee's undecorated node is a booleanAST. If it is not, the matcher steps
// once along the forward chain and loops. It reaches fail once a node neither matches nor
// forwards.
return new common.PatternLazy<DecoratedNode, core.reflect.NAST>() {
  public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
    while (true) { final DecoratedNode scrutinee = scrutineeIter;
if ((scrutinee.undecorate()) instanceof PbooleanAST) {
{ final Thunk boolValue = new Thunk(new Thunk.Evaluable() {
  public final Boolean eval() {
  // Reads the booleanAST's first child unchanged, which is the wrapped Boolean.
  return (Boolean)scrutinee.childAsIs(0);
}
});
// False returns a new booleanAST(false) without touching b. True returns b's value unchanged, so
// with a = booleanAST(true) and b = booleanAST(false) the result is booleanAST(false).
return new common.PatternLazy<Boolean, core.reflect.NAST>() {
  public final core.reflect.NAST eval(final DecoratedNode context, Boolean scrutineeIter) { final Boolean scrutinee = scrutineeIter;
{ if ((scrutinee.equals(Boolean.FALSE)))
{
  return new PbooleanAST(Boolean.FALSE);
}
 if ((scrutinee.equals(Boolean.TRUE)))
{
  return (core.reflect.NAST)
  (context.childDecorated(PandASTExpr.i_b).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
}
 // Reached only if the Boolean equals neither TRUE nor FALSE.
 return (core.reflect.NAST)fail.eval();
}}

}
.eval(context, (Boolean)(new Thunk(new Thunk.Evaluable() {
  public final Boolean eval() {
  return (Boolean)
  (boolValue.eval());
}
})).eval());
}
 }

 // A non-matching node that forwards is replaced by its forward, and the loop runs the match
 // again.
 if ((scrutineeIter.undecorate().hasForward()))
{
  scrutineeIter = (DecoratedNode)scrutineeIter.forward();
} else { return (core.reflect.NAST)fail.eval(); } }
  }
}
.eval(context, ((core.reflect.NAST)(subject.eval())).decorate(context, (Lazy[])null));
}
}
)).eval();
}
}
).eval();
}
}

  /**
   * Shared factory that builds this production from an untyped child array.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();
  /**
   * @param resultType the type being reified into; it must unify with ASTExpr
   */
  public static PandASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checked only when Java assertions are enabled; each annotation name must pair with one
    // annotation AST.
    assert annotationNames.length == annotationASTs.length;

    final TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
    // resultType may be a type variable, which unification binds to ASTExpr; any other type
    // rejects the AST.
    if (!common.TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:andASTExpr AST.");
    }

    // The AST must supply exactly two children, in the order a then b.
    if (childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:andASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[] {  };
    // This production takes no annotations, so only an empty name array passes Arrays.equals.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
     throw new SilverError("Production silver:rewrite:andASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_a = null;
    try {
      // Each child is reified as an ASTExpr. A failure is rewrapped with the production name, the
      // child name, the arity and the index, so the error points at the faulty subtree.
      c_a = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[PandASTExpr.i_a]);
    } catch (common.exceptions.SilverException __silver_e) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:andASTExpr", "a", 2, PandASTExpr.i_a, __silver_e);
    }

    Object c_b = null;
    try {
      c_b = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[PandASTExpr.i_b]);
    } catch (common.exceptions.SilverException __silver_e) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:andASTExpr", "b", 2, PandASTExpr.i_b, __silver_e);
    }

    return new PandASTExpr(c_a, c_b);
  }

  /**
   * invoke takes children[0] as a and children[1] as b and ignores annotations. getType reports
   * ASTExpr × ASTExpr → ASTExpr with no annotations.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      return new PandASTExpr(children[0], children[1]);
    }

    public final common.FunctionTypeRep getType() {
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:ASTExpr"), new TypeRep[] {new common.BaseTypeRep("silver:rewrite:ASTExpr"), new common.BaseTypeRep("silver:rewrite:ASTExpr")}, new String[] {  }, new TypeRep[] {  });
    }
    
    public final String toString() {
      return "silver:rewrite:andASTExpr";
    }
  }
}
