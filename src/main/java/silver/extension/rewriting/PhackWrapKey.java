/*
 * Builds and evaluates an expression node with two children, a string key and a wrapped
 * expression. Children arrive as possibly unevaluated values; each getter forces one on first use
 * and caches the result in its field. The node forwards to the wrapped expression, so any
 * attribute this node defines no equation for comes from that child.
 * initProductionAttributeDefinitions fills the shared equation tables, and reify rebuilds a node
 * from an AST after checking its type, child count and annotations.
 */
package silver.extension.rewriting;

public final class PhackWrapKey extends silver.definition.core.NExpr {
  /**
   * Child positions used by getChild, getChildLazy, the factory and reify; the key is child 0 and
   * the expression child 1.
   */
  public static final int i_key = 0;
  public static final int i_e = 1;
  /**
   * Holds either the unevaluated child or, after the first getter call, its forced value.
   */
  private java.lang.Object key;
  private java.lang.Object e;
  public PhackWrapKey(final java.lang.Object c_key, final java.lang.Object c_e, final java.lang.Object a_core_location) {
    super(a_core_location);
    this.key = c_key;
    this.e = c_e;
  }
  public final common.StringCatter getChild_key() {
    // common.Util.demand forces the stored value and the assignment writes it back, so later calls
    // reuse the result instead of evaluating again.
    return (common.StringCatter) (this.key = common.Util.demand(this.key));
  }
  public final silver.definition.core.NExpr getChild_e() {
    return (silver.definition.core.NExpr) (this.e = common.Util.demand(this.e));
  }
  public final java.lang.Object getChild(final int i) {
    switch(i) {
      case i_key: return getChild_key();
      case i_e: return getChild_e();
      // An index other than 0 or 1 yields null rather than an exception.
      default: return null;
    }
  }
  /**
   * Returns the stored child as is, without forcing it, so callers can pass it on lazily.
   */
  public final java.lang.Object getChildLazy(final int i) {
    switch(i) {
      case i_key: return this.key;
      case i_e: return this.e;
      default: return null;
    }
  }
  public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {
    public final silver.definition.core.NExpr invoke(final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // The positional order must match the constructor: children[0] is the key, children[1] the
      // expression, and annotations[0] the location.
      return new PhackWrapKey(children[0], children[1], annotations[0]);
    }
    /**
     * Describes the production as a function from (String, Expr) to Expr, with one required
     * annotation named core:location of type Location.
     */
    public final common.FunctionTypeRep getType() { return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]) }, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) }); }
    public java.lang.String toString() { return "silver:extension:rewriting:hackWrapKey"; }
  }
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * These tables are static, so every instance of this production shares one set of equations,
   * looked up by attribute index.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
  public final common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  public final common.Lazy getLocal(final int index) { return localAttributes[index]; }
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
  public final common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }


  /**
   * Only child 1 gets an inherited-attribute table because only the expression is decorated; entry
   * 0 stays null, so getChildInheritedAttributes(0) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

  static {
    childInheritedAttributes[1] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int inhAttrIndex) { return localInheritedAttributes[inhAttrIndex]; }
  public final common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  public final boolean hasForward() { return true; }
  // forwards to the wrapped expression
  public final common.Node evalForward(final common.DecoratedNode decorated) {
    // Undecorating the child hands back its bare tree, which the runtime then decorates again as
    // this node's forward.
    return (silver.definition.core.NExpr) decorated.childDecorated(1).undecorate();
  }
  /**
   * The local-attribute count comes from Init, and the three arrays below are sized by it.
   */
  public static final int num_local_attrs = silver.extension.rewriting.Init.count_local__ON__silver_extension_rewriting_hackWrapKey;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final java.lang.String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public final java.lang.String getName() {
    return "silver:extension:rewriting:hackWrapKey" ;
  }
  public final common.BaseTypeRep getType() {
    try {
      // Forces each child and checks that its runtime type unifies with the declared one; a
      // mismatch or an error from the check is rethrown wrapped with the child's name.
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_key()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'key' of production 'silver:extension:rewriting:hackWrapKey'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:rewriting:hackWrapKey'", e);
    }
    return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
  }
  public static final java.lang.Class<?>[] childTypes = {
    common.StringCatter.class,
    silver.definition.core.NExpr.class
  };
  /**
   * Must run before any node of this production is evaluated, since until then the
   * synthesizedAttributes entries are null.
   */
  static void initProductionAttributeDefinitions() {
    // synthesized equations
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      // Example: a key "k" and an expression that unparses as "x" give "key(k, x)"; the key is
      // used as is while the expression is decorated to get its unparse.
      return new common.StringCatter(new common.StringCatter("key("),
                              new common.StringCatter((common.StringCatter)context.childAsIs(0),
                              new common.StringCatter(new common.StringCatter(", "),
                              new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
                              new common.StringCatter(")")))));
    }};

    // Gives a one-element list whose pair holds the key, still unevaluated, and this node's
    // forward, which the inner thunk computes only when the pair's second part is demanded.
    synthesizedAttributes[Init.silver_extension_rewriting_decRuleExprs__ON__silver_definition_core_Expr] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      return core.Pcons.invoke(new common.Thunk<core.Ppair>(new common.Thunk.Evaluable<core.Ppair>() {
                              public final core.Ppair eval() {
                                return new core.Ppair(context.childAsIsLazy(0),
                                          new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                                              public final java.lang.Object eval() {
                                                return context.forward();
                                              }
                                        }));
                              }
                        }),
                            common.ConsCell.nil);
    }};

  }
  public static PhackWrapKey reify(final common.TypeRep expectedType, final core.reflect.NAST[] childASTs, final java.lang.String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // Holds only when assertions are enabled; otherwise a length mismatch surfaces later as an
    // array index error or a failed name check.
    assert (annotationNames.length == annotationASTs.length);
    // The single expected annotation is always at position 0 because the exact-name check below
    // allows no others.
    int coreLocation_idx = 0;
    // guarantee return is the right kind of type
    final common.TypeRep actualType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
    if(!common.TypeRep.unify(expectedType, actualType)) {
      throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production silver:extension:rewriting:hackWrapKey AST.");
    }
    // check number of children match up
    if(childASTs.length != 2) {
      throw new common.exceptions.SilverError("Production silver:extension:rewriting:hackWrapKey expected 2 child(ren), but got " + childASTs.length + ".");
    }
    // check there's the correct annotations
    final java.lang.String[] expectedAnnotationNames = { "core:location" };
    // Arrays.equals needs the same names in the same order and count, so a missing or extra
    // annotation fails here.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:rewriting:hackWrapKey expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    // reify children
    java.lang.Object child_key = null;
    try {
      child_key = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
    } catch(final common.exceptions.SilverException e) {
      // The trace exception records the production, child name, child count 2 and index 0, so a
      // failure deep inside the AST can be traced back to this child.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:hackWrapKey", "key", 2, 0, e);
    }
    java.lang.Object child_e = null;
    try {
      child_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[1]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:hackWrapKey", "e", 2, 1, e);
    }
    // reify annotations
    java.lang.Object a_core_location = null;
    try {
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[coreLocation_idx]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:rewriting:hackWrapKey", "core:location", e);
    }
    // All checks and child reifications succeeded, so the node is built with already-evaluated
    // children.
    return new PhackWrapKey(child_key, child_e, a_core_location);
  }
  public static final common.NodeFactory<silver.definition.core.NExpr> factory = new Factory();
}
