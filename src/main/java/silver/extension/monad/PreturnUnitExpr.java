/*
 * A Silver expression node for the returnUnitExpr production, with one QName child and a
 * core:location annotation. It has no attributes of its own to compute; it forwards to a
 * PreturnExpr. That PreturnExpr is built from a call to the name "core:unit" with an empty
 * argument list, a true flag, the returnFn child and the node's location. The static tables hold
 * the attribute definitions that every instance shares. Instances come from the constructor, from
 * Factory, or from reify, which checks an AST against this signature first.
 */
package silver.extension.monad;

import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;

import silver.definition.core.NExpr;
import silver.definition.core.NQName;
import silver.definition.core.PmkStrFunctionInvocation;

public final class PreturnUnitExpr extends NExpr {
  public static final int i_returnFn = 0;
  public static final Class<?> childTypes[] = {NQName.class};
  /**
   * The local attribute count comes from Init. It sizes occurs_local, localAttributes and
   * localInheritedAttributes, so getLocal and getNameOfLocalAttr accept keys from 0 to this count
   * minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_monad_returnUnitExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These arrays are static, so they are shared by all PreturnUnitExpr nodes; the getters below
   * only index into them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // The only child is at index 0 (i_returnFn), so it gets one slot for each inherited attribute
    // that QName declares.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  }
  /**
   * This can hold an unevaluated value until getChild_returnFn forces it.
   */
  private Object child_returnFn;

  /**
   * Constructs a new PreturnUnitExpr.
   *
   * @param c_returnFn  Severed child of type silver:definition:core:QName
   * @param a_core_location  Annotation core_location
   */
  public PreturnUnitExpr(Object c_returnFn, Object a_core_location) {
    super(a_core_location);
    this.child_returnFn = c_returnFn;
  }

  public final NQName getChild_returnFn() {
    // The forced result is written back into the field, so later calls get the stored node.
    return (NQName) (child_returnFn = Util.demand(child_returnFn));
  }
  public Object getChild(int index) {
    switch (index) {
    case 0: return getChild_returnFn();
    // Any index other than 0 gives null rather than an exception.
    default: return null;
    }
  }
  public Object getChildLazy(int index) {
    switch (index) {
    // This returns the stored value as it is, without forcing it.
    case 0: return child_returnFn;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(int index) {
    return PreturnUnitExpr.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(int key) {
    return PreturnUnitExpr.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(int key) {
    return PreturnUnitExpr.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return new PreturnExpr(new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        return PmkStrFunctionInvocation.invoke(new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((NExpr) context.undecorate()).getAnno_core_location();
          }
        }), new common.StringCatter("core:unit"), ConsCell.nil);
      }
    }), true, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_returnFn)), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        return ((NExpr) context.undecorate()).getAnno_core_location();
      }
    }));
  }
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  // Local attribute accessor
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs () {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr (int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:extension:monad:returnUnitExpr"; }

  @Override
  public final common.BaseTypeRep getType() {
    try {
      // The child must unify with QName. Any SilverException, including this internal error, is
      // rethrown as a TraceException that names the returnFn child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName"), common.Reflection.getType((Object)(this.getChild_returnFn())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'returnFn' of production 'silver:extension:monad:returnUnitExpr'", e);
    }
    return new common.BaseTypeRep("silver:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
  }

  /**
   * This rebuilds a node from reflected ASTs. The checks run in this order: result type against
   * Expr, exactly one child, then annotation names. Arrays.equals needs the name list to be
   * exactly {"core:location"}, so a missing, extra or repeated name fails.
   */
  public static PreturnUnitExpr reify(common.TypeRep resultType, core.reflect.NAST[] childASTs, String[] annotationNames, core.reflect.NAST[] annotationASTs) {
    // The lengths are only checked when Java assertions are enabled.
    assert annotationNames.length == annotationASTs.length;
    Object a_core_location;

    common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr");
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:monad:returnUnitExpr AST.");
    }
    if (childASTs.length != 1) {
      throw new common.exceptions.SilverError("Production silver:extension:monad:returnUnitExpr expected 1 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = {"core:location"};
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:monad:returnUnitExpr expected "+common.Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got " +common.Util.namesToString(annotationNames,"none")+ ".");
    }

    Object c_returnFn;

    try {
      // A reify failure on the child is wrapped so that the trace names the production and the
      // returnFn child.
      c_returnFn = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName"), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:monad:returnUnitExpr", "returnFn", 1, 0, e);
    }
    try {
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location"), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:monad:returnUnitExpr", "core:location", e);
    }

    return new PreturnUnitExpr(c_returnFn, a_core_location);
  }

  /**
   * The factory builds nodes from positional arrays, where c[0] is the QName child and a[0] is the
   * location annotation. Its getType gives the same signature that reify enforces.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final Object[] c, final Object[] a) {
      return new PreturnUnitExpr(c[0], a[0]);
    }
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr"), new TypeRep[] { new BaseTypeRep("silver:definition:core:QName") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location") });
    }
    public final String toString() { return "silver:extension:monad:returnUnitExpr"; }
  }

  /**
   * A single factory instance serves the whole production.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
}
