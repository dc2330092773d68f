/*
 * Defines the InterfaceItem production that holds a list of `Def` values and contributes
 * `just(list)` to the `maybeDefs` collection attribute. The list is stored unevaluated and forced
 * when first read through `getChild_val`. The static attribute tables are shared by all instances
 * and filled by `initProductionAttributeDefinitions` before use. Construction goes through the
 * constructor, `Factory.invoke`, or `reify`, which validates a reflected AST before reifying the
 * child as `[Def]`. The production does not forward.
 */
package silver.driver.util;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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
// top::InterfaceItem ::= val::[Def]
public final class PdefsInterfaceItem extends NInterfaceItem {

  // Constants
  public static final int i_val = 0;

  // Child types
  public static final Class<?>[] childTypes = {
      DecoratedNode.class
  };

  /**
   * The local-attribute count comes from `Init`, and `occurs_local` gives the name for each local
   * index.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_driver_util_defsInterfaceItem;
  public final static String[] occurs_local = new String[num_local_attrs];

  // Production attributes
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * These tables are indexed by `Init` attribute indices and shared across instances; a slot is
   * null until `initProductionAttributeDefinitions` sets it.
   */
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * There is a single row for the one child at `i_val` = 0, left unfilled here.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  // Child value, demanded lazily
  private Object val;

  // Constructor
  public PdefsInterfaceItem(final Object val) {
    // The list is stored as given, so it may remain an unevaluated thunk until it is read.
    this.val = val;
  }

  // Child access
  public final ConsCell getChild_val() {
    // Caching the demanded value in `val` prevents re-evaluation on later reads; the cast fails if
    // the value is not a `ConsCell`.
    val = Util.demand(val);
    return (ConsCell) val;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_val:
        // Index 0 returns the forced list, and every other index returns null.
        return getChild_val();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_val:
        // Returns the stored value without forcing it.
        return val;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the first dimension of `childInheritedAttributes`, which is 1.
    return 1;
  }

  // Attribute access
  @Override
  public Lazy getSynthesized(final int index) {
    // Yields null when this production defines no equation for the index.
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
    // Returning false here is what keeps `evalForward`, which only throws, from being called.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:driver:util:defsInterfaceItem erroneously claimed to forward");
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
    return "silver:driver:util:defsInterfaceItem";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces the child and checks that its type unifies with a list of
      // `silver:definition:env:Def`; a Silver failure is rethrown naming child "val".
      if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:env:Def" ,new TypeRep[0])) , Reflection.getType(getChild_val()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'val' of production 'silver:driver:util:defsInterfaceItem'", e);
    }
    return new BaseTypeRep("silver:driver:util:InterfaceItem" ,new TypeRep[0]);
  }

  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    // The `CAmaybeDefs` instance is created only if the slot is still null, but `setBase` is
    // called each time this method runs.
    if(synthesizedAttributes[Init.silver_driver_util_maybeDefs__ON__silver_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[Init.silver_driver_util_maybeDefs__ON__silver_driver_util_InterfaceItem] = new CAmaybeDefs(Init.silver_driver_util_maybeDefs__ON__silver_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_driver_util_maybeDefs__ON__silver_driver_util_InterfaceItem]).
        setBase(new common.Lazy() {
          @Override public final Object eval(final DecoratedNode context) {
            // The base value is `Pjust` around child 0 as returned by `childAsIsLazy` on the
            // decorated context.
            return new Pjust(context.childAsIsLazy(0));
          }
    });
  }

  //Reification
  public static PdefsInterfaceItem reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItem" ,new TypeRep[0]);
    // The requested result type must unify with InterfaceItem; otherwise a `SilverError` reports
    // both types.
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:defsInterfaceItem AST.");
    // Anything other than exactly one child AST is rejected; for example, zero children report
    // "but got 0.".
    if(childASTs.length != 1)
      throw new SilverError("Production silver:driver:util:defsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
    String[] expectedAnnotationNames = new String[] {};
    // With no annotations declared, any non-empty `annotationNames` array fails this comparison.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:driver:util:defsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    Object val = null;
    try {
      // The child AST is reified as a list of `Def`, and errors are wrapped as child "val", index
      // 0 of 1.
      val = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:env:Def" ,new TypeRep[0])) , childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:driver:util:defsInterfaceItem", "val", 1, 0, e);
    }
    return new PdefsInterfaceItem(val);
  }

  // Factory
  public final static NodeFactory<NInterfaceItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NInterfaceItem> {

    public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
      // Annotations are ignored, and the first child is passed through unforced.
      return new PdefsInterfaceItem(children[0]);
    }
    public final FunctionTypeRep getType() {
      // Describes the constructor as taking a list of `Def` and producing InterfaceItem, with no
      // annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:InterfaceItem" ,new TypeRep[0]),
            new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:definition:env:Def" ,new TypeRep[0]))
      }, new String[0], new TypeRep[0]);
    }
    @Override
    public final String toString() {
      return "silver:driver:util:defsInterfaceItem";
    }
  }
}
