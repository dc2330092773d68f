/*
 * Writes the output of each grammar in a list of decorated RootSpecs, one after another, passing
 * the IO token along so that each write follows the previous one. invoke decorates a node over its
 * four children and picks the result. For an empty list it returns the incoming token; otherwise
 * it returns the local recurse, whose equation is read from the local table by its Init index.
 * Factory maps a four-element children array onto invoke in the order i, a, l, silverGen.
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
 * Type: IO ::= IO Decorated CmdArgs [Decorated RootSpec] String
 * Writes the generated files of each grammar in l, one after the other, under the folder silverGen.
 * The locals now and recurse (in Init) thread the IO token through the list.
 */
public final class PwriteAll extends FunctionNode {

  /**
   * Child positions, matching the argument order of invoke and of the type in Factory.getType.
   */
  public static final int i_i = 0;
  public static final int i_a = 1;
  public static final int i_l = 2;
  public static final int i_silverGen = 3;
  /**
   * Only a is typed DecoratedNode; the other three are listed as Object and are cast only by their
   * getters.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, DecoratedNode.class, Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_driver_writeAll;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_i;
  private Object child_a;
  private Object child_l;
  private Object child_silverGen;

  public PwriteAll(final Object c_i, final Object c_a, final Object c_l, final Object c_silverGen) {
    super();
    this.child_i = c_i;
    this.child_a = c_a;
    this.child_l = c_l;
    this.child_silverGen = c_silverGen;
  }

  public final Object getChild_i() {
    // The IO child is returned without a cast; invoke casts it to IOToken only in the empty-list
    // branch.
    return (this.child_i = Util.demand(this.child_i));
  }

  public final DecoratedNode getChild_a() {
    return (DecoratedNode) (this.child_a = Util.demand(this.child_a));
  }

  public final ConsCell getChild_l() {
    // The list must demand to a ConsCell; any other value fails the cast.
    return (ConsCell) (this.child_l = Util.demand(this.child_l));
  }

  public final StringCatter getChild_silverGen() {
    return (StringCatter) (this.child_silverGen = Util.demand(this.child_silverGen));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_i();
    case 1: return this.getChild_a();
    case 2: return this.getChild_l();
    case 3: return this.getChild_silverGen();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_i;
    case 1: return this.child_a;
    case 2: return this.child_l;
    case 3: return this.child_silverGen;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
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
    return "silver:translation:java:driver:writeAll";
  }

  public static common.IOToken invoke(final Object c_i, final Object c_a, final Object c_l, final Object c_silverGen) {
    try {
      // Decoration provides the context through which the children and the local recurse are read.
      // The list is passed to core.Pnull lazily, and because the conditional evaluates only one
      // branch, recurse is evaluated only when the list is non-empty.
      final DecoratedNode context = new PwriteAll(c_i, c_a, c_l, c_silverGen).decorate();
      // An empty list writes nothing and hands back the IO token it was given.
      return (common.IOToken) (((Boolean) core.Pnull.invoke(context.childAsIsLazy(2))).booleanValue() ? (common.IOToken) context.childAsIs(0) : (common.IOToken) context.localAsIs(silver.translation.java.driver.Init.recurse__ON__silver_translation_java_driver_writeAll));
    } catch (final Throwable t) {
      // Any failure in the test, the cast or the recursion is wrapped with the function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:translation:java:driver:writeAll", t);
    }
  }

  public static final NodeFactory<common.IOToken> factory = new Factory();

  public static final class Factory extends NodeFactory<common.IOToken> {
    @Override
    public final common.IOToken invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PwriteAll.invoke(children[0], children[1], children[2], children[3]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Declared type: IO, Decorated CmdArgs, a list of Decorated RootSpec, and String, giving IO;
      // there are no named parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("IO"), new TypeRep[] {new common.BaseTypeRep("IO"), new common.BaseTypeRep("Decorated silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), new common.ListTypeRep(new common.BaseTypeRep("Decorated silver:driver:util:RootSpec", new common.TypeRep[] {})), new common.BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:translation:java:driver:writeAll";
    }
  }
}
