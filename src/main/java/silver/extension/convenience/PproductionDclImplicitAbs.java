/*
 * Defines a declaration node with four children (a production keyword, a name, a signature and a
 * body) plus a location annotation. Its meaning comes entirely through forwarding: evalForward
 * builds a PproductionDcl whose first child is a new abstract-keyword token, followed by the
 * original four children and the same location. Children are held as possibly unevaluated objects
 * and are forced on first access by the typed getters. getType checks every child against its
 * expected type by unification. reify and Factory offer two other construction paths, from
 * reflective ASTs with validation and from raw arrays.
 */
package silver.extension.convenience;

import core.PbogusLoc;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.NProductionBody;
import silver.definition.core.NProductionSignature;
import silver.definition.core.PproductionDcl;
import silver.definition.core.TAbstract_kwd;
import silver.definition.core.TProduction_kwd;

public final class PproductionDclImplicitAbs extends NAGDcl {

  /**
   * Child index constants match the case numbers in getChild and getChildLazy and the slots of
   * childInheritedAttributes; index 0 is the keyword child.
   */
  public static final int i__G_3 = 0;
  public static final int i_id = 1;
  public static final int i_ns = 2;
  public static final int i_body = 3;
  /**
   * Entry order follows the index constants, so childTypes[i] is the declared type of child i.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{TProduction_kwd.class, NName.class, NProductionSignature.class, NProductionBody.class};
  /**
   * The Init count sizes occurs_local, localAttributes and localInheritedAttributes alike, so all
   * three share one key range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_convenience_productionDclImplicitAbs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One slot per child; the static block fills slots 1 to 3 only, so
   * getChildInheritedAttributes(0) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  static {
    childInheritedAttributes[1] = new common.Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NProductionSignature.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NProductionBody.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  /**
   * Each field holds either an unevaluated value or the value itself; the typed getters replace
   * the field with the demanded result.
   */
  private Object child_kwd;
  private Object child_id;
  private Object child_ns;
  private Object child_body;

  /**
   * Children are stored exactly as given, without forcing; the location goes to the NAGDcl
   * constructor.
   */
  public PproductionDclImplicitAbs(final Object c_kwd, final Object c_id, final Object c_ns, final Object c_body, final Object a_core_location) {
    super(a_core_location);

    this.child_kwd = c_kwd;
    this.child_id = c_id;
    this.child_ns = c_ns;
    this.child_body = c_body;
  }

  public final TProduction_kwd getChild__G_3() {
    // Writing the demanded value back into the field means later calls skip the demand step; the
    // cast throws ClassCastException if the value is of another type.
    return (TProduction_kwd) (this.child_kwd = common.Util.demand(this.child_kwd));
  }

  public final NName getChild_id() {
    return (NName) (this.child_id = common.Util.demand(this.child_id));
  }

  public final NProductionSignature getChild_ns() {
    return (NProductionSignature) (this.child_ns = common.Util.demand(this.child_ns));
  }

  public final NProductionBody getChild_body() {
    return (NProductionBody) (this.child_body = common.Util.demand(this.child_body));
  }

  /**
   * Forces the child through its typed getter; any index outside 0 to 3 yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_3();
      case 1: return getChild_id();
      case 2: return getChild_ns();
      case 3: return getChild_body();
      default: return null;
    }
  }
  /**
   * Unlike getChild, returns the stored object without forcing it, so the result may still be
   * unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_kwd;
      case 1: return this.child_id;
      case 2: return this.child_ns;
      case 3: return this.child_body;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * The attribute tables are static, so every instance shares the same Lazy definitions; an index
   * beyond the array throws ArrayIndexOutOfBoundsException.
   */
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
  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return new PproductionDcl(
      new common.Thunk(new common.Thunk.Evaluable() {
        @Override
        public final Object eval() {
          // The token text is the literal "abstract" and its position comes from PbogusLoc, not
          // from this node's location.
          return new TAbstract_kwd(new common.StringCatter("abstract"), PbogusLoc.invoke());
        }
      }),context.childAsIsLazy(0),common.Thunk.<NName>transformUndecorate(context.childDecoratedLazy(1)),common.Thunk.<NProductionSignature>transformUndecorate(context.childDecoratedLazy(2)),common.Thunk.<NProductionBody>transformUndecorate(context.childDecoratedLazy(3)),new common.Thunk(new common.Thunk.Evaluable() {
        @Override
        public final Object eval() {
          // Reads the annotation from the undecorated node only when the forward's location is
          // demanded.
          return ((silver.definition.core.NAGDcl)context.undecorate()).getAnno_core_location();
        }
      }));
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * No bounds check; the key must be below num_local_attrs.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // This full name also appears in getType and reify error messages and in Factory.toString.
    return "silver:extension:convenience:productionDclImplicitAbs";
  }

  @Override
  public final common.BaseTypeRep getType() {
    // Each block demands one child, unifies its runtime type with the expected base type, and
    // turns a false result into an internal error. Any SilverException is wrapped in a
    // TraceException naming the child. Children are checked in index order, and the first failure
    // stops the method.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Production_kwd"), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:convenience:productionDclImplicitAbs'", s);
    }

    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:extension:convenience:productionDclImplicitAbs'", s);
    }

    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ProductionSignature", new common.TypeRep[0]), common.Reflection.getType(getChild_ns())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:extension:convenience:productionDclImplicitAbs'", s);
    }

    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0]), common.Reflection.getType(getChild_body())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:extension:convenience:productionDclImplicitAbs'", s);
    }

    // The result type is fixed; it does not depend on the children's types.
    return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
  }

  /**
   * Empty, so this class adds no attribute definitions here.
   */
  static void initProductionAttributeDefinitions() {}

  /**
   * Checks run in a fixed order: result type, child count, annotation names, each child, and then
   * the annotation. The first failure throws, and no node is built.
   */
  public static PproductionDclImplicitAbs reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;

    Object a_core_location = null;

    final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
    // The caller's requested type must unify with AGDcl; for example, asking for a Name fails at
    // this point.
    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError(
          "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
          " production silver:extension:convenience:productionDclImplicitAbs AST.");

    // Exactly four child ASTs are required; three would give "expected 4 child(ren), but got 3."
    if(childASTs.length != 4)
      throw new common.exceptions.SilverError(
          "Production silver:extension:convenience:productionDclImplicitAbs expected 4 child(ren), but " +
          "got " + childASTs.length + ".");

    final String[] expectedAnnotationNames = new String[] {"core:location"};
    // Arrays.equals requires exactly the single name core:location; an empty array fails, and its
    // message reads "none".
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError(
          "Production silver:extension:convenience:productionDclImplicitAbs expected " +
          common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          common.Util.namesToString(annotationNames, "none") + ".");

    Object c_kwd = null;
    try {
      // Each child is reified against its expected type; a failure is wrapped with the production
      // name, child name, child count 4 and the child's index.
      c_kwd = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Production_kwd"), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException(
          "silver:extension:convenience:productionDclImplicitAbs", "_G_3", 4, 0, e);
    }
    Object c_id = null;
    try {
      c_id = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[1]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException(
          "silver:extension:convenience:productionDclImplicitAbs", "id", 4, 1, e);
    }
    Object c_ns = null;
    try {
      c_ns = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ProductionSignature", new common.TypeRep[0]), childASTs[2]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException(
          "silver:extension:convenience:productionDclImplicitAbs", "ns", 4, 2, e);
    }
    Object c_body = null;
    try {
      c_body = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0]), childASTs[3]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException(
          "silver:extension:convenience:productionDclImplicitAbs", "body", 4, 3, e);
    }

    try {
      // Index 0 is valid to use here because the name check above admits only one annotation.
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException(
          "silver:extension:convenience:productionDclImplicitAbs", "core:location", e);
    }

    return new PproductionDclImplicitAbs(c_kwd, c_id, c_ns, c_body, a_core_location);
  }

  public final static class Factory extends common.NodeFactory<NAGDcl> {
    /**
     * Array positions map directly to the constructor arguments; no lengths are checked, so
     * shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      return new PproductionDclImplicitAbs(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final common.FunctionTypeRep getType() {
      // Describes the production as a function from the four child types to AGDcl, with a single
      // annotation "core:location" of type core:Location.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Production_kwd"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ProductionSignature", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
    }
    /**
     * Matches getName, so the factory prints as the production it builds.
     */
    public final String toString() {
      return "silver:extension:convenience:productionDclImplicitAbs";
    }
  }

  /**
   * A single shared factory serves all callers; Factory keeps no state, so one instance is enough.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
}
