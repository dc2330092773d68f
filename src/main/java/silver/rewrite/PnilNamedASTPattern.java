/*
 * Models an empty sequence of named AST patterns as a childless node that never forwards.
 * initProductionAttributeDefinitions fills the static synthesizedAttributes table that every
 * instance shares and that getSynthesized reads, so it must run before any attribute is demanded;
 * until then those slots are null. pps yields an empty list, and substitution yields that empty
 * list wrapped in core.Pjust. reify validates a reflected AST before building a node, while
 * Factory builds one directly and reports its type.
 */
package silver.rewrite;

// Production extends nonterminal
public final class PnilNamedASTPattern extends silver.rewrite.NNamedASTPatterns {
  public static final Class<?>[] childTypes = {
  };

  /**
   * The local-attribute count comes from Init; the local name and Lazy tables are sized by it and
   * share its indexes.
   */
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_nilNamedASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NNamedASTPatterns.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NNamedASTPatterns.num_syn_attrs];
  /**
   * Empty because there are no children; getChildInheritedAttributes therefore throws for any key.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {
    };
  public static final common.Lazy[] localAttributes = new common.Lazy[PnilNamedASTPattern.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PnilNamedASTPattern.num_local_attrs][];
  /**
   * No children, so every index returns null, both here and in getChildLazy.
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
   * Never expected to be called, because hasForward is false; it throws an internal error if it
   * is.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilNamedASTPattern erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) { return this.forwardInheritedAttributes[index]; }
  public common.Lazy getLocal(final int key) { return this.localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return PnilNamedASTPattern.num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:rewrite:nilNamedASTPattern"; }

  // match rule: nilNamedASTPattern()

  // Constructor
  public PnilNamedASTPattern() {
    super();
  }

  public final common.BaseTypeRep getType() { return new common.BaseTypeRep("silver:rewrite:NamedASTPatterns"); }

  /**
   * Both Lazies ignore context and return fixed values.
   */
  static void initProductionAttributeDefinitions() {

    synthesizedAttributes[silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    return (common.ConsCell) common.ConsCell.nil;

  }
};
    // Unlike pps, the empty list is wrapped in core.Pjust, so an empty pattern list produces a
    // present but empty substitution rather than a bare list.
    synthesizedAttributes[silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    return new core.Pjust((common.ConsCell) common.ConsCell.nil);

  }
};
  }

  /**
   * The checks run in this order: type unification against NamedASTPatterns, a child count of
   * exactly 0, then annotation names equal to {}. Any mismatch throws SilverError with the
   * expected and actual values; for example, two children gives "expected 0 child(ren), but got
   * 2".
   */
  public static PnilNamedASTPattern reify(common.TypeRep resultType, core.reflect.NAST[] origChildren, String[] names, core.reflect.NAST[] annotations) {
    assert names.length == annotations.length;
    


    common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTPatterns");

    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilNamedASTPattern AST.");





    if (origChildren.length != 0)
      throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTPattern expected 0 child(ren), but got " + origChildren.length + ".");












    String[] expectedAnnotationNames = new String[] { };
    if (!java.util.Arrays.equals(names, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:rewrite:nilNamedASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(names, "none") + ".");












    return new PnilNamedASTPattern();
  }

  public static final common.NodeFactory<silver.rewrite.NNamedASTPatterns> factory = new Factory();

// Factory to create nodes of this type
public static final class Factory extends common.NodeFactory<silver.rewrite.NNamedASTPatterns> {
  public Factory() {}
  /**
   * Ignores both argument arrays, since the node has no children or annotations.
   */
  public final silver.rewrite.NNamedASTPatterns invoke(final Object[] children, final Object[] annotations) {
    return new PnilNamedASTPattern();
  }
  /**
   * Describes a zero-argument function returning NamedASTPatterns with no annotations.
   */
  public final common.FunctionTypeRep getType() {
    return new common.FunctionTypeRep(  // result type
    new common.BaseTypeRep("silver:rewrite:NamedASTPatterns"),
    // child types - no children
    new common.TypeRep[] {

    },
    // no annotation names
    new String[]{}, // NO ANNO TYPES
      new common.TypeRep[0]
      );
  }
  public final String toString() { return "silver:rewrite:nilNamedASTPattern"; }
}
}
