/*
 * Represents one tree node of kind StrategyQName made from an antiquote terminal, a left curly
 * terminal, an Expr and a right curly terminal, plus a core:location annotation. Children are kept
 * as possibly deferred values and the typed getters force and cache them in place. Attribute
 * equations sit in static tables shared by every instance, and initProductionAttributeDefinitions
 * must run before a decorated node reads the ast slot, which otherwise is null. The ast equation
 * turns this node into a Pantiquote_qName node, reusing the curly terminals and the Expr but
 * putting a newly built antiquote terminal in front. reify validates AST input before
 * construction, while Factory constructs from arrays without checks.
 */
package silver.extension.strategyattr.construction;

import common.StringCatter;
import common.Util;

import core.PbogusLoc;

import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.extension.silverconstruction.Pantiquote_qName;
import silver.extension.silverconstruction.TAntiquote_qName_t;
import silver.extension.strategyattr.NStrategyQName;

public final class Pantiquote_strategyQName extends silver.extension.strategyattr.NStrategyQName {
  /**
   * Child positions shared by getChild, getChildLazy and childInheritedAttributes; i_e = 2 marks
   * the Expr child, the only one given an inherited-attribute array.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Java classes of the children in constructor order; the reify and getType checks follow the
   * same order.
   */
  public static final Class<?>[] childTypes = {
    TAntiquoteStrategyQName_t.class,
    TLCurly_t.class,
    silver.definition.core.NExpr.class,
    TRCurly_t.class};
  /**
   * Local-attribute count from Init, used to size occurs_local, localAttributes and
   * localInheritedAttributes; local keys must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_construction_antiquote_strategyQName;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyQName.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyQName.num_syn_attrs];
  /**
   * Only slot 2, the Expr child, gets an array sized to NExpr's inherited attributes; slots for
   * the three terminals stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  static {
    childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Child fields start as the constructor arguments and are replaced by forced values the first
   * time a typed getter runs.
   */
  private Object childAntiquote;
  private Object childLCurly;
  private Object childExpr;
  private Object childRCurly;
  public static final common.NodeFactory<NStrategyQName> factory = new Factory();

  public Pantiquote_strategyQName(final Object c__G_3, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_core_location) {
    super(a_core_location);
    this.childAntiquote = c__G_3;
    this.childLCurly = c__G_2;
    this.childExpr = c_e;
    this.childRCurly = c__G_0;
  }

  /**
   * Forces the antiquote child with Util.demand and stores the result back into the field before
   * casting, so later reads see the forced value.
   */
  public final TAntiquoteStrategyQName_t getChild__G_3() {
    return (TAntiquoteStrategyQName_t) (this.childAntiquote = common.Util.demand(this.childAntiquote));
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
    // Forces the requested child; any index other than 0 to 3 gives null.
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
    // Hands back the stored child without forcing it, which may be a deferred value.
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
    // Unchecked array read: the index must be a synthesized-attribute number of StrategyQName, and
    // slots with no equation return null.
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
    // No forward exists, so evalForward only throws an internal error if reached.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:construction:antiquote_strategyQName erroneously claimed to forward");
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
    return "silver:extension:strategyattr:construction:antiquote_strategyQName";
  }
  @Override
  public final common.BaseTypeRep getType() {
    // Unifies each child's expected type with the type of the forced child, in index order;
    // failure throws SilverInternalError, wrapped with the others into a TraceException naming the
    // child. All four children are forced by this call.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:construction:AntiquoteStrategyQName_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_3\' of production \'silver:extension:strategyattr:construction:antiquote_strategyQName\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_2\' of production \'silver:extension:strategyattr:construction:antiquote_strategyQName\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'e\' of production \'silver:extension:strategyattr:construction:antiquote_strategyQName\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_0\' of production \'silver:extension:strategyattr:construction:antiquote_strategyQName\'"), e);
    }
    // Returned only once every child has passed its check.
    return new common.BaseTypeRep("silver:extension:strategyattr:StrategyQName", new common.TypeRep[]{});
  }

  /**
   * Only the ast equation is set; unlike the StrategyExpr_c form, no unparse equation is defined
   * here.
   */
  static void initProductionAttributeDefinitions() {
    // silver:langutil:ast
    synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Creates a Pantiquote_qName whose first child is a new TAntiquote_qName_t with lexeme
        // "$qName" and the location from PbogusLoc, not this node's own antiquote child; the curly
        // children are passed as they are, lazily, the Expr is undecorated lazily, and the
        // location annotation is read from this node only when the thunk runs.
        return new Pantiquote_qName(new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new TAntiquote_qName_t(new StringCatter("$qName"), PbogusLoc.invoke());
          }
        }), context.childAsIsLazy(i__G_2), common.Thunk.<silver.definition.core.NExpr>transformUndecorate(context.childDecoratedLazy(i_e)), context.childAsIsLazy(i__G_0), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((NStrategyQName)context.undecorate()).getAnno_core_location();
          }
        }));
      }
    };
  }

  /**
   * Validates in order: result type, child count, annotation names, each child in index order,
   * then the annotation; the first failure throws and stops the rest.
   */
  public static Pantiquote_strategyQName reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;

    final int ia_core_location = 0;

    //type unification for signature
    final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyQName", new common.TypeRep[]{});
    // Rejects a requested type that does not unify with StrategyQName before any AST child is
    // read.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:construction:antiquote_strategyQName AST.");
    }

    //count children
    if (childASTs.length != 4) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:construction:antiquote_strategyQName expected 4 child(ren), but got " + childASTs.length + ".");
    }

    //verify annotation names
    final String[] expectedAnnotationNames = {"core:location"};
    // Accepts only the exact array {"core:location"}; an empty array or any extra name fails.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:construction:antiquote_strategyQName expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    //reify children types
    Object childAntiquote;
    Object childLCurly;
    Object childExpr;
    Object childRCurly;
    try {
      // Reifies child 0 against AntiquoteStrategyQName_t; failure becomes a
      // ChildReifyTraceException recording the production, the child name, the count 4 and
      // position 0, and the other children follow the same pattern with their own positions.
      childAntiquote = common.Reflection.<silver.extension.strategyattr.construction.TAntiquoteStrategyQName_t>reify(new common.BaseTypeRep("silver:extension:strategyattr:construction:AntiquoteStrategyQName_t"), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:antiquote_strategyQName", "_G_3", 4, 0, e);
    }
    try {
      childLCurly = common.Reflection.<silver.definition.core.TLCurly_t>reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:antiquote_strategyQName", "_G_2", 4, 1, e);
    }
    try {
      childExpr = common.Reflection.<silver.definition.core.NExpr>reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}), childASTs[2]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:antiquote_strategyQName", "e", 4, 2, e);
    }
    try {
      childRCurly = common.Reflection.<silver.definition.core.TRCurly_t>reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:antiquote_strategyQName", "_G_0", 4, 3, e);
    }

    //reify annotations types
    Object a_core_location;

    try {
      // Index 0 is the position of core:location confirmed by the name check.
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:construction:antiquote_strategyQName", "core:location", e);
    }

    // Arguments are given in the order of childTypes, then the annotation.
    return new Pantiquote_strategyQName(childAntiquote, childLCurly, childExpr, childRCurly, a_core_location);
  }
  /**
   * Positional construction with no type or count checks; fewer than four children or no
   * annotation throws ArrayIndexOutOfBoundsException.
   */
  public static final class Factory extends common.NodeFactory<NStrategyQName> {
    public Factory() {}
    @Override
    public final NStrategyQName invoke(final Object[] children, final Object[] annotations) {
      return new Pantiquote_strategyQName(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
      // Signature of the production: four child types in index order producing StrategyQName, with
      // one core:location annotation of type core:Location.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyQName", new common.TypeRep[]{}), new common.TypeRep[] {
        new common.BaseTypeRep("silver:extension:strategyattr:construction:AntiquoteStrategyQName_t"),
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
      return "silver:extension:strategyattr:construction:antiquote_strategyQName";
    }
  }
}
