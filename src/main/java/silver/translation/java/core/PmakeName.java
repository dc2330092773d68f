/*
 * Converts a grammar name to its package name by splitting on ':' and joining the pieces with '.'.
 * invoke wraps its argument in a node of this function and decorates it. It then hands core's
 * implode a thunk that runs explode on the child's lazy form, so the argument is forced only when
 * the list is needed. Any failure is rethrown as a TraceException that names the function.
 */
package silver.translation.java.core;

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
 * The Java package name of a grammar: every ':' of the grammar name becomes '.', so "a:b:c"
 * gives "a.b.c".
 */
public final class PmakeName extends FunctionNode {

  public static final int i_s = 0;
  /**
   * There is one child of unknown static type; getChild_s casts it to StringCatter, so at run time
   * it must be one.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class};

  /**
   * Read from Init when this class loads; every array below with a local dimension takes its
   * length from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_core_makeName;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_s;

  public PmakeName(final Object c_s) {
    super();
    this.child_s = c_s;
  }

  public final StringCatter getChild_s() {
    // Forces the child on first use and stores the forced value back, so later calls skip the
    // evaluation.
    return (StringCatter) (this.child_s = Util.demand(this.child_s));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_s();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the child as stored, possibly not yet evaluated, whereas getChild forces it.
    case 0: return this.child_s;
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
    return "silver:translation:java:core:makeName";
  }

  public static StringCatter invoke(final Object c_s) {
    try {
      final DecoratedNode context = new PmakeName(c_s).decorate();
      // The thunk delays explode until implode demands the list, and childAsIsLazy(0) passes the
      // argument on without forcing it.
      return (StringCatter) (core.Pimplode.invoke(new StringCatter("."), new Thunk(new Thunk.Evaluable() { public final Object eval() { return core.Pexplode.invoke(new StringCatter(":"), context.childAsIsLazy(0)); } })));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:translation:java:core:makeName", t);
    }
  }

  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    @Override
    public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Only the first entry of children is used; the function declares no named parameters, so
      // the second array is ignored.
      return PmakeName.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Declares String ::= String with no named parameters, matching what invoke accepts.
      return new FunctionTypeRep(new common.BaseTypeRep("String"), new TypeRep[] {new common.BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:translation:java:core:makeName";
    }
  }
}
