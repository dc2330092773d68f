/*
 * Builds one node of the comma-separated list rule ASTs ::= t=ASTs ',' h=AST and computes its
 * unparse, ast and errors attributes from its two nonterminal children. Children are stored as
 * given, possibly unevaluated, and the getters force them and store the forced value back. The
 * attribute rules live in static arrays shared by every instance, and
 * initProductionAttributeDefinitions fills them. A node can be built from the constructor, from
 * reflected ASTs through reify, or from a child array through Factory.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

// ASTs ::= t=ASTs ',' h=AST
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 extends NASTs_c {
  /**
   * Child positions used by getChild, getChildLazy and the context.childDecorated calls below;
   * index 1 is the comma terminal, which none of the attribute rules read.
   */
  public static final int i_t = 0;
  public static final int i__G_1 = 1;
  public static final int i_h = 2;

  /**
   * Java classes of the three children in index order, kept aligned with i_t, i__G_1 and i_h.
   */
  public static final Class<?>[] childTypes = {NASTs_c.class, TComma_t.class, NAST_c.class};

  
  /**
   * localAttributes, localInheritedAttributes and occurs_local all take this size from Init, so
   * any local key must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every node of this production shares one set of rules;
   * initProductionAttributeDefinitions fills them and the getters below read them by key.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTs_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTs_c.num_syn_attrs];
  /**
   * Only the two nonterminal children get an inherited-attribute table; slot 1, the comma
   * terminal, stays null, so getChildInheritedAttributes(1) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[0] = new Lazy[NASTs_c.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NAST_c.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each child field holds the constructor argument until its getter replaces it with the demanded
   * result.
   */
  private Object child_t;
  private Object child__G_1;
  private Object child_h;

  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(final Object c_t, final Object c__G_1, final Object c_h) {
    super();
    this.child_t = c_t;
    this.child__G_1 = c__G_1;
    this.child_h = c_h;
  }
  /**
   * The result of Util.demand is written back into the field, so later calls and getChildLazy see
   * the stored value and do not demand it again.
   */
  public final NASTs_c getChild_t() {
    return (NASTs_c) (child_t = Util.demand(child_t));
  }

  public final TComma_t getChild__G_1() {
    return (TComma_t) (child__G_1 = Util.demand(child__G_1));
  }

  public final NAST_c getChild_h() {
    return (NAST_c) (child_h = Util.demand(child_h));
  }

  /**
   * Forces the child at the index through its getter; any index other than 0, 1 or 2 yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_t();
      case 1: return getChild__G_1();
      case 2: return getChild_h();
      default: return null;
    }
  }

  /**
   * Returns the child as stored, so it may still be unevaluated unless the matching getter already
   * ran; out-of-range indices yield null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_t;
      case 1: return child__G_1;
      case 2: return child_h;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 3; }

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
   * The production has no forward, so evalForward is not expected to run; if it is called, it
   * throws SilverInternalError.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 erroneously claimed to forward");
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
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0";
  }
  /**
   * Checks the children in index order: each is forced, and its reflected type must unify with the
   * declared child type or SilverInternalError is thrown. Any SilverException raised is wrapped in
   * a TraceException naming that child. When all three children match, the result is ASTs_c with
   * no type arguments.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if (!common.TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", ex);
    }
    try {
      if (!common.TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", ex);
    }
    try {
      if (!common.TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), Reflection.getType(this.getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0'", ex);
    }
    return new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]);
  }

  /**
   * Installs the unparse, ast and errors rules into synthesizedAttributes. Each Lazy receives the
   * decorated node as context and reads children by index, so this method must run before any node
   * of this production is asked for those attributes.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Joins t's unparse, the literal ", " and h's unparse; for example, t giving "x, y" and h
        // giving "z" yields "x, y, z". The casts fail if a child's attribute is not a
        // StringCatter.
        return new StringCatter((StringCatter) (context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c)), new StringCatter(new StringCatter(", "), (StringCatter) (context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c))));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Passes t's ast lazily to core.Pappend together with a Thunk that, only when forced,
        // passes h's ast and ConsCell.nil to core.Pcons, so that cons is not built until the Thunk
        // is forced.
        return core.Pappend.invoke(context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c), new Thunk<Object>(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return core.Pcons.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c), (common.ConsCell)common.ConsCell.nil);
          }
        }));
      }
    };
    // A collection already in the slot is kept; a new CAerrors is created only when the slot is
    // null, and the base is set below either way.
    if ((synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] == null)) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // h's errors come first in the argument order, then t's errors, and both are passed lazily
        // to core.Pappend.
        return core.Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c));
      }
    });
  }

  /**
   * Rebuilds a node from reflected ASTs. It first checks that resultType unifies with ASTs_c, that
   * exactly three child ASTs are given and that annotationNames is empty, using Arrays.equals
   * against a zero-length array; for example, two child ASTs give "expected 3 child(ren), but got
   * 2.". The children are then reified in index order, and the first failure is rethrown as a
   * ChildReifyTraceException carrying the child name, the count 3 and the child's index. The
   * length assert runs only when Java assertions are enabled.
   */
  public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 AST.");
    if (childASTs.length != 3) throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 expected 3 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[0];
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    Object c_t = null, c__G_1, c_h;
    try {
      c_t = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "t", 3, 0, e);
    }
    try {
      c__G_1 = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "_G_1", 3, 1, e);
    }
    try {
      c_h = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0", "h", 3, 2, e);
    }
    return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(c_t, c__G_1, c_h);
  }

  /**
   * Shared factory instance; its invoke builds a node from children[0], [1] and [2] in order and
   * ignores the annotations.
   */
  public static final NodeFactory<NASTs_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTs_c> {
    public Factory() { super(); }
    @Override
    public final NASTs_c invoke(final Object[] children, final Object[] annotations) {
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(children[0], children[1], children[2]);
    }

    /**
     * Describes the constructor as a function from (ASTs_c, Comma_t, AST_c) to ASTs_c with no
     * annotations, matching the order of childTypes.
     */
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0])}, new String[0], new TypeRep[0]);
    }

    @Override
    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0";
    }
  }
}
