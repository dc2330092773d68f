/*
 * Builds the allTopDown and allDownUp strategy nodes, which take one strategy child `s` and two
 * strategy children `s1` and `s2` respectively. Each node gets its meaning through its forward:
 * evalForward rebuilds it as a PrecComb whose bound name comes from the local recVarName and whose
 * body is a choice of s1 with an allTraversal over a reference to that same name, followed by a
 * second choice with s2. initProductionAttributeDefinitions defines recVarName, and the forward
 * reads that slot twice, once for the binder and once for the reference. The static attribute
 * tables are shared by every instance. Factory and reify build nodes from children plus the
 * annotations core:location and genName, in that order.
 */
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

public final class PallDownUp extends NStrategyExpr  {
/**
 * Child positions used consistently by childTypes, childInheritedAttributes, getChild,
 * getChildLazy and reify's childASTs; s1 must stay at 0 and s2 at 1 for Factory.invoke's
 * children[0] and children[1] mapping to hold.
 */
public static final int i_s1 = 0;
public static final int i_s2 = 1;
public static final Class<?> [] childTypes = { NStrategyExpr.class,NStrategyExpr.class };
/**
 * Sizes occurs_local, localAttributes and localInheritedAttributes alike, so each local index from
 * Init is valid in all three tables.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_allDownUp;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * These tables are static, so one array per attribute kind serves every node of this production;
 * any slot never assigned stays null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
/**
 * The outer length 2 matches getNumberOfChildren; each child's inner table is sized to
 * NStrategyExpr's inherited-attribute count in the static block below.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
  childInheritedAttributes[i_s1] = new Lazy[NStrategyExpr.num_inh_attrs];
  childInheritedAttributes[i_s2] = new Lazy[NStrategyExpr.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


/**
 * Holds whatever the constructor received, which getChild_s1 or getChild_s2 later replaces with
 * the value returned by common.Util.demand.
 */
private Object child_s1;
private Object child_s2;
/**
 * Writes the demanded value back into the field before casting, so later calls and getChildLazy
 * see that stored result rather than the constructor's argument.
 */
public final NStrategyExpr getChild_s1() {
  child_s1 = common.Util.demand(child_s1);
  return (NStrategyExpr) child_s1;
}
public final NStrategyExpr getChild_s2() {
  child_s2 = common.Util.demand(child_s2);
  return (NStrategyExpr) child_s2;
}
/**
 * Indices other than i_s1 and i_s2 yield null rather than throwing.
 */
public final Object getChild(final int index) {
  switch (index) {
    case i_s1: return getChild_s1();
    case i_s2: return getChild_s2();
  default: return null;
  }
}
/**
 * Returns the field as it currently stands without calling demand, so the result depends on
 * whether getChild has already run for that index.
 */
public final Object getChildLazy(final int index) {
  switch (index) {
    case i_s1: return this.child_s1;
    case i_s2: return this.child_s2;
  default: return null;
  }
}

/**
 * Indexes the shared static table directly: an index outside num_syn_attrs throws
 * ArrayIndexOutOfBoundsException, and an unassigned slot returns null.
 */
public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
public final int getNumberOfChildren() { return 2; }
public final Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

/**
 * Children are stored as given and not demanded here; the location and genName annotations go to
 * the NStrategyExpr constructor.
 */
public PallDownUp(final Object c_s1, final Object c_s2, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
  super(a_core_location, a_silver_extension_strategyattr_genName);

  this.child_s1 = c_s1;
  this.child_s2 = c_s2;
}
@Override
public boolean hasForward() {
  return true;
}

/**
 * Every argument below is wrapped in a Thunk, so no part of the forward tree is built until it is
 * demanded. The nested nodes get fixed Ploc literals instead of this node's own core:location, and
 * their genName is this node's genName plus a suffix. For example, with genName "g": PrecComb and
 * the outer Pchoice get "g", the inner Pchoice "g_left", PallTraversal "g_left_right", and
 * PnameRef "g_left_right_all_arg".
 */
@SuppressWarnings("unused")
public final Node evalForward(final DecoratedNode context) {return new PrecComb(new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
  // Binder of the PrecComb, built by PmakeName from the lazily read recVarName local; PmakeQName
  // below reads the same slot, so the reference inside the traversal names this binder.
  return silver.metatranslation.PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_allDownUp), new Thunk(new Thunk.Evaluable() {
   public final Object eval() {
   return new core.Ploc(new StringCatter("StrategyUtils.sv"),110,10,110,27,2979,2996); }
  }));
  }
}),new Thunk(new Thunk.Evaluable() {
 public final Object eval() {
 return new Pchoice(new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
  // The inner choice puts child s1 first and the allTraversal second; each child is passed as
  // Thunk.transformUndecorate over its lazily decorated form rather than as the raw child field.
  return new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)),new Thunk(new Thunk.Evaluable() {
   public final Object eval() {
   return new PallTraversal(new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
    return new PnameRef(new Thunk(new Thunk.Evaluable() {
     public final Object eval() {
     return silver.metatranslation.PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_allDownUp), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
      return new core.Ploc(new StringCatter("StrategyUtils.sv"),110,56,110,82,3025,3051); }
     }));
     }
    }),new Thunk(new Thunk.Evaluable() {
     public final Object eval() {
     return new core.Ploc(new StringCatter("StrategyUtils.sv"),110,56,110,82,3025,3051); }
    }),new Thunk(new Thunk.Evaluable() {
     public final Object eval() {
     return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_left_right_all_arg")); }
    }));
    }
   }),new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
    return new core.Ploc(new StringCatter("StrategyUtils.sv"),110,52,110,83,3021,3052); }
   }),new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
    return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_left_right")); }
   }));
   }
  }),new Thunk(new Thunk.Evaluable() {
   public final Object eval() {
   return new core.Ploc(new StringCatter("StrategyUtils.sv"),110,31,110,83,3000,3052); }
  }),new Thunk(new Thunk.Evaluable() {
   public final Object eval() {
   return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_left")); }
  }));
  }
 }),Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)),new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
  return new core.Ploc(new StringCatter("StrategyUtils.sv"),110,31,110,104,3000,3073); }
 }),new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
  return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("")); }
 }));
 }
}),new Thunk(new Thunk.Evaluable() {
 public final Object eval() {
 return new core.Ploc(new StringCatter("StrategyUtils.sv"),110,6,110,104,2975,3073); }
}),new Thunk(new Thunk.Evaluable() {
 public final Object eval() {
 return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("")); }
}));}

@SuppressWarnings("unused")
public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

/**
 * Reads the shared localAttributes table, whose recVarName slot is filled by
 * initProductionAttributeDefinitions.
 */
public final Lazy getLocal(final int key) {
  return localAttributes[key];
}
@Override
public final int  getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
@Override
public final String getName() { return "silver:extension:strategyattr:allDownUp";
}
/**
 * Demands both children in order to check them. A false unification throws SilverInternalError. A
 * SilverException raised while checking a child is rethrown as a TraceException that names that
 * child. If both checks pass, the node's type is always plain StrategyExpr.
 */
@Override
public final common.BaseTypeRep getType() {
  try {
    if (!TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), common.Reflection.getType(getChild_s1()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:allDownUp'", ex);
  }

  try {
    if (!TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), common.Reflection.getType(getChild_s2()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:allDownUp'", ex);
  }

  return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
}

/**
 * Must have run before evalForward's thunks read recVarName, because this is the only assignment
 * of that local slot shown.
 */
static void initProductionAttributeDefinitions() {

localAttributes[Init.recVarName__ON__silver_extension_strategyattr_allDownUp] =
   new Lazy()  {
    @Override
    public final Object eval(final DecoratedNode context) {
      // The value is the prefix "allDownUp_" followed by the decimal string of PgenInt.invoke();
      // if that call returns 7, the name is "allDownUp_7".
      return
      new StringCatter(new StringCatter("allDownUp_"),new StringCatter(String.valueOf(core.PgenInt.invoke())));
    }
  };
}
/**
 * Builds nodes from positional arrays. The child and annotation order here must match getType's
 * arrays and reify's expectedAnnotationNames.
 */
public static final class Factory extends NodeFactory<NStrategyExpr> {
  public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
    // children[0] is s1 and children[1] is s2; annotations[0] is core:location and annotations[1]
    // is genName.
    return new PallDownUp(children[0], children[1], annotations[0], annotations[1]);
  }
  public final FunctionTypeRep getType() {
    return new FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[]{new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String[]{"core:location","silver:extension:strategyattr:genName"}, new TypeRep[]{new common.BaseTypeRep("core:Location", new TypeRep[0]),new common.BaseTypeRep("String")}); 
  }
  public final String toString() { return "silver:extension:strategyattr:allDownUp"; }
}
public static final NodeFactory<NStrategyExpr> factory = new Factory();
/**
 * Rebuilds a node from reflected ASTs, checking the result type first, then the child count, then
 * the exact annotation names, and only then reifying children and annotations.
 */
public static PallDownUp reify(common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
  // Java checks this assert only when assertions are enabled; otherwise mismatched lengths surface
  // later as an index error or a wrong pairing.
  assert annotationNames.length == annotationASTs.length;
  TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  if (!common.TypeRep.unify(resultType, givenType))
    throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:allDownUp AST.");

  // For example, three child ASTs produce "expected 2 child(ren), but got 3."; reification stops
  // before any child is reified.
  if (childASTs.length != 2) {
    throw new common.exceptions.SilverError("Production silver:extension:strategyattr:allDownUp expected " + 2 + " child(ren), but got " + childASTs.length + ".");
  }

  String[] expectedAnnotationNames = new String[] {"core:location","silver:extension:strategyattr:genName"};
  // Arrays.equals compares element by element, so listing the annotations in the other order,
  // leaving one out, or repeating one fails here.
  if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new common.exceptions.SilverError("Production silver:extension:strategyattr:allDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  }

  Object c_s1 = null;
  Object c_s2 = null;

  // A failure reifying a child is wrapped with the production name, the child name, the child
  // count and its index; s1 is reified before s2, so an s1 failure means s2 is never reified.
  try {
    c_s1 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[i_s1]);
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:allDownUp", "s1", 2, i_s1, ex);
  }

  try {
    c_s2 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[i_s2]);
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:allDownUp", "s2", 2, i_s2, ex);
  }

  Object a_core_location = null;
  Object a_silver_extension_strategyattr_genName = null;
  // These positions rely on the order already enforced by the annotation-name check above.
  final int ia_core_location = 0;
  final int ia_silver_extension_strategyattr_genName = 1;

  try {
    a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ia_core_location]);
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:allDownUp", "core:location", ex);
  }

  try {
    a_silver_extension_strategyattr_genName = common.Reflection.reify(new common.BaseTypeRep("String"), annotationASTs[ia_silver_extension_strategyattr_genName]);
  } catch (common.exceptions.SilverException ex) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:allDownUp", "silver:extension:strategyattr:genName", ex);
  }

  return new PallDownUp(c_s1, c_s2, a_core_location, a_silver_extension_strategyattr_genName);
}
}
