/*
 * Defines a StrategyExpr_c tree node for the `allBottomUp ( s )` form, with four children: an
 * AllBottomUp_t token, a left paren, a nested StrategyExpr_c `s` and a right paren, plus a
 * core:location annotation. Children are held as given and replaced by their demanded values the
 * first time a typed getter runs. Attribute equations live in static Lazy tables shared by every
 * instance, and initProductionAttributeDefinitions fills them. They unparse the node as
 * `allBottomUp(...)`, build a PallBottomUp abstract node, and pass a derived givenGenName down to
 * `s`. Nodes come from the constructor, from Factory.invoke, or from reify, which rebuilds one
 * from reflective ASTs after checking their shape.
 */
package silver.extension.strategyattr;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_142_0 extends NStrategyExpr_c {
  /**
   * Child positions as used by getChild, getChildLazy, childTypes and reify: 0 is the
   * AllBottomUp_t token, 1 the left paren, 2 the nested expression `s`, 3 the right paren.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;

  /**
   * Runtime classes of the children, in the same index order as the constants above.
   */
  public static final Class<?>[] childTypes = {
    TAllBottomUp_t.class,
    TLParen_t.class,
    NStrategyExpr_c.class,
    TRParen_t.class
  };

  /**
   * Sized by a count taken from Init, so occurs_local, localAttributes and
   * localInheritedAttributes all have that many slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every instance shares one set of equations, and getters read them
   * by index. An index with no equation yields null, and an index past the end throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[] forwardInheritedAttributes =
      new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes =
      new common.Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * Only slot 2 gets an inner array, because `s` is the only nonterminal child that takes
   * inherited attributes. Slots 0, 1 and 3 are token children and stay null, so
   * getChildInheritedAttributes returns null for them.
   */
  public static final common.Lazy[][] childInheritedAttributes =
      new common.Lazy[4][];
  static {
    childInheritedAttributes[2] =
        new common.Lazy[NStrategyExpr_c.num_inh_attrs];



  }
  public static final common.Lazy[] localAttributes =
      new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[num_local_attrs][];

  /**
   * Each field first holds whatever the constructor was given, which may be an unevaluated value.
   * Its typed getter overwrites it with the demanded result.
   */
  private java.lang.Object child_allBottomUp;
  private java.lang.Object child_lParen;
  private java.lang.Object child_s;
  private java.lang.Object child_rParen;

  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_142_0(final java.lang.Object c_allBottomUp, final java.lang.Object c_lParen, final java.lang.Object c_s, final java.lang.Object c_rParen, final java.lang.Object a_core_location) {
    super(a_core_location);

    this.child_allBottomUp = c_allBottomUp;
    this.child_lParen = c_lParen;
    this.child_s = c_s;
    this.child_rParen = c_rParen;
  }
  public final TAllBottomUp_t getChild__G_3() {
    // The assignment stores the result of common.Util.demand back into the field, so later calls
    // and getChildLazy see that stored value. The cast throws ClassCastException if the child is
    // not an AllBottomUp_t.
    return (TAllBottomUp_t)(this.child_allBottomUp = common.Util.demand(this.child_allBottomUp));
  }
  public final TLParen_t getChild__G_2() {
    return (TLParen_t)(this.child_lParen = common.Util.demand(this.child_lParen));
  }
  public final NStrategyExpr_c getChild_s() {
    return (NStrategyExpr_c)(this.child_s = common.Util.demand(this.child_s));
  }
  public final TRParen_t getChild__G_0() {
    return (TRParen_t)(this.child_rParen = common.Util.demand(this.child_rParen));
  }

  @Override
  public java.lang.Object getChild(final int index) {
    // Indices 0 to 3 go through the typed getters, so they demand and cache the child. Any other
    // index returns null rather than throwing.
    switch(index) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_s();
      case 3: return getChild__G_0();
      default: return null;
    }
  }
  @Override
  public java.lang.Object getChildLazy(final int index) {
    // Returns the raw field without demanding it. This is the original constructor argument until
    // the matching getter has run, and the demanded value afterwards.
    switch(index) {
      case 0: return this.child_allBottomUp;
      case 1: return this.child_lParen;
      case 2: return this.child_s;
      case 3: return this.child_rParen;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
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
  /**
   * The node never forwards. evalForward only throws, so callers must check hasForward first.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0 erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public java.lang.String getName() {
    return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0";
  }

  /**
   * Checks the children in order 0 to 3, demanding each one and unifying its runtime type with the
   * declared type. The first failure is rethrown as a TraceException that names the child. If all
   * four pass, it returns StrategyExpr_c with no type arguments.
   */
  public final common.BaseTypeRep getType() {

    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:AllBottomUp_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0'", e);
    }



    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0'", e);
    }



    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), common.Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0'", e);
    }



    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0'", e);
    }


    return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
  }

  static void initProductionAttributeDefinitions() {
    // Concatenates the literal prefix, child 2's unparse and ")". For example, if `s` unparses to
    // "id", the result is "allBottomUp(id)".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      @Override
      public final java.lang.Object eval(final common.DecoratedNode context) {
        return new common.StringCatter(new common.StringCatter("allBottomUp("), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new common.StringCatter(")")));
      }
    };


    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      @Override
      public final java.lang.Object eval(final common.DecoratedNode context) {
        // Builds the abstract PallBottomUp node. It takes child 2's ast lazily, reads the location
        // from the undecorated node through a thunk, and passes on this node's own givenGenName
        // without evaluating it.
        return new silver.extension.strategyattr.PallBottomUp(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable() { @Override public final java.lang.Object eval() { return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location(); } }), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };


    // Child `s` receives the parent's givenGenName with "_allBottomUp_arg" appended. For example,
    // a parent name "g" becomes "g_allBottomUp_arg", and each nested allBottomUp appends the
    // suffix again.
    childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      @Override
      public final java.lang.Object eval(final common.DecoratedNode context) {
        return new common.StringCatter((common.StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new common.StringCatter("_allBottomUp_arg"));
      }
    };


  }

  /**
   * Rebuilds a node from reflective ASTs. The checks run in order: the requested result type must
   * unify with StrategyExpr_c, there must be exactly 4 children, and the annotation names must be
   * exactly ["core:location"]. It then reifies each child against its declared type and the
   * annotation against core:Location.
   */
  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_142_0 reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final java.lang.String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    final int ia_core_location = 0;

    // type unification for Node construction
    {
      final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0 AST.");
      }
    }
    if(childASTs.length != 4) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0 expected 4 child(ren), but got " + childASTs.length + ".");
    }
    final java.lang.String[] expectedAnnotationNames = {"core:location"};
    // Arrays.equals compares length and order, so a missing, extra or differently named annotation
    // is rejected here with both name lists in the message.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    java.lang.Object c_allBottomUp = null;

    try {
      c_allBottomUp = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:AllBottomUp_t"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      // Wraps the failure with the child's name, the expected child count (4) and its position
      // (0), so the error says which child failed. The later children do the same with positions 1
      // to 3.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_3", 4, 0, e);
    }

    java.lang.Object c_lParen = null;

    try {
      c_lParen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_2", 4, 1, e);
    }

    java.lang.Object c_s = null;

    try {
      c_s = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0", "s", 4, 2, e);
    }

    java.lang.Object c_rParen = null;

    try {
      c_rParen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_0", 4, 3, e);
    }

    java.lang.Object a_core_location = null;

    try {
      // Reading index 0 relies on the name check having matched exactly one annotation. It also
      // relies on annotationASTs being parallel to annotationNames, which the assert only checks
      // when assertions are enabled.
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0", "core:location", e);
    }

    return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_142_0(c_allBottomUp, c_lParen, c_s, c_rParen, a_core_location);
  }

  /**
   * A single shared factory instance for building this node from plain child and annotation
   * arrays.
   */
  public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
    public Factory() {}

    @Override
    public final NStrategyExpr_c invoke(final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // Performs no count or type checks. The children must already be in the order 0 to 3 given
      // above, and annotations[0] must be the location.
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_142_0(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final common.FunctionTypeRep getType() {
      // Describes the node as a function from the four child types to StrategyExpr_c, with one
      // named annotation, core:location, of type core:Location.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:strategyattr:AllBottomUp_t"), new common.BaseTypeRep("silver:definition:core:LParen_t"), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
    }

    @Override
    public final java.lang.String toString() {
      return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_142_0";
    }
  }
}
