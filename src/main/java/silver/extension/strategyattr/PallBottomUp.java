/*
 * Represents the allBottomUp strategy expression, a node with one StrategyExpr child s and two
 * annotations, core:location and genName, that forwards to another tree. evalForward lazily builds
 * rec x -> all(x) <+ s, where x is the local attribute recVarName, defined in
 * initProductionAttributeDefinitions as "allBottomUp_" followed by an integer from PgenInt. The
 * static attribute tables are shared by every instance and read by index through the getters.
 * reify rebuilds a node from AST values after checking type, child count and annotation names, and
 * Factory builds one from plain arrays.
 */
package silver.extension.strategyattr;

import core.PgenInt;

public final class PallBottomUp extends NStrategyExpr
{
  public final static int i_s = 0;
  /**
   * One entry, at position i_s, because the production has exactly one child.
   */
  public final static Class<?>[] childTypes = new Class<?>[]{NStrategyExpr.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_allBottomUp;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables belong to the production, not the instance, so every allBottomUp node reads the
   * same evaluators.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child; the static block fills row i_s with an array sized for every inherited
   * attribute of StrategyExpr.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  static {
    childInheritedAttributes[i_s] = new common.Lazy[NStrategyExpr.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Rows start as null, so getLocalInheritedAttributes returns null for any local whose row was
   * never assigned.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  private Object child_s;

  /**
   * Arguments may be lazy values; the child is only demanded when getChild_s is called.
   */
  public PallBottomUp(Object child_s, Object anno_core_location, Object anno_silver_extension_strategyattr_genName) {
    super(anno_core_location, anno_silver_extension_strategyattr_genName);
    this.child_s = child_s;
  }

  public final NStrategyExpr getChild_s() {
    // Demanding replaces the stored lazy child with its value, so later calls and getChildLazy see
    // the demanded node.
    return (NStrategyExpr)(Object)(child_s = common.Util.demand(child_s));
  }

  public Object getChild(int index) {
    // Any index other than i_s yields null rather than an exception.
    switch (index) {
      case i_s: return this.getChild_s();
      default: return null;
    }
  }

  public Object getChildLazy(int index) {
    switch (index) {
      // Returns the field as stored, without demanding it, which may be a thunk or an already
      // demanded node.
      case i_s: return child_s;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  @SuppressWarnings("unchecked")
  public common.Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return true;
  }

  // Forwards to: rec x -> all(x) <+ s
  public common.Node evalForward(final common.DecoratedNode context) {
    // Every part is wrapped in a Thunk, so nothing is built until demanded. PmakeName and
    // PmakeQName both read the same local recVarName, so the rec binder and the reference inside
    // all name one variable. The child s is taken from the decorated context and undecorated
    // before reuse. New genName values derive from this node's: with genName "g", the name
    // reference gets "g_left_all_arg", the all traversal "g_left", and both the choice and the rec
    // node keep "g" since an empty string is appended. The Ploc arguments are fixed positions, not
    // this node's own location.
    return new PrecComb(
        new common.Thunk<Object>(() -> silver.metatranslation.PmakeName.invoke(context.localAsIsLazy(silver.extension.strategyattr.Init.recVarName__ON__silver_extension_strategyattr_allBottomUp), new common.Thunk<core.Ploc>(() -> new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 10, 90, 27, 2395, 2412)))),
        new common.Thunk<Object>(() -> new Pchoice(
            new common.Thunk<Object>(() -> new PallTraversal(
                new common.Thunk<Object>(() -> new PnameRef(
                    new common.Thunk<Object>(() -> silver.metatranslation.PmakeQName.invoke(context.localAsIsLazy(silver.extension.strategyattr.Init.recVarName__ON__silver_extension_strategyattr_allBottomUp), new common.Thunk<core.Ploc>(() -> new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 35, 90, 61, 2420, 2446)))),
                    new common.Thunk<core.Ploc>(() -> new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 35, 90, 61, 2420, 2446)),
                    new common.Thunk<common.StringCatter>(() -> new common.StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("_left_all_arg"))))),
                new common.Thunk<core.Ploc>(() -> new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 31, 90, 62, 2416, 2447)),
                new common.Thunk<common.StringCatter>(() -> new common.StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("_left"))))),
            common.Thunk.<NStrategyExpr>transformUndecorate(context.childDecoratedLazy(i_s)),
            new common.Thunk<core.Ploc>(() -> new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 31, 90, 82, 2416, 2467)),
            new common.Thunk<common.StringCatter>(() -> new common.StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter(""))))),
        new common.Thunk<core.Ploc>(() -> new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 6, 90, 82, 2391, 2467)),
        new common.Thunk<common.StringCatter>(() -> new common.StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter(""))));
  }

  public common.Lazy getForwardInheritedAttributes(int key) {
    return forwardInheritedAttributes[key];
  }

  public common.Lazy getLocal(int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int key) {
    return occurs_local[key];
  }

  public String getName() {
    return "silver:extension:strategyattr:allBottomUp";
  }

  public final common.BaseTypeRep getType() {
    try {
      // Checks that the demanded child's runtime type unifies with StrategyExpr; any
      // SilverException raised here is rewrapped as a TraceException naming child s, so the
      // failure can be traced to this production.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[]{}), common.Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:allBottomUp'", e);
    }
    return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[]{});
  }

  static void initProductionAttributeDefinitions() {
    // Each evaluation concatenates the prefix with whatever PgenInt returns; if it returned 7, the
    // name would be "allBottomUp_7".
    localAttributes[Init.recVarName__ON__silver_extension_strategyattr_allBottomUp] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter(new common.StringCatter("allBottomUp_"), new common.StringCatter(String.valueOf(PgenInt.invoke())));
      }
    };
  }

  public static PallBottomUp reify(final common.TypeRep expected, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // Checks run in order: result type, then exactly one child AST, then annotation names; only
    // after all pass are the values reified.
    assert annotationNames.length == annotationASTs.length;
    // With two annotations this gives index_core_location 0 and
    // index_silver_extension_strategyattr_genName 1, matching the order in
    // expectedAnnotationNames.
    int index = 0,
        index_core_location = index++,
        index_silver_extension_strategyattr_genName = index++;

    common.TypeRep givenType;
    if(!common.TypeRep.unify(expected, (givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[]{})))) {
      throw new common.exceptions.SilverError("reify is constructing " + expected.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:allBottomUp AST.");
    }

    if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:extension:strategyattr:allBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
    String[] expectedAnnotationNames = new String[]{ "core:location","silver:extension:strategyattr:genName" };
    // Arrays.equals compares position by position, so the same two names in the opposite order are
    // rejected too.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:extension:strategyattr:allBottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

    Object
      child_s,
      anno_core_location = null,
      anno_silver_extension_strategyattr_genName = null;

    try {
      // Each reify call is wrapped separately so the error says which child or annotation failed;
      // child s is reported as position 0 of 1.
      child_s = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[]{}), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:allBottomUp", "s", 1, 0, e);
    }
    try {
      anno_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), annotationASTs[index_core_location]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:allBottomUp", "core:location", e);
    }
    try {
      anno_silver_extension_strategyattr_genName = common.Reflection.reify(new common.BaseTypeRep("String"), annotationASTs[index_silver_extension_strategyattr_genName]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:allBottomUp", "silver:extension:strategyattr:genName", e);
    }
    return new PallBottomUp(child_s, anno_core_location, anno_silver_extension_strategyattr_genName);
  }

  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NStrategyExpr>
  {
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      // Positions follow getType below: children[0] is s, annotations[0] is the location and
      // annotations[1] is genName.
      return new PallBottomUp(children[0], annotations[0], annotations[1]);
    }

    public final common.FunctionTypeRep getType() {
      // Describes a function from one StrategyExpr child to a StrategyExpr, with annotations
      // core:location of type Location and genName of type String, in that order.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[]{}), new common.TypeRep[]{new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[]{})}, new String[]{"core:location","silver:extension:strategyattr:genName" }, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[]{}),new common.BaseTypeRep("String")});
    }

    public final String toString() {
      return "silver:extension:strategyattr:allBottomUp";
    }
  }
}
