/*
 * Wraps one argument of any type as a function node and turns it into a reflected AST value. The
 * static invoke forces the argument with common.Util.demand and hands the result to
 * common.Reflection.reflect. Any Throwable is rethrown as a TraceException that names the
 * function, and Factory.invoke sends its first child down that same path. The instance side keeps
 * the argument lazily at child index 0, and its local-attribute tables are sized from the Init
 * count for this function.
 */
package silver.reflect;

public final class Preflect extends common.FunctionNode {
public static final int i_x = 0;

/**
 * Forces the stored child and writes the forced value back into child_x, so later calls and
 * getChildLazy see the evaluated value instead of demanding it again.
 */
public final Object getChild_x() { return child_x = common.Util.demand(child_x); }
private Object child_x;

public Preflect(final Object a_x) {
  super();
  child_x = a_x;
}

@Override
public Object getChild(final int index) {
  // Only index 0 exists; any other index yields null rather than throwing.
  switch (index) {
  case 0: return getChild_x();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  // Returns the child as stored, which stays unevaluated until getChild_x has run once.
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

public static final int num_local_attrs = Init.count_local__ON__silver_reflect_reflect;

public static final String[] occurs_local = new String[num_local_attrs];

/**
 * One row, because the node has exactly one child.
 */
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

public String getName() { return "silver:reflect:reflect"; }

/**
 * Catching Throwable means failures in both forcing the argument and reflecting it carry this
 * function's name as trace context.
 */
public static core.reflect.NAST invoke(final Object child_x) {
  try {
    return common.Reflection.reflect(common.Util.demand(child_x));
  } catch (Throwable __cause) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:reflect", __cause);
  }
}

public static final common.NodeFactory<? extends core.reflect.NAST> factory = new Factory();

public static final class Factory extends common.NodeFactory<core.reflect.NAST> {
  public Factory() {}

  @Override
  public final core.reflect.NAST invoke(final Object[] children, final Object[] namedNotApplicable) {
    return Preflect.invoke(children[0]);
  }

  public final common.FunctionTypeRep getType() {
    common.TypeRep t1tv0 = new common.VarTypeRep();
    // Signature: one argument of a fresh type variable, result core:reflect:AST, no named
    // parameters.
    return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {}), new common.TypeRep[] {t1tv0}, new String[] {}, new common.TypeRep[] {});
  }

  public final String toString() {
    return "silver:reflect:reflect";
  }
}
}
