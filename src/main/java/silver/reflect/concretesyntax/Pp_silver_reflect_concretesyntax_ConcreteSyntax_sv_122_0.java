/*
 * Builds the single-element case of the AST list, ASTs ::= h=AST, whose only child is the AST
 * node. Its unparse is exactly h's unparse, and its ast passes h's ast with ConsCell.nil to
 * core.Pcons. Its errors collection has h's errors alone as its base. Like the comma rule, it
 * keeps its child possibly unevaluated until getChild_h forces and stores it, and it keeps its
 * attribute rules in static arrays shared by every instance, filled by
 * initProductionAttributeDefinitions. A node can be built through reify from reflected ASTs or
 * through Factory from a child array.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

// ASTs ::= h=AST
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 extends NASTs_c {
  /**
   * The only child position, used by getChild, getChildLazy and each attribute rule's
   * childDecorated call.
   */
  public static final int i_h = 0;

  /**
   * One entry, the class of h, matching the single child slot.
   */
  public static final Class<?>[] childTypes = {NAST_c.class};

  
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTs_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTs_c.num_syn_attrs];
  /**
   * One inherited-attribute table for the single child h, sized by the AST node's
   * inherited-attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[0] = new Lazy[NAST_c.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds the constructor argument until getChild_h replaces it with the demanded result.
   */
  private Object child_h;

  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(final Object c_h) {
    super();
    this.child_h = c_h;
  }
  /**
   * The demanded value is written back, so later calls and getChildLazy reuse it and do not demand
   * it again.
   */
  public final NAST_c getChild_h() {
    return (NAST_c) (child_h = Util.demand(child_h));
  }

  /**
   * Index 0 forces h; any other index yields null, which agrees with getNumberOfChildren returning
   * 1.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_h();
      default: return null;
    }
  }

  /**
   * Unlike getChild, returns h as stored, which is forced only if getChild_h already ran.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_h;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 1; }

  @Override
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * No forward exists; evalForward throws SilverInternalError if it is called anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 erroneously claimed to forward");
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
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0";
  }
  /**
   * Forces h and requires its reflected type to unify with AST_c, rethrowing any SilverException
   * as a TraceException that names child 'h'. On success the result is ASTs_c with no type
   * arguments.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if (!common.TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), Reflection.getType(this.getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0'", ex);
    }
    return new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]);
  }

  /**
   * Must run before these nodes are asked for unparse, ast or errors, because getSynthesized
   * returns only what this method stored.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Passes h's unparse through unchanged; for example, h unparsing to "z" gives "z", with no
        // separator because this rule has no comma child.
        return (StringCatter) (((StringCatter) (context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c))));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Passes h's ast lazily with ConsCell.nil to core.Pcons, the same call that the comma
        // rule's Thunk makes for its own h.
        return core.Pcons.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c), (common.ConsCell)common.ConsCell.nil);
      }
    };
    // A collection already in the slot is kept; a new CAerrors is made only when the slot is null,
    // and the base below is set either way.
    if ((synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] == null)) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The base contributes the errors from h, like the recursive production.
        return (common.ConsCell) (context.childDecorated(i_h).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c));
      }
    });
  }

  /**
   * Accepts reflected ASTs only when resultType unifies with ASTs_c, exactly one child AST is
   * given and no annotation names are present; for example, three child ASTs give "expected 1
   * child(ren), but got 3.". The child is reified as AST_c, and a failure is rethrown as a
   * ChildReifyTraceException with child name "h", count 1 and index 0.
   */
  public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 AST.");
    if (childASTs.length != 1) throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 expected 1 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[0];
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    Object c_h = null;
    try {
      c_h = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0", "h", 1, 0, e);
    }
    return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(c_h);
  }

  /**
   * Shared factory; its invoke wraps children[0] as h and ignores the annotations, and its getType
   * reports a function from AST_c to ASTs_c with no annotations.
   */
  public static final NodeFactory<NASTs_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTs_c> {
    public Factory() { super(); }
    @Override
    public final NASTs_c invoke(final Object[] children, final Object[] annotations) {
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0])}, new String[0], new TypeRep[0]);
    }

    @Override
    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0";
    }
  }
}
