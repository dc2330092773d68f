/*
 * Serializes a value of any type to an Either of two Strings by going through its reflected AST.
 * The static invoke first builds and decorates a Pserialize node around the still-lazy argument.
 * It then reads that child back with childAsIsLazy, so the child is not forced there, and reflects
 * it via Preflect.invoke. The resulting AST is decorated with the function node as parent and no
 * inherited attributes, and its serialize synthesized attribute is returned. Any Throwable along
 * that chain becomes a TraceException named after this function, and Factory.invoke feeds
 * children[0] into the same path.
 */
package silver.reflect;

public final class Pserialize extends common.FunctionNode {
public static final int i_x = 0;

/**
 * The demanded value replaces the lazy one, so repeated calls do not evaluate the argument again.
 */
public final Object getChild_x() { return child_x = common.Util.demand(child_x); }
private Object child_x;

public Pserialize(final Object a_x) {
  super();
  child_x = a_x;
}

@Override
public Object getChild(final int index) {
  // Only index 0 is a child; other indices return null.
  switch (index) {
  case 0: return getChild_x();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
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

public static final int num_local_attrs = Init.count_local__ON__silver_reflect_serialize;

public static final String[] occurs_local = new String[num_local_attrs];

public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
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

public String getName() { return "silver:reflect:serialize"; }

public static core.NEither invoke(final Object child_x) {
  try {
    // This decorated node is the parent context for the AST's decoration on the next line, so it
    // must exist before reflection runs.
    final common.DecoratedNode context = new Pserialize(child_x).decorate();
    // Order: reflect the argument, decorate the AST with context and null inherited attributes,
    // read the attribute at Init.silver_reflect_serialize__ON__core_reflect_AST, then cast to
    // NEither. A value of another type makes the cast throw, and that exception is wrapped below.
    return (core.NEither)(Preflect.invoke(context.childAsIsLazy(0)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_reflect_serialize__ON__core_reflect_AST));
  } catch (Throwable __cause) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:serialize", __cause);
  }
}

public static final common.NodeFactory<? extends core.NEither> factory = new Factory();

public static final class Factory extends common.NodeFactory<core.NEither> {
  public Factory() {}

  @Override
  public final core.NEither invoke(final Object[] children, final Object[] namedNotApplicable) {
    return Pserialize.invoke(children[0]);
  }

  public final common.FunctionTypeRep getType() {
    common.TypeRep t1tv0 = new common.VarTypeRep();
    // Both type arguments of Either are String, and the single input is a fresh type variable.
    return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}), new common.TypeRep[] {t1tv0}, new String[] {}, new common.TypeRep[] {});
  }

  public final String toString() {
    return "silver:reflect:serialize";
  }
}
}
