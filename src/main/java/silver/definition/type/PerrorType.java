/*
 * Defines the errorType production of Type, a leaf with no children, no annotations and no
 * forward. Its attribute equation, installed by initProductionAttributeDefinitions, gives
 * freeVariables the empty list. reify rebuilds the node from reflected AST data after checking the
 * requested type, the child count and the annotation names. Factory builds it for generic callers.
 * The static attribute arrays are shared by all instances and indexed by attribute numbers from
 * Init.
 */
package silver.definition.type;

public final class PerrorType extends silver.definition.type.NType {
@SuppressWarnings("unchecked") public static final Class<?>[] childTypes = new Class[] {};
public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_errorType;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per inherited attribute of Type, even though this production never forwards.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
/**
 * Indexed by synthesized attribute number; entries are filled by
 * initProductionAttributeDefinitions.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.type.NType.num_syn_attrs];
@SuppressWarnings("unchecked") public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

/**
 * With no children, every index falls to the default and yields null.
 */
@Override public final Object getChild(final int index) {
  switch (index) {
  default: return null;
  }
}
@Override public final Object getChildLazy(final int index) {
  switch (index) {
  default: return null;
  }
}
public final int getNumberOfChildren() { return 0; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override public final common.Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
  @Override public final common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override public final common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Returning false means evalForward should not be reached; it throws an internal error if it is.
   */
  @Override public final boolean hasForward() { return false; }
  @Override public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:definition:type:errorType erroneously claimed to forward");
    }
  @Override public final common.Lazy getForwardInheritedAttributes(final int key) { return forwardInheritedAttributes[key]; }
  @Override public final common.Lazy getLocal(final int key) { return localAttributes[key]; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

@Override public final String getName() { return "silver:definition:type:errorType"; }

@Override public final common.BaseTypeRep getType() {
  return new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {});
}
/**
 * Until this runs, the freeVariables slot in synthesizedAttributes is null.
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    // An errorType contains no type variables, so its free-variable list is nil.
    return common.ConsCell.nil;
  }};
}

public static silver.definition.type.PerrorType reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
  // Names and ASTs are parallel arrays, so their lengths must agree.
  assert(annotationNames.length == annotationASTs.length);
  final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {});
  // The caller's expected type must unify with Type, otherwise reify fails before looking at
  // children.
  if (!common.TypeRep.unify(resultType, givenType)) {
    throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:errorType AST.");
  }
  // Any child AST is an error, since this production takes none.
  if (childASTs.length != 0) {
    throw new common.exceptions.SilverError("Production silver:definition:type:errorType expected 0 child(ren), but got " + childASTs.length + ".");
  }
  final String[] expectedAnnotationNames = new String[] {};
  // The expected list is empty, so Arrays.equals passes only when no annotation names were given.
  if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new common.exceptions.SilverError("Production silver:definition:type:errorType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  }
  return new PerrorType();
}
public PerrorType() {
  super();
  

}
public static final class Factory extends common.NodeFactory<silver.definition.type.NType> {
public final silver.definition.type.NType invoke(final Object[] children, final Object[] annotations) {
// Both arrays are ignored because the production has no children or annotations.
return new PerrorType();
}
@Override public final common.FunctionTypeRep getType() {
return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {}), new common.TypeRep[] {}, new String[] {}, new common.TypeRep[] {});
}
@Override public final String toString() { return "silver:definition:type:errorType"; }
}
public static final common.NodeFactory<silver.definition.type.NType> factory = new Factory();
}
