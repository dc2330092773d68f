/*
 * Models an empty sequence of named AST expressions as a childless node that never forwards.
 * initProductionAttributeDefinitions fills the static synthesizedAttributes table that every
 * instance shares and that getSynthesized reads, so it has to run before any attribute is
 * demanded; until then those slots are null. Each of the three filled attributes yields the empty
 * list. reify rebuilds a node from a reflected AST after validating it, while Factory builds one
 * directly and describes its function type.
 */
package silver.rewrite;

// Production extends nonterminal
public final class PnilNamedASTExpr extends silver.rewrite.NNamedASTExprs {
  public static final Class<?>[] childTypes = {
  };

  /**
   * The local-attribute count comes from Init; occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it and indexed by the same key.
   */
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_nilNamedASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NNamedASTExprs.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NNamedASTExprs.num_syn_attrs];
  /**
   * Empty because there are no children, so getChildInheritedAttributes with any key throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {
    };
  public static final common.Lazy[] localAttributes = new common.Lazy[PnilNamedASTExpr.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PnilNamedASTExpr.num_local_attrs][];
  /**
   * With zero children, every index falls to the default branch and yields null, both here and in
   * getChildLazy.
   */
  public Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 0; }
  public common.Lazy getSynthesized(final int index) { return this.synthesizedAttributes[index]; }
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return this.localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key) { return this.childInheritedAttributes[key]; }
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so callers should never reach this; it throws an internal error
   * rather than return a node.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilNamedASTExpr erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) { return this.forwardInheritedAttributes[index]; }
  public common.Lazy getLocal(final int key) { return this.localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return PnilNamedASTExpr.num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:rewrite:nilNamedASTExpr"; }

  // match rule: nilNamedASTExpr()

  // Constructor
  public PnilNamedASTExpr() {
    super();
  }

  public final common.BaseTypeRep getType() { return new common.BaseTypeRep("silver:rewrite:NamedASTExprs"); }

  /**
   * Each Lazy ignores its context and returns the shared empty ConsCell.nil, so pps, namedValues
   * and namedAppValues all evaluate to an empty list.
   */
  static void initProductionAttributeDefinitions() {

    synthesizedAttributes[silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    return (common.ConsCell) common.ConsCell.nil;

  }
};
    synthesizedAttributes[silver.rewrite.Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    return (common.ConsCell) common.ConsCell.nil;

  }
};
    synthesizedAttributes[silver.rewrite.Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    return (common.ConsCell) common.ConsCell.nil;

  }
};
  }

  /**
   * The checks run in this order: the requested type must unify with NamedASTExprs, the child
   * array must be empty, and the names must equal the empty array. For example, names {"x"} fails
   * Arrays.equals against {} and raises SilverError. The assert is only checked when assertions
   * are enabled.
   */
  public static PnilNamedASTExpr reify(common.TypeRep resultType, core.reflect.NAST[] origChildren, String[] names, core.reflect.NAST[] annotations) {
    assert names.length == annotations.length;
    


    common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTExprs");

    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilNamedASTExpr AST.");





    if (origChildren.length != 0)
      throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTExpr expected 0 child(ren), but got " + origChildren.length + ".");












    String[] expectedAnnotationNames = new String[] { };
    if (!java.util.Arrays.equals(names, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(names, "none") + ".");












    return new PnilNamedASTExpr();
  }

  public static final common.NodeFactory<silver.rewrite.NNamedASTExprs> factory = new Factory();

// Factory to create nodes of this type
public static final class Factory extends common.NodeFactory<silver.rewrite.NNamedASTExprs> {
  public Factory() {}
  /**
   * Both the children and annotations arrays are ignored, since the node holds nothing.
   */
  public final silver.rewrite.NNamedASTExprs invoke(final Object[] children, final Object[] annotations) {
    return new PnilNamedASTExpr();
  }
  /**
   * Describes a zero-argument function returning NamedASTExprs with no annotations.
   */
  public final common.FunctionTypeRep getType() {
    return new common.FunctionTypeRep(  // result type
    new common.BaseTypeRep("silver:rewrite:NamedASTExprs"),
    // child types - no children
    new common.TypeRep[] {

    },
    // no annotation names
    new String[]{}, // NO ANNO TYPES
      new common.TypeRep[0]
      );
  }
  public final String toString() { return "silver:rewrite:nilNamedASTExpr"; }
}
}
