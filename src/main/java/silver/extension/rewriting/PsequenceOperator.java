/*
 * Builds and evaluates an expression node with three children: a left expression, a Sequence_t
 * token and a right expression. The node forwards to a call of the function named
 * silver:rewrite:sequence with the two expressions as a two-element argument list, so most
 * attributes come from that call. Its own only equation is unparse, which prints the operands
 * around a literal " <* ". Children are stored possibly unevaluated and forced and cached by their
 * getters, and reify rebuilds a node from an AST after checking its type, child count and
 * annotations.
 */
package silver.extension.rewriting;

public final class PsequenceOperator extends silver.definition.core.NExpr {
  public static final int i_s1 = 0;
  /**
   * The token sits between the two expressions at index 1; its index constant is named _G_1 while
   * its field is named sequence.
   */
  public static final int i__G_1 = 1;
  public static final int i_s2 = 2;
  private java.lang.Object s1;
  /**
   * Holds child _G_1, either unevaluated or, after getChild__G_1, its forced value.
   */
  private java.lang.Object sequence;
  private java.lang.Object s2;
  public PsequenceOperator(final java.lang.Object c_s1, final java.lang.Object c_sequence, final java.lang.Object c_s2, final java.lang.Object a_core_location) {
    super(a_core_location);
    this.s1 = c_s1;
    this.sequence = c_sequence;
    this.s2 = c_s2;
  }
  public final silver.definition.core.NExpr getChild_s1() {
    // Forces the stored value and writes the result back, so each child is evaluated at most once
    // through its getter.
    return (silver.definition.core.NExpr) (this.s1 = common.Util.demand(this.s1));
  }
  public final silver.extension.rewriting.TSequence_t getChild__G_1() {
    return (silver.extension.rewriting.TSequence_t) (this.sequence = common.Util.demand(this.sequence));
  }
  public final silver.definition.core.NExpr getChild_s2() {
    return (silver.definition.core.NExpr) (this.s2 = common.Util.demand(this.s2));
  }
  public final java.lang.Object getChild(final int i) {
    switch(i) {
      case i_s1: return getChild_s1();
      case i__G_1: return getChild__G_1();
      case i_s2: return getChild_s2();
      // Any index outside 0 to 2 yields null rather than an exception.
      default: return null;
    }
  }
  /**
   * Returns children without forcing them, keeping them lazy for callers that pass them on.
   */
  public final java.lang.Object getChildLazy(final int i) {
    switch(i) {
      case i_s1: return this.s1;
      case i__G_1: return this.sequence;
      case i_s2: return this.s2;
      default: return null;
    }
  }
  public static final class Factory extends common.NodeFactory<silver.definition.core.NExpr> {
    public final silver.definition.core.NExpr invoke(final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // children must be in the order s1, token, s2, matching the constructor, with the location
      // at annotations[0].
      return new PsequenceOperator(children[0], children[1], children[2], annotations[0]);
    }
    /**
     * Declares the production's type as (Expr, Sequence_t, Expr) to Expr with one core:location
     * annotation of type Location.
     */
    public final common.FunctionTypeRep getType() { return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("silver:extension:rewriting:Sequence_t"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]) }, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) }); }
    public java.lang.String toString() { return "silver:extension:rewriting:sequenceOperator"; }
  }
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Static tables shared by every instance of this production, indexed by attribute number.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
  public final common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  public final common.Lazy getLocal(final int index) { return localAttributes[index]; }
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
  public final common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }


  /**
   * Only the expression children 0 and 2 get inherited-attribute tables; entry 1 for the token
   * stays null, so asking for it returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

  static {
    childInheritedAttributes[0] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int inhAttrIndex) { return localInheritedAttributes[inhAttrIndex]; }
  public final common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  public final boolean hasForward() { return true; }
  // forwards to a call of silver:rewrite:sequence with s1 and s2 as arguments
  public final common.Node evalForward(final common.DecoratedNode decorated) {
    // The location thunk reads this node's own location annotation, so the generated invocation
    // reports the position of the original operator expression.
    return silver.definition.core.PmkStrFunctionInvocation.invoke(new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() {
              public final core.NLocation eval() {
                return ((silver.definition.core.NExpr) decorated.undecorate()).getAnno_core_location();
              }
        }),
        new common.StringCatter("silver:rewrite:sequence"),
        new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
              public final java.lang.Object eval() {
                // Builds the argument list as cons(s1, cons(s2, nil)); transformUndecorate turns
                // each lazily decorated child into its bare tree only when the list element is
                // demanded.
                return core.Pcons.invoke(common.Thunk.<silver.definition.core.NExpr>transformUndecorate(decorated.childDecoratedLazy(0)),
                              new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                                  public final java.lang.Object eval() {
                                    return core.Pcons.invoke(common.Thunk.<silver.definition.core.NExpr>transformUndecorate(decorated.childDecoratedLazy(2)), common.ConsCell.nil);
                                  }
                            }));
              }
        }));
  }
  /**
   * The local-attribute count comes from Init and sizes the three arrays below.
   */
  public static final int num_local_attrs = silver.extension.rewriting.Init.count_local__ON__silver_extension_rewriting_sequenceOperator;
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
    return "silver:extension:rewriting:sequenceOperator" ;
  }
  public final common.BaseTypeRep getType() {
    try {
      // Each child is forced and its runtime type unified with the declared one; a failure is
      // rethrown wrapped with a message naming the child.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:extension:rewriting:sequenceOperator'", e);
    }
    try {
      // The token child is checked against Sequence_t; the error message refers to it as _G_1.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:rewriting:Sequence_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:rewriting:sequenceOperator'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:extension:rewriting:sequenceOperator'", e);
    }
    return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
  }
  public static final java.lang.Class<?>[] childTypes = {
    silver.definition.core.NExpr.class,
    silver.extension.rewriting.TSequence_t.class,
    silver.definition.core.NExpr.class
  };
  /**
   * Defines only unparse; every other attribute of this node is answered through the forward.
   */
  static void initProductionAttributeDefinitions() {
    // synthesized equations
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      // Example: if s1 unparses as "a" and s2 as "b", the result is "(a <* b)"; the token child's
      // own text is not used, the operator is the fixed string " <* ".
      return new common.StringCatter(new common.StringCatter("("),
                              new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
                              new common.StringCatter(new common.StringCatter(" <* "),
                              new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
                              new common.StringCatter(")")))));
    }};

  }
  public static PsequenceOperator reify(final common.TypeRep expectedType, final core.reflect.NAST[] childASTs, final java.lang.String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // Checked only when assertions are enabled.
    assert (annotationNames.length == annotationASTs.length);
    // Always 0 because exactly one annotation is accepted below.
    int coreLocation_idx = 0;
    // guarantee return is the right kind of type
    final common.TypeRep actualType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
    // Fails early when the caller expects a type that does not unify with Expr, before any child
    // is reified.
    if(!common.TypeRep.unify(expectedType, actualType)) {
      throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production silver:extension:rewriting:sequenceOperator AST.");
    }
    // check number of children match up
    if(childASTs.length != 3) {
      throw new common.exceptions.SilverError("Production silver:extension:rewriting:sequenceOperator expected 3 child(ren), but got " + childASTs.length + ".");
    }
    // check there's the correct annotations
    final java.lang.String[] expectedAnnotationNames = { "core:location" };
    // Requires exactly the one name core:location; missing, extra or reordered names all fail.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:rewriting:sequenceOperator expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    // reify children
    java.lang.Object child_s1 = null;
    try {
      child_s1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[0]);
    } catch(final common.exceptions.SilverException e) {
      // Each child failure records production name, child name, count 3 and its index, so errors
      // point at the exact AST position.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:sequenceOperator", "s1", 3, 0, e);
    }
    java.lang.Object child_sequence = null;
    try {
      child_sequence = common.Reflection.reify(new common.BaseTypeRep("silver:extension:rewriting:Sequence_t"), childASTs[1]);
    } catch(final common.exceptions.SilverException e) {
      // The token child is reported under the name _G_1, matching its index constant.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:sequenceOperator", "_G_1", 3, 1, e);
    }
    java.lang.Object child_s2 = null;
    try {
      child_s2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[2]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:sequenceOperator", "s2", 3, 2, e);
    }
    // reify annotations
    java.lang.Object a_core_location = null;
    try {
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[coreLocation_idx]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:rewriting:sequenceOperator", "core:location", e);
    }
    // Children are passed already evaluated, in the same order as the factory uses.
    return new PsequenceOperator(child_s1, child_sequence, child_s2, a_core_location);
  }
  public static final common.NodeFactory<silver.definition.core.NExpr> factory = new Factory();
}
