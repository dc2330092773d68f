/*
 * Defines the InterfaceItem production that holds a single String child and contributes
 * `just(child)` to the `maybeDeclaredName` collection attribute. The child is stored as an
 * unevaluated value and is forced the first time it is read. Every instance shares the static
 * attribute tables, and `initProductionAttributeDefinitions` must fill them before the attribute
 * is demanded. Instances come from the constructor, from `Factory.invoke`, or from `reify`, which
 * checks a reflected AST's type, child count and annotations first. The production never forwards.
 */
package silver.driver.util;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pjust;
import core.reflect.NAST;

import java.util.Arrays;

// nonterminal InterfaceItem
// top::InterfaceItem ::= val::String
public final class PdeclaredNameInterfaceItem extends NInterfaceItem {

  // Constants
  public static final int i_val = 0;

  // Child types
  public static final Class<?>[] childTypes = {
      StringCatter.class
  };

  /**
   * The table size comes from the generated `Init` count, and `occurs_local` holds one name per
   * local slot for `getNameOfLocalAttr`.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_driver_util_declaredNameInterfaceItem;
  public final static String[] occurs_local = new String[num_local_attrs];

  // Production attributes
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * These tables are indexed by `Init` attribute indices and are shared by all instances; a slot
   * stays null until `initProductionAttributeDefinitions` sets it.
   */
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * There is one row for the single child, at index `i_val` = 0; this line does not fill the row.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  // Child value, demanded lazily
  private Object val;

  // Constructor
  public PdeclaredNameInterfaceItem(final Object val) {
    // The value is kept as given, possibly still a thunk, so building a node never evaluates its
    // child.
    this.val = val;
  }

  // Child access
  public final StringCatter getChild_val() {
    // Writing the demanded value back into `val` means later calls reuse it instead of forcing
    // again; the cast fails if the value is not a `StringCatter`.
    val = Util.demand(val);
    return (StringCatter) val;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_val:
        // Only index 0 is valid; any other index yields null instead of an exception.
        return getChild_val();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_val:
        // Unlike `getChild`, this returns the field without forcing it.
        return val;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // This must agree with the single entry in `childTypes` and the first dimension of
    // `childInheritedAttributes`.
    return 1;
  }

  // Attribute access
  @Override
  public Lazy getSynthesized(final int index) {
    // Returns null for an attribute this production does not define.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // Forwarding
  @Override
  public boolean hasForward() {
    // Because this is false, callers should never reach `evalForward`, which throws if they do.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:driver:util:declaredNameInterfaceItem erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:driver:util:declaredNameInterfaceItem";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces the child and requires that its runtime type unify with String; any Silver failure
      // is rethrown with the child and production named.
      if(!TypeRep.unify(new BaseTypeRep("String") , Reflection.getType(getChild_val()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'val' of production 'silver:driver:util:declaredNameInterfaceItem'", e);
    }
    return new BaseTypeRep("silver:driver:util:InterfaceItem" ,new TypeRep[0]);
  }

  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    // The collection attribute object is created only when the slot is empty, so repeated calls
    // reuse it, while `setBase` below is invoked on every call.
    if(synthesizedAttributes[Init.silver_driver_util_maybeDeclaredName__ON__silver_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[Init.silver_driver_util_maybeDeclaredName__ON__silver_driver_util_InterfaceItem] = new CAmaybeDeclaredName(Init.silver_driver_util_maybeDeclaredName__ON__silver_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_driver_util_maybeDeclaredName__ON__silver_driver_util_InterfaceItem]).
        setBase(new common.Lazy() {
          @Override public final Object eval(final DecoratedNode context) {
            // The base contribution wraps child 0, taken through `childAsIsLazy` on the decorated
            // context, in `Pjust`.
            return new Pjust(context.childAsIsLazy(0));
          }
    });
  }

  //Reification
  public static PdeclaredNameInterfaceItem reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItem" ,new TypeRep[0]);
    // `resultType` may contain type variables; it must unify with InterfaceItem, or reification
    // fails with both types in the message.
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:declaredNameInterfaceItem AST.");
    // Exactly one child AST is required; for example, two children give "expected 1 child(ren),
    // but got 2.".
    if(childASTs.length != 1)
      throw new SilverError("Production silver:driver:util:declaredNameInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
    String[] expectedAnnotationNames = new String[] {};
    // No annotations are declared, so only an empty `annotationNames` array passes.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:driver:util:declaredNameInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    Object val = null;
    try {
      // The child is reified at type String, and a failure is reported for child "val", index 0 of
      // 1.
      val = Reflection.reify(new BaseTypeRep("String") , childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:driver:util:declaredNameInterfaceItem", "val", 1, 0, e);
    }
    return new PdeclaredNameInterfaceItem(val);
  }

  // Factory
  public final static NodeFactory<NInterfaceItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NInterfaceItem> {

    public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
      // Annotations are ignored and `children[0]` is passed on without being forced.
      return new PdeclaredNameInterfaceItem(children[0]);
    }
    public final FunctionTypeRep getType() {
      // Describes the constructor as a function from String to InterfaceItem with no annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:InterfaceItem" ,new TypeRep[0]),
            new TypeRep[] {new BaseTypeRep("String")
      }, new String[0], new TypeRep[0]);
    }
    @Override
    public final String toString() {
      return "silver:driver:util:declaredNameInterfaceItem";
    }
  }
}
