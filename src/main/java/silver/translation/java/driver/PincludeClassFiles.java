/*
 * Turns a grammar name into one Ant fileset line of the form "      <fileset dir='${bin}'
 * includes='P*.class' />" followed by a newline, where P is what PgrammarToPath returns for that
 * name. The static invoke builds a node for the single child, decorates it, and reads that child
 * back lazily to build the line. The Factory lets the runtime call the same function from an array
 * of arguments.
 */
package silver.translation.java.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

/**
 * Type: String ::= String
 * One fileset line of the jar target of the generated build script: the compiled classes of the
 * grammar g, found under ${bin} at the grammar's path.
 */
public final class PincludeClassFiles extends FunctionNode {

  public static final int i_g = 0;
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_driver_includeClassFiles;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by childTypes, so it has one slot, which this code never fills.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_g;

  public PincludeClassFiles(final Object c_g) {
    super();
    this.child_g = c_g;
  }

  public final StringCatter getChild_g() {
    // Writes the forced value back, so the child is demanded at most once through this getter.
    return (StringCatter) (this.child_g = Util.demand(this.child_g));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_g();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_g;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:translation:java:driver:includeClassFiles";
  }

  public static StringCatter invoke(final Object c_g) {
    try {
      final DecoratedNode context = new PincludeClassFiles(c_g).decorate();
      return (StringCatter) (new StringCatter(new StringCatter("      <fileset dir='${bin}' includes='"), new StringCatter(silver.driver.util.PgrammarToPath.invoke(context.childAsIsLazy(0)), new StringCatter("*.class' />\n"))));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:translation:java:driver:includeClassFiles", t);
    }
  }

  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    @Override
    public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Calls the function at once with the first argument; named arguments are not used.
      return PincludeClassFiles.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Type String to String, with no named parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("String"), new TypeRep[] {new common.BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:translation:java:driver:includeClassFiles";
    }
  }
}
