package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

import core.reflect.NAST;

/**
 * Same order of member lookups as allDownUp but with one child. The constructor stores that child
 * unevaluated, and getChild_s replaces it with common.Util.demand's result.
 */
public final class PallTopDown extends NStrategyExpr  {
/**
 * Index 0 is the only child position; getChild and getChildLazy return null for any other index.
 */
public static final int i_s = 0;
public static final Class<?> [] childTypes = { NStrategyExpr.class };
public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_allTopDown;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
/**
 * One inner table, for child s, created in the static block; the outer length must equal
 * getNumberOfChildren's 1.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
static {
  childInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_inh_attrs];
}
/**
 * Indexed by the Init counts for allTopDown, so the recVarName index below must lie below
 * num_local_attrs.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


private Object child_s;
public final NStrategyExpr getChild_s() {
  // The demanded result replaces the stored value, so getChildLazy afterwards returns that result
  // instead of the constructor argument.
  child_s = common.Util.demand(child_s);
  return (NStrategyExpr) child_s;
}
public final Object getChild(final int index) {
  switch (index) {
    case i_s: return getChild_s();
  default: return null;
  }
}
/**
 * Gives the stored child without forcing it.
 */
public final Object getChildLazy(final int index) {
  switch (index) {
    case i_s: return this.child_s;
  default: return null;
  }
}

/**
 * No bounds check beyond Java's own: an index at or above num_syn_attrs throws, and an unassigned
 * entry returns null.
 */
public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
public final int getNumberOfChildren() { return 1; }
public final Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

/**
 * Annotations go to the NStrategyExpr constructor; the child is kept as passed.
 */
public PallTopDown(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
  super(a_core_location, a_silver_extension_strategyattr_genName);

  this.child_s = c_s;
}
@Override
public boolean hasForward() {
  return true;
}

/**
 * Lazily builds a PrecComb bound to the recVarName name, whose body is a Pchoice of child s and a
 * PallTraversal over a PnameRef to that same name. For example, with genName "g": PrecComb and
 * Pchoice are named "g", PallTraversal "g_right", and PnameRef "g_right_all_arg". Nested nodes use
 * fixed Ploc literals rather than this node's location annotation.
 */
@SuppressWarnings("unused")
public final Node evalForward(final DecoratedNode context) {return new PrecComb(new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
  return silver.metatranslation.PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_allTopDown), new Thunk(new Thunk.Evaluable() {
   public final Object eval() {
   return new core.Ploc(new StringCatter("StrategyUtils.sv"),100,10,100,27,2679,2696); }
  }));
  }
}),new Thunk(new Thunk.Evaluable() {
 public final Object eval() {
 // Child s comes first in the choice and the traversal second; the child is supplied through
 // Thunk.transformUndecorate over its lazily decorated form.
 return new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)),new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
  return new PallTraversal(new Thunk(new Thunk.Evaluable() {
   public final Object eval() {
   return new PnameRef(new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
    // Reads the same recVarName slot as the binder above, so the reference and the PrecComb name
    // come from one local.
    return silver.metatranslation.PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_allTopDown), new Thunk(new Thunk.Evaluable() {
     public final Object eval() {
     return new core.Ploc(new StringCatter("StrategyUtils.sv"),100,55,100,81,2724,2750); }
    }));
    }
   }),new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
    return new core.Ploc(new StringCatter("StrategyUtils.sv"),100,55,100,81,2724,2750); }
   }),new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
    return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_right_all_arg")); }
   }));
   }
  }),new Thunk(new Thunk.Evaluable() {
   public final Object eval() {
   return new core.Ploc(new StringCatter("StrategyUtils.sv"),100,51,100,82,2720,2751); }
  }),new Thunk(new Thunk.Evaluable() {
   public final Object eval() {
   return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_right")); }
  }));
  }
 }),new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
  return new core.Ploc(new StringCatter("StrategyUtils.sv"),100,31,100,82,2700,2751); }
 }),new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
  return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("")); }
 }));
 }
}),new Thunk(new Thunk.Evaluable() {
 public final Object eval() {
 return new core.Ploc(new StringCatter("StrategyUtils.sv"),100,6,100,82,2675,2751); }
}),new Thunk(new Thunk.Evaluable() {
 public final Object eval() {
 return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("")); }
}));}

@SuppressWarnings("unused")
public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

/**
 * Returns the shared local definition for that key; the only slot filled by
 * initProductionAttributeDefinitions is recVarName.
 */
public final Lazy getLocal(final int key) {
  return localAttributes[key];
}
@Override
public final int  getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
@Override
public final String getName() { return "silver:extension:strategyattr:allTopDown";
}
/**
 * Demands child s for its type. A false unification throws SilverInternalError, and a
 * SilverException raised during the check becomes a TraceException naming child 's'.
 */
@Override
public final common.BaseTypeRep getType() {
  try {
    if (!TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), common.Reflection.getType(getChild_s()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:allTopDown'", ex);
  }

  return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
}

/**
 * This must have run before the forward's thunks read the recVarName slot.
 */
static void initProductionAttributeDefinitions() {

localAttributes[Init.recVarName__ON__silver_extension_strategyattr_allTopDown] =
   new Lazy()  {
    @Override
    public final Object eval(final DecoratedNode context) {
      // The result is "allTopDown_" followed by the decimal text of PgenInt.invoke(); a return of
      // 12 gives "allTopDown_12".
      return
      new StringCatter(new StringCatter("allTopDown_"),new StringCatter(String.valueOf(core.PgenInt.invoke())));
    }
  };
}
public static final class Factory extends NodeFactory<NStrategyExpr> {
  public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
    // Only children[0] is read; annotations[0] is location and annotations[1] is genName, matching
    // the order checked in reify.
    return new PallTopDown(children[0], annotations[0], annotations[1]);
  }
  /**
   * One StrategyExpr parameter and the two annotations, in the same order reify requires.
   */
  public final FunctionTypeRep getType() {
    return new FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[]{new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String[]{"core:location","silver:extension:strategyattr:genName"}, new TypeRep[]{new common.BaseTypeRep("core:Location", new TypeRep[0]),new common.BaseTypeRep("String")}); 
  }
  public final String toString() { return "silver:extension:strategyattr:allTopDown"; }
}
public static final NodeFactory<NStrategyExpr> factory = new Factory();
/**
 * Checks the result type, the exact child count of 1, and the exact ordered annotation names
 * before any reification. Each failure is a SilverError describing what was expected and what was
 * found.
 */
public static PallTopDown reify(common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
  // Enforced only when assertions are enabled at runtime.
  assert annotationNames.length == annotationASTs.length;
  TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  if (!common.TypeRep.unify(resultType, givenType))
    throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:allTopDown AST.");

  // Zero or two child ASTs are both rejected here; for example, two give "expected 1 child(ren),
  // but got 2."
  if (childASTs.length != 1) {
    throw new common.exceptions.SilverError("Production silver:extension:strategyattr:allTopDown expected " + 1 + " child(ren), but got " + childASTs.length + ".");
  }

  String[] expectedAnnotationNames = new String[] {"core:location","silver:extension:strategyattr:genName"};
  // The comparison is order-sensitive and exact, so any missing, extra or reordered annotation
  // name stops reification.
  if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new common.exceptions.SilverError("Production silver:extension:strategyattr:allTopDown expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  }

  Object c_s = null;

  // Wraps a child failure with the production name, child name "s", the count 1 and index 0.
  try {
    c_s = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[i_s]);
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:allTopDown", "s", 1, i_s, ex);
  }

  Object a_core_location = null;
  Object a_silver_extension_strategyattr_genName = null;
  // Valid only because the annotation-name check has already fixed location at position 0 and
  // genName at position 1.
  final int ia_core_location = 0;
  final int ia_silver_extension_strategyattr_genName = 1;

  try {
    a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ia_core_location]);
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:allTopDown", "core:location", ex);
  }

  // genName is reified as a plain String type; a failure is reported under its full annotation
  // name.
  try {
    a_silver_extension_strategyattr_genName = common.Reflection.reify(new common.BaseTypeRep("String"), annotationASTs[ia_silver_extension_strategyattr_genName]);
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:allTopDown", "silver:extension:strategyattr:genName", ex);
  }

  return new PallTopDown(c_s, a_core_location, a_silver_extension_strategyattr_genName);
}
}
