/*
 * Defines the `Expr` production for a logical not, made of a `Not_t` token child and an `Expr`
 * child `e`. Children are stored as given and forced on first access through the typed getters,
 * which cache the result back into their fields. `initProductionAttributeDefinitions` sets two
 * shared synthesized attributes. The unparse attribute prefixes the child's unparse with "! ", and
 * `typerep` is always `boolType`. `reify` checks an AST and rebuilds the children in index order,
 * and `Factory` builds a node from positional arrays.
 */
package silver.definition.core;

import common.DecoratedNode;
import common.Node;
import common.Util;

import java.util.Arrays;

// not
public final class Pnot extends NExpr {
  /**
   * These indices give the child order used by the constructor, `getChild`, `reify`'s `childASTs`
   * and `Factory.invoke`, so all of them must stay in step.
   */
  public static final int i__G_1 = 0; // _G_1
  public static final int i_e = 1; // e
  public static final Class<?>[] childTypes = new Class<?>[] { TNot_t.class, NExpr.class };
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_not;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * There is one slot per child, but only slot 1 (`e`) gets an array in the static block, so
   * `getChildInheritedAttributes(i__G_1)` returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // The array is sized by the nonterminal's inherited-attribute count; entries that are never
    // assigned stay null.
    childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
  }
  /**
   * A field may hold a not-yet-evaluated value until its getter runs `Util.demand` and stores the
   * result.
   */
  private Object child__G_1;
  private Object child_e;
  public Pnot(final Object child__G_1, final Object child_e, final Object coreLocation$) {
    super(coreLocation$);
    this.child__G_1 = child__G_1;
    this.child_e = child_e;
  }
  /**
   * The getter forces the child and writes it back, so later calls reuse the evaluated value; the
   * cast throws `ClassCastException` if the child has another type.
   */
  public final TNot_t getChild__G_1() { return (TNot_t) (child__G_1 = common.Util.demand(child__G_1)); }
  public final NExpr getChild_e() { return (NExpr) (child_e = common.Util.demand(child_e)); }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i__G_1: return getChild__G_1();
      case i_e: return getChild_e();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike `getChild`, this returns the raw field without forcing it, which may be a pending
    // value or the cached result.
    switch (index) {
      case i__G_1: return child__G_1;
      case i_e: return child_e;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key];  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key];  }
  @Override
  public boolean hasForward() { return false; }
  @Override
  public Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:definition:core:not erroneously claimed to forward"); }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  @Override
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  @Override
  public String getName() { return "silver:definition:core:not"; }
  /**
   * Checking the types forces both children in order (`_G_1` then `e`), and a mismatch in either
   * is rethrown as a `TraceException` that names the child. The result is always `Expr`.
   */
  @Override
  public final common.BaseTypeRep getType() {
    // Check the type of _G_1 for consistency
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Not_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:not'", e);
    }
    // Check the type of e for consistency
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:definition:core:not'", e);
    }
    return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
  }
  /**
   * This must run before either attribute is read through `getSynthesized`; both lazies are shared
   * by all `Pnot` nodes and read per-node data only through `context`.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
      // The lazy decorates child `e` and reads its unparse attribute; for example, if `e` unparses
      // to "x", the result is "! x".
      return new common.StringCatter(new common.StringCatter("! "), (common.StringCatter) context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_definition_core_Expr));
    }};
    synthesizedAttributes[Init.silver_definition_type_typerep__ON__silver_definition_core_Expr] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
      // The type is fixed to `boolType` and does not depend on `e`'s `typerep`.
      return new silver.definition.type.PboolType();
    }};
  }
  /**
   * The checks run in this order: type unification, exactly two child ASTs, and annotation names
   * equal to ["core:location"]. Then the children are reified in index order, followed by the
   * location.
   */
  public static Pnot reify(
      final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs)
  {
    assert annotationNames.length == annotationASTs.length;
    int firstAnnotationArgOffset = 0;
    
    common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:not AST.");
    if (childASTs.length != 2)
      throw new common.exceptions.SilverError("Production silver:definition:core:not expected 2 child(ren), but got " + childASTs.length + ".");
    String[] expectedAnnotationNames = new String[] { "core:location" };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:definition:core:not expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    
    Object child__G_1 = null;
    Object child_e = null;
    Object coreLocation = null;
    
    try {
      child__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Not_t"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      // The wrapper records the production, the child name, the total child count 2 and this
      // child's index 0, so the failing position can be read from the error.
      throw new common.exceptions.ChildReifyTraceException("silver:definition:core:not", "_G_1", 2, 0, e);
    }
    try {
      child_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:definition:core:not", "e", 2, 1, e);
    }
    try {
      // Index 0 is valid because the name check allows exactly one annotation.
      coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:not", "core:location", e);
    }
    return new Pnot(child__G_1, child_e, coreLocation);
  }
  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() {}
    
    @Override
    public final NExpr invoke(final Object[] children, final Object[] annotations) {
      // `children[0]` must be the token, `children[1]` the expression and `annotations[0]` the
      // location; nothing is checked until the getters force and cast them.
      return new Pnot(children[0], children[1], annotations[0]);
    }
    
    @Override
    public final common.FunctionTypeRep getType() {
      // The parameter list matches `childTypes` order: `Not_t`, then `Expr`, with one
      // `core:Location` annotation.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]),
          new common.TypeRep[] { new common.BaseTypeRep("silver:definition:core:Not_t"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]) },
          new String[] { "core:location" },
          new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
    }
    
    @Override
    public final String toString() {
      return "silver:definition:core:not";
    }
  }
}
