/*
 * Builds a QNameAttrOccur tree node from an antiquote token, curly braces around an expression,
 * and a location annotation. Children may be deferred and are forced on first access through the
 * typed getters. When this node is used, it forwards to a qNameAttrOccur node that wraps a
 * qNameError node carrying a single err message: the antiquote may appear only inside a quoted
 * Silver literal. Its unparse attribute renders "$QNameAttrOccur{...}" around the expression's
 * unparse. The nested Factory builds instances from positional arrays; reify first validates the
 * requested type, the child count and the annotation names, then reifies each child in order.
 */
package silver.extension.silverconstruction;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;

import core.reflect.NAST;

import silver.definition.core.NExpr;
import silver.definition.core.NQNameAttrOccur;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;

public final class PantiquoteQNameAttrOccur extends NQNameAttrOccur {
  /**
   * Child positions. They must agree with childTypes, the constructor order, Factory.invoke's
   * indices and reify's childASTs positions.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;

  public static final Class<?>[] childTypes = {TAntiquoteQNameAttrOccur_t.class, TLCurly_t.class, NExpr.class, TRCurly_t.class};

  /**
   * Local attribute count from Init. It sets the lengths of the three local arrays below, so local
   * indices must lie in 0..num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_antiquoteQNameAttrOccur;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NQNameAttrOccur.num_syn_attrs];
  /**
   * One slot per child. Only slot 2 (the expression e) gets an array in the static block, so the
   * token children's slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  static {
    childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each field holds either a finished child or a deferred one until its typed getter forces and
   * stores it.
   */
  private Object childAntiquote;
  private Object childLCurly;
  private Object childE;
  private Object childRCurly;

  
  // Constructor
  public PantiquoteQNameAttrOccur(final Object c_silver_extension_silverconstruction_AntiquoteQNameAttrOccur_t, final Object c_silver_definition_core_LCurly_t, final Object c_silver_definition_core_Expr, final Object c_silver_definition_core_RCurly_t, final Object a_core_location) {
    super(a_core_location);
    this.childAntiquote = c_silver_extension_silverconstruction_AntiquoteQNameAttrOccur_t;
    this.childLCurly = c_silver_definition_core_LCurly_t;
    this.childE = c_silver_definition_core_Expr;
    this.childRCurly = c_silver_definition_core_RCurly_t;
  }

  
  // Accessing children
  public final TAntiquoteQNameAttrOccur_t getChild__G_3() {
    // Assigns the result of demand back to the field, so the child is forced once and later reads,
    // including getChildLazy, see the forced value.
    return (TAntiquoteQNameAttrOccur_t)(childAntiquote = common.Util.demand(childAntiquote));
  }
  public final TLCurly_t getChild__G_2() {
    return (TLCurly_t)(childLCurly = common.Util.demand(childLCurly));
  }
  public final NExpr getChild_e() {
    return (NExpr)(childE = common.Util.demand(childE));
  }
  public final TRCurly_t getChild__G_0() {
    return (TRCurly_t)(childRCurly = common.Util.demand(childRCurly));
  }

  /**
   * Forces and returns the child at index i. Any index outside 0..3 yields null.
   */
  public Object getChild(final int i) {
    switch (i) {
      case i__G_3: return getChild__G_3();
      case i__G_2: return getChild__G_2();
      case i_e: return getChild_e();
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it. The result may still be deferred if the typed
   * getter has not yet been called.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i__G_3: return childAntiquote;
      case i__G_2: return childLCurly;
      case i_e: return childE;
      case i__G_0: return childRCurly;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  
  // Functional management
  public common.Lazy getSynthesized(final int i) {
    // i uses NQNameAttrOccur's synthesized numbering. Slots not set by
    // initProductionAttributeDefinitions return null, and an index outside the array throws.
    return synthesizedAttributes[i];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int childIndex) {
    // The array length is num_local_attrs, so the argument is effectively a local-attribute index.
    return localInheritedAttributes[childIndex];
  }
  public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }

  
  // Accessing forwards
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Forwards in two layers: qNameAttrOccur wraps a qNameError, whose message list is a single
    // err consed onto nil. Three separate thunks read the location annotation of the undecorated
    // node, so the err, the qNameError and the outer node all carry this node's location. Each
    // part is built only when its thunk is demanded.
    return new silver.definition.core.PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      return new silver.definition.core.PqNameError(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
        return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
          return new silver.langutil.Perr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
            return ((NQNameAttrOccur)context.undecorate()).getAnno_core_location();
          }}), new common.StringCatter("$QNameAttrOccur should not occur outside of quoted Silver literal"));
        }}), common.ConsCell.nil);
      }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
      return ((NQNameAttrOccur)context.undecorate()).getAnno_core_location();
    }}));
    }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
    return ((NQNameAttrOccur)context.undecorate()).getAnno_core_location();
  }}));
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  
  // Accessing local attributes
  public common.Lazy getLocal(final int localIndex) {
    // localIndex must lie in 0..num_local_attrs - 1. A slot left unassigned returns null.
    return localAttributes[localIndex];
   }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int localIndex) {
    return occurs_local[localIndex];
  }

  
  // Misc. info
  public String getName() {
    return "silver:extension:silverconstruction:antiquoteQNameAttrOccur";
  }

  
  // Typing
  @Override
  public final common.BaseTypeRep getType() {
    // Forces each child in turn and checks that its type unifies with the declared type. The first
    // mismatch or exception is wrapped in a TraceException naming that child, and the later checks
    // are skipped.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:silverconstruction:AntiquoteQNameAttrOccur_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
    }

    // Every child check passed, so the production's result type QNameAttrOccur is returned.
    return new common.BaseTypeRep("silver:definition:core:QNameAttrOccur", new common.TypeRep[]{});
  }


  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    // Sets the unparse slot for this production. getSynthesized returns null for this index until
    // this method runs.
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
    // Joins "$QNameAttrOccur{", the unparse of decorated child 2 (e) and "}". For example, if e
    // unparses to "a.b", the result is "$QNameAttrOccur{a.b}".
    return new common.StringCatter(new common.StringCatter("$QNameAttrOccur{"), new common.StringCatter(((common.StringCatter)(context.childDecorated(((int)(2)))).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)), new common.StringCatter("}")));
  }
};
  }

  // Reified Factory and Type
  public static final NodeFactory<NQNameAttrOccur> factory = new Factory();

  public static final class Factory extends NodeFactory<NQNameAttrOccur> {
    public final NQNameAttrOccur invoke(final Object[] children, final Object[] annotations) {
      // Reads four children by position plus annotations[0] as the location. Arrays that are too
      // short throw ArrayIndexOutOfBoundsException.
      return new PantiquoteQNameAttrOccur(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final FunctionTypeRep getType() {
      // The function type: four child types to QNameAttrOccur, with one annotation core:location
      // of type core:Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:extension:silverconstruction:AntiquoteQNameAttrOccur_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{})});
    }

    public final String toString() {
	  return "silver:extension:silverconstruction:antiquoteQNameAttrOccur"; 
    }
  }

  // Reifiable
  public static PantiquoteQNameAttrOccur reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The assert is checked only with assertions enabled. Without them, the annotation-name check
    // or the read of annotationASTs[0] catches a length mismatch.
    assert(annotationNames.length == annotationASTs.length);
    Object c_silver_extension_silverconstruction_AntiquoteQNameAttrOccur_t = null;
    Object c_silver_definition_core_LCurly_t = null;
    Object c_silver_definition_core_Expr = null;
    Object c_silver_definition_core_RCurly_t = null;
    Object a_core_location = null;
    final BaseTypeRep resultRep = new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[]{});
    // Rejects the AST before any child work when the requested type does not unify with
    // QNameAttrOccur.
    if (!TypeRep.unify(resultType, resultRep)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + resultRep.toString() + " production silver:extension:silverconstruction:antiquoteQNameAttrOccur AST.");
    }

    // Exactly 4 child ASTs are required. With 3 or 5, the error reports the count received.
    if (childASTs.length != 4) {
      throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:antiquoteQNameAttrOccur expected 4 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = {"core:location"};
    // Passes only for exactly ["core:location"]. An empty array, a wrong name or an extra name
    // throws with both lists spelled out.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:antiquoteQNameAttrOccur expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }


    try {
      // Children are reified in position order against their declared types. A failure is rethrown
      // with the production, the child name, the count 4 and the position.
      c_silver_extension_silverconstruction_AntiquoteQNameAttrOccur_t = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:AntiquoteQNameAttrOccur_t"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_3", 4, 0, e);
    }
    try {
      c_silver_definition_core_LCurly_t = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_2", 4, 1, e);
    }
    try {
      c_silver_definition_core_Expr = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:antiquoteQNameAttrOccur", "e", 4, 2, e);
    }
    try {
      c_silver_definition_core_RCurly_t = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_0", 4, 3, e);
    }
    try {
      // The location is reified last, after all four children have succeeded. A failure is
      // reported as an annotation error that names core:location.
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:silverconstruction:antiquoteQNameAttrOccur", "core:location", e);
    }

    return new PantiquoteQNameAttrOccur(c_silver_extension_silverconstruction_AntiquoteQNameAttrOccur_t, c_silver_definition_core_LCurly_t, c_silver_definition_core_Expr, c_silver_definition_core_RCurly_t, a_core_location);
  }



  
}
