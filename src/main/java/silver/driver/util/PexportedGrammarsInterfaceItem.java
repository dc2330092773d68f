/*
 * Defines a tree node of the InterfaceItem nonterminal whose single child, `val`, is a list of
 * String kept lazily until first demanded. Every instance shares the static attribute tables,
 * which are indexed by slot numbers from `Init`. `initProductionAttributeDefinitions` fills the
 * `maybeExportedGrammars` slot with a base value that wraps the unforced child in `Pjust`. Nodes
 * are built three ways: directly, through `Factory.invoke`, or by `reify`, which first checks the
 * reflective AST's type, child count and annotations.
 */
package silver.driver.util;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.Pjust;
import core.reflect.NAST;

public final class PexportedGrammarsInterfaceItem extends NInterfaceItem {

	public static final int i_val = 0;

/**
 * Holds either the value passed to the constructor or, after `getChild_val`, the result of
 * `common.Util.demand` stored back in place, so later reads reuse that result.
 */
private Object child_val;
public final common.ConsCell getChild_val() {
  return (common.ConsCell) (child_val = common.Util.demand(child_val));
}

@Override
public final Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_val();
    default: return null;
  }
}
/**
 * Returns the field without demanding it, so callers may get the original unevaluated value; any
 * index other than 0 gives null.
 */
@Override
public final Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_val;
    default: return null;
  }
}
@Override
public final int getNumberOfChildren() { return 1; }
public PexportedGrammarsInterfaceItem(final Object c_val) {
  super();
  this.child_val = c_val;
}

/**
 * One entry per child, in the same order as the indices accepted by `getChild`.
 */
public static final Class<?>[] childTypes = {common.DecoratedNode.class};

/**
 * The local attribute tables are all sized by this count from `Init`, so `getLocal`,
 * `getNameOfLocalAttr` and `getLocalInheritedAttributes` accept only indices below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_exportedGrammarsInterfaceItem;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInterfaceItem.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInterfaceItem.num_syn_attrs];
/**
 * One row per child; row 0 belongs to `val` and starts as null until something assigns it.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];


@Override
public final common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
@Override
public final common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
@Override
public final common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }


/**
 * With no forward, `evalForward` is reached only if a caller ignores this flag, so it throws
 * instead of producing a node.
 */
public final boolean hasForward() { return false; }
public final Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:driver:util:exportedGrammarsInterfaceItem erroneously claimed to forward");
}
public final common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
@Override
public final common.Lazy getLocal(final int key) { return localAttributes[key]; }
@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
@Override
public final String getName() { return "silver:driver:util:exportedGrammarsInterfaceItem"; }

/**
 * Forces the child and checks that its runtime type unifies with `[String]`; either failure
 * surfaces as a TraceException naming child `val`, otherwise the fixed InterfaceItem type is
 * returned.
 */
public final common.BaseTypeRep getType() {
  try {
    if(!common.TypeRep.unify(
      new common.ListTypeRep(new common.BaseTypeRep("String"))
    , common.Reflection.getType((getChild_val()))
      )) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch(SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:driver:util:exportedGrammarsInterfaceItem'", e);
  }
  return new common.BaseTypeRep("silver:driver:util:InterfaceItem");
}

/**
 * The null check means a repeated call keeps the existing collection attribute object and only
 * replaces its base.
 */
static void initProductionAttributeDefinitions() {
      if (synthesizedAttributes[Init.silver_driver_util_maybeExportedGrammars__ON__silver_driver_util_InterfaceItem] == null)
        synthesizedAttributes[Init.silver_driver_util_maybeExportedGrammars__ON__silver_driver_util_InterfaceItem] = new CAmaybeExportedGrammars(Init.silver_driver_util_maybeExportedGrammars__ON__silver_driver_util_InterfaceItem);
      ((common.CollectionAttribute)synthesizedAttributes[Init.silver_driver_util_maybeExportedGrammars__ON__silver_driver_util_InterfaceItem]).setBase(
        new common.Lazy() {
public final Object eval(final common.DecoratedNode context) {
// `childAsIsLazy(0)` hands the child over without forcing it, so the list is evaluated only if the
// `Pjust` contents are used.
return new Pjust(context.childAsIsLazy(0));
}});

}
public static PexportedGrammarsInterfaceItem reify(common.TypeRep resultType, NAST[] childASTs, java.lang.String[] annotationNames, NAST[] annotationASTs) {
  // Names and ASTs are matched by position, so the two arrays must be the same length.
  assert annotationNames.length == annotationASTs.length;
  common.TypeRep givenType = new common.BaseTypeRep("silver:driver:util:InterfaceItem");
  if(!common.TypeRep.unify(resultType, givenType))
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:exportedGrammarsInterfaceItem AST.");
  if(childASTs.length != 1)
    throw new SilverError("Production silver:driver:util:exportedGrammarsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
  // This production takes no annotations, so any supplied name makes the `Arrays.equals`
  // comparison fail.
  String[] expectedAnnotationNames = new String[] {};
  if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
    throw new SilverError("Production silver:driver:util:exportedGrammarsInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  Object c_val = null;
  try {
    // The child is reified against `[String]`; on failure, the exception records the production,
    // the child name `val`, the child count 1 and index 0.
    c_val = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("String")), childASTs[0]);
  } catch (SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:driver:util:exportedGrammarsInterfaceItem", "val", 1, 0, e);
  }
  return new PexportedGrammarsInterfaceItem(c_val);
}
public final static NodeFactory<NInterfaceItem> factory = new Factory();
public static final class Factory extends NodeFactory<NInterfaceItem> {
  /**
   * Uses only `children[0]` and ignores `annotations`, with no length check on either array.
   */
  public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
    return new PexportedGrammarsInterfaceItem(children[0]);
  }
  /**
   * Describes the constructor as a function from one `[String]` argument to InterfaceItem, with no
   * annotations.
   */
  public final FunctionTypeRep getType() {
    return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:InterfaceItem"), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String"))}, new String[] {}, new TypeRep[] {});
  }
  public final String toString() { return "silver:driver:util:exportedGrammarsInterfaceItem"; }
}

}
