/*
 * Wraps one argument of any type and asks common.Reflection.reflectTypeName for its type name,
 * which comes back as a core Maybe. The static invoke forces the argument first, so a lazy
 * argument is evaluated before reflection. Any Throwable is rethrown as a TraceException labelled
 * with the function name. Factory.invoke passes children[0] to that method. The instance members
 * keep the argument lazily at child index 0 and expose local-attribute tables sized by the Init
 * count for this function.
 */
package silver.reflect;

public final class PreflectTypeName extends common.FunctionNode {
public static final int i_x = 0;

/**
 * Assigning the demanded result back to child_x caches it, so through this getter the argument is
 * forced at most once per node.
 */
public final Object getChild_x() { return child_x = common.Util.demand(child_x); }
private Object child_x;

public PreflectTypeName(final Object a_x) {
  super();
  child_x = a_x;
}

@Override
public Object getChild(final int index) {
  switch (index) {
  // Index 0 forces the child; any other index, negative ones included, returns null.
  case 0: return getChild_x();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  // No forcing here: the caller gets whatever was passed to the constructor, or the cached value
  // once getChild_x has run.
  case 0: return child_x;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}


public static final Class<?>[] childTypes = {
  Object.class};

public static final int num_local_attrs = Init.count_local__ON__silver_reflect_reflectTypeName;

public static final String[] occurs_local = new String[num_local_attrs];

public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
/**
 * Rows start as null, so getLocalInheritedAttributes returns null for an index whose row was never
 * assigned.
 */
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

@Override
public common.Lazy[] getLocalInheritedAttributes(final int index) {
  return localInheritedAttributes[index];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int index) {
  return childInheritedAttributes[index];
}

@Override
public common.Lazy getLocal(final int index) {
  return localAttributes[index];
}

public final int getNumberOfLocalAttrs() {
  return this.num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
  return this.occurs_local[index];
}

public String getName() { return "silver:reflect:reflectTypeName"; }

public static core.NMaybe invoke(final Object child_x) {
  try {
    return common.Reflection.reflectTypeName(common.Util.demand(child_x));
  } catch (Throwable __cause) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:reflectTypeName", __cause);
  }
}

public static final common.NodeFactory<? extends core.NMaybe> factory = new Factory();

public static final class Factory extends common.NodeFactory<core.NMaybe> {
  public Factory() {}

  @Override
  public final core.NMaybe invoke(final Object[] children, final Object[] namedNotApplicable) {
    return PreflectTypeName.invoke(children[0]);
  }

  public final common.FunctionTypeRep getType() {
    common.TypeRep t1tv0 = new common.VarTypeRep();
    // Declared result is Maybe of String, taking one argument of an unconstrained type variable.
    return new common.FunctionTypeRep(new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {new common.BaseTypeRep("String")}), new common.TypeRep[] {t1tv0}, new String[] {}, new common.TypeRep[] {});
  }

  public final String toString() {
    return "silver:reflect:reflectTypeName";
  }
}
}
