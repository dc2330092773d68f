/*
 * Represents one tree node of kind StrategyExpr_c made from four children, an antiquote terminal,
 * a left curly terminal, an Expr and a right curly terminal, plus a core:location annotation.
 * Children are stored as possibly deferred values and are forced on first access by the typed
 * getters. Attribute equations live in static tables shared by every instance and indexed by
 * attribute number, and initProductionAttributeDefinitions must fill the unparse and ast slots
 * before a decorated node reads them, because those slots start as null. reify rebuilds a node
 * from AST values after checking the result type, the child count and the annotation names, while
 * Factory builds one from plain arrays with no checks.
 */
package silver.extension.strategyattr.construction;

import common.StringCatter;
import common.Util;

import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.extension.strategyattr.NStrategyExpr_c;

public final class PantiquoteStrategyExpr_c extends silver.extension.strategyattr.NStrategyExpr_c {
  /**
   * Child positions used by getChild, getChildLazy and childInheritedAttributes; i_e = 2 is the
   * Expr child, which is why only slot 2 of childInheritedAttributes receives an array.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Java classes of the four children, in the same index order as the constructor parameters and
   * the reify checks.
   */
  public static final Class<?>[] childTypes = {
    TAntiquoteStrategyExpr_t.class,
    TLCurly_t.class,
    silver.definition.core.NExpr.class,
    TRCurly_t.class};
  /**
   * Local-attribute count taken from Init; occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it, so any key passed to the local lookups must be
   * below this value.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_construction_antiquoteStrategyExpr_c;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * One slot per child; the terminal children at 0, 1 and 3 stay null, so
   * getChildInheritedAttributes returns null for them and an array sized to NExpr's inherited
   * attributes only for index 2.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  static {
    childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Each child field holds whatever the constructor received, either a value or a deferred one,
   * until a typed getter forces it.
   */
  private Object childAntiquote;
  private Object childLCurly;
  private Object childExpr;
  private Object childRCurly;
  public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();

  public PantiquoteStrategyExpr_c(final Object c__G_3, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_core_location) {
    super(a_core_location);
    this.childAntiquote = c__G_3;
    this.childLCurly = c__G_2;
    this.childExpr = c_e;
    this.childRCurly = c__G_0;
  }

  /**
   * Util.demand forces the stored child, and the result is written back into the field before the
   * cast, so the field holds the forced value afterwards; a forced value of another type makes the
   * cast throw ClassCastException.
   */
  public final TAntiquoteStrategyExpr_t getChild__G_3() {
    return (TAntiquoteStrategyExpr_t) (this.childAntiquote = common.Util.demand(this.childAntiquote));
  }
  public final TLCurly_t getChild__G_2() {
    return (TLCurly_t) (this.childLCurly = common.Util.demand(this.childLCurly));
  }
  public final silver.definition.core.NExpr getChild_e() {
    return (silver.definition.core.NExpr) (this.childExpr = common.Util.demand(this.childExpr));
  }
  public final TRCurly_t getChild__G_0() {
    return (TRCurly_t) (this.childRCurly = common.Util.demand(this.childRCurly));
  }
  @Override
  public Object getChild(final int index) {
    // Forces the requested child through its typed getter; an index outside 0..3 returns null
    // instead of throwing.
    switch (index) {
    case i__G_3:
      return this.getChild__G_3();
    case i__G_2:
      return this.getChild__G_2();
    case i_e:
      return this.getChild_e();
    case i__G_0:
      return this.getChild__G_0();
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the field without forcing it, so the caller may get a deferred value, or the forced
    // one if a getter has already run.
    switch (index) {
    case i__G_3:
      return this.childAntiquote;
    case i__G_2:
      return this.childLCurly;
    case i_e:
      return this.childExpr;
    case i__G_0:
      return this.childRCurly;
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // No bounds check: index must be a valid synthesized-attribute number for StrategyExpr_c, and
    // the result is null for any slot that initProductionAttributeDefinitions did not set.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Because this reports no forward, evalForward is not expected to be called; if it is, it
    // throws an internal error naming the production.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:construction:antiquoteStrategyExpr_c erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:extension:strategyattr:construction:antiquoteStrategyExpr_c";
  }
  @Override
  public final common.BaseTypeRep getType() {
    // Checks each child in index order by unifying its expected type with the type of the forced
    // child; a failed unification throws SilverInternalError, and any SilverException is wrapped
    // in a TraceException naming that child, so the first bad child ends the check. Calling this
    // forces all four children.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:construction:AntiquoteStrategyExpr_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_3\' of production \'silver:extension:strategyattr:construction:antiquoteStrategyExpr_c\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_2\' of production \'silver:extension:strategyattr:construction:antiquoteStrategyExpr_c\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'e\' of production \'silver:extension:strategyattr:construction:antiquoteStrategyExpr_c\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_0\' of production \'silver:extension:strategyattr:construction:antiquoteStrategyExpr_c\'"), e);
    }
    // Reached only when all four child checks have passed.
    return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[]{});
  }

  /**
   * Sets only the unparse and ast equations; every other synthesized slot of this production
   * remains null.
   */
  static void initProductionAttributeDefinitions() {
    // silver:langutil:unparse
    synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Wraps the Expr child's own unparse in literal text: a child unparsing to "x" yields
        // "$StrategyExpr{x}". The curly terminal children are not read; the braces come from the
        // string literals.
        return new StringCatter(new StringCatter("$StrategyExpr{"), new StringCatter((StringCatter)context.childDecorated(i_e).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter("}")));
      }
    };

    // silver:langutil:ast
    synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Builds a PantiquoteStrategyExpr from three deferred pieces: the Expr child undecorated,
        // a thunk that reads this node's core:location annotation only when needed, and this
        // node's givenGenName inherited attribute, taken lazily, so nothing here is evaluated
        // until the new node asks for it.
        return new PantiquoteStrategyExpr(common.Thunk.<silver.definition.core.NExpr>transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
          }
        }), context.contextInheritedLazy(silver.extension.strategyattr.Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };
  }

  /**
   * Checks run in a fixed order (result type, child count, annotation names, then each child and
   * the annotation), and the first failure throws, so later checks never see bad input.
   */
  public static PantiquoteStrategyExpr_c reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;

    final int ia_core_location = 0;

    //type unification for signature
    final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[]{});
    // Fails when the requested result type cannot unify with StrategyExpr_c, before any child is
    // touched.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:construction:antiquoteStrategyExpr_c AST.");
    }

    //count children
    if (childASTs.length != 4) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:construction:antiquoteStrategyExpr_c expected 4 child(ren), but got " + childASTs.length + ".");
    }

    //verify annotation names
    final String[] expectedAnnotationNames = {"core:location"};
    // Arrays.equals requires exactly the single name core:location; a missing, extra or
    // differently named annotation fails here.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:construction:antiquoteStrategyExpr_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    //reify children types
    Object childAntiquote;
    Object childLCurly;
    Object childExpr;
    Object childRCurly;
    try {
      // Each child AST is reified against its expected type; a failure is rethrown as
      // ChildReifyTraceException carrying the production, the child name, the child count 4 and
      // the position.
      childAntiquote = common.Reflection.<silver.extension.strategyattr.construction.TAntiquoteStrategyExpr_t>reify(new common.BaseTypeRep("silver:extension:strategyattr:construction:AntiquoteStrategyExpr_t"), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_3", 4, 0, e);
    }
    try {
      childLCurly = common.Reflection.<silver.definition.core.TLCurly_t>reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_2", 4, 1, e);
    }
    try {
      childExpr = common.Reflection.<silver.definition.core.NExpr>reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}), childASTs[2]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:antiquoteStrategyExpr_c", "e", 4, 2, e);
    }
    try {
      childRCurly = common.Reflection.<silver.definition.core.TRCurly_t>reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_0", 4, 3, e);
    }

    //reify annotations types
    Object a_core_location;

    try {
      // Index 0 matches the position of core:location checked above.
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:construction:antiquoteStrategyExpr_c", "core:location", e);
    }

    // Children are passed positionally in the order of childTypes.
    return new PantiquoteStrategyExpr_c(childAntiquote, childLCurly, childExpr, childRCurly, a_core_location);
  }
  /**
   * Builds nodes from arrays by position with no checks; children needs at least four entries and
   * annotations at least one, or an ArrayIndexOutOfBoundsException is thrown.
   */
  public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
    public Factory() {}
    @Override
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
      return new PantiquoteStrategyExpr_c(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
      // Describes the production as a function: four child types in index order to StrategyExpr_c,
      // with one annotation core:location of type core:Location.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[]{}), new common.TypeRep[] {
        new common.BaseTypeRep("silver:extension:strategyattr:construction:AntiquoteStrategyExpr_t"),
        new common.BaseTypeRep("silver:definition:core:LCurly_t"),
        new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}),
        new common.BaseTypeRep("silver:definition:core:RCurly_t")
      }, new String[] {
        "core:location"
      }, new common.TypeRep[] {
        new common.BaseTypeRep("core:Location", new common.TypeRep[]{})
      });
    }
    @Override
    public final String toString() {
      return "silver:extension:strategyattr:construction:antiquoteStrategyExpr_c";
    }
  }
}
