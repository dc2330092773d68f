/*
 * Builds a substitution that sends every free variable of a given type to errorType. The static
 * invoke wraps its argument as the single child of a function node, decorates it, and reads that
 * child's freeVariables synthesized attribute. It then zips that list, through
 * zipVarsAndTypesIntoSubstitution, with a list made by core repeat from an errorType value and the
 * list's own length. The child is kept unevaluated until first demanded. The Factory exposes the
 * same function through the generic node-factory interface.
 */
package silver.definition.type;

public final class PerrorSubstitution extends common.FunctionNode {
/**
 * Index of the only child, t, used to address its slot in childInheritedAttributes.
 */
public static final int i_t = 0;
@SuppressWarnings("unchecked") public static final Class<?>[] childTypes = new Class[] {silver.definition.type.NType.class};
public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_errorSubstitution;
public static final String[] occurs_local = new String[num_local_attrs];
@SuppressWarnings("unchecked") public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
static {
// Sized by the number of inherited attributes on Type, so each of them has a slot for child t.
childInheritedAttributes[i_t] = new common.Lazy[NType.num_inh_attrs];
}
/**
 * Holds either the child value or a thunk for it until getChild_t forces it.
 */
private Object childType;

public PerrorSubstitution(final Object childType) {
  super();
  
this.childType = childType;


}
public final NType getChild_t() {
    // The demanded value is written back into childType, so later calls reuse it instead of
    // evaluating the thunk again.
    return (silver.definition.type.NType) (this.childType = common.Util.demand(this.childType));
}
@Override public final Object getChild(final int index) {
  switch (index) {
  case 0: return getChild_t();
  default: return null;
  }
}
/**
 * Returns the stored object without forcing it, so callers can keep the child lazy.
 */
@Override public final Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.childType;
  default: return null;
  }
}
public final int getNumberOfChildren() { return 1; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override public final common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override public final common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override public final common.Lazy getLocal(final int key) { return localAttributes[key]; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

@Override public final String getName() { return "silver:definition:type:errorSubstitution"; }

// Maps every free variable of the given type to errorType.
public static NSubstitution invoke(final Object child0) { try {
  // Decoration is needed because freeVariables is a synthesized attribute, read here through
  // decorated child 0.
  final common.DecoratedNode context = (new PerrorSubstitution(child0)).decorate();
  // Both arguments are thunks, so neither list is computed until the zip demands it.
  return (NSubstitution) PzipVarsAndTypesIntoSubstitution.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type), new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
return (common.ConsCell) core.Prepeat.invoke(new common.Thunk(new common.Thunk.Evaluable<silver.definition.type.NType>() { public final silver.definition.type.NType eval() {
return new silver.definition.type.PerrorType();
}}), new common.Thunk(new common.Thunk.Evaluable<Integer>() { public final Integer eval() {
// The length is taken from the same freeVariables list, so the repeated list matches it. For
// example, two free variables give two errorType entries, and each variable is paired with one; no
// free variables gives length 0 and an empty repeated list.
return core.PlistLength.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type));
}}));
}}));
} catch (final Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:definition:type:errorSubstitution", t); } }
public static final class Factory extends common.NodeFactory<NSubstitution> {
public final NSubstitution invoke(final Object[] children, final Object[] annotations) {
// Only children[0] is used; annotations are ignored because the function declares none.
return PerrorSubstitution.invoke(children[0]);
}
@Override public final common.FunctionTypeRep getType() {
// Describes the function type from Type to Substitution, with no annotations.
return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:type:Substitution", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {})}, new String[] {}, new common.TypeRep[] {});
}
@Override public final String toString() { return "silver:definition:type:errorSubstitution"; }
}
public static final common.NodeFactory<? extends NSubstitution> factory = new Factory();
}
