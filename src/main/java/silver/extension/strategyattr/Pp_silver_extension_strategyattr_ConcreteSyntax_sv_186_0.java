/*
 * Models the concrete syntax `onceTopDown ( s )` as a StrategyExpr_c node with four children
 * (keyword token, left paren, a nested strategy expression, right paren) and a core:location
 * annotation. Children are held as possibly-unevaluated objects and forced on first access through
 * Util.demand, which caches the forced value back into the field. Attribute equations live in
 * static per-production tables that stay empty until initProductionAttributeDefinitions fills
 * them. Unparse wraps the child's text, ast builds a PonceTopDown from the child's ast, and the
 * child inherits an extended givenGenName. The Factory and reify are two further ways to build the
 * node from child values or from reflected ASTs.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;

import core.reflect.NAST;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_186_0 extends NStrategyExpr_c {
  /**
   * Child positions 0 to 3 in source order (keyword, '(', s, ')'); they must agree with
   * childTypes, the constructor argument order and the factory's children array.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  public static final Class<?>[] childTypes = new Class<?>[] { TOnceTopDown_t.class, TLParen_t.class, NStrategyExpr_c.class, TRParen_t.class };
  /**
   * Each child field may hold an unevaluated value until its getter forces it, so read them
   * through the getters unless laziness is wanted.
   */
  private Object child_onceTopDown;
  private Object child_lParen;
  private Object child_s;
  private Object child_rParen;
  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_186_0(final Object c_onceTopDown, final Object c_lParen, final Object c_s, final Object c_rParen, final Object a_core_location) {
    super(a_core_location);
    child_onceTopDown = c_onceTopDown;
    child_lParen = c_lParen;
    child_s = c_s;
    child_rParen = c_rParen;
  }
  public final TOnceTopDown_t getChild__G_3() {
    // Writing the demanded value back into the field means it is forced at most once, and
    // getChildLazy afterwards returns the forced value.
    return (TOnceTopDown_t)(child_onceTopDown = Util.demand(child_onceTopDown));
  }
  public final TLParen_t getChild__G_2() {
    return (TLParen_t)(child_lParen = Util.demand(child_lParen));
  }
  public final NStrategyExpr_c getChild_s() {
    return (NStrategyExpr_c)(child_s = Util.demand(child_s));
  }
  public final TRParen_t getChild__G_0() {
    return (TRParen_t)(child_rParen = Util.demand(child_rParen));
  }
  /**
   * An index outside 0 to 3 returns null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case i__G_3: return this.getChild__G_3();
      case i__G_2: return this.getChild__G_2();
      case i_s: return this.getChild_s();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the stored object as is, so an unforced child comes back unevaluated.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case i__G_3: return child_onceTopDown;
      case i__G_2: return child_lParen;
      case i_s: return child_s;
      case i__G_0: return child_rParen;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    // Must match the four entries of childTypes and the count that reify checks.
    return 4;
  }
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized for every inherited attribute but never filled here, since this production does not
   * forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NStrategyExpr_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [NStrategyExpr_c.num_syn_attrs];
  /**
   * One row per child; only row 2 (child s) gets an array, so rows for the three tokens stay null
   * and getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  static {
    // Only child 's' (a nonterminal) receives inherited attributes.
    childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
  }
  public Lazy getSynthesized(final int attrIndex) { return synthesizedAttributes[attrIndex]; }
  public Lazy[] getLocalInheritedAttributes(final int attrIndex) { return localInheritedAttributes[attrIndex]; }
  public Lazy[] getChildInheritedAttributes(final int childIndex) { return childInheritedAttributes[childIndex]; }
  /**
   * Because this returns false, evalForward is never expected to run and throws an internal error
   * if it is reached.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0 erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int inhAttrIndex) { return forwardInheritedAttributes[inhAttrIndex]; }
  public Lazy getLocal(final int attrIndex) { return localAttributes[attrIndex]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }  public String getName() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0"; }
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
      // annotations[0] is taken as the location, matching the single annotation declared in
      // getType.
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_186_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final FunctionTypeRep getType() {
      // Describes the constructor signature: result StrategyExpr_c, four child types in positional
      // order, and one annotation core:location of type core:Location.
      return new FunctionTypeRep( new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:extension:strategyattr:OnceTopDown_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) } );
    }
    public final String toString() {
      return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0";
    }
  }
  /**
   * Forces each child in turn and unifies its runtime type with the declared one; a mismatch or
   * any Silver error is rethrown as a TraceException naming the failing child, and the result type
   * is fixed.
   */
  public final BaseTypeRep getType() {
    try {
      if ( !common.TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:OnceTopDown_t"), common.Reflection.getType(getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0'", e);
    }
    try {
      if ( !common.TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0'", e);
    }
    try {
      if ( !common.TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), common.Reflection.getType(getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0'", e);
    }
    try {
      if ( !common.TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
  }
  static void initProductionAttributeDefinitions() {
    // Builds the text from the child's unparse, for example a child unparse of "fail" gives
    // "onceTopDown(fail)"; childDecorated(2) is child s.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new common.StringCatter(new common.StringCatter("onceTopDown("), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new common.StringCatter(")")));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The child's ast, the location and the inherited givenGenName are all passed lazily, so
        // none is computed until PonceTopDown demands it.
        return new PonceTopDown(context.childDecoratedSynthesizedLazy(2 , Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable(){
          public final Object eval() {
            // Reads the location from the undecorated node, because the annotation sits on the
            // node itself rather than being an attribute.
            return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
          }
        }), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };
    // Child s gets the parent's givenGenName with "_onceTopDown_arg" appended; a parent name "g"
    // yields "g_onceTopDown_arg", and a nested onceTopDown under it would pass on
    // "g_onceTopDown_arg_onceTopDown_arg".
    childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new common.StringCatter((common.StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new common.StringCatter("_onceTopDown_arg"));
      }
    };
  }
  /**
   * Rebuilds this node from reflected ASTs after checking, in order, the expected result type,
   * exactly four children and exactly the annotation list ["core:location"]; each child is then
   * reified against its declared type, and the first failure stops the build.
   */
  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_186_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // This check only runs when Java assertions are enabled; a length mismatch otherwise surfaces
    // later, when annotationASTs[0] is read.
    assert annotationNames.length == annotationASTs.length;
    Object a_core_location;
    Object c_onceTopDown;
    Object c_lParen;
    Object c_s;
    Object c_rParen;
    final int ia_core_location = 0;
    final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
    // The requested type must unify with StrategyExpr_c, so asking for any other nonterminal fails
    // before any child is touched.
    if ( !common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0 AST.");
    }
    if (childASTs.length != 4) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0 expected 4 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = { "core:location" };
    // Arrays.equals needs the same length and order, so a missing, extra or differently named
    // annotation is rejected.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    try {
      c_onceTopDown = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:OnceTopDown_t"), childASTs[0]);
      c_lParen = null;
      c_s = null;
      c_rParen = null;
    } catch(common.exceptions.SilverException e) {
      // Reports the production, the child name, the total child count and the failing index, so an
      // error in the keyword token shows as child 0 of 4.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_3", 4, 0, e);
    }
    try {
      c_lParen = common.Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
      c_s = null;
      c_rParen = null;
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_2", 4, 1, e);
    }
    try {
      c_s = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[2]);
      c_rParen = null;
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0", "s", 4, 2, e);
    }
    try {
      c_rParen = common.Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
      a_core_location = null;
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_0", 4, 3, e);
    }
    try {
      // The location annotation is reified only after all four children have succeeded.
      a_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_186_0", "core:location", e);
    }
    // The reified values are passed directly, so the new node's children are already evaluated
    // rather than lazy.
    return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_186_0(c_onceTopDown, c_lParen, c_s, c_rParen, a_core_location);
  }
}
