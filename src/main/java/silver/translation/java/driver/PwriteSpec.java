/*
 * Performs the per-grammar output step for one decorated RootSpec r under the folder silverGen,
 * given and returning an IO token. invoke decorates a node over the three children and returns the
 * local printio, whose equation is read from the local table by its Init index. The children are
 * reached only through the decorated context. Factory applies the function to a three-element
 * children array in the order i, r, silverGen.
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
 * Type: IO ::= IO Decorated RootSpec String
 * Prepares the output folders of one grammar under silverGen: creates src/<grammar path> when it is
 * absent, clears it and bin/<grammar path>, and prints the grammar's name (locals in Init).
 */
public final class PwriteSpec extends FunctionNode {

  /**
   * Child positions, matching invoke's arguments and the type in Factory.getType.
   */
  public static final int i_i = 0;
  public static final int i_r = 1;
  public static final int i_silverGen = 2;
  /**
   * r is the only child typed DecoratedNode because it is passed already decorated; i and
   * silverGen are listed as Object until their getters cast them.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, DecoratedNode.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_driver_writeSpec;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_i;
  private Object child_r;
  private Object child_silverGen;

  public PwriteSpec(final Object c_i, final Object c_r, final Object c_silverGen) {
    super();
    this.child_i = c_i;
    this.child_r = c_r;
    this.child_silverGen = c_silverGen;
  }

  public final Object getChild_i() {
    // The IO token is cached uncast; callers cast it where an IOToken is needed.
    return (this.child_i = Util.demand(this.child_i));
  }

  public final DecoratedNode getChild_r() {
    // r must demand to a DecoratedNode; any other value fails the cast.
    return (DecoratedNode) (this.child_r = Util.demand(this.child_r));
  }

  public final StringCatter getChild_silverGen() {
    return (StringCatter) (this.child_silverGen = Util.demand(this.child_silverGen));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_i();
    case 1: return this.getChild_r();
    case 2: return this.getChild_silverGen();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_i;
    case 1: return this.child_r;
    case 2: return this.child_silverGen;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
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
    return "silver:translation:java:driver:writeSpec";
  }

  public static common.IOToken invoke(final Object c_i, final Object c_r, final Object c_silverGen) {
    try {
      // invoke does not read the children itself; decorating only gives the locals a context from
      // which to reach them.
      final DecoratedNode context = new PwriteSpec(c_i, c_r, c_silverGen).decorate();
      // The grammar's generated files (a genFiles list on RootSpec) are not in this build, so the
      // IO token after the print step is the result.
      return (common.IOToken) (context.localAsIs(silver.translation.java.driver.Init.printio__ON__silver_translation_java_driver_writeSpec));
    } catch (final Throwable t) {
      // Failures from any local step, including casts, are wrapped with the function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:translation:java:driver:writeSpec", t);
    }
  }

  public static final NodeFactory<common.IOToken> factory = new Factory();

  public static final class Factory extends NodeFactory<common.IOToken> {
    @Override
    public final common.IOToken invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PwriteSpec.invoke(children[0], children[1], children[2]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Declared type: IO, Decorated RootSpec, and String, giving IO; there are no named
      // parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("IO"), new TypeRep[] {new common.BaseTypeRep("IO"), new common.BaseTypeRep("Decorated silver:driver:util:RootSpec", new common.TypeRep[] {}), new common.BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:translation:java:driver:writeSpec";
    }
  }
}
