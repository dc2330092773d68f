/*
 * Represents a pattern-match expression over AST expressions with four children: the scrutinee e,
 * a pattern, a result res and a fallback fail. Children are stored as they are passed in, and each
 * getter forces its child once and writes the result back to the field. The attribute tables are
 * static, so every instance shares them, and initProductionAttributeDefinitions fills the pp,
 * value, matchWith and substitutionEnv entries. For value, the pattern is matched against e's
 * value; if that gives a substitution, res is evaluated with those bindings added to its
 * substitutionEnv, otherwise fail's value is used. reify and Factory build instances from
 * reflected ASTs or from plain child arrays.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import core.NMaybe;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PmatchASTExpr extends silver.rewrite.NASTExpr {
  /**
   * These constants name child positions 0 to 3; getChild, getChildLazy, childInheritedAttributes
   * and reify all use the same order, literally as 0 to 3.
   */
  public static final int i_e = 0;
  public static final int i_pattern = 1;
  public static final int i_res = 2;
  public static final int i_fail = 3;
  /**
   * Entry k is the class of child k, in the same order as the index constants above.
   */
  public static final Class<?>[] childTypes = new Class<?>[] { NASTExpr.class, NASTPattern.class, NASTExpr.class, NASTExpr.class };

  /**
   * The local, synthesized and inherited tables below are static, so every instance shares them;
   * their sizes come from counts in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_matchASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  static {
    // Each child's inherited-attribute table is sized by that child's own nonterminal, so slot 1
    // uses the ASTPattern count while slots 0, 2 and 3 use the ASTExpr count.
    childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NASTPattern.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NASTExpr.num_inh_attrs];
  }

  /**
   * Holds either a finished child or a deferred one until getChild_e first runs; the value
   * Util.demand returns is stored back here for later calls.
   */
  private Object child_e;

  public final NASTExpr getChild_e() {
    return (NASTExpr)(child_e = Util.demand(child_e));
  }

  private Object child_pattern;

  public final NASTPattern getChild_pattern() {
    return (NASTPattern)(child_pattern = Util.demand(child_pattern));
  }

  private Object child_res;

  public final NASTExpr getChild_res() {
    return (NASTExpr)(child_res = Util.demand(child_res));
  }

  private Object child_fail;

  public final NASTExpr getChild_fail() {
    return (NASTExpr)(child_fail = Util.demand(child_fail));
  }

  public PmatchASTExpr(final Object c_e, final Object c_pattern, final Object c_res, final Object c_fail) {
    super();
    child_e = c_e;
    child_pattern = c_pattern;
    child_res = c_res;
    child_fail = c_fail;
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
    case 0: return this.getChild_e();
    case 1: return this.getChild_pattern();
    case 2: return this.getChild_res();
    case 3: return this.getChild_fail();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return this.child_e;
    case 1: return this.child_pattern;
    case 2: return this.child_res;
    case 3: return this.child_fail;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public common.Lazy getSynthesized(final int i) {
    return this.synthesizedAttributes[i];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return this.localInheritedAttributes[i];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return this.childInheritedAttributes[i];
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:matchASTExpr erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return this.forwardInheritedAttributes[i];
  }

  @Override
  public common.Lazy getLocal(final int i) {
    return this.localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:rewrite:matchASTExpr";
  }

  // Production type
  @Override
  public final BaseTypeRep getType() {
    // Each child is forced and its runtime type unified with the declared one. A failed
    // unification or any SilverException is rethrown as a TraceException naming the child, so
    // calling getType demands all four children.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:rewrite:matchASTExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]), Reflection.getType(this.getChild_pattern()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'pattern' of production 'silver:rewrite:matchASTExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(this.getChild_res()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'res' of production 'silver:rewrite:matchASTExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(this.getChild_fail()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fail' of production 'silver:rewrite:matchASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
  }

  static void initProductionAttributeDefinitions() {
    // pp is built as a right-nested chain of Pcat pieces, with each piece in a Thunk so a child's
    // pp is computed only when printing reaches it. For example, children printing as x, p, a and
    // b give "case x of p -> a | _ -> b end".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public Object eval(final DecoratedNode context) {
        return new Pcat(new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Ptext(new StringCatter("case ")); } }),
        new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
        new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Pcat(new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Ptext(new StringCatter(" of ")); } }),
        new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Pcat(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern),
        new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Pcat(new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Ptext(new StringCatter(" -> ")); } }),
        new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Pcat(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
        new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Pcat(new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Ptext(new StringCatter(" | _ -> ")); } }),
        new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Pcat(context.childDecoratedSynthesizedLazy(3, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
        new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return new Ptext(new StringCatter(" end")); } }));
        } }));
        } }));
        } }));
        } }));
        } }));
        } }));
        } }));
      }};
    
    // The pattern child is matched against the value of child 0, so e is evaluated as soon as the
    // pattern's substitution is demanded.
    childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      @Override
      public Object eval(final DecoratedNode context) {
        return ((NAST)context.childDecorated(0).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
      }};
    
    // res receives the pattern's bindings, unwrapped with fromJust, appended in front of the
    // environment this node inherits. The unwrap sits in a Thunk, so it runs only when res's
    // environment is actually read.
    childInheritedAttributes[2][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public Object eval(final DecoratedNode context) {
        return core.Pappend.invoke(new common.Thunk<Object>(new Thunk.Evaluable() { public Object eval() { return ((ConsCell)((NMaybe)context.childDecorated(1).synthesized(silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).decorate(context, (Lazy[])null).synthesized(core.Init.core_fromJust__ON__core_Maybe)); } }), context.contextInheritedLazy(silver.rewrite.Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr));
      }};
    
    // isJust on the pattern's substitution picks which child's value is demanded: res on a match,
    // fail otherwise. The unchosen branch is never evaluated, so substitutionEnv's fromJust is
    // only reached along the matching path.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      @Override
      public Object eval(final DecoratedNode context) {
        return ((Boolean)((NMaybe)context.childDecorated(1).synthesized(silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).decorate(context, (Lazy[])null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue()
        ? ((NAST)context.childDecorated(2).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)) : ((NAST)context.childDecorated(3).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
      }};
  }

  // reify constructor
  public static PmatchASTExpr reify(final TypeRep reifiedType, final NAST[] reifiedASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Validation runs in a fixed order: the requested type must unify with ASTExpr, there must be
    // exactly 4 child ASTs, and there must be no annotations. Only after all three pass are the
    // children reified.
    assert annotationNames.length == annotationASTs.length;
    TypeRep expectedType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
    if (!TypeRep.unify(reifiedType, expectedType)) {
      throw new SilverError("reify is constructing " + reifiedType.toString() + ", but found " + expectedType.toString() +
                            " production silver:rewrite:matchASTExpr AST.");
    }

    if (reifiedASTs.length != 4) {
      throw new SilverError("Production silver:rewrite:matchASTExpr expected 4 child(ren), but got " + reifiedASTs.length + ".");
    }

    // With an empty expected list, any annotation name at all makes Arrays.equals fail and raises
    // the error.
    String[] expectedNames = new String[] {};
    if (!(Arrays.equals(annotationNames, expectedNames))) {
      throw new SilverError("Production silver:rewrite:matchASTExpr expected " + Util.namesToString(expectedNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_e;
    try {
      // Each child is reified against its declared nonterminal type. A failure is wrapped in a
      // ChildReifyTraceException carrying the production name, child name, total child count 4 and
      // the child's index.
      c_e = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), reifiedASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:matchASTExpr", "e", 4, 0, e);
    }

    Object c_pattern;
    try {
      c_pattern = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]), reifiedASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:matchASTExpr", "pattern", 4, 1, e);
    }

    Object c_res;
    try {
      c_res = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), reifiedASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:matchASTExpr", "res", 4, 2, e);
    }

    Object c_fail;
    try {
      c_fail = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), reifiedASTs[3]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:matchASTExpr", "fail", 4, 3, e);
    }

    // Children reified without error go straight to the constructor, so the node keeps these
    // already-built objects.
    return new PmatchASTExpr(c_e, c_pattern, c_res, c_fail);
  }

  // factory
  public static final NodeFactory<NASTExpr> factory = new Factory();
  /**
   * The shared factory builds nodes from positional arrays, with no type checks of its own.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final Object[] c, final Object[] a) {
      // Only c[0] to c[3] are read, as e, pattern, res and fail; the annotation array a is
      // ignored, matching the empty annotation list in getType.
      return new PmatchASTExpr(c[0], c[1], c[2], c[3]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // The function type takes four parameters (ASTExpr, ASTPattern, ASTExpr, ASTExpr) and has no
      // annotations, mirroring childTypes and the result type used by reify.
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]), new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), }, new String[] {}, new TypeRep[] {});
    }
    @Override
    public final String toString() { return "silver:rewrite:matchASTExpr"; }
  }
}
